package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/actioned/isArrival (CustomerApi.isArrival). No caller reads its
 * content.
 */
public class ISArrivalBean {

}
