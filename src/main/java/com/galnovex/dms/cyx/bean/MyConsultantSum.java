package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/actioned/getRecordSumByElectricitySales
 * (CustomerApi.getConsultantTelNum). No caller reads its content.
 */
public class MyConsultantSum {

}
