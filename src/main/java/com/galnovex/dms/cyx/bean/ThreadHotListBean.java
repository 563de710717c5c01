/*
 * Holds a response envelope with the same four header fields as TestDrivePlanDetailBean. Here,
 * though, data is a list of DataBean records rather than a single record. Both classes are plain
 * getter/setter holders with no logic, and every DataBean field is a String.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

public class ThreadHotListBean {

    private String resultCode;
    private String errMsg;
    private String elapsedMilliseconds;
    /**
     * The primitive flag reads false until setSuccess(true) is called.
     */
    private boolean success;
    /**
     * setData keeps the caller's list reference without copying it. Changes made later to that
     * list show through getData, and an unset list reads null.
     */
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
     * Returns the stored list itself, so callers that add or remove entries change this object's
     * contents. Loops must check for null first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is text, including flag-like and numeric-looking ones, so callers must parse or
     * compare strings themselves.
     */
    public static class DataBean {

        private String id;
        private String ownerParCode;
        private String ownerCode;
        private String companyCode;
        private String clueHeatName;
        private String remark;
        private String firstFollowTimelimit;
        /**
         * Because isValid is a String, its getter is getIsValid rather than an is-prefixed boolean
         * accessor.
         */
        private String isValid;
        /**
         * The minimum and maximum are independent strings, and nothing checks that the minimum is
         * not larger than the maximum.
         */
        private String frequencyMin;
        private String frequencyMax;
        private String clueSourceBig;
        private String clueSourceMince;
        private String clueType;
        private String clueSourceBigName;
        private String clueSourceMingeName;
        /**
         * level and rank are text, so sorting on them unparsed is lexical. For example, "10" sorts
         * before "9".
         */
        private String level;
        private String rank;
        private String clueSourceDTOList;
        /**
         * A parent is recorded only by id and name, with no reference to another DataBean. Linking
         * records means matching parentId against id across the list.
         */
        private String parentId;
        private String parentName;
        /**
         * The deleted marker is only stored. Records carrying it stay in the list unless a caller
         * filters them out.
         */
        private String deleted;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getClueHeatName() {
            return clueHeatName;
        }

        public void setClueHeatName(String clueHeatName) {
            this.clueHeatName = clueHeatName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFirstFollowTimelimit() {
            return firstFollowTimelimit;
        }

        public void setFirstFollowTimelimit(String firstFollowTimelimit) {
            this.firstFollowTimelimit = firstFollowTimelimit;
        }

        public String getIsValid() {
            return isValid;
        }

        public void setIsValid(String isValid) {
            this.isValid = isValid;
        }

        public String getFrequencyMin() {
            return frequencyMin;
        }

        public void setFrequencyMin(String frequencyMin) {
            this.frequencyMin = frequencyMin;
        }

        public String getFrequencyMax() {
            return frequencyMax;
        }

        public void setFrequencyMax(String frequencyMax) {
            this.frequencyMax = frequencyMax;
        }

        public String getClueSourceBig() {
            return clueSourceBig;
        }

        public void setClueSourceBig(String clueSourceBig) {
            this.clueSourceBig = clueSourceBig;
        }

        public String getClueSourceMince() {
            return clueSourceMince;
        }

        public void setClueSourceMince(String clueSourceMince) {
            this.clueSourceMince = clueSourceMince;
        }

        public String getClueType() {
            return clueType;
        }

        public void setClueType(String clueType) {
            this.clueType = clueType;
        }

        public String getClueSourceBigName() {
            return clueSourceBigName;
        }

        public void setClueSourceBigName(String clueSourceBigName) {
            this.clueSourceBigName = clueSourceBigName;
        }

        public String getClueSourceMingeName() {
            return clueSourceMingeName;
        }

        public void setClueSourceMingeName(String clueSourceMingeName) {
            this.clueSourceMingeName = clueSourceMingeName;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getClueSourceDTOList() {
            return clueSourceDTOList;
        }

        public void setClueSourceDTOList(String clueSourceDTOList) {
            this.clueSourceDTOList = clueSourceDTOList;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }
    }
}
