package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One item of the list in the response of GET api/basedata/employee/getEmployeesByPosition
 * (CustomerApi.getSalesNameByPosition); one more endpoint uses it.
 */
public class SalesNameBean implements Serializable {

    private String userName;
    private String userId;

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}
