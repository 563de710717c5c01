/*
 * Models the employee-info response as a wrapper whose single data object carries profile strings
 * such as names, dealer, phone, address, app role and open id. Readers call getData() and then the
 * DataBean getters. Neither class has a setter, so the class itself never fills or changes a
 * value.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * Response of GET api/sysManage/login/empInfo (Login_Api.getEmpInfo).
 */
public class MyEmpInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, unlike the outer class, so a DataBean on its own can go through Java
     * serialization.
     */
    public static class DataBean implements Serializable {

        private String headPortrait;
        private String userName;
        private String dealerName;
        private String phone;
        private String nickName;
        private String address;
        private String appRole;
        private String openId;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getUserName() {
            return userName;
        }

        public String getDealerName() {
            return dealerName;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAddress() {
            return address;
        }

        public String getAppRole() {
            return appRole;
        }

        public String getOpenId() {
            return openId;
        }
    }
}
