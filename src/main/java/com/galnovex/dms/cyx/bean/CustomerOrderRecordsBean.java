package com.galnovex.dms.cyx.bean;

/**
 * One row of the customer order records list.
 */
public class CustomerOrderRecordsBean {

    private String time;
    private String status;

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
