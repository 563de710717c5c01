/*
 * Wraps a success flag and a DataBean holding one positionCode String.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/sysManage/user/userId/getRoleType (CustomerApi.getRoleType).
 */
public class RoleTypeBean {

    /**
     * Primitive boolean, so it is false when never set.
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

        private String positionCode;

        public String getPositionCode() {
            return positionCode;
        }
    }
}
