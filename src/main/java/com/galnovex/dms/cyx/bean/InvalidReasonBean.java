/*
 * Holds invalidity reasons as id and name pairs under data.records, behind a success flag.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/customerManage/causeOfInvalidity
 * (CustomerApi.causeOfInvalidity).
 */
public class InvalidReasonBean {

    /**
     * False when absent, because a boolean defaults to false.
     */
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
         * Null when the reply has no records. Reasons stay in reply order, with no sorting or
         * de-duplication here.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String basedataId;
            private String basedataName;

            public String getBasedataId() {
                return basedataId;
            }

            public String getBasedataName() {
                return basedataName;
            }
        }
    }
}
