/*
 * Stand-in for Tencent IM v4's message element (com.tencent.imsdk.TIMElem); not the real SDK.
 */
package com.tencent.imsdk;

public abstract class TIMElem {

    private final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
