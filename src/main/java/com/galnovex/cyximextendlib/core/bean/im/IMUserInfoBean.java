package com.galnovex.cyximextendlib.core.bean.im;

/**
 * Chat user cached in Hawk under "IMUserInfo" + targetId; user is the ChatUserInfoDataBean as JSON.
 */
public class IMUserInfoBean {
    private String targetId;
    private String user;

    public IMUserInfoBean() {
    }

    public IMUserInfoBean(String targetId, String user) {
        this.targetId = targetId;
        this.user = user;
    }

    public String getTargetId() {
        return targetId == null ? "" : targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUser() {
        return user == null ? "" : user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
