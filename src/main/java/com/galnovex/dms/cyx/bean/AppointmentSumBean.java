/*
 * Carries a success flag and two counts, today and future, both as Strings. They can be shown as
 * text without conversion but must be parsed before arithmetic.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/appoint/queryAppointSum (CustomerApi.getMyAppointmentTabNum).
 */
public class AppointmentSumBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String today;
        private String future;

        public String getToday() {
            return today;
        }

        public String getFuture() {
            return future;
        }
    }
}
