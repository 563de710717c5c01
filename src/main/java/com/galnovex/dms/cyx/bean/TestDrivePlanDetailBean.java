/*
 * Holds one detail response as a plain mutable holder: an outer envelope with a result code, error
 * message, elapsed time and success flag, wrapping a single DataBean record. Neither class
 * contains logic. Each getter returns what the matching setter stored, unchanged and unchecked.
 * Object fields read null and boolean fields read false until they are set. Nothing in either
 * class links one field's value to another's.
 */
package com.galnovex.dms.cyx.bean;

/**
 * 待执行->分配试驾->详情
 */
public class TestDrivePlanDetailBean {

    /**
     * The result code is text here, unlike the int code in ZhijiaLabelBean, so a check against a
     * code must compare strings.
     */
    private String resultCode;
    private String errMsg;
    /**
     * The elapsed time is kept as a String and never converted, so any timing arithmetic must
     * parse it first.
     */
    private String elapsedMilliseconds;
    /**
     * This field is null until setData is called, so a caller must check it before calling any
     * nested getter.
     */
    private DataBean data;
    /**
     * As a primitive, this flag defaults to false, so an instance whose flag was never set reports
     * no success.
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
     * Being a static nested class, DataBean can be created and filled on its own and then attached
     * with setData. Every value is text except canEditRmk.
     */
    public static class DataBean {

        private String itemId;
        private String dealerCode;
        private String customerNo;
        private String customerName;
        private String gender;
        private String intentLevel;
        private String employeeNo;
        private String driveStatus;
        /**
         * driveSAt and driveEAt are stored as text with no parsing, and nothing here checks that
         * one falls before the other.
         */
        private String driveSAt;
        private String driveEAt;
        /**
         * These three values are plain strings. The class does no arithmetic on them and does not
         * derive driveRunKm from the other two, so a caller needing numbers must parse them and
         * handle null or non-numeric text.
         */
        private String driveSKm;
        private String driveEKm;
        private String driveRunKm;
        private String driverCard;
        private String driveType;
        private String wayId;
        /**
         * These document fields and drivingDisclaimer are stored as given, with no format check.
         * The class neither loads nor validates whatever they refer to.
         */
        private String identityCardFront;
        private String identityCardBack;
        private String drivingLicenceFront;
        private String drivingLicenceBack;
        private String drivingDisclaimer;
        private String potentialCustomerName;
        private String potentialCustomerPhone;
        private String wayName;
        private String wayPicture;
        /**
         * maxMileage is text, and no comparison against driveRunKm or allMilliage happens here.
         */
        private String maxMileage;
        private String testDriveId;
        private String modelId;
        private String mobile;
        private String vehicleMark;
        private String carInfoName;
        private String allMilliage;
        private String cancelExplain;
        private String cancelCauseRemark;
        /**
         * This is the only boolean in DataBean. It reads false unless setCanEditRmk(true) is
         * called.
         */
        private boolean canEditRmk;
        private String cancelDate;

        /**
         * The potentialCustomer name and phone are separate fields from customerName and mobile.
         * Setting one pair never fills the other.
         */
        public String getPotentialCustomerName() {
            return potentialCustomerName;
        }

        public void setPotentialCustomerName(String potentialCustomerName) {
            this.potentialCustomerName = potentialCustomerName;
        }

        public String getPotentialCustomerPhone() {
            return potentialCustomerPhone;
        }

        public void setPotentialCustomerPhone(String potentialCustomerPhone) {
            this.potentialCustomerPhone = potentialCustomerPhone;
        }

        public String getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(String maxMileage) {
            this.maxMileage = maxMileage;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public String getEmployeeNo() {
            return employeeNo;
        }

        public void setEmployeeNo(String employeeNo) {
            this.employeeNo = employeeNo;
        }

        public String getDriveStatus() {
            return driveStatus;
        }

        /**
         * Any string is accepted as a status. No set of allowed values is enforced here.
         */
        public void setDriveStatus(String driveStatus) {
            this.driveStatus = driveStatus;
        }

        public String getDriveSAt() {
            return driveSAt;
        }

        public void setDriveSAt(String driveSAt) {
            this.driveSAt = driveSAt;
        }

        public String getDriveEAt() {
            return driveEAt;
        }

        public void setDriveEAt(String driveEAt) {
            this.driveEAt = driveEAt;
        }

        public String getDriveSKm() {
            return driveSKm;
        }

        public void setDriveSKm(String driveSKm) {
            this.driveSKm = driveSKm;
        }

        public String getDriveEKm() {
            return driveEKm;
        }

        public void setDriveEKm(String driveEKm) {
            this.driveEKm = driveEKm;
        }

        public String getDriveRunKm() {
            return driveRunKm;
        }

        public void setDriveRunKm(String driveRunKm) {
            this.driveRunKm = driveRunKm;
        }

        public String getDriverCard() {
            return driverCard;
        }

        public void setDriverCard(String driverCard) {
            this.driverCard = driverCard;
        }

        public String getDriveType() {
            return driveType;
        }

        public void setDriveType(String driveType) {
            this.driveType = driveType;
        }

        public String getWayId() {
            return wayId;
        }

        public void setWayId(String wayId) {
            this.wayId = wayId;
        }

        public String getIdentityCardFront() {
            return identityCardFront;
        }

        public void setIdentityCardFront(String identityCardFront) {
            this.identityCardFront = identityCardFront;
        }

        public String getIdentityCardBack() {
            return identityCardBack;
        }

        public void setIdentityCardBack(String identityCardBack) {
            this.identityCardBack = identityCardBack;
        }

        public String getDrivingLicenceFront() {
            return drivingLicenceFront;
        }

        public void setDrivingLicenceFront(String drivingLicenceFront) {
            this.drivingLicenceFront = drivingLicenceFront;
        }

        public String getDrivingLicenceBack() {
            return drivingLicenceBack;
        }

        public void setDrivingLicenceBack(String drivingLicenceBack) {
            this.drivingLicenceBack = drivingLicenceBack;
        }

        public String getDrivingDisclaimer() {
            return drivingDisclaimer;
        }

        public void setDrivingDisclaimer(String drivingDisclaimer) {
            this.drivingDisclaimer = drivingDisclaimer;
        }

        public String getWayName() {
            return wayName;
        }

        public void setWayName(String wayName) {
            this.wayName = wayName;
        }

        public String getWayPicture() {
            return wayPicture;
        }

        public void setWayPicture(String wayPicture) {
            this.wayPicture = wayPicture;
        }

        public String getTestDriveId() {
            return testDriveId;
        }

        public void setTestDriveId(String testDriveId) {
            this.testDriveId = testDriveId;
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

        public String getCarInfoName() {
            return carInfoName;
        }

        public void setCarInfoName(String carInfoName) {
            this.carInfoName = carInfoName;
        }

        public String getAllMilliage() {
            return allMilliage;
        }

        public void setAllMilliage(String allMilliage) {
            this.allMilliage = allMilliage;
        }

        public String getCancelExplain() {
            return cancelExplain;
        }

        public void setCancelExplain(String cancelExplain) {
            this.cancelExplain = cancelExplain;
        }

        public String getCancelCauseRemark() {
            return cancelCauseRemark;
        }

        public void setCancelCauseRemark(String cancelCauseRemark) {
            this.cancelCauseRemark = cancelCauseRemark;
        }

        /**
         * Because this boolean getter uses the is prefix, code that reads JavaBeans properties
         * sees a property named canEditRmk.
         */
        public boolean isCanEditRmk() {
            return canEditRmk;
        }

        public void setCanEditRmk(boolean canEditRmk) {
            this.canEditRmk = canEditRmk;
        }

        public String getCancelDate() {
            return cancelDate;
        }

        /**
         * The cancel date is stored as text, and nothing ties it to cancelExplain or
         * cancelCauseRemark being set.
         */
        public void setCancelDate(String cancelDate) {
            this.cancelDate = cancelDate;
        }
    }
}
