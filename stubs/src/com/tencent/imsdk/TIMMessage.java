/*
 * Stand-in for Tencent IM v4's message (com.tencent.imsdk.TIMMessage); not the real SDK. Sender,
 * receiver, id, time and the revoked mark are set by TIMLocalStore.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {

    private final List<TIMElem> elements = new ArrayList<>();
    String msgId;
    String sender;
    String receiver;
    long timestamp;
    boolean revoked;

    /** 0 when added. */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    /** null when there is no element i. */
    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    /** True for a message the logged-in user sent, or one not sent yet. */
    public boolean isSelf() {
        return sender == null || sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public String getSender() {
        return sender == null ? "" : sender;
    }

    public String getMsgId() {
        return msgId == null ? "" : msgId;
    }

    /** Seconds since 1970 at sending. */
    public long timestamp() {
        return timestamp;
    }

    /** HasRevoked once the sender took it back, else SendSucc. */
    public TIMMessageStatus status() {
        return revoked ? TIMMessageStatus.HasRevoked : TIMMessageStatus.SendSucc;
    }

    /** The chat this message belongs to, seen from the logged-in user. */
    public TIMConversation getConversation() {
        return new TIMConversation(TIMConversationType.C2C, isSelf() ? receiver : sender);
    }
}
