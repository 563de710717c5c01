/*
 * Models the login response: an error message, an integer result code, and a DataBean that carries
 * a jwt string next to an RDataBean with the user id and owner code.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of POST api/sysManage/login (Login_Api.newLogin).
 */
public class NewLoginBean {

    private String errMsg;
    private DataBean data;
    /**
     * Primitive int, so it is 0 when never set.
     */
    private int resultCode;

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public static class DataBean {

        private String jwt;
        private RDataBean rData;

        public String getJwt() {
            return jwt;
        }

        public RDataBean getRData() {
            return rData;
        }

        public static class RDataBean {

            private String userId;
            private String ownerCode;

            public String getUserId() {
                return userId;
            }

            public String getOwnerCode() {
                return ownerCode;
            }
        }
    }
}
