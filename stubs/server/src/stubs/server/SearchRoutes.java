// Stand-in for the DMS consultant search (api/cyxdms.clue/clue/queryClueTask*Reception*): one keyword
// over the user's leads (clueListVO), open tasks (clueReceptionDTO), appointments (receptionDTO) and
// showroom receptions (outputReceptionistDTO), with "more" pages per section (type 1-4).
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SearchRoutes {

    private final Store st;
    private final Leads leads;

    SearchRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        r.get("api/cyxdms.clue/clue/queryClueTaskFlowReception", q -> J.ok(lists(q, false)));
        r.get("api/cyxdms.clue/clue/queryClueTaskReception", q -> J.ok(lists(q, false)));
        r.get("api/cyxdms.clue/clue/queryClueTaskFlowReceptionMore", q -> J.ok(lists(q, true)));
        r.get("api/cyxdms.clue/clue/queryClueTaskReceptionMore", q -> J.ok(lists(q, true)));
    }

    private JsonObject lists(Req q, boolean paged) {
        String key = q.nq("customerNameOrPhone");
        List<JsonObject> clues = new ArrayList<>();
        List<JsonObject> tasks = new ArrayList<>();
        List<JsonObject> appoints = new ArrayList<>();
        List<JsonObject> receptions = new ArrayList<>();
        if (key != null) {
            for (JsonObject c : leads.mine(q)) {
                if (J.matches(c, key, "customerName", "mobilePhone")) {
                    clues.add(leads.view(c));
                }
            }
            for (JsonObject t : st.rows("actions")) {
                JsonObject c = leads.customer(J.s(t, "customerBusinessId"));
                if (Leads.ACTION_OPEN.equals(J.s(t, "actionStatus")) && c != null && Leads.visible(q, c)
                        && J.matches(c, key, "customerName", "mobilePhone")) {
                    tasks.add(leads.taskView(t));
                }
            }
            for (JsonObject a : st.rows("appointments")) {
                JsonObject c = leads.customer(J.s(a, "customerBusinessId"));
                if (c != null && Leads.visible(q, c) && J.matches(a, key, "customerName", "mobilePhone")) {
                    JsonObject v = leads.view(c);
                    J.merge(v, a, true);
                    v.addProperty("id", J.s(a, "actionId"));
                    v.addProperty("appointmentStatus", J.s(a, "isArrived"));
                    v.addProperty("date", J.l(a, "invitationsDate", 0));
                    appoints.add(v);
                }
            }
            for (JsonObject rec : st.rows("receptions")) {
                boolean mine = !q.isRole(Leads.SC) || J.eq(rec, "receptionConsultant", q.userId());
                if (mine && J.matches(rec, key, "customerName", "mobilePhone")) {
                    JsonObject v = J.copy(rec);
                    v.addProperty("showFiling", J.ns(rec, "potentialCustomerId") == null && !"70681002".equals(J.s(rec, "disposeStatus")) ? "1" : "0");
                    v.addProperty("showRecord", J.ns(rec, "potentialCustomerId") != null ? "1" : "0");
                    receptions.add(v);
                }
            }
        }
        clues = J.sortBy(clues, "createdAt", true);
        tasks = J.sortBy(tasks, "planActionDate", false);
        appoints = J.sortBy(appoints, "invitationsDate", false);
        receptions = J.sortBy(receptions, "arriveDate", true);
        if (!paged) {
            return J.obj("clueListVO", J.arr(clues), "clueReceptionDTO", J.arr(tasks),
                    "receptionDTO", J.arr(appoints), "outputReceptionistDTO", J.arr(receptions));
        }
        int cur = q.qi("current", 1);
        int size = q.qi("size", 10);
        return J.obj("clueListVO", J.page(clues, cur, size), "clueReceptionDTO", J.page(tasks, cur, size),
                "receptionDTO", J.page(appoints, cur, size), "outputReceptionistDTO", J.page(receptions, cur, size));
    }
}
