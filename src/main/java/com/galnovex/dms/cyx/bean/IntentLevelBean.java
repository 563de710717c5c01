/*
 * Holds a response whose payload is a list of DataBean rows, each a flat record of String fields
 * with a code and a name. DataBean also implements OptionEntity: getCode hands back basedataCode
 * unchanged, and getName turns a handful of fixed codes into a single letter, returning an empty
 * string for any other code. Every field, including the result code, elapsed time and flag-like
 * values, is kept as a String, so any numeric or boolean meaning must be parsed by the caller.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

public class IntentLevelBean {

    /**
     * A String here, unlike the int resultCode in GetClueMoreData, so comparisons must be done on
     * text, with equals rather than ==.
     */
    private String resultCode;
    private String errMsg;
    private String elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list reference, not a copy, and null when setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One base-data row. The flag-like fields isValid, isApproval, canEditRmk and deleted are
     * Strings, so their values are compared as text and nothing here converts them.
     */
    public static class DataBean implements OptionEntity{

        private String basedataId;
        private String ownerParCode;
        private String ownerCode;
        private String companyCode;
        private String appId;
        private String basedataCode;
        private String basedataName;
        private String basedataRelateId;
        private String dataSources;
        private String isValid;
        private String isApproval;
        private String rank;
        private String canEditRmk;
        private String basedataDescribe;
        private String basedataType;
        private String deleted;

        public String getBasedataId() {
            return basedataId;
        }

        public void setBasedataId(String basedataId) {
            this.basedataId = basedataId;
        }

        public String getOwnerParCode() {
            return ownerParCode;
        }

        public void setOwnerParCode(String ownerParCode) {
            this.ownerParCode = ownerParCode;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getBasedataCode() {
            return basedataCode;
        }

        public void setBasedataCode(String basedataCode) {
            this.basedataCode = basedataCode;
        }

        public String getBasedataName() {
            return basedataName;
        }

        public void setBasedataName(String basedataName) {
            this.basedataName = basedataName;
        }

        public String getBasedataRelateId() {
            return basedataRelateId;
        }

        public void setBasedataRelateId(String basedataRelateId) {
            this.basedataRelateId = basedataRelateId;
        }

        public String getDataSources() {
            return dataSources;
        }

        public void setDataSources(String dataSources) {
            this.dataSources = dataSources;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getIsApproval() {
            return isApproval;
        }

        public void setIsApproval(String isApproval) {
            this.isApproval = isApproval;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getCanEditRmk() {
            return canEditRmk;
        }

        public void setCanEditRmk(String canEditRmk) {
            this.canEditRmk = canEditRmk;
        }

        public String getBasedataDescribe() {
            return basedataDescribe;
        }

        public void setBasedataDescribe(String basedataDescribe) {
            this.basedataDescribe = basedataDescribe;
        }

        public String getBasedataType() {
            return basedataType;
        }

        public void setBasedataType(String basedataType) {
            this.basedataType = basedataType;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        /**
         * Quotes every field by name; a null field prints as 'null' inside the quotes, since
         * string concatenation turns null into that text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "basedataId='" + basedataId + '\'' +
                    ", ownerParCode='" + ownerParCode + '\'' +
                    ", ownerCode='" + ownerCode + '\'' +
                    ", companyCode='" + companyCode + '\'' +
                    ", appId='" + appId + '\'' +
                    ", basedataCode='" + basedataCode + '\'' +
                    ", basedataName='" + basedataName + '\'' +
                    ", basedataRelateId='" + basedataRelateId + '\'' +
                    ", dataSources='" + dataSources + '\'' +
                    ", isValid='" + isValid + '\'' +
                    ", isApproval='" + isApproval + '\'' +
                    ", rank='" + rank + '\'' +
                    ", canEditRmk='" + canEditRmk + '\'' +
                    ", basedataDescribe='" + basedataDescribe + '\'' +
                    ", basedataType='" + basedataType + '\'' +
                    ", deleted='" + deleted + '\'' +
                    '}';
        }


        /**
         * Supplies the OptionEntity code straight from basedataCode, so it is null when that field
         * was never set.
         */
        @Override
        public String getCode() {
            return basedataCode;
        }

        /**
         * Maps basedataCode to a letter by exact string match, checked in order: 15191001 gives A,
         * 15191002 gives B, 15191003 gives C, 15191004 gives D and 15191010 gives H as the inner
         * test stands; any other code gives an empty string. Because equals is called on
         * basedataCode itself, a null code throws NullPointerException instead of reaching the
         * empty default.
         */
        @Override
        public String getName() {
            // Empty default that survives when no branch matches, for example for a code of
            // 15191005.
            String lev = "";
            if (basedataCode.equals("15191001")) {
                lev = "A";
            } else if (basedataCode.equals("15191002")) {
                lev = "B";
            } else if (basedataCode.equals("15191003")) {
                lev = "C";
            } else if (basedataCode.equals("15191004")) {
                lev = "D";
            } else if (basedataCode.equals("15191010")) {
                // the "hq" build flavor shows this level as D
                if ("hq".equals("wsl")) {
                    lev = "D";
                } else {
                    // Reached for code 15191010 whenever the literal comparison above is false,
                    // which it is for the two literals as written, so that code yields H.
                    lev = "H";
                }
            }
            // Returns the letter, or the empty string when nothing matched; never null once a
            // non-null code gets this far.
            return lev;
        }
    }
}
