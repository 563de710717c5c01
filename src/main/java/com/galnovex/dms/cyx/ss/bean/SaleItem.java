/*
 * Pairs an employee number and name with two counters, clueCount and potentialCustomerCount. The
 * fields are public, so callers may read or write them directly as well as through the getters.
 */
package com.galnovex.dms.cyx.ss.bean;

public class SaleItem {

    @Override
    public String toString() {
        return "SaleItem{" +
                "employeeNo='" + employeeNo + '\'' +
                ", employeeName='" + employeeName + '\'' +
                '}';
    }
    public  String employeeNo;
    public  String employeeName;

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
    /**
     * Two-value form: clueCount and potentialCustomerCount are left at 0, the default for an int
     * field.
     */
    public SaleItem(String employeeNo, String employeeName)
    {
        this.employeeNo=employeeNo;
        this.employeeName=employeeName;



    }
    public  int clueCount, potentialCustomerCount;

    public int getClueCount() {
        return clueCount;
    }

    public void setClueCount(int clueCount) {
        this.clueCount = clueCount;
    }

    public int getPotentialCustomerCount() {
        return potentialCustomerCount;
    }

    public void setPotentialCustomerCount(int potentialCustomerCount) {
        this.potentialCustomerCount = potentialCustomerCount;
    }
    /**
     * Full form that sets all four values. The counts are stored unchecked, so a negative number
     * passes through as given.
     */
    public SaleItem(String employeeNo,String employeeName, int clueCount, int potentialCustomerCount)
    {
        this.employeeNo=employeeNo;
        this.employeeName=employeeName;
        this.clueCount= clueCount;
        this.potentialCustomerCount= potentialCustomerCount;
    }
}
