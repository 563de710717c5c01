/*
 * Wraps a single response made of a result code, an error message, an elapsed time, a success flag
 * and one nested DataBean. The DataBean carries a task record with visit, invitation and audit
 * fields. Both the wrapper and DataBean implement Serializable, so the whole object, data
 * included, can be written through Java serialization. Every field is private with a plain getter
 * and setter. Nothing is derived, checked or defaulted beyond Java's own null and false.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class DoInShopBean implements Serializable {

    /**
     * Kept as text, and nothing here ties it to the success flag, so a caller has to decide which
     * of the two to rely on.
     */
    private String resultCode;
    private String errMsg;
    /**
     * A duration held as a String, so any arithmetic needs an explicit parse by the caller, and
     * that parse fails on null or non-numeric text.
     */
    private String elapsedMilliseconds;
    /**
     * Null until set. Callers that read fields through getData() must check for null first,
     * because nothing here creates a default DataBean.
     */
    private DataBean data;
    /**
     * Primitive boolean, so it is false until set, which looks the same as an explicit failure.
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

    /**
     * Must stay Serializable. The outer object holds it in a non-transient field, so if this class
     * lost the interface, serializing the outer object with a non-null data value would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String passengerFlowInfoId;
        private String taskStatus;
        private String driverModelId;
        private String driverSeriesId;
        private String driverBrandId;
        private String taskKind;
        private String taskType;
        private String adviserNo;
        private String adviserName;
        /**
         * Dates and times in this class are plain Strings with no format enforced here, so parsing
         * and ordering are left to the caller.
         */
        private String actualVisitDate;
        /**
         * Also a String; nothing in this class compares or increments it.
         */
        private String recordVersion;
        private String createdAt;
        private String createdBy;
        private String updatedAt;
        private String updatedBy;
        private String taskId;
        /**
         * Ids are Strings as well, so an empty string and null are distinct values, and this class
         * does not normalise them.
         */
        private String invitationsResumeId;
        private String invitationsResult;
        private String delayDate;

        /**
         * The getters and setters below follow no fixed order relative to the field list; each
         * pair simply reads and writes its own field.
         */
        public String getPassengerFlowInfoId() {
            return passengerFlowInfoId;
        }

        public void setPassengerFlowInfoId(String passengerFlowInfoId) {
            this.passengerFlowInfoId = passengerFlowInfoId;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getDriverModelId() {
            return driverModelId;
        }

        public void setDriverModelId(String driverModelId) {
            this.driverModelId = driverModelId;
        }

        public String getInvitationsResumeId() {
            return invitationsResumeId;
        }

        public void setInvitationsResumeId(String invitationsResumeId) {
            this.invitationsResumeId = invitationsResumeId;
        }

        public String getTaskKind() {
            return taskKind;
        }

        public void setTaskKind(String taskKind) {
            this.taskKind = taskKind;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getDelayDate() {
            return delayDate;
        }

        public void setDelayDate(String delayDate) {
            this.delayDate = delayDate;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(String recordVersion) {
            this.recordVersion = recordVersion;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getDriverSeriesId() {
            return driverSeriesId;
        }

        public void setDriverSeriesId(String driverSeriesId) {
            this.driverSeriesId = driverSeriesId;
        }

        public String getAdviserNo() {
            return adviserNo;
        }

        public void setAdviserNo(String adviserNo) {
            this.adviserNo = adviserNo;
        }

        public String getInvitationsResult() {
            return invitationsResult;
        }

        public void setInvitationsResult(String invitationsResult) {
            this.invitationsResult = invitationsResult;
        }

        public String getAdviserName() {
            return adviserName;
        }

        public void setAdviserName(String adviserName) {
            this.adviserName = adviserName;
        }

        public String getActualVisitDate() {
            return actualVisitDate;
        }

        public void setActualVisitDate(String actualVisitDate) {
            this.actualVisitDate = actualVisitDate;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getDriverBrandId() {
            return driverBrandId;
        }

        public void setDriverBrandId(String driverBrandId) {
            this.driverBrandId = driverBrandId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
