/*
 * Carries a list of employee entries, each an employee number, name, a num string and a phone, all
 * Strings read through getters only; with no setters, nothing here changes the list or its entries
 * after they are filled.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/sysManage/sysLogin/emp/getEmployees (CustomerApi.getSalesNameTelManager); 2
 * more endpoints use it.
 */
public class TelManagerSalesNameBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String employeeNo;
        private String employeeName;
        private String num;
        private String phone;

        public String getEmployeeNo() {
            return employeeNo;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getNum() {
            return num;
        }

        public String getPhone() {
            return phone;
        }
    }
}
