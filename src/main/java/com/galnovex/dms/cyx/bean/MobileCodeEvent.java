package com.galnovex.dms.cyx.bean;

/**
 * EventBus event: WeChat authorisation code for the phone-code login screen.
 */
public class MobileCodeEvent {

    private String code;

    public MobileCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
