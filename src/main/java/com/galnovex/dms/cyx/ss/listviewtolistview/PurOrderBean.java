package com.galnovex.dms.cyx.ss.listviewtolistview;

/**
 * Order row of the nested list demo; the demo builds an empty list of it. No caller reads its
 * content.
 */
public class PurOrderBean {

}
