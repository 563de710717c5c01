/*
 * Models one page of defeat records under data.records, together with a page count. Every class
 * has only getters, so absent keys leave null, or 0 for pages.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/potenCus/getLoseTypeBySalesManager
 * (CustomerApi.getManagerVerify).
 */
public class ManagerVerifyBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * A primitive int, so a missing value reads as 0 and a loop bounded by pages runs zero
         * times.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {

            /**
             * Kept as a String like every record field, so compare it with equals rather than ==.
             */
            private String actionId;
            private String defeatType;
            private String recordVersion;
            private String customerName;
            private String gender;
            private String inteCarType;
            /**
             * applyDate is raw text; parse it before sorting or checking dates.
             */
            private String applyDate;
            private String consult;
            /**
             * consult and reason are free Strings, with no length or format checks here.
             */
            private String reason;

            public String getActionId() {
                return actionId;
            }

            public String getDefeatType() {
                return defeatType;
            }

            public String getRecordVersion() {
                return recordVersion;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGender() {
                return gender;
            }

            public String getInteCarType() {
                return inteCarType;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public String getConsult() {
                return consult;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
