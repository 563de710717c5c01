/*
 * Holds one clue row of the defeat list: nine text fields plus a selection flag, filled together
 * by the constructor and adjustable afterwards through setters. Its layout mirrors
 * TelManagerAvailListBean field for field, so a row of one can be rebuilt as the other by passing
 * the same ten values. The flag is exposed both as a public field and through isSelect/setSelect,
 * which read and write the same storage.
 */
package com.galnovex.dms.cyx.ss.bean;

public class TelManagerDefeatListBean {

    private String clueId;
    private String customerName;
    private String gender;
    private String applyDate;
    private String inteCarType;
    private String consult;
    private String reason;
    private String dataType;
    private String actionId;
    /**
     * Writable directly because it is public; list code can toggle it without going through
     * setSelect.
     */
    public boolean isSelect;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getConsult() {
        return consult;
    }

    public void setConsult(String consult) {
        this.consult = consult;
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

    public String getInteCarType() {
        return inteCarType;
    }

    public void setInteCarType(String inteCarType) {
        this.inteCarType = inteCarType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Argument order is clueId, applyDate, consult, customerName, gender, inteCarType, reason,
     * dataType, actionId, isSelect, which differs from the field order; since the first nine are
     * all Strings, a misplaced argument compiles without error.
     */
    public TelManagerDefeatListBean(String clueId, String applyDate, String consult, String customerName, String gender, String inteCarType, String reason, String dataType, String actionId, boolean isSelect) {
        this.clueId = clueId;
        this.applyDate = applyDate;
        this.consult = consult;
        this.customerName = customerName;
        this.gender = gender;
        this.inteCarType = inteCarType;
        this.reason = reason;
        this.dataType = dataType;
        this.actionId = actionId;
        this.isSelect = isSelect;
    }
}
