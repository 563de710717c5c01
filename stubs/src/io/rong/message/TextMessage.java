/*
 * Stand-in for RongCloud's text message body (io.rong.message.TextMessage); not the real SDK.
 * The extra is free text sent along (the IM stand-in service keeps it as a Custom element).
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {

    private String content;
    private String extra;

    public static TextMessage obtain(String content) {
        TextMessage message = new TextMessage();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
