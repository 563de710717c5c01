package com.galnovex.dms.cyx.bean;

/**
 * EventBus event: WeChat authorisation code for the login screen (carried as status).
 */
public class WXLoginEvent {

    private String status;

    public WXLoginEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
