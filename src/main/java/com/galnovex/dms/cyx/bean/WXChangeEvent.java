package com.galnovex.dms.cyx.bean;

/**
 * EventBus event: WeChat authorisation code for re-binding WeChat.
 */
public class WXChangeEvent {

    private String code;

    public WXChangeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
