/*
 * Models a customer-by-mobile lookup response: a success flag and one DataBean with customer type,
 * potential-customer id, contact and customer names, contact, gender and clue source code, all as
 * Strings.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/receptionist/getInformationByMobile
 * (CustomerApi.getRepeatRecept); 2 more endpoints use it.
 */
public class RepeatPhoneBean {

    /**
     * A single object, unlike RepeatPhoneListBean, whose data is a list of similar entries.
     */
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String customerType;
        private String potentialCustomersId;
        private String contantName;
        private String customerName;
        private String contant;
        /**
         * Upper-case field read through getGENDER(); it is a String here, so it stays null when
         * unset.
         */
        private String GENDER;
        private String clueSourceCode;

        public String getCustomerType() {
            return customerType;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getContantName() {
            return contantName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getContant() {
            return contant;
        }

        public String getGENDER() {
            return GENDER;
        }

        public String getClueSourceCode() {
            return clueSourceCode;
        }
    }
}
