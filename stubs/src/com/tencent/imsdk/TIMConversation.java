/*
 * Stand-in for Tencent IM v4's one-to-one chat (com.tencent.imsdk.TIMConversation); not the real
 * SDK. Reads and writes the logged-in user's messages with the peer through TIMLocalStore.
 * Callbacks come back before the call returns.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {

    static final int ERR_NOT_LOGGED_IN = 6014;

    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        int code = TIMLocalStore.get().send(me, peer, msg);
        if (code != 0) {
            callback.onError(code, "send failed");
            return;
        }
        callback.onSuccess(msg);
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMMessage> all = TIMLocalStore.get().messages(me, peer);
        int end = all.size();
        for (int i = 0; lastMsg != null && i < all.size(); i++) {
            if (all.get(i).getMsgId().equals(lastMsg.getMsgId())) {
                end = i;
            }
        }
        List<TIMMessage> page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        callback.onSuccess(page);
    }

    public long getUnreadMessageNum() {
        String me = TIMManager.getInstance().getLoginUser();
        return me == null ? 0 : TIMLocalStore.get().unread(me, peer);
    }

    /** Marks the whole chat read. */
    public void setReadMessage(TIMMessage lastRead, TIMCallBack callback) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null) {
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        TIMLocalStore.get().markRead(me, peer);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Takes back a message the logged-in user sent in this chat. */
    public void revokeMessage(TIMMessage msg, TIMCallBack callback) {
        String me = TIMManager.getInstance().getLoginUser();
        int code = me == null ? ERR_NOT_LOGGED_IN : TIMLocalStore.get().revoke(me, msg);
        if (code != 0) {
            callback.onError(code, "revoke failed");
        } else {
            callback.onSuccess();
        }
    }

    /** The newest message, or null. */
    public TIMMessage getLastMsg() {
        String me = TIMManager.getInstance().getLoginUser();
        List<TIMMessage> all = me == null ? Collections.<TIMMessage>emptyList() : TIMLocalStore.get().messages(me, peer);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
