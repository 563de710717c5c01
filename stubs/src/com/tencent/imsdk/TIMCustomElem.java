/*
 * Stand-in for Tencent IM v4's custom-data element (com.tencent.imsdk.TIMCustomElem); not the real
 * SDK.
 */
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {

    private byte[] data;

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
