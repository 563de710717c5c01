/*
 * Stand-in for Tencent IM v4's start settings (com.tencent.imsdk.TIMSdkConfig); not the real SDK.
 */
package com.tencent.imsdk;

public class TIMSdkConfig {

    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }
}
