/*
 * Holds one consultant row in public fields set by the constructor; the fields stay directly
 * writable, which is the only way to change status, as it lacks a setter, and the only way to read
 * the two counts, which lack getters.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * One consultant row of the sales person pick lists, with its check state.
 */
public class SaleItemBean {

    public String employeeNo;
    public String employeeName;
    public int clueCount;
    public int potentialCustomerCount;
    public boolean status;

    public SaleItemBean(String employeeNo, String employeeName, int clueCount,
            int potentialCustomerCount, boolean status) {
        this.employeeNo = employeeNo;
        this.employeeName = employeeName;
        this.clueCount = clueCount;
        this.potentialCustomerCount = potentialCustomerCount;
        this.status = status;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public boolean isStatus() {
        return status;
    }
}
