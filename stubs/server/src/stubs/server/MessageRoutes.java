// Stand-in for the DMS announcement and message endpoints (api/sysManage/notification,
// dealer/msgRecord...): announcements with detail and read marks, system messages and clearing them.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

final class MessageRoutes {

    private final Store st;

    MessageRoutes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        r.get("api/sysManage/notification/getNoticeInfo", this::notices);
        r.get("api/sysManage/dealer/msgRecordManage/queryNotice", this::notices);
        r.get("api/sysManage/notification/{id}", this::notice);
        r.get("api/sysManage/dealer/msgRecordManage/queryNotices/mobile", q -> noticeOf(q, q.nq("msgId")));
        r.put("api/sysManage/dealer/msgRecordManage/updateStatus/{msgId}", this::read);
        r.get("api/sysManage/dealer/msgRecord", this::messages);
        r.delete("api/sysManage/dealer/msgRecord/deleteAll", this::clear);
    }

    private Object notices(Req q) {
        String key = q.nq("queryCondition") != null ? q.nq("queryCondition") : q.nq("msgTiteCont");
        List<JsonObject> rows = J.filter(st.rows("notices"), n -> J.matches(n, key, "notificationTitle", "notificationContent"));
        for (JsonObject n : rows) {
            n.addProperty("isRead", readBy(n, q.userId()) ? "1" : "0");
            n.addProperty("readstatus", J.s(n, "isRead"));
        }
        rows = J.sortBy(rows, "publishDate", true);
        return J.ok(J.page(rows, q.qi("currentPage", 1), q.qi("pageSize", 10)));
    }

    private boolean readBy(JsonObject n, String userId) {
        return J.a(n, "readers").toString().contains("\"" + userId + "\"");
    }

    private Object notice(Req q) {
        return noticeOf(q, q.var("id"));
    }

    private Object noticeOf(Req q, String id) {
        JsonObject n = st.find("notices", "notificationId", id);
        if (n == null) {
            return J.fail(5001, "公告不存在");
        }
        markRead(n, q.userId());
        return J.ok(n);
    }

    private void markRead(JsonObject n, String userId) {
        if (!readBy(n, userId)) {
            if (!n.has("readers") || !n.get("readers").isJsonArray()) {
                n.add("readers", new com.google.gson.JsonArray());
            }
            n.getAsJsonArray("readers").add(userId);
        }
    }

    private Object read(Req q) {
        JsonObject n = st.find("notices", "notificationId", q.var("msgId"));
        if (n != null) {
            markRead(n, q.userId());
        }
        JsonObject m = st.find("messages", "id", q.var("msgId"));
        if (m != null) {
            m.addProperty("status", "1");
        }
        return J.ok("已读");
    }

    private List<JsonObject> mine(Req q) {
        return J.filter(st.rows("messages"), m -> J.eq(m, "userId", q.userId()) || J.ns(m, "userId") == null);
    }

    private Object messages(Req q) {
        List<JsonObject> rows = J.filter(mine(q), m -> J.matches(m, q.nq("queryCondition"), "msgContent", "message"));
        rows = J.sortBy(rows, "createdAt", true);
        // the app reads createdAt as epoch seconds and shows msgType as the type's name
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject v = m.deepCopy();
            v.addProperty("createdAt", String.valueOf(Store.msOf(J.s(m, "createdAt")) / 1000));
            v.addProperty("msgType", st.base().codeName(J.s(m, "msgType")));
            out.add(v);
        }
        return J.ok(J.page(out, q.qi("currentPage", 1), q.qi("pageSize", 10)));
    }

    private Object clear(Req q) {
        for (JsonObject m : mine(q)) {
            st.remove("messages", m);
        }
        return J.ok("列表已经清空");
    }
}
