/*
 * Holds one page of clue records inside a result envelope. The outer object carries a status code,
 * an error message, a timing figure and a success flag. Its DataBean carries the paging counters
 * plus the record list, and each RecordsBean is one row. Values go in only through setters and
 * come out through getters. No method computes, validates or cross-checks anything, so pages, for
 * example, is stored as given and never derived from total and size. All three levels implement
 * Serializable, so a whole page can be serialized as one object graph.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field here changes that value and makes earlier serialized instances
 * unreadable.
 */
public class ManagerClueListBean implements Serializable {

    /**
     * Primitive fields default to 0 or false when their setter is never called, so an unset
     * resultCode cannot be told apart from a real code of 0.
     */
    private int resultCode;
    private String errMsg;
    private int elapsedMilliseconds;
    /**
     * Stays null until setData is called, and getData returns it as is, so callers must null-check
     * it before reading paging values or records.
     */
    private DataBean data;
    /**
     * Set independently of resultCode and errMsg; nothing here keeps these three consistent with
     * each other.
     */
    private boolean success;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One page of results: the four counters describe the page and records holds its rows. Nothing
     * checks that records.size() matches size or that current falls within pages.
     */
    public static class DataBean implements Serializable {

        private int total;
        private int size;
        private int current;
        /**
         * Stored exactly as set; no method relates it to total or size, so inconsistent counters
         * pass through unchanged.
         */
        private int pages;
        /**
         * Must hold a serializable List implementation with serializable elements, or serializing
         * the enclosing bean throws NotSerializableException; RecordsBean itself implements
         * Serializable.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean;
         * it is null until setRecords runs.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Keeps the caller's reference, so later changes to that list show up here; null is
         * accepted.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One clue row. Some attributes come as a numeric code plus a display name, such as
         * intentLevel with intentLevelName and competitor with competitorName. The two halves are
         * set separately and nothing keeps them in step.
         */
        public static class RecordsBean implements Serializable {

            /**
             * Kept as text; no method here parses or compares it.
             */
            private String recordVersion;
            private int gender;
            private int inteBrand;
            private String inteColour;
            private String telemarketingNo;
            private String remark;
            private int clueRecordId;
            /**
             * The only long field, so it can carry values beyond int range. MyCusClueInfo.DataBean
             * keeps its createdAt as a String, so the two cannot be assigned to each other
             * directly.
             */
            private long createdAt;
            private int inteCarType;
            private int customerType;
            private String intentCarName;
            private int competitor;
            private String clueSourceName;
            private int inteCarSeries;
            private int inteYearStyle;
            private String contactName;
            private String customerName;
            private String intentLevelName;
            private String competitorName;
            /**
             * Kept as a String, so leading zeros or a plus sign survive; no format is checked.
             */
            private String mobilePhone;
            private int clueSourceStatus;
            private int paymentMethod;
            private int buyType;
            private int intentLevel;
            private int clueStatus;
            private String clueSourceSecondName;

            public String getRecordVersion() {
                return recordVersion;
            }

            public void setRecordVersion(String recordVersion) {
                this.recordVersion = recordVersion;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getInteBrand() {
                return inteBrand;
            }

            public void setInteBrand(int inteBrand) {
                this.inteBrand = inteBrand;
            }

            public String getInteColour() {
                return inteColour;
            }

            public void setInteColour(String inteColour) {
                this.inteColour = inteColour;
            }

            public String getTelemarketingNo() {
                return telemarketingNo;
            }

            public void setTelemarketingNo(String telemarketingNo) {
                this.telemarketingNo = telemarketingNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getClueRecordId() {
                return clueRecordId;
            }

            public void setClueRecordId(int clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public int getInteCarType() {
                return inteCarType;
            }

            public void setInteCarType(int inteCarType) {
                this.inteCarType = inteCarType;
            }

            public int getCustomerType() {
                return customerType;
            }

            public void setCustomerType(int customerType) {
                this.customerType = customerType;
            }

            public String getIntentCarName() {
                return intentCarName;
            }

            public void setIntentCarName(String intentCarName) {
                this.intentCarName = intentCarName;
            }

            public int getCompetitor() {
                return competitor;
            }

            public void setCompetitor(int competitor) {
                this.competitor = competitor;
            }

            public String getClueSourceName() {
                return clueSourceName;
            }

            public void setClueSourceName(String clueSourceName) {
                this.clueSourceName = clueSourceName;
            }

            public int getInteCarSeries() {
                return inteCarSeries;
            }

            public void setInteCarSeries(int inteCarSeries) {
                this.inteCarSeries = inteCarSeries;
            }

            public int getInteYearStyle() {
                return inteYearStyle;
            }

            public void setInteYearStyle(int inteYearStyle) {
                this.inteYearStyle = inteYearStyle;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getIntentLevelName() {
                return intentLevelName;
            }

            public void setIntentLevelName(String intentLevelName) {
                this.intentLevelName = intentLevelName;
            }

            public String getCompetitorName() {
                return competitorName;
            }

            public void setCompetitorName(String competitorName) {
                this.competitorName = competitorName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public int getClueSourceStatus() {
                return clueSourceStatus;
            }

            public void setClueSourceStatus(int clueSourceStatus) {
                this.clueSourceStatus = clueSourceStatus;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(int paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public int getBuyType() {
                return buyType;
            }

            public void setBuyType(int buyType) {
                this.buyType = buyType;
            }

            public int getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(int intentLevel) {
                this.intentLevel = intentLevel;
            }

            public int getClueStatus() {
                return clueStatus;
            }

            public void setClueStatus(int clueStatus) {
                this.clueStatus = clueStatus;
            }

            public String getClueSourceSecondName() {
                return clueSourceSecondName;
            }

            public void setClueSourceSecondName(String clueSourceSecondName) {
                // Like every setter in this class it assigns without validation, so null or empty
                // names are stored and returned unchanged.
                this.clueSourceSecondName = clueSourceSecondName;
            }
        }
    }
}
