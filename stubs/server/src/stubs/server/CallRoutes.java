// Stand-in for the DMS call-centre endpoints (api/cyxdms.clue/outcall, api/cti/phone,
// callinformation, record/end): the masked-number (AXB) binding and call, the call mode, call
// records with their transcripts, and AI outbound-call results. Placed calls are recorded.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CallRoutes {

    private final Store st;

    CallRoutes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        r.get("api/cyxdms.clue/outcall/bind/app", this::bind);
        r.post("api/cyxdms.clue/outcall/axb", this::axb);
        r.get("api/cti/phone/getModel", q -> J.ok(J.s(st.object("params"), "callPhoneModel", "1")));
        r.get("api/cti/phone/list", this::records);
        r.get("api/cti/phone/horn", this::records);
        r.get("api/cyxdms.clue/callinformation/lookinformation", this::aiCalls);
        r.get("api/record/end", q -> J.ok(""));
    }

    /** The consultant's virtual middle number (xphone) for masked calls. */
    private Object bind(Req q) {
        JsonObject e = st.find("employees", "userId", q.nq("consultantId"));
        if (e == null) {
            e = q.user;
        }
        String phone = J.s(e, "mobilePhone", "");
        if (phone.isEmpty()) {
            return J.fail(5101, "顾问未绑定手机号，无法外呼");
        }
        return J.ok(J.obj("xphone", "0215" + phone.substring(Math.max(0, phone.length() - 7)), "caller", phone,
                "empId", J.s(e, "empId")));
    }

    private Object axb(Req q) {
        JsonObject b = q.bo();
        if (J.ns(b, "callee") == null) {
            return J.fail(5102, "没有有效的电话号码");
        }
        st.insert("callRecords", J.obj("sessionId", st.newId(), "caller", J.s(b, "caller", ""), "called", J.s(b, "callee"),
                "xphone", J.s(b, "xphone", ""), "beginTime", System.currentTimeMillis(), "billsec", 0,
                "callDirect", "out", "outboundType", 1, "recordFileUrl", "", "potentialCustomersId", J.s(b, "potentialCustomersId", ""),
                "dialogueList", new com.google.gson.JsonArray()));
        return J.ok(J.s(b, "xphone", ""));
    }

    private Object records(Req q) {
        String caller = q.nq("caller");
        String called = q.nq("called");
        long from = Store.msOf(q.nq("beginTime"));
        long to = Store.msOf(q.nq("endTime"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.rows("callRecords")) {
            if (caller != null && called != null) {
                boolean pair = J.eq(c, "caller", caller) && J.eq(c, "called", called) || J.eq(c, "caller", called) && J.eq(c, "called", caller);
                if (!pair) {
                    continue;
                }
            } else if (caller != null && !J.eq(c, "caller", caller) || called != null && !J.eq(c, "called", called)) {
                continue;
            }
            long at = J.l(c, "beginTime", 0);
            if (from > 0 && at < from || to > 0 && at > to + 24L * 3600 * 1000) {
                continue;
            }
            rows.add(c);
        }
        rows = J.sortBy(rows, "beginTime", true);
        int page = q.qi("pageNum", 1);
        int size = q.qi("pageSize", 20);
        JsonObject data = J.obj("rows", J.slice(rows, page, size), "total", rows.size());
        return J.ok(data);
    }

    private Object aiCalls(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : J.sortBy(J.filter(st.rows("aiCalls"), c -> J.eq(c, "customerBusinessId", q.nq("id"))), "sendTime", true)) {
            // the app shows sendTime as it comes
            JsonObject v = c.deepCopy();
            v.addProperty("sendTime", Store.normDate(J.s(c, "sendTime", "")));
            rows.add(v);
        }
        return J.ok(J.page(rows, q.qi("currentPage", 1), q.qi("pageSize", 10)));
    }
}
