// Stand-in for the DMS test-drive endpoints (api/cyxdms.clue/testDrive, api/cti/ocr): routes and cars,
// registering a drive (it starts at the car's odometer), its detail, cancelling and finishing it
// with the end mileage. OCR of ID cards and licences cannot be done here: it answers "not
// recognised" so the app asks for manual entry.
package stubs.server;

import com.google.gson.JsonObject;


/**
 * Keeps test drives as rows of the Store's testDrives table, where a drive can leave PLANNED only
 * once, to CANCELLED or FINISHED, and a car is refused a new drive while any of its drives is
 * still PLANNED. Finishing compares the end mileage with the drive's start (a missing end reads as
 * -1, so it fails) and writes the end back to the car, so that car's next drive starts from it.
 * Each save, and each cancel or finish whose customer is found, refreshes that customer's lead
 * state through Leads.
 */
final class TestDriveRoutes {

    static final String PLANNED = "20211001";
    static final String CANCELLED = "20211002";
    static final String FINISHED = "20211003";

    private final Store st;
    private final Leads leads;

    TestDriveRoutes(Store st) {
        this.st = st;
        this.leads = Leads.of(st);
    }

    void routes(Router r) {
        r.get("api/cyxdms.clue/testDrive/testDriveWay", this::ways);
        r.get("api/cyxdms.clue/testDrive/testDriveCarInfo", q -> J.ok(J.arr(st.rows("testDriveCars"))));
        r.post("api/cyxdms.clue/testDrive/saveTestDrivePlan", this::save);
        r.post("api/cyxdms.clue/testDrive/testDriveRegistration", this::save);
        r.get("api/cyxdms.clue/testDrive/testDrivePlanDetail", this::detail);
        r.post("api/cyxdms.clue/testDrive/cancelOrFinishTestDrive", this::cancelOrFinish);
        r.post("api/cti/ocr/cardLicenseBase", q -> ocr());
        r.post("api/cti/ocr/driverLicenseBase", q -> ocr());
        r.post("api/cti/ocr/cardLicense", q -> ocr());
        r.post("api/cti/ocr/driverLicenseFront", q -> ocr());
    }

    private Object ways(Req q) {
        JsonObject c = leads.customer(q.nq("potentialCustomersId"));
        return J.ok(J.obj("customerName", J.s(c, "customerName", ""), "mobilePhone", J.s(c, "mobilePhone", ""),
                "gender", J.s(c, "gender", ""), "intentLevel", J.s(c, "intentLevel", ""),
                "testDriveWayDTOList", J.arr(st.rows("testDriveWays"))));
    }

    private Object save(Req q) {
        JsonObject b = q.bo();
        JsonObject c = leads.customer(J.ns(b, "customerNo"));
        if (c == null) {
            for (JsonObject o : leads.customers()) {
                if (J.eq(o, "mobilePhone", J.ns(b, "potentialCustomerPhone")) || J.eq(o, "mobilePhone", J.ns(b, "mobile"))) {
                    c = o;
                }
            }
        }
        if (c == null) {
            return J.error(400, 4501, "客户不存在");
        }
        JsonObject car = st.find("testDriveCars", "testDriveId", J.ns(b, "testDriveId"));
        if (car == null) {
            return J.error(400, 4502, "请选择试驾车辆");
        }
        for (JsonObject d : st.findAll("testDrives", "testDriveId", J.s(car, "testDriveId"))) {
            if (PLANNED.equals(J.s(d, "driveStatus"))) {
                return J.error(400, 4503, "该车辆正在试驾中");
            }
        }
        JsonObject way = st.find("testDriveWays", "wayId", J.ns(b, "wayId"));
        JsonObject d = J.copy(b);
        String id = st.newId();
        d.addProperty("itemId", id);
        d.addProperty("potentialCustomersId", J.s(c, "potentialCustomersId"));
        d.addProperty("customerBusinessId", J.s(c, "potentialCustomersId"));
        d.addProperty("customerNo", J.s(c, "potentialCustomersId"));
        d.addProperty("customerName", J.s(b, "customerName", J.s(c, "customerName")));
        d.addProperty("potentialCustomerName", J.s(c, "customerName"));
        d.addProperty("potentialCustomerPhone", J.s(c, "mobilePhone"));
        d.addProperty("mobile", J.s(b, "mobile", J.s(c, "mobilePhone")));
        d.addProperty("gender", J.s(c, "gender", ""));
        d.addProperty("intentLevel", J.s(c, "intentLevel", ""));
        d.addProperty("driveType", J.s(b, "driveType", "20261002"));
        d.addProperty("driveStatus", PLANNED);
        d.addProperty("driveSAt", Store.nowMs());
        d.addProperty("driveSKm", J.s(car, "allMilliage", "0"));
        d.addProperty("driveEAt", "");
        d.addProperty("driveEKm", "");
        d.addProperty("driveRunKm", "");
        d.addProperty("carInfoName", J.s(car, "carInfoName"));
        d.addProperty("vehicleMark", J.s(car, "vehicleMark"));
        d.addProperty("modelId", J.s(car, "modelId"));
        d.addProperty("seriesName", J.s(st.base().seriesRow(J.s(st.find("models", "modelId", J.s(car, "modelId")), "seriesId")), "seriesName", ""));
        d.addProperty("allMilliage", J.s(car, "allMilliage", "0"));
        d.addProperty("maxMileage", J.s(st.find("systemParams", "paramCode", "test_drive_mileage"), "paramValue", "300"));
        d.addProperty("wayName", J.s(way, "wayName", ""));
        d.addProperty("wayPicture", J.s(way, "wayPicture", ""));
        d.addProperty("consultant", q.userName());
        d.addProperty("employeeNo", J.s(q.user, "employeeNo"));
        d.addProperty("employeeName", q.userName());
        d.addProperty("createdAt", Store.nowMs());
        d.addProperty("dealerCode", J.s(st.object("dealer"), "dealerCode"));
        d.addProperty("canEditRmk", false);
        st.insert("testDrives", d);
        leads.refreshState(c);
        return J.ok(J.obj("itemId", id));
    }

    private Object detail(Req q) {
        JsonObject d = st.find("testDrives", "itemId", q.nq("itemId"));
        return d == null ? J.fail(4504, "试驾记录不存在") : J.ok(d);
    }

    private Object cancelOrFinish(Req q) {
        JsonObject b = q.bo();
        JsonObject d = st.find("testDrives", "itemId", J.ns(b, "itemId"));
        if (d == null) {
            return J.fail(4504, "试驾记录不存在");
        }
        if (!PLANNED.equals(J.s(d, "driveStatus"))) {
            return J.fail(4505, "该试驾已结束");
        }
        String status = J.s(b, "driveStatus", "");
        if (CANCELLED.equals(status)) {
            JsonObject reason = st.find("testDriveCancelReasons", "cancelCauseId", J.ns(b, "cancelCauseId"));
            d.addProperty("driveStatus", CANCELLED);
            d.addProperty("cancelDate", Store.nowMs());
            d.addProperty("cancelExplain", J.s(reason, "cancelExplain", ""));
            d.addProperty("cancelCauseId", J.s(b, "cancelCauseId", ""));
            d.addProperty("cancelCauseRemark", J.s(b, "cancelCauseRemark", ""));
        } else if (FINISHED.equals(status)) {
            long start = J.l(d, "driveSKm", 0);
            long end = J.l(b, "driveEKm", -1);
            if (end < start) {
                return J.fail(4506, "结束里程不能小于开始里程");
            }
            d.addProperty("driveStatus", FINISHED);
            d.addProperty("driveEAt", Store.nowMs());
            d.addProperty("driveEKm", String.valueOf(end));
            d.addProperty("driveRunKm", String.valueOf(end - start));
            JsonObject car = st.find("testDriveCars", "testDriveId", J.s(d, "testDriveId"));
            if (car != null) {
                car.addProperty("allMilliage", String.valueOf(end));
            }
        } else {
            return J.fail(4507, "试驾状态不正确");
        }
        JsonObject c = leads.customer(J.s(d, "potentialCustomersId"));
        if (c != null) {
            leads.refreshState(c);
        }
        return J.ok(CANCELLED.equals(status) ? "取消试驾操作已完成" : "结束试驾操作已完成");
    }

    private Object ocr() {
        return J.ok(J.obj("name", "", "idCardNumber", "", "licenseNumber", "", "address", "", "birthday", "",
                "gender", "", "issueDate", "", "nationality", "", "race", "", "type", "", "validDate", "",
                "msg", "证件未能识别，请手动填写"));
    }
}
