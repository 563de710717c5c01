// Stand-in for the DMS server: its state. Starts from data.json (one JSON object whose members
// are tables, i.e. arrays of rows, plus a few plain objects) and changes with what the app sends.
// Nothing is written back to the file.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** Where data.json is looked for when no path is given: -Dstubs.server.data, then these (from the working directory). */
    static final String[] DATA_PATHS = {"stubs/server/data.json", "data.json"};

    private final JsonObject root;
    private long nextId = 900000;
    /** Session tokens (jwt) to user ids; SMS and captcha codes issued. */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Integer> failedLogins = new HashMap<>();
    /** The role each user last set with setUserRole. */
    final Map<String, String> userRoles = new HashMap<>();
    /** Uploaded files by name. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    private BaseDataRoutes base;

    /** Shared look-ups (names of codes, cars, sources, people) for the route files. */
    BaseDataRoutes base() {
        if (base == null) {
            base = new BaseDataRoutes(this);
        }
        return base;
    }

    public Store(JsonObject root) {
        this.root = root;
        resolveDays(root);
        long max = 0;
        for (String k : root.keySet()) {
            if (root.get(k).isJsonArray()) {
                for (JsonElement e : root.getAsJsonArray(k)) {
                    if (e.isJsonObject()) {
                        max = Math.max(max, maxNumber(e.getAsJsonObject()));
                    }
                }
            }
        }
        nextId = Math.max(nextId, max + 1);
    }

    /**
     * Seed dates relative to the day the stand-in starts: a text "@day+N HH:mm" (or "@day-N",
     * time optional) becomes epoch-millis text, so today's and future tasks stay today's.
     */
    private static void resolveDays(com.google.gson.JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new java.util.ArrayList<>(o.keySet())) {
                com.google.gson.JsonElement v = o.get(k);
                String day = dayValue(v);
                if (day != null) {
                    o.addProperty(k, day);
                } else {
                    resolveDays(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                String day = dayValue(a.get(i));
                if (day != null) {
                    a.set(i, new com.google.gson.JsonPrimitive(day));
                } else {
                    resolveDays(a.get(i));
                }
            }
        }
    }

    private static String dayValue(com.google.gson.JsonElement v) {
        if (v == null || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) {
            return null;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@day([+-]\\d+)?(?: (\\d{1,2}):(\\d{2}))?").matcher(v.getAsString());
        if (!m.matches()) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStartMs(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""))));
        if (m.group(2) != null) {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(2)));
            c.set(Calendar.MINUTE, Integer.parseInt(m.group(3)));
        }
        return String.valueOf(c.getTimeInMillis());
    }

    public static Store load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        Store st = new Store(J.parse(text).getAsJsonObject());
        // the seed's files (head portraits) beside data.json, served like uploads
        Path dir = file.toAbsolutePath().getParent().resolve("files");
        if (Files.isDirectory(dir)) {
            try (java.util.stream.Stream<Path> seeded = Files.list(dir)) {
                for (Path f : seeded.toArray(Path[]::new)) {
                    String name = f.getFileName().toString();
                    st.files.put(name, Files.readAllBytes(f));
                    st.fileTypes.put(name, FileRoutes.guess(name.substring(Math.max(0, name.lastIndexOf('.')))));
                }
            }
        }
        return st;
    }

    public static Path defaultDataFile() {
        String p = System.getProperty("stubs.server.data");
        if (p != null && !p.isEmpty()) {
            return Paths.get(p);
        }
        for (String c : DATA_PATHS) {
            Path path = Paths.get(c);
            if (Files.isRegularFile(path)) {
                return path;
            }
        }
        return Paths.get(DATA_PATHS[0]);
    }

    private static long maxNumber(JsonObject o) {
        long max = 0;
        for (String k : o.keySet()) {
            if (k.toLowerCase().endsWith("id") && !k.endsWith("codeId") && !k.endsWith("CodeId")) {
                String v = J.s(o, k);
                if (v != null && v.matches("\\d{1,12}")) {
                    max = Math.max(max, Long.parseLong(v));
                }
            }
        }
        return max;
    }

    public JsonObject root() {
        return root;
    }

    /** A table (created empty when missing). */
    public JsonArray table(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String name) {
        return J.list(table(name));
    }

    /** A plain object member of data.json (created empty when missing). */
    public JsonObject object(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The first row whose member key has the given text value, or null. */
    public JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : rows(table)) {
            if (J.eq(o, key, value)) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> findAll(String table, String key, String value) {
        return J.filter(rows(table), o -> J.eq(o, key, value));
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, JsonObject row) {
        JsonArray t = table(table);
        for (int i = 0; i < t.size(); i++) {
            if (t.get(i) == row) {
                t.remove(i);
                return true;
            }
        }
        return false;
    }

    public synchronized long nextId() {
        return nextId++;
    }

    public String newId() {
        return String.valueOf(nextId());
    }

    // ---- time ----

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String day(int offsetDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offsetDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static String plusHours(int hours) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, hours);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** The date part ("yyyy-MM-dd") of a date-time text, or "" when it has none. */
    public static String datePart(String dateTime) {
        if (dateTime == null || dateTime.length() < 10) {
            return "";
        }
        return dateTime.substring(0, 10);
    }

    /** Epoch millis (as text) of now. */
    public static String nowMs() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Epoch millis of the start of today, plus days. */
    public static long dayStartMs(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c.getTimeInMillis();
    }

    /**
     * A date the app sent ("yyyy-MM-dd", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd",
     * or epoch millis) as epoch millis text; null when it is empty or not a date.
     */
    public static String ms(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        v = v.trim();
        if (v.matches("\\d{10,14}")) {
            return v;
        }
        String t = v.replace('/', '-');
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = f.parse(t, pos);
                if (d != null && pos.getIndex() == t.length()) {
                    return String.valueOf(d.getTime());
                }
            } catch (RuntimeException ignored) {
                // next pattern
            }
        }
        return null;
    }

    /** Millis as a number (0 when absent or not a date). */
    public static long msOf(String v) {
        String m = ms(v);
        return m == null ? 0 : Long.parseLong(m);
    }

    /** Formats epoch millis text with the pattern ("" when absent). */
    public static String fmt(String millis, String pattern) {
        long m = msOf(millis);
        return m == 0 ? "" : new SimpleDateFormat(pattern).format(new Date(m));
    }

    /** Normalises a date text: "yyyy-MM-dd" stays, epoch millis become "yyyy-MM-dd HH:mm:ss". */
    public static String normDate(String v) {
        if (v == null || v.isEmpty()) {
            return v;
        }
        if (v.matches("\\d{12,14}")) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(v)));
        }
        return v.replace('/', '-');
    }
}
