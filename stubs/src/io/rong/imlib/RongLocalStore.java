/*
 * In-process message store behind the RongCloud stand-in (not an SDK class). Holds this device's
 * conversations, one per (type, target), oldest message first, with unread counts. send() keeps
 * an outgoing message; receive() keeps an incoming one (sender = its target) and hands it to the
 * receiver RongIMClient set. This is the one class to back with an IM service later.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public final class RongLocalStore {

    public interface Receiver {
        void onMessage(Message message);
    }

    private static final RongLocalStore INSTANCE = new RongLocalStore();

    private final Map<String, List<Message>> chats = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private Receiver receiver;

    public static RongLocalStore get() {
        return INSTANCE;
    }

    public synchronized void send(Message message) {
        message.setSentTime(System.currentTimeMillis());
        chat(message.getConversationType(), message.getTargetId()).add(message);
    }

    public void receive(Message message) {
        Receiver r;
        synchronized (this) {
            message.setSenderUserId(message.getTargetId());
            message.setSentTime(System.currentTimeMillis());
            String key = key(message.getConversationType(), message.getTargetId());
            chat(message.getConversationType(), message.getTargetId()).add(message);
            Integer n = unread.get(key);
            unread.put(key, n == null ? 1 : n + 1);
            r = receiver;
        }
        if (r != null) {
            r.onMessage(message);
        }
    }

    /** Snapshots of all conversations, newest message first. */
    public synchronized List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>();
        for (List<Message> chat : chats.values()) {
            Message latest = chat.get(chat.size() - 1);
            Integer n = unread.get(key(latest.getConversationType(), latest.getTargetId()));
            list.add(new Conversation(latest.getConversationType(), latest.getTargetId(), n == null ? 0 : n, latest));
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** Drops a conversation; false when there was none. */
    public synchronized boolean remove(Conversation.ConversationType type, String targetId) {
        unread.remove(key(type, targetId));
        return chats.remove(key(type, targetId)) != null;
    }

    /** The receiver for incoming messages; null to stop. */
    public synchronized void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    private List<Message> chat(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        List<Message> chat = chats.get(key);
        if (chat == null) {
            chat = new ArrayList<>();
            chats.put(key, chat);
        }
        return chat;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }
}
