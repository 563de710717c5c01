/*
 * Pairs a success flag with a data object holding a flag and a message; flag is a String, so
 * callers compare text, not a boolean.
 */
package com.galnovex.dms.cyx.kk.passenger;

/**
 * Response of POST api/cyxdms.clue/receptionist/applyUpdateConsultant
 * (CustomerApi.applyUpdateConsultant); 2 more endpoints use it.
 */
public class TransferApplyBeanK {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String flag;
        private String msg;

        public String getFlag() {
            return flag;
        }

        public String getMsg() {
            return msg;
        }
    }
}
