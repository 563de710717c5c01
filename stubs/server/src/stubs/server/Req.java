// Stand-in for the DMS server: one parsed request (query, path values, JSON/form/multipart body,
// and the signed-in employee found from the "jwt" header).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {

    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> headers;
    public final Map<String, String> vars = new LinkedHashMap<>();
    public final byte[] raw;
    public final String contentType;
    /** The JSON body (JsonNull when there is none or it is not JSON). */
    public final JsonElement body;
    public final List<Part> parts;
    public final String baseUrl;
    /** The signed-in employee, or null. Set by the server before the handler runs. */
    public JsonObject user;
    /** The role the app works as: the appRole header, else the role set with setUserRole. */
    public String role;
    public String jwt;

    public Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] raw, String baseUrl) {
        this.method = method;
        this.path = path;
        this.query = parseForm(rawQuery);
        this.headers = headers;
        this.raw = raw;
        this.baseUrl = baseUrl;
        String ct = headers.get("content-type");
        this.contentType = ct == null ? "" : ct;
        List<Part> ps = new ArrayList<>();
        JsonElement b = JsonNull.INSTANCE;
        if (contentType.startsWith("multipart/")) {
            ps = parseMultipart(raw, contentType);
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : parseForm(new String(raw, StandardCharsets.UTF_8)).entrySet()) {
                o.addProperty(e.getKey(), e.getValue());
            }
            b = o;
        } else if (raw.length > 0) {
            try {
                b = J.parse(new String(raw, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                b = JsonNull.INSTANCE;
            }
        }
        this.body = b;
        this.parts = ps;
    }

    /** Query value; null when absent. */
    public String q(String name) {
        return query.get(name);
    }

    /** Query value; null when absent or empty. */
    public String nq(String name) {
        String v = query.get(name);
        return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
    }

    public int qi(String name, int def) {
        String v = nq(name);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String var(String name) {
        return vars.get(name);
    }

    /** The body as an object (empty object when it is not one). */
    public JsonObject bo() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** A body member as text, null when absent or empty. */
    public String b(String name) {
        return J.ns(bo(), name);
    }

    /** A value from the body, else from the query. */
    public String p(String name) {
        String v = b(name);
        return v != null ? v : nq(name);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String userId() {
        return user == null ? null : J.s(user, "userId");
    }

    /** A path on this stand-in as seeded (e.g. files/…) as its address; an address or "" stays. */
    public String url(String v) {
        return v.isEmpty() || v.contains("://") ? v : baseUrl + v;
    }

    public String userName() {
        return user == null ? null : J.s(user, "employeeName");
    }

    /** True when the working role contains the code (roles may be sent as "a,b"). */
    public boolean isRole(String code) {
        return role != null && role.contains(code);
    }

    // ---- parsing ----

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(decode(k), decode(v));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static List<Part> parseMultipart(byte[] raw, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) {
                break;
            }
            String head = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(raw, delim, headerEnd + 4);
            if (next < 0) {
                break;
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(raw, headerEnd + 4, Math.max(0, dataEnd - headerEnd - 4));
            String name = null;
            String filename = null;
            String ct = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ct = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            parts.add(new Part(name, filename, ct, data.toByteArray()));
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
