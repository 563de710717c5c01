/*
 * Holds one appointment's details as plain fields with a getter and setter for each, plus a nested
 * type for the entries of intentDTOList. No method computes anything. The only logic is in most
 * String getters, which turn a null field into an empty string so callers can use the result
 * without a null check. Booleans and longs fall back to false and 0 when never set. Both types
 * implement Serializable, so an instance can be written by Java serialization as long as every
 * value it holds can be serialized too.
 */
package com.galnovex.dms.cyx.lhy.need.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one applies. A new instance starts with
 * every String and the list null, every boolean false and both longs at 0.
 */
public class AppointDetailsBean implements Serializable {
    private String clueSourcesName;
    private String clueSources;
    private String customerBusinessId;
    private String clueStatus;
    /**
     * Returned unchanged by getCreatedAt with no formatting or conversion, and 0 when never set.
     */
    private long createdAt;
    private String customerType;
    private String potentialCustomerNo;
    private String customerName;
    private String consultantName;
    private String gender;
    /**
     * A String, not a boolean. Its getter returns null rather than "" when unset, unlike most
     * String fields here.
     */
    private String isArrived;
    private String contactName;
    private String intentModelId;
    private String intentPackageId;
    private String interiorId;
    private String failModelDesc;
    /**
     * These five flags are primitive booleans, so an unset flag reads as false and cannot be told
     * apart from an explicit false.
     */
    private boolean shop;
    private boolean testDrive;
    private boolean subscription;
    private boolean delivery;
    private boolean defeated;
    private String potentialCustomersId;
    private String consultant;
    private String actionStatus;
    private String actionedId;
    private String intentBrandId;
    private String intentSeriesId;
    private String intentCar;
    private String itemId;
    private String intentColorId;
    private String intentLevel;
    private String appointmentType;
    private long invitationsDate;
    /**
     * getIntentDTOList hands back this exact reference or null. Callers must check for null before
     * iterating, and edits to the returned list change this bean's list.
     */
    private List<IntentDTOListBean> intentDTOList;
    /**
     * A separate field from contactName above. Each has its own getter and setter, and neither
     * reads or updates the other.
     */
    private String contactNmae;
    /**
     * These Strings are distinct from the boolean subscription and delivery flags. Setting one
     * never changes the other, so the two can disagree.
     */
    private String subscriptioni;
    private String deliveryi;
    private String testDriveTime;
    private String testIntentBrandId;
    private String testIntentSeriesId;
    private String testIntentModelId;
    private String testIntentPackageId;
    private String testCarDesc;

    /**
     * Returns the field as stored, so null passes through. The same holds for getClueSources,
     * getIntentLevel and getIsArrived.
     */
    public String getClueSourcesName() {
        return clueSourcesName;
    }

    public void setClueSourcesName(String clueSourcesName) {
        this.clueSourcesName = clueSourcesName;
    }

    public String getClueSources() {
        return clueSources;
    }

    public void setClueSources(String clueSources) {
        this.clueSources = clueSources;
    }

    /**
     * No copy is made in either direction. The bean and the caller share one list object.
     */
    public List<IntentDTOListBean> getIntentDTOList() {
        return intentDTOList;
    }

    public void setIntentDTOList(List<IntentDTOListBean> intentDTOList) {
        this.intentDTOList = intentDTOList;
    }

    public String getClueStatus() {
        // Null becomes "". For example, after setClueStatus(null) this returns "", so equals or
        // isEmpty can be called on the result directly.
        return clueStatus == null ? "" : clueStatus;
    }

    public void setClueStatus(String clueStatus) {
        this.clueStatus = clueStatus;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId == null ? "" : customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    /**
     * No null guard, so a caller comparing this value must handle null itself.
     */
    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getActionStatus() {
        return actionStatus == null ? "" : actionStatus;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getCustomerType() {
        return customerType == null ? "" : customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Reads only contactNmae. If just contactName was set, this still returns "".
     */
    public String getContactNmae() {
        return contactNmae == null ? "" : contactNmae;
    }

    public void setContactNmae(String contactNmae) {
        this.contactNmae = contactNmae;
    }

    public String getPotentialCustomerNo() {
        return potentialCustomerNo == null ? "" : potentialCustomerNo;
    }

    public void setPotentialCustomerNo(String potentialCustomerNo) {
        this.potentialCustomerNo = potentialCustomerNo;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getConsultantName() {
        return consultantName == null ? "" : consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    /**
     * Returns null when unset, so a check such as "1".equals(getIsArrived()) is the null-tolerant
     * way to test it.
     */
    public String getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(String isArrived) {
        this.isArrived = isArrived;
    }

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getIntentModelId() {
        return intentModelId == null ? "" : intentModelId;
    }

    public void setIntentModelId(String intentModelId) {
        this.intentModelId = intentModelId;
    }

    public String getIntentPackageId() {
        return intentPackageId == null ? "" : intentPackageId;
    }

    public void setIntentPackageId(String intentPackageId) {
        this.intentPackageId = intentPackageId;
    }

    public String getInteriorId() {
        return interiorId == null ? "" : interiorId;
    }

    public void setInteriorId(String interiorId) {
        this.interiorId = interiorId;
    }

    public String getIntentColorId() {
        return intentColorId == null ? "" : intentColorId;
    }

    public void setIntentColorId(String intentColorId) {
        this.intentColorId = intentColorId;
    }

    public String getIntentCar() {
        return intentCar == null ? "" : intentCar;
    }

    public void setIntentCar(String intentCar) {
        this.intentCar = intentCar;
    }

    public String getFailModelDesc() {
        return failModelDesc == null ? "" : failModelDesc;
    }

    public void setFailModelDesc(String failModelDesc) {
        this.failModelDesc = failModelDesc;
    }

    /**
     * Boolean getters use the is prefix, which bean-style readers map to the property names shop,
     * testDrive, subscription, delivery and defeated.
     */
    public boolean isShop() {
        return shop;
    }

    public void setShop(boolean shop) {
        this.shop = shop;
    }

    public boolean isTestDrive() {
        return testDrive;
    }

    public void setTestDrive(boolean testDrive) {
        this.testDrive = testDrive;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public boolean isDefeated() {
        return defeated;
    }

    public void setDefeated(boolean defeated) {
        this.defeated = defeated;
    }

    public String getAppointmentType() {
        return appointmentType == null ? "" : appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getActionedId() {
        return actionedId == null ? "" : actionedId;
    }

    public void setActionedId(String actionedId) {
        this.actionedId = actionedId;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId == null ? "" : potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    public String getConsultant() {
        return consultant == null ? "" : consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getIntentBrandId() {
        return intentBrandId == null ? "" : intentBrandId;
    }

    public void setIntentBrandId(String intentBrandId) {
        this.intentBrandId = intentBrandId;
    }

    public String getIntentSeriesId() {
        return intentSeriesId == null ? "" : intentSeriesId;
    }

    public void setIntentSeriesId(String intentSeriesId) {
        this.intentSeriesId = intentSeriesId;
    }

    /**
     * Raw long with no unit stated in this code. A value of 0 means it was never set.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Same as createdAt: a plain long with 0 as the unset value and no conversion on read.
     */
    public long getInvitationsDate() {
        return invitationsDate;
    }

    public void setInvitationsDate(long invitationsDate) {
        this.invitationsDate = invitationsDate;
    }

    /**
     * Null becomes "". This value is independent of isSubscription.
     */
    public String getSubscriptioni() {
        return subscriptioni == null ? "" : subscriptioni;
    }

    public void setSubscriptioni(String subscriptioni) {
        this.subscriptioni = subscriptioni;
    }

    public String getDeliveryi() {
        return deliveryi == null ? "" : deliveryi;
    }

    public void setDeliveryi(String deliveryi) {
        this.deliveryi = deliveryi;
    }

    /**
     * A String, not a long like createdAt, so it is returned exactly as it was set, or as "" if it
     * was null.
     */
    public String getTestDriveTime() {
        return testDriveTime == null ? "" : testDriveTime;
    }

    public void setTestDriveTime(String testDriveTime) {
        this.testDriveTime = testDriveTime;
    }

    /**
     * The four testIntent ids are kept apart from the intentBrandId group above. Setting one group
     * leaves the other unchanged.
     */
    public String getTestIntentBrandId() {
        return testIntentBrandId == null ? "" : testIntentBrandId;
    }

    public void setTestIntentBrandId(String testIntentBrandId) {
        this.testIntentBrandId = testIntentBrandId;
    }

    public String getTestIntentSeriesId() {
        return testIntentSeriesId == null ? "" : testIntentSeriesId;
    }

    public void setTestIntentSeriesId(String testIntentSeriesId) {
        this.testIntentSeriesId = testIntentSeriesId;
    }

    public String getTestIntentModelId() {
        return testIntentModelId == null ? "" : testIntentModelId;
    }

    public void setTestIntentModelId(String testIntentModelId) {
        this.testIntentModelId = testIntentModelId;
    }

    public String getTestIntentPackageId() {
        return testIntentPackageId == null ? "" : testIntentPackageId;
    }

    public void setTestIntentPackageId(String testIntentPackageId) {
        this.testIntentPackageId = testIntentPackageId;
    }

    public String getTestCarDesc() {
        return testCarDesc == null ? "" : testCarDesc;
    }

    public void setTestCarDesc(String testCarDesc) {
        this.testCarDesc = testCarDesc;
    }

    /**
     * Static nested type for one entry of intentDTOList. Being static, it holds no reference to an
     * outer AppointDetailsBean, so an entry can exist and be serialized on its own.
     */
    public static class IntentDTOListBean implements Serializable{
        /**
         * Id and name fields for brand, series, model, package and colour sit side by side. The
         * setters do not keep them in step, so an id and its name may disagree if only one is set.
         */
        private String intentCar;
        private String intentBrandId;
        private String intentSeriesId;
        private String intentModelId;
        private String intentPackageId;
        private String intentColorId;
        private String carName;
        private String intentBrandName;
        private String intentSeriesName;
        private String intentModelName;
        private String intentPackageName;
        private String intentColorName;
        /**
         * A String, not a boolean, and the code defines no set of allowed values for it.
         */
        private String isMainIntent;
        private String fullName;
        private String remark;

        /**
         * Unlike most getters in the outer bean, every getter in this type returns the field as
         * stored, so null reaches callers unchanged.
         */
        public String getIntentCar() {
            return intentCar;
        }

        public void setIntentCar(String intentCar) {
            this.intentCar = intentCar;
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

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getIntentBrandName() {
            return intentBrandName;
        }

        public void setIntentBrandName(String intentBrandName) {
            this.intentBrandName = intentBrandName;
        }

        public String getIntentSeriesName() {
            return intentSeriesName;
        }

        public void setIntentSeriesName(String intentSeriesName) {
            this.intentSeriesName = intentSeriesName;
        }

        public String getIntentModelName() {
            return intentModelName;
        }

        public void setIntentModelName(String intentModelName) {
            this.intentModelName = intentModelName;
        }

        public String getIntentPackageName() {
            return intentPackageName;
        }

        public void setIntentPackageName(String intentPackageName) {
            this.intentPackageName = intentPackageName;
        }

        public String getIntentColorName() {
            return intentColorName;
        }

        public void setIntentColorName(String intentColorName) {
            this.intentColorName = intentColorName;
        }

        public String getIsMainIntent() {
            return isMainIntent;
        }

        public void setIsMainIntent(String isMainIntent) {
            this.isMainIntent = isMainIntent;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * Returns null when unset. Callers displaying it must supply their own fallback.
         */
        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

}
