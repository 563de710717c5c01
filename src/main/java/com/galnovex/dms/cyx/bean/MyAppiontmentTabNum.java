package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/receptiontask/getReceptionTaskSum
 * (CustomerApi.getMyAppointmentTabNum). No caller reads its content.
 */
public class MyAppiontmentTabNum {

}
