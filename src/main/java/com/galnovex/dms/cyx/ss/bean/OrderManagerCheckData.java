package com.galnovex.dms.cyx.ss.bean;

/**
 * Response of GET api/cyxdms.retail/ordermanage/customerOrders/soAudit/{id}
 * (CustomerApi.getSoAudit). No caller reads its content.
 */
public class OrderManagerCheckData {

}
