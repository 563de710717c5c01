/*
 * Holds two counts under data, one for clues and one for customers, with no success flag.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/potenCus/queryDefeatCount (CustomerApi.getManagerVerifyNum).
 */
public class ManagerVerifyNum {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both counts are Strings and are null when absent; parse them before adding.
         */
        private String clueCount;
        private String custCount;

        public String getClueCount() {
            return clueCount;
        }

        public String getCustCount() {
            return custCount;
        }
    }
}
