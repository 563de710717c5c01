/*
 * Mutable holder for two text values, ACTION_METHOD and CODE, each read back exactly as last set
 * and null until then.
 */
package com.galnovex.dms.cyx.bean;

public class HandlesBean {

    private String ACTION_METHOD;
    private String CODE;

    public String getACTION_METHOD() {
        return ACTION_METHOD;
    }

    public void setACTION_METHOD(String ACTION_METHOD) {
        this.ACTION_METHOD = ACTION_METHOD;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }
}
