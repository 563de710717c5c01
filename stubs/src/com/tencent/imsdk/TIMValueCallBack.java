/*
 * Stand-in for Tencent IM v4's value callback (com.tencent.imsdk.TIMValueCallBack); not the real
 * SDK.
 */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}
