/*
 * Models a paged response: a success flag wrapping one page of review records plus a total count.
 * Each record flattens customer, contact, vehicle, consultant and review details into plain String
 * fields, so every value, including dates and identifiers, reaches callers as unparsed text. The
 * class only exposes getters: fields not present in the payload stay null, and success stays
 * false.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clueauditDisc/getReviewRelateAudit
 * (CustomerApi.getReviewRelateAudit).
 */
public class JiPanCheckListData {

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
         * Returns the stored list itself; it is null when the payload carried no records, so check
         * before iterating.
         */
        private List<RecordsBean> records;
        /**
         * total is a String, not a number, so callers must parse it (for example
         * Integer.parseInt("42") gives 42) and handle null or non-numeric text themselves.
         */
        private String total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        /**
         * Implements Serializable, so a single record can be written with Java serialization apart
         * from its enclosing DataBean, which is not Serializable. Every field is a String, so no
         * field blocks this.
         */
        public static class RecordsBean implements Serializable {

            private String customerType;
            private String level;
            private String potentialCustomerNo;
            private String customerName;
            private String mobilePhone;
            private String contactName;
            private String contactPhone;
            private String brandName;
            private String seriesName;
            private String modelName;
            private String packageName;
            /**
             * vin is kept as given; no length or character check is done here.
             */
            private String vin;
            /**
             * factActionDate and transactionTime are raw strings and are not parsed or validated.
             */
            private String factActionDate;
            private String transactionTime;
            private String consultantName;
            private String scene;
            private String resultReason;
            /**
             * reviewStatus, auditResult and resultReason are separate String fields. No rule here
             * ties one to another, so a record may carry any combination.
             */
            private String reviewStatus;
            /**
             * actionId, basalOrderId, customerBusinessId and potentialCustomersId are String
             * identifiers kept separately. consultant sits beside consultantName as its own field,
             * so either may be present without the other.
             */
            private String actionId;
            private String basalOrderId;
            private String consultant;
            private String customerBusinessId;
            private String potentialCustomersId;
            private String actionType;
            private String colorName;
            private String auditResult;

            public String getCustomerType() {
                return customerType;
            }

            public String getLevel() {
                return level;
            }

            public String getPotentialCustomerNo() {
                return potentialCustomerNo;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getContactName() {
                return contactName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getModelName() {
                return modelName;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getVin() {
                return vin;
            }

            public String getFactActionDate() {
                return factActionDate;
            }

            public String getTransactionTime() {
                return transactionTime;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public String getScene() {
                return scene;
            }

            public String getResultReason() {
                return resultReason;
            }

            public String getReviewStatus() {
                return reviewStatus;
            }

            public String getActionId() {
                return actionId;
            }

            public String getBasalOrderId() {
                return basalOrderId;
            }

            public String getConsultant() {
                return consultant;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getActionType() {
                return actionType;
            }

            public String getColorName() {
                return colorName;
            }

            public String getAuditResult() {
                return auditResult;
            }
        }
    }
}
