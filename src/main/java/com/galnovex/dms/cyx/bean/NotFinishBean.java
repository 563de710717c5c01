/*
 * Wraps a success flag and a DataBean of three count strings: reception, alreadyReception and
 * dispose.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/receptionist/queryCountBySql (CustomerApi.getReceptionIsFinish).
 */
public class NotFinishBean {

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
         * All three counts are Strings and stay null when absent; parse them and check for null
         * before comparing.
         */
        private String reception;
        private String alreadyReception;
        private String dispose;

        public String getReception() {
            return reception;
        }

        public String getAlreadyReception() {
            return alreadyReception;
        }

        public String getDispose() {
            return dispose;
        }
    }
}
