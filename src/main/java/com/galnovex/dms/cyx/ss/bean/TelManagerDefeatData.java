/*
 * Holds a success flag plus one page of records, each describing a customer, a reason and an apply
 * date. Only getters are declared and nothing in these classes writes a field, so every value is
 * whatever fills the private fields from outside. Unset fields stay null, 0 or false.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clueaudit/queryLoseClues
 * (CustomerApi.getTelManagerDefeatChecklist).
 */
public class TelManagerDefeatData {

    private boolean success;
    /**
     * Null when nothing filled it, so callers should check it, and isSuccess, before reading
     * records.
     */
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
         * Kept as text while pages is an int, so any arithmetic on the total needs a parse first.
         */
        private String total;
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {

            private String customerName;
            private String inteCarType;
            private String reason;
            private String applyDate;
            private String consult;
            /**
             * An int here, whereas TelTaskListData's row keeps gender as a String; callers of the
             * two beans cannot share gender handling unchanged.
             */
            private int gender;
            private String clueId;
            private String dataType;
            private String actionId;

            public String getCustomerName() {
                return customerName;
            }

            public String getInteCarType() {
                return inteCarType;
            }

            public String getReason() {
                return reason;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public String getConsult() {
                return consult;
            }

            public int getGender() {
                return gender;
            }

            public String getClueId() {
                return clueId;
            }

            public String getDataType() {
                return dataType;
            }

            public String getActionId() {
                return actionId;
            }
        }
    }
}
