package com.galnovex.dms.cyx.ss.bean;

/**
 * Response of GET api/basedata/vsProduct/selectDirectivePrice (CustomerApi.getCarIndexPrice). No
 * caller reads its content.
 */
public class CarIndexPriceBean {

}
