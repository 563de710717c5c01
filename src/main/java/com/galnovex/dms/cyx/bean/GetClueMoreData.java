/*
 * Holds a paged clue-list response as plain nested beans: a top-level envelope with result code,
 * error text, elapsed time, success flag and one DataBean, which wraps a ClueListVOBean carrying
 * page counters and a list of RecordsBean rows. Every class is a mutable holder whose getters
 * return exactly what the matching setter last stored, with no validation, copying or derived
 * values. Reaching a record takes getData, then getClueListVO, then getRecords, and any link in
 * that chain is null until something sets it. Primitive fields default to zero or false when never
 * set.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

public class GetClueMoreData {

    /**
     * Kept as an int here, while IntentLevelBean and IntentLevelDaysBean keep their result code as
     * a String, so code shared between these beans cannot treat the two alike.
     */
    private int resultCode;
    private String errMsg;
    /**
     * Stored as an int, so it reads as 0 when the response never set it and cannot be told apart
     * from a real zero.
     */
    private int elapsedMilliseconds;
    private DataBean data;
    /**
     * Independent of resultCode: nothing in this class keeps the flag and the code consistent, so
     * callers have to check both.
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

    /**
     * Returns the stored reference itself, which is null until setData runs, so callers must
     * null-check before walking down to the clue list.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored flag, false by default when never set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Single-field wrapper whose only job is to hold the ClueListVOBean one level below the
     * envelope.
     */
    public static class DataBean {

        private ClueListVOBean clueListVO;

        public ClueListVOBean getClueListVO() {
            return clueListVO;
        }

        public void setClueListVO(ClueListVOBean clueListVO) {
            this.clueListVO = clueListVO;
        }

        /**
         * Page block of the list: four int counters plus the rows of the current page. The
         * counters are stored as given and never checked against each other or against the size of
         * records, so a reader should not assume, for example, that records holds size entries.
         */
        public static class ClueListVOBean {

            private int total;
            private int size;
            private int current;
            private int pages;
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
             * Hands back the same list object that was set, not a copy, so adding or removing rows
             * through the returned list changes this bean; it is null if setRecords was never
             * called.
             */
            public List<RecordsBean> getRecords() {
                return records;
            }

            /**
             * Keeps the caller's list by reference, so later changes the caller makes to that list
             * show up here.
             */
            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            /**
             * One clue row: String fields carry text as received, Object fields accept a value of
             * any type, and the two int fields fall back to 0 when unset.
             */
            public static class RecordsBean {

                /**
                 * Kept as plain text with no date parsing, so any format check belongs to the
                 * caller; the same holds for createDate.
                 */
                private String createdAt;
                private String clueType;
                private String clueRecordId;
                private String customerBusinessId;
                private String customerName;
                /**
                 * Declared as Object, so whatever value is stored comes back unchanged and a
                 * caller must test its runtime type before casting; the same applies to every
                 * Object field below.
                 */
                private Object telemarketingName;
                private Object telemarketingNo;
                private String mobilePhone;
                private String inteCarSeries;
                private String inteCarType;
                private String inteYearStyle;
                private String inteColour;
                private Object inteCarTypeName;
                /**
                 * Primitive int: an unset value reads as 0, which is indistinguishable from a
                 * stored 0.
                 */
                private int temperature;
                private String createDate;
                private String clueStatus;
                private Object actionStatus;
                private Object clueName;
                private String intentLevel;
                /**
                 * Also a primitive int, so a missing value and a stored 0 look the same to
                 * getGender.
                 */
                private int gender;
                private Object bookingDate;
                private Object buyType;
                private Object boughtCars;
                private Object boughtCarsAge;
                private Object paymentMethod;
                private Object competitor;
                private Object remark;
                private String intentCarName;
                /**
                 * An Object like the other optional fields, not a boolean, so a caller cannot read
                 * it as true or false without checking its type first.
                 */
                private Object isAppointment;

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
                 * Returns the raw stored object with no conversion; a direct cast to String throws
                 * ClassCastException if some other type was stored, so String.valueOf or a type
                 * check is the way to read it as text.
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

                public String getInteYearStyle() {
                    return inteYearStyle;
                }

                public void setInteYearStyle(String inteYearStyle) {
                    this.inteYearStyle = inteYearStyle;
                }

                public String getInteColour() {
                    return inteColour;
                }

                public void setInteColour(String inteColour) {
                    this.inteColour = inteColour;
                }

                public Object getInteCarTypeName() {
                    return inteCarTypeName;
                }

                public void setInteCarTypeName(Object inteCarTypeName) {
                    this.inteCarTypeName = inteCarTypeName;
                }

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

                /**
                 * Returns the raw stored object, or null when never set.
                 */
                public Object getIsAppointment() {
                    return isAppointment;
                }

                public void setIsAppointment(Object isAppointment) {
                    this.isAppointment = isAppointment;
                }
            }
        }
    }
}
