package com.galnovex.dms.cyx.bean;

/**
 * One option of a filter pop-up list: the text shown, the value sent, and whether it is checked.
 */
public class PopListBean {

    private String name;
    private boolean type;
    private String employeeNo;

    public PopListBean() {
    }

    public PopListBean(String name, boolean type, String employeeNo) {
        this.name = name;
        this.type = type;
        this.employeeNo = employeeNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }
}
