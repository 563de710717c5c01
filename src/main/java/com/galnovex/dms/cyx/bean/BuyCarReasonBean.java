package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/customerManage/carBuyingFactor/ways/queryWaysInfo
 * (CustomerApi.queryWaysInfo). No caller reads its content.
 */
public class BuyCarReasonBean {

}
