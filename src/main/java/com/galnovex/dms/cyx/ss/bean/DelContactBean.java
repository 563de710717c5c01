package com.galnovex.dms.cyx.ss.bean;

/**
 * Response of POST api/cyxdms.clue/potenCus/updCustomerFlag (CustomerApi.updCustomerFlag).
 */
public class DelContactBean {

    private String data;

    public String getData() {
        return data;
    }
}
