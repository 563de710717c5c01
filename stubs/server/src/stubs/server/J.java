// Stand-in for the DMS server: JSON helpers and the reply envelopes the app's beans read
// ({resultCode, success, errMsg, elapsedMilliseconds, data} and the page shapes).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class J {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    // ---- envelopes ----

    /** The common envelope with success true, resultCode 200 and the given data (may be null). */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", 200);
        o.addProperty("success", true);
        o.addProperty("errMsg", "");
        o.addProperty("elapsedMilliseconds", 1);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    public static JsonObject ok() {
        return ok((JsonElement) null);
    }

    public static JsonObject ok(String data) {
        return ok(data == null ? null : new JsonPrimitive(data));
    }

    /** A failed call: success false, the given resultCode and message, data null. */
    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("success", false);
        o.addProperty("errMsg", msg);
        o.addProperty("elapsedMilliseconds", 1);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** A failed call answered with a non-2xx HTTP status (for callers that act on any 2xx reply). */
    public static Reply error(int status, int code, String msg) {
        return new Reply(status, fail(code, msg));
    }

    /** MyBatis-Plus page: {records, total, size, current, pages}. */
    public static JsonObject page(List<JsonObject> all, int current, int size) {
        JsonObject p = new JsonObject();
        p.add("records", slice(all, current, size));
        p.addProperty("total", all.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", pages(all.size(), size));
        return p;
    }

    /** PageHelper page: {list, total, pageNum, pageSize, pages, ...}. */
    public static JsonObject pageHelper(List<JsonObject> all, int pageNum, int pageSize) {
        JsonObject p = new JsonObject();
        JsonArray rows = slice(all, pageNum, pageSize);
        p.add("list", rows);
        p.add("rows", rows);
        p.addProperty("total", all.size());
        p.addProperty("pageNum", pageNum);
        p.addProperty("pageSize", pageSize);
        p.addProperty("size", rows.size());
        p.addProperty("pages", pages(all.size(), pageSize));
        p.addProperty("isLastPage", pageNum >= pages(all.size(), pageSize));
        p.addProperty("hasNextPage", pageNum < pages(all.size(), pageSize));
        return p;
    }

    public static int pages(int total, int size) {
        return size <= 0 ? 1 : (total + size - 1) / size;
    }

    public static JsonArray slice(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        if (size <= 0) {
            size = all.size();
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) {
            a.add(all.get(i));
        }
        return a;
    }

    // ---- building ----

    /** obj("a", 1, "b", "x") → {"a":1,"b":"x"}; values may be JsonElement, String, Number, Boolean or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    public static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    public static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    public static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                if (e.isJsonObject()) {
                    l.add(e.getAsJsonObject());
                }
            }
        }
        return l;
    }

    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /** Copies every member of from into to (overwriting), skipping JSON nulls when skipNulls. */
    public static JsonObject merge(JsonObject to, JsonObject from, boolean skipNulls) {
        if (from != null) {
            for (String k : from.keySet()) {
                JsonElement v = from.get(k);
                if (skipNulls && (v == null || v.isJsonNull())) {
                    continue;
                }
                to.add(k, v == null ? JsonNull.INSTANCE : v.deepCopy());
            }
        }
        return to;
    }

    /** Copies the named members from one object to another (only those present). */
    public static JsonObject pick(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) {
            if (from.has(k)) {
                to.add(k, from.get(k).deepCopy());
            }
        }
        return to;
    }

    public static JsonElement parse(String s) {
        return JsonParser.parseString(s);
    }

    // ---- reading ----

    /** The member as a string: null for absent or JSON null; numbers and booleans as text; objects and arrays as JSON. */
    public static String s(JsonObject o, String key) {
        if (o == null || !o.has(key)) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                String t = p.getAsString();
                // 12.0 from a double-valued id reads as "12"
                if (t.endsWith(".0")) {
                    t = t.substring(0, t.length() - 2);
                }
                return t;
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** Like s but an empty string also reads as null. */
    public static String ns(JsonObject o, String key) {
        String v = s(o, key);
        return v == null || v.isEmpty() ? null : v;
    }

    public static String s(JsonObject o, String key, String def) {
        String v = ns(o, key);
        return v == null ? def : v;
    }

    public static long l(JsonObject o, String key, long def) {
        String v = ns(o, key);
        if (v == null) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static double d(JsonObject o, String key, double def) {
        String v = ns(o, key);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static JsonObject o(JsonObject o, String key) {
        if (o == null || !o.has(key) || !o.get(key).isJsonObject()) {
            return null;
        }
        return o.getAsJsonObject(key);
    }

    public static JsonArray a(JsonObject o, String key) {
        if (o == null || !o.has(key)) {
            return new JsonArray();
        }
        JsonElement e = o.get(key);
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        if (e.isJsonPrimitive() && e.getAsString().startsWith("[")) {
            try {
                JsonElement p = parse(e.getAsString());
                if (p.isJsonArray()) {
                    return p.getAsJsonArray();
                }
            } catch (RuntimeException ignored) {
                // not JSON text
            }
        }
        return new JsonArray();
    }

    /** Same text value (ids compared as text, "12" equals 12). */
    public static boolean eq(JsonObject o, String key, String value) {
        String v = s(o, key);
        return v != null && value != null && v.equals(value);
    }

    // ---- list helpers ----

    public static List<JsonObject> filter(List<JsonObject> in, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Sorts by a text member (dates "yyyy-MM-dd HH:mm:ss" sort as text), newest first when desc. */
    public static List<JsonObject> sortBy(List<JsonObject> in, final String key, boolean desc) {
        List<JsonObject> out = new ArrayList<>(in);
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o, key, ""));
        out.sort(desc ? c.reversed() : c);
        return out;
    }

    /** True when any of the given members contains the keyword (null/empty keyword matches all). */
    public static boolean matches(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String k : keys) {
            String v = s(o, k);
            if (v != null && v.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    /** True when value is null/empty or the member's value is one of the comma-separated values. */
    public static boolean in(JsonObject o, String key, String commaValues) {
        if (commaValues == null || commaValues.trim().isEmpty()) {
            return true;
        }
        String v = s(o, key);
        if (v == null) {
            return false;
        }
        for (String x : commaValues.split(",")) {
            if (x.trim().equals(v)) {
                return true;
            }
        }
        return false;
    }

    /** A reply with an explicit HTTP status, body and content type. */
    public static final class Reply {
        public final int status;
        public final byte[] body;
        public final String contentType;

        public Reply(int status, JsonElement json) {
            this(status, GSON.toJson(json).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                    "application/json;charset=UTF-8");
        }

        public Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }
}
