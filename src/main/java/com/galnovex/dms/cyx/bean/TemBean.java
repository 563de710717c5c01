package com.galnovex.dms.cyx.bean;

/**
 * Temporary holder of the sales customer list screen; the screen only keeps a field of it. No
 * caller reads its content.
 */
public class TemBean {

}
