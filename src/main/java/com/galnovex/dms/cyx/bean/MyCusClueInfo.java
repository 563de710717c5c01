/*
 * Wraps a single customer clue detail in the same envelope shape as the list bean: a status code,
 * an error message, timing, a success flag and one DataBean in place of a paged list. Values pass
 * in through setters and out through getters with no validation or conversion. Unlike the list
 * rows, many values here are Strings, including createdAt, gender and intentLevel. They therefore
 * cannot be assigned directly to the int or long fields of ManagerClueListBean.RecordsBean.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields of this class or of its DataBean changes
 * the derived value and breaks reading of earlier serialized forms.
 */
public class MyCusClueInfo implements Serializable {

    private int resultCode;
    private String errMsg;
    private int elapsedMilliseconds;
    /**
     * Null until setData runs; readers must check it before calling any DataBean getter.
     */
    private DataBean data;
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
     * One record of customer and follow-up fields. Each of its 22 fields has both a getter and a
     * setter, but they are not declared in pairs, so look up an accessor by name, not by position.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive ints here default to 0 when unset, so an id of 0 may mean either absent or a
         * real zero.
         */
        private int actionId;
        private int actionStatus;
        private int intentSeriesId;
        /**
         * A String here, unlike the long in the list bean's rows; this class does no parsing or
         * format checking.
         */
        private String createdAt;
        private int intentBrandId;
        private int customerBusinessId;
        private int potentialCustomersId;
        private String customerFrom;
        private String customerName;
        /**
         * Text in this bean but an int code in ManagerClueListBean.RecordsBean, so mapping between
         * them needs an explicit conversion by the caller.
         */
        private String gender;
        private String mobilePhone;
        private String intentCar;
        /**
         * Color and package ids are Strings, while intentModelId, intentSeriesId and intentBrandId
         * are ints, so the ids of one intended car use two types.
         */
        private String intentColorId;
        private String intentLevel;
        private int intentModelId;
        private String intentPackageId;
        private String planActionDate;
        private String planActionMode;
        private String remark;
        private String potentialCustomerNo;
        private String recordVersion;
        /**
         * Stored as text, so any arithmetic needs parsing by the caller. Integer.parseInt throws
         * NumberFormatException on null or non-numeric input.
         */
        private String intervalDays;

        public String getIntervalDays() {
            return intervalDays;
        }

        public void setIntervalDays(String intervalDays) {
            this.intervalDays = intervalDays;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public int getActionStatus() {
            return actionStatus;
        }

        /**
         * Placed apart from getRemark, which is the last method in the class; both work on the
         * same remark field.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
        public void setActionStatus(int actionStatus) {
            this.actionStatus = actionStatus;
        }

        public int getIntentSeriesId() {
            return intentSeriesId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setIntentSeriesId(int intentSeriesId) {
            this.intentSeriesId = intentSeriesId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setIntentBrandId(int intentBrandId) {
            this.intentBrandId = intentBrandId;
        }

        public void setCustomerBusinessId(int customerBusinessId) {
            this.customerBusinessId = customerBusinessId;
        }

        public int getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getCustomerFrom() {
            return customerFrom;
        }

        public void setPotentialCustomersId(int potentialCustomersId) {
            this.potentialCustomersId = potentialCustomersId;
        }

        public void setCustomerFrom(String customerFrom) {
            this.customerFrom = customerFrom;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public int getIntentBrandId() {
            return intentBrandId;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public int getCustomerBusinessId() {
            return customerBusinessId;
        }

        public String getIntentCar() {
            return intentCar;
        }

        public void setIntentCar(String intentCar) {
            this.intentCar = intentCar;
        }

        public String getIntentColorId() {
            return intentColorId;
        }

        public void setIntentColorId(String intentColorId) {
            this.intentColorId = intentColorId;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public int getIntentModelId() {
            return intentModelId;
        }

        public void setIntentModelId(int intentModelId) {
            this.intentModelId = intentModelId;
        }

        public void setIntentPackageId(String intentPackageId) {
            this.intentPackageId = intentPackageId;
        }

        public String getPlanActionDate() {
            return planActionDate;
        }

        public void setPlanActionDate(String planActionDate) {
            this.planActionDate = planActionDate;
        }

        public String getIntentPackageId() {
            return intentPackageId;
        }

        public String getPlanActionMode() {
            return planActionMode;
        }

        public void setPlanActionMode(String planActionMode) {
            this.planActionMode = planActionMode;
        }

        public String getPotentialCustomerNo() {
            return potentialCustomerNo;
        }

        public void setPotentialCustomerNo(String potentialCustomerNo) {
            this.potentialCustomerNo = potentialCustomerNo;
        }

        /**
         * Returns whatever setRemark last stored, or null if it was never called.
         */
        public String getRemark() {
            return remark;
        }
    }
}
