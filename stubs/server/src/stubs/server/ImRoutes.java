// Stand-in for the DMS IM service (api/im/...) behind the chat library: the user's IM token, chat
// session state and visitor info, common phrases, chat history and search, plugins, the quiet
// visitor registration, linking a visitor to a lead, chat clue cards and the business-card share.
// Chat messages travel through the chat cloud (ImService), which starts with data.json's
// imMessages; the history and the search of all chats read the caller's chats there.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ImRoutes {

    /** The history's message type of a chat message's linkType (the chat screen's Constants.MessageType). */
    private static final JsonObject TYPES = J.obj("0", "text", "1", "news", "2", "image", "3", "createCard", "4", "createCardBack",
            "5", "activity", "7", "voice", "8", "driver", "11", "miniprogrampage", "12", "notify", "14", "location", "15", "driverback");

    private final Store st;
    private final Leads leads;
    private final ImService im;

    ImRoutes(Store st, ImService im) {
        this.st = st;
        this.leads = Leads.of(st);
        this.im = im;
        // the seed's chats (from, to, text or custom, time), already read
        for (JsonObject m : st.rows("imMessages")) {
            im.send(J.s(m, "from"), J.s(m, "to"), ImService.elems(m), Store.msOf(J.s(m, "time")));
            im.markRead(J.s(m, "to"), J.s(m, "from"));
        }
        // a visitor's new message opens a new session (destroy closed the deleted chat's)
        im.onCustomer = from -> {
            JsonObject u = imUser(from);
            if (u != null) {
                u.addProperty("sessionOpen", "1");
            }
        };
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

    /** The peers of the user's chats on the chat service, newest chat first. */
    private List<String> peers(String user) {
        List<String> out = new ArrayList<>();
        for (JsonElement c : im.conversations(user)) {
            out.add(J.s(c.getAsJsonObject(), "peer"));
        }
        return out;
    }

    /** The caller's chat with peer as history rows (MsgRecordBean's records), oldest first. */
    private List<JsonObject> records(Req q, String peer) {
        JsonObject visitor = imUser(peer);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : im.messages(q.userId(), peer)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject elem = m.getAsJsonArray("elems").get(0).getAsJsonObject();
            // the chat's own message bean (custom data), or one made of a text or a voice
            JsonObject bean = "Custom".equals(J.s(elem, "type")) ? J.parse(J.s(elem, "data")).getAsJsonObject()
                    : J.obj("content", J.s(elem, "text", ""), "linkType", "Sound".equals(J.s(elem, "type")) ? "7" : "0");
            boolean mine = J.eq(m, "from", q.userId());
            String type = "true".equals(J.s(m, "revoked")) ? "withdraw" : "6".equals(J.s(bean, "carType")) ? "price"
                    : J.s(TYPES, J.s(bean, "linkType", ""), "other");
            rows.add(J.obj("imMsgLogId", J.s(m, "msgId"), "targetId", peer, "messageType", type, "clientSideType", mine ? "B" : "C",
                    "content", J.s(bean, "content", ""), "extra", bean.toString(),
                    "sendTime", Store.fmt(J.s(m, "time"), "yyyy-MM-dd HH:mm:ss"),
                    "photoUrl", mine ? q.url(J.s(q.user, "headPortrait", "")) : J.s(visitor, "headimgurl", ""),
                    "dasAccountName", mine ? q.userName() : J.s(visitor, "nickname", peer)));
        }
        return rows;
    }

    /**
     * The caller's chat with targetId, optionally filtered by keyword (isSearch/word), by page from
     * the oldest; or (orientation) the messages of logId's chat before it (action 0), after it
     * (action 2) or from it on (the search's action 1: the screen shows the page from its top).
     */
    private Object history(Req q) {
        String logId = q.nq("logId");
        List<JsonObject> rows = new ArrayList<>();
        for (String peer : peers(q.userId())) {
            List<JsonObject> chat = records(q, peer);
            if (peer.equals(q.nq("targetId")) || !J.filter(chat, r -> J.eq(r, "imMsgLogId", logId)).isEmpty()) {
                rows = chat;
            }
        }
        int count = Math.max(q.qi("count", 20), 1);
        if (logId == null) {
            String word = "1".equals(q.nq("isSearch")) ? q.nq("word") : null;
            rows = J.filter(rows, r -> J.matches(r, word, "content"));
            return J.ok(J.obj("records", J.slice(rows, q.qi("page", 1), count), "total", rows.size(), "current", q.qi("page", 1)));
        }
        int at = 0;
        while (at < rows.size() && !J.eq(rows.get(at), "imMsgLogId", logId)) {
            at++;
        }
        int action = q.qi("action", 1);
        int from = Math.min(rows.size(), Math.max(0, action == 0 ? at - count : action == 2 ? at + 1 : at));
        int to = Math.max(from, Math.min(rows.size(), action == 0 ? at : from + count));
        return J.ok(J.obj("records", J.arr(rows.subList(from, to)), "total", rows.size(), "current", 1));
    }

    private Object search(Req q) {
        String word = q.nq("word");
        JsonArray chats = new JsonArray();
        JsonArray customers = new JsonArray();
        // no word matches all: the search screen's first load and the "more" screen ask with ""
        for (String peer : peers(q.userId())) {
            JsonObject u = imUser(peer);
            List<JsonObject> found = J.filter(records(q, peer), r -> J.matches(r, word, "content"));
            if (!found.isEmpty()) {
                chats.add(J.obj("targetId", peer, "imChannel", J.s(u, "imChannel", ""), "headImg", J.s(u, "headimgurl", ""),
                        "nickName", J.s(u, "nickname", peer), "content", J.s(found.get(found.size() - 1), "content"), "counts", found.size()));
            }
        }
        for (JsonObject u : st.rows("imUsers")) {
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
                "dealerShortName", J.s(d, "dealerShortName"), "avatar", q.url(J.s(q.user, "headPortrait", "")),
                "title", q.userName() + "的名片", "icon", "", "programName", "pages/card/index?brokerId=" + q.userId()));
    }
}
