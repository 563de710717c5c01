/*
 * Holds three string values for an IM session (useful, openId and imChannel), and each getter
 * returns an empty string in place of null.
 */
package com.galnovex.cyximextendlib.core.bean.im;

public class IMSessionStatusBean {

    /**
     * useful : 1
     * openId : "123456"
     * imChannel : "23456"
     */

    private String useful;
    private String openId;
    private String imChannel;

    /**
     * useful is kept as text, so compare it as a string such as "1" rather than as a number.
     */
    public String getUseful() {
        return useful == null ? "" : useful;
    }

    public void setUseful(String useful) {
        this.useful = useful;
    }

    public String getOpenId() {
        return openId == null ? "" : openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getImChannel() {
        return imChannel == null ? "" : imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }
}
