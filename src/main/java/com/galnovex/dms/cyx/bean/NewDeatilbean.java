/*
 * Models the login-detail response: a success flag and a DataBean that joins one employee
 * DetailBean, a list of RolesBean entries and an existPhone string. A reader goes through
 * getData(), then getDetail() for the employee and organisation fields, or getRoles() for the
 * dealer-code and role pairs. Nothing in these classes assigns a field, so each getter returns the
 * value set from outside, or null if nothing was set (false for success).
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/sysManage/login/detail (Login_Api.getNewDetail).
 */
public class NewDeatilbean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DetailBean detail;
        /**
         * Each entry pairs a dealer code with a role; the list is null, not empty, when never set,
         * so check for null before iterating.
         */
        private List<RolesBean> roles;
        private String existPhone;

        public DetailBean getDetail() {
            return detail;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public String getExistPhone() {
            return existPhone;
        }

        public static class RolesBean {

            private String dealerCode;
            private String role;

            public String getDealerCode() {
                return dealerCode;
            }

            public String getRole() {
                return role;
            }
        }

        public static class DetailBean {

            private String employeeName;
            private String employeeNo;
            private String dealerCode;
            private String dealerName;
            private String isGroup;
            private String organzationId;
            /**
             * Held as a single String despite the Array in its name; any splitting into separate
             * ids is left to the caller.
             */
            private String organzationIdArray;
            private String organizationName;
            private String organizationCode;
            private String phone;

            public String getEmployeeName() {
                return employeeName;
            }

            public String getEmployeeNo() {
                return employeeNo;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getIsGroup() {
                return isGroup;
            }

            public String getOrganzationId() {
                return organzationId;
            }

            public String getOrganzationIdArray() {
                return organzationIdArray;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public String getOrganizationCode() {
                return organizationCode;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
