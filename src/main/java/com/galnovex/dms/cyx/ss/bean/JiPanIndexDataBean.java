/*
 * Models the detail response for one potential customer: a single DataBean carrying profile, clue,
 * vehicle and contact fields, plus two nested lists, one of contact entries and one of sales order
 * entries. This outer class has no success flag, so the only signal of an empty answer is
 * getData() returning null. All values except the deleted flag are Strings, including gender,
 * mileage and family numbers, so callers parse them as needed.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clueauditDisc/auditDistPotentialDetail
 * (CustomerApi.getJiPanIndex).
 */
public class JiPanIndexDataBean {

    private DataBean data;

    /**
     * Returns null when the payload carries no data object; there is no other status to check
     * first.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String level;
        private String taskName;
        private String orderId;
        private String planActionDate;
        /**
         * gender is a String here, whereas the entry types in IntentionSearchBean keep it as an
         * int, so the same value must be compared differently in the two responses.
         */
        private String gender;
        private String ctCode;
        /**
         * certificateNo, dateOfBirth, familyInCome and the other profile fields are stored exactly
         * as received; this class neither masks nor validates them.
         */
        private String certificateNo;
        private String dateOfBirth;
        private String familyInCome;
        private String familyNum;
        private String favoriteDrinks;
        private String maritalStatus;
        private String smokingOrNot;
        private String avocation;
        private String postName;
        private String contactName;
        private String markup;
        private String clueType;
        private String intentLevel;
        /**
         * recordVersion is kept as a String and only read back through its getter; nothing here
         * increments or compares it.
         */
        private String recordVersion;
        private String customerBusinessId;
        private String license;
        /**
         * mileage is a String, so numeric comparisons need parsing and must handle null or empty
         * text.
         */
        private String mileage;
        private String potentialCustomerNo;
        private String customerType;
        private String purchased;
        private String renewal;
        private String introduction;
        private String billingAddress;
        /**
         * Both nested lists are returned as the stored references, so edits made through a getter
         * change this DataBean. Each is null when absent.
         */
        private List<CustomerContactinfoDTOBean> customerContactinfoDTO;
        private List<SalesOrderInfoVOSBean> salesOrderInfoVOS;
        /**
         * mobilePhone and phone are two distinct fields. The contactName above is also separate
         * from the contactName of each CustomerContactinfoDTOBean entry.
         */
        private String mobilePhone;
        private String customerName;
        private String phone;
        private String companyName;

        public String getLevel() {
            return level;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPlanActionDate() {
            return planActionDate;
        }

        public String getGender() {
            return gender;
        }

        public String getCtCode() {
            return ctCode;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getFamilyInCome() {
            return familyInCome;
        }

        public String getFamilyNum() {
            return familyNum;
        }

        public String getFavoriteDrinks() {
            return favoriteDrinks;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getSmokingOrNot() {
            return smokingOrNot;
        }

        public String getAvocation() {
            return avocation;
        }

        public String getPostName() {
            return postName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getMarkup() {
            return markup;
        }

        public String getClueType() {
            return clueType;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public String getLicense() {
            return license;
        }

        public String getMileage() {
            return mileage;
        }

        public String getPotentialCustomerNo() {
            return potentialCustomerNo;
        }

        public String getCustomerType() {
            return customerType;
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

        public String getBillingAddress() {
            return billingAddress;
        }

        public List<CustomerContactinfoDTOBean> getCustomerContactinfoDTO() {
            return customerContactinfoDTO;
        }

        public List<SalesOrderInfoVOSBean> getSalesOrderInfoVOS() {
            return salesOrderInfoVOS;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Serializable, while its enclosing DataBean is not, so one entry can be serialized alone
         * but the whole DataBean cannot be serialized as it stands.
         */
        public static class SalesOrderInfoVOSBean implements Serializable {

            /**
             * failureCode is a String whose meaning is set by the sender; nothing here interprets
             * it.
             */
            private String failureCode;
            private String salesVin;
            private String productConfig;

            public String getFailureCode() {
                return failureCode;
            }

            public String getSalesVin() {
                return salesVin;
            }

            public String getProductConfig() {
                return productConfig;
            }
        }

        /**
         * Not Serializable, unlike SalesOrderInfoVOSBean.
         */
        public static class CustomerContactinfoDTOBean {

            private String contactType;
            private String contactRelation;
            private String contactName;
            /**
             * contactorPhone and contactorMobile are separate fields; nothing here falls back from
             * one to the other.
             */
            private String contactorPhone;
            /**
             * isMain is a String flag, not a boolean, so testing it means comparing text. Nothing
             * here ensures that only one entry in the list carries it.
             */
            private String isMain;
            private String contactId;
            private String potentialCustomersId;
            private String gender;
            private String contactorMobile;
            private String contactMethod;
            private String contactTime;
            private String contactRemark;
            /**
             * deleted is the only primitive field in this file. When absent it reads as false, so
             * a missing value looks like a live entry.
             */
            private boolean deleted;

            public String getContactType() {
                return contactType;
            }

            public String getContactRelation() {
                return contactRelation;
            }

            public String getContactName() {
                return contactName;
            }

            public String getContactorPhone() {
                return contactorPhone;
            }

            public String getIsMain() {
                return isMain;
            }

            public String getContactId() {
                return contactId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getGender() {
                return gender;
            }

            public String getContactorMobile() {
                return contactorMobile;
            }

            public String getContactMethod() {
                return contactMethod;
            }

            public String getContactTime() {
                return contactTime;
            }

            public String getContactRemark() {
                return contactRemark;
            }

            public boolean isDeleted() {
                return deleted;
            }
        }
    }
}
