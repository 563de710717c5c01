// Stand-in for the voice-fill WebSocket (ws/audio_push, the address in VoiceRecordingDialog): the app
// streams 16-bit mono PCM while the user speaks and sends the text "EOS" at the end; the server
// answers, whenever what it has heard gives new tags, with {"tags":[{"tag_name","value"}...]} (all
// tags so far), the shape VoiceChatSocktBean reads. Speech is not turned into words here: the words
// are what the Recognizer set on this stand-in says was heard (none set: nothing is recognised).
// The tags are then taken from those words: customerName, sex, mobile, customerType,
// intentionaLevel and intentionaModel (a car series of data.json).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VoiceRoutes extends WebSocketServer {

    /** Gives the words in the audio heard so far (16-bit mono PCM), or null for none yet. */
    public interface Recognizer {
        String recognize(byte[] pcm);
    }

    private static final String PATH = "/ws/audio_push";
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern NAME = Pattern.compile("(?:叫|姓名是?|名字是?)[:：]?([\\u4e00-\\u9fa5]{2,4}?)(?=[^\\u4e00-\\u9fa5]|先生|女士|小姐|$)");
    private static final Pattern LEVEL = Pattern.compile("([HABCNFLO])级");

    private final Store st;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Recognizer recognizer;

    /** One connection's audio and the tags last sent on it. */
    private static final class Heard {
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        JsonArray sent = new JsonArray();
    }

    VoiceRoutes(Store st) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.st = st;
        setReuseAddr(true);
    }

    /** Starts on a free loopback port and returns once it listens. */
    VoiceRoutes listen() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("voice WebSocket did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    public void setRecognizer(Recognizer recognizer) {
        this.recognizer = recognizer;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith(PATH)) {
            conn.close(1008, "没有这个接口: " + handshake.getResourceDescriptor());
            return;
        }
        conn.setAttachment(new Heard());
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer audio) {
        Heard heard = conn.getAttachment();
        if (heard == null) {
            return;
        }
        byte[] bytes = new byte[audio.remaining()];
        audio.get(bytes);
        heard.pcm.write(bytes, 0, bytes.length);
        answer(conn, heard);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        Heard heard = conn.getAttachment();
        if (heard != null && "EOS".equals(message)) {
            answer(conn, heard);
            heard.pcm.reset();
            heard.sent = new JsonArray();
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        conn.setAttachment(null);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            started.countDown();
        }
    }

    /** Sends the tags of what was heard when they differ from those sent last. */
    private void answer(WebSocket conn, Heard heard) {
        Recognizer r = recognizer;
        String words = r == null ? null : r.recognize(heard.pcm.toByteArray());
        if (words == null || words.isEmpty()) {
            return;
        }
        JsonArray tags = tags(words);
        if (tags.size() > 0 && !tags.equals(heard.sent)) {
            heard.sent = tags;
            JsonObject msg = new JsonObject();
            msg.add("tags", tags);
            conn.send(msg.toString());
        }
    }

    /** The form tags found in the words. */
    JsonArray tags(String words) {
        JsonArray tags = new JsonArray();
        Matcher name = NAME.matcher(words);
        if (name.find()) {
            add(tags, "customerName", name.group(1));
        }
        if (words.matches("(?s).*(女士|小姐|女).*")) {
            add(tags, "sex", "女");
        } else if (words.matches("(?s).*(先生|男).*")) {
            add(tags, "sex", "男");
        }
        Matcher mobile = MOBILE.matcher(words.replaceAll("[\\s-]", ""));
        if (mobile.find()) {
            add(tags, "mobile", mobile.group());
        }
        if (words.matches("(?s).*(公司|企业|单位).*")) {
            add(tags, "customerType", "公司");
        } else if (words.contains("个人")) {
            add(tags, "customerType", "个人");
        }
        Matcher level = LEVEL.matcher(words.toUpperCase());
        if (level.find()) {
            add(tags, "intentionaLevel", level.group());
        }
        String series = null;
        synchronized (st) {
            for (JsonObject s : st.rows("series")) {
                String n = J.s(s, "seriesName", "");
                // "星河S5" is also heard as just "S5"
                String shortName = n.replaceFirst("^[\\u4e00-\\u9fa5]+", "");
                if (!n.isEmpty() && (words.contains(n) || !shortName.isEmpty() && words.toUpperCase().contains(shortName.toUpperCase()))) {
                    series = n;
                    break;
                }
            }
        }
        if (series != null) {
            add(tags, "intentionaModel", series);
        }
        return tags;
    }

    private static void add(JsonArray tags, String name, String value) {
        JsonObject t = new JsonObject();
        t.addProperty("tag_name", name);
        t.addProperty("value", value);
        tags.add(t);
    }
}
