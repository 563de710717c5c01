package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/clue/clueandPassengerInfo (CustomerApi.getMyWorkList). No caller
 * reads its content.
 */
public class MyWorkListBeanNew {

}
