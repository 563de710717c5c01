package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cti/phone/horn (CustomerApi.getRecordsPhoneList). No caller reads its
 * content.
 */
public class RecordsPhoneBean {

}
