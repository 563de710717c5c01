/*
 * Stand-in for Tencent IM v4's text element (com.tencent.imsdk.TIMTextElem); not the real SDK.
 */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {

    private String text;

    public TIMTextElem() {
        super(TIMElemType.Text);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
