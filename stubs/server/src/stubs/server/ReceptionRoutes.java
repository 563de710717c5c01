// Stand-in for the DMS showroom reception endpoints (api/cyxdms.clue/receptionist, clueReport):
// walk-in passenger-flow registration and editing, the reception lists and their counts, leave
// time, "not to be archived", invalid and transfer applications with the manager's audit, phone
// look-ups for a walk-in, the front desk's day/month counts, and the faces the showroom camera took.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ReceptionRoutes {

    static final String RECEIVING = "70201001";
    static final String LEFT = "70201002";
    static final String FILED = "70681001";
    static final String NOT_FILED = "70681002";
    static final String AUDITING = "66161002";
    static final String AUDIT_AGREED = "66161003";
    static final String AUDIT_REJECTED = "66161004";

    private final Store st;
    private final Leads leads;

    ReceptionRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        r.post("api/cyxdms.clue/receptionist/saveReceptionist", this::save);
        r.post("api/cyxdms.clue/receptionist/insertReceptionist", this::save);
        r.get("api/cyxdms.clue/receptionist/queryReceptionistInfo", this::list);
        r.get("api/cyxdms.clue/receptionist/queryCountBySql", this::counts);
        r.get("api/cyxdms.clue/receptionist/getReceptionById", q -> byId(q.nq("Id")));
        r.put("api/cyxdms.clue/receptionist/updateReceptionById", this::updateById);
        r.put("api/cyxdms.clue/receptionist/updateReceptionDateById", this::leave);
        r.get("api/cyxdms.clue/receptionist/updateDisposeStatusById", this::dispose);
        r.get("api/cyxdms.clue/receptionist/getInformationByMobileList", this::byMobileList);
        r.get("api/cyxdms.clue/receptionist/getInformationByMobile", this::byMobile);
        r.get("api/cyxdms.clue/receptionist/getClueSourceByMobile", this::byMobile);
        r.get("api/cyxdms.clue/receptionist/getInformationCountantByMobile", this::byMobile);
        r.get("api/cyxdms.clue/receptionist/checkClueSourceById", this::sourceById);
        r.post("api/cyxdms.clue/receptionist/applyUpdateConsultant", this::applyTransfer);
        r.post("api/cyxdms.clue/receptionist/applyAudit", this::auditTransfer);
        r.post("api/cyxdms.clue/receptionist/unUseAudit", this::auditInvalid);
        r.get("api/cyxdms.clue/clueReport/queryFrontCount", this::frontCount);
        r.get("api/cyxdms.clue/receptionist/getFaceDataByQuery", this::faces);
    }

    /** Fills defaults of the receptions seeded in data.json (numbers the beans read as int). */
    static void prepareAll(Store st) {
        for (JsonObject rec : st.rows("receptions")) {
            Object[][] defaults = {{"recordVersion", "1"}, {"flowStatus", RECEIVING}, {"finish", 0}, {"disposeStatus", ""},
                    {"unuseFlag", "0"}, {"auditStatus", ""}, {"storeType", rec.has("taskId") ? "70221001" : "70221002"},
                    {"arrivePeopleNum", 1}, {"visitTimes", "78661001"}, {"createdAt", J.s(rec, "arriveDate", Store.nowMs())},
                    {"potentialCustomerNo", "KL" + J.s(rec, "id")}, {"dealerCode", J.s(st.object("dealer"), "dealerCode")}};
            for (Object[] d : defaults) {
                if (!rec.has((String) d[0])) {
                    rec.add((String) d[0], J.el(d[1]));
                }
            }
            rec.addProperty("passengerFlowType", flowType(rec));
            JsonObject e = st.find("employees", "userId", J.ns(rec, "receptionConsultant"));
            if (e != null) {
                setConsultant(rec, e);
            }
        }
    }

    /** The faces the showroom camera captured between startTime and endTime, their images served here. */
    private Object faces(Req q) {
        long from = Store.msOf(q.nq("startTime"));
        long to = Store.msOf(q.nq("endTime"));
        JsonArray out = new JsonArray();
        for (JsonObject f : st.rows("faces")) {
            long at = J.l(f, "captureTime", 0);
            if (at >= from && (to == 0 || at <= to)) {
                out.add(J.obj("faceId", J.s(f, "faceId"), "imgUrl", q.baseUrl + "files/" + J.s(f, "image"), "captureTime", J.s(f, "captureTime")));
            }
        }
        return J.ok(out);
    }

    // ---- register / edit ----

    /** saveReceptionist: a new walk-in (no id) or the edit of one (id); data {flag, msg, ...the row}. */
    private Object save(Req q) {
        JsonObject b = q.bo();
        String id = J.ns(b, "id");
        JsonObject rec = id == null ? null : st.find("receptions", "id", id);
        if (id != null && rec == null) {
            return flag(false, "客流记录不存在");
        }
        int people = (int) J.l(b, "arrivePeopleNum", rec == null ? 0 : J.l(rec, "arrivePeopleNum", 1));
        if (people < 1) {
            return flag(false, "客流人数不得小于1人");
        }
        if (rec != null && AUDITING.equals(J.s(rec, "auditStatus"))) {
            return flag(false, "该客流正在审核中，不可修改");
        }
        if ("1".equals(J.s(b, "unuseFlag")) && J.ns(b, "unuseReason") == null) {
            return flag(false, "无效原因不能为空");
        }
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("id", (int) st.nextId());
            rec.addProperty("createdAt", Store.nowMs());
            rec.addProperty("recordVersion", "1");
            rec.addProperty("flowStatus", RECEIVING);
            rec.addProperty("finish", 0);
            rec.addProperty("disposeStatus", "");
            rec.addProperty("unuseFlag", "0");
            rec.addProperty("auditStatus", "");
            rec.addProperty("storeType", "70221002");
            rec.addProperty("potentialCustomerNo", "KL" + J.s(rec, "id"));
            rec.addProperty("dealerCode", J.s(st.object("dealer"), "dealerCode"));
            st.insert("receptions", rec);
        } else {
            rec.addProperty("recordVersion", String.valueOf(J.l(rec, "recordVersion", 1) + 1));
        }
        for (String k : new String[]{"customerName", "mobilePhone", "gender", "remark", "visitType", "classify", "clueSources", "faceId"}) {
            if (b.has(k)) {
                rec.addProperty(k, J.s(b, k, ""));
            }
        }
        rec.addProperty("arrivePeopleNum", people);
        for (String k : new String[]{"manNum", "womanNum", "kidNum"}) {
            if (b.has(k)) {
                rec.addProperty(k, String.valueOf(J.l(b, k, 0)));
            }
        }
        String arrive = Store.ms(J.ns(b, "arriveDate"));
        if (arrive != null || !rec.has("arriveDate")) {
            rec.addProperty("arriveDate", arrive != null ? arrive : Store.nowMs());
        }
        String leave = Store.ms(J.ns(b, "leaveTime"));
        if (leave != null) {
            rec.addProperty("leaveTime", leave);
            rec.addProperty("flowStatus", LEFT);
            rec.addProperty("finish", 1);
        }
        JsonObject consultant = st.find("employees", "userId", J.ns(b, "receptionConsultant"));
        if (consultant != null) {
            setConsultant(rec, consultant);
        } else if (!rec.has("receptionConsultant") && q.isRole(Leads.SC)) {
            setConsultant(rec, q.user);
        }
        if (b.has("intentDTOList")) {
            rec.add("intentDTOList", J.a(b, "intentDTOList"));
            for (JsonObject i : J.list(J.a(b, "intentDTOList"))) {
                if (Leads.YES.equals(J.s(i, "isMainIntent")) || !rec.has("intentSeriesId")) {
                    for (String k : new String[]{"Brand", "Series", "Model", "Package", "Color"}) {
                        rec.addProperty("intent" + k + "Id", J.s(i, "intent" + k + "Id", J.s(i, "intent" + k, "")));
                    }
                }
            }
        }
        rec.addProperty("brandSeriesModelPackageColor", st.base().carName(J.s(rec, "intentBrandId"), J.s(rec, "intentSeriesId"),
                J.s(rec, "intentModelId"), J.s(rec, "intentPackageId"), J.s(rec, "intentColorId")));
        // the walk-in's lead: the one named, else an open lead with the same phone
        JsonObject c = leads.customer(J.ns(b, "potentialCustomersId"));
        if (c == null) {
            for (JsonObject o : leads.customers()) {
                if (J.eq(o, "mobilePhone", J.s(rec, "mobilePhone")) && !Leads.closed(o)) {
                    c = o;
                }
            }
        }
        if (c != null) {
            rec.addProperty("potentialCustomerId", J.s(c, "potentialCustomersId"));
            rec.addProperty("potentialCustomersId", J.s(c, "potentialCustomersId"));
            rec.addProperty("disposeStatus", FILED);
            rec.addProperty("clueSourcesName", J.s(c, "clueSourceName", ""));
            for (JsonObject a : st.findAll("appointments", "customerBusinessId", J.s(c, "potentialCustomersId"))) {
                if (Leads.APPOINT_PENDING.equals(J.s(a, "isArrived")) && J.l(a, "invitationsDate", 0) < Store.dayStartMs(1)) {
                    a.addProperty("isArrived", Leads.APPOINT_ARRIVED);
                    rec.addProperty("appointStatus", Leads.APPOINT_ARRIVED);
                    rec.addProperty("taskId", J.s(a, "actionId"));
                    rec.addProperty("storeType", "70221001");
                }
            }
            boolean again = st.findAll("receptions", "potentialCustomerId", J.s(c, "potentialCustomersId")).size() > 1;
            rec.addProperty("visitTimes", again ? "78661002" : "78661001");
            leads.refreshState(c);
        } else if (!rec.has("visitTimes")) {
            rec.addProperty("visitTimes", "78661001");
        }
        rec.addProperty("passengerFlowType", flowType(rec));
        if ("1".equals(J.s(b, "unuseFlag"))) {
            rec.addProperty("unuseFlag", "1");
            rec.addProperty("unuseReason", J.s(b, "unuseReason", ""));
            rec.addProperty("auditStatus", AUDITING);
            // the audit lists: "2" invalid, "1" transfer
            rec.addProperty("auditType", "2");
        }
        JsonObject out = flag(true, "保存成功");
        J.merge(out.getAsJsonObject("data"), view(rec), false);
        return out;
    }

    /** First or again (dictionary 7003, as the front desk filters and the timeline reads it) from visitTimes (7866). */
    private static int flowType(JsonObject rec) {
        return "78661002".equals(J.s(rec, "visitTimes")) ? 70031002 : 70031001;
    }

    private static void setConsultant(JsonObject rec, JsonObject e) {
        rec.addProperty("receptionConsultant", J.s(e, "userId"));
        rec.addProperty("receptionConsultantNo", J.s(e, "employeeNo"));
        rec.addProperty("receptionConsultantName", J.s(e, "employeeName"));
        rec.addProperty("consultantName", J.s(e, "employeeName"));
        rec.addProperty("consultantNo", J.s(e, "employeeNo"));
        rec.addProperty("consultantCode", J.s(e, "employeeNo"));
        rec.addProperty("passangerSaleConsultant", J.s(e, "userId"));
        rec.addProperty("passangerSaleConsultantName", J.s(e, "employeeName"));
    }

    /** The row as ReceptionBean / CustomerDetailQTBean read it. */
    private JsonObject view(JsonObject rec) {
        JsonObject v = J.copy(rec);
        boolean today = J.l(rec, "arriveDate", 0) >= Store.dayStartMs(0);
        // editable on the arrival day, not while an application is under audit
        v.addProperty("showEditor", today && !AUDITING.equals(J.s(rec, "auditStatus")) ? "1" : "");
        // showRecord "1": the row offers 建档 / 不建档; showFiling "1": the archived marker, "3": none
        v.addProperty("showRecord", unhandled(rec) ? "1" : "0");
        v.addProperty("showFiling", J.ns(rec, "potentialCustomerId") != null ? "1" : "3");
        v.addProperty("status", J.s(rec, "flowStatus", ""));
        v.addProperty("passengerLevel", J.s(leads.customer(J.ns(rec, "potentialCustomerId")), "intentLevel", ""));
        v.addProperty("cusSource", J.s(rec, "clueSourcesName", ""));
        v.addProperty("customerNature", J.ns(rec, "potentialCustomerId") == null ? "新客户" : "老客户");
        v.addProperty("reportDate", J.s(rec, "createdAt"));
        v.addProperty("updatedAt", J.s(rec, "updatedAt", J.s(rec, "createdAt")));
        if (!v.has("intentDTOList")) {
            v.add("intentDTOList", new JsonArray());
        }
        return v;
    }

    private Object byId(String id) {
        JsonObject rec = st.find("receptions", "id", id);
        if (rec == null) {
            return J.fail(4401, "客流记录不存在");
        }
        return J.ok(view(rec));
    }

    private Object updateById(Req q) {
        JsonObject rec = st.find("receptions", "id", q.nq("Id"));
        if (rec == null) {
            return J.fail(4401, "客流记录不存在");
        }
        JsonObject b = q.bo();
        for (String k : b.keySet()) {
            if (!"id".equals(k)) {
                rec.add(k, b.get(k).deepCopy());
            }
        }
        return J.ok(view(rec));
    }

    // ---- lists ----

    private List<JsonObject> mine(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : st.rows("receptions")) {
            if (q.isRole(Leads.SC) && !q.isRole(Leads.SM) && !J.eq(rec, "receptionConsultant", q.userId())) {
                continue;
            }
            out.add(rec);
        }
        return out;
    }

    private boolean matches(Req q, JsonObject rec, boolean countOnly) {
        if (!J.matches(rec, q.nq("inputCondition"), "customerName", "mobilePhone")) {
            return false;
        }
        long from = Store.msOf(q.nq("arriveDateStart"));
        long to = Store.msOf(q.nq("arriveDateEnd"));
        long at = J.l(rec, "arriveDate", 0);
        if (from > 0 && at < from || to > 0 && at >= to + 24L * 3600 * 1000) {
            return false;
        }
        String consultants = q.nq("consultantNos");
        if (consultants != null && !J.in(rec, "receptionConsultant", consultants) && !J.in(rec, "receptionConsultantNo", consultants)) {
            return false;
        }
        // the consultant's filter sends visitTimes (7866), the front desk's 7003 codes
        String flowType = q.nq("flowType");
        if (!J.in(rec, "visitTimes", flowType) && !J.in(rec, "passengerFlowType", flowType) || !J.in(rec, "storeType", q.nq("storeType"))) {
            return false;
        }
        // the front desk's 已接待 tab sends "1" (the visitor has left), the consultant's filter appointment states
        String appointStatus = q.nq("receptionStatus");
        if ("1".equals(appointStatus)) {
            if (!LEFT.equals(J.s(rec, "flowStatus"))) {
                return false;
            }
        } else if (appointStatus != null && !J.in(rec, "appointStatus", appointStatus.replaceAll(",$", ""))) {
            return false;
        }
        if (q.nq("appointment") != null && ("1".equals(q.nq("appointment")) != (J.ns(rec, "taskId") != null))) {
            return false;
        }
        String valid = q.nq("isValid");
        if (valid != null && (Leads.NO.equals(valid) != "1".equals(J.s(rec, "unuseFlag")))) {
            return false;
        }
        if (q.nq("isFiling") != null && ("1".equals(q.nq("isFiling")) != (J.ns(rec, "potentialCustomerId") != null))) {
            return false;
        }
        if (!J.in(rec, "auditStatus", q.nq("auditStatus")) || !J.in(rec, "auditType", q.nq("auditType"))) {
            return false;
        }
        if (countOnly) {
            return true;
        }
        String flow = q.nq("flowStatus");
        if ("2".equals(flow)) {
            if (!"1".equals(J.s(rec, "unuseFlag"))) {
                return false;
            }
        } else if (flow != null && !J.eq(rec, "flowStatus", flow)) {
            return false;
        }
        String dispose = q.nq("disposeStatus");
        if ("0".equals(dispose)) {
            return unhandled(rec);
        }
        return dispose == null || J.eq(rec, "disposeStatus", dispose);
    }

    /** Not archived and not marked "not to be archived". */
    private static boolean unhandled(JsonObject rec) {
        return J.ns(rec, "potentialCustomerId") == null && !NOT_FILED.equals(J.s(rec, "disposeStatus"))
                && !"1".equals(J.s(rec, "unuseFlag"));
    }

    private Object list(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : mine(q)) {
            if (matches(q, rec, false)) {
                rows.add(view(rec));
            }
        }
        rows = J.sortBy(rows, "arriveDate", !"asc".equals(q.nq("sort")));
        return J.ok(J.page(rows, q.qi("current", 1), q.qi("size", 10)));
    }

    /** {reception: still receiving, alreadyReception: left, dispose: not yet handled} under the same filters. */
    private Object counts(Req q) {
        int receiving = 0;
        int left = 0;
        int dispose = 0;
        for (JsonObject rec : mine(q)) {
            if (!matches(q, rec, true)) {
                continue;
            }
            if (RECEIVING.equals(J.s(rec, "flowStatus"))) {
                receiving++;
            } else if (LEFT.equals(J.s(rec, "flowStatus"))) {
                left++;
            }
            if (unhandled(rec)) {
                dispose++;
            }
        }
        return J.ok(J.obj("reception", String.valueOf(receiving), "alreadyReception", String.valueOf(left),
                "dispose", String.valueOf(dispose)));
    }

    // ---- changes ----

    private Object leave(Req q) {
        JsonObject rec = st.find("receptions", "id", q.b("id"));
        if (rec == null) {
            return J.fail(4401, "客流记录不存在");
        }
        String leave = Store.ms(q.b("leaveTime"));
        if (leave == null || Long.parseLong(leave) > System.currentTimeMillis() + 60000) {
            return J.fail(4403, "离店时间不能晚于当前时间");
        }
        if (Long.parseLong(leave) < J.l(rec, "arriveDate", 0)) {
            return J.fail(4404, "离店时间不能早于到店时间");
        }
        rec.addProperty("leaveTime", leave);
        rec.addProperty("flowStatus", LEFT);
        rec.addProperty("finish", 1);
        rec.addProperty("recordVersion", String.valueOf(J.l(rec, "recordVersion", 1) + 1));
        return J.ok("保存成功");
    }

    /** operation "2": not to be archived. */
    private Object dispose(Req q) {
        JsonObject rec = st.find("receptions", "id", q.nq("id"));
        if (rec == null) {
            return J.fail(4401, "客流记录不存在");
        }
        if ("2".equals(q.nq("operation"))) {
            if (J.ns(rec, "potentialCustomerId") == null) {
                rec.addProperty("disposeStatus", NOT_FILED);
            }
        } else {
            rec.addProperty("disposeStatus", FILED);
        }
        return J.ok("操作成功");
    }

    // ---- phone look-ups ----

    /** Leads, customers and earlier walk-ins with the phone (RepeatPhoneListBean). */
    private Object byMobileList(Req q) {
        String phone = q.nq("mobilePhone");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : leads.customers()) {
            if (!J.eq(c, "mobilePhone", phone) || Leads.closed(c)) {
                continue;
            }
            JsonObject v = leads.view(c);
            boolean isLead = Leads.NEW.equals(J.s(c, "clueStatus")) || "70241002".equals(J.s(c, "clueType"));
            v.addProperty("customerType", isLead ? "线索" : "潜客");
            v.addProperty("isPre", Leads.APPOINT_PENDING.equals(J.s(c, "isArrived")) ? "1" : "0");
            // the lead's consultant: employee number (compared with the walk-in's) and name
            JsonObject owner = st.find("employees", "userId", J.ns(c, "consultantId"));
            v.addProperty("contant", owner == null ? "" : J.s(owner, "employeeNo"));
            v.addProperty("contantName", owner == null ? "" : J.s(owner, "employeeName"));
            rows.add(v);
        }
        return J.ok(J.arr(rows));
    }

    private Object byMobile(Req q) {
        String phone = q.nq("mobilePhone");
        for (JsonObject c : leads.customers()) {
            if (J.eq(c, "mobilePhone", phone) && !Leads.closed(c)) {
                JsonObject v = leads.view(c);
                v.addProperty("clueSources", J.s(c, "clueSourceId", ""));
                v.addProperty("clueSourcesName", J.s(c, "clueSourceName", ""));
                return J.ok(v);
            }
        }
        return J.ok();
    }

    private Object sourceById(Req q) {
        JsonObject rec = st.find("receptions", "id", q.nq("id"));
        JsonObject c = rec == null ? null : leads.customer(J.ns(rec, "potentialCustomerId"));
        if (c == null) {
            return J.ok();
        }
        JsonObject v = leads.view(c);
        v.addProperty("clueSources", J.s(c, "clueSourceId", ""));
        v.addProperty("clueSourcesName", J.s(c, "clueSourceName", ""));
        return J.ok(v);
    }

    // ---- applications and audits ----

    private static JsonObject flag(boolean ok, String msg) {
        return J.ok(J.obj("flag", ok ? "1" : "0", "msg", msg));
    }

    private Object applyTransfer(Req q) {
        JsonObject rec = st.find("receptions", "id", q.b("id"));
        if (rec == null) {
            return flag(false, "客流记录不存在");
        }
        if (AUDITING.equals(J.s(rec, "auditStatus"))) {
            return flag(false, "该客流已在审核中");
        }
        rec.addProperty("auditStatus", AUDITING);
        rec.addProperty("auditType", "1");
        rec.addProperty("transferReason", J.s(q.bo(), "transferReason", ""));
        rec.addProperty("applyMobilePhone", J.s(q.bo(), "applyMobilePhone", ""));
        rec.addProperty("applicant", q.userId());
        return flag(true, "申请已提交");
    }

    private Object auditTransfer(Req q) {
        JsonObject rec = st.find("receptions", "id", q.b("id"));
        if (rec == null || !AUDITING.equals(J.s(rec, "auditStatus"))) {
            return flag(false, "该申请已处理");
        }
        String status = q.b("transferStatus");
        if (AUDIT_AGREED.equals(status)) {
            JsonObject e = st.find("employees", "userId", q.b("belongConsultant"));
            if (e == null) {
                e = st.find("employees", "userId", J.s(rec, "applicant"));
            }
            if (e == null) {
                return flag(false, "请选择转移顾问");
            }
            setConsultant(rec, e);
            JsonObject c = leads.customer(J.ns(rec, "potentialCustomerId"));
            if (c != null) {
                leads.assign(c, e, q.user);
                Leads.change(st, c, "70451002", q, "客流转移给" + J.s(e, "employeeName"));
            }
        } else if (AUDIT_REJECTED.equals(status)) {
            if (q.b("transferRejectReason") == null) {
                return flag(false, "请输入驳回原因");
            }
            rec.addProperty("transferRejectReason", q.b("transferRejectReason"));
        } else {
            return flag(false, "审核状态不正确");
        }
        rec.addProperty("auditStatus", status);
        return flag(true, "审核成功");
    }

    private Object auditInvalid(Req q) {
        JsonObject rec = st.find("receptions", "id", q.b("id"));
        if (rec == null || !AUDITING.equals(J.s(rec, "auditStatus"))) {
            return flag(false, "该申请已处理");
        }
        String status = q.b("unuseStatus");
        if (AUDIT_AGREED.equals(status)) {
            rec.addProperty("unuseFlag", "1");
            rec.addProperty("flowStatus", LEFT);
            rec.addProperty("finish", 1);
            String leave = Store.ms(q.b("leaveTime"));
            rec.addProperty("leaveTime", leave != null ? leave : Store.nowMs());
        } else if (AUDIT_REJECTED.equals(status)) {
            if (q.b("unuseRejectReason") == null) {
                return flag(false, "请输入驳回原因");
            }
            rec.addProperty("unuseFlag", "2");
            rec.addProperty("unuseRejectReason", q.b("unuseRejectReason"));
        } else {
            return flag(false, "审核状态不正确");
        }
        rec.addProperty("auditStatus", status);
        return flag(true, "审核成功");
    }

    /** Receptions today and this month (front desk "mine" counters). */
    private Object frontCount(Req q) {
        long today = Store.dayStartMs(0);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.setTimeInMillis(today);
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        long month = cal.getTimeInMillis();
        int d = 0;
        int m = 0;
        for (JsonObject rec : st.rows("receptions")) {
            long at = J.l(rec, "arriveDate", 0);
            if (at >= today) {
                d++;
            }
            if (at >= month) {
                m++;
            }
        }
        return J.ok(J.obj("receptionToday", d, "receptionMonth", m));
    }
}
