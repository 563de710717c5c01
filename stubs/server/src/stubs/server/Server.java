// Stand-in for the DMS REST server (the backend of Api/*Api.java, Api/FollowUpApi.kt and the IM
// library's ApiService): an HTTP server on 127.0.0.1 that answers the app's api/... endpoints from
// the state in data.json. Start: Server.start(port) (0 = any free port) or main(port).
package stubs.server;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Server {

    private final HttpServer http;
    private final Store store;
    private final Router router = new Router();
    private final ExecutorService pool;
    /** The chat-cloud stand-in (Tencent IM / RongCloud), served on this port under /imserver/. */
    private final ImService im;
    /** The voice-fill WebSocket, and the front that serves it and the HTTP server on one port. */
    private final VoiceRoutes voice;
    private final Front front;
    /** Print one line per request to System.out (-Dstubs.server.quiet=true turns it off). */
    private final boolean log = !Boolean.getBoolean("stubs.server.quiet");
    /** Requests taken so far, and those of them not yet answered (the start command waits for a screen's answers). */
    private final AtomicInteger taken = new AtomicInteger();
    private final AtomicInteger answering = new AtomicInteger();

    private Server(int port, Store store) throws IOException {
        // the front takes the port asked for; the HTTP server listens on a free one behind it
        int frontPort = port;
        port = 0;
        this.store = store;
        im = new ImService();
        Leads.of(store).prepareAll();
        ReceptionRoutes.prepareAll(store);
        new LoginRoutes(store).routes(router);
        new BaseDataRoutes(store).routes(router);
        new ClueRoutes(store).routes(router);
        new FollowUpRoutes(store).routes(router);
        new SearchRoutes(store).routes(router);
        new AppointRoutes(store).routes(router);
        new ReceptionRoutes(store).routes(router);
        new TestDriveRoutes(store).routes(router);
        new QuoteRoutes(store).routes(router);
        new OrderRoutes(store).routes(router);
        new AuditRoutes(store).routes(router);
        new MessageRoutes(store).routes(router);
        new FileRoutes(store).routes(router);
        new CallRoutes(store).routes(router);
        new ImRoutes(store, im).routes(router);
        new InfoRoutes(store).routes(router);
        new H5Routes(store).routes(router);
        new WeChatRoutes(store).routes(router);
        new BaiduRoutes(store).routes(router);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.createContext("/", this::serve);
        im.mountOn(http);
        pool = Executors.newFixedThreadPool(16);
        http.setExecutor(pool);
        http.start();
        voice = new VoiceRoutes(store).listen();
        front = new Front(frontPort, http.getAddress().getPort(), voice.getPort());
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the default data.json. */
    public static Server start(int port) throws IOException {
        return start(port, Store.defaultDataFile());
    }

    public static Server start(int port, Path dataFile) throws IOException {
        return new Server(port, Store.load(dataFile));
    }

    public int port() {
        return front.port();
    }

    /** "http://127.0.0.1:PORT/" — what the app's dms.server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public ImService im() {
        return im;
    }

    public VoiceRoutes voice() {
        return voice;
    }

    public int taken() {
        return taken.get();
    }

    public int answering() {
        return answering.get();
    }

    public void stop() {
        front.stop();
        try {
            voice.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server s = args.length > 1 ? start(port, java.nio.file.Paths.get(args[1])) : start(port);
        System.out.println("DMS stand-in listening on " + s.url());
    }

    // ---- request handling ----

    private void serve(HttpExchange ex) throws IOException {
        taken.incrementAndGet();
        answering.incrementAndGet();
        try {
            answer(ex);
        } finally {
            answering.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        J.Reply reply;
        String path = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod().toUpperCase();
        try {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) {
                    headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
                }
            }
            byte[] raw = readAll(ex.getRequestBody());
            String decodedPath = java.net.URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
            Req r = new Req(method, decodedPath, ex.getRequestURI().getRawQuery(), headers, raw,
                    "http://127.0.0.1:" + port() + "/");
            reply = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new J.Reply(500, J.fail(500, "服务器错误: " + e));
        }
        if (log) {
            System.out.println("[dms] " + method + " " + path + " -> " + reply.status);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    private J.Reply dispatch(Req r) throws Exception {
        Router.Match m = router.find(r.method, r.path, r);
        if (m == null) {
            return new J.Reply(404, J.fail(404, "没有这个接口: " + r.method + " " + r.path));
        }
        synchronized (store) {
            r.jwt = firstNonEmpty(r.header("jwt"), r.q("jwt"), bearer(r.header("authorization")));
            String userId = r.jwt == null ? null : store.sessions.get(r.jwt);
            if (userId != null) {
                r.user = store.find("employees", "userId", userId);
            }
            if (!m.open && r.user == null) {
                return new J.Reply(401, J.fail(401, "登录已失效，请重新登录"));
            }
            r.role = firstNonEmpty(r.header("appRole"), userId == null ? null : store.userRoles.get(userId));
            if (r.role == null && r.user != null && J.a(r.user, "roles").size() > 0) {
                r.role = J.a(r.user, "roles").get(0).getAsString();
            }
            Object out = m.handler.handle(r);
            if (out instanceof J.Reply) {
                return (J.Reply) out;
            }
            return new J.Reply(200, out == null ? J.ok() : (JsonElement) out);
        }
    }

    private static String bearer(String h) {
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
    }

    static String firstNonEmpty(String... vs) {
        for (String v : vs) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Used by FileRoutes to answer bytes. */
    static J.Reply bytes(byte[] data, String type) {
        return new J.Reply(200, data, type);
    }
}
