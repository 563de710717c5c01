package com.galnovex.dms.cyx.bean;

/**
 * Clue assignment entry of the manager assign screen; the screen keeps only a list of it. No
 * caller reads its content.
 */
public class ClueDistributionMarketeDTOBean {

}
