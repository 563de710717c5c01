package com.galnovex.dms.cyx.ss.bean;

/**
 * One row of the contact record list. No caller reads its content.
 */
public class ContactRecordListBean {

}
