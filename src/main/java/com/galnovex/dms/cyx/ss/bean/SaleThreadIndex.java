/*
 * Models the reply to a request for a single record, using the same envelope as SaleOrderListBean:
 * result code, error value, timing and a success flag. Here the envelope wraps one DataBean, not a
 * paged list. DataBean holds a customer's details and stated purchase choices, mostly as int
 * codes, and the JSON sample in its comment shows the expected keys. Callers read getData and then
 * the DataBean getters. Primitive fields read 0 when never set, so a code of 0 and a missing value
 * look the same.
 */
package com.galnovex.dms.cyx.ss.bean;

public class SaleThreadIndex {
    private int resultCode;
    /**
     * Typed as Object rather than String, so it may be null or any type. Callers must check its
     * runtime type before treating it as text.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    /**
     * A single object, not a list, and null until setData runs.
     */
    private DataBean data;
    private boolean success;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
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
     * One record's details. The sample covers 17 keys. mobilePhone, contactName, telemarketingNo
     * and recordVersion are not among them and stay null unless set.
     */
    public static class DataBean {

        /**
         * gender : 1
         * customerName : 测试
         * remark : 测试测
         * paymentMethod : 1
         * inteCarSeries : 1
         * buyType : 0
         * inteColour : 1
         * intentCarName : 奥迪30F
         * inteCarType : 1
         * clueSourceStatus : 0
         * competitorName : 42
         * competitor : 1
         * customerType : 0
         * inteBrand : 1
         * clueRecordId : 1
         * clueSourceName : 风车
         * inteYearStyle : 1
         */

        private int gender;
        private String customerName;
        private String mobilePhone;
        private String remark;
        private int paymentMethod;
        /**
         * The inte fields, paymentMethod and buyType are int codes. The sample gives 1, 1, 0 for
         * inteCarSeries, paymentMethod and buyType. Their meanings are not defined in this class,
         * and an unset field reads 0.
         */
        private int inteCarSeries;
        private int buyType;
        private int inteColour;
        private String intentCarName;
        private String contactName;
        private String telemarketingNo;
        private int inteCarType;
        private int clueSourceStatus;
        /**
         * competitorName is a String and competitor an int. In the sample the name arrives as the
         * text "42", and it stays a String here.
         */
        private String competitorName;
        private int competitor;
        private int customerType;
        private int inteBrand;
        private int clueRecordId;
        private String clueSourceName;
        private int inteYearStyle;
        /**
         * A String here, unlike the int recordVersion in SaleOrderListBean's records. A numeric
         * version therefore arrives as text and must be parsed before any comparison by value.
         */
        private String recordVersion;

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

        public int getClueRecordId() {
            return clueRecordId;
        }

        public void setClueRecordId(int clueRecordId) {
            this.clueRecordId = clueRecordId;
        }

        public int getCustomerType() {
            return customerType;
        }

        public void setCustomerType(int customerType) {
            this.customerType = customerType;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getClueSourceName() {
            return clueSourceName;
        }

        public void setClueSourceName(String clueSourceName) {
            this.clueSourceName = clueSourceName;
        }

        public int getClueSourceStatus() {
            return clueSourceStatus;
        }

        public void setClueSourceStatus(int clueSourceStatus) {
            this.clueSourceStatus = clueSourceStatus;
        }

        public String getIntentCarName() {
            return intentCarName;
        }

        public void setIntentCarName(String intentCarName) {
            this.intentCarName = intentCarName;
        }

        public int getInteBrand() {
            return inteBrand;
        }

        public void setInteBrand(int inteBrand) {
            this.inteBrand = inteBrand;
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

        public int getInteCarType() {
            return inteCarType;
        }

        public void setInteCarType(int inteCarType) {
            this.inteCarType = inteCarType;
        }

        public int getInteColour() {
            return inteColour;
        }

        public void setInteColour(int inteColour) {
            this.inteColour = inteColour;
        }

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getCompetitorName() {
            return competitorName;
        }

        public void setCompetitorName(String competitorName) {
            this.competitorName = competitorName;
        }

        public int getCompetitor() {
            return competitor;
        }

        public void setCompetitor(int competitor) {
            this.competitor = competitor;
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
    }
}
