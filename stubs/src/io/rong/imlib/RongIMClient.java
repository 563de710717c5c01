/*
 * Stand-in for RongCloud IMLib's client (io.rong.imlib.RongIMClient); not the real SDK, which needs
 * native code and RongCloud's servers. connect() checks the token with the IM stand-in service
 * when there is one; conversations and messages live in RongLocalStore. Callbacks come back
 * before the call returns; incoming messages reach the receive listener on the main thread until
 * logout().
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR,
        RC_NET_UNAVAILABLE
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the connected user id. */
    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages follow in this batch. */
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnReceiveMessageListener receiveListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
        RongLocalStore.get().setReceiver(listener == null ? null : INSTANCE::deliver);
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        String[] userId = new String[1];
        int code = RongLocalStore.get().connect(token, userId);
        if (code == RongLocalStore.ERR_TOKEN) {
            callback.onTokenIncorrect();
        } else if (code != 0) {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
        } else {
            callback.onSuccess(userId[0]);
        }
        return INSTANCE;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        callback.onSuccess(RongLocalStore.get().conversations());
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = RongLocalStore.get().remove(type, targetId);
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (RongLocalStore.get().clearUnread(type, targetId)) {
            callback.onSuccess(true);
        } else {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    public void sendMessage(Message message, String pushContent, String pushData, ResultCallback<Message> callback) {
        if (message.getTargetId() == null || message.getContent() == null) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        int code = RongLocalStore.get().send(message);
        if (callback == null) {
            return;
        }
        if (code != 0) {
            callback.onError(code == RongLocalStore.ERR_PARAMS ? ErrorCode.PARAMETER_ERROR : ErrorCode.RC_NET_UNAVAILABLE);
        } else {
            callback.onSuccess(message);
        }
    }

    /** Disconnects; no incoming messages until the next connect and receive listener. */
    public void logout() {
        receiveListener = null;
        RongLocalStore.get().disconnect();
    }

    private void deliver(final Message message) {
        main.post(() -> {
            OnReceiveMessageListener listener = receiveListener;
            if (listener != null) {
                listener.onReceived(message, 0);
            }
        });
    }
}
