/*
 * Message store behind the Tencent IM stand-in (not an SDK class). When the system property
 * dms.server is set, it talks HTTP to the IM stand-in service at that server's scheme and
 * authority, path /imserver/ (stubs/server ImService): login checks the user signature there,
 * chats, unread counts and messages live there, and a long-poll thread hands messages sent to
 * the logged-in user to the receiver. Without dms.server it keeps everything in this process:
 * each user has their chats, one per peer, oldest message first, and send(from, to, msg) hands
 * the message to the receiver's listener; any signature is taken.
 */
package com.tencent.imsdk;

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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    static final int ERR_NETWORK = 6012;
    static final int ERR_NOT_FOUND = 20001;
    private static final int POLL_WAIT_MS = 5000;

    private static final TIMLocalStore INSTANCE = new TIMLocalStore();

    private final Map<String, Map<String, List<TIMMessage>>> chats = new HashMap<>();
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private final Map<String, Receiver> receivers = new HashMap<>();
    /** Signatures of the users logged in through the service. */
    private final Map<String, String> sigs = new HashMap<>();
    private final Map<String, Integer> pollers = new HashMap<>();
    private int pollerCount;

    public static TIMLocalStore get() {
        return INSTANCE;
    }

    /** 0 when the service takes identifier's signature (always without a service), else its code. */
    public int login(String identifier, String userSig) {
        // Without dms.server every signature is accepted, unlike Tencent IM, whose login rejects a
        // user signature that does not verify.
        if (base() == null) {
            return 0;
        }
        JsonObject body = new JsonObject();
        body.addProperty("identifier", identifier);
        body.addProperty("userSig", userSig);
        int code = code(call("POST", "login", null, body));
        if (code == 0) {
            synchronized (this) {
                sigs.put(identifier, userSig);
            }
        }
        return code;
    }

    /** Sends msg and fills in its id, sender, receiver and time; 0 or an error code. */
    public int send(String from, String to, TIMMessage msg) {
        if (base() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("to", to);
            body.add("elems", elems(msg));
            JsonObject r = call("POST", "send", from, body);
            if (code(r) == 0) {
                fill(msg, r.getAsJsonObject("message"));
            }
            return code(r);
        }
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
        return 0;
    }

    /** A copy of owner's chat with peer, oldest first. */
    public List<TIMMessage> messages(String owner, String peer) {
        if (base() != null) {
            List<TIMMessage> list = new ArrayList<>();
            JsonObject r = call("GET", "messages?peer=" + enc(peer), owner, null);
            if (code(r) == 0) {
                for (JsonElement m : r.getAsJsonArray("messages")) {
                    list.add(message(m.getAsJsonObject()));
                }
            }
            return list;
        }
        synchronized (this) {
            Map<String, List<TIMMessage>> mine = chats.get(owner);
            List<TIMMessage> chat = mine == null ? null : mine.get(peer);
            return chat == null ? new ArrayList<TIMMessage>() : new ArrayList<>(chat);
        }
    }

    /** owner's peers, the chat with the newest message first. */
    public List<String> peers(String owner) {
        if (base() != null) {
            List<String> peers = new ArrayList<>();
            JsonObject r = call("GET", "conversations", owner, null);
            if (code(r) == 0) {
                for (JsonElement c : r.getAsJsonArray("conversations")) {
                    peers.add(c.getAsJsonObject().get("peer").getAsString());
                }
            }
            return peers;
        }
        synchronized (this) {
            Map<String, List<TIMMessage>> mine = chats.get(owner);
            List<String> peers = mine == null ? new ArrayList<String>() : new ArrayList<>(mine.keySet());
            Collections.sort(peers, (a, b) -> Long.compare(newest(mine.get(b)), newest(mine.get(a))));
            return peers;
        }
    }

    public int unread(String owner, String peer) {
        if (base() != null) {
            JsonObject r = call("GET", "conversations", owner, null);
            if (code(r) == 0) {
                for (JsonElement c : r.getAsJsonArray("conversations")) {
                    if (peer.equals(c.getAsJsonObject().get("peer").getAsString())) {
                        return c.getAsJsonObject().get("unread").getAsInt();
                    }
                }
            }
            return 0;
        }
        synchronized (this) {
            Integer n = counts(owner).get(peer);
            return n == null ? 0 : n;
        }
    }

    public void markRead(String owner, String peer) {
        if (base() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("peer", peer);
            call("POST", "read", owner, body);
            return;
        }
        synchronized (this) {
            counts(owner).remove(peer);
        }
    }

    /** Drops owner's chat with peer; false when there was none. */
    public boolean remove(String owner, String peer) {
        if (base() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("peer", peer);
            JsonObject r = call("POST", "delete", owner, body);
            return code(r) == 0 && r.get("removed").getAsBoolean();
        }
        synchronized (this) {
            Map<String, List<TIMMessage>> mine = chats.get(owner);
            counts(owner).remove(peer);
            return mine != null && mine.remove(peer) != null;
        }
    }

    /** Marks owner's sent msg revoked for both sides; 0 or an error code. */
    public int revoke(String owner, TIMMessage msg) {
        if (base() != null) {
            JsonObject body = new JsonObject();
            body.addProperty("msgId", msg.getMsgId());
            int code = code(call("POST", "revoke", owner, body));
            if (code == 0) {
                msg.revoked = true;
            }
            return code;
        }
        Receiver receiver;
        synchronized (this) {
            if (msg.msgId == null || !messages(owner, msg.receiver).contains(msg)) {
                return ERR_NOT_FOUND;
            }
            msg.revoked = true;
            receiver = receivers.get(msg.receiver);
        }
        if (receiver != null) {
            receiver.onMessage(msg);
        }
        return 0;
    }

    /** The receiver for messages sent to owner; null to stop. */
    public void setReceiver(String owner, Receiver receiver) {
        synchronized (this) {
            if (receiver == null) {
                receivers.remove(owner);
                pollers.remove(owner);
                return;
            }
            receivers.put(owner, receiver);
        }
        if (base() != null) {
            startPolling(owner, receiver);
        }
    }

    // ---- service ----

    /**
     * Long-polls the service for messages sent to owner after now, until the receiver changes.
     * The first poll runs before this returns, so nothing sent later is missed.
     */
    private void startPolling(final String owner, final Receiver receiver) {
        final int id;
        synchronized (this) {
            id = ++pollerCount;
            pollers.put(owner, id);
        }
        JsonObject first = call("GET", "poll", owner, null);
        final long start = code(first) == 0 ? first.get("seq").getAsLong() : 0;
        Thread t = new Thread(() -> {
            long since = start;
            while (polling(owner, id)) {
                JsonObject r = call("GET", "poll?since=" + since + "&wait=" + POLL_WAIT_MS, owner, null);
                if (code(r) != 0) {
                    pause();
                    continue;
                }
                since = r.get("seq").getAsLong();
                for (JsonElement m : r.getAsJsonArray("messages")) {
                    if (polling(owner, id)) {
                        receiver.onMessage(message(m.getAsJsonObject()));
                    }
                }
            }
        }, "TIMLocalStore-poll-" + owner);
        t.setDaemon(true);
        t.start();
    }

    private synchronized boolean polling(String owner, int id) {
        Integer current = pollers.get(owner);
        return current != null && current == id;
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

    /** The service's answer, or {code: ERR_NETWORK} when it cannot be reached. */
    private JsonObject call(String method, String path, String owner, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(POLL_WAIT_MS + 10000);
            c.setRequestMethod(method);
            if (owner != null) {
                String sig;
                synchronized (this) {
                    sig = sigs.get(owner);
                }
                c.setRequestProperty("X-Im-User", owner);
                c.setRequestProperty("X-Im-Sig", sig == null ? "" : sig);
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

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Wire form of msg's elements: Text {text}, Custom {data as UTF-8}, Sound {path, duration}. */
    private static JsonArray elems(TIMMessage msg) {
        JsonArray elems = new JsonArray();
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            JsonObject e = new JsonObject();
            e.addProperty("type", elem.getType().name());
            if (elem instanceof TIMTextElem) {
                e.addProperty("text", ((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                byte[] data = ((TIMCustomElem) elem).getData();
                e.addProperty("data", data == null ? "" : new String(data, StandardCharsets.UTF_8));
            } else if (elem instanceof TIMSoundElem) {
                e.addProperty("path", ((TIMSoundElem) elem).getPath());
                e.addProperty("duration", ((TIMSoundElem) elem).getDuration());
            }
            elems.add(e);
        }
        return elems;
    }

    private static TIMMessage message(JsonObject m) {
        TIMMessage msg = new TIMMessage();
        for (JsonElement el : m.getAsJsonArray("elems")) {
            JsonObject e = el.getAsJsonObject();
            String type = e.get("type").getAsString();
            if ("Text".equals(type)) {
                TIMTextElem text = new TIMTextElem();
                text.setText(str(e, "text"));
                msg.addElement(text);
            } else if ("Custom".equals(type)) {
                TIMCustomElem custom = new TIMCustomElem();
                String data = str(e, "data");
                custom.setData(data == null ? null : data.getBytes(StandardCharsets.UTF_8));
                msg.addElement(custom);
            } else if ("Sound".equals(type)) {
                TIMSoundElem sound = new TIMSoundElem();
                sound.setPath(str(e, "path"));
                sound.setDuration(e.has("duration") ? e.get("duration").getAsLong() : 0);
                msg.addElement(sound);
            }
        }
        fill(msg, m);
        return msg;
    }

    private static void fill(TIMMessage msg, JsonObject m) {
        msg.msgId = m.get("msgId").getAsString();
        msg.sender = m.get("from").getAsString();
        msg.receiver = m.get("to").getAsString();
        msg.timestamp = m.get("time").getAsLong() / 1000;
        msg.revoked = m.has("revoked") && m.get("revoked").getAsBoolean();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- in process ----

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
