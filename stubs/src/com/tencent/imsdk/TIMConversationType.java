/*
 * Stand-in for Tencent IM v4's conversation kinds (com.tencent.imsdk.TIMConversationType); not the
 * real SDK. Only one-to-one chats.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
