/*
 * Holds a duplicate-check result: a success flag and errMsg at the top level, plus a DataBean with
 * an int exist and its own errMsg.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/potentialCustomerBQ/duplicateCheckingByPhoneAndType
 * (CustomerApi.getDuplicateCheckingByPhoneAndType).
 */
public class BQOrderCheckBean {

    private boolean success;
    private DataBean data;
    private String errMsg;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static class DataBean {

        /**
         * exist is an int, so a value that is never filled reads as 0. The two errMsg fields, here
         * and on the outer object, are separate and must be read separately.
         */
        private int exist;
        private String errMsg;

        public int getExist() {
            return exist;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
