/*
 * Wraps a single response made of a result code, an error message, an elapsed time, a success flag
 * and one DataBean. The DataBean holds visit times, customer and consultant details, intent
 * vehicle ids, source, status and audit fields. Unlike the in-shop response wrapper in the same
 * package, neither this class nor its DataBean implements Serializable. Every field is a private
 * value with a plain getter and setter, and nothing is checked, converted or derived.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Has the same five top-level fields as DoInShopBean but a different DataBean, so code that
 * handles both cannot assume a single DataBean type.
 */
public class EditCustomerBean {

    /**
     * A text code, separate from the boolean success flag; the class keeps no rule that the two
     * agree.
     */
    private String resultCode;
    private String errMsg;
    /**
     * A String, so any numeric use needs the caller to parse it and handle null or bad text.
     */
    private String elapsedMilliseconds;
    /**
     * Null until set, so readers of the nested fields must check it before calling methods on
     * getData().
     */
    private DataBean data;
    /**
     * Primitive boolean, so it starts false, and an unset flag cannot be told apart from a
     * reported failure.
     */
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
     * Plain holder in which every field is a String. None is primitive, so every unset field reads
     * null, and no value is validated.
     */
    public static class DataBean {

        /**
         * Two ids sit side by side here, potentialCustomerId and id; nothing in the class links
         * them or keeps them equal.
         */
        private String potentialCustomerId;
        /**
         * Dates and times are Strings with no format enforced, so comparing or ordering them needs
         * parsing by the caller.
         */
        private String arriveDate;
        private String reportDate;
        private String leaveTime;
        private String communicateId;
        private String consultantNo;
        private String consultantName;
        private String customerName;
        /**
         * Kept as free text; no set of allowed values is enforced here.
         */
        private String gender;
        /**
         * Stored exactly as given, with no format or length check.
         */
        private String mobilePhone;
        /**
         * Only the text of a link; nothing here fetches or checks it.
         */
        private String headUrl;
        private String taskId;
        private String remark;
        private String passengerFlowType;
        private String dealerId;
        private String dealerCode;
        /**
         * Stored as text; this class never compares or increments it.
         */
        private String recordVersion;
        private String updatedBy;
        private String id;
        private String passengerLevel;
        /**
         * The intent ids, from brand down to color, are independent Strings. This class does not
         * check that a model belongs to the chosen series or brand.
         */
        private String intentBrandId;
        private String intentSeriesId;
        private String intentModelId;
        private String intentPackageId;
        private String intentColorId;
        private String cusSource;
        /**
         * Free text as well; no list of valid statuses is checked here.
         */
        private String status;
        private String updatedAt;
        private String createdBy;
        private String createdAt;
        /**
         * A head count held as a String, so arithmetic needs Integer.parseInt or similar, which
         * throws on null or non-numeric text.
         */
        private String arrivePeopleNum;

        /**
         * The accessor pairs below come in an order unrelated to the field list; each one reads or
         * writes only its own field.
         */
        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getIntentSeriesId() {
            return intentSeriesId;
        }

        public void setIntentSeriesId(String intentSeriesId) {
            this.intentSeriesId = intentSeriesId;
        }

        public String getIntentColorId() {
            return intentColorId;
        }

        public void setIntentColorId(String intentColorId) {
            this.intentColorId = intentColorId;
        }


        public String getIntentBrandId() {
            return intentBrandId;
        }

        public void setIntentBrandId(String intentBrandId) {
            this.intentBrandId = intentBrandId;
        }


        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getPassengerFlowType() {
            return passengerFlowType;
        }

        public void setPassengerFlowType(String passengerFlowType) {
            this.passengerFlowType = passengerFlowType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntentModelId() {
            return intentModelId;
        }

        public void setIntentModelId(String intentModelId) {
            this.intentModelId = intentModelId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getIntentPackageId() {
            return intentPackageId;
        }

        public void setIntentPackageId(String intentPackageId) {
            this.intentPackageId = intentPackageId;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getCommunicateId() {
            return communicateId;
        }

        public void setCommunicateId(String communicateId) {
            this.communicateId = communicateId;
        }

        public String getPassengerLevel() {
            return passengerLevel;
        }

        public void setPassengerLevel(String passengerLevel) {
            this.passengerLevel = passengerLevel;
        }

        public String getPotentialCustomerId() {
            return potentialCustomerId;
        }

        public void setPotentialCustomerId(String potentialCustomerId) {
            this.potentialCustomerId = potentialCustomerId;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public String getConsultantNo() {
            return consultantNo;
        }

        public void setConsultantNo(String consultantNo) {
            this.consultantNo = consultantNo;
        }

        /**
         * Returns the raw text. Both an empty string and null are possible, and they differ.
         */
        public String getArrivePeopleNum() {
            return arrivePeopleNum;
        }

        public void setArrivePeopleNum(String arrivePeopleNum) {
            this.arrivePeopleNum = arrivePeopleNum;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public void setConsultantName(String consultantName) {
            this.consultantName = consultantName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCusSource() {
            return cusSource;
        }

        public void setCusSource(String cusSource) {
            this.cusSource = cusSource;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
