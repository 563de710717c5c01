package com.galnovex.dms.cyx.bean;

/**
 * Response of POST api/cyxdms.clue/appoint/updateAppointInfo (CustomerApi.updateAppointInfo).
 */
public class UpdateAppointInfoBean {

    private String data;

    public String getData() {
        return data;
    }
}
