package com.galnovex.dms.cyx.ss.bean;

/**
 * One row of the passenger flow list. No caller reads its content.
 */
public class FLowListBean {

}
