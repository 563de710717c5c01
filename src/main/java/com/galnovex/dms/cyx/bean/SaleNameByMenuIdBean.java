/*
 * Models a users-by-position response: a success flag and a list of DataBean entries, each with a
 * user name, user id and org id.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/sysManage/basedata/users/getUsersByPosition
 * (CustomerApi.getUsersByPosition).
 */
public class SaleNameByMenuIdBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so that a chosen entry can go through Java serialization; all three of its
     * fields are Strings.
     */
    public static class DataBean implements Serializable {

        private String userName;
        private String userId;
        private String orgId;

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }

        public String getOrgId() {
            return orgId;
        }
    }
}
