/*
 * Models a response made of a result code, an error message, an elapsed-time string, a success
 * flag and one DataBean payload, where the payload holds five separate lists of nested record
 * beans. Every value is a plain String except the flag and the lists. Each setter stores the
 * reference it is given with no check or copy, so whoever fills the object decides what is null. A
 * few getters turn a null field into an empty string when read, while the others, including every
 * list getter, return null as it is. All classes here are mutable, unsynchronized and
 * Serializable, and the nested types are static, so each can be built without an outer instance.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder, and the only class here whose fields are not all Strings or lists. Java
 * serialization of an instance walks data and every list element, so each nested type also
 * implements Serializable. No serialVersionUID is declared, so Java derives the stream identifier
 * from the class structure, and adding or removing a field changes it.
 */
public class NewRecordsBean implements Serializable {
    /**
     * Kept as text, so a check against a numeric code has to compare strings or parse first. Null
     * until setResultCode is called.
     */
    private String resultCode;
    /**
     * No link to success or resultCode is kept: any mix of message, code and flag can be stored.
     */
    private String errMsg;
    /**
     * Despite the name, this is a String. Long.parseLong on it throws NumberFormatException when
     * the field is null or holds non-digit text, so callers that want a number must guard that
     * call.
     */
    private String elapsedMilliseconds;
    /**
     * Null until setData is called. Callers must check it before reaching any of the five lists.
     */
    private DataBean data;
    /**
     * A primitive boolean, so a newly built object reports false until setSuccess(true) is called.
     * Nothing here derives it from resultCode or errMsg.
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

    /**
     * Returns the stored DataBean itself, so changes made through the returned object show up in
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The is-prefix follows the JavaBeans rule for boolean getters, so bean-based tools see a
     * property named success rather than isSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Payload with five list fields that do not depend on each other. Any of them may be null,
     * empty or filled, and nothing here checks that their entries refer to the same records.
     */
    public static class DataBean implements Serializable {
        /**
         * Each list field stores the reference given to its setter. For serialization to succeed,
         * the runtime List implementation must itself be serializable as well as its elements.
         */
        private List<ActionedDTOListBean> actionedDTOList;
        private List<AuditDTOListBean> auditDTOList;
        private List<CustomerPriceDTOListBean> customerPriceDTOList;
        private List<PassengerFlowInfoDTOListBean> passengerFlowInfoDTOList;
        private List<TestdrivePlanDetailDTOListBean> testdrivePlanDetailDTOList;

        /**
         * Returns the live list and not a copy, so adding to or clearing the result changes this
         * bean. Returns null when the setter was never called, so guard before iterating.
         */
        public List<ActionedDTOListBean> getActionedDTOList() {
            return actionedDTOList;
        }

        /**
         * Replaces the reference outright: a list obtained earlier from the getter keeps its
         * entries but no longer belongs to this bean.
         */
        public void setActionedDTOList(List<ActionedDTOListBean> actionedDTOList) {
            this.actionedDTOList = actionedDTOList;
        }

        public List<PassengerFlowInfoDTOListBean> getPassengerFlowInfoDTOList() {
            return passengerFlowInfoDTOList;
        }

        public void setPassengerFlowInfoDTOList(List<PassengerFlowInfoDTOListBean> passengerFlowInfoDTOList) {
            this.passengerFlowInfoDTOList = passengerFlowInfoDTOList;
        }

        public List<TestdrivePlanDetailDTOListBean> getTestdrivePlanDetailDTOList() {
            return testdrivePlanDetailDTOList;
        }

        public void setTestdrivePlanDetailDTOList(List<TestdrivePlanDetailDTOListBean> testdrivePlanDetailDTOList) {
            this.testdrivePlanDetailDTOList = testdrivePlanDetailDTOList;
        }

        public List<CustomerPriceDTOListBean> getCustomerPriceDTOList() {
            return customerPriceDTOList;
        }

        public void setCustomerPriceDTOList(List<CustomerPriceDTOListBean> customerPriceDTOList) {
            this.customerPriceDTOList = customerPriceDTOList;
        }

        public List<AuditDTOListBean> getAuditDTOList() {
            return auditDTOList;
        }

        public void setAuditDTOList(List<AuditDTOListBean> auditDTOList) {
            this.auditDTOList = auditDTOList;
        }

        /**
         * One entry of the audit list. Every field is free-form text, and only getIntentLevel
         * replaces a missing value.
         */
        public static class AuditDTOListBean implements Serializable {
            private String consultant;
            private String reviewPerson;
            /**
             * Stored exactly as given. No date parsing or format check happens here, so ordering
             * entries by this value compares text.
             */
            private String reviewDate;
            private String reviewStatus;
            private String reviewOpinion;
            private String actionType;
            private String createdAt;
            private String reason;
            /**
             * Can hold null, since the setter accepts it, but the getter below never returns null.
             */
            private String intentLevel;

            /**
             * Reads null as an empty string, so getIntentLevel().equals(x) cannot throw
             * NullPointerException. Trace: field null gives "", field "A" gives "A". A round trip
             * such as setIntentLevel(getIntentLevel()) turns a stored null into "".
             */
            public String getIntentLevel() {
                return intentLevel==null ? "" : intentLevel;
            }

            /**
             * Stores null unchanged. The empty-string replacement happens only on the read side.
             */
            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getReviewPerson() {
                return reviewPerson;
            }

            public void setReviewPerson(String reviewPerson) {
                this.reviewPerson = reviewPerson;
            }

            public String getReviewDate() {
                return reviewDate;
            }

            public void setReviewDate(String reviewDate) {
                this.reviewDate = reviewDate;
            }

            public String getReviewStatus() {
                return reviewStatus;
            }

            public void setReviewStatus(String reviewStatus) {
                this.reviewStatus = reviewStatus;
            }

            public String getReviewOpinion() {
                return reviewOpinion;
            }

            public void setReviewOpinion(String reviewOpinion) {
                this.reviewOpinion = reviewOpinion;
            }
        }

        /**
         * One entry of the price list, carrying ids, price parts, payment terms, three numbered
         * URL slots and a remark. Only getIntentLevel replaces a missing value.
         */
        public static class CustomerPriceDTOListBean implements Serializable {
            private String intentLevel;
            /**
             * Held beside customerBusinessId as a separate field. Nothing in this class connects
             * the two.
             */
            private String potentialCustomersId;
            private String priceId;
            private String brandId;
            private String seriesId;
            private String modelId;
            private String packageId;
            private String colorId;
            private String consultant;
            /**
             * Every price field is a String, so adding them needs parsing first. For example,
             * salesGuidancePrice "100" plus otherPrice "20" joined with + gives "10020", not 120.
             * No total is computed or stored by this class.
             */
            private String salesGuidancePrice;
            private String nakedCarPrice;
            private String purchaseTax;
            private String insurancePremiumPrice;
            private String licensingFeePrice;
            private String fineDecorationPrice;
            private String otherPrice;
            private String purchaseMode;
            private String priceMode;
            /**
             * The payment-term fields are also text. The class does no arithmetic on them, so any
             * product of monthlySupply and monthlyNumber has to be worked out by the caller after
             * parsing.
             */
            private String downPayments;
            private String monthlySupply;
            private String monthlyNumber;
            /**
             * Exactly three fixed slots rather than a list. A fourth value would need a new field,
             * getter and setter, and any slot may be null on its own.
             */
            private String priceUrl1;
            private String priceUrl2;
            private String priceUrl3;
            private String remark;
            private String createdAt;
            private String customerBusinessId;

            /**
             * Same null-to-empty rule as the audit entry: a null field is read as "", any other
             * value is returned unchanged.
             */
            public String getIntentLevel() {
                return intentLevel==null ? "" : intentLevel;
            }

            /**
             * Accepts null. Only the getter above hides it.
             */
            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public void setPotentialCustomersId(String potentialCustomersId) {
                this.potentialCustomersId = potentialCustomersId;
            }

            public String getPriceId() {
                return priceId;
            }

            public void setPriceId(String priceId) {
                this.priceId = priceId;
            }

            public String getBrandId() {
                return brandId;
            }

            public void setBrandId(String brandId) {
                this.brandId = brandId;
            }

            public String getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(String seriesId) {
                this.seriesId = seriesId;
            }

            public String getModelId() {
                return modelId;
            }

            public void setModelId(String modelId) {
                this.modelId = modelId;
            }

            public String getPackageId() {
                return packageId;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            public String getColorId() {
                return colorId;
            }

            public void setColorId(String colorId) {
                this.colorId = colorId;
            }

            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
            }

            public String getSalesGuidancePrice() {
                return salesGuidancePrice;
            }

            public void setSalesGuidancePrice(String salesGuidancePrice) {
                this.salesGuidancePrice = salesGuidancePrice;
            }

            public String getNakedCarPrice() {
                return nakedCarPrice;
            }

            public void setNakedCarPrice(String nakedCarPrice) {
                this.nakedCarPrice = nakedCarPrice;
            }

            public String getPurchaseTax() {
                return purchaseTax;
            }

            public void setPurchaseTax(String purchaseTax) {
                this.purchaseTax = purchaseTax;
            }

            public String getInsurancePremiumPrice() {
                return insurancePremiumPrice;
            }

            public void setInsurancePremiumPrice(String insurancePremiumPrice) {
                this.insurancePremiumPrice = insurancePremiumPrice;
            }

            public String getLicensingFeePrice() {
                return licensingFeePrice;
            }

            public void setLicensingFeePrice(String licensingFeePrice) {
                this.licensingFeePrice = licensingFeePrice;
            }

            public String getFineDecorationPrice() {
                return fineDecorationPrice;
            }

            public void setFineDecorationPrice(String fineDecorationPrice) {
                this.fineDecorationPrice = fineDecorationPrice;
            }

            public String getOtherPrice() {
                return otherPrice;
            }

            public void setOtherPrice(String otherPrice) {
                this.otherPrice = otherPrice;
            }

            public String getPurchaseMode() {
                return purchaseMode;
            }

            public void setPurchaseMode(String purchaseMode) {
                this.purchaseMode = purchaseMode;
            }

            public String getPriceMode() {
                return priceMode;
            }

            public void setPriceMode(String priceMode) {
                this.priceMode = priceMode;
            }

            public String getDownPayments() {
                return downPayments;
            }

            public void setDownPayments(String downPayments) {
                this.downPayments = downPayments;
            }

            public String getMonthlySupply() {
                return monthlySupply;
            }

            public void setMonthlySupply(String monthlySupply) {
                this.monthlySupply = monthlySupply;
            }

            public String getMonthlyNumber() {
                return monthlyNumber;
            }

            public void setMonthlyNumber(String monthlyNumber) {
                this.monthlyNumber = monthlyNumber;
            }

            public String getPriceUrl1() {
                return priceUrl1;
            }

            public void setPriceUrl1(String priceUrl1) {
                this.priceUrl1 = priceUrl1;
            }

            public String getPriceUrl2() {
                return priceUrl2;
            }

            public void setPriceUrl2(String priceUrl2) {
                this.priceUrl2 = priceUrl2;
            }

            public String getPriceUrl3() {
                return priceUrl3;
            }

            public void setPriceUrl3(String priceUrl3) {
                this.priceUrl3 = priceUrl3;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public void setCustomerBusinessId(String customerBusinessId) {
                this.customerBusinessId = customerBusinessId;
            }
        }

        /**
         * One entry of the test-drive list. It has the most fields here, and getSeriesName is its
         * only getter that replaces null.
         */
        public static class TestdrivePlanDetailDTOListBean implements Serializable {
            /**
             * Text, not a boolean, so callers have to compare strings to decide anything from it.
             */
            private String canEditRmk;
            private String consultant;
            private String createdAt;
            /**
             * The time and distance fields are all Strings. driveRunKm is stored on its own and is
             * never computed from or checked against driveSKm and driveEKm. For example, start
             * "1200" and end "1250" would need parsing to give 50, and the stored driveRunKm may
             * hold a different value.
             */
            private String driveEAt;
            private String driveEKm;
            private String driveRunKm;
            private String driveSAt;
            private String driveSKm;
            private String driveStatus;
            private String driveType;
            private String itemId;
            /**
             * mobile and potentialCustomerPhone, like customerName and potentialCustomerName, are
             * separate fields. Setting one never updates the other.
             */
            private String mobile;
            private String testDriveId;
            private String customerName;
            private String gender;
            private String intentLevel;
            private String driverCard;
            private String wayId;
            private String wayName;
            private String wayPicture;
            private String modelId;
            private String vehicleMark;
            /**
             * allMilliage and maxMileage are stored as given. No comparison between them, or with
             * the per-drive distances, is made here.
             */
            private String allMilliage;
            private String maxMileage;
            private String cancelExplain;
            private String cancelCauseRemark;
            private String cancelDate;
            private String seriesName;
            /**
             * These document fields are opaque strings to this class. Nothing checks their content
             * or format.
             */
            private String identityCardFront;
            private String identityCardBack;
            private String drivingLicenceFront;
            private String drivingLicenceBack;
            private String drivingDisclaimer;
            private String carInfoName;
            private String employeeName;
            private String potentialCustomerName;
            private String potentialCustomerPhone;

            public String getCanEditRmk() {
                return canEditRmk;
            }

            public void setCanEditRmk(String canEditRmk) {
                this.canEditRmk = canEditRmk;
            }

            /**
             * A null seriesName is read as "", so string operations on the result do not throw.
             * Any other value is returned unchanged.
             */
            public String getSeriesName() {
                return seriesName==null ? "" : seriesName;
            }

            /**
             * Stores null unchanged, so a set-then-get round trip of null yields "".
             */
            public void setSeriesName(String seriesName) {
                this.seriesName = seriesName;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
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

            /**
             * Unlike the intentLevel getters of the audit, price and action entries, this one
             * returns the field as it is, so it can return null. Code moving between these classes
             * must not assume an empty string here.
             */
            public String getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
            }

            public String getDriveStatus() {
                return driveStatus;
            }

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

            public String getMaxMileage() {
                return maxMileage;
            }

            public void setMaxMileage(String maxMileage) {
                this.maxMileage = maxMileage;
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

            public String getCancelDate() {
                return cancelDate;
            }

            public void setCancelDate(String cancelDate) {
                this.cancelDate = cancelDate;
            }

            public String getEmployeeName() {
                return employeeName;
            }

            public void setEmployeeName(String employeeName) {
                this.employeeName = employeeName;
            }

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

            /**
             * createdAt exists separately in each nested class. Every instance owns its own value
             * and nothing is shared between them.
             */
            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

        }

        /**
         * One entry of the passenger-flow list. Every getter returns its field unchanged, so any
         * of them may return null.
         */
        public static class PassengerFlowInfoDTOListBean implements Serializable {

            private String arriveDate;
            private String arrivePeopleNum;
            private String communicateId;
            private String consultantNo;
            private String createdAt;
            private String customerName;
            private String dealerCode;
            private String dealerId;
            private String flowStatus;
            private String gender;
            /**
             * Kept beside taskId, potentialCustomerId and communicateId as independent text
             * values. The class does not enforce uniqueness or any link between them.
             */
            private String id;
            private String intentSeriesId;
            private String mobilePhone;
            private String potentialCustomerId;
            /**
             * Stored as text. No comparison or increment of it happens in this class.
             */
            private String recordVersion;
            private String reportDate;
            private String status;
            private String taskId;
            private String updatedAt;
            /**
             * leaveTime and arriveDate are unparsed strings. Any duration between them has to be
             * derived by the caller.
             */
            private String leaveTime;
            private String remark;
            private String intentBrandId;
            private String intentModelId;
            private String intentPackageId;
            private String intentColorId;
            private String passengerFlowType;
            private String headUrl;
            /**
             * Stored separately from the intent levels held by the other entry types, and not
             * derived from them.
             */
            private String passengerLevel;
            private String consultantName;
            private String cusSource;
            /**
             * Held as a single string beside the five separate intent id fields. This class
             * neither builds it from those ids nor keeps it in step with them.
             */
            private String brandSeriesModelPackageColor;
            /**
             * A count held as text. Parse it before comparing it with numbers: as strings, "10"
             * sorts before "9".
             */
            private String visitTimes;

            public String getVisitTimes() {
                return visitTimes;
            }

            public void setVisitTimes(String visitTimes) {
                this.visitTimes = visitTimes;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getPotentialCustomerId() {
                return potentialCustomerId;
            }

            public void setPotentialCustomerId(String potentialCustomerId) {
                this.potentialCustomerId = potentialCustomerId;
            }

            public String getCommunicateId() {
                return communicateId;
            }

            public void setCommunicateId(String communicateId) {
                this.communicateId = communicateId;
            }


            public String getDealerId() {
                return dealerId;
            }

            public void setDealerId(String dealerId) {
                this.dealerId = dealerId;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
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

            public String getConsultantNo() {
                return consultantNo;
            }

            public void setConsultantNo(String consultantNo) {
                this.consultantNo = consultantNo;
            }

            public String getArriveDate() {
                return arriveDate;
            }

            public void setArriveDate(String arriveDate) {
                this.arriveDate = arriveDate;
            }

            public String getArrivePeopleNum() {
                return arrivePeopleNum;
            }

            public void setArrivePeopleNum(String arrivePeopleNum) {
                this.arrivePeopleNum = arrivePeopleNum;
            }

            public String getLeaveTime() {
                return leaveTime;
            }

            public void setLeaveTime(String leaveTime) {
                this.leaveTime = leaveTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIntentBrandId() {
                return intentBrandId;
            }

            public void setIntentBrandId(String intentBrandId) {
                this.intentBrandId = intentBrandId;
            }

            public String getIntentSeriesId() {
                return intentSeriesId;
            }

            public void setIntentSeriesId(String intentSeriesId) {
                this.intentSeriesId = intentSeriesId;
            }

            public String getIntentPackageId() {
                return intentPackageId;
            }

            public void setIntentPackageId(String intentPackageId) {
                this.intentPackageId = intentPackageId;
            }

            public String getIntentModelId() {
                return intentModelId;
            }

            public void setIntentModelId(String intentModelId) {
                this.intentModelId = intentModelId;
            }

            public String getIntentColorId() {
                return intentColorId;
            }

            public void setIntentColorId(String intentColorId) {
                this.intentColorId = intentColorId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getPassengerFlowType() {
                return passengerFlowType;
            }

            public void setPassengerFlowType(String passengerFlowType) {
                this.passengerFlowType = passengerFlowType;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getPassengerLevel() {
                return passengerLevel;
            }

            public void setPassengerLevel(String passengerLevel) {
                this.passengerLevel = passengerLevel;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getReportDate() {
                return reportDate;
            }

            public void setReportDate(String reportDate) {
                this.reportDate = reportDate;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public void setConsultantName(String consultantName) {
                this.consultantName = consultantName;
            }

            public String getCusSource() {
                return cusSource;
            }

            public void setCusSource(String cusSource) {
                this.cusSource = cusSource;
            }

            /**
             * Plain accessor pair. No version check or change happens on set.
             */
            public String getRecordVersion() {
                return recordVersion;
            }

            public void setRecordVersion(String recordVersion) {
                this.recordVersion = recordVersion;
            }

            public String getBrandSeriesModelPackageColor() {
                return brandSeriesModelPackageColor;
            }

            public void setBrandSeriesModelPackageColor(String brandSeriesModelPackageColor) {
                this.brandSeriesModelPackageColor = brandSeriesModelPackageColor;
            }

            public String getFlowStatus() {
                return flowStatus;
            }

            public void setFlowStatus(String flowStatus) {
                this.flowStatus = flowStatus;
            }
        }

        /**
         * One entry of the actioned list. Five of its getters replace null with "" and the rest
         * return the field as it is, so whether a result can be null depends on which getter is
         * called.
         */
        public static class ActionedDTOListBean implements Serializable {

            private String appointmentType;
            private String markup;
            private String followPicture;
            private String actionModeName;
            private String actionId;
            private String actionStatus;
            private String consultant;
            private String createdAt;
            private String dealerCode;
            /**
             * Three level-like fields, intentLevel, factIntentLevel and originalLevel, are stored
             * independently. Only intentLevel is read with a null-to-empty replacement.
             */
            private String intentLevel;
            private String isTestDrive;
            private String customerBusinessId;
            /**
             * The plan fields and the matching fact fields are set separately. Nothing copies one
             * to the other or checks that they agree.
             */
            private String planActionDate;
            private String planActionMode;
            private String planActivityId;
            private String factActionDate;
            private String factActionMode;
            private String factActivityId;
            private String factIntentLevel;
            private String scene;
            private String promContent;
            private String taskName;
            private String bookingDate;
            private String bookingIsArrive;
            private String originalLevel;
            private String actionedRemark;
            private String reviewTime;
            private String reviewPerson;
            private String reviewResult;
            private String oldActionId;
            private String organizationId;
            private String reviewType;
            private String intentBrandId;
            private String intentSeriesId;
            private String intentModelId;
            private String businessLoseId;
            private String followPhase;
            private String intentPackageId;
            private String intentColorId;
            private String temperature;

            /**
             * Each of the first five getters in this class uses the same rule: a null field is
             * read as "", otherwise the stored value is returned. Trace: never-set field gives "",
             * set to "X" gives "X".
             */
            public String getAppointmentType() {
                return appointmentType!=null?appointmentType:"";
            }

            /**
             * Accepts and keeps null. The replacement happens only in the getter, so a serialized
             * object still carries null in the field.
             */
            public void setAppointmentType(String appointmentType) {
                this.appointmentType = appointmentType;
            }

            /**
             * Null is read as "". Callers can test isEmpty() without a null check, but cannot tell
             * a stored "" from a never-set value.
             */
            public String getMarkup() {
                return markup!=null?markup:"";
            }

            public void setMarkup(String markup) {
                this.markup = markup;
            }

            /**
             * Same null-to-empty read as the other replaced getters in this class.
             */
            public String getFollowPicture() {
                return followPicture!=null?followPicture:"";
            }

            public void setFollowPicture(String followPicture) {
                this.followPicture = followPicture;
            }

            /**
             * Null is read as "". Any other string is returned unchanged.
             */
            public String getActionModeName() {
                return actionModeName!=null?actionModeName:"";
            }

            public void setActionModeName(String actionModeName) {
                this.actionModeName = actionModeName;
            }

            /**
             * Replaces null with "", matching the audit and price entries and differing from the
             * test-drive entry.
             */
            public String getIntentLevel() {
                return intentLevel!=null?intentLevel:"";
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public String getActionId() {
                return actionId;
            }

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public void setCustomerBusinessId(String customerBusinessId) {
                this.customerBusinessId = customerBusinessId;
            }

            public String getPlanActionDate() {
                return planActionDate;
            }

            public void setPlanActionDate(String planActionDate) {
                this.planActionDate = planActionDate;
            }

            public String getPlanActionMode() {
                return planActionMode;
            }

            public void setPlanActionMode(String planActionMode) {
                this.planActionMode = planActionMode;
            }

            public String getPlanActivityId() {
                return planActivityId;
            }

            public void setPlanActivityId(String planActivityId) {
                this.planActivityId = planActivityId;
            }

            public String getFactActionDate() {
                return factActionDate;
            }

            public void setFactActionDate(String factActionDate) {
                this.factActionDate = factActionDate;
            }

            public String getFactActionMode() {
                return factActionMode;
            }

            public void setFactActionMode(String factActionMode) {
                this.factActionMode = factActionMode;
            }

            public String getFactActivityId() {
                return factActivityId;
            }

            public void setFactActivityId(String factActivityId) {
                this.factActivityId = factActivityId;
            }

            /**
             * Returns null when unset, unlike getIntentLevel above. Code comparing the two levels
             * must null-check this one.
             */
            public String getFactIntentLevel() {
                return factIntentLevel;
            }

            public void setFactIntentLevel(String factIntentLevel) {
                this.factIntentLevel = factIntentLevel;
            }

            public String getScene() {
                return scene;
            }

            public void setScene(String scene) {
                this.scene = scene;
            }

            public String getPromContent() {
                return promContent;
            }

            public void setPromContent(String promContent) {
                this.promContent = promContent;
            }

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getBookingDate() {
                return bookingDate;
            }

            public void setBookingDate(String bookingDate) {
                this.bookingDate = bookingDate;
            }

            /**
             * Text, not a boolean. Decisions based on it need string comparison.
             */
            public String getBookingIsArrive() {
                return bookingIsArrive;
            }

            public void setBookingIsArrive(String bookingIsArrive) {
                this.bookingIsArrive = bookingIsArrive;
            }

            public String getActionStatus() {
                return actionStatus;
            }

            public void setActionStatus(String actionStatus) {
                this.actionStatus = actionStatus;
            }

            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
            }

            public String getOriginalLevel() {
                return originalLevel;
            }

            public void setOriginalLevel(String originalLevel) {
                this.originalLevel = originalLevel;
            }

            public String getActionedRemark() {
                return actionedRemark;
            }

            public void setActionedRemark(String actionedRemark) {
                this.actionedRemark = actionedRemark;
            }

            public String getReviewTime() {
                return reviewTime;
            }

            public void setReviewTime(String reviewTime) {
                this.reviewTime = reviewTime;
            }

            public String getReviewPerson() {
                return reviewPerson;
            }

            public void setReviewPerson(String reviewPerson) {
                this.reviewPerson = reviewPerson;
            }

            public String getReviewResult() {
                return reviewResult;
            }

            public void setReviewResult(String reviewResult) {
                this.reviewResult = reviewResult;
            }

            /**
             * Text despite the is-prefix, so bean tools treat it as a String property named
             * isTestDrive, not as a boolean test-drive flag.
             */
            public String getIsTestDrive() {
                return isTestDrive;
            }

            public void setIsTestDrive(String isTestDrive) {
                this.isTestDrive = isTestDrive;
            }

            /**
             * Held separately from actionId. This class does not check that it points to any
             * existing entry.
             */
            public String getOldActionId() {
                return oldActionId;
            }

            public void setOldActionId(String oldActionId) {
                this.oldActionId = oldActionId;
            }

            public String getOrganizationId() {
                return organizationId;
            }

            public void setOrganizationId(String organizationId) {
                this.organizationId = organizationId;
            }

            public String getReviewType() {
                return reviewType;
            }

            public void setReviewType(String reviewType) {
                this.reviewType = reviewType;
            }

            public String getIntentBrandId() {
                return intentBrandId;
            }

            public void setIntentBrandId(String intentBrandId) {
                this.intentBrandId = intentBrandId;
            }

            public String getIntentSeriesId() {
                return intentSeriesId;
            }

            public void setIntentSeriesId(String intentSeriesId) {
                this.intentSeriesId = intentSeriesId;
            }

            public String getIntentModelId() {
                return intentModelId;
            }

            public void setIntentModelId(String intentModelId) {
                this.intentModelId = intentModelId;
            }

            public String getBusinessLoseId() {
                return businessLoseId;
            }

            public void setBusinessLoseId(String businessLoseId) {
                this.businessLoseId = businessLoseId;
            }

            public String getFollowPhase() {
                return followPhase;
            }

            public void setFollowPhase(String followPhase) {
                this.followPhase = followPhase;
            }

            public String getIntentPackageId() {
                return intentPackageId;
            }

            public void setIntentPackageId(String intentPackageId) {
                this.intentPackageId = intentPackageId;
            }

            public String getIntentColorId() {
                return intentColorId;
            }

            public void setIntentColorId(String intentColorId) {
                this.intentColorId = intentColorId;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            /**
             * Stored as text with no parsing or range check.
             */
            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }
        }
    }
}
