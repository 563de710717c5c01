/*
 * Returns a success flag and one data object with two int counts, submitted and notSubmitted.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Response of GET api/cyxdms.retail/orderManageApp/customerorders/queryCustomerOrderSum
 * (CustomerApi.getSaleManagerCustomerOrderSum).
 */
public class GetCustomerOrderSum {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both counts are ints, so a missing count reads as 0, the same as a real zero; for
         * example, a body with only submitted set gives notSubmitted 0.
         */
        private int submitted;
        private int notSubmitted;

        public int getSubmitted() {
            return submitted;
        }

        public int getNotSubmitted() {
            return notSubmitted;
        }
    }
}
