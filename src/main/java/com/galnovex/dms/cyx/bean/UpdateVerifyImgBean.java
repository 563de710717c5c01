/*
 * Wraps the refreshed verification value in a data object, read as
 * getData().getVerificationCode(); either step is null when never set.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/sysManage/login/refreshVerification (Login_Api.updateVerifyImg).
 */
public class UpdateVerifyImgBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String verificationCode;

        public String getVerificationCode() {
            return verificationCode;
        }
    }
}
