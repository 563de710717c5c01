/*
 * Models a sales-order detail response: a success flag and a DataBean that holds the order's
 * header fields as Strings. These include the order number, customer, car, payment mode,
 * consultant, prices and remark. It also holds a list of ApprovalHistoryBean entries, one per
 * audit step, each with a date, auditor, result and note. Readers call getData() and then its
 * getters; getApprovalHistory() returns the nested list. No class here assigns a field, so unset
 * values come back null and success comes back false.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.retail/salesOrder/selectSalesOrderById (CustomerApi.getOrderDetail).
 */
public class OrderDetailBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String soNo;
        private String createdAt;
        private String customerName;
        private String mobilePhone;
        private String carName;
        private String payMode;
        private String vehiclePurpose;
        private String consultantName;
        private String deliveringDate;
        /**
         * The guidance price, earnest and order sum are Strings, not numbers, so any sum or
         * comparison needs parsing first and must handle null.
         */
        private String salesGuidancePrice;
        private String contractEarnest;
        private String orderSum;
        private String remark;
        /**
         * Gender is a String here, while SearchClueDataBean and SearchFlowBean hold it as an int.
         */
        private String gender;
        /**
         * Null rather than an empty list when no history was set.
         */
        private List<ApprovalHistoryBean> approvalHistory;

        public String getSoNo() {
            return soNo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCarName() {
            return carName;
        }

        public String getPayMode() {
            return payMode;
        }

        public String getVehiclePurpose() {
            return vehiclePurpose;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public String getDeliveringDate() {
            return deliveringDate;
        }

        public String getSalesGuidancePrice() {
            return salesGuidancePrice;
        }

        public String getContractEarnest() {
            return contractEarnest;
        }

        public String getOrderSum() {
            return orderSum;
        }

        public String getRemark() {
            return remark;
        }

        public String getGender() {
            return gender;
        }

        public List<ApprovalHistoryBean> getApprovalHistory() {
            return approvalHistory;
        }

        public static class ApprovalHistoryBean {

            private String auditingDate;
            private String auditedName;
            private String auditingResult;
            private String auditingPostil;

            public String getAuditingDate() {
                return auditingDate;
            }

            public String getAuditedName() {
                return auditedName;
            }

            public String getAuditingResult() {
                return auditingResult;
            }

            public String getAuditingPostil() {
                return auditingPostil;
            }
        }
    }
}
