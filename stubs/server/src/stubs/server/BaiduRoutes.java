// Stand-in for Baidu's speech REST service (openapi.baidu.com/oauth/2.0/token and
// vop.baidu.com/server_api), which the chat calls to turn a voice message into text. It cannot
// recognise audio: what it hears is the store's speech.text (a test sets it), nothing by default.
package stubs.server;

import com.google.gson.JsonObject;

final class BaiduRoutes {

    private final Store st;

    BaiduRoutes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        r.open("POST", "oauth/2.0/token", this::token);
        r.open("POST", "server_api", this::recognise);
    }

    private Object token(Req q) {
        if (!"client_credentials".equals(q.p("grant_type"))) {
            return J.obj("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported");
        }
        String token = "baidu-" + st.newId();
        st.object("speech").addProperty("token", token);
        return J.obj("access_token", token, "expires_in", 2592000, "scope", "audio_voice_assistant_get");
    }

    private Object recognise(Req q) {
        JsonObject b = q.bo();
        JsonObject speech = st.object("speech");
        if (J.ns(b, "token") == null || !J.eq(speech, "token", J.ns(b, "token"))) {
            return J.obj("err_no", 3302, "err_msg", "authentication failed");
        }
        if (J.ns(b, "speech") == null || J.l(b, "len", 0) <= 0) {
            return J.obj("err_no", 3300, "err_msg", "speech empty");
        }
        if (J.ns(speech, "text") == null) {
            return J.obj("err_no", 3301, "err_msg", "speech quality error");
        }
        return J.obj("err_no", 0, "err_msg", "success.", "sn", st.newId(), "result", java.util.Collections.singletonList(J.s(speech, "text")));
    }
}
