// Stand-in for the DMS clue service's lead endpoints (api/cyxdms.clue/potenCus, clue/...): create,
// duplicate check, lists with filters and paging, detail and edit, contacts, related clues, lead
// search, introducer and order-customer pickers, assignment, merging, the IM link and the car
// configuration of a lead.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ClueRoutes {

    private final Store st;
    private final Leads leads;

    ClueRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    static boolean isClosed(JsonObject c) {
        return Leads.closed(c);
    }

    void routes(Router r) {
        r.post("api/cyxdms.clue/potenCus/insertPotenCus", this::insert);
        r.get("api/cyxdms.clue/clue/clueCheckRepetition", this::checkRepetition);
        r.get("api/cyxdms.clue/potenCus/validPotentialCustomer", this::checkRepetition);
        r.get("api/cyxdms.clue/clue/clueMarkftinhView", this::list);
        r.get("api/cyxdms.clue/potenCus/getPotentialCustomerManageList", this::list);
        r.get("api/cyxdms.clue/potenCus/potentialCustomerDetail", this::detail);
        r.get("api/cyxdms.clue/clueaudit/queryClueAuditDetail", this::auditDetail);
        r.get("api/cyxdms.clue/potenCus/selectPotenInfoById/{id}", q -> byId(q.var("id")));
        r.put("api/cyxdms.clue/potenCus/updatePotenInfo", this::update);
        r.get("api/cyxdms.clue/potenCus/queryContactinfoByPhone", this::contacts);
        r.post("api/cyxdms.clue/potenCus/updCustomerFlag", this::deleteContact);
        r.get("api/cyxdms.clue/potenCus/queryRelateClueList", this::relateClues);
        r.get("api/cyxdms.clue/clue/queryClueListByCustomerOrPhone", this::searchClues);
        r.get("api/cyxdms.clue/potenCus/queryCustomerOne", this::introducer);
        r.get("api/cyxdms.clue/potenCus/queryCustByPhone", this::byPhone);
        r.get("api/cyxdms.clue/potenCus/queryPotentialForOrder", this::forOrder);
        r.post("api/cyxdms.clue/clue/clueDistributionMarkete", this::distribute);
        r.post("api/cyxdms.clue/clue/clueDistribute", this::distribute);
        r.post("api/cyxdms.clue/potenCus/combineClue", this::combine);
        r.get("api/cyxdms.clue/potenCus/queryQiCarLabelInfo", this::label);
        r.get("api/cyxdms.clue/im/getImSessionStatus", this::imState);
        r.post("api/cyxdms.cluenew/clue/autoHome/dcc/syncLeadsAndGenTelX/{id}", this::telX);
        r.get("api/cyxdms.cluenew/ep/fbom/clueRecord/getCarConfig", this::carConfig);
        r.get("api/cyxdms.clue/potenCus/potentialList", this::potentialList);
        r.get("api/cyxdms.clue/receptionist/getPotentialCustomers", this::byKeyword);
        r.get("api/cyxdms.clue/receptionist/potentialCustomersByPhone", q -> keywordList(q, q.nq("phoneOrName")));
        r.get("api/kksysmanage-service/kksysmanage/systemParameter/getFlow", this::profileReady);
        r.get("api/cyxdms.clue/potenCus/searchPotenCustomerDetailByQuery", this::profileByCertificate);
    }

    // ---- create / check / update ----

    private Object insert(Req q) {
        JsonObject b = q.bo();
        String name = J.ns(b, "customerName");
        String phone = J.ns(b, "mobilePhone");
        if (name == null || phone == null) {
            return J.error(400, 4100, "客户姓名和手机号不能为空");
        }
        for (JsonObject c : leads.customers()) {
            if (J.eq(c, "mobilePhone", phone) && !Leads.closed(c)) {
                return J.error(400, 4101, "该手机号已存在线索");
            }
        }
        JsonObject c = leads.create(q, b);
        String flowId = J.ns(b, "passengerFlowId");
        if (flowId != null) {
            JsonObject rec = st.find("receptions", "id", flowId);
            if (rec != null) {
                rec.addProperty("potentialCustomerId", J.s(c, "potentialCustomersId"));
                rec.addProperty("disposeStatus", "70681001");
                rec.addProperty("isFiling", "1");
            }
        }
        leads.refreshState(c);
        return J.ok(J.obj("potentialCustomersId", J.s(c, "potentialCustomersId"),
                "customerBusinessId", J.s(c, "customerBusinessId"), "clueRecordId", J.s(c, "clueRecordId")));
    }

    /**
     * exist: "0" free, "1" a lead of mine (offer to edit it), "2" held by another consultant,
     * "3" a closed lead with this number (its data is offered again).
     */
    private Object checkRepetition(Req q) {
        String phone = q.nq("mobilePhone");
        for (JsonObject c : leads.customers()) {
            if (!J.eq(c, "mobilePhone", phone)) {
                continue;
            }
            String id = J.s(c, "potentialCustomersId");
            if (Leads.closed(c)) {
                return J.ok(J.obj("exist", "3", "clueRecordId", id, "errMsg", ""));
            }
            if (Leads.visible(q, c)) {
                return J.ok(J.obj("exist", "1", "clueRecordId", id, "errMsg", ""));
            }
            return J.ok(J.obj("exist", "2", "clueRecordId", id,
                    "errMsg", "该号码已被顾问" + J.s(c, "consultant", "") + "跟进，不可重复建档"));
        }
        return J.ok(J.obj("exist", "0", "clueRecordId", "", "errMsg", ""));
    }

    private Object update(Req q) {
        JsonObject b = q.bo();
        String id = J.ns(b, "potentialCustomersId") != null ? J.ns(b, "potentialCustomersId") : J.ns(b, "clueRecordId");
        JsonObject c = leads.customer(id);
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        String phone = J.ns(b, "mobilePhone");
        if (phone != null) {
            for (JsonObject o : leads.customers()) {
                if (o != c && J.eq(o, "mobilePhone", phone) && !Leads.closed(o)) {
                    return J.fail(4101, "该手机号已存在线索");
                }
            }
        }
        for (String k : b.keySet()) {
            if (k.equals("potentialCustomersId") || k.equals("clueRecordId") || k.equals("consultant")) {
                continue;
            }
            c.add(k, b.get(k).deepCopy());
        }
        if (J.ns(b, "wechart") != null) {
            c.addProperty("wechat", J.s(b, "wechart"));
        }
        leads.updateContacts(c, b);
        leads.normalise(c);
        leads.bump(c);
        return J.ok("保存成功");
    }

    // ---- lists ----

    /** clueMarkftinhView (all three mappings) and the older manage list, filtered and paged. */
    private Object list(Req q) {
        String keyword = first(q.nq("customerNameOrPhone"), q.nq("queryContent"));
        String consultants = first(q.nq("consultants"), first(q.nq("userIds"), q.nq("employeeNos")));
        String series = first(q.nq("intentSeries"), q.nq("inteCarSeries"));
        String levels = q.nq("intentLevels");
        String temps = q.nq("temperatures");
        String status = q.nq("clueStatus");
        String allot = q.nq("allot");
        long from = Store.msOf(q.nq("dateStart"));
        long to = Store.msOf(q.nq("dateEnd"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : leads.mine(q)) {
            leads.refreshState(c);
            if (!J.matches(c, keyword, "customerName", "mobilePhone")
                    || !inIds(c, consultants) || !J.in(c, "intentSeriesId", series)
                    || !J.in(c, "intentLevel", levels) || !inTemps(c, temps) || !J.in(c, "clueStatus", status)) {
                continue;
            }
            if ("1".equals(allot) && J.ns(c, "consultantId") != null) {
                continue;
            }
            if ("4".equals(allot) && J.ns(c, "consultantId") == null) {
                continue;
            }
            if (!flag(q.nq("shop"), c, "shop") || !flag(q.nq("isPrice"), c, "price") || !flag(q.nq("testDrive"), c, "testDrive")) {
                continue;
            }
            long created = J.l(c, "createdAt", 0);
            if ((from > 0 && created < from) || (to > 0 && created > to + 24L * 3600 * 1000 - 1)) {
                continue;
            }
            rows.add(leads.view(c));
        }
        rows = J.sortBy(rows, "createdAt", !"asc".equals(q.nq("sort")));
        return J.ok(J.page(rows, q.qi("current", 1), q.qi("size", 10)));
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }

    /** Consultant filter by user id, employee number or name. */
    private static boolean inIds(JsonObject c, String ids) {
        if (ids == null) {
            return true;
        }
        for (String id : ids.split(",")) {
            id = id.trim();
            if (id.equals(J.s(c, "consultantId")) || id.equals(J.s(c, "consultantNo")) || id.equals(J.s(c, "consultant"))
                    || id.equals(J.s(c, "telConsultantId"))) {
                return true;
            }
        }
        return false;
    }

    /** Heat filter: heat ids (getAllHeatUp) or temperature codes. */
    private boolean inTemps(JsonObject c, String temps) {
        if (temps == null) {
            return true;
        }
        for (String t : temps.split(",")) {
            t = t.trim();
            if (t.equals(J.s(c, "temperature"))) {
                return true;
            }
            JsonObject heat = st.find("heats", "id", t);
            if (heat != null && J.s(heat, "clueHeatName").equals(J.s(c, "clueHeatName"))) {
                return true;
            }
        }
        return false;
    }

    /** "0"/"1" filters on a boolean stage flag (null = any). */
    private static boolean flag(String want, JsonObject c, String key) {
        if (want == null) {
            return true;
        }
        boolean v = c.has(key) && c.get(key).getAsBoolean();
        return "1".equals(want) == v;
    }

    // ---- detail ----

    private Object detail(Req q) {
        JsonObject c = leads.customer(q.nq("potentialCustomersId"));
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        return J.ok(leads.view(c));
    }

    /** The telemarketing-manager variant: the lead detail (CustomerInfoDetailBeanTel). */
    private Object auditDetail(Req q) {
        JsonObject c = leads.customer(q.nq("id"));
        if (c == null) {
            JsonObject a = st.find("audits", "id", q.nq("id"));
            c = a == null ? null : leads.customer(J.s(a, "customerBusinessId"));
        }
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        JsonObject v = leads.view(c);
        JsonObject a = leads.pendingAudit(J.s(c, "potentialCustomersId"));
        if (a != null) {
            J.merge(v, a, true);
            v.addProperty("potentialCustomersId", J.s(c, "potentialCustomersId"));
        }
        return J.ok(v);
    }

    private Object byId(String id) {
        JsonObject c = leads.customer(id);
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        return J.ok(leads.view(c));
    }

    // ---- contacts ----

    private Object contacts(Req q) {
        String phone = q.nq("potentialCustomerPhone");
        for (JsonObject c : leads.customers()) {
            if (J.eq(c, "mobilePhone", phone)) {
                return J.ok(leads.contactsOf(J.s(c, "potentialCustomersId")));
            }
        }
        return J.ok(new JsonArray());
    }

    /** Deletes a contact person; the main contact cannot be deleted. data "1" = deleted. */
    private Object deleteContact(Req q) {
        JsonObject k = st.find("contacts", "contactId", q.p("customerId"));
        if (k == null) {
            return J.ok("1");
        }
        if (Leads.YES.equals(J.s(k, "isMain"))) {
            return J.ok("0");
        }
        k.addProperty("deleted", true);
        return J.ok("1");
    }

    // ---- related clues, search ----

    /** The clue card rows (SearchClueDataBean / RelateClueListBean). */
    private JsonObject clueRow(JsonObject c) {
        JsonObject v = leads.view(c);
        BaseDataRoutes base = st.base();
        v.addProperty("caeateAt", J.s(c, "createdAt"));
        v.addProperty("brandSeriesColor", J.s(c, "intentCarName", ""));
        v.addProperty("inteBrandName", J.s(base.brand(J.s(c, "intentBrandId")), "brandName", ""));
        v.addProperty("inteCarSeriesName", J.s(base.seriesRow(J.s(c, "intentSeriesId")), "seriesName", ""));
        v.addProperty("inteCarTypeName", J.s(st.find("models", "modelId", J.s(c, "intentModelId")), "modelName", ""));
        v.addProperty("inteYearStyleName", J.s(st.find("packages", "packageId", J.s(c, "intentPackageId")), "configName", ""));
        v.addProperty("inteColourName", J.s(st.find("colors", "colorId", J.s(c, "intentColorId")), "colorName", ""));
        v.addProperty("interiorColor", "");
        v.addProperty("consultantTele", consultantPhone(c));
        v.addProperty("consultantName", J.s(c, "consultant", ""));
        v.addProperty("districtName", J.s(c, "areaName", ""));
        v.addProperty("clueCountNum", String.valueOf(sameCustomer(c).size()));
        boolean shop = c.get("shop").getAsBoolean();
        v.addProperty("isArrived", shop ? "1" : "0");
        v.addProperty("isQuote", c.get("price").getAsBoolean() ? "1" : "0");
        v.addProperty("isTestDrive", c.get("testDrive").getAsBoolean() ? "1" : "0");
        return v;
    }

    private String consultantPhone(JsonObject c) {
        JsonObject e = st.find("employees", "userId", J.s(c, "consultantId"));
        return e == null ? "" : J.s(e, "mobilePhone", "");
    }

    /** Leads of the same person: the same mobile phone. */
    private List<JsonObject> sameCustomer(JsonObject c) {
        return J.filter(leads.customers(), o -> J.eq(o, "mobilePhone", J.s(c, "mobilePhone")));
    }

    private Object relateClues(Req q) {
        JsonObject c = leads.customer(q.nq("customerBusinessId"));
        String phone = q.nq("mobilePhone") != null ? q.nq("mobilePhone") : (c == null ? null : J.s(c, "mobilePhone"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : leads.customers()) {
            if (J.eq(o, "mobilePhone", phone)) {
                // RelateClueListBean: the row's name is contactName, its clue id is id
                JsonObject row = clueRow(o);
                row.addProperty("contactName", J.s(o, "customerName"));
                row.addProperty("id", J.s(o, "potentialCustomersId"));
                rows.add(row);
            }
        }
        return J.ok(J.arr(J.sortBy(rows, "createdAt", true)));
    }

    private Object searchClues(Req q) {
        String id = q.nq("customerBusinessId");
        String keyword = q.nq("customerOrPhone");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : id != null ? leads.customers() : leads.mine(q)) {
            if (id != null && !J.eq(c, "potentialCustomersId", id)) {
                continue;
            }
            if (id == null && keyword == null) {
                continue;
            }
            if (!J.matches(c, keyword, "customerName", "mobilePhone")) {
                continue;
            }
            leads.refreshState(c);
            if (!flag(q.nq("isArrived"), c, "shop") || !flag(q.nq("isQuote"), c, "price") || !flag(q.nq("isTestDrive"), c, "testDrive")) {
                continue;
            }
            JsonObject row = clueRow(c);
            // the clue card (asked by customer) shows the temperature as it comes, its name; the search list names its code
            if (id != null) {
                row.addProperty("temperature", st.base().codeName(J.s(c, "temperature")));
            }
            rows.add(row);
        }
        return J.ok(J.page(J.sortBy(rows, "createdAt", true), q.qi("current", 1), q.qi("size", 20)));
    }

    private Object introducer(Req q) {
        String key = q.nq("certificateNoAndPhone");
        List<JsonObject> rows = new ArrayList<>();
        if (key != null) {
            for (JsonObject c : leads.customers()) {
                if (key.equals(J.s(c, "mobilePhone")) || key.equals(J.s(c, "certificateNo"))) {
                    rows.add(leads.view(c));
                }
            }
        }
        return J.ok(J.arr(rows));
    }

    private Object byPhone(Req q) {
        for (JsonObject c : leads.customers()) {
            if (J.eq(c, "mobilePhone", q.nq("phone"))) {
                return J.ok(leads.view(c));
            }
        }
        return J.ok();
    }

    private Object byKeyword(Req q) {
        return keywordList(q, q.nq("mobilePhoneOrCustomer"));
    }

    private Object keywordList(Req q, String keyword) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : leads.mine(q)) {
            if (keyword != null && J.matches(c, keyword, "customerName", "mobilePhone")) {
                rows.add(leads.view(c));
            }
        }
        return J.ok(J.arr(rows));
    }

    /** The prospects an order can be for: open leads of mine, with their intended products. */
    private Object forOrder(Req q) {
        String key = q.nq("queryStr");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : leads.mine(q)) {
            if (Leads.closed(c) || !J.matches(c, key, "customerName", "mobilePhone")) {
                continue;
            }
            JsonObject v = leads.view(c);
            v.addProperty("customerBussinessId", J.s(c, "customerBusinessId"));
            v.add("potentialForOrderSubDTO", orderProducts(c));
            v.addProperty("carName", J.s(c, "intentCarName", ""));
            v.addProperty("directivePrice", st.base().price(J.s(c, "intentPackageId"), J.s(c, "intentColorId")));
            rows.add(v);
        }
        return J.ok(J.page(J.sortBy(rows, "createdAt", true), q.qi("pageNum", 1), q.qi("limit", 10)));
    }

    /** The lead's intended product as an order vehicle line (OrderVehicleListBean). */
    JsonArray orderProducts(JsonObject c) {
        JsonArray a = new JsonArray();
        if (J.ns(c, "intentPackageId") == null) {
            return a;
        }
        BaseDataRoutes base = st.base();
        JsonObject p = st.find("packages", "packageId", J.s(c, "intentPackageId"));
        JsonObject col = st.find("colors", "colorId", J.s(c, "intentColorId"));
        String price = base.price(J.s(c, "intentPackageId"), J.s(c, "intentColorId"));
        a.add(J.obj("productCode", J.s(p, "configCode", "") + (col == null ? "" : "-" + J.s(col, "colorCode")),
                "productId", J.s(c, "intentColorId", ""), "productName", J.s(c, "intentCarName", ""),
                "brandId", J.s(c, "intentBrandId"), "seriesId", J.s(c, "intentSeriesId"), "modelId", J.s(c, "intentModelId"),
                "packageId", J.s(c, "intentPackageId"), "colorId", J.s(c, "intentColorId", ""),
                "brandName", J.s(base.brand(J.s(c, "intentBrandId")), "brandName", ""),
                "seriesName", J.s(base.seriesRow(J.s(c, "intentSeriesId")), "seriesName", ""),
                "modelName", J.s(st.find("models", "modelId", J.s(c, "intentModelId")), "modelName", ""),
                "packageName", J.s(p, "configName", ""), "colorName", J.s(col, "colorName", ""),
                "directivePrice", price, "vehiclePrice", price, "orderPrice", price, "saleType", "20131001",
                "vehicleSum", "1", "carName", J.s(c, "intentCarName", "")));
        return a;
    }

    // ---- assignment and merging ----

    /** Assigns (buttonType 1) or transfers (2) leads to consultants, round-robin over the picks. */
    private Object distribute(Req q) {
        JsonObject b = q.bo();
        List<String> ids = idList(b, "clueRecordIds", "potentialCustomerIds", "clueRecordIdDTOList", "ids");
        List<String> users = idList(b, "userIds", "consultantIds", "userId", "consultant", "employeeNos");
        if (ids.isEmpty() || users.isEmpty()) {
            return J.fail(4103, "请选择线索和顾问");
        }
        int i = 0;
        for (String id : ids) {
            JsonObject c = leads.customer(id);
            JsonObject e = findEmployee(users.get(i++ % users.size()));
            if (c == null || e == null) {
                continue;
            }
            leads.assign(c, e, q.user);
            leads.bump(c);
            Leads.change(st, c, "70451001".equals(J.s(b, "buttonType")) || "1".equals(J.s(b, "buttonType")) ? "70451001" : "70451002",
                    q, "线索分配给" + J.s(e, "employeeName"));
        }
        return J.ok("分配成功");
    }

    private JsonObject findEmployee(String key) {
        JsonObject e = st.find("employees", "userId", key);
        if (e == null) {
            e = st.find("employees", "employeeNo", key);
        }
        return e;
    }

    /** Ids from the first present member: a JSON array, objects with an id, or a comma list. */
    static List<String> idList(JsonObject b, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) {
            if (!b.has(k) || b.get(k).isJsonNull()) {
                continue;
            }
            JsonElement e = b.get(k);
            JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : J.a(b, k);
            if (a.size() > 0) {
                for (JsonElement x : a) {
                    if (x.isJsonObject()) {
                        for (String idKey : new String[]{"clueRecordId", "potentialCustomersId", "id", "userId"}) {
                            if (J.ns(x.getAsJsonObject(), idKey) != null) {
                                out.add(J.s(x.getAsJsonObject(), idKey));
                                break;
                            }
                        }
                    } else if (!x.isJsonNull()) {
                        out.add(x.getAsString());
                    }
                }
            } else if (e.isJsonPrimitive()) {
                for (String s : e.getAsString().split(",")) {
                    if (!s.trim().isEmpty()) {
                        out.add(s.trim());
                    }
                }
            }
            if (!out.isEmpty()) {
                return out;
            }
        }
        return out;
    }

    /** Merges leads into the main one: the others are closed and their records move over. */
    private Object combine(Req q) {
        JsonObject b = q.bo();
        String mainId = first(J.ns(b, "mainClueRecordId"), first(J.ns(b, "mainId"), J.ns(b, "potentialCustomersId")));
        List<String> ids = idList(b, "clueRecordIds", "potentialCustomerIds", "combineClueIds", "ids", "list");
        // CustomerMainClueActivity: combineClueListDTO [{customerBusinessId, isMainClue}]
        for (JsonObject o : J.list(J.a(b, "combineClueListDTO"))) {
            ids.add(J.s(o, "customerBusinessId"));
            if (Leads.YES.equals(J.s(o, "isMainClue"))) {
                mainId = J.s(o, "customerBusinessId");
            }
        }
        if (mainId == null && !ids.isEmpty()) {
            mainId = ids.get(0);
        }
        JsonObject main = leads.customer(mainId);
        if (main == null || ids.size() < 1) {
            return J.fail(4104, "请选择要合并的线索");
        }
        int oLevel = 0;
        for (String id : ids) {
            JsonObject c = leads.customer(id);
            if (c != null && Leads.LEVEL_O.equals(J.s(c, "intentLevel"))) {
                oLevel++;
            }
        }
        if (oLevel > 1) {
            return J.fail(4105, "不可选择两条O级线索进行合并");
        }
        for (String id : ids) {
            JsonObject c = leads.customer(id);
            if (c == null || c == main) {
                continue;
            }
            for (String t : new String[]{"actions", "appointments", "quotes", "testDrives", "audits", "clueChanges"}) {
                for (JsonObject row : st.findAll(t, "customerBusinessId", id)) {
                    row.addProperty("customerBusinessId", mainId);
                    row.addProperty("potentialCustomersId", mainId);
                }
            }
            c.addProperty("deleted", true);
            c.addProperty("mergedInto", mainId);
        }
        leads.bump(main);
        return J.ok("合并成功");
    }

    // ---- extras of the detail card ----

    /**
     * The Zhijia tag profile in ZhijiaLabelBean's shape: a stored "labels" row, else one made from
     * the lead (levels are "高"/"中"/"低"; series and preferences are lists of rows).
     */
    private Object label(Req q) {
        JsonObject c = leads.customer(q.nq("customerBusinessId"));
        if (c == null) {
            return J.ok();
        }
        JsonObject stored = st.find("labels", "customerBusinessId", J.s(c, "potentialCustomersId"));
        if (stored != null) {
            return J.ok(stored);
        }
        BaseDataRoutes base = st.base();
        String series = J.s(base.seriesRow(J.s(c, "intentSeriesId")), "seriesName", "");
        String level = base.codeName(J.s(c, "intentLevel"));
        String score = level.startsWith("H") || level.startsWith("A") ? "高" : level.startsWith("B") ? "中" : "低";
        String heat = J.s(c, "temperature", "");
        String follow = heat.endsWith("1001") ? "高" : heat.endsWith("1002") ? "中" : "低";
        boolean owned = J.a(c, "keepingVehiclesDTOList").size() > 0
                || st.find("ownedCars", "customerBusinessId", J.s(c, "potentialCustomersId")) != null;
        JsonArray seriesList = new JsonArray();
        if (!series.isEmpty()) {
            seriesList.add(J.obj("seriesName", series, "score", score));
        }
        return J.ok(J.obj("customerBusinessId", J.s(c, "potentialCustomersId"),
                "budget", base.codeName(J.s(c, "carBudget")), "hasCar", owned ? "有车" : "无车",
                "customerCity", base.regionNames(J.s(c, "province"), J.s(c, "city"), J.s(c, "area"))[1],
                "purpose", base.codeName(J.s(c, "buyType")),
                "buyCarScoreLevel", score, "customerCompetitionLevel", J.a(c, "competitorDTOList").size() > 0 ? "高" : "低",
                "followLevel", follow, "attentionSeries", series, "seriesList", seriesList, "preferList", new JsonArray()));
    }

    /** IM session state: "20001001" usable when the lead came from a chat (has an openId). */
    private Object imState(Req q) {
        for (JsonObject c : leads.customers()) {
            if (J.eq(c, "mobilePhone", q.nq("phone")) && J.ns(c, "openId") != null) {
                return J.ok(J.obj("useful", "20001001", "openId", J.s(c, "openId"), "imChannel", J.s(c, "imChannel", "")));
            }
        }
        return J.ok(J.obj("useful", "20001002", "openId", "", "imChannel", ""));
    }

    /** A masked number (telX) for calling the lead. errMsg is non-empty: the app treats "" as an error. */
    private Object telX(Req q) {
        JsonObject c = leads.customer(q.var("id"));
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        String phone = J.s(c, "mobilePhone", "");
        String telX = "170" + String.format("%08d", Math.abs(phone.hashCode()) % 100000000);
        JsonObject o = J.ok(J.obj("telX", telX, "error", ""));
        o.addProperty("errMsg", "success");
        return o;
    }

    /** The selected configuration of a lead (SeclectInfoBean), from its intended product. */
    private Object carConfig(Req q) {
        JsonObject c = leads.customer(q.nq("customerBusinessId"));
        if (c == null || J.ns(c, "intentPackageId") == null) {
            return J.ok();
        }
        BaseDataRoutes base = st.base();
        JsonObject p = st.find("packages", "packageId", J.s(c, "intentPackageId"));
        JsonObject col = st.find("colors", "colorId", J.s(c, "intentColorId"));
        JsonArray details = new JsonArray();
        details.add(J.obj("name", "车系", "code", "SERIES", "value", J.s(base.seriesRow(J.s(c, "intentSeriesId")), "seriesName", ""), "desc", "车系"));
        details.add(J.obj("name", "车型", "code", "MODEL", "value", J.s(st.find("models", "modelId", J.s(c, "intentModelId")), "modelName", ""), "desc", "车型"));
        details.add(J.obj("name", "配置", "code", "PACKAGE", "value", J.s(p, "configName", ""), "desc", "配置"));
        details.add(J.obj("name", "颜色", "code", "COLOR", "value", J.s(col, "colorName", ""), "desc", "颜色"));
        return J.ok(J.obj("carPrice", base.price(J.s(c, "intentPackageId"), J.s(c, "intentColorId")),
                "productCode", J.s(p, "configCode", "") + (col == null ? "" : "-" + J.s(col, "colorCode")),
                "productNodeCode", J.s(p, "configCode", ""), "carConfigJson", "",
                "clueRecordId", J.s(c, "potentialCustomersId"), "customerBusinessId", J.s(c, "potentialCustomersId"),
                "ownerCode", J.s(st.object("dealer"), "dealerCode"), "carConfigDetails", details));
    }

    /** Leads a chat visitor can be linked to (IM PotentialUserBean: customerList page). */
    private Object potentialList(Req q) {
        String word = q.nq("forWord");
        BaseDataRoutes base = st.base();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : q.qi("isManage", 0) == 0 ? leads.customers() : leads.mine(q)) {
            if (Leads.closed(c) || !J.matches(c, word, "customerName", "mobilePhone")) {
                continue;
            }
            rows.add(J.obj("id", J.l(c, "potentialCustomersId", 0), "customerName", J.s(c, "customerName"),
                    "mobilePhone", J.s(c, "mobilePhone", ""), "createdStr", Store.fmt(J.s(c, "createdAt"), "yyyy-MM-dd HH:mm"),
                    "intentStr", J.s(c, "intentCarName", ""), "clueStatusStr", base.codeName(J.s(c, "clueStatus")),
                    "salerName", J.s(c, "consultant", ""), "gender", J.s(c, "gender", ""), "intentLevel", base.codeName(J.s(c, "intentLevel")),
                    "createdAt", J.s(c, "createdAt")));
        }
        return J.ok(J.obj("customerList", J.page(J.sortBy(rows, "createdAt", true), q.qi("current", 1), q.qi("size", 20))));
    }

    /** Whether the lead's profile is complete enough for an order (getFlow). */
    private Object profileReady(Req q) {
        JsonObject c = leads.customer(q.nq("potentialCustomerId"));
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        JsonObject v = leads.view(c);
        List<String> missing = new ArrayList<>();
        if (J.ns(c, "ctCode") == null || J.ns(c, "certificateNo") == null) {
            missing.add("证件信息");
        }
        if (J.a(c, "customerContactinfoDTOList").size() == 0 && leads.contactsOf(J.s(c, "potentialCustomersId")).size() == 0) {
            missing.add("联系人");
        }
        v.addProperty("msg", missing.isEmpty() ? "" : "请完善客户" + String.join("、", missing));
        v.addProperty("status", missing.isEmpty());
        return J.ok(v);
    }

    private Object profileByCertificate(Req q) {
        for (JsonObject c : leads.customers()) {
            if (J.eq(c, "certificateNo", q.nq("certificateNo")) || J.eq(c, "customerNo", q.nq("customerNo"))) {
                return J.ok(leads.view(c));
            }
        }
        return J.ok();
    }
}
