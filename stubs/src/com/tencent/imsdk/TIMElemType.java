/*
 * Stand-in for Tencent IM v4's element kinds (com.tencent.imsdk.TIMElemType); not the real SDK.
 * Only the kinds the stand-in has elements for.
 */
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Custom,
    Sound
}
