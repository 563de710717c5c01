// Stand-in for the DMS server: the route table (method + path pattern with {name} segments).
package stubs.server;

import java.util.ArrayList;
import java.util.List;

public final class Router {

    /** A route's work: returns a JsonElement (sent with HTTP 200) or a J.Reply. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;
        final boolean open;

        Route(String method, String pattern, Handler handler, boolean open) {
            this.method = method;
            this.segs = norm(pattern).split("/");
            this.handler = handler;
            this.open = open;
        }
    }

    /** A found route with its handler and whether it is served without a jwt. */
    public static final class Match {
        public final Handler handler;
        public final boolean open;

        Match(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h, false));
    }

    public void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h, false));
    }

    public void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern, h, false));
    }

    public void delete(String pattern, Handler h) {
        routes.add(new Route("DELETE", pattern, h, false));
    }

    /** A route served without a jwt (login, SMS, captcha, dictionary, files). */
    public void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h, true));
    }

    /** Strips slashes at both ends and collapses doubled ones. */
    public static String norm(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** The route for method and path, filling r.vars; exact segments win over {name} ones. */
    public Match find(String method, String path, Req r) {
        String[] segs = norm(path).split("/");
        Route best = null;
        int bestScore = -1;
        for (Route rt : routes) {
            if (!rt.method.equals(method) || rt.segs.length != segs.length) {
                continue;
            }
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length; i++) {
                if (rt.segs[i].startsWith("{")) {
                    continue;
                }
                if (!rt.segs[i].equals(segs[i])) {
                    ok = false;
                    break;
                }
                score++;
            }
            if (ok && score > bestScore) {
                best = rt;
                bestScore = score;
            }
        }
        if (best == null) {
            return null;
        }
        if (r != null) {
            for (int i = 0; i < segs.length; i++) {
                if (best.segs[i].startsWith("{")) {
                    r.vars.put(best.segs[i].substring(1, best.segs[i].length() - 1), segs[i]);
                }
            }
        }
        return new Match(best.handler, best.open);
    }

    /** True when some route has this path with another method. */
    public boolean hasPath(String path) {
        for (String m : new String[]{"GET", "POST", "PUT", "DELETE"}) {
            if (find(m, path, null) != null) {
                return true;
            }
        }
        return false;
    }
}
