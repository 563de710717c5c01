package com.galnovex.dms.cyx.bean;

/**
 * Competitor car entry of the customer forms; the forms keep only a list of it. No caller reads
 * its content.
 */
public class CarIdCompetBean {

}
