/*
 * Holds a clue-source result: an int code, an untyped message, an elapsed-time count, a success
 * flag and a list of DataBean rows. DataBean is a static nested class, so rows can be created
 * without an enclosing ClueSourceData, unlike the inner Data classes of the other result beans.
 * Every field is read and written through a plain getter and setter with no checks.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class ClueSourceData {

    private int resultCode;
    /**
     * Typed Object, so it holds whatever value is assigned, and callers must check its runtime
     * type before treating it as text.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    /**
     * This boolean getter uses the is prefix, unlike getSuccess in ActivityPlanBean and
     * Adde9CarBean, so code reading the flag by accessor name differs per class.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The Object-typed row fields (dataType, dataSources, remark, upClueName, dataTypeDesc and
     * dataSourceDesc) accept any value. Reading one as a String needs a cast or String.valueOf,
     * and a wrong cast throws ClassCastException.
     */
    public static class DataBean {

        /**
         * id is a String while upClueId is an int, so comparing the two needs a conversion, for
         * example Integer.toString(upClueId).
         */
        private String id;
        private String clueName;
        /**
         * clueLevel, upClueId and isEnable are ints that read 0 when never set, which cannot be
         * told apart from an explicit 0.
         */
        private int clueLevel;
        private Object dataType;
        private Object dataSources;
        private Object remark;
        private int upClueId;
        private Object upClueName;
        private int isEnable;
        private String ownerCode;
        private Object dataTypeDesc;
        private Object dataSourceDesc;
        /**
         * Same name as the flag in ClueSourceBean, but nothing in this class copies values between
         * the two types.
         */
        private boolean hasNext;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the name as stored, so a null name stays null, unlike
         * ClueSourceBean.getClueName, which maps null to an empty string.
         */
        public String getClueName() {
            return clueName;
        }

        public void setClueName(String clueName) {
            this.clueName = clueName;
        }

        public int getClueLevel() {
            return clueLevel;
        }

        public void setClueLevel(int clueLevel) {
            this.clueLevel = clueLevel;
        }

        public Object getDataType() {
            return dataType;
        }

        public void setDataType(Object dataType) {
            this.dataType = dataType;
        }

        public Object getDataSources() {
            return dataSources;
        }

        public void setDataSources(Object dataSources) {
            this.dataSources = dataSources;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getUpClueId() {
            return upClueId;
        }

        public void setUpClueId(int upClueId) {
            this.upClueId = upClueId;
        }

        public Object getUpClueName() {
            return upClueName;
        }

        public void setUpClueName(Object upClueName) {
            this.upClueName = upClueName;
        }

        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public Object getDataTypeDesc() {
            return dataTypeDesc;
        }

        public void setDataTypeDesc(Object dataTypeDesc) {
            this.dataTypeDesc = dataTypeDesc;
        }

        public Object getDataSourceDesc() {
            return dataSourceDesc;
        }

        public void setDataSourceDesc(Object dataSourceDesc) {
            this.dataSourceDesc = dataSourceDesc;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }
    }
}
