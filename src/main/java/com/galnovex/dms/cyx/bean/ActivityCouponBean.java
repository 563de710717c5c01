package com.galnovex.dms.cyx.bean;

/**
 * Response of POST api/clue-service/clue/selectWhenScan (CustomerApi.getCouponInfo). No caller
 * reads its content.
 */
public class ActivityCouponBean {

}
