/*
 * Wraps a success flag and a list of change records that keep old and new values in paired fields
 * (customerNameOld/cusromerName, phoneOld/phone, levelOld/level). Each record also carries ids,
 * personnel, remark and intent level. Every nested value is a String exposed through a getter with
 * no setter, so this class only reads out what was filled in.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/potenCus/queryClueChangeList (CustomerApi.queryClueChangeList);
 * one more endpoint uses it.
 */
public class ClueChangeListBean {

    /**
     * Primitive, so it is false whenever nothing sets it, and a response lacking the flag reads
     * the same as an explicit false.
     */
    private boolean success;
    /**
     * Stays null when nothing sets it, so callers iterating getData must check for null as well as
     * for an empty list. The getter returns the stored list, not a copy.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String changeId;
        private String appId;
        private String orgId;
        private String customerBusinessId;
        private String ownerCode;
        private String changeMatter;
        private String personnel;
        private String personnelName;
        private String changeDate;
        /**
         * Whether a value changed is found only by comparing each old/new pair. For example,
         * phoneOld "A" and phone "A" means no change. Objects.equals treats two nulls as equal,
         * whereas calling equals on a null field throws NullPointerException.
         */
        private String customerNameOld;
        private String cusromerName;
        private String phoneOld;
        private String phone;
        private String levelOld;
        private String level;
        private String createdBy;
        private String updatedBy;
        private String updatedAt;
        private String recordVersion;
        private String isDeleted;
        private String remark;
        private String intentLevel;

        public String getChangeId() {
            return changeId;
        }

        public String getAppId() {
            return appId;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public String getChangeMatter() {
            return changeMatter;
        }

        public String getPersonnel() {
            return personnel;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public String getChangeDate() {
            return changeDate;
        }

        public String getCustomerNameOld() {
            return customerNameOld;
        }

        public String getCusromerName() {
            return cusromerName;
        }

        public String getPhoneOld() {
            return phoneOld;
        }

        public String getPhone() {
            return phone;
        }

        public String getLevelOld() {
            return levelOld;
        }

        public String getLevel() {
            return level;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getRemark() {
            return remark;
        }

        public String getIntentLevel() {
            return intentLevel;
        }
    }
}
