/*
 * Holds matching customers behind a success flag, as a list of identity and contact fields.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/potenCus/queryCustomerOne (CustomerApi.queryCustomerOne).
 */
public class IndroduceBean {

    private boolean success;
    /**
     * A list, so it may be null, empty or hold several matches; check its size before calling
     * get(0).
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is kept as a String, so compare it with equals, not ==.
         */
        private String potentialCustomersId;
        private String customerName;
        private String mobilePhone;
        /**
         * gender, birthday and certificateNo are all raw Strings, and no format is enforced here.
         */
        private String gender;
        private String birthday;
        private String certificateNo;

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCertificateNo() {
            return certificateNo;
        }
    }
}
