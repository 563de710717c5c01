// Stand-in for the DMS clue service's data model, shared by the route files: potential customers
// (leads; one lead per customer, so potentialCustomersId = customerBusinessId = clueRecordId),
// their follow-up tasks ("actions"), contacts, appointments and audit applications. Dates are kept
// as epoch-millis text, as the app's beans read them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Leads {

    // roles
    static final String FD = "10061011";
    static final String DCC = "10061012";
    static final String SM = "10061013";
    static final String SC = "10061015";
    static final String TM = "10061019";
    // yes / no
    static final String YES = "10041001";
    static final String NO = "10041002";
    // clue status (7000)
    static final String FOLLOWING = "70001001";
    static final String DEFEATED = "70001005";
    static final String INVALID = "70001006";
    static final String UNDETERMINED = "70001007";
    static final String DEALT = "70001008";
    static final String NEW = "70001011";
    // intent levels (1519)
    static final String LEVEL_N = "15191005";
    static final String LEVEL_F = "15191006";
    static final String LEVEL_O = "15191008";
    // action state (1517) and appointment state (7017)
    static final String ACTION_DONE = "15171001";
    static final String ACTION_OPEN = "15171002";
    static final String APPOINT_ARRIVED = "70171001";
    static final String APPOINT_MISSED = "70171002";
    static final String APPOINT_PENDING = "70171003";
    static final String APPOINT_CANCELLED = "70171004";
    // audit state (7063)
    static final String AUDIT_PENDING = "70631001";
    static final String AUDIT_PASSED = "70631002";
    static final String AUDIT_REJECTED = "70631003";

    private final Store st;

    Leads(Store st) {
        this.st = st;
    }

    static Leads of(Store st) {
        return new Leads(st);
    }

    // ---- customers ----

    JsonObject customer(String id) {
        if (id == null) {
            return null;
        }
        JsonObject c = st.find("customers", "potentialCustomersId", id);
        return c != null ? c : st.find("customers", "customerBusinessId", id);
    }

    List<JsonObject> customers() {
        return J.filter(st.rows("customers"), c -> !c.has("deleted") || !c.get("deleted").getAsBoolean());
    }

    /** The leads the signed-in user works on: consultants their own, managers and front desk all. */
    static boolean visible(Req q, JsonObject c) {
        if (q.isRole(SM) || q.isRole(TM) || q.isRole(FD)) {
            return true;
        }
        String me = q.userId();
        if (q.isRole(DCC)) {
            return J.eq(c, "telConsultantId", me) || J.eq(c, "consultantId", me);
        }
        return J.eq(c, "consultantId", me);
    }

    List<JsonObject> mine(Req q) {
        return J.filter(customers(), c -> visible(q, c));
    }

    static boolean closed(JsonObject c) {
        String s = J.s(c, "clueStatus", "");
        return DEFEATED.equals(s) || INVALID.equals(s);
    }

    /** Creates a lead from the archive body the app sends (insertPotenCus). */
    JsonObject create(Req q, JsonObject body) {
        JsonObject c = J.copy(body);
        String id = st.newId();
        c.addProperty("potentialCustomersId", id);
        c.addProperty("customerBusinessId", id);
        c.addProperty("costomerBusinessId", id);
        c.addProperty("clueRecordId", id);
        c.addProperty("customerNo", "C" + id);
        c.addProperty("potentialCustomerNo", "PC" + id);
        c.addProperty("createdAt", Store.nowMs());
        c.addProperty("createdBy", q.userId());
        c.addProperty("createdByName", q.userName());
        c.addProperty("recordVersion", "1");
        c.addProperty("clueStatus", NEW);
        c.addProperty("clueType", q.isRole(DCC) ? "70241002" : "70241001");
        c.addProperty("temperature", J.s(c, "temperature", "70081002"));
        c.addProperty("orderType", J.s(c, "orderType", "65181003"));
        c.addProperty("isTd", NO);
        c.addProperty("canAction", YES);
        c.addProperty("isEdit", YES);
        c.addProperty("deleted", false);
        if (q.isRole(DCC)) {
            c.addProperty("telConsultantId", q.userId());
            c.addProperty("telemarketingName", q.userName());
            c.addProperty("telemarketingNo", J.s(q.user, "employeeNo"));
        }
        if (q.isRole(SC) || q.isRole(DCC)) {
            assign(c, q.user, q.user);
        }
        normalise(c);
        st.insert("customers", c);
        contactsFromBody(c, body);
        // the first follow-up task: due within the interval of the intent level
        String plan = Store.ms(J.ns(body, "nextActionedDate"));
        newTask(c, "70211001", plan != null ? plan : String.valueOf(System.currentTimeMillis() + intervalMs(J.s(c, "intentLevel"))),
                "首次跟进");
        return c;
    }

    /** Fills ids, defaults and derived fields of the leads seeded in data.json. */
    void prepareAll() {
        for (JsonObject c : st.rows("customers")) {
            String id = J.s(c, "potentialCustomersId");
            for (String k : new String[]{"customerBusinessId", "costomerBusinessId", "clueRecordId"}) {
                if (J.ns(c, k) == null) {
                    c.addProperty(k, id);
                }
            }
            String[][] defaults = {{"customerNo", "C" + id}, {"potentialCustomerNo", "PC" + id}, {"recordVersion", "1"},
                    {"clueStatus", FOLLOWING}, {"clueType", "70241001"}, {"temperature", "70081002"},
                    {"orderType", "65181003"}, {"isTd", NO}, {"isEdit", YES}, {"customerType", "15231001"},
                    {"createdAt", Store.nowMs()}};
            for (String[] d : defaults) {
                if (J.ns(c, d[0]) == null) {
                    c.addProperty(d[0], d[1]);
                }
            }
            if (!c.has("deleted")) {
                c.addProperty("deleted", false);
            }
            JsonObject consultant = st.find("employees", "userId", J.ns(c, "consultantId"));
            if (consultant != null) {
                assign(c, consultant, null);
            } else if (!c.has("consultant")) {
                assign(c, null, null);
            }
            JsonObject tel = st.find("employees", "userId", J.ns(c, "telConsultantId"));
            if (tel != null) {
                c.addProperty("telemarketingName", J.s(tel, "employeeName"));
                c.addProperty("telemarketingNo", J.s(tel, "employeeNo"));
            }
            JsonObject creator = tel != null ? tel : consultant;
            if (J.ns(c, "createdByName") == null && creator != null) {
                c.addProperty("createdByName", J.s(creator, "employeeName"));
            }
            normalise(c);
        }
        for (JsonObject t : st.rows("actions")) {
            JsonObject c = customer(J.s(t, "customerBusinessId"));
            String[][] defaults = {{"potentialCustomersId", J.s(t, "customerBusinessId")}, {"clueRecordId", J.s(t, "customerBusinessId")},
                    {"actionType", "70211002"}, {"actionStatus", ACTION_OPEN}, {"createdAt", J.s(t, "planActionDate", Store.nowMs())},
                    {"consultantId", J.s(c, "consultantId", "")}, {"consultant", J.s(c, "consultant", "")},
                    {"intentLevel", J.s(c, "intentLevel", "")}, {"taskCode", "T" + J.s(t, "actionType", "70211002")},
                    {"dealerCode", J.s(st.object("dealer"), "dealerCode")}};
            for (String[] d : defaults) {
                if (J.ns(t, d[0]) == null) {
                    t.addProperty(d[0], d[1]);
                }
            }
            if (J.ns(t, "factActionMode") != null && J.ns(t, "actionModeName") == null) {
                t.addProperty("actionModeName", st.base().codeName(J.s(t, "factActionMode")));
            }
        }
        for (JsonObject a : st.rows("appointments")) {
            JsonObject c = customer(J.s(a, "customerBusinessId"));
            if (c == null) {
                continue;
            }
            String[][] defaults = {{"potentialCustomersId", J.s(c, "potentialCustomersId")}, {"customerName", J.s(c, "customerName")},
                    {"mobilePhone", J.s(c, "mobilePhone")}, {"gender", J.s(c, "gender", "")}, {"intentLevel", J.s(c, "intentLevel", "")},
                    {"appointmentType", "70691001"}, {"isArrived", APPOINT_PENDING}, {"consultantId", J.s(c, "consultantId", "")},
                    {"consultantName", J.s(c, "consultant", "")}, {"orgId", J.s(c, "orgId", "")}, {"remark", ""},
                    {"createdAt", Store.nowMs()}};
            for (String[] d : defaults) {
                if (J.ns(a, d[0]) == null) {
                    a.addProperty(d[0], d[1]);
                }
            }
        }
        for (JsonObject c : st.rows("customers")) {
            refreshState(c);
        }
    }

    /** Fills the derived fields of a lead after it was created or changed. */
    void normalise(JsonObject c) {
        BaseDataRoutes base = st.base();
        for (String d : new String[]{"bookingDate", "birthday", "expectedCarDate", "buyDate"}) {
            String m = Store.ms(J.ns(c, d));
            if (m != null) {
                c.addProperty(d, m);
            }
        }
        if (J.ns(c, "birthday") == null && J.ns(c, "birthdayTime") != null) {
            c.addProperty("birthday", Store.ms(J.s(c, "birthdayTime")));
        }
        // intents: the main one drives the flat intent fields
        JsonArray intents = J.a(c, "intentDTOList");
        JsonObject main = null;
        for (JsonObject i : J.list(intents)) {
            fillIntent(i);
            if (main == null || YES.equals(J.s(i, "isMainIntent"))) {
                main = i;
            }
        }
        if (main != null) {
            for (String k : new String[]{"Brand", "Series", "Model", "Package", "Color"}) {
                if (J.ns(main, "intent" + k) != null) {
                    c.addProperty("intent" + k, J.s(main, "intent" + k));
                }
            }
        }
        for (String k : new String[]{"Brand", "Series", "Model", "Package", "Color"}) {
            String v = J.ns(c, "intent" + k) != null ? J.s(c, "intent" + k) : J.ns(c, "intent" + k + "Id");
            c.addProperty("intent" + k + "Id", v == null ? "" : v);
            c.addProperty("intent" + k, v == null ? "" : v);
        }
        String car = base.carName(J.s(c, "intentBrandId"), J.s(c, "intentSeriesId"), J.s(c, "intentModelId"),
                J.s(c, "intentPackageId"), J.s(c, "intentColorId"));
        c.addProperty("intentCarName", car);
        c.addProperty("intentCar", car);
        c.addProperty("inteCarName", car);
        c.addProperty("intentSeriesName", J.s(base.seriesRow(J.s(c, "intentSeriesId")), "seriesName", ""));
        c.addProperty("followSeries", J.s(c, "followSeries", J.s(c, "intentSeriesId", "")));
        JsonArray clueIntents = new JsonArray();
        for (JsonObject i : J.list(intents)) {
            JsonObject o = J.copy(i);
            o.addProperty("intentCar", J.s(i, "fullName"));
            clueIntents.add(o);
        }
        if (clueIntents.size() == 0 && !car.isEmpty()) {
            clueIntents.add(J.obj("intentCar", car, "fullName", car, "isMainIntent", YES, "remark", "",
                    "intentBrandId", J.s(c, "intentBrandId"), "intentSeriesId", J.s(c, "intentSeriesId"),
                    "intentModelId", J.s(c, "intentModelId"), "intentPackageId", J.s(c, "intentPackageId"),
                    "intentColorId", J.s(c, "intentColorId")));
        }
        c.add("clueIntentDTOList", clueIntents);
        c.addProperty("clueSourceName", base.sourceName(J.s(c, "clueSourceId")));
        String[] region = base.regionNames(J.s(c, "province"), J.s(c, "city"), J.s(c, "area"));
        c.addProperty("provinceName", region[0]);
        c.addProperty("cityName", region[1]);
        c.addProperty("areaName", region[2]);
        c.addProperty("temperatureName", base.codeName(J.s(c, "temperature")));
        JsonObject heat = heatOf(J.s(c, "temperature"));
        c.addProperty("level", heat == null ? "" : J.s(heat, "clueHeatName"));
        c.addProperty("clueHeatName", heat == null ? "" : J.s(heat, "clueHeatName"));
        c.addProperty("wechart", J.s(c, "wechat", ""));
        c.addProperty("waysToRoadName", base.codeName(J.s(c, "waysToRoad")));
        c.add("competitors", J.a(c, "competitorDTOList"));
        c.add("keepingVehiclesDTO", J.a(c, "keepingVehiclesDTOList"));
        if (!c.has("buyCarFactorList") || !c.get("buyCarFactorList").isJsonArray()) {
            JsonArray factors = new JsonArray();
            String ids = J.ns(c, "buyCarFactorList");
            if (ids != null) {
                for (String fid : ids.split(",")) {
                    JsonObject f = st.find("buyFactors", "basedataId", fid.trim());
                    if (f != null) {
                        factors.add(f);
                    }
                }
            }
            c.add("buyCarFactorList", factors);
        }
        refreshState(c);
    }

    private JsonObject heatOf(String temperature) {
        if ("70081001".equals(temperature)) {
            return st.find("heats", "level", "1");
        }
        if ("70081003".equals(temperature)) {
            return st.find("heats", "level", "3");
        }
        return st.find("heats", "level", "2");
    }

    private void fillIntent(JsonObject i) {
        for (String k : new String[]{"Brand", "Series", "Model", "Package", "Color"}) {
            String v = J.ns(i, "intent" + k) != null ? J.s(i, "intent" + k) : J.ns(i, "intent" + k + "Id");
            i.addProperty("intent" + k, v == null ? "" : v);
            i.addProperty("intent" + k + "Id", v == null ? "" : v);
        }
        BaseDataRoutes base = st.base();
        String name = base.carName(J.s(i, "intentBrand"), J.s(i, "intentSeries"), J.s(i, "intentModel"),
                J.s(i, "intentPackage"), J.s(i, "intentColor"));
        if (J.ns(i, "fullName") == null) {
            i.addProperty("fullName", name);
        }
        i.addProperty("intentCar", name);
        i.addProperty("carName", J.s(i, "carName", name));
        i.addProperty("isMainIntent", J.s(i, "isMainIntent", NO));
    }

    /** Stage flags and next-task fields from the lead's actions, appointments and records. */
    void refreshState(JsonObject c) {
        String id = J.s(c, "potentialCustomersId");
        JsonObject task = openTask(id);
        c.addProperty("actionId", task == null ? "" : J.s(task, "actionId"));
        c.addProperty("planActionDate", task == null ? "" : J.s(task, "planActionDate"));
        c.addProperty("taskName", task == null ? "" : J.s(task, "taskName", ""));
        c.addProperty("canAction", task == null || closed(c) ? NO : YES);
        boolean appointed = false;
        for (JsonObject a : st.findAll("appointments", "customerBusinessId", id)) {
            if (APPOINT_PENDING.equals(J.s(a, "isArrived"))) {
                appointed = true;
            }
        }
        boolean shop = !st.findAll("receptions", "potentialCustomerId", id).isEmpty();
        boolean drive = false;
        for (JsonObject d : st.findAll("testDrives", "potentialCustomersId", id)) {
            if (!"20211002".equals(J.s(d, "driveStatus"))) {
                drive = true;
            }
        }
        boolean price = !st.findAll("quotes", "customerBusinessId", id).isEmpty();
        boolean order = false;
        boolean delivered = false;
        String earnest = "";
        for (JsonObject o : st.findAll("orders", "customerBusinessId", id)) {
            String s = J.s(o, "soStatus", "");
            if (!"14041001".equals(s) && !"14041014".equals(s) && !"14041017".equals(s)) {
                order = true;
                earnest = J.s(o, "contractEarnest", "");
            }
            if ("14041009".equals(s) || "14041010".equals(s)) {
                delivered = true;
            }
        }
        c.addProperty("isArrived", appointed ? APPOINT_PENDING : (shop ? APPOINT_ARRIVED : ""));
        c.addProperty("shop", shop);
        c.addProperty("isReach", shop ? YES : NO);
        c.addProperty("testDrive", drive);
        c.addProperty("isTestDrive", drive ? YES : NO);
        c.addProperty("price", price);
        c.addProperty("subscription", order);
        c.addProperty("orderPrice", earnest);
        c.addProperty("delivery", delivered);
        c.addProperty("defeated", DEFEATED.equals(J.s(c, "clueStatus")));
        c.addProperty("driveing", drivingNow(id));
        c.addProperty("shopNumber", String.valueOf(st.findAll("receptions", "potentialCustomerId", id).size()));
        JsonObject first = null;
        for (JsonObject r : st.findAll("receptions", "potentialCustomerId", id)) {
            if (first == null || J.l(r, "arriveDate", 0) < J.l(first, "arriveDate", 0)) {
                first = r;
            }
        }
        c.addProperty("shopTime", first == null ? "" : Store.fmt(J.s(first, "arriveDate"), "yyyy-MM-dd HH:mm"));
        c.addProperty("isDefeatApplying", pendingAudit(id) != null ? YES : NO);
    }

    private boolean drivingNow(String id) {
        for (JsonObject d : st.findAll("testDrives", "potentialCustomersId", id)) {
            if ("20211001".equals(J.s(d, "driveStatus")) && J.ns(d, "driveSAt") != null && J.ns(d, "driveEAt") == null) {
                return true;
            }
        }
        return false;
    }

    /** Gives the lead to emp (to no one when null); by, the user who assigns it, is its 分配者 (none for the seed's). */
    void assign(JsonObject c, JsonObject emp, JsonObject by) {
        if (emp == null) {
            c.addProperty("consultantId", "");
            c.addProperty("consultant", "");
            c.addProperty("consultantName", "");
            c.addProperty("currentConsultantName", "");
            return;
        }
        c.addProperty("consultantId", J.s(emp, "userId"));
        c.addProperty("consultant", J.s(emp, "employeeName"));
        c.addProperty("consultantName", J.s(emp, "employeeName"));
        c.addProperty("currentConsultantName", J.s(emp, "employeeName"));
        c.addProperty("consultantNo", J.s(emp, "employeeNo"));
        c.addProperty("distributionConsultantName", J.s(by, "employeeName", ""));
        c.addProperty("orgId", J.s(emp, "orgId"));
        for (JsonObject t : st.findAll("actions", "customerBusinessId", J.s(c, "potentialCustomersId"))) {
            if (ACTION_OPEN.equals(J.s(t, "actionStatus"))) {
                t.addProperty("consultantId", J.s(emp, "userId"));
                t.addProperty("consultant", J.s(emp, "employeeName"));
            }
        }
        for (JsonObject a : st.findAll("appointments", "customerBusinessId", J.s(c, "potentialCustomersId"))) {
            a.addProperty("consultantId", J.s(emp, "userId"));
            a.addProperty("consultantName", J.s(emp, "employeeName"));
        }
    }

    void bump(JsonObject c) {
        c.addProperty("recordVersion", String.valueOf(J.l(c, "recordVersion", 1) + 1));
        c.addProperty("updatedAt", Store.nowMs());
    }

    long intervalMs(String level) {
        JsonObject l = st.find("intentLevels", "code", level);
        long days = l == null ? 3 : J.l(l, "intervalDays", 3);
        return days * 24L * 3600 * 1000;
    }

    // ---- contacts ----

    private void contactsFromBody(JsonObject c, JsonObject body) {
        JsonArray list = J.a(body, "customerContactinfoDTOList");
        String id = J.s(c, "potentialCustomersId");
        for (JsonObject old : st.findAll("contacts", "potentialCustomersId", id)) {
            st.remove("contacts", old);
        }
        for (JsonObject k : J.list(list)) {
            JsonObject o = J.copy(k);
            if (J.ns(o, "contactId") == null) {
                o.addProperty("contactId", st.newId());
            }
            o.addProperty("potentialCustomersId", id);
            o.addProperty("customerBusinessId", id);
            o.addProperty("deleted", false);
            st.insert("contacts", o);
        }
    }

    void updateContacts(JsonObject c, JsonObject body) {
        if (body.has("customerContactinfoDTOList")) {
            contactsFromBody(c, body);
        }
    }

    JsonArray contactsOf(String id) {
        JsonArray out = new JsonArray();
        for (JsonObject k : st.findAll("contacts", "potentialCustomersId", id)) {
            if (!k.has("deleted") || !k.get("deleted").getAsBoolean()) {
                out.add(k);
            }
        }
        return out;
    }

    // ---- tasks (actions) ----

    JsonObject openTask(String customerId) {
        JsonObject best = null;
        for (JsonObject t : st.findAll("actions", "customerBusinessId", customerId)) {
            if (ACTION_OPEN.equals(J.s(t, "actionStatus"))
                    && (best == null || J.l(t, "planActionDate", 0) < J.l(best, "planActionDate", 0))) {
                best = t;
            }
        }
        return best;
    }

    JsonObject newTask(JsonObject c, String actionType, String planMs, String taskName) {
        String id = J.s(c, "potentialCustomersId");
        JsonObject t = J.obj("actionId", st.newId(), "customerBusinessId", id, "potentialCustomersId", id,
                "clueRecordId", id, "actionType", actionType, "taskCode", "T" + actionType,
                "taskName", taskName, "planActionDate", planMs, "actionStatus", ACTION_OPEN,
                "consultantId", J.s(c, "consultantId", ""), "consultant", J.s(c, "consultant", ""),
                "createdAt", Store.nowMs(), "intentLevel", J.s(c, "intentLevel", ""),
                "originalLevel", J.s(c, "intentLevel", ""), "dealerCode", J.s(st.object("dealer"), "dealerCode"),
                "intentBrandId", J.s(c, "intentBrandId", ""), "intentSeriesId", J.s(c, "intentSeriesId", ""),
                "intentModelId", J.s(c, "intentModelId", ""), "intentPackageId", J.s(c, "intentPackageId", ""),
                "intentColorId", J.s(c, "intentColorId", ""), "temperature", J.s(c, "temperature", ""));
        st.insert("actions", t);
        return t;
    }

    /** Closes the lead's open tasks as done with what the app sent, and returns the last closed. */
    JsonObject closeTasks(JsonObject c, JsonObject body, Req q, String result) {
        return closeTasks(c, body, q, result, null);
    }

    /** As above, only the task actionId when one is given. */
    JsonObject closeTasks(JsonObject c, JsonObject body, Req q, String result, String actionId) {
        String id = J.s(c, "potentialCustomersId");
        JsonObject last = null;
        BaseDataRoutes base = st.base();
        for (JsonObject t : st.findAll("actions", "customerBusinessId", id)) {
            if (!ACTION_OPEN.equals(J.s(t, "actionStatus")) || actionId != null && !J.eq(t, "actionId", actionId)) {
                continue;
            }
            t.addProperty("actionStatus", ACTION_DONE);
            t.addProperty("factActionDate", Store.nowMs());
            String way = J.s(body, "actionedWay", "");
            t.addProperty("factActionMode", way);
            t.addProperty("actionModeName", base.codeName(way));
            t.addProperty("scene", J.s(body, "actionedScene", ""));
            t.addProperty("promContent", J.s(body, "actionedScene", ""));
            t.addProperty("actionedRemark", result == null ? J.s(body, "actionedScene", "") : result);
            t.addProperty("factIntentLevel", J.s(body, "intentLevel", J.s(c, "intentLevel", "")));
            t.addProperty("intentLevel", J.s(body, "intentLevel", J.s(c, "intentLevel", "")));
            t.addProperty("businessAnally", J.s(body, "businessAnally", ""));
            t.addProperty("followPicture", pictures(body.get("followPicture")));
            t.addProperty("consultant", q.userName());
            t.addProperty("consultantId", q.userId());
            t.addProperty("followPhase", J.s(c, "clueStatus", ""));
            last = t;
        }
        return last;
    }

    static String pictures(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonArray()) {
            List<String> urls = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) {
                urls.add(x.getAsString());
            }
            return String.join(",", urls);
        }
        return e.getAsString();
    }

    // ---- appointments ----

    JsonObject newAppointment(JsonObject c, String dateMs, String type, String remark) {
        String id = J.s(c, "potentialCustomersId");
        JsonObject a = J.obj("actionId", st.newId(), "customerBusinessId", id, "potentialCustomersId", id,
                "customerName", J.s(c, "customerName"), "mobilePhone", J.s(c, "mobilePhone"),
                "gender", J.s(c, "gender", ""), "intentLevel", J.s(c, "intentLevel", ""),
                "invitationsDate", dateMs, "appointmentType", type == null ? "70691001" : type,
                "isArrived", APPOINT_PENDING, "consultantId", J.s(c, "consultantId", ""),
                "consultantName", J.s(c, "consultant", ""), "orgId", J.s(c, "orgId", ""),
                "remark", remark == null ? "" : remark, "createdAt", Store.nowMs(),
                "intentCarName", J.s(c, "intentCarName", ""));
        st.insert("appointments", a);
        return a;
    }

    // ---- audits ----

    JsonObject pendingAudit(String customerId) {
        for (JsonObject a : st.findAll("audits", "customerBusinessId", customerId)) {
            if (AUDIT_PENDING.equals(J.s(a, "reviewStatus"))) {
                return a;
            }
        }
        return null;
    }

    /** Files an invalid ("invalid") or defeat ("defeat") application for the manager. */
    JsonObject apply(JsonObject c, Req q, String kind, JsonObject body) {
        BaseDataRoutes base = st.base();
        String reasonId = J.s(body, "resultReason", "");
        String reasonName;
        if ("defeat".equals(kind)) {
            JsonObject r = st.find("defeatReasons", "defeatReasonId", reasonId);
            reasonName = r == null ? "" : J.s(r, "drDesc");
        } else {
            JsonObject r = st.find("invalidReasons", "basedataId", reasonId);
            reasonName = r == null ? base.codeName(reasonId) : J.s(r, "basedataName");
        }
        String id = J.s(c, "potentialCustomersId");
        JsonObject a = J.copy(body);
        a.addProperty("id", st.newId());
        a.addProperty("auditId", J.s(a, "id"));
        a.addProperty("kind", kind);
        a.addProperty("actionType", "defeat".equals(kind) ? "70211009" : "70211008");
        a.addProperty("customerBusinessId", id);
        a.addProperty("potentialCustomersId", id);
        a.addProperty("clueRecordId", id);
        a.addProperty("reviewStatus", AUDIT_PENDING);
        a.addProperty("reason", reasonName);
        a.addProperty("reasonId", reasonId);
        a.addProperty("consultant", q.userName());
        a.addProperty("consultantId", q.userId());
        a.addProperty("createdAt", Store.nowMs());
        a.addProperty("intentLevel", J.s(c, "intentLevel", ""));
        st.insert("audits", a);
        c.addProperty("auditStatus", AUDIT_PENDING);
        return a;
    }

    /** Applies a manager's decision: pass closes the lead, reject sends it back to following up. */
    void decide(JsonObject audit, boolean pass, String opinion, Req q) {
        audit.addProperty("reviewStatus", pass ? AUDIT_PASSED : AUDIT_REJECTED);
        audit.addProperty("reviewPerson", q.userName());
        audit.addProperty("reviewDate", Store.nowMs());
        audit.addProperty("reviewOpinion", opinion == null ? "" : opinion);
        JsonObject c = customer(J.s(audit, "customerBusinessId"));
        if (c == null) {
            return;
        }
        c.addProperty("auditStatus", "");
        if (pass) {
            if ("defeat".equals(J.s(audit, "kind"))) {
                c.addProperty("clueStatus", DEFEATED);
                c.addProperty("intentLevel", LEVEL_F);
            } else {
                c.addProperty("clueStatus", INVALID);
            }
            for (JsonObject t : st.findAll("actions", "customerBusinessId", J.s(c, "potentialCustomersId"))) {
                if (ACTION_OPEN.equals(J.s(t, "actionStatus"))) {
                    t.addProperty("actionStatus", ACTION_DONE);
                    t.addProperty("factActionDate", Store.nowMs());
                    t.addProperty("actionedRemark", "审核通过，线索关闭");
                }
            }
        } else {
            c.addProperty("clueStatus", FOLLOWING);
            if (openTask(J.s(c, "potentialCustomersId")) == null) {
                newTask(c, "70211002", String.valueOf(System.currentTimeMillis() + intervalMs(J.s(c, "intentLevel"))), "审核驳回，继续跟进");
            }
        }
        bump(c);
        refreshState(c);
    }

    /** A clue change record (ClueChangeListBean): assignment, transfer or data change. */
    static JsonObject change(Store st, JsonObject c, String matter, Req q, String remark) {
        String id = J.s(c, "potentialCustomersId");
        return st.insert("clueChanges", J.obj("changeId", st.newId(), "customerBusinessId", id, "potentialCustomersId", id,
                "changeMatter", matter, "personnel", q.userId(), "personnelName", q.userName(),
                "changeDate", Store.nowMs(), "cusromerName", J.s(c, "customerName"), "customerNameOld", J.s(c, "customerName"),
                "phone", J.s(c, "mobilePhone"), "phoneOld", J.s(c, "mobilePhone"), "level", J.s(c, "intentLevel", ""),
                "levelOld", J.s(c, "intentLevel", ""), "intentLevel", J.s(c, "intentLevel", ""), "remark", remark,
                "appId", "hq", "orgId", J.s(c, "orgId", ""), "ownerCode", J.s(st.object("dealer"), "dealerCode"),
                "createdBy", q.userId(), "recordVersion", "1", "isDeleted", "0"));
    }

    // ---- views ----

    /** The lead as the list, detail and edit beans read it. */
    JsonObject view(JsonObject c) {
        refreshState(c);
        JsonObject v = J.copy(c);
        String id = J.s(c, "potentialCustomersId");
        JsonArray contacts = contactsOf(id);
        v.add("customerContactinfoDTO", contacts);
        v.add("customerContactinfoDTOList", contacts);
        v.add("intentDTOList", J.a(c, "intentDTOList").size() > 0 ? J.a(c, "intentDTOList") : J.a(c, "clueIntentDTOList"));
        v.add("competitorDTOList", J.a(c, "competitorDTOList"));
        v.add("keepingVehiclesDTOList", J.a(c, "keepingVehiclesDTOList"));
        v.addProperty("introducCustomerName", introducer(c, "customerName"));
        v.addProperty("introducCustomerPhone", introducer(c, "mobilePhone"));
        v.addProperty("ownerCode", J.s(st.object("dealer"), "dealerCode"));
        v.addProperty("dealerCode", J.s(st.object("dealer"), "dealerCode"));
        v.addProperty("inteLevelName", st.base().codeName(J.s(c, "intentLevel")));
        v.addProperty("cluelevel", J.s(c, "level", ""));
        return v;
    }

    private String introducer(JsonObject c, String key) {
        JsonObject i = customer(J.ns(c, "introducCustomerId"));
        return i == null ? "" : J.s(i, key, "");
    }

    /** A task row (TelTaskListData record): the task joined with its lead. */
    JsonObject taskView(JsonObject t) {
        JsonObject c = customer(J.s(t, "customerBusinessId"));
        JsonObject v = c == null ? new JsonObject() : view(c);
        J.merge(v, t, true);
        long plan = J.l(t, "planActionDate", 0);
        v.addProperty("isOverdue", plan > 0 && plan < System.currentTimeMillis() ? YES : NO);
        v.addProperty("purchased", "");
        v.addProperty("renewal", "");
        v.addProperty("introduction", "");
        v.addProperty("remark", J.s(t, "taskName", ""));
        return v;
    }
}
