/*
 * Stand-in for Tencent IM v4's result callback (com.tencent.imsdk.TIMCallBack); not the real SDK.
 */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
