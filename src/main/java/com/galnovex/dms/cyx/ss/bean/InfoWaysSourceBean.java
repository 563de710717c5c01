/*
 * Holds a result whose payload is a flat list of DataBean rows, alongside a result code, an error
 * message, an elapsed time and a success flag. Each row is a named entry with an id, a level
 * number and a hasNext flag. The children field of a row is an Object rather than a list, so this
 * class builds no tree itself. All accessors store and return values unchanged.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class InfoWaysSourceBean {

    private int resultCode;
    /**
     * errMsg is an Object here, unlike the String in the other result classes, so callers must
     * check its runtime type before treating it as text.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * A List of rows that stays null until setData is called; getData returns the stored list
     * itself.
     */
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
     * Only hasNext, id, wayLevel and wayName have concrete types; the other nine fields are
     * Object, so their values come back as whatever runtime type was stored.
     */
    public static class DataBean {

        private Object children;
        private Object companyCode;
        private Object dataSources;
        private Object deleted;
        /**
         * A primitive boolean, so a row whose flag was never set reads false.
         */
        private boolean hasNext;
        /**
         * The id is a String while wayLevel is an int, so ids must be compared with equals, not
         * ==.
         */
        private String id;
        private Object ownerCode;
        private Object ownerParCode;
        private Object text;
        private Object upWayId;
        private Object value;
        /**
         * An int that reads 0 when never set, so level 0 and a missing level look the same.
         */
        private int wayLevel;
        private String wayName;

        public Object getChildren() {
            return children;
        }

        public void setChildren(Object children) {
            this.children = children;
        }

        public Object getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(Object companyCode) {
            this.companyCode = companyCode;
        }

        public Object getDataSources() {
            return dataSources;
        }

        public void setDataSources(Object dataSources) {
            this.dataSources = dataSources;
        }

        public Object getDeleted() {
            return deleted;
        }

        public void setDeleted(Object deleted) {
            this.deleted = deleted;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(Object ownerCode) {
            this.ownerCode = ownerCode;
        }

        public Object getOwnerParCode() {
            return ownerParCode;
        }

        public void setOwnerParCode(Object ownerParCode) {
            this.ownerParCode = ownerParCode;
        }

        public Object getText() {
            return text;
        }

        public void setText(Object text) {
            this.text = text;
        }

        public Object getUpWayId() {
            return upWayId;
        }

        public void setUpWayId(Object upWayId) {
            this.upWayId = upWayId;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public int getWayLevel() {
            return wayLevel;
        }

        public void setWayLevel(int wayLevel) {
            this.wayLevel = wayLevel;
        }

        public String getWayName() {
            return wayName;
        }

        public void setWayName(String wayName) {
            this.wayName = wayName;
        }
    }
}
