/*
 * Holds a success flag and the care-visit history of customers as a list of records. Each record
 * describes one visit: when it happened and when the next is due, how and by whom it was made, its
 * status, outcome and satisfaction, and the customer and target it concerns.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.customercare/careTask/careTasks/queryVisitHsitory
 * (CustomerApi.queryVisitHsitory).
 */
public class VisitHistoryBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One visit record; every field is a String, so dates such as careDate and nextCareDate reach
     * the reader unparsed, and codes such as careTypeCode and careStatus are left for the reader
     * to map to text.
     */
    public static class DataBean {

        private String nextCareDate;
        private String careDate;
        private String careTypeCode;
        private String careContent;
        private String careName;
        private String careWay;
        /**
         * Spelled all in lower case, unlike the other fields, and its getter keeps that spelling.
         */
        private String dissatisfactionreason;
        private String mobilePhone;
        private String careStatus;
        private String employeeName;
        private String customerLevel;
        private String satisfaction;
        private String careTargetId;
        private String customerId;
        private String customerName;

        public String getNextCareDate() {
            return nextCareDate;
        }

        public String getCareDate() {
            return careDate;
        }

        public String getCareTypeCode() {
            return careTypeCode;
        }

        public String getCareContent() {
            return careContent;
        }

        public String getCareName() {
            return careName;
        }

        public String getCareWay() {
            return careWay;
        }

        public String getDissatisfactionreason() {
            return dissatisfactionreason;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCareStatus() {
            return careStatus;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getCustomerLevel() {
            return customerLevel;
        }

        public String getSatisfaction() {
            return satisfaction;
        }

        public String getCareTargetId() {
            return careTargetId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }
    }
}
