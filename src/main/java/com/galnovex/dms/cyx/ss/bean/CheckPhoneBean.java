/*
 * Gives a success flag and one data object holding exist, a clue record id and an error message,
 * each read through a getter.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Response of GET api/cyxdms.clue/clue/clueCheckRepetition (CustomerApi.checkPhone).
 */
public class CheckPhoneBean {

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
         * exist is a String, not a boolean, so any test of it compares text and must allow for
         * null.
         */
        private String exist;
        private String clueRecordId;
        private String errMsg;

        public String getExist() {
            return exist;
        }

        public String getClueRecordId() {
            return clueRecordId;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
