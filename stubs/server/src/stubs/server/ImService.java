// Stand-in for the chat clouds (the Tencent IM v4 and RongCloud IMLib servers): keeps one-to-one
// conversations and messages in memory. The app's stand-in SDKs (TIMLocalStore, RongLocalStore)
// reach it at <dms.server scheme and authority>/imserver/. Mount it on the DMS stand-in's
// HttpServer with mount(http) (or new ImService() ... mountOn(http)), or run it alone with
// start(port) / main(port). A context for /imserver/ takes those paths before the one for "/".
//
// Identity: an employee logs in with identifier + userSig (Tencent) or a token (RongCloud), both
// made here: userSig(id) = lowercase hex of HMAC-SHA256(secret, id), rongToken(id) = id + "@" +
// userSig(id); secret = system property stubs.im.secret, default "dms-im-stand-in". The DMS
// route im/authnew/getusertoken hands them out. Calls of a logged-in user carry the headers
// X-Im-User: <id> and X-Im-Sig: <userSig> (or the query values user, sig).
//
// Endpoints (JSON; HTTP 200 with "code" 0, or with an error code and "desc"; 404 for no such call):
//   POST login {identifier, userSig}           -> {code, identifier}        (70003 bad sig)
//   POST connect {token}                        -> {code, userId}            (31004 bad token)
//   GET  conversations                          -> {code, conversations: [{peer, unread, last}]}, newest first
//   GET  messages?peer=P                        -> {code, messages: [...]}, oldest first
//   POST send {to, elems}                       -> {code, message}
//   POST read {peer}                            -> {code}                    unread of that chat to 0
//   POST delete {peer}                          -> {code, removed}           drops my copy of the chat
//   POST revoke {msgId}                         -> {code}                    own message; 20016 not mine
//   GET  poll[?since=SEQ][&wait=MS]             -> {code, seq, messages}     messages to me after SEQ,
//                                                  waiting up to MS (max 25000) for one; without
//                                                  since: none, only the current seq
//   POST customer/send {from, to, text | custom | elems} -> {code, message}   the customer side, no sig
//   GET  customer/messages?user=U&peer=P        -> {code, messages}          U's chat with P, no sig
// A message: {msgId, seq, from, to, time (ms), revoked, elems}; an element: {type: "Text", text},
// {type: "Custom", data (UTF-8 text, the chat's SendMessageBean JSON)} or {type: "Sound", path,
// duration}. "custom" in customer/send may be an object or a string.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ImService {

    public static final String PREFIX = "/imserver/";

    static final int ERR_BAD_SIG = 70003;
    static final int ERR_BAD_TOKEN = 31004;
    static final int ERR_PARAMS = 6017;
    static final int ERR_NOT_FOUND = 20001;
    static final int ERR_NOT_MINE = 20016;

    private static final Gson GSON = new Gson();

    /** One message; both users' chats hold the same object. */
    private static final class Msg {
        String msgId;
        long seq;
        String from;
        String to;
        long time;
        boolean revoked;
        JsonArray elems;
    }

    /** owner -> peer -> messages, oldest first. */
    private final Map<String, Map<String, List<Msg>>> chats = new HashMap<>();
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();
    /** A message sent or revoked, numbered for poll. */
    private static final class Event {
        final long seq;
        final Msg msg;

        Event(long seq, Msg msg) {
            this.seq = seq;
            this.msg = msg;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private long seq;
    /** Told the sender of each customer/send (the DMS stand-in reopens that visitor's session). */
    java.util.function.Consumer<String> onCustomer = from -> { };

    private final boolean log = !Boolean.getBoolean("stubs.server.quiet");
    private HttpServer own;
    private ExecutorService pool;

    // ---- identity ----

    public static String userSig(String identifier) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            String secret = System.getProperty("stubs.im.secret", "dms-im-stand-in");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(identifier.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String rongToken(String identifier) {
        return identifier + "@" + userSig(identifier);
    }

    /** The user id in a valid token, else null. */
    static String tokenUser(String token) {
        int at = token == null ? -1 : token.lastIndexOf('@');
        if (at <= 0) {
            return null;
        }
        String id = token.substring(0, at);
        return userSig(id).equals(token.substring(at + 1)) ? id : null;
    }

    // ---- running ----

    /** Serves a new service under /imserver/ on an existing server (e.g. the DMS stand-in's). */
    public static ImService mount(HttpServer http) {
        return new ImService().mountOn(http);
    }

    /** Serves this service under /imserver/ on http. */
    public ImService mountOn(HttpServer http) {
        http.createContext(PREFIX, this::serve);
        return this;
    }

    /** Runs alone on 127.0.0.1:port (0 = any free port). */
    public static ImService start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        ImService s = mount(http);
        s.own = http;
        s.pool = Executors.newFixedThreadPool(4);
        http.setExecutor(s.pool);
        http.start();
        return s;
    }

    public int port() {
        return own.getAddress().getPort();
    }

    public void stop() {
        if (own != null) {
            own.stop(0);
            pool.shutdownNow();
        }
    }

    public static void main(String[] args) throws IOException {
        ImService s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("IM stand-in listening on http://127.0.0.1:" + s.port() + PREFIX);
    }

    // ---- store (also for the DMS stand-in's own chat routes) ----

    /** Stores a message from one user to another; returns it as JSON. */
    public JsonObject send(String from, String to, JsonArray elems) {
        return send(from, to, elems, System.currentTimeMillis());
    }

    /** Stores a message sent at time (epoch ms). */
    synchronized JsonObject send(String from, String to, JsonArray elems, long time) {
        Msg m = new Msg();
        m.msgId = UUID.randomUUID().toString();
        m.seq = ++seq;
        m.from = from;
        m.to = to;
        m.time = time;
        m.elems = elems;
        chat(from, to).add(m);
        if (!from.equals(to)) {
            chat(to, from).add(m);
            Map<String, Integer> counts = counts(to);
            Integer n = counts.get(from);
            counts.put(from, n == null ? 1 : n + 1);
        }
        events.add(new Event(m.seq, m));
        notifyAll();
        return json(m);
    }

    /** owner's chat with peer, oldest first. */
    public synchronized JsonArray messages(String owner, String peer) {
        JsonArray out = new JsonArray();
        Map<String, List<Msg>> mine = chats.get(owner);
        List<Msg> chat = mine == null ? null : mine.get(peer);
        if (chat != null) {
            for (Msg m : chat) {
                out.add(json(m));
            }
        }
        return out;
    }

    /** owner's chats, the one with the newest message first. */
    public synchronized JsonArray conversations(String owner) {
        List<Map.Entry<String, List<Msg>>> list = new ArrayList<>();
        Map<String, List<Msg>> mine = chats.get(owner);
        if (mine != null) {
            list.addAll(mine.entrySet());
        }
        list.sort((a, b) -> Long.compare(last(b.getValue()), last(a.getValue())));
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<Msg>> e : list) {
            JsonObject c = new JsonObject();
            c.addProperty("peer", e.getKey());
            Integer n = counts(owner).get(e.getKey());
            c.addProperty("unread", n == null ? 0 : n);
            List<Msg> chat = e.getValue();
            c.add("last", chat.isEmpty() ? null : json(chat.get(chat.size() - 1)));
            out.add(c);
        }
        return out;
    }

    public synchronized void markRead(String owner, String peer) {
        counts(owner).remove(peer);
    }

    public synchronized boolean remove(String owner, String peer) {
        counts(owner).remove(peer);
        Map<String, List<Msg>> mine = chats.get(owner);
        return mine != null && mine.remove(peer) != null;
    }

    /** Marks owner's message revoked and announces it again to the receiver; an error code or 0. */
    public synchronized int revoke(String owner, String msgId) {
        for (List<Msg> chat : chats.getOrDefault(owner, new HashMap<>()).values()) {
            for (Msg m : chat) {
                if (m.msgId.equals(msgId)) {
                    if (!m.from.equals(owner)) {
                        return ERR_NOT_MINE;
                    }
                    m.revoked = true;
                    events.add(new Event(++seq, m));
                    notifyAll();
                    return 0;
                }
            }
        }
        return ERR_NOT_FOUND;
    }

    /**
     * Messages to owner from others, new or revoked after event since, with the current seq;
     * waits up to waitMs for one.
     */
    synchronized JsonObject poll(String owner, Long since, long waitMs) {
        long until = System.currentTimeMillis() + Math.min(waitMs, 25000);
        while (since != null && !hasEvent(owner, since) && System.currentTimeMillis() < until) {
            try {
                wait(Math.max(1, until - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        JsonObject o = ok();
        o.addProperty("seq", seq);
        Map<String, Msg> found = new LinkedHashMap<>();
        for (int i = 0; since != null && i < events.size(); i++) {
            Event e = events.get(i);
            if (e.seq > since && e.msg.to.equals(owner) && !e.msg.from.equals(owner)) {
                found.remove(e.msg.msgId);
                found.put(e.msg.msgId, e.msg);
            }
        }
        JsonArray msgs = new JsonArray();
        for (Msg m : found.values()) {
            msgs.add(json(m));
        }
        o.add("messages", msgs);
        return o;
    }

    private boolean hasEvent(String owner, long since) {
        for (int i = events.size() - 1; i >= 0 && events.get(i).seq > since; i--) {
            Msg m = events.get(i).msg;
            if (m.to.equals(owner) && !m.from.equals(owner)) {
                return true;
            }
        }
        return false;
    }

    private List<Msg> chat(String owner, String peer) {
        return chats.computeIfAbsent(owner, k -> new LinkedHashMap<>()).computeIfAbsent(peer, k -> new ArrayList<>());
    }

    private Map<String, Integer> counts(String owner) {
        return unread.computeIfAbsent(owner, k -> new HashMap<>());
    }

    private static long last(List<Msg> chat) {
        return chat.isEmpty() ? 0 : chat.get(chat.size() - 1).seq;
    }

    private static JsonObject json(Msg m) {
        JsonObject o = new JsonObject();
        o.addProperty("msgId", m.msgId);
        o.addProperty("seq", m.seq);
        o.addProperty("from", m.from);
        o.addProperty("to", m.to);
        o.addProperty("time", m.time);
        o.addProperty("revoked", m.revoked);
        o.add("elems", m.elems);
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        String method = ex.getRequestMethod().toUpperCase();
        JsonObject out;
        int status = 200;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String raw = new String(Server.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject body = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
            out = handle(method + " " + path, q, body, ex);
            if (out == null) {
                status = 404;
                out = fail(404, "no such call: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            status = 400;
            out = fail(ERR_PARAMS, "bad request: " + e);
        }
        if (log && !path.equals("poll")) {
            System.out.println("[im] " + method + " " + ex.getRequestURI().getPath() + " -> " + code(out));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        ex.close();
    }

    private JsonObject handle(String call, Map<String, String> q, JsonObject body, HttpExchange ex) {
        switch (call) {
            case "POST login": {
                String id = str(body, "identifier");
                if (id == null || !userSig(id).equals(str(body, "userSig"))) {
                    return fail(ERR_BAD_SIG, "invalid user sig");
                }
                JsonObject o = ok();
                o.addProperty("identifier", id);
                return o;
            }
            case "POST connect": {
                String id = tokenUser(str(body, "token"));
                if (id == null) {
                    return fail(ERR_BAD_TOKEN, "token incorrect");
                }
                JsonObject o = ok();
                o.addProperty("userId", id);
                return o;
            }
            case "POST customer/send": {
                String from = str(body, "from");
                String to = str(body, "to");
                JsonArray elems = elems(body);
                if (from == null || to == null || elems.size() == 0) {
                    return fail(ERR_PARAMS, "from, to and text, custom or elems needed");
                }
                JsonObject o = ok();
                o.add("message", send(from, to, elems));
                onCustomer.accept(from);
                return o;
            }
            case "GET customer/messages": {
                if (q.get("user") == null || q.get("peer") == null) {
                    return fail(ERR_PARAMS, "user and peer needed");
                }
                JsonObject o = ok();
                o.add("messages", messages(q.get("user"), q.get("peer")));
                return o;
            }
            default:
                break;
        }
        String me = first(ex.getRequestHeaders().getFirst("X-Im-User"), q.get("user"));
        String sig = first(ex.getRequestHeaders().getFirst("X-Im-Sig"), q.get("sig"));
        boolean known = call.matches("GET (conversations|messages|poll)|POST (send|read|delete|revoke)");
        if (!known) {
            return null;
        }
        if (me == null || !userSig(me).equals(sig)) {
            return fail(ERR_BAD_SIG, "invalid user sig");
        }
        JsonObject o = ok();
        switch (call) {
            case "GET conversations":
                o.add("conversations", conversations(me));
                return o;
            case "GET messages":
                if (q.get("peer") == null) {
                    return fail(ERR_PARAMS, "peer needed");
                }
                o.add("messages", messages(me, q.get("peer")));
                return o;
            case "GET poll":
                return poll(me, q.get("since") == null ? null : Long.valueOf(q.get("since")),
                        q.get("wait") == null ? 0 : Long.parseLong(q.get("wait")));
            case "POST send": {
                JsonArray elems = elems(body);
                if (str(body, "to") == null || elems.size() == 0) {
                    return fail(ERR_PARAMS, "to and elems needed");
                }
                o.add("message", send(me, str(body, "to"), elems));
                return o;
            }
            case "POST read":
                markRead(me, str(body, "peer"));
                return o;
            case "POST delete":
                o.addProperty("removed", remove(me, str(body, "peer")));
                return o;
            default: {
                int code = revoke(me, String.valueOf(str(body, "msgId")));
                return code == 0 ? o : fail(code, code == ERR_NOT_MINE ? "not your message" : "no such message");
            }
        }
    }

    /** elems as given, or one Text element from "text", or one Custom element from "custom". */
    static JsonArray elems(JsonObject body) {
        if (body.has("elems") && body.get("elems").isJsonArray()) {
            return body.getAsJsonArray("elems");
        }
        JsonArray elems = new JsonArray();
        if (str(body, "text") != null) {
            JsonObject e = new JsonObject();
            e.addProperty("type", "Text");
            e.addProperty("text", str(body, "text"));
            elems.add(e);
        } else if (body.has("custom") && !body.get("custom").isJsonNull()) {
            JsonElement c = body.get("custom");
            JsonObject e = new JsonObject();
            e.addProperty("type", "Custom");
            e.addProperty("data", c.isJsonPrimitive() ? c.getAsString() : c.toString());
            elems.add(e);
        }
        return elems;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        return o;
    }

    private static JsonObject fail(int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        return o;
    }

    private static int code(JsonObject o) {
        return o.get("code").getAsInt();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                try {
                    m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return m;
    }
}
