package com.galnovex.cyximextendlib.core.bean.correlation;

import java.util.List;

/**
 * One page of potential customers found for a search.
 */
public class PotentialUserBean {
    private CustomerListBean customerList;

    public CustomerListBean getCustomerList() {
        return customerList;
    }

    public void setCustomerList(CustomerListBean customerList) {
        this.customerList = customerList;
    }

    public static class CustomerListBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private long id;
            private String customerName;
            private String mobilePhone;
            private String createdStr;
            private String intentStr;
            private String clueStatusStr;
            private String salerName;
            private String gender;
            private String intentLevel;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getCustomerName() {
                return customerName == null ? "" : customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMobilePhone() {
                return mobilePhone == null ? "" : mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getCreatedStr() {
                return createdStr == null ? "" : createdStr;
            }

            public void setCreatedStr(String createdStr) {
                this.createdStr = createdStr;
            }

            public String getIntentStr() {
                return intentStr == null ? "" : intentStr;
            }

            public void setIntentStr(String intentStr) {
                this.intentStr = intentStr;
            }

            public String getClueStatusStr() {
                return clueStatusStr == null ? "" : clueStatusStr;
            }

            public void setClueStatusStr(String clueStatusStr) {
                this.clueStatusStr = clueStatusStr;
            }

            public String getSalerName() {
                return salerName == null ? "" : salerName;
            }

            public void setSalerName(String salerName) {
                this.salerName = salerName;
            }

            public String getGender() {
                return gender == null ? "" : gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getIntentLevel() {
                return intentLevel == null ? "" : intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }
        }
    }
}
