package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/basedata/vsProduct/selectDirectivePrice (CustomerApi.getCarPrice); one more
 * endpoint uses it. No caller reads its content.
 */
public class CarPriceBean {

}
