/*
 * Serves two roles: as a reply it carries success, errMsg and a data object with error and telX;
 * as an event it is built with only the phone to dial, leaving the reply fields null or false.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of the call-number request; also posted on EventBus with the number to dial.
 */
public class ZhiHuiPhoneBean {

    private String phone;
    private DataBean data;
    private boolean success;
    private String errMsg;

    public ZhiHuiPhoneBean(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public DataBean getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static class DataBean {

        private String error;
        private String telX;

        public String getError() {
            return error;
        }

        public String getTelX() {
            return telX;
        }
    }
}
