/*
 * Wraps two order counters under a success flag; both are ints, so a missing count reads as 0 and
 * cannot be told apart from a real zero, and getData is null when the payload is absent.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Response of GET api/cyxdms.sales/salesOrder/getOrderSum (CustomerApi.getOrderSum).
 */
public class SaleNumBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int notToSubmit;
        private int notToHandle;

        public int getNotToSubmit() {
            return notToSubmit;
        }

        public int getNotToHandle() {
            return notToHandle;
        }
    }
}
