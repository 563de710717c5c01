// Stand-in for the DMS base-data services (api/basedata, parts of sysManage and cyxdms.clue
// basedata): dictionary codes (tc_code), regions, the car chain brand → series → model → config
// → colour with prices (and the car series' H5 pages), clue sources and information channels, heat
// and intent levels, reason lists, competitor models, sales people, dealers and system parameters.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class BaseDataRoutes {

    private final Store st;

    BaseDataRoutes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        // dictionary
        r.open("GET", "api/basedata/code/queryTcCode", this::tcCodes);
        r.get("api/basedata/queryCodeByType", q -> J.ok(J.arr(codes(q.nq("type")))));
        // regions
        r.get("api/basedata/region/listAllRegionData", q -> J.ok(regionTree()));
        r.get("api/basedata/region/listAllData", q -> J.ok(regionFlat()));
        // car chain
        r.get("api/basedata/brand/getBrand", q -> J.ok(J.arr(brands())));
        r.get("api/basedata/api/brand/carbrand/carbrandList", q -> J.ok(J.arr(brands())));
        r.get("api/cyxdms.clue/testDrive/selectDriveBrand", q -> J.ok(J.arr(brands())));
        r.get("api/basedata/series/getSeriesByBrandId", q -> J.ok(J.arr(series(q.nq("brandId")))));
        r.get("api/cyxdms.clue/testDrive/selectSeriesNameByBrandId/{brandId}", q -> J.ok(J.arr(series(q.var("brandId")))));
        r.get("api/basedata/vehicleProduct/brandsdict/{brandId}/seriessdict", q -> J.ok(J.arr(series(q.var("brandId")))));
        r.get("api/basedata/series/allSeries", q -> J.ok(J.arr(series(null))));
        r.get("api/basedata/seriesModel/carserialList", q -> J.ok(J.arr(carSerials(q, q.nq("brandId")))));
        r.open("GET", "h5/carserial", this::seriesPage);
        r.get("api/basedata/model/getModelBySeriesId", q -> J.ok(J.arr(models(q.nq("seriesId")))));
        r.get("api/cyxdms.clue/testDrive/selectModelNameBySeriesId/{seriesId}", q -> J.ok(J.arr(models(q.var("seriesId")))));
        r.get("api/basedata/package/getPackageByModelId", q -> J.ok(J.arr(packages(q.nq("modelId")))));
        r.get("api/basedata/color/getColorByPackageId", q -> J.ok(J.arr(colors(q.nq("packageId")))));
        r.get("api/basedata/vsProduct/selectDirectivePrice", this::directivePrice);
        r.get("api/basedata/vsProduct/selectDirectivePriceByProductId", this::directivePrice);
        r.get("api/basedata/vehicleProduct/productInfo", this::productInfo);
        // sources, channels, levels
        r.get("api/cyxdms.clue/clue/clueSource", this::clueSource);
        r.get("api/cyxdms.clue/basedata/clueSource/queryClueSource", this::queryClueSource);
        r.get("api/cyxdms.clue/clue/clueSourceDetail", this::clueSourceDetail);
        r.get("api/cyxdms.clue/potenCus/getInfoWaysNext", this::infoWays);
        r.get("api/cyxdms.clue/basedata/clueHeatSetup/getAllHeatUp", q -> J.ok(J.arr(st.rows("heats"))));
        r.get("api/cyxdms.clue/potenCusManage/intentLevel", this::intentLevel);
        r.get("api/cyxdms.clue/tracking/listIntentLevel", this::listIntentLevel);
        r.get("api/dmscloud.clue/clueBase/getAllLevel", this::allLevel);
        r.get("api/cyxdms.clue/customerManage/industryCategory/queryVisitingModeInfo7", this::visitingModes);
        r.get("api/cyxdms.clue/customerManage/carBuyingFactor/queryAllByCarFactors", q -> J.ok(J.arr(basedataOf("buyFactors"))));
        // reasons and competitor models
        r.get("api/cyxdms.clue/defeatReason/listDefeatReason", q -> J.ok(J.arr(st.rows("defeatReasons"))));
        r.get("api/cyxdms.clue/defeatReason/listDefeatReasonType", q -> J.ok(J.arr(st.rows("defeatReasonTypes"))));
        r.get("api/cyxdms.clue/customerManage/causeOfInvalidity", q -> J.ok(J.page(basedataOf("invalidReasons"), q.qi("pageNum", 1), q.qi("limit", 100))));
        r.get("api/cyxdms.clue/customerManage/causeOfInvalidity/queryDeterminedRecordInfo", q -> J.ok(J.page(basedataOf("undeterminedReasons"), q.qi("pageNum", 1), q.qi("limit", 100))));
        r.post("api/cyxdms.clue/failModel/queryFailModelList", this::failModels);
        r.get("api/cyxdms.clue/failModel/listCompetingProducts", this::failModels);
        r.post("api/cyxdms.clue/failModel/queryCompetingProducts", this::failModels);
        r.get("api/cyxdms.clue/testDrive/testDriveCancel", q -> J.ok(J.arr(st.rows("testDriveCancelReasons"))));
        // people and dealers
        r.get("api/sysManage/basedata/users/getUsersByPosition", q -> J.ok(J.arr(people(q.nq("positionCodes"), null))));
        r.get("api/basedata/employee/getEmployeesByPosition", q -> J.ok(J.arr(people(q.nq("roleType"), null))));
        r.get("api/sysManage/sysLogin/emp/getEmployees", q -> J.ok(J.arr(people(null, null))));
        r.get("api/cyxdms.clue/clue/employeeList", q -> J.ok(J.arr(people("10061015,10061012", q.nq("queryCondition")))));
        r.get("api/cyxdms.clue/clueaudit/queryConsultant", this::queryConsultant);
        r.get("api/sysManage/dealerInfo/getDealerInfosByCity", this::dealersByCity);
        r.get("api/sysManage/company/org/getDealerByParam", this::dealersByName);
        // parameters
        r.get("api/cyxdms.clue/outcall/getParamOfDcc", this::paramOfDcc);
        r.get("api/cyxdms.clue/basedata/assignsetting/querySystemParaList", q -> J.ok(J.arr(J.list(st.root().getAsJsonArray("systemParams")))));
        r.get("api/cyxdms.clue/clue/getUndeterminFollowUpTime", q -> J.ok(J.s(st.object("params"), "undeterminedFollowUpHours", "72")));
        r.get("api/vehiclesales-service/discountOrder/discountInfo/getTime", q -> J.ok(J.obj("timeNow", String.valueOf(System.currentTimeMillis()))));
        // big-customer (VIP) service
        r.get("api/vip-service/vip/ReceiveCustomer/getReceiveCustomerAll", this::vipCompanies);
        r.get("api/vip-service/vip/ReceiveCustomer/getPurchaseCode", this::purchaseCode);
        r.get("api/vip-service/vip/ReceiveCustomer/getReceiveCustomerByTelPhone", this::vipByPhone);
    }

    // ---- dictionary ----

    private Object tcCodes(Req q) {
        String parent = q.nq("parentCodeId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.rows("tcCodes")) {
            if (parent == null || J.eq(c, "parentCodeId", parent)) {
                out.add(c);
            }
        }
        return J.ok(J.arr(out));
    }

    List<JsonObject> codes(String type) {
        return J.filter(st.rows("tcCodes"), c -> type == null || J.eq(c, "type", type));
    }

    /** The dictionary name of a code ("" when unknown). */
    String codeName(String code) {
        JsonObject c = st.find("tcCodes", "codeId", code);
        return c == null ? "" : J.s(c, "codeCnDesc");
    }

    // ---- regions ----

    private JsonArray regionTree() {
        JsonArray out = new JsonArray();
        for (JsonObject p : st.rows("regions")) {
            JsonArray cities = new JsonArray();
            for (JsonObject c : J.list(J.a(p, "city"))) {
                JsonArray dists = new JsonArray();
                for (JsonElement d : J.a(c, "dist")) {
                    JsonArray da = d.getAsJsonArray();
                    dists.add(J.obj("distId", da.get(0), "distCode", da.get(0), "distName", da.get(1),
                            "regionId", da.get(0), "regionCode", da.get(0), "regionName", da.get(1)));
                }
                cities.add(J.obj("cityId", c.get("cityId"), "cityCode", c.get("cityId"), "cityName", c.get("cityName"),
                        "regionId", c.get("cityId"), "regionCode", c.get("cityId"), "regionName", c.get("cityName"),
                        "dist", dists, "children", dists));
            }
            out.add(J.obj("provinceId", p.get("provinceId"), "provinceCode", p.get("provinceId"),
                    "provinceName", p.get("provinceName"), "regionId", p.get("provinceId"),
                    "regionCode", p.get("provinceId"), "regionName", p.get("provinceName"),
                    "city", cities, "children", cities));
        }
        return out;
    }

    private JsonArray regionFlat() {
        JsonArray out = new JsonArray();
        for (JsonObject p : st.rows("regions")) {
            out.add(J.obj("regionId", p.get("provinceId"), "regionCode", p.get("provinceId"), "regionName", p.get("provinceName"), "parentRegionId", null));
            for (JsonObject c : J.list(J.a(p, "city"))) {
                out.add(J.obj("regionId", c.get("cityId"), "regionCode", c.get("cityId"), "regionName", c.get("cityName"), "parentRegionId", p.get("provinceId")));
            }
        }
        return out;
    }

    /** Province, city and district names for the codes (empty text for unknown ones). */
    String[] regionNames(String province, String city, String dist) {
        String[] n = {"", "", ""};
        for (JsonObject p : st.rows("regions")) {
            if (J.eq(p, "provinceId", province)) {
                n[0] = J.s(p, "provinceName");
            }
            for (JsonObject c : J.list(J.a(p, "city"))) {
                if (J.eq(c, "cityId", city)) {
                    n[1] = J.s(c, "cityName");
                }
                for (JsonElement d : J.a(c, "dist")) {
                    if (d.getAsJsonArray().get(0).getAsString().equals(dist)) {
                        n[2] = d.getAsJsonArray().get(1).getAsString();
                    }
                }
            }
        }
        return n;
    }

    // ---- cars ----

    List<JsonObject> brands() {
        List<JsonObject> out = new ArrayList<>();
        JsonObject dealer = st.object("dealer");
        for (JsonObject b : st.rows("brands")) {
            JsonObject o = J.copy(b);
            o.add("id", b.get("brandId"));
            o.addProperty("dealerCode", J.s(dealer, "dealerCode"));
            o.addProperty("ownerCode", J.s(dealer, "dealerCode"));
            o.addProperty("dataSources", "1");
            o.addProperty("isValid", 10041001);
            out.add(o);
        }
        return out;
    }

    JsonObject brand(String id) {
        return st.find("brands", "brandId", id);
    }

    List<JsonObject> series(String brandId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.rows("series")) {
            if (brandId != null && !J.eq(s, "brandId", brandId)) {
                continue;
            }
            JsonObject o = J.copy(s);
            JsonObject b = brand(J.s(s, "brandId"));
            o.add("id", s.get("seriesId"));
            o.addProperty("brandName", J.s(b, "brandName"));
            o.addProperty("brandCode", J.s(b, "brandCode"));
            o.addProperty("dealerCode", J.s(st.object("dealer"), "dealerCode"));
            o.addProperty("ownerCode", J.s(st.object("dealer"), "dealerCode"));
            o.addProperty("isImport", "10041002");
            o.addProperty("isVehicleSalesBrand", "10041001");
            o.addProperty("seriesDataSources", "1");
            o.addProperty("brandDataSources", "1");
            o.addProperty("code", J.s(s, "seriesId"));
            o.addProperty("name", J.s(s, "seriesName"));
            out.add(o);
        }
        return out;
    }

    /** Car series as material; their page is on this stand-in. */
    private List<JsonObject> carSerials(Req q, String brandId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : series(brandId)) {
            double[] range = priceRange(J.s(s, "seriesId"));
            out.add(J.obj("carserialId", s.get("seriesId"), "name", s.get("seriesName"), "carBrand", s.get("brandName"),
                    "minPrice", String.format("%.2f", range[0] / 10000), "maxPrice", String.format("%.2f", range[1] / 10000),
                    "carserialPic", "", "introduction", J.s(s, "seriesName") + " 新款上市",
                    "shareUrl", q.url("h5/carserial"), "todetailUrl", q.url("h5/carserial")));
        }
        return out;
    }

    /** The car series' H5 page, as the headlines' and activities' pages. */
    private Object seriesPage(Req q) {
        for (JsonObject s : carSerials(q, null)) {
            if (J.eq(s, "carserialId", q.nq("carserialId"))) {
                return InfoRoutes.sharePage(J.s(s, "name"), J.s(s, "carBrand") + " " + J.s(s, "introduction") + "，指导价 " + J.s(s, "minPrice")
                        + "-" + J.s(s, "maxPrice") + " 万元", J.s(s, "carserialPic"), J.s(s, "shareUrl") + "?carserialId=" + J.s(s, "carserialId"));
            }
        }
        return InfoRoutes.sharePage(null, "车型不存在", "", "");
    }

    private double[] priceRange(String seriesId) {
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonObject m : st.findAll("models", "seriesId", seriesId)) {
            for (JsonObject p : st.findAll("packages", "modelId", J.s(m, "modelId"))) {
                double price = J.d(p, "price", 0);
                min = Math.min(min, price);
                max = Math.max(max, price);
            }
        }
        return new double[]{min == Double.MAX_VALUE ? 0 : min, max};
    }

    JsonObject seriesRow(String id) {
        return st.find("series", "seriesId", id);
    }

    List<JsonObject> models(String seriesId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.rows("models")) {
            if (seriesId != null && !J.eq(m, "seriesId", seriesId)) {
                continue;
            }
            JsonObject o = J.copy(m);
            JsonObject s = seriesRow(J.s(m, "seriesId"));
            o.add("id", m.get("modelId"));
            o.addProperty("seriesName", J.s(s, "seriesName"));
            o.addProperty("brandId", J.s(s, "brandId"));
            o.addProperty("brandName", J.s(brand(J.s(s, "brandId")), "brandName"));
            out.add(o);
        }
        return out;
    }

    List<JsonObject> packages(String modelId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.rows("packages")) {
            if (modelId != null && !J.eq(p, "modelId", modelId)) {
                continue;
            }
            JsonObject o = J.copy(p);
            JsonObject m = st.find("models", "modelId", J.s(p, "modelId"));
            JsonObject s = seriesRow(J.s(m, "seriesId"));
            o.add("id", p.get("packageId"));
            o.addProperty("packageName", J.s(p, "configName"));
            o.addProperty("modelName", J.s(m, "modelName"));
            o.addProperty("seriesId", J.s(m, "seriesId"));
            o.addProperty("seriesName", J.s(s, "seriesName"));
            o.addProperty("brandId", J.s(s, "brandId"));
            o.addProperty("brandName", J.s(brand(J.s(s, "brandId")), "brandName"));
            o.addProperty("directivePrice", J.s(p, "price"));
            out.add(o);
        }
        return out;
    }

    List<JsonObject> colors(String packageId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.rows("colors")) {
            if (packageId != null && !J.eq(c, "packageId", packageId)) {
                continue;
            }
            JsonObject o = J.copy(c);
            o.add("id", c.get("colorId"));
            o.addProperty("directivePrice", J.s(c, "price"));
            o.addProperty("vehiclePrice", J.s(c, "price"));
            o.addProperty("oemDirectivePrice", J.s(c, "price"));
            // a product is a configuration in a colour: the colour row stands for it (ColorsallBean)
            JsonObject p = st.find("packages", "packageId", J.s(c, "packageId"));
            JsonObject m = st.find("models", "modelId", J.s(p, "modelId"));
            JsonObject s = seriesRow(J.s(m, "seriesId"));
            o.addProperty("productId", J.s(c, "colorId"));
            o.addProperty("productName", carName(J.s(s, "brandId"), J.s(s, "seriesId"), J.s(m, "modelId"), J.s(p, "packageId"), J.s(c, "colorId")));
            out.add(o);
        }
        return out;
    }

    /** "Brand Series Model Config Colour" text for the ids given (unknown parts left out). */
    String carName(String brandId, String seriesId, String modelId, String packageId, String colorId) {
        StringBuilder sb = new StringBuilder();
        append(sb, J.s(brand(brandId), "brandName"));
        append(sb, J.s(seriesRow(seriesId), "seriesName"));
        append(sb, J.s(st.find("models", "modelId", modelId), "modelName"));
        append(sb, J.s(st.find("packages", "packageId", packageId), "configName"));
        append(sb, J.s(st.find("colors", "colorId", colorId), "colorName"));
        return sb.toString();
    }

    private static void append(StringBuilder sb, String s) {
        if (s != null && !s.isEmpty()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(s);
        }
    }

    /** The guide price of a colour, else of a config ("" when neither is known). */
    String price(String packageId, String colorId) {
        JsonObject c = st.find("colors", "colorId", colorId);
        if (c != null) {
            return J.s(c, "price");
        }
        JsonObject p = st.find("packages", "packageId", packageId);
        return p == null ? "" : J.s(p, "price");
    }

    private Object directivePrice(Req q) {
        String price = price(q.nq("packageId") != null ? q.nq("packageId") : q.nq("productId"), q.nq("color"));
        return J.ok(J.obj("directivePrice", price, "price", price, "carPrice", price, "vehiclePrice", price));
    }

    /** Products (config + colour) by product code or business classify. */
    private Object productInfo(Req q) {
        String code = q.nq("productCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : packages(null)) {
            for (JsonObject c : colors(J.s(p, "packageId"))) {
                String productCode = J.s(p, "configCode") + "-" + J.s(c, "colorCode");
                if (code != null && !productCode.contains(code)) {
                    continue;
                }
                JsonObject o = J.copy(p);
                J.merge(o, c, true);
                o.addProperty("productCode", productCode);
                o.addProperty("productId", J.s(c, "colorId"));
                o.addProperty("productName", carName(J.s(p, "brandId"), J.s(p, "seriesId"), J.s(p, "modelId"), J.s(p, "packageId"), J.s(c, "colorId")));
                rows.add(o);
            }
        }
        int page = q.qi("pageNum", q.qi("currentPage", q.qi("current", 1)));
        int size = q.qi("limit", q.qi("pageSize", q.qi("size", 20)));
        return J.ok(J.page(rows, page, size));
    }

    // ---- sources and levels ----

    /** clueSource: by level (1 = top) and parentId, optionally by dataType. */
    private Object clueSource(Req q) {
        String dataType = q.nq("dataType");
        String parent = q.nq("parentId");
        int level = q.qi("level", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.rows("clueSources")) {
            if (dataType != null && !J.eq(s, "dataType", dataType)) {
                continue;
            }
            boolean ok = parent != null && !"0".equals(parent) ? J.eq(s, "parentId", parent) : J.l(s, "level", 1) == level;
            if (ok) {
                out.add(source(s));
            }
        }
        return J.ok(J.arr(out));
    }

    JsonObject source(JsonObject s) {
        JsonObject o = J.copy(s);
        boolean hasNext = !st.findAll("clueSources", "parentId", J.s(s, "id")).isEmpty();
        o.addProperty("hasNext", hasNext);
        o.addProperty("clueLevel", J.l(s, "level", 1));
        o.addProperty("upClueId", J.l(s, "parentId", 0));
        o.addProperty("isEnable", 1);
        o.addProperty("clueSourceId", J.s(s, "id"));
        return o;
    }

    private Object queryClueSource(Req q) {
        String up = q.nq("upId");
        String dataType = q.nq("dataType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.rows("clueSources")) {
            if (dataType != null && !J.eq(s, "dataType", dataType)) {
                continue;
            }
            if (up == null || "0".equals(up) ? J.l(s, "parentId", 0) == 0 : J.eq(s, "parentId", up)) {
                out.add(source(s));
            }
        }
        return J.ok(J.arr(out));
    }

    /** The source with its full name "Parent-Child". */
    String sourceName(String id) {
        JsonObject s = st.find("clueSources", "id", id);
        if (s == null) {
            return "";
        }
        JsonObject p = st.find("clueSources", "id", J.s(s, "parentId"));
        return p == null ? J.s(s, "clueName") : J.s(p, "clueName") + "-" + J.s(s, "clueName");
    }

    private Object clueSourceDetail(Req q) {
        JsonObject s = st.find("clueSources", "id", q.nq("clueSourceId"));
        if (s == null) {
            return J.ok();
        }
        JsonObject o = source(s);
        o.addProperty("clueSourceName", sourceName(J.s(s, "id")));
        o.addProperty("parentId", J.s(s, "parentId"));
        return J.ok(o);
    }

    private Object infoWays(Req q) {
        String up = q.nq("upId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : st.rows("infoWays")) {
            if (up == null || "0".equals(up) ? J.l(w, "upId", 0) == 0 : J.eq(w, "upId", up)) {
                JsonObject o = J.copy(w);
                o.addProperty("clueName", J.s(w, "wayName"));
                o.addProperty("hasNext", !st.findAll("infoWays", "upId", J.s(w, "id")).isEmpty());
                out.add(o);
            }
        }
        return J.ok(J.arr(out));
    }

    private List<JsonObject> levels() {
        List<JsonObject> out = new ArrayList<>();
        int rank = 1;
        for (JsonObject l : st.rows("intentLevels")) {
            out.add(J.obj("basedataId", J.s(l, "code"), "basedataCode", J.s(l, "code"), "basedataName", J.s(l, "name"),
                    "basedataType", "1611", "basedataRelateId", "70661001", "appId", "hq", "isValid", "10041001",
                    "rank", String.valueOf(rank++), "intervalDays", J.s(l, "intervalDays")));
        }
        return out;
    }

    private Object intentLevel(Req q) {
        return J.ok(J.arr(levels()));
    }

    /** Next-contact interval per intent level (IntentLevelDaysBean). */
    private Object listIntentLevel(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.rows("intentLevels")) {
            out.add(J.obj("intentLevel", J.s(l, "code"), "intervalDays", J.s(l, "intervalDays"),
                    "TASK_NAME", J.s(l, "name") + "跟进", "TASK_CODE", "T" + J.s(l, "code"), "IS_VALID", "10041001",
                    "taskId", J.s(l, "code")));
        }
        return J.ok(J.arr(out));
    }

    private Object allLevel(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.rows("intentLevels")) {
            out.add(J.obj("id", J.s(l, "code"), "level", J.s(l, "code"), "levelName", J.s(l, "name"),
                    "days", J.l(l, "intervalDays", 1), "colorValue", "#FF6600", "isShow", "10041001"));
        }
        return J.ok(J.arr(out));
    }

    /** Rows of a basedata table as {basedataId, basedataCode, basedataName, ...}. */
    List<JsonObject> basedataOf(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.rows(table)) {
            JsonObject o = J.copy(row);
            o.addProperty("appId", "hq");
            o.addProperty("isValid", 10041001);
            o.addProperty("dataSources", 1);
            o.addProperty("isApproval", 10041002);
            o.addProperty("ownerCode", J.s(st.object("dealer"), "dealerCode"));
            out.add(o);
        }
        return out;
    }

    private Object visitingModes(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : codes("1516")) {
            out.add(J.obj("basedataId", J.l(c, "codeId", 0), "basedataCode", J.s(c, "codeId"), "basedataName", J.s(c, "codeCnDesc"),
                    "basedataRelateId", 0, "dataSources", 1, "isValid", 10041001, "appId", "hq",
                    "ownerCode", J.s(st.object("dealer"), "dealerCode")));
        }
        return J.ok(J.page(out, q.qi("pageNum", 1), q.qi("limit", 100)));
    }

    private Object failModels(Req q) {
        String level = q.nq("level");
        String parent = q.nq("brandId");
        String series = q.nq("seriesId") != null ? q.nq("seriesId") : q.nq("failModelId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.rows("failModels")) {
            if (level != null && !J.eq(m, "level", level)) {
                continue;
            }
            if ("3".equals(level) && series != null) {
                if (!J.eq(m, "parentId", series)) {
                    continue;
                }
            } else if (parent != null && !"1".equals(level) && !J.eq(m, "parentId", parent)) {
                continue;
            }
            out.add(m);
        }
        return J.ok(J.arr(out));
    }

    // ---- people ----

    /** Employees holding one of the roles (comma list; null = all) and matching a keyword. */
    List<JsonObject> people(String roles, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.rows("employees")) {
            if (LoginRoutes.DISABLED.equals(J.s(e, "status"))) {
                continue;
            }
            if (roles != null && !hasAnyRole(e, roles)) {
                continue;
            }
            if (!J.matches(e, keyword, "employeeName", "mobilePhone", "employeeNo")) {
                continue;
            }
            out.add(person(e));
        }
        return out;
    }

    static boolean hasAnyRole(JsonObject e, String roles) {
        String mine = J.a(e, "roles").toString();
        for (String r : roles.split(",")) {
            if (!r.trim().isEmpty() && mine.contains(r.trim())) {
                return true;
            }
        }
        return false;
    }

    JsonObject person(JsonObject e) {
        JsonObject org = st.find("orgs", "orgId", J.s(e, "orgId"));
        String name = J.s(e, "employeeName");
        return J.obj("userId", J.s(e, "userId"), "userIds", J.s(e, "userId"), "empId", J.s(e, "empId"),
                "employeeId", J.s(e, "empId"), "employeeNo", J.s(e, "employeeNo"), "employeeName", name,
                "userName", name, "name", name, "userCode", J.s(e, "userName"), "mobilePhone", J.s(e, "mobilePhone"),
                "phone", J.s(e, "mobilePhone"), "orgId", J.s(e, "orgId"), "orgName", org == null ? "" : J.s(org, "orgName"),
                "positionCode", J.a(e, "roles").size() > 0 ? J.a(e, "roles").get(0).getAsString() : "",
                "roles", J.a(e, "roles"));
    }

    /** Consultants with the count of open leads each holds. */
    private Object queryConsultant(Req q) {
        String roles = q.nq("positionCode") == null ? "10061015,10061012" : q.nq("positionCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : people(roles, q.nq("queryStr"))) {
            int n = 0;
            for (JsonObject c : st.rows("customers")) {
                if (J.eq(c, "consultantId", J.s(p, "userId")) && !ClueRoutes.isClosed(c)) {
                    n++;
                }
            }
            p.addProperty("count", String.valueOf(n));
            out.add(p);
        }
        return J.ok(J.arr(out));
    }

    private Object dealersByCity(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.rows("otherDealers")) {
            if ((q.nq("provinceId") == null || J.eq(d, "provinceId", q.nq("provinceId")))
                    && (q.nq("cityId") == null || J.eq(d, "cityId", q.nq("cityId")))) {
                out.add(d);
            }
        }
        return J.ok(J.arr(out));
    }

    private Object dealersByName(Req q) {
        List<JsonObject> out = J.filter(st.rows("otherDealers"), d -> J.matches(d, q.nq("dealerName"), "dealerName"));
        return J.ok(J.page(out, q.qi("currentPage", 1), q.qi("pageSize", 20)));
    }

    private Object paramOfDcc(Req q) {
        JsonObject p = st.object("params");
        return J.ok(J.obj("dccCall", J.s(p, "dccCall"), "businessAction", J.s(p, "businessAction"), "competitive", J.s(p, "competitive")));
    }

    // ---- VIP service ----

    private Object vipCompanies(Req q) {
        List<JsonObject> out = J.filter(st.rows("vipCompanies"), c -> J.matches(c, q.nq("key"), "name", "spcCusname"));
        if (q.nq("currentPage") != null) {
            return J.ok(J.page(out, q.qi("currentPage", 1), q.qi("pageSize", 20)));
        }
        return J.ok(J.arr(out));
    }

    private Object purchaseCode(Req q) {
        String company = q.nq("companyCode");
        String phone = q.nq("mobilePhone");
        if (company == null || phone == null) {
            return J.fail(4005, "请填写公司编码和手机号");
        }
        return J.ok(J.obj("purchaseCode", "GC" + company.replaceAll("\\W", "") + phone.substring(Math.max(0, phone.length() - 4))));
    }

    private Object vipByPhone(Req q) {
        String phone = q.nq("Phone");
        for (JsonObject c : st.rows("vipCompanies")) {
            for (JsonElement p : J.a(c, "phones")) {
                if (p.getAsString().equals(phone)) {
                    JsonObject o = J.copy(c);
                    o.addProperty("zdzCompanyName", J.s(c, "name"));
                    o.addProperty("generalApplicationId", J.s(c, "code").split(",")[0]);
                    o.addProperty("customerCode", J.s(c, "code").split(",")[1]);
                    return J.ok(o);
                }
            }
        }
        return J.ok();
    }
}
