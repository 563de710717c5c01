/*
 * Holds one response envelope: a success flag, an integer result code, the payload as a String, an
 * error message and an elapsed count, each with a plain getter and setter. Unset fields keep Java
 * defaults: false, 0 or null. The boolean getter is named getSuccess, not isSuccess, so tools
 * expecting the is-prefix may miss it.
 */
package com.galnovex.cyximextendlib.core.bean;

/**
 * 基础 实体类
 */
public class BaseBean {

    private boolean success;
    private int resultCode;
    /**
     * The payload stays as text, so any structured content has to be parsed by whoever reads it.
     */
    private String data;
    private String errMsg;
    private int elapsedMilliseconds;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
