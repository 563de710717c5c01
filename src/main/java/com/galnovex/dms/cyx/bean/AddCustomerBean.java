/*
 * Holds a success flag and a DataBean with no fields, so success is the only value a caller can
 * test.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of POST api/cyxdms.clue/receptionist/insertReceptionist (CustomerApi.addCustomer).
 */
public class AddCustomerBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

    }
}
