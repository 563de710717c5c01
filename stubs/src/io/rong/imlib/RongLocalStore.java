/*
 * Message store behind the RongCloud stand-in (not an SDK class). When the system property
 * dms.server is set, it talks HTTP to the IM stand-in service at that server's scheme and
 * authority, path /imserver/ (stubs/server ImService): connect() checks the token there (form
 * "<userId>@<signature>"), conversations, unread counts and messages live there, and a long-poll
 * thread hands messages sent to the connected user to the receiver. Without dms.server it keeps
 * this device's conversations in this process, one per (type, target), oldest message first:
 * send() keeps an outgoing message, receive() an incoming one (sender = its target), which goes
 * to the receiver RongIMClient set.
 */
package io.rong.imlib;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public final class RongLocalStore {

    public interface Receiver {
        void onMessage(Message message);
    }

    static final int ERR_NETWORK = 30001;
    static final int ERR_TOKEN = 31004;
    static final int ERR_PARAMS = 33003;
    private static final int POLL_WAIT_MS = 5000;

    private static final RongLocalStore INSTANCE = new RongLocalStore();

    private final Map<String, List<Message>> chats = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private Receiver receiver;
    /** The connected user and the signature part of their token. */
    private String user;
    private String sig;
    private int poller;

    public static RongLocalStore get() {
        return INSTANCE;
    }

    /** 0 and the connected user id in userId[0], or an error code. Without a service any token is taken. */
    public int connect(String token, String[] userId) {
        if (token == null || token.isEmpty()) {
            return ERR_TOKEN;
        }
        int at = token.lastIndexOf('@');
        String id = at > 0 ? token.substring(0, at) : token;
        if (base() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            JsonObject r = call("POST", "connect", body);
            if (code(r) != 0) {
                return code(r);
            }
            id = r.get("userId").getAsString();
        }
        Receiver r;
        synchronized (this) {
            user = id;
            sig = token.substring(at + 1);
            r = receiver;
        }
        userId[0] = id;
        if (r != null && base() != null) {
            startPolling(r);
        }
        return 0;
    }

    /** Keeps an outgoing message; 0 or an error code. */
    public int send(Message message) {
        if (base() != null) {
            if (!(message.getContent() instanceof TextMessage)) {
                return ERR_PARAMS;
            }
            JsonObject body = new JsonObject();
            body.addProperty("to", message.getTargetId());
            body.add("elems", elems((TextMessage) message.getContent()));
            JsonObject r = call("POST", "send", body);
            if (code(r) == 0) {
                JsonObject m = r.getAsJsonObject("message");
                message.setSenderUserId(m.get("from").getAsString());
                message.setSentTime(m.get("time").getAsLong());
            }
            return code(r);
        }
        synchronized (this) {
            message.setSenderUserId(user);
            message.setSentTime(System.currentTimeMillis());
            chat(message.getConversationType(), message.getTargetId()).add(message);
        }
        return 0;
    }

    /** An incoming message when there is no service: kept, counted unread and handed on. */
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
    public List<Conversation> conversations() {
        List<Conversation> list = new ArrayList<>();
        if (base() != null) {
            JsonObject r = call("GET", "conversations", null);
            if (code(r) == 0) {
                for (JsonElement e : r.getAsJsonArray("conversations")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonElement last = c.get("last");
                    list.add(new Conversation(Conversation.ConversationType.PRIVATE, c.get("peer").getAsString(),
                            c.get("unread").getAsInt(), last == null || last.isJsonNull() ? null : message(last.getAsJsonObject())));
                }
            }
            return list;
        }
        synchronized (this) {
            for (List<Message> chat : chats.values()) {
                Message latest = chat.get(chat.size() - 1);
                Integer n = unread.get(key(latest.getConversationType(), latest.getTargetId()));
                list.add(new Conversation(latest.getConversationType(), latest.getTargetId(), n == null ? 0 : n, latest));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** Drops a conversation; false when there was none. */
    public boolean remove(Conversation.ConversationType type, String targetId) {
        if (base() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("peer", targetId);
            JsonObject r = call("POST", "delete", body);
            return code(r) == 0 && r.get("removed").getAsBoolean();
        }
        synchronized (this) {
            unread.remove(key(type, targetId));
            return chats.remove(key(type, targetId)) != null;
        }
    }

    /** Sets a conversation's unread count to 0; false when the service could not be reached. */
    public boolean clearUnread(Conversation.ConversationType type, String targetId) {
        if (base() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("peer", targetId);
            return code(call("POST", "read", body)) == 0;
        }
        synchronized (this) {
            unread.remove(key(type, targetId));
        }
        return true;
    }

    /** The receiver for incoming messages; null to stop. */
    public void setReceiver(Receiver receiver) {
        boolean connected;
        synchronized (this) {
            this.receiver = receiver;
            poller++;
            connected = user != null;
        }
        if (receiver != null && connected && base() != null) {
            startPolling(receiver);
        }
    }

    /** Forgets the connected user and stops incoming messages. */
    public synchronized void disconnect() {
        receiver = null;
        user = null;
        sig = null;
        poller++;
    }

    // ---- service ----

    /** Long-polls for messages to the connected user after now; the first poll runs before this returns. */
    private void startPolling(final Receiver r) {
        final int id;
        synchronized (this) {
            id = ++poller;
        }
        JsonObject first = call("GET", "poll", null);
        final long start = code(first) == 0 ? first.get("seq").getAsLong() : 0;
        Thread t = new Thread(() -> {
            long since = start;
            while (polling(id)) {
                JsonObject res = call("GET", "poll?since=" + since + "&wait=" + POLL_WAIT_MS, null);
                if (code(res) != 0) {
                    pause();
                    continue;
                }
                since = res.get("seq").getAsLong();
                for (JsonElement m : res.getAsJsonArray("messages")) {
                    if (polling(id)) {
                        r.onMessage(message(m.getAsJsonObject()));
                    }
                }
            }
        }, "RongLocalStore-poll");
        t.setDaemon(true);
        t.start();
    }

    private synchronized boolean polling(int id) {
        return poller == id;
    }

    private static void pause() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** <scheme>://<authority>/imserver/ of dms.server, or null when it is not set. */
    private static String base() {
        String server = System.getProperty("dms.server");
        int s = server == null ? -1 : server.indexOf("://");
        if (s < 0) {
            return null;
        }
        int end = s + 3;
        while (end < server.length() && "/?#".indexOf(server.charAt(end)) < 0) {
            end++;
        }
        return server.substring(0, end) + "/imserver/";
    }

    /** The service's answer for the connected user, or {code: ERR_NETWORK} when it cannot be reached. */
    private JsonObject call(String method, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(POLL_WAIT_MS + 10000);
            c.setRequestMethod(method);
            synchronized (this) {
                if (user != null) {
                    c.setRequestProperty("X-Im-User", user);
                    c.setRequestProperty("X-Im-Sig", sig);
                }
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            if (in != null) {
                in.close();
            }
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", ERR_NETWORK);
            o.addProperty("desc", String.valueOf(e));
            return o;
        }
    }

    private static int code(JsonObject r) {
        return r.has("code") ? r.get("code").getAsInt() : ERR_NETWORK;
    }

    /** A text message is one Text element; its extra, when set, a Custom element after it. */
    private static JsonArray elems(TextMessage text) {
        JsonArray elems = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("type", "Text");
        e.addProperty("text", text.getContent());
        elems.add(e);
        if (text.getExtra() != null) {
            JsonObject x = new JsonObject();
            x.addProperty("type", "Custom");
            x.addProperty("data", text.getExtra());
            elems.add(x);
        }
        return elems;
    }

    /** A service message seen from the connected user: target = the other side. Text and Custom data become a TextMessage. */
    private Message message(JsonObject m) {
        String from = m.get("from").getAsString();
        String to = m.get("to").getAsString();
        String me;
        synchronized (this) {
            me = user;
        }
        String text = null;
        String extra = null;
        for (JsonElement el : m.getAsJsonArray("elems")) {
            JsonObject e = el.getAsJsonObject();
            if ("Text".equals(e.get("type").getAsString()) && text == null) {
                text = e.get("text").getAsString();
            } else if ("Custom".equals(e.get("type").getAsString()) && extra == null) {
                extra = e.get("data").getAsString();
            }
        }
        TextMessage content = TextMessage.obtain(text == null ? "" : text);
        content.setExtra(extra);
        Message message = Message.obtain(from.equals(me) ? to : from, Conversation.ConversationType.PRIVATE, content);
        message.setSenderUserId(from);
        message.setSentTime(m.get("time").getAsLong());
        return message;
    }

    // ---- in process ----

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
