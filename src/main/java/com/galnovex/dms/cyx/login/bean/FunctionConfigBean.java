/*
 * Holds four integer switches read at login: speech, photo upload, SMS type and WeChat type; each
 * reads 0 when never set.
 */
package com.galnovex.dms.cyx.login.bean;

/**
 * Data of the response of GET api/sysManage/login/getSmsWx (Login_Api.getLoginModel).
 */
public class FunctionConfigBean {

    private int speech;
    private int uploadPhotos;
    private int smsType;
    private int wechatType;

    public int getSpeech() {
        return speech;
    }

    public int getUploadPhotos() {
        return uploadPhotos;
    }

    public int getSmsType() {
        return smsType;
    }

    public int getWechatType() {
        return wechatType;
    }
}
