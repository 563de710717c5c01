/*
 * Paged list result for customer records. The outer class holds a result code, an error message,
 * elapsed time as text, a success flag and one DataBean; DataBean holds paging values and a list
 * of RecordsBean, and each RecordsBean holds one record's fields. All three classes extend
 * ReduceAbstract and implement Serializable. Each overrides toString, so printing the outer object
 * nests DataBean's text, which in turn prints every record. Several RecordsBean getters turn a
 * null field into an empty string, while the toString methods read fields directly and show null
 * as the text null.
 */
package com.galnovex.dms.cyx.bean;

import com.galnovex.dms.cyx.utils.ReduceAbstract;

import java.io.Serializable;
import java.util.List;

/**
 * 潜客管理Bean
 */
public class CustomerManagementBean extends ReduceAbstract implements Serializable {

    /**
     * Held as a String, so checks against it must compare text.
     */
    private String resultCode;
    private String errMsg;
    private String elapsedMilliseconds;
    /**
     * Null until setData is called, and toString then prints data=null.
     */
    private DataBean data;
    /**
     * Primitive flag, so isSuccess returns false until setSuccess(true) is called.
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

    @Override
    public String toString() {
        // String concatenation prints any null field as null and calls data's toString. The result
        // therefore nests the page and its records, e.g. CustomerManagementBean{resultCode='…',
        // errMsg='null', …, data=DataBean{…}, success=true}.
        return "CustomerManagementBean{" +
                "resultCode='" + resultCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", elapsedMilliseconds='" + elapsedMilliseconds + '\'' +
                ", data=" + data +
                ", success=" + success +
                '}';
    }

    /**
     * Static nested paging holder that extends ReduceAbstract like its outer class.
     */
    public static class DataBean extends ReduceAbstract implements Serializable {

        /**
         * total, size and current are Strings while pages is an int. Arithmetic mixing them must
         * parse the first three first, e.g. Integer.parseInt("20") gives 20.
         */
        private String total;
        private String size;
        private String current;
        /**
         * Primitive int, so it reads 0 when never set rather than null.
         */
        private int pages;
        /**
         * Null until setRecords runs; stored and returned as the same list reference, not a copy.
         */
        private List<RecordsBean> records;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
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

        @Override
        public String toString() {
            // Wraps pages in quotes even though it is an int, so a value of 3 prints as pages='3'.
            // records prints through the list's toString, e.g. [RecordsBean{…}, RecordsBean{…}],
            // or null when unset.
            return "DataBean{" +
                    "total='" + total + '\'' +
                    ", size='" + size + '\'' +
                    ", current='" + current + '\'' +
                    ", pages='" + pages + '\'' +
                    ", records=" + records +
                    '}';
        }

        /**
         * One record of the page; being static nested, it can be created without an enclosing
         * DataBean.
         */
        public static class RecordsBean extends ReduceAbstract implements Serializable {

            private String potentialCustomersId;
            private String customerName;
            private String gender;
            private String intentLevel;
            private String intentCarName;
            private String createdAt;
            private String consultant;
            private String intentBrandId;
            private String intentSeriesId;
            private String intentModelId;
            private String intentPackageId;
            private String intentColorId;
            private String actionId;
            /**
             * Kept apart from intentLevel, with its own getter and setter.
             */
            private String level;
            private String mobilePhone;
            private String customerBusinessId;
            private String currentConsultantName;
            private String clueStatus;
            private String clueType;
            private String clueRecordId;

            private String telemarketingName;   //来源姓名
            private String telemarketingNo;     //来源工号

            /**
             * Returns "" in place of null. getClueStatus, getClueRecordId, getClueType,
             * getCreatedAt, getTelemarketingName and getTelemarketingNo do the same; the other
             * RecordsBean getters return null for unset fields.
             */
            public String getCurrentConsultantName() {
                return currentConsultantName == null ? "" : currentConsultantName;
            }

            /**
             * Stores null unchanged; only the getter substitutes "".
             */
            public void setCurrentConsultantName(String currentConsultantName) {
                this.currentConsultantName = currentConsultantName;
            }

            public String getClueStatus() {
                return clueStatus == null ? "" : clueStatus;
            }

            public void setClueStatus(String clueStatus) {
                this.clueStatus = clueStatus;
            }

            public String getClueRecordId() {
                return clueRecordId == null ? "" : clueRecordId;
            }

            public void setClueRecordId(String clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

            public String getClueType() {
                return clueType == null ? "" : clueType;
            }

            public void setClueType(String clueType) {
                this.clueType = clueType;
            }

            /**
             * Returns null when unset, unlike the clue getters above.
             */
            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public void setCustomerBusinessId(String customerBusinessId) {
                this.customerBusinessId = customerBusinessId;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getActionId() {
                return actionId;
            }

            public void setActionId(String actionId) {
                this.actionId = actionId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public void setPotentialCustomersId(String potentialCustomersId) {
                this.potentialCustomersId = potentialCustomersId;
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

            public String getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }


            public String getIntentCarName() {
                return intentCarName;
            }

            public void setIntentCarName(String intentCarName) {
                this.intentCarName = intentCarName;
            }


            public String getConsultant() {
                return consultant;
            }

            public void setConsultant(String consultant) {
                this.consultant = consultant;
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

            /**
             * Substitutes "" for null, but toString reads the field directly. An unset createdAt
             * therefore reads as "" here yet prints as createdAt='null'.
             */
            public String getCreatedAt() {
                return createdAt == null ? "" : createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getTelemarketingName() {
                return telemarketingName == null ? "" : telemarketingName;
            }

            public void setTelemarketingName(String telemarketingName) {
                this.telemarketingName = telemarketingName;
            }

            public String getTelemarketingNo() {
                return telemarketingNo == null ? "" : telemarketingNo;
            }

            public void setTelemarketingNo(String telemarketingNo) {
                this.telemarketingNo = telemarketingNo;
            }

            @Override
            public String toString() {
                // Prints 17 of the 22 fields; level, currentConsultantName, clueStatus, clueType
                // and clueRecordId do not appear. Null fields print as null rather than the ""
                // their getters give.
                return "RecordsBean{" +
                        "potentialCustomersId='" + potentialCustomersId + '\'' +
                        ", customerName='" + customerName + '\'' +
                        ", gender='" + gender + '\'' +
                        ", intentLevel='" + intentLevel + '\'' +
                        ", intentCarName='" + intentCarName + '\'' +
                        ", createdAt='" + createdAt + '\'' +
                        ", consultant='" + consultant + '\'' +
                        ", intentBrandId='" + intentBrandId + '\'' +
                        ", intentSeriesId='" + intentSeriesId + '\'' +
                        ", intentModelId='" + intentModelId + '\'' +
                        ", intentPackageId='" + intentPackageId + '\'' +
                        ", intentColorId='" + intentColorId + '\'' +
                        ", actionId='" + actionId + '\'' +
                        ", mobilePhone='" + mobilePhone + '\'' +
                        ", customerBusinessId='" + customerBusinessId + '\'' +
                        ", telemarketingName='" + telemarketingName + '\'' +
                        ", telemarketingNo='" + telemarketingNo + '\'' +
                        '}';
            }
        }
    }
}
