// Stand-in for the DMS IM service (api/im/...) behind the chat library: the user's IM token, chat
// session state and visitor info, common phrases, chat history and search, plugins, the quiet
// visitor registration, linking a visitor to a lead, chat clue cards and the business-card share.
// Chat messages themselves travel through Tencent IM, which is not here; the history is data.json's.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ImRoutes {

    private final Store st;
    private final Leads leads;

    ImRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        r.get("api/im/authnew/getusertoken", this::token);
        r.get("api/im/chatoperate/getImSessionStatus", this::session);
        r.get("api/im/chatoperate/chatOnlineStatusChange", q -> J.ok("ok"));
        r.post("api/im/chatoperate/destroyChat", this::destroy);
        r.get("api/im/user/imUserInfo/getUserByOpenId", this::visitor);
        r.get("api/im/plugin/queryPlugin", q -> J.ok(J.arr(st.rows("imPlugins"))));
        r.post("api/im/sentence/query", this::phrases);
        r.post("api/im/sentence/add", this::addPhrase);
        r.post("api/im/sentence/edit", this::editPhrase);
        r.post("api/im/sentence/delete", this::deletePhrase);
        r.get("api/im/msglog/customer/all/msgRecord", this::history);
        r.get("api/im/msglog/orientation/msgRecord", this::history);
        r.get("api/im/msglog/global", this::search);
        r.get("api/im/potential/wxPotential/query", this::sneak);
        r.post("api/im/potential/wxPotential/check", this::saveSneak);
        r.post("api/im/potentialUser/relate", this::relate);
        r.post("api/im/potentialUser/report/addConvert", q -> J.ok("ok"));
        r.get("api/im/imclue/getById", this::clueCard);
        r.get("api/im/wxPublic/mini/info", this::miniCard);
    }

    private Object token(Req q) {
        JsonObject d = st.object("dealer");
        // the chat identity on the chat-cloud stand-in (ImService): the user id, signed there
        String id = q.userId();
        return J.ok(J.obj("userToken", "im-" + id, "employeeNo", J.s(q.user, "employeeNo"), "platform", "Tencent",
                "rongToken", ImService.rongToken(id), "rongCloudId", id, "usersig", ImService.userSig(id), "tencentAppId", 0,
                "dealerId", J.s(d, "dealerId"), "dealerName", J.s(d, "dealerName"), "dealerCode", J.s(d, "dealerCode")));
    }

    private JsonObject imUser(String openId) {
        return st.find("imUsers", "openid", openId);
    }

    private Object session(Req q) {
        JsonObject u = imUser(q.nq("openId"));
        boolean open = u != null && !"0".equals(J.s(u, "sessionOpen"));
        return J.ok(J.obj("useful", open ? "20001001" : "20001002", "openId", q.nq("openId"), "imChannel", J.s(u, "imChannel", "")));
    }

    private Object destroy(Req q) {
        // the chat list sends the chat's targetId as userId
        JsonObject u = imUser(q.b("userId") != null ? q.b("userId") : q.b("targetId") != null ? q.b("targetId") : q.b("openId"));
        if (u != null) {
            u.addProperty("sessionOpen", "0");
        }
        return J.ok("ok");
    }

    private Object visitor(Req q) {
        JsonObject u = imUser(q.nq("openId"));
        if (u == null) {
            return J.fail(5201, "访客不存在");
        }
        JsonObject v = J.copy(u);
        for (JsonObject c : leads.customers()) {
            if (J.eq(c, "openId", q.nq("openId"))) {
                v.addProperty("mobilePhone", J.s(c, "mobilePhone"));
                v.addProperty("intentCarName", J.s(c, "intentCarName", J.s(u, "intentCarName", "")));
                v.addProperty("intentLevel", st.base().codeName(J.s(c, "intentLevel")));
            }
        }
        return J.ok(v);
    }

    // ---- common phrases ----

    private Object phrases(Req q) {
        String key = q.b("content");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : st.rows("sentences")) {
            if ((J.ns(s, "userId") == null || J.eq(s, "userId", q.userId())) && J.matches(s, key, "content")) {
                rows.add(s);
            }
        }
        return J.ok(J.arr(rows));
    }

    private Object addPhrase(Req q) {
        String content = q.b("content");
        if (content == null) {
            return J.fail(5202, "常用语不能为空");
        }
        if (content.length() > 128) {
            return J.fail(5203, "常用语不能超过128个字");
        }
        st.insert("sentences", J.obj("regularSentenceId", st.newId(), "dealerId", J.s(st.object("dealer"), "dealerId"),
                "userId", q.userId(), "content", content));
        return J.ok("添加成功");
    }

    private Object editPhrase(Req q) {
        JsonObject s = st.find("sentences", "regularSentenceId", q.b("regularSentenceId"));
        if (s == null) {
            return J.fail(5204, "常用语不存在");
        }
        if (q.b("content") == null) {
            return J.fail(5202, "常用语不能为空");
        }
        s.addProperty("content", q.b("content"));
        return J.ok("修改成功");
    }

    private Object deletePhrase(Req q) {
        JsonObject s = st.find("sentences", "regularSentenceId", q.b("regularSentenceId"));
        if (s != null) {
            st.remove("sentences", s);
        }
        return J.ok("删除成功");
    }

    // ---- history ----

    /** A customer's messages, optionally filtered by keyword (isSearch/word), newest page first. */
    private Object history(Req q) {
        String target = q.nq("targetId");
        String word = "1".equals(q.nq("isSearch")) ? q.nq("word") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : st.rows("imMessages")) {
            if ((target == null || J.eq(m, "targetId", target)) && J.matches(m, word, "content")) {
                rows.add(m);
            }
        }
        rows = J.sortBy(rows, "sendTime", false);
        int count = q.qi("count", 20);
        int page = q.qi("page", 1);
        String logId = q.nq("logId");
        if (logId != null) {
            // orientation: the page that holds the message
            for (int i = 0; i < rows.size(); i++) {
                if (J.eq(rows.get(i), "imMsgLogId", logId)) {
                    page = i / Math.max(count, 1) + 1;
                }
            }
        }
        return J.ok(J.obj("records", J.slice(rows, page, count), "total", rows.size(), "current", page));
    }

    private Object search(Req q) {
        String word = q.nq("word");
        JsonArray chats = new JsonArray();
        JsonArray customers = new JsonArray();
        // no word matches all: the search screen's first load and the "more" screen ask with ""
        for (JsonObject u : st.rows("imUsers")) {
            int n = 0;
            String last = "";
            for (JsonObject m : st.findAll("imMessages", "targetId", J.s(u, "openid"))) {
                if (J.matches(m, word, "content")) {
                    n++;
                    last = J.s(m, "content", "");
                }
            }
            if (n > 0) {
                chats.add(J.obj("targetId", J.s(u, "openid"), "imChannel", J.s(u, "imChannel", ""), "headImg", J.s(u, "headimgurl", ""),
                        "nickName", J.s(u, "nickname", ""), "content", last, "counts", n));
            }
            if (J.matches(u, word, "nickname", "mobilePhone")) {
                customers.add(J.obj("customerId", J.s(u, "openid"), "imChannel", J.s(u, "imChannel", ""), "headImg", J.s(u, "headimgurl", ""),
                        "nickName", J.s(u, "nickname", ""), "content", "", "counts", 0));
            }
        }
        return J.ok(J.obj("chatList", chats, "customerList", customers));
    }

    // ---- visitor registration and lead link ----

    private Object sneak(Req q) {
        JsonObject s = st.find("sneakRegistrations", "deviceOpenId", q.nq("deviceOpenId"));
        return J.ok(s);
    }

    private Object saveSneak(Req q) {
        JsonObject b = q.bo();
        if (J.ns(b, "name") == null) {
            return J.fail(5205, "请输入姓名");
        }
        JsonObject s = st.find("sneakRegistrations", "deviceOpenId", J.ns(b, "deviceOpenId"));
        if (s == null) {
            s = st.insert("sneakRegistrations", new JsonObject());
        }
        J.merge(s, b, false);
        JsonObject u = imUser(J.ns(b, "deviceOpenId"));
        if (u != null) {
            u.addProperty("nickname", J.s(b, "name"));
            u.addProperty("mobilePhone", J.s(b, "phone", J.s(u, "mobilePhone", "")));
        }
        return J.ok("保存成功");
    }

    /** Links the chat visitor (openId) to a lead: the lead gets the openId and IM channel. */
    private Object relate(Req q) {
        JsonObject b = q.bo();
        // the screen sends the visitor's openId as potentialUserId and the lead as businessID
        JsonObject c = leads.customer(J.ns(b, "businessID"));
        if (c == null) {
            for (JsonObject o : leads.customers()) {
                if (J.eq(o, "mobilePhone", J.ns(b, "mobilePhone"))) {
                    c = o;
                }
            }
        }
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        if (J.ns(c, "mobilePhone") == null) {
            return J.fail(5206, "该客户没有手机号，不能关联");
        }
        String openId = J.s(b, "openId", J.s(b, "potentialUserId", ""));
        c.addProperty("openId", openId);
        JsonObject u = imUser(openId);
        c.addProperty("imChannel", J.s(u, "imChannel", J.s(c, "imChannel", "")));
        if (u != null) {
            u.addProperty("mobilePhone", J.s(c, "mobilePhone"));
        }
        return J.ok("关联成功");
    }

    private Object clueCard(Req q) {
        JsonObject card = st.find("imClues", "id", q.nq("id"));
        return card == null ? J.fail(5207, "线索卡片不存在") : J.ok(J.obj("intentionInfo", card));
    }

    private Object miniCard(Req q) {
        JsonObject d = st.object("dealer");
        return J.ok(J.obj("name", q.userName(), "type", J.s(st.object("roleNames"), q.role == null ? "" : q.role, ""),
                "dealerShortName", J.s(d, "dealerShortName"), "avatar", J.s(q.user, "headPortrait", ""),
                "title", q.userName() + "的名片", "icon", "", "programName", "pages/card/index?brokerId=" + q.userId()));
    }
}
