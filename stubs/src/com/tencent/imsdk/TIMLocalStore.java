/*
 * In-process message store behind the Tencent IM stand-in (not an SDK class). Each user has their
 * chats, one per peer, oldest message first, with an unread count. send(from, to, msg) keeps the
 * message in both users' chats and hands it to the receiver's listener (TIMManager registers one
 * for the logged-in user). This is the one class to back with an IM service later; a message
 * from outside arrives by calling send(customerId, loggedInUser, msg).
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TIMLocalStore {

    public interface Receiver {
        void onMessage(TIMMessage msg);
    }

    private static final TIMLocalStore INSTANCE = new TIMLocalStore();

    private final Map<String, Map<String, List<TIMMessage>>> chats = new HashMap<>();
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private final Map<String, Receiver> receivers = new HashMap<>();

    public static TIMLocalStore get() {
        return INSTANCE;
    }

    public void send(String from, String to, TIMMessage msg) {
        Receiver receiver;
        synchronized (this) {
            msg.msgId = UUID.randomUUID().toString();
            msg.sender = from;
            msg.receiver = to;
            msg.timestamp = System.currentTimeMillis() / 1000;
            chat(from, to).add(msg);
            if (!from.equals(to)) {
                chat(to, from).add(msg);
                Map<String, Integer> counts = counts(to);
                Integer n = counts.get(from);
                counts.put(from, n == null ? 1 : n + 1);
            }
            receiver = receivers.get(to);
        }
        if (receiver != null) {
            receiver.onMessage(msg);
        }
    }

    /** A copy of owner's chat with peer, oldest first. */
    public synchronized List<TIMMessage> messages(String owner, String peer) {
        Map<String, List<TIMMessage>> mine = chats.get(owner);
        List<TIMMessage> chat = mine == null ? null : mine.get(peer);
        return chat == null ? new ArrayList<TIMMessage>() : new ArrayList<>(chat);
    }

    /** owner's peers, the chat with the newest message first. */
    public synchronized List<String> peers(String owner) {
        Map<String, List<TIMMessage>> mine = chats.get(owner);
        List<String> peers = mine == null ? new ArrayList<String>() : new ArrayList<>(mine.keySet());
        final Map<String, List<TIMMessage>> byPeer = mine;
        Collections.sort(peers, (a, b) -> Long.compare(newest(byPeer.get(b)), newest(byPeer.get(a))));
        return peers;
    }

    public synchronized int unread(String owner, String peer) {
        Integer n = counts(owner).get(peer);
        return n == null ? 0 : n;
    }

    public synchronized void markRead(String owner, String peer) {
        counts(owner).remove(peer);
    }

    /** Drops owner's chat with peer; false when there was none. */
    public synchronized boolean remove(String owner, String peer) {
        Map<String, List<TIMMessage>> mine = chats.get(owner);
        counts(owner).remove(peer);
        return mine != null && mine.remove(peer) != null;
    }

    /** The receiver for messages sent to owner; null to stop. */
    public synchronized void setReceiver(String owner, Receiver receiver) {
        if (receiver == null) {
            receivers.remove(owner);
        } else {
            receivers.put(owner, receiver);
        }
    }

    private List<TIMMessage> chat(String owner, String peer) {
        Map<String, List<TIMMessage>> mine = chats.get(owner);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            chats.put(owner, mine);
        }
        List<TIMMessage> chat = mine.get(peer);
        if (chat == null) {
            chat = new ArrayList<>();
            mine.put(peer, chat);
        }
        return chat;
    }

    private Map<String, Integer> counts(String owner) {
        Map<String, Integer> counts = unread.get(owner);
        if (counts == null) {
            counts = new HashMap<>();
            unread.put(owner, counts);
        }
        return counts;
    }

    private static long newest(List<TIMMessage> chat) {
        return chat == null || chat.isEmpty() ? 0 : chat.get(chat.size() - 1).timestamp;
    }
}
