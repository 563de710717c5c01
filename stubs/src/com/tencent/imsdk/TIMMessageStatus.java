/*
 * Stand-in for Tencent IM v4's message states (com.tencent.imsdk.TIMMessageStatus); not the real
 * SDK. Only the states the stand-in gives.
 */
package com.tencent.imsdk;

public enum TIMMessageStatus {
    SendSucc,
    HasRevoked
}
