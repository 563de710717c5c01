/*
 * Wraps a paged list of task rows one level deeper than TelManagerDefeatData: success, then data,
 * then page, then records. Only getters exist and no field is written here, so values come from
 * whatever fills the private fields directly. Any level left unfilled reads as null.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clue/queryClueTask (CustomerApi.getMyWorkListNew); one more
 * endpoint uses it.
 */
public class TelTaskListData {

    /**
     * False or unset means data may be absent; callers read it before walking data.
     */
    private boolean success;
    /**
     * Null when the response had no data, in which case getData().getPage() would throw.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The extra page level is the only thing DataBean holds, so reaching a row takes
         * getData().getPage().getRecords().
         */
        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean {

            private List<RecordsBean> records;
            /**
             * A String while pages is an int; parse it before comparing it with a count or a page
             * number.
             */
            private String total;
            /**
             * Number of pages as an int, defaulting to 0 when unset; paging code can stop once it
             * has loaded this many.
             */
            private int pages;

            /**
             * May be null and not just empty when the page carried no list, so size() needs a null
             * check.
             */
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

                /**
                 * Every field of a row is a String, including the ones whose names read as flags
                 * or levels (isOverdue, isReach, purchased, renewal, temperature). Any test on
                 * them is a string comparison, and a missing value is null, not false.
                 */
                private String actionType;
                private String clueRecordId;
                private String customerBusinessId;
                private String actionId;
                private String taskCode;
                private String mobilePhone;
                private String customerName;
                private String cluelevel;
                /**
                 * A String here but an int in TelManagerDefeatData and ThreadListBean, so the same
                 * gender handling cannot be reused across the three beans as is.
                 */
                private String gender;
                private String level;
                private String purchased;
                private String renewal;
                private String introduction;
                private String intentLevel;
                private String inteCarName;
                private String temperature;
                /**
                 * Kept as a String with no date parsing here; its format is whatever the filled
                 * value holds.
                 */
                private String planActionDate;
                private String clueStatus;
                private String isOverdue;
                private String isReach;
                private String consultant;
                private String potentialCustomersId;
                /**
                 * Separate from actionType and clueStatus; this class itself never relates the
                 * three.
                 */
                private String clueType;

                public String getActionType() {
                    return actionType;
                }

                public String getClueRecordId() {
                    return clueRecordId;
                }

                public String getCustomerBusinessId() {
                    return customerBusinessId;
                }

                public String getActionId() {
                    return actionId;
                }

                public String getTaskCode() {
                    return taskCode;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public String getCluelevel() {
                    return cluelevel;
                }

                public String getGender() {
                    return gender;
                }

                public String getLevel() {
                    return level;
                }

                public String getPurchased() {
                    return purchased;
                }

                public String getRenewal() {
                    return renewal;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getIntentLevel() {
                    return intentLevel;
                }

                public String getInteCarName() {
                    return inteCarName;
                }

                public String getTemperature() {
                    return temperature;
                }

                public String getPlanActionDate() {
                    return planActionDate;
                }

                public String getClueStatus() {
                    return clueStatus;
                }

                public String getIsOverdue() {
                    return isOverdue;
                }

                public String getIsReach() {
                    return isReach;
                }

                public String getConsultant() {
                    return consultant;
                }

                public String getPotentialCustomersId() {
                    return potentialCustomersId;
                }

                public String getClueType() {
                    return clueType;
                }
            }
        }
    }
}
