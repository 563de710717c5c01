// Stand-in for the DMS manager audit and base-customer endpoints (api/cyxdms.clue/clueaudit,
// clueauditDisc, actioned/plate*): invalid and defeat applications (approve, reject, reassign),
// base customers (基盘) with their cars, contacts and retention follow-ups, and the review of
// base-customer applications.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AuditRoutes {

    private final Store st;
    private final Leads leads;

    AuditRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        r.get("api/cyxdms.clue/clueaudit/queryInvalidClues", q -> applications(q, "invalid"));
        r.get("api/cyxdms.clue/clueaudit/queryLoseClues", q -> applications(q, "defeat"));
        r.post("api/cyxdms.clue/clueaudit/clueAudit", this::audit);
        r.get("api/cyxdms.clue/potenCus/queryDefeatCount", this::defeatCount);
        r.get("api/cyxdms.clue/potenCus/getLoseTypeBySalesManager", q -> applications(q, "defeat"));
        r.get("api/cyxdms.clue/potenCus/potentialFailDetail", this::failDetail);
        r.post("api/cyxdms.clue/potenCus/defeatApprove", this::defeatApprove);
        // base customers
        r.get("api/cyxdms.clue/clueauditDisc/auditDistPotentialDetail", this::baseDetail);
        r.post("api/cyxdms.clue/clueauditDisc/addPlateDistContactinfo", this::addContact);
        r.get("api/cyxdms.clue/clueauditDisc/deletePlateDistContactinfo", this::deleteContact);
        // the latest next follow-up of a base customer, by its level (GetInvalidClueDate)
        r.get("api/cyxdms.clue/clueauditDisc/queryInvalidClues", q -> J.ok(J.arr(st.rows("plateIntervals"))));
        r.get("api/cyxdms.clue/clueauditDisc/getPlateDistCarList", q -> J.ok(J.arr(cars(q.nq("potentialCustomerId")))));
        r.post("api/cyxdms.clue/actioned/plateUndeterminedClue", q -> plate(q, "undetermined"));
        r.post("api/cyxdms.clue/actioned/plateLossClue", q -> plate(q, "loss"));
        r.post("api/cyxdms.clue/actioned/plateSuccessClue", q -> plate(q, "success"));
        r.get("api/cyxdms.clue/actioned/getReturnActionDetailId", this::returnAction);
        r.get("api/cyxdms.clue/clueauditDisc/getReviewRelateAudit", this::reviews);
        r.get("api/cyxdms.clue/clueauditDisc/getReviewRelateAuditAmount", this::reviewAmount);
        r.post("api/cyxdms.clue/clueauditDisc/setPlateApprove", q -> review(q, "approve"));
        r.post("api/cyxdms.clue/clueauditDisc/setPlateTurnDown", q -> review(q, "reject"));
        r.post("api/cyxdms.clue/clueauditDisc/setPlateDistribution", q -> review(q, "distribute"));
    }

    // ---- invalid / defeat applications ----

    /** The pending applications of a kind as the manager list rows. */
    private Object applications(Req q, String kind) {
        String key = q.nq("combineStr") != null ? q.nq("combineStr") : q.nq("mobilePhoneSeriesCustomerNmae");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : st.rows("audits")) {
            if (!kind.equals(J.s(a, "kind")) || !Leads.AUDIT_PENDING.equals(J.s(a, "reviewStatus"))) {
                continue;
            }
            JsonObject c = leads.customer(J.s(a, "customerBusinessId"));
            if (c == null) {
                continue;
            }
            JsonObject v = row(a, c);
            if (!J.matches(v, key, "customerName", "mobilePhone") || !J.in(v, "intentSeriesId", q.nq("inteCarSeries"))
                    || !J.in(v, "intentLevel", q.nq("intentLevel")) || !J.in(v, "consultantId", q.nq("consult"))
                    || !FollowUpRoutes.heat(st, v, q.nq("temperature"))) {
                continue;
            }
            rows.add(v);
        }
        rows = J.sortBy(rows, "applyDate", true);
        return J.ok(J.page(rows, q.qi("pageNum", q.qi("current", 1)), q.qi("limit", q.qi("size", 10))));
    }

    private JsonObject row(JsonObject a, JsonObject c) {
        JsonObject v = leads.view(c);
        v.addProperty("id", J.s(a, "id"));
        v.addProperty("actionId", J.s(a, "id"));
        v.addProperty("clueId", J.s(c, "potentialCustomersId"));
        v.addProperty("dataType", "clue");
        v.addProperty("applyDate", J.s(a, "createdAt"));
        v.addProperty("consult", J.s(a, "consultant", ""));
        v.addProperty("name", J.s(a, "consultant", ""));
        v.addProperty("reason", J.s(a, "reason", ""));
        v.addProperty("inteCarType", J.s(c, "intentCarName", ""));
        v.addProperty("failModelDesc", failModel(a));
        JsonObject dealer = st.find("otherDealers", "dealerId", J.ns(a, "defeatReasonsIdThree"));
        v.addProperty("dealerName", J.s(dealer, "dealerName", ""));
        v.addProperty("address", (J.s(a, "defeatReasonsParvince", "") + J.s(a, "defeatReasonsCity", "") + J.s(a, "defeatReasonsArea", "")));
        return v;
    }

    private String failModel(JsonObject a) {
        JsonObject m = st.find("failModels", "failModelId", J.ns(a, "defeatReasonsIdOne"));
        return m == null ? "" : J.s(m, "failBrand", "") + " " + J.s(m, "failSeries", "");
    }

    /** clueAudit: auditStatus "0" approve, "1" reject, "2" reassign to the consultants in consults. */
    private Object audit(Req q) {
        JsonObject b = q.bo();
        JsonArray details = J.a(b, "clueAuditDetails");
        if (details.size() == 0) {
            return J.fail(4801, "请选择至少一条线索");
        }
        List<String> consultants = ClueRoutes.idList(b, "consults");
        int i = 0;
        for (JsonObject d : J.list(details)) {
            JsonObject a = st.find("audits", "id", J.ns(d, "actionId"));
            if (a == null) {
                a = leads.pendingAudit(J.s(d, "clueId"));
            }
            if (a == null || !Leads.AUDIT_PENDING.equals(J.s(a, "reviewStatus"))) {
                continue;
            }
            String decision = J.s(d, "auditStatus", "0");
            if ("2".equals(decision)) {
                if (consultants.isEmpty()) {
                    return J.fail(4802, "请选择顾问");
                }
                reassign(a, st.find("employees", "userId", consultants.get(i++ % consultants.size())), "转派", q);
            } else {
                leads.decide(a, "0".equals(decision), J.s(d, "remark", ""), q);
            }
        }
        return J.ok("审核成功");
    }

    /** A reassignment: the application is declined and its lead goes to the employee e. */
    private void reassign(JsonObject a, JsonObject e, String opinion, Req q) {
        leads.decide(a, false, opinion, q);
        JsonObject c = leads.customer(J.s(a, "customerBusinessId"));
        if (c != null && e != null) {
            leads.assign(c, e, q.user);
            Leads.change(st, c, "70451002", q, "审核转派给" + J.s(e, "employeeName"));
        }
    }

    private Object defeatCount(Req q) {
        int n = 0;
        for (JsonObject a : st.rows("audits")) {
            if ("defeat".equals(J.s(a, "kind")) && Leads.AUDIT_PENDING.equals(J.s(a, "reviewStatus"))) {
                n++;
            }
        }
        return J.ok(J.obj("count", String.valueOf(n), "defeatCount", String.valueOf(n)));
    }

    private Object failDetail(Req q) {
        JsonObject a = st.find("audits", "id", q.nq("actionId"));
        JsonObject c = a == null ? null : leads.customer(J.s(a, "customerBusinessId"));
        if (c == null) {
            return J.fail(4803, "申请不存在");
        }
        // DefeatIndexBean: customerCreatedAt when the lead was filed, createdAt when its defeat was applied for
        JsonObject v = row(a, c);
        v.addProperty("customerCreatedAt", J.s(c, "createdAt"));
        v.addProperty("createdAt", J.s(a, "createdAt"));
        return J.ok(v);
    }

    /** The defeat screens: actionIds one id or a comma list, passStatus 1 agree, 2 reject, 3 reassign to employeeNo. */
    private Object defeatApprove(Req q) {
        List<JsonObject> audits = new ArrayList<>();
        for (String id : J.s(q.bo(), "actionIds", "").split(",")) {
            JsonObject a = st.find("audits", "id", id);
            if (a == null) {
                return J.fail(4803, "申请不存在");
            }
            audits.add(a);
        }
        String status = q.b("passStatus");
        JsonObject e = st.find("employees", "employeeNo", q.b("employeeNo"));
        if ("3".equals(status) && e == null) {
            return J.fail(4802, "请选择顾问");
        }
        for (JsonObject a : audits) {
            if ("3".equals(status)) {
                reassign(a, e, J.s(q.bo(), "disposeOpinion", ""), q);
            } else {
                leads.decide(a, "1".equals(status), J.s(q.bo(), "disposeOpinion", ""), q);
            }
        }
        return J.ok("审核成功");
    }

    // ---- base customers ----

    private List<JsonObject> cars(String customerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject car : st.findAll("ownedCars", "customerBusinessId", customerId)) {
            out.add(car);
        }
        return out;
    }

    private Object baseDetail(Req q) {
        JsonObject c = leads.customer(q.nq("customerBusinessId") != null ? q.nq("customerBusinessId") : q.nq("potentialCustomersId"));
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        JsonObject v = leads.view(c);
        // a base customer's level is its intent level code (the retention sheet looks its interval up by it)
        v.addProperty("level", J.s(c, "intentLevel", ""));
        v.add("salesOrderInfoVOS", J.arr(cars(J.s(c, "potentialCustomersId"))));
        v.addProperty("dateOfBirth", J.s(c, "birthday", ""));
        v.addProperty("billingAddress", J.s(c, "address", ""));
        v.addProperty("purchased", String.valueOf(cars(J.s(c, "potentialCustomersId")).size()));
        v.addProperty("renewal", J.s(c, "renewal", "0"));
        v.addProperty("introduction", J.s(c, "introduction", "0"));
        JsonObject task = st.find("actions", "actionId", q.nq("actionId"));
        if (task != null) {
            if (!Leads.ACTION_OPEN.equals(J.s(task, "actionStatus"))) {
                // that task is done: the customer's open task of its kind (the new one after 待定 or 成功, none after 流失)
                task = openTask(c, J.s(task, "actionType"));
            }
            v.addProperty("planActionDate", task == null ? "" : J.s(task, "planActionDate"));
            v.addProperty("taskName", task == null ? "" : J.s(task, "taskName", ""));
            v.addProperty("actionId", task == null ? "" : J.s(task, "actionId"));
        }
        return J.ok(v);
    }

    /** The customer's open task of a kind, the earliest planned; null when none. */
    private JsonObject openTask(JsonObject c, String actionType) {
        JsonObject best = null;
        for (JsonObject t : st.findAll("actions", "customerBusinessId", J.s(c, "potentialCustomersId"))) {
            if (Leads.ACTION_OPEN.equals(J.s(t, "actionStatus")) && J.eq(t, "actionType", actionType)
                    && (best == null || J.l(t, "planActionDate", 0) < J.l(best, "planActionDate", 0))) {
                best = t;
            }
        }
        return best;
    }

    private Object addContact(Req q) {
        JsonObject b = q.bo();
        JsonObject c = leads.customer(J.ns(b, "potentialCustomersId") != null ? J.ns(b, "potentialCustomersId") : J.ns(b, "customerBusinessId"));
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        if (J.ns(b, "contactName") == null || J.ns(b, "contactorPhone") == null) {
            return J.fail(4804, "请填写联系人姓名和电话");
        }
        JsonObject k = J.copy(b);
        k.addProperty("contactId", st.newId());
        k.addProperty("potentialCustomersId", J.s(c, "potentialCustomersId"));
        k.addProperty("customerBusinessId", J.s(c, "potentialCustomersId"));
        k.addProperty("contactorMobile", J.s(b, "contactorPhone"));
        k.addProperty("isMain", Leads.NO);
        k.addProperty("deleted", false);
        st.insert("contacts", k);
        return J.ok("添加成功");
    }

    private Object deleteContact(Req q) {
        JsonObject k = st.find("contacts", "contactId", q.nq("contactId"));
        if (k == null) {
            return J.fail(4805, "联系人不存在");
        }
        if (Leads.YES.equals(J.s(k, "isMain"))) {
            return J.fail(4806, "主联系人不可删除");
        }
        k.addProperty("deleted", true);
        return J.ok("删除成功");
    }

    /** Retention follow-up of a base customer: pending, lost (goes to review) or success. */
    private Object plate(Req q, String result) {
        JsonObject b = q.bo();
        JsonObject c = leads.customer(J.ns(b, "customerBusinessId") != null ? J.ns(b, "customerBusinessId") : J.ns(b, "potentialCustomersId"));
        if (c == null) {
            return J.fail(4102, "客户不存在");
        }
        String id = J.s(c, "potentialCustomersId");
        JsonObject task = st.find("actions", "actionId", J.ns(b, "actionId"));
        String remark = "undetermined".equals(result) ? "维系待定" : "loss".equals(result) ? "维系流失" : "维系成功";
        if (task != null && !Leads.ACTION_OPEN.equals(J.s(task, "actionStatus"))) {
            // a done task (the card keeps the one it was opened with): filed against the customer's open
            // task of its kind, the one the card shows (the new one after 待定 or 成功)
            task = openTask(c, J.s(task, "actionType"));
            if (task == null) {
                // none is open (after 流失): the sheet reads a refusal only as an error status (its toast)
                return J.error(409, 4808, "该维系任务已跟进");
            }
        }
        if (task != null) {
            task.addProperty("actionStatus", Leads.ACTION_DONE);
            task.addProperty("factActionDate", Store.nowMs());
            task.addProperty("factActionMode", J.s(b, "actionedWay", ""));
            task.addProperty("actionModeName", st.base().codeName(J.s(b, "actionedWay")));
            task.addProperty("scene", J.s(b, "actionedScene", J.s(b, "scene", "")));
            task.addProperty("actionedRemark", remark);
        } else {
            leads.closeTasks(c, b, q, remark);
        }
        String next = Store.ms(J.ns(b, "nextActionedDate"));
        if (!"loss".equals(result)) {
            // 待定 and 成功 plan the customer's next retention task (成功 at the sheet's next date, its next note the task)
            leads.newTask(c, "70211007", next != null ? next : String.valueOf(System.currentTimeMillis() + 7L * 24 * 3600 * 1000), J.s(b, "scene", "基盘维系"));
        }
        if (!"undetermined".equals(result)) {
            // the lost cars come as their soVinIds (basalOrderId); vin is the sheet's label of them
            JsonObject car = st.find("ownedCars", "soVinId", J.s(b, "basalOrderId", "").split(",")[0]);
            if (car == null && "success".equals(result)) {
                // the sheet sends a car only for 流失: a success is the customer's own delivered car
                car = st.find("ownedCars", "customerBusinessId", id);
            }
            st.insert("plateAudits", J.obj("id", st.newId(), "actionId", J.s(task, "actionId", ""), "customerBusinessId", id,
                    "potentialCustomersId", id, "customerName", J.s(c, "customerName"), "mobilePhone", J.s(c, "mobilePhone"),
                    "contactName", J.s(c, "customerName"), "contactPhone", J.s(c, "mobilePhone"),
                    "customerType", J.s(c, "customerType", ""), "potentialCustomerNo", J.s(c, "potentialCustomerNo", ""),
                    "consultant", q.userId(), "consultantName", q.userName(), "level", J.s(b, "level", J.s(c, "intentLevel", "")),
                    "actionType", J.s(task, "actionType", "70211007"), "scene", J.s(b, "actionedScene", J.s(b, "scene", "")),
                    "resultReason", J.s(b, "resultReason", ""), "result", result,
                    "basalOrderId", J.s(b, "basalOrderId", J.s(car, "orderId", "")), "vin", J.s(car, "salesVin", ""),
                    "brandName", J.s(car, "brandName", ""), "seriesName", J.s(car, "seriesName", ""),
                    "modelName", J.s(car, "modelName", ""), "packageName", J.s(car, "packageName", ""), "colorName", J.s(car, "colorName", ""),
                    "transactionTime", Store.fmt(J.s(car, "transactionTime"), "yyyy-MM-dd HH:mm"), "factActionDate", Store.nowMs(),
                    "reviewStatus", "70631001", "auditResult", "", "createdAt", Store.nowMs(), "nextActionedDate", next));
        }
        leads.bump(c);
        return J.ok("提交成功");
    }

    /**
     * The cars of a return-visit task: {carPlateDTOS} for JipanCarInfoBeanK, and the same again
     * under data for FollowUpApi's BaseResponse<JiPanCarInfoBean>, which nests one more envelope.
     */
    private Object returnAction(Req q) {
        JsonObject t = st.find("actions", "actionId", q.nq("actionId"));
        String id = t == null ? null : J.s(t, "customerBusinessId");
        JsonArray plates = new JsonArray();
        for (JsonObject car : cars(id)) {
            plates.add(J.obj("vin", J.s(car, "salesVin", ""), "inteCarName", J.s(car, "productConfig", ""),
                    "carNo", J.s(car, "license", ""), "provinceShortName", J.s(car, "license", "").isEmpty() ? "" : J.s(car, "license").substring(0, 1),
                    "mileage", J.s(car, "mileage", "")));
        }
        JsonObject data = J.obj("carPlateDTOS", plates);
        data.add("data", J.obj("carPlateDTOS", plates.deepCopy()));
        data.addProperty("resultCode", "200");
        data.addProperty("errMsg", "");
        return J.ok(data);
    }

    private Object reviews(Req q) {
        String status = q.nq("reviewStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : st.rows("plateAudits")) {
            if ("70631001".equals(status) && !"70631001".equals(J.s(a, "reviewStatus"))
                    || "70631002".equals(status) && "70631001".equals(J.s(a, "reviewStatus"))) {
                continue;
            }
            if (!J.matches(a, q.nq("potentialcustomerName"), "customerName", "mobilePhone") || !J.in(a, "auditResult", q.nq("auditResult"))) {
                continue;
            }
            rows.add(a);
        }
        return J.ok(J.page(J.sortBy(rows, "createdAt", true), q.qi("pageNum", 1), q.qi("limit", 10)));
    }

    private Object reviewAmount(Req q) {
        int pending = 0;
        int done = 0;
        for (JsonObject a : st.rows("plateAudits")) {
            if ("70631001".equals(J.s(a, "reviewStatus"))) {
                pending++;
            } else {
                done++;
            }
        }
        return J.ok(J.obj("today", String.valueOf(pending), "future", String.valueOf(done)));
    }

    /** Approve, reject, or hand the base customer to another consultant. */
    private Object review(Req q, String action) {
        JsonArray items = J.a(q.bo(), "plateDistrDTOS");
        if (items.size() == 0) {
            return J.fail(4807, "请选择要审核的记录");
        }
        for (JsonObject d : J.list(items)) {
            JsonObject a = st.find("plateAudits", "actionId", J.ns(d, "actionId"));
            if (a == null) {
                a = st.find("plateAudits", "customerBusinessId", J.ns(d, "customerBusinessId"));
            }
            if (a == null) {
                continue;
            }
            a.addProperty("reviewStatus", "70631002");
            a.addProperty("reviewDate", Store.nowMs());
            a.addProperty("reviewPerson", q.userName());
            if ("approve".equals(action)) {
                a.addProperty("auditResult", "70641001");
            } else if ("reject".equals(action)) {
                a.addProperty("auditResult", "70641002");
                JsonObject c = leads.customer(J.s(a, "customerBusinessId"));
                // a rejected 流失 continues at the date its sheet sent (a 成功 has planned its own task)
                if (c != null && openTask(c, "70211007") == null) {
                    leads.newTask(c, "70211007", J.s(a, "nextActionedDate", String.valueOf(System.currentTimeMillis() + 24L * 3600 * 1000)), "审核驳回，继续维系");
                }
            } else {
                a.addProperty("auditResult", "70641001");
                JsonObject c = leads.customer(J.s(a, "customerBusinessId"));
                // JiPanCheckBean names the new consultant distributionConsultant
                String userId = J.s(d, "distributionConsultant", J.s(d, "userIds", J.s(d, "consultantNew", J.s(d, "userId", ""))));
                JsonObject e = st.find("employees", "userId", userId.split(",")[0]);
                if (c != null && e != null) {
                    leads.assign(c, e, q.user);
                    leads.newTask(c, "70211007", String.valueOf(System.currentTimeMillis() + 24L * 3600 * 1000), "基盘维系（转派）");
                    Leads.change(st, c, "70451002", q, "基盘客户转派给" + J.s(e, "employeeName"));
                }
            }
        }
        return J.ok("approve".equals(action) ? "审批成功!" : "reject".equals(action) ? "驳回成功!" : "分配成功");
    }
}
