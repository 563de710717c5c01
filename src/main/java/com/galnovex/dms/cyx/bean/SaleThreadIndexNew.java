/*
 * Holds a follow-up result: an outer wrapper with result code, error text, elapsed time and
 * success flag, plus one DataBean of customer, clue and intent fields. Every getter in both
 * classes returns its field exactly as stored, so any unset String reads back as null and success
 * as false. Unlike ReceptionBean, the result code and elapsed time are Strings here, and neither
 * this class nor its DataBean implements Serializable.
 */
package com.galnovex.dms.cyx.bean;

//新建跟进
public  class SaleThreadIndexNew {

    /**
     * A String, so a numeric code must be parsed before numeric comparison, and it may be null.
     */
    private String resultCode;
    private String errMsg;
    /**
     * A String here, not an int as in ReceptionBean.
     */
    private String elapsedMilliseconds;
    /**
     * Can be null; check before reading its fields.
     */
    private DataBean data;
    private boolean success;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(String elapsedMilliseconds) {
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
     * Static and not Serializable; it only stores values, with no getter substituting defaults for
     * null.
     */
    public static class DataBean {

        /**
         * The id-like value and its display name are separate fields; setting one does not update
         * the other.
         */
        private String competitor;
        private String competitorName;
        private String contactName;
        private String gender;
        private String recordVersion;
        private String remark;
        private String customerName;
        private String mobilePhone;
        private String clueSourceName;
        private String clueSourceStatus;
        /**
         * Stored on its own; nothing builds it from inteBrand, inteCarSeries, inteCarType or
         * inteColour.
         */
        private String intentCarName;
        private String inteYearStyle;
        private String telemarketingNo;

            /**
             * Each intent part is a separate String; they are not combined or checked against each
             * other.
             */
            private String  inteBrand;
            private String  inteCarSeries;
            private String inteCarType;
            private String inteColour;
            private String buyType;
            private String paymentMethod;

        /**
         * Declared above its field at customerType, which is legal because a method can use any
         * field of its class regardless of declaration order.
         */
        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        private String customerType;
        /**
         * Returned as stored, so it can be null.
         */
        private String clueRecordId;


        public String getInteBrand() {
            return inteBrand;
        }

        public void setInteBrand(String inteBrand) {
            this.inteBrand = inteBrand;
        }

        public String getInteCarSeries() {
            return inteCarSeries;
        }

        public void setInteCarSeries(String inteCarSeries) {
            this.inteCarSeries = inteCarSeries;
        }

        public String getInteCarType() {
            return inteCarType;
        }

        public void setInteCarType(String inteCarType) {
            this.inteCarType = inteCarType;
        }

        public String getInteColour() {
            return inteColour;
        }

        public void setInteColour(String inteColour) {
            this.inteColour = inteColour;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getCompetitor() {
            return competitor;
        }

        public void setCompetitor(String competitor) {
            this.competitor = competitor;
        }

        public String getCompetitorName() {
            return competitorName;
        }

        public void setCompetitorName(String competitorName) {
            this.competitorName = competitorName;
        }

        public String getClueRecordId() {
            return clueRecordId;
        }

        public void setClueRecordId(String clueRecordId) {
            this.clueRecordId = clueRecordId;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }


        /**
         * Returns null when unset, unlike ReceptionBean's RecordsBean, whose getRemark returns "".
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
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

        public String getClueSourceStatus() {
            return clueSourceStatus;
        }

        public void setClueSourceStatus(String clueSourceStatus) {
            this.clueSourceStatus = clueSourceStatus;
        }

        public String getIntentCarName() {
            return intentCarName;
        }

        public void setIntentCarName(String intentCarName) {
            this.intentCarName = intentCarName;
        }

        public String getInteYearStyle() {
            return inteYearStyle;
        }

        public void setInteYearStyle(String inteYearStyle) {
            this.inteYearStyle = inteYearStyle;
        }

        public String getTelemarketingNo() {
            return telemarketingNo;
        }

        public void setTelemarketingNo(String telemarketingNo) {
            this.telemarketingNo = telemarketingNo;
        }
    }
}
