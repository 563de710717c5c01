// Stand-in for the DMS order and stock endpoints (api/cyxdms.retail, cyxdms.sales, cyxdms.vehicle): sales
// orders saved as draft or submitted, lists and counts for consultants and managers, order and
// vehicle-line detail, withdraw / delete / nullify, the manager's approval with its history, paid
// service items, the order timeline of a customer, and the vehicle stock query.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OrderRoutes {

    static final String DRAFT = "14041001";
    static final String AUDITING = "14041002";
    static final String APPROVED = "14041003";
    static final String REJECTED = "14041004";
    static final String WITHDRAWN = "14041014";
    static final String VOID = "14041017";
    static final String AGREE = "14161003";
    static final String REJECT = "14161002";

    private final Store st;
    private final Leads leads;

    OrderRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        String ro = "api/cyxdms.retail/ordermanage/customerOrders";
        r.post(ro, q -> save(q, null));
        r.put(ro, q -> save(q, st.find("orders", "soNoId", q.b("soNoId"))));
        r.get(ro + "/{id}", q -> detail(q.var("id")));
        r.post(ro + "/withdraw/{id}", q -> status(q, q.var("id"), WITHDRAWN, "撤回"));
        r.post(ro + "/delete/{id}", this::delete);
        r.post(ro + "/nullify/{id}", q -> status(q, q.var("id"), VOID, "作废"));
        r.get(ro + "/validateHaveUnfinishedOrderForApp", q -> unfinished(q.nq("customerId"), q.nq("soNoId")));
        r.get(ro + "/validateHaveUnfinishedOrder", this::unfinishedByPhone);
        r.get(ro + "/soAudit/{id}", q -> J.ok(J.slice(history(q.var("id")), q.qi("pageNum", 1), q.qi("limit", 20))));
        r.get(ro + "/screenCustomerOrders", q -> list(q, true));
        r.get("api/cyxdms.retail/orderManageApp/customerorders", q -> list(q, false));
        r.get("api/cyxdms.retail/orderManageApp/customerorders/queryCustomerOrderSum", this::sum);
        r.get("api/cyxdms.retail/orderManageApp/customerorders/history/{id}", q -> J.ok(J.arr(history(q.var("id")))));
        r.get("api/cyxdms.retail/orderManageApp/customerorders/contactRecord/{id}", this::contactRecord);
        r.get("api/cyxdms.retail/ordermanage/salesOrders/{id}", q -> line(q.var("id")));
        r.post("api/cyxdms.retail/ordermanage/manageVerify", this::verify);
        r.get("api/cyxdms.retail/ordermanage/salesServices/queryValidList", this::services);
        // older sales-service mappings
        r.get("api/cyxdms.sales/salesOrder/getOrderSum", this::sum);
        r.get("api/cyxdms.sales/salesOrder/getSalesOrders", q -> list(q, false));
        r.get("api/cyxdms.sales/salesOrder/approveOrdersBySalesManager", q -> list(q, true));
        r.post("api/cyxdms.sales/salesOrder/approveSalesOrders", this::verify);
        r.get("api/cyxdms.retail/salesOrder/selectSalesOrderById", q -> detail(q.nq("soNoId")));
        r.post("api/cyxdms.sales/salesOrder/insertSalesOrder", q -> save(q, null));
        r.put("api/cyxdms.retail/salesOrder/updateSalesOrder", q -> save(q, st.find("orders", "soNoId", q.b("soNoId"))));
        // stock
        r.get("api/cyxdms.vehicle/vsStock/qryAppVsStockPage", this::stock);
        r.get("api/cyxdms.vehicle/vsStock/getIsLockNum", this::lockNum);
    }

    // ---- save ----

    private Object save(Req q, JsonObject existing) {
        JsonObject b = q.bo();
        if (existing == null && J.ns(b, "soNoId") != null && q.method.equals("PUT")) {
            return J.fail(4701, "订单不存在");
        }
        JsonObject c = leads.customer(J.ns(b, "customerId"));
        if (c == null && existing != null) {
            c = leads.customer(J.s(existing, "customerId"));
        }
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        JsonArray lines = J.a(b, "salesOrderAppList");
        if (lines.size() == 0) {
            return J.fail(4702, "请选购车辆");
        }
        if (J.d(b, "contractEarnest", 0) < 1) {
            return J.fail(4703, "合约订金应大于等于1");
        }
        if (existing != null && !DRAFT.equals(J.s(existing, "soStatus")) && !REJECTED.equals(J.s(existing, "soStatus"))
                && !WITHDRAWN.equals(J.s(existing, "soStatus"))) {
            return J.fail(4704, "当前状态不可编辑");
        }
        String version = J.ns(b, "recordVersion");
        if (existing != null && version != null && !version.equals(J.s(existing, "recordVersion"))) {
            return J.fail(4202, "数据已被修改，请刷新后重试");
        }
        JsonObject o = existing != null ? existing : new JsonObject();
        if (existing == null) {
            String id = String.valueOf(st.nextId());
            o.addProperty("soNoId", id);
            o.addProperty("id", id);
            o.addProperty("soNo", "SO" + Store.today().replace("-", "") + id.substring(Math.max(0, id.length() - 4)));
            o.addProperty("sheetCreateDate", Store.nowMs());
            o.addProperty("createdAt", Store.nowMs());
            o.addProperty("recordVersion", "1");
            o.add("history", new JsonArray());
            st.insert("orders", o);
        } else {
            o.addProperty("recordVersion", String.valueOf(J.l(o, "recordVersion", 1) + 1));
        }
        for (String k : b.keySet()) {
            if (!k.equals("soNoId") && !k.equals("soNo") && !k.equals("recordVersion") && !k.equals("salesOrderAppList")) {
                o.add(k, b.get(k).deepCopy());
            }
        }
        o.add("vehicleList", vehicleLines(o, lines));
        o.add("urls", J.a(b, "urls"));
        o.addProperty("customerId", J.s(c, "potentialCustomersId"));
        o.addProperty("customerBusinessId", J.s(c, "potentialCustomersId"));
        o.addProperty("customerName", J.s(c, "customerName"));
        o.addProperty("customerPhone", J.s(c, "mobilePhone"));
        o.addProperty("mobilePhone", J.s(c, "mobilePhone"));
        o.addProperty("gender", J.s(c, "gender", ""));
        o.addProperty("consultantID", q.userId());
        o.addProperty("consultantName", q.userName());
        // the manager's list shows the consultant by name (the app posts the user id)
        o.addProperty("consultant", q.userName());
        o.addProperty("employeeNo", J.s(q.user, "employeeNo"));
        o.addProperty("orderType", J.s(c, "orderType", "65181003"));
        o.addProperty("netOrder", "10041002");
        o.addProperty("uploadToCluecenter", "10041002");
        o.addProperty("vehicleSum", String.valueOf(o.getAsJsonArray("vehicleList").size()));
        o.addProperty("productStr", productStr(o));
        o.addProperty("orderSum", J.d(b, "orderSum", sumOf(o)));
        boolean submit = "10041001".equals(J.s(b, "isSubmit"));
        o.addProperty("soStatus", submit ? AUDITING : DRAFT);
        o.addProperty("isSubmit", submit ? "1" : "0");
        if (submit) {
            addHistory(o, q, AUDITING, "");
        }
        // fill the customer's identity into the lead when the order carries it
        for (String k : new String[]{"ctCode", "certificateNo", "address", "birthday", "industry"}) {
            if (J.ns(b, k) != null && J.ns(c, k) == null) {
                c.addProperty(k, J.s(b, k));
            }
        }
        leads.refreshState(c);
        return J.ok(J.obj("soNoId", J.s(o, "soNoId"), "soNo", J.s(o, "soNo")));
    }

    private JsonArray vehicleLines(JsonObject o, JsonArray lines) {
        BaseDataRoutes base = st.base();
        JsonArray out = new JsonArray();
        for (JsonObject l : J.list(lines)) {
            JsonObject v = J.copy(l);
            // the app reads the line id as an int
            String soVinId = J.s(l, "soVinId", String.valueOf(st.nextId()));
            v.addProperty("soVinId", soVinId);
            v.addProperty("soNoId", J.s(o, "soNoId"));
            v.addProperty("salesOederDetailId", J.s(l, "salesOederDetailId", soVinId));
            // an edited order sends each car back with its product id alone: the product names its configuration and model
            JsonObject color = st.find("colors", "colorId", J.s(l, "productId"));
            String packageId = J.s(l, "packageId", J.s(color, "packageId", ""));
            String modelId = J.s(l, "modelId", J.s(st.find("packages", "packageId", packageId), "modelId", ""));
            JsonObject model = st.find("models", "modelId", modelId);
            String seriesId = J.s(l, "seriesId", J.s(model, "seriesId", ""));
            JsonObject series = base.seriesRow(seriesId);
            String brandId = J.s(l, "brandId", J.s(series, "brandId", ""));
            v.addProperty("modelId", modelId);
            v.addProperty("packageId", packageId);
            v.addProperty("brandId", brandId);
            v.addProperty("seriesId", seriesId);
            v.addProperty("brandName", J.s(base.brand(brandId), "brandName", ""));
            v.addProperty("seriesName", J.s(series, "seriesName", ""));
            v.addProperty("modelName", J.s(model, "modelName", ""));
            v.addProperty("packageName", J.s(st.find("packages", "packageId", packageId), "configName", ""));
            v.addProperty("color", J.s(color, "colorName", ""));
            v.addProperty("colorId", J.s(color, "colorId", ""));
            v.addProperty("productName", J.s(l, "productName", base.carName(brandId, seriesId, modelId, packageId, J.s(color, "colorId"))));
            v.addProperty("vehiclePrice", J.s(l, "vehiclePrice", J.s(l, "price", "0")));
            String date = Store.ms(J.ns(l, "deliveringDate"));
            v.addProperty("deliveringDate", date == null ? "" : date);
            v.addProperty("salesVin", J.s(l, "vin", ""));
            v.add("soServiceVOList", serviceLines(l));
            out.add(v);
        }
        return out;
    }

    private JsonArray serviceLines(JsonObject l) {
        JsonElement items = l.get("serviceItem");
        if (items != null && items.isJsonArray()) {
            return items.getAsJsonArray();
        }
        return J.a(l, "serviceItem");
    }

    private static double sumOf(JsonObject o) {
        double s = 0;
        for (JsonObject v : J.list(o.getAsJsonArray("vehicleList"))) {
            s += J.d(v, "vehiclePrice", 0);
        }
        return s;
    }

    private static String productStr(JsonObject o) {
        List<String> names = new ArrayList<>();
        for (JsonObject v : J.list(o.getAsJsonArray("vehicleList"))) {
            names.add(J.s(v, "productName", ""));
        }
        return String.join("；", names);
    }

    private void addHistory(JsonObject o, Req q, String status, String remark) {
        if (!o.has("history")) {
            o.add("history", new JsonArray());
        }
        o.getAsJsonArray("history").add(J.obj("id", st.newId(), "soNoId", J.s(o, "soNoId"), "orderStatus", status,
                "soStatus", status, "createdAt", Store.nowMs(), "createdBy", q.userId(), "createdName", q.userName(),
                "operationRole", q.role == null ? "" : q.role, "remark", remark == null ? "" : remark,
                "customerId", J.s(o, "customerId"), "intentLevel", ""));
    }

    // ---- read ----

    private Object detail(String id) {
        JsonObject o = st.find("orders", "soNoId", id);
        if (o == null) {
            return J.fail(4701, "订单不存在");
        }
        JsonObject v = J.copy(o);
        v.addProperty("contractEarnest", J.s(o, "contractEarnest", "0"));
        return J.ok(v);
    }

    private Object line(String soVinId) {
        for (JsonObject o : st.rows("orders")) {
            for (JsonObject v : J.list(o.getAsJsonArray("vehicleList"))) {
                if (J.eq(v, "soVinId", soVinId)) {
                    JsonObject out = J.copy(v);
                    out.addProperty("soNo", J.s(o, "soNo"));
                    out.addProperty("soStatus", J.s(o, "soStatus"));
                    out.addProperty("colorName", J.s(v, "color", ""));
                    return J.ok(out);
                }
            }
        }
        return J.fail(4705, "车辆信息不存在");
    }

    private List<JsonObject> history(String id) {
        JsonObject o = st.find("orders", "soNoId", id);
        return o == null ? new ArrayList<>() : J.sortBy(J.list(o.getAsJsonArray("history")), "createdAt", true);
    }

    private List<JsonObject> mine(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.rows("orders")) {
            if (q.isRole(Leads.SM) || J.eq(o, "consultantID", q.userId())) {
                out.add(o);
            }
        }
        return out;
    }

    /** Consultant / manager order lists (the manager check list shows the orders awaiting approval only). */
    private Object list(Req q, boolean managerCheck) {
        String key = firstOf(q.nq("soNoOrCustomerNameOrPhone"), q.nq("consulTantSeriesCustomerNmaeOrderNO"));
        long from = Store.msOf(q.nq("sheetCreateDateStart"));
        long to = Store.msOf(q.nq("sheetCreateDateEnd"));
        String submit = q.nq("isSubmit");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine(q)) {
            if (managerCheck && !AUDITING.equals(J.s(o, "soStatus"))) {
                continue;
            }
            if ("70631001".equals(submit) && !AUDITING.equals(J.s(o, "soStatus"))) {
                continue;
            }
            // the order tab sends "1" for 未提交 and "0" for 已提交
            if (("0".equals(submit) && DRAFT.equals(J.s(o, "soStatus"))) || ("1".equals(submit) && !DRAFT.equals(J.s(o, "soStatus")))) {
                continue;
            }
            if (!J.matches(o, key, "soNo", "customerName", "customerPhone") || !J.in(o, "soStatus", firstOf(q.nq("soStatus"), q.nq("orderStatus")))
                    || !J.in(o, "consultantID", firstOf(q.nq("consultant"), q.nq("consulTant")))) {
                continue;
            }
            long at = J.l(o, "sheetCreateDate", 0);
            if (from > 0 && at < from || to > 0 && at >= to + 24L * 3600 * 1000) {
                continue;
            }
            JsonObject row = J.copy(o);
            if (managerCheck) {
                // the manager's check list (ManagerOrderCheckListData) names these apart
                row.addProperty("customerGender", J.s(o, "gender", ""));
                row.addProperty("productConfig", J.s(o, "productStr", ""));
                row.addProperty("productNum", J.s(o, "vehicleSum", ""));
            }
            rows.add(row);
        }
        rows = J.sortBy(rows, "sheetCreateDate", true);
        int page = q.qi("pageNum", q.qi("current", 1));
        int size = q.qi("limit", q.qi("size", 10));
        return J.ok(J.page(rows, page, size));
    }

    private static String firstOf(String a, String b) {
        return a != null ? a : b;
    }

    private Object sum(Req q) {
        int submitted = 0;
        int draft = 0;
        for (JsonObject o : mine(q)) {
            if (DRAFT.equals(J.s(o, "soStatus"))) {
                draft++;
            } else {
                submitted++;
            }
        }
        return J.ok(J.obj("submitted", String.valueOf(submitted), "notSubmitted", String.valueOf(draft),
                "orderSum", String.valueOf(submitted + draft)));
    }

    /** The orders of a customer for the contact timeline (SalesOrderHistoryBean). */
    private Object contactRecord(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.findAll("orders", "customerId", q.var("id"))) {
            rows.add(J.obj("soNoId", J.s(o, "soNoId"), "soNo", J.s(o, "soNo"), "soStatus", J.s(o, "soStatus"),
                    "createdAt", J.s(o, "sheetCreateDate"), "createdBy", J.s(o, "consultantName"),
                    "customerId", J.s(o, "customerId"), "intentLevel", "", "productStr", J.s(o, "productStr", "")));
        }
        return J.ok(J.arr(J.sortBy(rows, "createdAt", true)));
    }

    // ---- changes ----

    private Object status(Req q, String id, String to, String what) {
        JsonObject o = st.find("orders", "soNoId", id);
        if (o == null) {
            return J.fail(4701, "订单不存在");
        }
        String s = J.s(o, "soStatus");
        if (WITHDRAWN.equals(to) && !AUDITING.equals(s)) {
            return J.fail(4706, "当前状态不可撤回");
        }
        if (VOID.equals(to) && !DRAFT.equals(s) && !REJECTED.equals(s) && !WITHDRAWN.equals(s)) {
            return J.fail(4707, "当前状态不可作废");
        }
        o.addProperty("soStatus", to);
        o.addProperty("recordVersion", String.valueOf(J.l(o, "recordVersion", 1) + 1));
        addHistory(o, q, to, what);
        refresh(o);
        return J.ok(what + "成功");
    }

    private Object delete(Req q) {
        JsonObject o = st.find("orders", "soNoId", q.var("id"));
        if (o == null) {
            return J.fail(4701, "订单不存在");
        }
        if (!DRAFT.equals(J.s(o, "soStatus"))) {
            return J.fail(4708, "只有未提交的订单可以删除");
        }
        st.remove("orders", o);
        refresh(o);
        return J.ok("删除成功");
    }

    private Object verify(Req q) {
        JsonObject b = q.bo();
        JsonObject o = st.find("orders", "soNoId", J.ns(b, "soNoId"));
        if (o == null) {
            return J.fail(4701, "订单不存在");
        }
        if (!AUDITING.equals(J.s(o, "soStatus"))) {
            return J.fail(4709, "该订单不在审核中");
        }
        String result = J.s(b, "auditingResult", "");
        String remark = J.s(b, "auditingPostil", "");
        if (REJECT.equals(result)) {
            if (remark.isEmpty()) {
                return J.fail(4710, "请填写驳回原因");
            }
            o.addProperty("soStatus", REJECTED);
        } else if (AGREE.equals(result)) {
            o.addProperty("soStatus", APPROVED);
        } else {
            return J.fail(4711, "审核结果不正确");
        }
        o.addProperty("recordVersion", String.valueOf(J.l(o, "recordVersion", 1) + 1));
        addHistory(o, q, J.s(o, "soStatus"), remark);
        refresh(o);
        return J.ok("审核成功");
    }

    private void refresh(JsonObject o) {
        JsonObject c = leads.customer(J.s(o, "customerId"));
        if (c == null) {
            return;
        }
        if (APPROVED.equals(J.s(o, "soStatus"))) {
            c.addProperty("intentLevel", Leads.LEVEL_O);
            c.addProperty("clueStatus", Leads.DEALT);
        }
        leads.refreshState(c);
    }

    /** success false when the customer has an order that is not finished yet. */
    private Object unfinished(String customerId, String soNoId) {
        for (JsonObject o : st.findAll("orders", "customerId", customerId)) {
            String s = J.s(o, "soStatus", "");
            if (J.eq(o, "soNoId", soNoId)) {
                continue;
            }
            if (!WITHDRAWN.equals(s) && !VOID.equals(s) && !"14041010".equals(s) && !"14041011".equals(s)) {
                return J.fail(4712, "该客户存在未完成的订单");
            }
        }
        return J.ok();
    }

    private Object unfinishedByPhone(Req q) {
        for (JsonObject c : leads.customers()) {
            if (J.eq(c, "mobilePhone", q.nq("mobilePhone"))) {
                return unfinished(J.s(c, "potentialCustomersId"), q.nq("soNoId"));
            }
        }
        return J.ok();
    }

    private Object services(Req q) {
        return J.ok(J.page(st.rows("salesServices"), q.qi("pageNum", 1), q.qi("limit", 50)));
    }

    // ---- stock ----

    private JsonObject stockView(JsonObject s) {
        BaseDataRoutes base = st.base();
        JsonObject v = J.copy(s);
        JsonObject p = st.find("packages", "packageId", J.s(s, "packageId"));
        JsonObject m = st.find("models", "modelId", J.s(p, "modelId"));
        JsonObject se = base.seriesRow(J.s(m, "seriesId"));
        JsonObject color = st.find("colors", "colorId", J.s(s, "colorId"));
        v.addProperty("modelId", J.s(m, "modelId", ""));
        v.addProperty("modelName", J.s(m, "modelName", ""));
        v.addProperty("seriesId", J.s(se, "seriesId", ""));
        v.addProperty("seriesName", J.s(se, "seriesName", ""));
        v.addProperty("brandId", J.s(se, "brandId", ""));
        v.addProperty("brandName", J.s(base.brand(J.s(se, "brandId")), "brandName", ""));
        v.addProperty("configName", J.s(p, "configName", ""));
        v.addProperty("colorName", J.s(color, "colorName", ""));
        v.addProperty("directivePrice", J.s(color, "price", J.s(p, "price", "")));
        v.addProperty("carName", base.carName(J.s(se, "brandId"), J.s(se, "seriesId"), J.s(m, "modelId"), J.s(p, "packageId"), J.s(color, "colorId")));
        long in = J.l(s, "inStockDate", 0);
        v.addProperty("stockAge", in == 0 ? J.s(s, "stockAge", "0") : String.valueOf((System.currentTimeMillis() - in) / (24L * 3600 * 1000)));
        return v;
    }

    private Object stock(Req q) {
        String car = q.nq("carName");
        String key = q.nq("searchCondition");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : st.rows("stock")) {
            JsonObject v = stockView(s);
            if (!J.in(v, "isLock", q.nq("isLock")) || !J.in(v, "ownStockStatus", q.nq("ownStockStatus"))) {
                continue;
            }
            if (car != null && !car.equals(J.s(v, "modelId")) && !car.equals(J.s(v, "seriesId")) && !car.equals(J.s(v, "packageId"))
                    && !J.s(v, "carName").contains(car)) {
                continue;
            }
            if (!J.matches(v, key, "vin", "carName", "modelName")) {
                continue;
            }
            rows.add(v);
        }
        return J.ok(J.page(rows, q.qi("pageNum", 1), q.qi("limit", 10)));
    }

    private Object lockNum(Req q) {
        int locked = 0;
        int salable = 0;
        for (JsonObject s : st.rows("stock")) {
            if (!J.in(s, "ownStockStatus", q.nq("ownStockStatus"))) {
                continue;
            }
            if (Leads.YES.equals(J.s(s, "isLock"))) {
                locked++;
            } else {
                salable++;
            }
        }
        return J.ok(J.obj("lockNum", String.valueOf(locked), "salableNum", String.valueOf(salable)));
    }
}
