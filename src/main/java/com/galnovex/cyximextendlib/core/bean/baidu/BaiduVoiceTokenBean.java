package com.galnovex.cyximextendlib.core.bean.baidu;

/**
 * Token answer of Baidu's OAuth endpoint for the speech REST service.
 */
public class BaiduVoiceTokenBean {
    private String access_token;

    public String getAccess_token() {
        return access_token == null ? "" : access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
