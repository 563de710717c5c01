/*
 * Wraps a boolean status and a message in a data object; status is false and msg null whenever
 * they were never set.
 */
package com.galnovex.dms.cyx.kk.archives;

/**
 * Response of GET api/kksysmanage-service/kksysmanage/systemParameter/getFlow
 * (CustomerApi.checkCustomerInfoReady); one more endpoint uses it.
 */
public class CustomerBeanK {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean status;
        private String msg;

        public boolean isStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
