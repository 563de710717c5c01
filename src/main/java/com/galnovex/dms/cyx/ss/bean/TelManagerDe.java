/*
 * Carries an audit decision for one clue: status, clue id, remark, data type and action id, all
 * set by the single constructor and editable through setters. toString renders every field inside
 * braces as one line of text.
 */
package com.galnovex.dms.cyx.ss.bean;

public class TelManagerDe {
    private String auditStatus;
    /**
     * An int here, while the list beans keep clueId as a String, so callers convert between the
     * two.
     */
    private int clueId;
    private String remark;
    private String dataType;
    private String actionId;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getClueId() {
        return clueId;
    }

    public void setClueId(int clueId) {
        this.clueId = clueId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public TelManagerDe(String auditStatus, int clueId, String remark, String dataType, String actionId) {
        this.auditStatus = auditStatus;
        this.clueId = clueId;
        this.remark = remark;
        this.dataType = dataType;
        this.actionId = actionId;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and clueId is not; with auditStatus "1", clueId 7
        // and the rest null the text is {auditStatus='1', clueId=7, remark='null',
        // dataType='null', actionId='null'}.
        return "{" +
                "auditStatus='" + auditStatus + '\'' +
                ", clueId=" + clueId +
                ", remark='" + remark + '\'' +
                ", dataType='" + dataType + '\'' +
                ", actionId='" + actionId + '\'' +
                '}';
    }
}
