// Stand-in for the DMS appointment endpoints (api/cyxdms.clue/appoint, receptiontask): the
// consultant's and front desk's store-visit appointments with today/future counts, the
// appointment detail, rescheduling and cancelling, and the front desk's appointment search.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AppointRoutes {

    private final Store st;
    private final Leads leads;

    AppointRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        r.get("api/cyxdms.clue/appoint/queryAppoints", this::list);
        r.get("api/cyxdms.clue/appoint/getAppoints", this::list);
        r.get("api/cyxdms.clue/appoint/queryAppointSum", this::sum);
        r.get("api/cyxdms.clue/receptiontask/getReceptionTaskSum", this::sum);
        r.get("api/cyxdms.clue/appoint/getAppointDetailId", this::detail);
        r.get("api/cyxdms.clue/receptiontask/getDetails", q -> detailOf(q.nq("id")));
        r.post("api/cyxdms.clue/appoint/updateAppointInfo", this::reschedule);
        r.put("api/cyxdms.clue/receptiontask/{taskId}", this::rescheduleTask);
        r.post("api/cyxdms.clue/appoint/cancelAppoint", this::cancel);
        r.put("api/cyxdms.clue/receptiontask/updateReception/{id}", this::cancelTask);
        r.put("api/cyxdms.clue/receptiontask/updateReceptionStatus/{id}", this::arrive);
        r.get("api/cyxdms.clue/receptiontask/getReceptionTask", this::search);
    }

    /** Appointments the user sees: consultants their own, front desk and managers all. */
    private List<JsonObject> mine(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : st.rows("appointments")) {
            JsonObject c = leads.customer(J.s(a, "customerBusinessId"));
            if (c == null || c.has("deleted") && c.get("deleted").getAsBoolean()) {
                continue;
            }
            if (q.isRole(Leads.FD) || q.isRole(Leads.SM) || q.isRole(Leads.TM) || Leads.visible(q, c)) {
                out.add(a);
            }
        }
        return out;
    }

    /** Pending appointments whose day has passed count as missed. */
    private void expire(JsonObject a) {
        if (Leads.APPOINT_PENDING.equals(J.s(a, "isArrived")) && J.l(a, "invitationsDate", 0) < Store.dayStartMs(0)) {
            a.addProperty("isArrived", Leads.APPOINT_MISSED);
        }
    }

    JsonObject view(JsonObject a) {
        expire(a);
        JsonObject c = leads.customer(J.s(a, "customerBusinessId"));
        JsonObject v = c == null ? new JsonObject() : leads.view(c);
        J.merge(v, a, true);
        v.addProperty("id", J.s(a, "actionId"));
        v.addProperty("actionedId", J.s(a, "actionId"));
        v.addProperty("date", J.l(a, "invitationsDate", 0));
        v.addProperty("LEVEL", J.s(c, "intentLevel", ""));
        v.addProperty("adviserName", J.s(a, "consultantName", ""));
        v.addProperty("activeshop", J.s(a, "isArrived", ""));
        v.addProperty("appointStatus", J.s(a, "isArrived", ""));
        v.addProperty("appointmentStatus", J.s(a, "isArrived", ""));
        v.addProperty("testCarDesc", J.s(c, "intentCarName", ""));
        v.addProperty("intentCar", J.s(c, "intentCarName", ""));
        v.addProperty("remark", J.s(a, "remark", ""));
        return v;
    }

    private Object list(Req q) {
        String status = q.nq("appointStatus");
        String type = q.nq("appointmentType");
        boolean today = q.nq("isToday") != null;
        boolean future = q.nq("isFuture") != null;
        long start = Store.dayStartMs(0);
        long end = Store.dayStartMs(1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : mine(q)) {
            expire(a);
            long d = J.l(a, "invitationsDate", 0);
            if (today && (d < start || d >= end) || future && d < end) {
                continue;
            }
            JsonObject v = view(a);
            if (!J.in(a, "isArrived", status) || !J.in(a, "appointmentType", type)
                    || !J.matches(v, q.nq("mobileOrCustomerName"), "customerName", "mobilePhone")) {
                continue;
            }
            rows.add(v);
        }
        rows = J.sortBy(rows, "invitationsDate", future);
        return J.ok(J.page(rows, q.qi("pageNum", q.qi("current", 1)), q.qi("limit", q.qi("size", 10))));
    }

    /** {today, future} counts, optionally for one status. */
    private Object sum(Req q) {
        String status = q.nq("appointStatus");
        long start = Store.dayStartMs(0);
        long end = Store.dayStartMs(1);
        int today = 0;
        int future = 0;
        for (JsonObject a : mine(q)) {
            expire(a);
            if (!J.in(a, "isArrived", status)) {
                continue;
            }
            long d = J.l(a, "invitationsDate", 0);
            if (d >= start && d < end) {
                today++;
            } else if (d >= end) {
                future++;
            }
        }
        return J.ok(J.obj("today", String.valueOf(today), "future", String.valueOf(future),
                "all", String.valueOf(today + future)));
    }

    private Object detail(Req q) {
        return detailOf(q.nq("actionId"));
    }

    private Object detailOf(String id) {
        JsonObject a = st.find("appointments", "actionId", id);
        if (a == null) {
            return J.fail(4301, "预约不存在");
        }
        return J.ok(view(a));
    }

    private Object reschedule(Req q) {
        JsonObject a = st.find("appointments", "actionId", q.nq("actionId"));
        String time = Store.ms(q.nq("appointTime"));
        return move(a, time);
    }

    private Object rescheduleTask(Req q) {
        JsonObject a = st.find("appointments", "actionId", q.var("taskId"));
        String time = Store.ms(q.p("invitationsDate") != null ? q.p("invitationsDate") : q.p("appointTime"));
        if (a != null && q.b("appointmentType") != null) {
            a.addProperty("appointmentType", q.b("appointmentType"));
        }
        return move(a, time);
    }

    private Object move(JsonObject a, String time) {
        if (a == null) {
            return J.fail(4301, "预约不存在");
        }
        if (time == null || Long.parseLong(time) < System.currentTimeMillis()) {
            return J.fail(4302, "预约时间不能早于当前时间");
        }
        if (!Leads.APPOINT_PENDING.equals(J.s(a, "isArrived")) && !Leads.APPOINT_MISSED.equals(J.s(a, "isArrived"))) {
            return J.fail(4303, "该预约已结束，不能修改");
        }
        a.addProperty("invitationsDate", time);
        a.addProperty("isArrived", Leads.APPOINT_PENDING);
        touch(a);
        return J.ok("修改成功");
    }

    private Object cancel(Req q) {
        return cancelOf(st.find("appointments", "actionId", q.nq("actionId")));
    }

    private Object cancelTask(Req q) {
        return cancelOf(st.find("appointments", "actionId", q.var("id")));
    }

    private Object cancelOf(JsonObject a) {
        if (a == null) {
            return J.fail(4301, "预约不存在");
        }
        if (!Leads.APPOINT_PENDING.equals(J.s(a, "isArrived")) && !Leads.APPOINT_MISSED.equals(J.s(a, "isArrived"))) {
            return J.fail(4303, "该预约已结束");
        }
        a.addProperty("isArrived", Leads.APPOINT_CANCELLED);
        a.addProperty("cancelDate", Store.nowMs());
        touch(a);
        return J.ok("取消成功");
    }

    /** Marks an appointment arrived (the customer came). */
    private Object arrive(Req q) {
        JsonObject a = st.find("appointments", "actionId", q.var("id"));
        if (a == null) {
            return J.fail(4301, "预约不存在");
        }
        a.addProperty("isArrived", Leads.APPOINT_ARRIVED);
        touch(a);
        return J.ok(view(a));
    }

    private void touch(JsonObject a) {
        JsonObject c = leads.customer(J.s(a, "customerBusinessId"));
        if (c != null) {
            leads.bump(c);
            leads.refreshState(c);
        }
    }

    /** Front desk search of appointments by name or phone (MyAppointmentBean page). */
    private Object search(Req q) {
        String key = q.nq("mobileOrCustomerName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : mine(q)) {
            JsonObject v = view(a);
            if (!J.matches(v, key, "customerName", "mobilePhone") || !J.in(v, "isArrived", q.nq("receptionStatus"))
                    || !J.in(v, "appointmentType", q.nq("receptionType"))) {
                continue;
            }
            rows.add(v);
        }
        rows = J.sortBy(rows, "invitationsDate", !"asc".equals(q.nq("sort")));
        return J.ok(J.page(rows, q.qi("current", 1), q.qi("size", 10)));
    }
}
