// Stand-in for the DMS clue service's follow-up endpoints (api/cyxdms.clue/actioned, clue/queryClueTask,
// potenCus/query*RecordList): the consultant's task lists and counts, logging a follow-up and
// planning the next one, booking a visit, marking a lead invalid / defeated / undetermined, return
// visits, and the contact timeline of a customer.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FollowUpRoutes {

    private final Store st;
    private final Leads leads;

    FollowUpRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        r.get("api/cyxdms.clue/clue/queryClueTask", this::tasks);
        r.get("api/cyxdms.clue/clue/queryClueTaskAmount", this::taskAmount);
        r.get("api/cyxdms.clue/actioned/getRecordSumByElectricitySales", this::taskAmount);
        r.post("api/cyxdms.clue/actioned/insertContinueActioned", q -> followUp(q, false));
        r.put("api/cyxdms.clue/actioned/continueClue", q -> followUp(q, false));
        r.post("api/cyxdms.clue/actioned/insertReceptionTask", q -> followUp(q, true));
        r.post("api/cyxdms.clue/actioned/insertActionedTask", q -> followUp(q, true));
        r.post("api/cyxdms.clue/actioned/updateReturnFollowRecord", this::returnVisit);
        r.post("api/cyxdms.clue/actioned/invalidClue", q -> close(q, "invalid"));
        r.put("api/cyxdms.clue/actioned/invalidClue", q -> close(q, "invalid"));
        r.post("api/cyxdms.clue/actioned/clueDefeat", q -> close(q, "defeat"));
        r.put("api/cyxdms.clue/actioned/defeatClue", q -> close(q, "defeat"));
        r.post("api/cyxdms.clue/actioned/undeterminedClue", this::undetermined);
        r.get("api/cyxdms.clue/actioned/getActionedInfoById", this::actionById);
        r.get("api/cyxdms.clue/actioned/selectClueActionedInfoById", q -> actionByIdKey(q.nq("invitationsResumeId")));
        r.get("api/cyxdms.clue/potenCus/queryContactRecordList", q -> records(q.nq("customerBusinessId")));
        r.get("api/cyxdms.clue/potenCus/queryPlateContactRecordList", q -> records(first(q.nq("customerBusinessId"), q.nq("potentialCustomerId"))));
        r.get("api/cyxdms.clue/potenCus/queryClueChangeList", q -> changes(q.nq("customerBusinessId")));
        r.get("api/cyxdms.clue/potenCus/queryPlateClueChangeList", q -> changes(q.nq("potentialCustomersId")));
        r.get("api/cyxdms.customercare/careTask/careTasks/queryVisitHsitory", this::visits);
        r.get("api/cyxdms.clue/actioned/getAllTrackRecord", this::allTrack);
        r.get("api/cyxdms.clue/actioned/getFollowUpRecord", this::allTrack);
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    // ---- task lists ----

    /** The open tasks of the user's leads (both queryClueTask mappings). */
    private List<JsonObject> openTasks(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.rows("actions")) {
            if (!Leads.ACTION_OPEN.equals(J.s(t, "actionStatus"))) {
                continue;
            }
            JsonObject c = leads.customer(J.s(t, "customerBusinessId"));
            if (c == null || c.has("deleted") && c.get("deleted").getAsBoolean() || !Leads.visible(q, c)) {
                continue;
            }
            out.add(t);
        }
        return out;
    }

    private Object tasks(Req q) {
        String when = q.nq("todayOrFuture");
        long endOfToday = Store.dayStartMs(1);
        String keyword = q.nq("customerNameOrMobilePhone");
        long from = Store.msOf(q.nq("dateStart"));
        long to = Store.msOf(q.nq("dateEnd"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : openTasks(q)) {
            long plan = J.l(t, "planActionDate", 0);
            if ("0".equals(when) && plan >= endOfToday || "1".equals(when) && plan < endOfToday) {
                continue;
            }
            if (from > 0 && plan < from || to > 0 && plan >= to + 24L * 3600 * 1000) {
                continue;
            }
            JsonObject v = leads.taskView(t);
            if (!J.matches(v, keyword, "customerName", "mobilePhone") || !J.in(v, "intentLevel", q.nq("inteLevels"))
                    || !J.in(v, "intentSeriesId", q.nq("inteCarSeries")) || !heat(st, v, q.nq("temperatures"))) {
                continue;
            }
            rows.add(v);
        }
        rows = J.sortBy(rows, "planActionDate", "desc".equals(q.nq("sort")));
        return J.ok(J.obj("page", J.page(rows, q.qi("current", 1), q.qi("size", 10))));
    }

    static boolean heat(Store st, JsonObject v, String temps) {
        if (temps == null) {
            return true;
        }
        for (String t : temps.split(",")) {
            JsonObject h = st.find("heats", "id", t.trim());
            if (t.trim().equals(J.s(v, "temperature")) || h != null && J.s(h, "clueHeatName").equals(J.s(v, "clueHeatName"))) {
                return true;
            }
        }
        return false;
    }

    /** {today, future} counts of open tasks; today includes overdue ones. */
    private Object taskAmount(Req q) {
        long endOfToday = Store.dayStartMs(1);
        int today = 0;
        int future = 0;
        int overdue = 0;
        for (JsonObject t : openTasks(q)) {
            long plan = J.l(t, "planActionDate", 0);
            if (plan < endOfToday) {
                today++;
                if (plan < System.currentTimeMillis()) {
                    overdue++;
                }
            } else {
                future++;
            }
        }
        return J.ok(J.obj("today", String.valueOf(today), "future", String.valueOf(future),
                "overdate", String.valueOf(overdue), "all", String.valueOf(today + future)));
    }

    // ---- logging a follow-up ----

    /** The lead a follow-up body names (customerBusinessId, potentialCustomersId or the task). */
    private JsonObject leadOf(JsonObject b) {
        JsonObject c = leads.customer(first(J.ns(b, "customerBusinessId"), J.ns(b, "potentialCustomersId")));
        if (c == null && J.ns(b, "actionId") != null) {
            JsonObject t = st.find("actions", "actionId", J.s(b, "actionId"));
            c = t == null ? null : leads.customer(J.s(t, "customerBusinessId"));
        }
        return c;
    }

    /** Continue (next task) or, with appoint, book a store visit as well. */
    private Object followUp(Req q, boolean appoint) {
        JsonObject b = q.bo();
        JsonObject c = leadOf(b);
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        if (Leads.closed(c)) {
            return J.fail(4201, "线索已关闭，不能跟进");
        }
        String version = J.ns(b, "recordVersion");
        if (version != null && !version.equals(J.s(c, "recordVersion"))) {
            return J.fail(4202, "数据已被修改，请刷新后重试");
        }
        String invite = Store.ms(J.ns(b, "invitationsDate"));
        if (appoint) {
            if (invite == null) {
                return J.fail(4203, "请选择预约时间");
            }
            for (JsonObject a : st.findAll("appointments", "customerBusinessId", J.s(c, "potentialCustomersId"))) {
                if (Leads.APPOINT_PENDING.equals(J.s(a, "isArrived"))) {
                    return J.fail(4204, "存在未完成的预约");
                }
            }
        }
        String previousLevel = J.s(c, "intentLevel", "");
        leads.closeTasks(c, b, q, null);
        applyLead(c, b);
        String next = Store.ms(J.ns(b, "nextActionedDate"));
        if (next == null) {
            next = String.valueOf(System.currentTimeMillis() + leads.intervalMs(J.s(c, "intentLevel")));
        }
        leads.newTask(c, "70211002", next, J.s(b, "taskName", "持续跟进"));
        if (appoint) {
            leads.newAppointment(c, invite, J.s(b, "appointmentType", "70691001"), J.s(b, "taskName", ""));
        } else if (invite != null) {
            leads.newAppointment(c, invite, J.s(b, "appointmentType", "70691001"), J.s(b, "taskName", ""));
        }
        if (!previousLevel.equals(J.s(c, "intentLevel", ""))) {
            JsonObject change = Leads.change(st, c, "70451003", q, "意向级别由" + st.base().codeName(previousLevel)
                    + "变更为" + st.base().codeName(J.s(c, "intentLevel")));
            change.addProperty("levelOld", previousLevel);
        }
        leads.bump(c);
        leads.refreshState(c);
        return J.ok("跟进成功");
    }

    /** Copies what a follow-up changes on the lead: level, intended car, business analysis. */
    private void applyLead(JsonObject c, JsonObject b) {
        if (J.ns(b, "intentLevel") != null) {
            c.addProperty("intentLevel", J.s(b, "intentLevel"));
        }
        for (String k : new String[]{"Brand", "Series", "Model", "Package", "Color"}) {
            if (J.ns(b, "intent" + k) != null) {
                c.addProperty("intent" + k, J.s(b, "intent" + k));
                c.addProperty("intent" + k + "Id", J.s(b, "intent" + k));
            }
        }
        if (J.ns(b, "followSeries") != null) {
            c.addProperty("followSeries", J.s(b, "followSeries"));
        }
        if (J.ns(b, "businessAnally") != null) {
            c.addProperty("businessAnaly", J.s(b, "businessAnally"));
        }
        if (Leads.NEW.equals(J.s(c, "clueStatus")) || Leads.UNDETERMINED.equals(J.s(c, "clueStatus"))) {
            c.addProperty("clueStatus", Leads.FOLLOWING);
        }
        leads.normalise(c);
    }

    /** Invalid or defeat: the follow-up is logged and an application goes to the manager. */
    private Object close(Req q, String kind) {
        JsonObject b = q.bo();
        JsonObject c = leadOf(b);
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        if (J.ns(b, "resultReason") == null) {
            return J.fail(4205, "defeat".equals(kind) ? "请选择战败原因" : "请选择无效原因");
        }
        if (leads.pendingAudit(J.s(c, "potentialCustomersId")) != null) {
            return J.fail(4206, "该线索已在审核中");
        }
        leads.closeTasks(c, b, q, "defeat".equals(kind) ? "申请战败" : "申请无效");
        leads.apply(c, q, kind, b);
        leads.bump(c);
        leads.refreshState(c);
        return J.ok("提交成功");
    }

    /** Undetermined: the lead waits, the next task comes after the configured hours. */
    private Object undetermined(Req q) {
        JsonObject b = q.bo();
        JsonObject c = leadOf(b);
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        if (J.ns(b, "resultReason") == null) {
            return J.fail(4205, "请选择待定原因");
        }
        leads.closeTasks(c, b, q, "待定");
        c.addProperty("clueStatus", Leads.UNDETERMINED);
        c.addProperty("undeterminedReason", J.s(b, "resultReason"));
        long hours = J.l(st.object("params"), "undeterminedFollowUpHours", 72);
        String next = Store.ms(J.ns(b, "nextActionedDate"));
        leads.newTask(c, "70211002", next != null ? next : String.valueOf(System.currentTimeMillis() + hours * 3600 * 1000),
                J.s(b, "taskName", "待定跟进"));
        leads.bump(c);
        leads.refreshState(c);
        return J.ok("提交成功");
    }

    /** A return visit after purchase (task 70211006): logged as a visit record. */
    private Object returnVisit(Req q) {
        JsonObject b = q.bo();
        JsonObject c = leadOf(b);
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        if (J.ns(b, "purposeReturn") == null) {
            return J.fail(4207, "请选择跟进目的");
        }
        leads.closeTasks(c, b, q, "销售回访", J.ns(b, "actionId"));
        st.insert("careVisits", J.obj("id", st.newId(), "customerBusinessId", J.s(c, "potentialCustomersId"),
                "careDate", Store.nowMs(), "careTypeCode", "15721001", "careContent", J.s(b, "actionedScene", ""),
                "careName", purposeNames(J.s(b, "purposeReturn")), "careWay", J.s(b, "actionedWay"),
                "careStatus", "已回访", "employeeName", q.userName(), "mobilePhone", J.s(c, "mobilePhone"),
                "customerName", J.s(c, "customerName"), "customerLevel", J.s(c, "intentLevel", ""),
                "nextCareDate", J.s(b, "nextActionedDate", "")));
        String next = Store.ms(J.ns(b, "nextActionedDate"));
        if (next != null) {
            leads.newTask(c, "70211006", next, J.s(b, "taskName", "销售回访"));
        }
        leads.bump(c);
        return J.ok("跟进成功");
    }

    /** The names of comma-joined purpose codes, as the sheet shows them ("A/B"). */
    private String purposeNames(String codes) {
        List<String> names = new ArrayList<>();
        for (String code : codes.split(",")) {
            names.add(st.base().codeName(code.trim()));
        }
        return String.join("/", names);
    }

    private Object actionById(Req q) {
        return actionByIdKey(q.nq("actionId"));
    }

    private Object actionByIdKey(String id) {
        JsonObject t = st.find("actions", "actionId", id);
        if (t == null) {
            t = st.find("appointments", "actionId", id);
        }
        if (t == null) {
            return J.ok();
        }
        JsonObject v = leads.taskView(t);
        return J.ok(v);
    }

    // ---- the contact timeline ----

    /** NewRecordsBean: done follow-ups, audits, quotes, receptions and test drives of a customer. */
    private Object records(String id) {
        JsonObject c = leads.customer(id);
        String cid = c == null ? id : J.s(c, "potentialCustomersId");
        JsonArray actions = new JsonArray();
        for (JsonObject t : st.findAll("actions", "customerBusinessId", cid)) {
            if (Leads.ACTION_DONE.equals(J.s(t, "actionStatus"))) {
                JsonObject v = J.copy(t);
                v.addProperty("createdAt", J.s(t, "factActionDate", J.s(t, "createdAt")));
                actions.add(v);
            }
        }
        for (JsonObject a : st.findAll("appointments", "customerBusinessId", cid)) {
            JsonObject v = J.copy(a);
            v.addProperty("actionStatus", "15171003");
            v.addProperty("bookingDate", J.s(a, "invitationsDate"));
            v.addProperty("bookingIsArrive", J.s(a, "isArrived"));
            v.addProperty("scene", "预约到店：" + Store.fmt(J.s(a, "invitationsDate"), "yyyy-MM-dd HH:mm"));
            v.addProperty("consultant", J.s(a, "consultantName", ""));
            actions.add(v);
        }
        JsonArray audits = new JsonArray();
        for (JsonObject a : st.findAll("audits", "customerBusinessId", cid)) {
            JsonObject v = J.copy(a);
            v.addProperty("reviewStatus", st.base().codeName(J.s(a, "reviewStatus")));
            v.addProperty("reviewDate", J.s(a, "reviewDate", ""));
            audits.add(v);
        }
        JsonArray quotes = J.arr(st.findAll("quotes", "customerBusinessId", cid));
        JsonArray flows = new JsonArray();
        for (JsonObject rcp : st.findAll("receptions", "potentialCustomerId", cid)) {
            JsonObject v = J.copy(rcp);
            v.addProperty("visitTimes", J.s(rcp, "visitTimes", "78661001"));
            flows.add(v);
        }
        JsonArray drives = J.arr(st.findAll("testDrives", "potentialCustomersId", cid));
        return J.ok(J.obj("actionedDTOList", actions, "auditDTOList", audits, "customerPriceDTOList", quotes,
                "passengerFlowInfoDTOList", flows, "testdrivePlanDetailDTOList", drives));
    }

    private Object changes(String id) {
        JsonObject c = leads.customer(id);
        String cid = c == null ? id : J.s(c, "potentialCustomersId");
        return J.ok(J.arr(J.sortBy(st.findAll("clueChanges", "customerBusinessId", cid), "changeDate", true)));
    }

    private Object visits(Req q) {
        JsonObject c = leads.customer(q.nq("customerBusinessId"));
        String cid = c == null ? q.nq("customerBusinessId") : J.s(c, "potentialCustomersId");
        return J.ok(J.arr(J.sortBy(st.findAll("careVisits", "customerBusinessId", cid), "careDate", true)));
    }

    /** All follow-up records of a customer by id or phone (older screens). */
    private Object allTrack(Req q) {
        String id = first(q.nq("custId"), q.nq("potentialCustomersId"));
        String phone = first(q.nq("phone"), q.nq("mobilePhone"));
        JsonObject c = leads.customer(id);
        if (c == null && phone != null) {
            for (JsonObject o : leads.customers()) {
                if (J.eq(o, "mobilePhone", phone)) {
                    c = o;
                }
            }
        }
        if (c == null) {
            return J.ok(new JsonArray());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : st.findAll("actions", "customerBusinessId", J.s(c, "potentialCustomersId"))) {
            rows.add(leads.taskView(t));
        }
        return J.ok(J.arr(J.sortBy(rows, "createdAt", true)));
    }
}
