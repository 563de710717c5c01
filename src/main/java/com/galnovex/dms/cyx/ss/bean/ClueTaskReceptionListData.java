/*
 * Holds a list-query result in three levels: an outer envelope with result code, error message,
 * elapsed time and success flag, a DataBean payload, and three record types held in that payload's
 * lists. Every type here is a mutable holder with private fields and public get/set pairs and no
 * logic beyond assignment, except that many String getters in ReceptionDTOBean and
 * ClueReceptionDTOBean turn a null field into an empty string. Setters store whatever they
 * receive, so nulls stay in the fields and only those getters hide them. No constructor,
 * validation or call order is required.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Top-level envelope; callers reach records through getData() and then one of its three lists, and
 * either step can yield null.
 */
public class ClueTaskReceptionListData {

    /**
     * Stays null until setData is called, so getData().getClueListVO() throws NullPointerException
     * on an envelope whose payload was never set.
     */
    private DataBean data;
    private String errMsg;
    /**
     * A primitive, so it reads 0 when never set and cannot express an absent code; an unset
     * envelope and one set to 0 look the same.
     */
    private int resultCode;
    /**
     * Stored as an int, so the largest value it can hold is Integer.MAX_VALUE, 2147483647 ms,
     * which is about 24.8 days.
     */
    private int elapsedMilliseconds;
    /**
     * Defaults to false; nothing here keeps it consistent with resultCode or errMsg, so each is
     * read and set on its own.
     */
    private boolean success;

    /**
     * Returns 0 when setResultCode was never called.
     */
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

    /**
     * Returns the held DataBean itself, not a copy, so changes made through it are seen by every
     * later caller of getData.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Boolean getter in the is-prefix form, pairing with setSuccess; returns false when never set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without an envelope instance; it only groups the three
     * record lists and none of its methods relate one list to another.
     */
    public static class DataBean {
        /**
         * Null until set; an empty list and a never-set list are different states, since no getter
         * here replaces null with an empty list.
         */
        private List<ClueListVOBean> clueListVO;
        /**
         * Held apart from clueListVO; no code in this class matches entries between the two lists,
         * for example by clueRecordId or customerBusinessId.
         */
        private List<ClueReceptionDTOBean> clueReceptionDTO;
        /**
         * Stored by reference like the other two lists, so changes made by anyone still holding
         * the list passed to setReceptionDTO show up here.
         */
        private List<ReceptionDTOBean> receptionDTO;

        /**
         * Returns the stored list reference; adding to or removing from it changes what this
         * DataBean holds.
         */
        public List<ClueListVOBean> getClueListVO() {
            return clueListVO;
        }

        public void setClueListVO(List<ClueListVOBean> clueListVO) {
            this.clueListVO = clueListVO;
        }

        public List<ClueReceptionDTOBean> getClueReceptionDTO() {
            return clueReceptionDTO;
        }

        public void setClueReceptionDTO(List<ClueReceptionDTOBean> clueReceptionDTO) {
            this.clueReceptionDTO = clueReceptionDTO;
        }

        public List<ReceptionDTOBean> getReceptionDTO() {
            return receptionDTO;
        }

        public void setReceptionDTO(List<ReceptionDTOBean> receptionDTO) {
            this.receptionDTO = receptionDTO;
        }

        /**
         * Record whose getters, unlike those of the other two record types, never replace null:
         * each String or Object getter returns null when its field was never set.
         */
        public static class ClueListVOBean {

            private String createdAt;
            private String clueType;
            private String clueRecordId;
            private String customerBusinessId;
            private String customerName;
            /**
             * The Object-typed fields carry no declared type, so whatever object was set comes
             * back as-is and a caller must check or cast it; for example (String) getRemark()
             * throws ClassCastException if an Integer was stored.
             */
            private Object telemarketingName;
            private Object telemarketingNo;
            private String mobilePhone;
            /**
             * Primitive int that reads 0 when never set; both other record types also keep gender
             * as int.
             */
            private int gender;
            private Object inteCarSeries;
            private Object inteCarType;
            private Object inteYearStyle;
            private Object inteColour;
            private Object bookingDate;
            private Object buyType;
            private Object boughtCars;
            private Object boughtCarsAge;
            private Object paymentMethod;
            private Object competitor;
            private Object remark;
            private String inteCarTypeName;
            /**
             * Kept as int here but as String in ClueReceptionDTOBean, so moving a temperature
             * between the two types needs a conversion, e.g. Integer.parseInt("3") gives 3.
             */
            private int temperature;
            private String createDate;
            private String clueStatus;
            private Object actionStatus;
            private Object clueName;
            private String intentLevel;
            private String intentCarName;

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getClueType() {
                return clueType;
            }

            public void setClueType(String clueType) {
                this.clueType = clueType;
            }

            public String getClueRecordId() {
                return clueRecordId;
            }

            public void setClueRecordId(String clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public void setCustomerBusinessId(String customerBusinessId) {
                this.customerBusinessId = customerBusinessId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Returns the stored object unchanged, null included; every Object getter in this
             * class behaves the same way.
             */
            public Object getTelemarketingName() {
                return telemarketingName;
            }

            public void setTelemarketingName(Object telemarketingName) {
                this.telemarketingName = telemarketingName;
            }

            public Object getTelemarketingNo() {
                return telemarketingNo;
            }

            public void setTelemarketingNo(Object telemarketingNo) {
                this.telemarketingNo = telemarketingNo;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public Object getInteCarSeries() {
                return inteCarSeries;
            }

            public void setInteCarSeries(Object inteCarSeries) {
                this.inteCarSeries = inteCarSeries;
            }

            public Object getInteCarType() {
                return inteCarType;
            }

            public void setInteCarType(Object inteCarType) {
                this.inteCarType = inteCarType;
            }

            public Object getInteYearStyle() {
                return inteYearStyle;
            }

            public void setInteYearStyle(Object inteYearStyle) {
                this.inteYearStyle = inteYearStyle;
            }

            public Object getInteColour() {
                return inteColour;
            }

            public void setInteColour(Object inteColour) {
                this.inteColour = inteColour;
            }

            public String getInteCarTypeName() {
                return inteCarTypeName;
            }

            public void setInteCarTypeName(String inteCarTypeName) {
                this.inteCarTypeName = inteCarTypeName;
            }

            /**
             * Returns 0 when never set, which cannot be told apart from a stored 0.
             */
            public int getTemperature() {
                return temperature;
            }

            public void setTemperature(int temperature) {
                this.temperature = temperature;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getClueStatus() {
                return clueStatus;
            }

            public void setClueStatus(String clueStatus) {
                this.clueStatus = clueStatus;
            }

            public Object getActionStatus() {
                return actionStatus;
            }

            public void setActionStatus(Object actionStatus) {
                this.actionStatus = actionStatus;
            }

            /**
             * Object-typed like telemarketingName, so its runtime type depends entirely on what
             * the setter was given.
             */
            public Object getClueName() {
                return clueName;
            }

            public void setClueName(Object clueName) {
                this.clueName = clueName;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            /**
             * Reads 0 when never set; no code here limits gender to any range of values.
             */
            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public Object getBookingDate() {
                return bookingDate;
            }

            public void setBookingDate(Object bookingDate) {
                this.bookingDate = bookingDate;
            }

            public Object getBuyType() {
                return buyType;
            }

            public void setBuyType(Object buyType) {
                this.buyType = buyType;
            }

            public Object getBoughtCars() {
                return boughtCars;
            }

            public void setBoughtCars(Object boughtCars) {
                this.boughtCars = boughtCars;
            }

            public Object getBoughtCarsAge() {
                return boughtCarsAge;
            }

            public void setBoughtCarsAge(Object boughtCarsAge) {
                this.boughtCarsAge = boughtCarsAge;
            }

            public Object getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(Object paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public Object getCompetitor() {
                return competitor;
            }

            public void setCompetitor(Object competitor) {
                this.competitor = competitor;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getIntentCarName() {
                return intentCarName;
            }

            public void setIntentCarName(String intentCarName) {
                this.intentCarName = intentCarName;
            }
        }

        /**
         * Record type in which only four getters, getId, getAppointmentStatus, getIsArrived and
         * getAppointmentType, turn null into ""; every other String getter returns null when
         * unset.
         */
        public static class ReceptionDTOBean {

            private String id;
            private String activeshop;
            private String date;
            /**
             * The four int fields reservationtype, status, type and gender read 0 when unset, so 0
             * also stands for a missing value.
             */
            private int reservationtype;
            private int status;
            private int type;
            private int gender;
            private String dealerCode;
            /**
             * One String; nothing in this class splits it into the separate brandid, seriesid,
             * modelid, packageid and colorid fields or keeps them in step.
             */
            private String brandSeriesModelPackageColor;
            private String orgId;
            private String appointmentStatus;
            /**
             * Held as a String rather than a boolean; getIsArrived hands back the stored text, or
             * "" for null, and leaves any comparison to the caller.
             */
            private String isArrived;
            private String consultant;
            private String brandid;
            private String customerBusinessId;
            private String appointmentType;
            private String level;
            private String packageid;
            private String modelid;
            private String seriesid;
            private String colorid;
            private String clueType;
            private String customerName;
            private String adviserName;
            private String mobilePhone;
            private String name;

            /**
             * Returns "" when id is null, so getId().isEmpty() is true both for an unset id and
             * for an id set to ""; callers cannot tell the two apart.
             */
            public String getId() {
                return id==null?"":id;
            }

            /**
             * Stores null as given; the substitution happens only on read, so the field itself
             * still holds null afterwards.
             */
            public void setId(String id) {
                this.id = id;
            }

            /**
             * Unlike getId, returns null when unset, so calling a String method on the result
             * needs a null check first.
             */
            public String getActiveshop() {
                return activeshop;
            }

            public void setActiveshop(String activeshop) {
                this.activeshop = activeshop;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * Returns 0 when never set, the same as a stored 0.
             */
            public int getReservationtype() {
                return reservationtype;
            }

            public void setReservationtype(int reservationtype) {
                this.reservationtype = reservationtype;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public String getBrandSeriesModelPackageColor() {
                return brandSeriesModelPackageColor;
            }

            public void setBrandSeriesModelPackageColor(String brandSeriesModelPackageColor) {
                this.brandSeriesModelPackageColor = brandSeriesModelPackageColor;
            }

            public String getOrgId() {
                return orgId;
            }

            public void setOrgId(String orgId) {
                this.orgId = orgId;
            }

            /**
             * Null becomes ""; after setAppointmentStatus(null),
             * getAppointmentStatus().equals("1") evaluates to false instead of throwing.
             */
            public String getAppointmentStatus() {
                return appointmentStatus==null?"":appointmentStatus;
            }

            public void setAppointmentStatus(String appointmentStatus) {
                this.appointmentStatus = appointmentStatus;
            }

            /**
             * Same null-to-"" rule as getId.
             */
            public String getIsArrived() {
                return isArrived==null?"":isArrived;
            }

            public void setIsArrived(String isArrived) {
                this.isArrived = isArrived;
            }

            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
            }

            public String getBrandid() {
                return brandid;
            }

            public void setBrandid(String brandid) {
                this.brandid = brandid;
            }

            /**
             * Returns null when unset, while the same-named getter in ClueReceptionDTOBean returns
             * ""; code matching records across the two types by this id must allow for both.
             */
            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public void setCustomerBusinessId(String customerBusinessId) {
                this.customerBusinessId = customerBusinessId;
            }

            /**
             * Null-to-"" like getAppointmentStatus; any other value is returned unchanged.
             */
            public String getAppointmentType() {
                return appointmentType==null?"":appointmentType;
            }

            public void setAppointmentType(String appointmentType) {
                this.appointmentType = appointmentType;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getPackageid() {
                return packageid;
            }

            public void setPackageid(String packageid) {
                this.packageid = packageid;
            }

            public String getModelid() {
                return modelid;
            }

            public void setModelid(String modelid) {
                this.modelid = modelid;
            }

            public String getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(String seriesid) {
                this.seriesid = seriesid;
            }

            public String getColorid() {
                return colorid;
            }

            public void setColorid(String colorid) {
                this.colorid = colorid;
            }

            public String getClueType() {
                return clueType;
            }

            public void setClueType(String clueType) {
                this.clueType = clueType;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getAdviserName() {
                return adviserName;
            }

            public void setAdviserName(String adviserName) {
                this.adviserName = adviserName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            /**
             * Returns the raw field; name and customerName are separate fields and neither getter
             * falls back to the other.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Record type in which every String getter except getTemperature returns "" for a null
         * field, so temperature is the only value these getters can return as null.
         */
        public static class ClueReceptionDTOBean {

            private String clueRecordId;
            private String actionId;
            private String potentialCustomersId;
            private String customerBusinessId;
            private String customerName;
            private String mobilePhone;
            /**
             * The inte* fields are Strings here but Objects in ClueListVOBean, so copying them
             * from that type into this one needs a cast or a conversion.
             */
            private String inteCarSeries;
            private String inteCarType;
            private String inteYearStyle;
            private String inteColour;
            private String inteCarName;
            private String intentLevel;
            private String planActionDate;
            /**
             * isReach, isOverdue, isBasal, purchased, introduction and renewal are held as text,
             * not booleans; their getters return the stored text or "".
             */
            private String isReach;
            private String isOverdue;
            private String actionType;
            private String clueType;
            private String temperature;
            private String level;
            /**
             * The only primitive field here; reads 0 when never set.
             */
            private int gender;
            private String isBasal;
            private String purchased;
            private String introduction;
            private String renewal;

            /**
             * With clueRecordId never set, getClueRecordId() returns "" and
             * getClueRecordId().length() is 0 rather than a NullPointerException.
             */
            public String getClueRecordId() {
                return clueRecordId==null?"":clueRecordId;
            }

            /**
             * Writes the argument unchanged; the null check lives only in the getter.
             */
            public void setClueRecordId(String clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

            public String getActionId() {
                return actionId==null?"":actionId;
            }

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId==null?"":potentialCustomersId;
            }

            public void setPotentialCustomersId(String potentialCustomersId) {
                this.potentialCustomersId = potentialCustomersId;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId==null?"":customerBusinessId;
            }

            public void setCustomerBusinessId(String customerBusinessId) {
                this.customerBusinessId = customerBusinessId;
            }

            public String getCustomerName() {
                return customerName==null?"":customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getMobilePhone() {
                return mobilePhone==null?"":mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            /**
             * Returns 0 when never set; no null-to-default rule is needed for the primitive.
             */
            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getInteCarSeries() {
                return inteCarSeries==null?"":inteCarSeries;
            }

            public void setInteCarSeries(String inteCarSeries) {
                this.inteCarSeries = inteCarSeries;
            }

            public String getInteCarType() {
                return inteCarType==null?"":inteCarType;
            }

            public void setInteCarType(String inteCarType) {
                this.inteCarType = inteCarType;
            }

            public String getInteYearStyle() {
                return inteYearStyle==null?"":inteYearStyle;
            }

            public void setInteYearStyle(String inteYearStyle) {
                this.inteYearStyle = inteYearStyle;
            }

            public String getInteColour() {
                return inteColour==null?"":inteColour;
            }

            public void setInteColour(String inteColour) {
                this.inteColour = inteColour;
            }

            public String getInteCarName() {
                return inteCarName==null?"":inteCarName;
            }

            public void setInteCarName(String inteCarName) {
                this.inteCarName = inteCarName;
            }

            /**
             * The one getter in this class with no null check: it returns null when unset, so
             * Integer.parseInt(getTemperature()) throws NumberFormatException in that case.
             */
            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getIntentLevel() {
                return intentLevel==null?"":intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            /**
             * Returns the stored text or ""; nothing here parses it as a date, so its format is
             * whatever the setter received.
             */
            public String getPlanActionDate() {
                return planActionDate==null?"":planActionDate;
            }

            public void setPlanActionDate(String planActionDate) {
                this.planActionDate = planActionDate;
            }

            /**
             * A null field comes back as "", so a caller comparing against a flag value gets false
             * rather than an exception.
             */
            public String getIsReach() {
                return isReach==null?"":isReach;
            }

            public void setIsReach(String isReach) {
                this.isReach = isReach;
            }

            public String getIsOverdue() {
                return isOverdue==null?"":isOverdue;
            }

            public void setIsOverdue(String isOverdue) {
                this.isOverdue = isOverdue;
            }

            public String getClueType() {
                return clueType==null?"":clueType;
            }

            public void setClueType(String clueType) {
                this.clueType = clueType;
            }

            public String getActionType() {
                return actionType==null?"":actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public String getLevel() {
                return level==null?"":level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getIsBasal() {
                return isBasal==null?"":isBasal;
            }

            public void setIsBasal(String isBasal) {
                this.isBasal = isBasal;
            }

            public String getPurchased() {
                return purchased==null?"":purchased;
            }

            public void setPurchased(String purchased) {
                this.purchased = purchased;
            }

            public String getIntroduction() {
                return introduction==null?"":introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            /**
             * Last of the null-to-"" getters; the same substitution as getClueRecordId.
             */
            public String getRenewal() {
                return renewal==null?"":renewal;
            }

            public void setRenewal(String renewal) {
                this.renewal = renewal;
            }
        }
    }
}
