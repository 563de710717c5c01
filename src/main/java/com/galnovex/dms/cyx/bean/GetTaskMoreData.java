/*
 * Models one page of clue task records nested as data, then clueReceptionDTO, then records. Its
 * doc gives the same endpoint as GetReceptionMoreData, yet this bean reads records only from
 * clueReceptionDTO, so each bean sees only its own branch of the reply. Every class has only
 * getters, so absent keys leave null, or 0 for the int gender.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clue/queryClueTaskReceptionMore (CustomerApi.queryTaskMore).
 */
public class GetTaskMoreData {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ClueReceptionDTOBean clueReceptionDTO;

        public ClueReceptionDTOBean getClueReceptionDTO() {
            return clueReceptionDTO;
        }

        public static class ClueReceptionDTOBean {

            private List<RecordsBean> records;
            /**
             * The total count is kept as a String; parse it before any arithmetic or comparison
             * with records.size().
             */
            private String total;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public String getTotal() {
                return total;
            }

            public static class RecordsBean {

                /**
                 * A String, not a boolean, like purchased, renewal and introduction below; compare
                 * their text rather than testing truth.
                 */
                private String isReach;
                private String inteCarName;
                /**
                 * A date held as a raw String; parse it before sorting or comparing.
                 */
                private String planActionDate;
                private String customerName;
                private String mobilePhone;
                /**
                 * A primitive int, so a missing gender reads as 0 and cannot be told apart from an
                 * explicit 0.
                 */
                private int gender;
                private String actionType;
                private String purchased;
                private String renewal;
                private String introduction;
                /**
                 * level, intentLevel and temperature are three separate String fields, and none is
                 * derived from another here.
                 */
                private String level;
                private String intentLevel;
                private String temperature;
                /**
                 * The only id-like field in a record; unlike GetReceptionMoreData, records here
                 * have no separate id field.
                 */
                private String customerBusinessId;
                private String clueType;

                public String getIsReach() {
                    return isReach;
                }

                public String getInteCarName() {
                    return inteCarName;
                }

                public String getPlanActionDate() {
                    return planActionDate;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public int getGender() {
                    return gender;
                }

                public String getActionType() {
                    return actionType;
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

                public String getLevel() {
                    return level;
                }

                public String getIntentLevel() {
                    return intentLevel;
                }

                public String getTemperature() {
                    return temperature;
                }

                public String getCustomerBusinessId() {
                    return customerBusinessId;
                }

                public String getClueType() {
                    return clueType;
                }
            }
        }
    }
}
