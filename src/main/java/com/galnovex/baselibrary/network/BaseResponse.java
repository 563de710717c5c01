package com.galnovex.baselibrary.network;

/**
 * The server's reply wrapper: {success, errMsg, data, ...}. A failed call has success false
 * and the reason in errMsg.
 */
public class BaseResponse<T> {

    public boolean success;
    public String errMsg;
    public T data;
}
