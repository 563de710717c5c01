/*
 * Holds a paged result of base-data records. The outer class keeps a result code, an error
 * message, elapsed time as text, a success flag and one Data; Data keeps paging values and a list
 * of Records; each Records entry keeps string codes and three long values. Values go in through
 * setters and come out of getters unchanged, with no null substitution. None of these classes
 * implements Serializable, so Java object serialization of an instance throws
 * NotSerializableException.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

public class DetermineReasonBean {

    private String resultCode;
    private String errMsg;
    private String elapsedMilliseconds;
    /**
     * Null until setData runs, so callers must check it before reading the page.
     */
    private Data data;
    /**
     * Primitive flag, so isSuccess returns false until set.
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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested page container. Unlike the int pages in CustomerManagementBean, pages here is
     * a String, so a page count must be parsed before numeric comparison, e.g.
     * Integer.parseInt("3").
     */
    public static class Data {

        private String total;
        private String size;
        private String current;
        private String pages;
        /**
         * Null until setRecords runs; the setter and getter pass the same list reference, not a
         * copy.
         */
        private List<Records> records;

        public void setTotal(String total) {
            this.total = total;
        }

        public String getTotal() {
            return total;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return size;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getCurrent() {
            return current;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public String getPages() {
            return pages;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public List<Records> getRecords() {
            return records;
        }

        /**
         * One base-data entry; being static nested, it can be created on its own.
         */
        public static class Records {

            private String basedataId;
            private String appId;
            private String companyCode;
            private String ownerParCode;
            private String ownerCode;
            private String basedataCode;
            private String basedataName;
            private String basedataRelateId;
            private String basedataDescribe;
            /**
             * Primitive longs read 0 when never set, so an unset value cannot be told apart from
             * an explicit 0.
             */
            private long dataSources;
            private long isValid;
            private long isApproval;

            public void setBasedataId(String basedataId) {
                this.basedataId = basedataId;
            }

            public String getBasedataId() {
                return basedataId;
            }

            public void setOwnerCode(String ownerCode) {
                this.ownerCode = ownerCode;
            }

            public String getOwnerCode() {
                return ownerCode;
            }

            public void setOwnerParCode(String ownerParCode) {
                this.ownerParCode = ownerParCode;
            }

            public String getOwnerParCode() {
                return ownerParCode;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getAppId() {
                return appId;
            }

            public void setBasedataCode(String basedataCode) {
                this.basedataCode = basedataCode;
            }

            public String getBasedataCode() {
                return basedataCode;
            }

            public void setBasedataName(String basedataName) {
                this.basedataName = basedataName;
            }

            public String getBasedataName() {
                return basedataName;
            }

            public void setBasedataRelateId(String basedataRelateId) {
                this.basedataRelateId = basedataRelateId;
            }

            public String getBasedataRelateId() {
                return basedataRelateId;
            }

            public void setBasedataDescribe(String basedataDescribe) {
                this.basedataDescribe = basedataDescribe;
            }

            public String getBasedataDescribe() {
                return basedataDescribe;
            }

            public void setDataSources(long dataSources) {
                this.dataSources = dataSources;
            }

            public long getDataSources() {
                return dataSources;
            }

            /**
             * Uses setIsValid and getIsValid rather than an isValid() accessor, keeping the
             * field's is prefix in both names.
             */
            public void setIsValid(long isValid) {
                this.isValid = isValid;
            }

            public long getIsValid() {
                return isValid;
            }

            public void setIsApproval(long isApproval) {
                this.isApproval = isApproval;
            }

            public long getIsApproval() {
                return isApproval;
            }
        }
    }
}
