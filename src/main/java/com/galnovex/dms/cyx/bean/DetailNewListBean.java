/*
 * Models the signed-in user's detail reply in three parts under data: one employee detail, a list
 * of roles and two loose values. Every class here has only getters, so fields keep Java defaults
 * (null, false, 0) unless written reflectively. Check isSuccess and test data for null before
 * walking down to detail or roles.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/sysManage/login/detailNew (Login_Api.getDetailsNews).
 */
public class DetailNewListBean {

    /**
     * False both when the reply says false and when the key is absent, since a boolean defaults to
     * false.
     */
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
        private String existPhone;
        /**
         * Null, not empty, when the reply has no roles; guard before iterating.
         */
        private List<RolesBean> roles;
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int needUpdate;

        public DetailBean getDetail() {
            return detail;
        }

        public String getExistPhone() {
            return existPhone;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public int getNeedUpdate() {
            return needUpdate;
        }

        /**
         * Has a field for each constructor argument of Dictdata_AppRolesBeanWithName, with
         * dealerCode, role and roleName in lower case. It also carries positionName, which that
         * class lacks.
         */
        public static class RolesBean {

            private String companyCode;
            private String companyId;
            private String dataType;
            private String dealerId;
            private String dealerName;
            private String orgId;
            private String userOrgId;
            private String dealerCode;
            private String orgCode;
            /**
             * Held as one String, not a list; any splitting of it is left to the reader.
             */
            private String orgIds;
            private String orgName;
            private String role;
            private String roleName;
            private String positionName;
            private String dealerOrgId;

            public String getCompanyCode() {
                return companyCode;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getDataType() {
                return dataType;
            }

            public String getDealerId() {
                return dealerId;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getUserOrgId() {
                return userOrgId;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getOrgIds() {
                return orgIds;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getRole() {
                return role;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getDealerOrgId() {
                return dealerOrgId;
            }
        }

        /**
         * Shares dealerCode and dealerName with RolesBean, so a user can carry these values both
         * here and in each role. Nothing here keeps the two in step.
         */
        public static class DetailBean {

            private String employeeName;
            private String dealerCode;
            private String dealerName;
            /**
             * A String rather than a boolean, so compare its text instead of testing truth.
             */
            private String isGroup;
            /**
             * The name is used as spelled, and the value is held as one String despite the name.
             */
            private String organzationIdArray;
            private String organizationName;
            private String organizationCode;
            private String mobilePhone;
            private String empId;

            public String getEmployeeName() {
                return employeeName;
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

            public String getOrganzationIdArray() {
                return organzationIdArray;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public String getOrganizationCode() {
                return organizationCode;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getEmpId() {
                return empId;
            }
        }
    }
}
