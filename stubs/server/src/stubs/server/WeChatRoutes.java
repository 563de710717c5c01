// Stand-in for WeChat's OAuth API (api.weixin.qq.com sns/oauth2/access_token and sns/userinfo),
// which the login screens call with the code the WeChat app hands back. The WeChat users are the
// wechatUsers table of data.json; each row's "code" is what the WeChat app returns when that user
// authorises the app (accepted every time, not once as in WeChat). Answers in WeChat's own shape,
// not the DMS envelope.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class WeChatRoutes {

    private final Store st;
    /** Access tokens issued, to the openid they belong to. */
    private final Map<String, String> tokens = new HashMap<>();

    WeChatRoutes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        r.open("GET", "sns/oauth2/access_token", this::accessToken);
        r.open("GET", "sns/userinfo", this::userInfo);
    }

    private Object accessToken(Req q) {
        JsonObject u = st.find("wechatUsers", "code", q.nq("code"));
        if (u == null || !"authorization_code".equals(q.nq("grant_type"))) {
            return J.obj("errcode", 40029, "errmsg", "invalid code");
        }
        String token = "wxat-" + st.newId();
        tokens.put(token, J.s(u, "openid"));
        return J.obj("access_token", token, "expires_in", 7200, "refresh_token", "wxrt-" + st.newId(),
                "openid", J.s(u, "openid"), "scope", "snsapi_userinfo", "unionid", J.s(u, "unionid", ""));
    }

    private Object userInfo(Req q) {
        String openid = tokens.get(q.nq("access_token"));
        if (openid == null || !openid.equals(q.nq("openid"))) {
            return J.obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
        }
        JsonObject u = st.find("wechatUsers", "openid", openid);
        return J.obj("openid", openid, "nickname", J.s(u, "nickname", ""), "sex", J.l(u, "sex", 0),
                "language", J.s(u, "language", "zh_CN"), "city", J.s(u, "city", ""), "province", J.s(u, "province", ""),
                "country", J.s(u, "country", ""), "headimgurl", J.s(u, "headimgurl", ""), "privilege", new JsonArray(),
                "unionid", J.s(u, "unionid", ""));
    }
}
