/*
 * Stand-in for RongCloud IMLib's client (io.rong.imlib.RongIMClient); not the real SDK, which needs
 * native code and RongCloud's servers. Conversations and messages live in RongLocalStore;
 * callbacks come back before the call returns, incoming messages reach the receive listener on
 * the main thread until logout().
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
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

    public void getConversationList(ResultCallback<List<Conversation>> callback) {
        callback.onSuccess(RongLocalStore.get().conversations());
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed = RongLocalStore.get().remove(type, targetId);
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void sendMessage(Message message, String pushContent, String pushData, ResultCallback<Message> callback) {
        if (message.getTargetId() == null || message.getContent() == null) {
            if (callback != null) {
                callback.onError(ErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        RongLocalStore.get().send(message);
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /** Stops incoming messages until a receive listener is set again. */
    public void logout() {
        RongLocalStore.get().setReceiver(null);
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
