/*
 * Stand-in for Tencent IM v4's entry (com.tencent.imsdk.TIMManager); not the real SDK, which needs
 * native code and Tencent's servers. Init is local; login checks the user signature with the IM
 * stand-in service when there is one (TIMLocalStore); chats and messages live there. Messages
 * sent to the logged-in user go to the added TIMMessageListeners on the main thread.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    private static final int ERR_NOT_INITED = 6013;
    private static final int ERR_INVALID_PARAMS = 6017;
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean inited;
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context and config are ignored and nothing is set up; the real SDK initialises itself
     * with the config's app id.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        inited = true;
        return true;
    }

    public boolean isInited() {
        return inited;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (!inited) {
            callback.onError(ERR_NOT_INITED, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(identifier)) {
            callback.onError(ERR_INVALID_PARAMS, "empty identifier");
            return;
        }
        int code = TIMLocalStore.get().login(identifier, userSig);
        if (code != 0) {
            callback.onError(code, "login failed");
            return;
        }
        if (loginUser != null) {
            TIMLocalStore.get().setReceiver(loginUser, null);
        }
        loginUser = identifier;
        TIMLocalStore.get().setReceiver(identifier, this::deliver);
        callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        if (loginUser != null) {
            TIMLocalStore.get().setReceiver(loginUser, null);
            loginUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's chats, newest first. */
    public List<TIMConversation> getConversationList() {
        String me = loginUser;
        if (me == null) {
            return Collections.emptyList();
        }
        List<TIMConversation> list = new ArrayList<>();
        for (String peer : TIMLocalStore.get().peers(me)) {
            list.add(new TIMConversation(TIMConversationType.C2C, peer));
        }
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        String me = loginUser;
        return me != null && TIMLocalStore.get().remove(me, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    private void deliver(final TIMMessage msg) {
        main.post(() -> {
            List<TIMMessage> msgs = Collections.singletonList(msg);
            for (TIMMessageListener listener : listeners) {
                if (listener.onNewMessages(msgs)) {
                    break;
                }
            }
        });
    }
}
