/*
 * Mutable holder for two int values and one String, named EMPLOYEE_DUTY_TYPE, DATA_TYPE and
 * EMPLOYEE_NO, with no logic beyond get and set.
 */
package com.galnovex.dms.cyx.bean;

public class InitUserDataBean {

    /**
     * Both int fields read as 0 when never set, so 0 cannot mark a missing value.
     */
    private int EMPLOYEE_DUTY_TYPE;
    private int DATA_TYPE;
    private String EMPLOYEE_NO;

    public int getEMPLOYEE_DUTY_TYPE() {
        return EMPLOYEE_DUTY_TYPE;
    }

    public void setEMPLOYEE_DUTY_TYPE(int EMPLOYEE_DUTY_TYPE) {
        this.EMPLOYEE_DUTY_TYPE = EMPLOYEE_DUTY_TYPE;
    }

    public int getDATA_TYPE() {
        return DATA_TYPE;
    }

    public void setDATA_TYPE(int DATA_TYPE) {
        this.DATA_TYPE = DATA_TYPE;
    }

    public String getEMPLOYEE_NO() {
        return EMPLOYEE_NO;
    }

    public void setEMPLOYEE_NO(String EMPLOYEE_NO) {
        this.EMPLOYEE_NO = EMPLOYEE_NO;
    }
}
