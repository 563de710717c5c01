/*
 * Plain serializable data holders for one customer detail result. The outer class keeps a result
 * code, an error message, elapsed time as text, a success flag and one DataBean. DataBean keeps
 * the customer's fields, a list of ActionListBean entries and a list of strings, and each
 * ActionListBean keeps the fields of one entry. Nothing is computed: setters store values and
 * getters hand them back, and only getClueName and getActionType turn null into an empty string.
 * No call order is required, but code reading data or either list must handle null until the
 * matching setter has run.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the whole tree be written with Java object serialization. That
 * walk also covers data and the lists inside it, so any list instance stored here must itself be
 * serializable for it to succeed.
 */
public class CustomerInfoDetailBeanTel implements Serializable {

    /**
     * Held as text, so checks against it must be string comparisons such as equals rather than
     * numeric ones.
     */
    private String resultCode;
    private String errMsg;
    /**
     * Held as a String, not a number, so a caller needing arithmetic must parse it; for example
     * Long.parseLong("125") gives 125, while a non-numeric or null value makes that parse throw.
     */
    private String elapsedMilliseconds;
    /**
     * Stays null until setData runs, because getData does not create one, so callers must check it
     * before reading customer fields.
     */
    private DataBean data;
    /**
     * Primitive flag, so isSuccess returns false if setSuccess was never called.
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

    /**
     * Keeps the caller's DataBean reference itself, so later changes made through that reference
     * show up here.
     */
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
     * Static nested, so it can be built with new CustomerInfoDetailBeanTel.DataBean() without an
     * outer instance. It is Serializable so it can be written as part of the outer object.
     */
    public static class DataBean implements Serializable {

        /**
         * Every scalar field in DataBean is a String, including those named as dates, so no
         * parsing or format check happens here.
         */
        private String potentialCustomersId;
        private String downTime;
        private String customerFrom;
        private String temperature;
        private String intentLevel;
        private String customerName;
        private String gender;
        private String mobilePhone;
        private String inteCarType;
        private String bookingDate;
        private String buyType;
        private String boughtCars;
        private String boughtCarsAge;
        private String paymentMethod;
        private String competitor;
        private String remark;
        private String consult;
        private String clueRecordId;
        private String clueStatus;
        private String customerType;
        private String planActionDate;
        /**
         * Null until setActionList runs. The list is kept as passed, not copied, so adding to it
         * through the caller's reference changes what getActionList returns.
         */
        private List<ActionListBean> actionList;
        /**
         * Like actionList it defaults to null, not an empty list.
         */
        private List<String> intentClueList;
        private String customerBusinessId;
        private String clueName;

        /**
         * Only DataBean getter that maps null to an empty string. With clueName unset it returns
         * "", so callers can call length() or concatenate without a null check. An explicitly set
         * "" gives the same result, so the two cases cannot be told apart through this getter.
         */
        public String getClueName() {
            return clueName == null ? "" : clueName;
        }

        /**
         * Stores null as given; the empty-string substitution happens only on read.
         */
        public void setClueName(String clueName) {
            this.clueName = clueName;
        }

        /**
         * Unlike getClueName, this and the other DataBean getters return null for an unset field.
         */
        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public void setPotentialCustomersId(String potentialCustomersId) {
            this.potentialCustomersId = potentialCustomersId;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public void setCustomerBusinessId(String customerBusinessId) {
            this.customerBusinessId = customerBusinessId;
        }

        public String getDownTime() {
            return downTime;
        }

        public void setDownTime(String downTime) {
            this.downTime = downTime;
        }

        public String getCustomerFrom() {
            return customerFrom;
        }

        public void setCustomerFrom(String customerFrom) {
            this.customerFrom = customerFrom;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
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

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getInteCarType() {
            return inteCarType;
        }

        public void setInteCarType(String inteCarType) {
            this.inteCarType = inteCarType;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getBoughtCars() {
            return boughtCars;
        }

        public void setBoughtCars(String boughtCars) {
            this.boughtCars = boughtCars;
        }

        public String getBoughtCarsAge() {
            return boughtCarsAge;
        }

        public void setBoughtCarsAge(String boughtCarsAge) {
            this.boughtCarsAge = boughtCarsAge;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getConsult() {
            return consult;
        }

        public void setConsult(String consult) {
            this.consult = consult;
        }

        public String getClueRecordId() {
            return clueRecordId;
        }

        public void setClueRecordId(String clueRecordId) {
            this.clueRecordId = clueRecordId;
        }

        public String getClueStatus() {
            return clueStatus;
        }

        public void setClueStatus(String clueStatus) {
            this.clueStatus = clueStatus;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getPlanActionDate() {
            return planActionDate;
        }

        public void setPlanActionDate(String planActionDate) {
            this.planActionDate = planActionDate;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it modifies this bean's state.
         */
        public List<ActionListBean> getActionList() {
            return actionList;
        }

        /**
         * A null argument is stored as null, so getActionList then returns null again.
         */
        public void setActionList(List<ActionListBean> actionList) {
            this.actionList = actionList;
        }

        public List<String> getIntentClueList() {
            return intentClueList;
        }

        public void setIntentClueList(List<String> intentClueList) {
            this.intentClueList = intentClueList;
        }

        /**
         * One entry of actionList. It is static and Serializable like its enclosing class, so
         * entries are written along with the list that holds them.
         */
        public static class ActionListBean implements Serializable {

            /**
             * Nothing here enforces that ids are unique across the list; duplicates are kept as
             * given.
             */
            private String id;
            private String actionType;  //行动类型
            private String actionedCustomerName;
            private String actionedDate;    //时间
            private String employeeAppRole; //所属角色
            private String employeeNo;
            private String employeeName;    //姓名
            private String actionedIntentLevel;     //意向等级
            private String trackType;   //跟进类型
            private String actionedType;
            /**
             * Separate from DataBean's own remark field, so setting one leaves the other
             * untouched.
             */
            private String remark;
            private String invitationsResult;
            private String taskKind;
            private String timeLabel;
            private String storeBehavior;
            private String intentCar;
            private String priceMode;
            /**
             * Status values are free text with no check on allowed values, so any string,
             * including null, is accepted.
             */
            private String soStatus;
            private String testDriveStatus;
            private String modelId;
            private String vehicleMark;
            /**
             * loseReason and loseReasonRemark are independent, so setting one leaves the other as
             * it was.
             */
            private String loseReason;
            private String loseReasonRemark;
            private String failModelDesc;

            /**
             * Maps an unset actionType to "" for the same null-free reads as getClueName. It is
             * the only ActionListBean getter that does so; getActionedType, for example, still
             * returns null when unset.
             */
            public String getActionType() {
                return actionType == null ? "" : actionType;
            }

            /**
             * Null is stored unchanged, and a later getActionType call returns "" for it.
             */
            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getActionedCustomerName() {
                return actionedCustomerName;
            }

            public void setActionedCustomerName(String actionedCustomerName) {
                this.actionedCustomerName = actionedCustomerName;
            }

            public String getActionedDate() {
                return actionedDate;
            }

            public void setActionedDate(String actionedDate) {
                this.actionedDate = actionedDate;
            }

            public String getEmployeeAppRole() {
                return employeeAppRole;
            }

            public void setEmployeeAppRole(String employeeAppRole) {
                this.employeeAppRole = employeeAppRole;
            }

            public String getEmployeeNo() {
                return employeeNo;
            }

            public void setEmployeeNo(String employeeNo) {
                this.employeeNo = employeeNo;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

            public String getActionedIntentLevel() {
                return actionedIntentLevel;
            }

            public void setActionedIntentLevel(String actionedIntentLevel) {
                this.actionedIntentLevel = actionedIntentLevel;
            }

            public String getTrackType() {
                return trackType;
            }

            public void setTrackType(String trackType) {
                this.trackType = trackType;
            }

            public String getActionedType() {
                return actionedType;
            }

            public void setActionedType(String actionedType) {
                this.actionedType = actionedType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getInvitationsResult() {
                return invitationsResult;
            }

            public void setInvitationsResult(String invitationsResult) {
                this.invitationsResult = invitationsResult;
            }

            public String getTaskKind() {
                return taskKind;
            }

            public void setTaskKind(String taskKind) {
                this.taskKind = taskKind;
            }

            public String getTimeLabel() {
                return timeLabel;
            }

            public void setTimeLabel(String timeLabel) {
                this.timeLabel = timeLabel;
            }

            public String getStoreBehavior() {
                return storeBehavior;
            }

            public void setStoreBehavior(String storeBehavior) {
                this.storeBehavior = storeBehavior;
            }

            public String getIntentCar() {
                return intentCar;
            }

            public void setIntentCar(String intentCar) {
                this.intentCar = intentCar;
            }

            public String getPriceMode() {
                return priceMode;
            }

            public void setPriceMode(String priceMode) {
                this.priceMode = priceMode;
            }

            public String getSoStatus() {
                return soStatus;
            }

            public void setSoStatus(String soStatus) {
                this.soStatus = soStatus;
            }

            public String getTestDriveStatus() {
                return testDriveStatus;
            }

            public void setTestDriveStatus(String testDriveStatus) {
                this.testDriveStatus = testDriveStatus;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getVehicleMark() {
                return vehicleMark;
            }

            public void setVehicleMark(String vehicleMark) {
                this.vehicleMark = vehicleMark;
            }

            public String getLoseReason() {
                return loseReason;
            }

            public void setLoseReason(String loseReason) {
                this.loseReason = loseReason;
            }

            public String getLoseReasonRemark() {
                return loseReasonRemark;
            }

            public void setLoseReasonRemark(String loseReasonRemark) {
                this.loseReasonRemark = loseReasonRemark;
            }

            public String getFailModelDesc() {
                return failModelDesc;
            }

            public void setFailModelDesc(String failModelDesc) {
                this.failModelDesc = failModelDesc;
            }
        }
    }
}
