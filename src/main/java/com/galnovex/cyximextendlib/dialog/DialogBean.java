package com.galnovex.cyximextendlib.dialog;

/**
 * Line bound for an outgoing AXB call: the middle number, the caller and the employee id.
 */
public class DialogBean {
    private String xphone;
    private String caller;
    private String empId;

    public String getXphone() {
        return xphone == null ? "" : xphone;
    }

    public void setXphone(String xphone) {
        this.xphone = xphone;
    }

    public String getCaller() {
        return caller == null ? "" : caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getEmpId() {
        return empId == null ? "" : empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }
}
