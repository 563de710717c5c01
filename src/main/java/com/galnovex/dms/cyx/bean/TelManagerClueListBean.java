/*
 * Maps a paged clue-list response. The outer object carries a result code, an error message, an
 * elapsed time, a success flag and the data. DataBean carries paging counters and the records
 * list. Each RecordsBean is one clue row made of String fields. Nothing is derived or validated:
 * values go in through setters and come back unchanged through getters. None of the three classes
 * implements Serializable.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * 线索list实体类
 * */
public class TelManagerClueListBean {

    /**
     * A primitive int, so a missing value reads 0. resultCode and success are independent fields,
     * and nothing here keeps them in agreement.
     */
    private int resultCode;
    private String errMsg;
    private int elapsedMilliseconds;
    /**
     * Null until set, so callers must check getData before reading paging fields or records.
     */
    private DataBean data;
    /**
     * Defaults to false, so a fresh instance reports failure until setSuccess(true) is called.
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
     * Static nested, so it can be created and filled without an instance of the outer class.
     */
    public static class DataBean {

        /**
         * The four paging counters are ints that default to 0 and are stored as given. Nothing
         * checks them against each other: for example, total 45 with size 10 is not turned into 5
         * pages here, and pages keeps whatever was set.
         */
        private int total;
        private int size;
        private int current;
        private int pages;
        /**
         * Null until set, and getRecords returns it as is, so a missing list comes back as null,
         * not as an empty list.
         */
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

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One clue row. Only getCurrentConsultantName and getConsultantTeleName turn null into "",
         * so every other getter in this class can return null.
         */
        public static class RecordsBean {

            /**
             * createdAt, createDate and bookingDate are plain Strings. This class does no parsing
             * or format checking, so any text is accepted.
             */
            private String createdAt;
            private String clueRecordId;
            private String customerBusinessId;
            private String clueType;
            private String inteCarType;
            private String createDate;
            private String clueStatus;
            private String telemarketingNo;
            private String telemarketingName;
            private String inteYearStyle;
            private String inteColour;
            private String inteCarSeries;
            private String consultantTeleName;
            /**
             * Kept as a String with no check on its range or allowed values.
             */
            private String temperature;
            private String currentConsultantName;
            private String intentCarName;

            /**
             * intentCarName is separate from inteCarTypeName and inteCarSeries. Each has its own
             * setter, and nothing here copies one into another.
             */
            public String getIntentCarName() {
                return intentCarName;
            }

            public void setIntentCarName(String intentCarName) {
                this.intentCarName = intentCarName;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getCurrentConsultantName() {
                // A null value becomes "", so building a label from this gives empty text instead
                // of the word null.
                return currentConsultantName == null ? "" : currentConsultantName;
            }

            public void setCurrentConsultantName(String currentConsultantName) {
                this.currentConsultantName = currentConsultantName;
            }

            public String getConsultantTeleName() {
                // Follows the same null-to-"" rule. Other name getters, such as
                // getTelemarketingName and getCustomerName, return null when unset.
                return consultantTeleName == null ? "" : consultantTeleName;
            }

            public void setConsultantTeleName(String consultantTeleName) {
                this.consultantTeleName = consultantTeleName;
            }

            public String getClueType() {
                return clueType;
            }

            public void setClueType(String clueType) {
                this.clueType = clueType;
            }

            public String getTelemarketingName() {
                return telemarketingName;
            }

            public void setTelemarketingName(String telemarketingName) {
                this.telemarketingName = telemarketingName;
            }

            public String getTelemarketingNo() {
                return telemarketingNo;
            }

            public void setTelemarketingNo(String telemarketingNo) {
                this.telemarketingNo = telemarketingNo;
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
             * 客户名称
             * */
            private String customerName;

            /**
             * 手机号
             * */
            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            private String mobilePhone;

            /**
             * 意向车系
             * */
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

            /**
             * 意向车型名字
             * */
            public String getInteCarTypeName() {
                return inteCarTypeName;
            }

            public void setInteCarTypeName(String inteCarTypeName) {
                this.inteCarTypeName = inteCarTypeName;
            }

            /**
             * Separate from inteCarType, so setting one leaves the other unchanged.
             */
            private String inteCarTypeName;

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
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

            public String getActionStatus() {
                return actionStatus;
            }

            public void setActionStatus(String actionStatus) {
                this.actionStatus = actionStatus;
            }

            public String getClueName() {
                return clueName;
            }

            public void setClueName(String clueName) {
                this.clueName = clueName;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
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

            /**
             * 支付方式
             * */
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

            /**
             * 备注
             * */
            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * These fields are declared after the accessors that use them. Java allows this inside
             * a class body, and the order has no effect on behaviour.
             */
            private String bookingDate;

            /**
             * 性别
             * */
            private String gender;

            /**
             * 客户等级
             * */
            private String intentLevel;

            /**
             * 跟进阶段
             * */
            private String actionStatus;

            private String clueName;

            /**
             * 购买类型
             * */
            private String buyType;

            /**
             * boughtCars and boughtCarsAge are Strings, so any count or age arrives as text and is
             * never converted to a number here.
             */
            private String boughtCars;

            /**
             * 支付方式
             * */
            private String paymentMethod;

            private String boughtCarsAge;

            /**
             * 备注
             * */
            private String remark;

            /**
             * 现在购买竞品车
             * */
            private String competitor;
        }
    }
}
