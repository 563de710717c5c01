/*
 * Holds one defeat detail record under data, next to a success flag. The record carries customer,
 * consultant and car text, a level, the reason description and record identifiers. Every field
 * except gender is a string, and nothing is parsed or checked here.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/potenCus/potentialFailDetail (CustomerApi.getDefeatIndex).
 */
public class DefeatIndexBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String actionId;
        private String customerName;
        /**
         * An int, unlike the String gender of CustomerInfoDetailBean, so a missing value reads as
         * 0 and cannot be told apart from an actual 0.
         */
        private int gender;
        private String mobilePhone;
        private String splicingCar;
        private String consultantName;
        private String customerCreatedAt;
        private String customerFrom;
        private String createdAt;
        private String lastLevel;
        /**
         * Only the reason text is kept, with no defeatReasonId, so it can be matched to a
         * DefeatReasonBeanManager entry only by comparing drDesc.
         */
        private String drDesc;
        private String sceneExplain;
        private String recordVersion;
        private String potentialCustomersId;

        public String getActionId() {
            return actionId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getGender() {
            return gender;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getSplicingCar() {
            return splicingCar;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public String getCustomerCreatedAt() {
            return customerCreatedAt;
        }

        public String getCustomerFrom() {
            return customerFrom;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getLastLevel() {
            return lastLevel;
        }

        public String getDrDesc() {
            return drDesc;
        }

        public String getSceneExplain() {
            return sceneExplain;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }
    }
}
