// Stand-in for the DMS marketing services (api/information, api/wechatpush, channel marks and the
// dealer's activity plans): headlines with collect/uncollect, dealer activities, poster templates
// and my posters, marketing report counts and rankings, share marks and mini-program QR codes.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InfoRoutes {

    private final Store st;

    InfoRoutes(Store st) {
        this.st = st;
    }

    void routes(Router r) {
        r.get("api/information/materiel/list", this::headlines);
        r.get("api/information/collect/addCollect/{id}", this::collect);
        r.get("api/information/collect/deleteCollectById", this::uncollect);
        r.get("api/information/collect/collectlist", this::collections);
        r.open("GET", "h5/news", this::newsPage);
        r.open("GET", "h5/activity", this::activityPage);
        r.get("api/information/activityInfo/activityInfoPage", this::activities);
        r.get("api/information/posters/postersTemplate/templateList", q -> J.ok(J.arr(st.rows("posterTemplates"))));
        r.post("api/information/posters", this::bindPoster);
        r.get("api/information/posters", this::myPosters);
        r.post("api/information/posters/updatePosters", this::deletePoster);
        // the app asks the Commissioner endpoints for a manager (his team's figures), the plain ones for others (their own)
        r.get("api/information/reportForm/getRCN", q -> J.ok(report(q, true)));
        r.get("api/information/reportForm/getCommissionerRCN", q -> J.ok(report(q, false)));
        r.get("api/information/reportForm/getRSpread", q -> ranking(q, true));
        r.get("api/information/reportForm/getCommissionerRSpread", q -> ranking(q, false));
        r.get("api/information/reportForm/getSelfCount", this::selfCount);
        r.get("api/information/reportForm/getChannelCount", q -> channels(q, true));
        r.get("api/information/reportForm/getCommissionerChannelCount", q -> channels(q, false));
        r.get("api/wechatpush/wxservice/getAppCodeUrl", this::appCode);
        r.post("api/cyxdms.clue/channel/insertChannel", this::shareMark);
        r.get("api/cyxdms.cluenew/marketingActivities/s1/dms2ep/getActivitiesList", this::activityPlans);
        r.get("api/cyxdms.cluenew/marketingActivities/s2/dms2xcx/getConsultantQrcode", this::qrCode);
        r.post("api/cyxdms.cluenew/marketingActivities/writeOffService", this::writeOff);
        r.post("api/cyxdms.cluenew/marketingActivities/customerMatch", q -> J.ok(J.obj("match", "0")));
        r.post("api/clue-service/clue/selectWhenScan", this::coupon);
        r.post("api/clue-service/clue/writeOff", this::writeOff);
    }

    // ---- headlines and collections ----

    private boolean collected(Req q, String materielId) {
        for (JsonObject c : st.findAll("collections", "materielId", materielId)) {
            if (J.eq(c, "userId", q.userId())) {
                return true;
            }
        }
        return false;
    }

    private Object headlines(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : st.rows("materiels")) {
            if (J.matches(m, q.nq("forword"), "name", "summary")) {
                JsonObject v = J.copy(m);
                v.addProperty("collectd", collected(q, J.s(m, "materiel_id")) ? "1" : "0");
                v.addProperty("data_url", page(q, J.s(m, "data_url")));
                v.addProperty("share_url", page(q, J.s(m, "share_url")));
                rows.add(v);
            }
        }
        rows = J.sortBy(rows, "publish_time", true);
        return J.ok(J.page(rows, q.qi("currentPage", 1), q.qi("pageSize", 10)));
    }

    private Object collect(Req q) {
        String id = q.nq("materielId") != null ? q.nq("materielId") : q.var("id");
        if (st.find("materiels", "materiel_id", id) == null) {
            return J.fail(5301, "物料不存在");
        }
        if (!collected(q, id)) {
            st.insert("collections", J.obj("materielId", id, "userId", q.userId(), "createdAt", Store.nowMs()));
        }
        return J.ok("收藏成功");
    }

    private Object uncollect(Req q) {
        for (JsonObject c : st.findAll("collections", "materielId", q.nq("materielId"))) {
            if (J.eq(c, "userId", q.userId())) {
                st.remove("collections", c);
            }
        }
        return J.ok("取消收藏成功");
    }

    private Object collections(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : J.sortBy(st.rows("collections"), "createdAt", true)) {
            if (!J.eq(c, "userId", q.userId())) {
                continue;
            }
            JsonObject m = st.find("materiels", "materiel_id", J.s(c, "materielId"));
            // collect list status: 0 on shelf, 1 deleted, 2 off shelf (a materiel's status 1 is on shelf)
            int status = m == null || J.l(m, "is_deleted", 0) == 1 ? 1 : J.l(m, "status", 1) == 1 ? 0 : 2;
            rows.add(J.obj("materielId", J.l(c, "materielId", 0), "status", status,
                    "name", J.s(m, "name", "已删除"), "image", J.s(m, "image", ""), "summary", J.s(m, "summary", ""),
                    "source_name", J.s(m, "source_name", ""), "shareUrl", page(q, J.s(m, "share_url", "")),
                    "todetailUrl", page(q, J.s(m, "data_url", ""))));
        }
        return J.ok(J.page(rows, q.qi("currentPage", 1), q.qi("pageSize", 10)));
    }

    /** A material's H5 page on this stand-in (seeded as a path). */
    private static String page(Req q, String path) {
        return path == null || path.isEmpty() ? "" : q.baseUrl + path;
    }

    /** The material's H5 page. */
    private Object newsPage(Req q) {
        JsonObject m = st.find("materiels", "materiel_id", q.nq("newsId"));
        return m == null ? sharePage(null, "素材不存在", "", "") : sharePage(J.s(m, "name", ""), J.s(m, "summary", ""), J.s(m, "image", ""),
                page(q, J.s(m, "share_url", "")) + "?newsId=" + J.s(m, "materiel_id"));
    }

    /** The dealer activity's H5 page. */
    private Object activityPage(Req q) {
        JsonObject a = st.find("activityInfos", "activityId", q.nq("activeId"));
        return a == null ? sharePage(null, "活动不存在", "", "") : sharePage(J.s(a, "activityTitle", ""),
                J.s(a, "activityStartTime", "") + " 至 " + J.s(a, "activityEndTime", "") + "，" + J.s(a, "activityAddress", ""),
                J.s(a, "listPic", ""), page(q, J.s(a, "shareUrl", "")) + "?activeId=" + J.s(a, "activityId"));
    }

    /** An H5 page (404 without a title); its share button hands the share to the app (JsBridge submitFromWeb). */
    static J.Reply sharePage(String title, String text, String image, String link) {
        String html = title == null ? "<html><body>" + text + "</body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p>"
                + "<button onclick='WebViewJavascriptBridge.callHandler(\"submitFromWeb\","
                + J.obj("title", title, "desc", text, "img_url", image, "link", link) + ")'>分享</button></body></html>";
        return new J.Reply(title == null ? 404 : 200, html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    /** Dealer activities; their pages are on this stand-in (seeded as paths). */
    private Object activities(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : st.rows("activityInfos")) {
            if (J.matches(a, q.nq("forword"), "activityTitle", "activityAddress")) {
                JsonObject v = J.copy(a);
                v.addProperty("todetailUrl", page(q, J.s(a, "todetailUrl")));
                v.addProperty("shareUrl", page(q, J.s(a, "shareUrl")));
                rows.add(v);
            }
        }
        return J.ok(J.page(J.sortBy(rows, "activityStartTime", true), q.qi("currentPage", 1), q.qi("pageSize", 10)));
    }

    // ---- posters ----

    private Object bindPoster(Req q) {
        String url = q.b("imgUrl");
        if (url == null) {
            return J.fail(5302, "海报图片不能为空");
        }
        st.insert("posters", J.obj("postersId", (int) st.nextId(), "imgUrl", url, "userId", q.userId(), "createdAt", Store.nowMs()));
        return J.ok("添加成功");
    }

    private Object myPosters(Req q) {
        List<JsonObject> rows = J.filter(st.rows("posters"), p -> J.eq(p, "userId", q.userId()));
        return J.ok(J.page(J.sortBy(rows, "createdAt", true), q.qi("currentPage", 1), q.qi("pageSize", 10)));
    }

    private Object deletePoster(Req q) {
        JsonObject p = st.find("posters", "postersId", q.b("postersId"));
        if (p != null && J.eq(p, "userId", q.userId())) {
            st.remove("posters", p);
        }
        return J.ok("删除成功");
    }

    // ---- report ----

    /** The stats rows of the period (type 1 = month of year/month, 2 = quarter of year/month, else the year), team or own. */
    private List<JsonObject> stats(Req q, boolean own) {
        int year = q.qi("year", 0);
        int month = q.qi("month", 0);
        int type = q.qi("type", 1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : st.rows("spreadStats")) {
            if (own && !J.eq(s, "userId", q.userId())) {
                continue;
            }
            String day = Store.fmt(J.s(s, "date"), "yyyy-MM");
            if (year > 0 && !day.startsWith(String.valueOf(year))) {
                continue;
            }
            if (type == 1 && month > 0 && !day.endsWith(String.format("-%02d", month))) {
                continue;
            }
            // type 2 sends the quarter in month: its three months
            if (type == 2 && month > 0 && (Integer.parseInt(day.substring(5)) + 2) / 3 != month) {
                continue;
            }
            out.add(s);
        }
        return out;
    }

    private JsonObject report(Req q, boolean own) {
        int share = 0;
        int brower = 0;
        int consult = 0;
        int visit = 0;
        int convert = 0;
        for (JsonObject s : stats(q, own)) {
            share += J.l(s, "shareCount", 0);
            brower += J.l(s, "browerCount", 0);
            consult += J.l(s, "consultCount", 0);
            visit += J.l(s, "visitCount", 0);
            convert += J.l(s, "convertCount", 0);
        }
        return J.obj("shareCount", share, "browerCount", brower, "consultCount", consult, "visitCount", visit, "convertCount", convert);
    }

    /** Materials (headlines: type 20301001) ranked by the count the app sorts on (…CountDesc given). */
    private Object ranking(Req q, boolean own) {
        Map<String, JsonObject> byMateriel = new LinkedHashMap<>();
        for (JsonObject s : stats(q, own)) {
            JsonObject m = st.find("materiels", "materiel_id", J.s(s, "materielId"));
            JsonObject row = byMateriel.get(J.s(s, "materielId"));
            if (row == null) {
                row = J.obj("type", "20301001", "materielId", J.s(s, "materielId"), "materielType", "【头条】",
                        "materielTitle", J.s(m, "name", ""), "materielImage", J.s(m, "image", ""), "materielDetailUrl", page(q, J.s(m, "data_url", "")),
                        "shareCount", "0", "browerSingleCount", "0", "visitCount", "0", "consultCount", "0");
                byMateriel.put(J.s(s, "materielId"), row);
            }
            add(row, "shareCount", J.l(s, "shareCount", 0));
            add(row, "browerSingleCount", J.l(s, "browerCount", 0));
            add(row, "visitCount", J.l(s, "visitCount", 0));
            add(row, "consultCount", J.l(s, "consultCount", 0));
        }
        List<JsonObject> rows = new ArrayList<>(byMateriel.values());
        String key = q.nq("browerCountDesc") != null ? "browerSingleCount" : q.nq("visitCountDesc") != null ? "visitCount"
                : q.nq("consultCountDesc") != null ? "consultCount" : "shareCount";
        rows.sort((a, b) -> Long.compare(J.l(b, key, 0), J.l(a, key, 0)));
        return J.ok(J.obj("rows", J.slice(rows, q.qi("currentPage", 1), q.qi("pageSize", 20)), "total", rows.size()));
    }

    private static void add(JsonObject row, String key, long n) {
        row.addProperty(key, String.valueOf(J.l(row, key, 0) + n));
    }

    /** Counts per employee (the team ranking). */
    private Object selfCount(Req q) {
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        for (JsonObject s : stats(q, false)) {
            JsonObject e = st.find("employees", "userId", J.s(s, "userId"));
            JsonObject row = byUser.get(J.s(s, "userId"));
            if (row == null) {
                row = J.obj("name", J.s(e, "employeeName", ""), "shareSingleCount", "0", "browerSingleCount", "0",
                        "visitSingleCount", "0", "consultSingleCount", "0");
                byUser.put(J.s(s, "userId"), row);
            }
            add(row, "shareSingleCount", J.l(s, "shareCount", 0));
            add(row, "browerSingleCount", J.l(s, "browerCount", 0));
            add(row, "visitSingleCount", J.l(s, "visitCount", 0));
            add(row, "consultSingleCount", J.l(s, "consultCount", 0));
        }
        List<JsonObject> rows = new ArrayList<>(byUser.values());
        String key = q.nq("browerCountDesc") != null ? "browerSingleCount" : q.nq("visitCountDesc") != null ? "visitSingleCount"
                : q.nq("consultCountDesc") != null ? "consultSingleCount" : "shareSingleCount";
        rows.sort((a, b) -> Long.compare(J.l(b, key, 0), J.l(a, key, 0)));
        return J.ok(J.obj("rows", J.slice(rows, q.qi("currentPage", 1), q.qi("pageSize", 20)), "total", rows.size()));
    }

    /** Share of shares per channel, as fractions. */
    private Object channels(Req q, boolean own) {
        double wx = 0;
        double qq = 0;
        double wb = 0;
        for (JsonObject s : stats(q, own)) {
            wx += J.l(s, "wxShares", J.l(s, "shareCount", 0));
            qq += J.l(s, "qqShares", 0);
            wb += J.l(s, "wbShares", 0);
        }
        double total = wx + qq + wb;
        JsonObject share = total == 0 ? J.obj("wx", 0, "qq", 0, "wb", 0)
                : J.obj("wx", Math.round(wx / total * 100) / 100.0, "qq", Math.round(qq / total * 100) / 100.0, "wb", Math.round(wb / total * 100) / 100.0);
        return J.ok(J.obj("share", share));
    }

    /** A share from the app: counted for today's stats of the user. */
    private Object shareMark(Req q) {
        String today = String.valueOf(Store.dayStartMs(0));
        JsonObject row = null;
        for (JsonObject s : st.findAll("spreadStats", "userId", q.userId())) {
            if (J.eq(s, "date", today) && J.ns(s, "materielId") == null) {
                row = s;
            }
        }
        if (row == null) {
            row = st.insert("spreadStats", J.obj("userId", q.userId(), "date", today, "materielId", null,
                    "shareCount", 0, "browerCount", 0, "visitCount", 0, "consultCount", 0, "convertCount", 0, "wxShares", 0));
        }
        row.addProperty("shareCount", J.l(row, "shareCount", 0) + 1);
        if ("WEIXIN".equals(q.b("way"))) {
            row.addProperty("wxShares", J.l(row, "wxShares", 0) + 1);
        }
        return J.obj("resultCode", 200, "success", true, "errMsg", "", "data", "ok");
    }

    /** A QR code image URL for the card / activity (a generated placeholder on this stand-in). */
    private Object qrCode(Req q) {
        String key = "qr-" + (q.nq("brokerId") != null ? q.nq("brokerId") : q.userId()) + "-" + (q.nq("businessType") != null ? q.nq("businessType") : "card");
        if (!st.files.containsKey(key + ".png")) {
            try {
                st.files.put(key + ".png", LoginRoutes.png(String.valueOf(Math.abs(key.hashCode()) % 10000)));
                st.fileTypes.put(key + ".png", "image/png");
            } catch (java.io.IOException e) {
                return J.fail(5303, "生成二维码失败");
            }
        }
        return J.ok(q.baseUrl + "files/" + key + ".png");
    }

    /** The mini-program code itself as a PNG data URI ("data:image/png;base64,..."), which the app decodes. */
    private Object appCode(Req q) throws java.io.IOException {
        String key = (q.nq("brokerId") != null ? q.nq("brokerId") : q.userId()) + "-" + (q.nq("businessType") != null ? q.nq("businessType") : "card");
        byte[] png = LoginRoutes.png(String.valueOf(Math.abs(key.hashCode()) % 10000));
        return J.ok("data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png));
    }

    // ---- dealer activity plans ----

    private Object activityPlans(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : st.rows("activityPlans")) {
            if (J.matches(a, q.nq("vbillname"), "vbillname", "vbillno") && J.in(a, "vactivetype", q.nq("vactivetype"))
                    && (q.nq("vyearmon") == null || J.s(a, "vyearmon", "").equals(q.nq("vyearmon")))) {
                rows.add(a);
            }
        }
        return J.ok(J.arr(rows));
    }

    private Object coupon(Req q) {
        JsonObject c = st.find("coupons", "code", q.b("code") != null ? q.b("code") : q.b("couponCode"));
        return c == null ? J.fail(5304, "券码不存在") : J.ok(c);
    }

    private Object writeOff(Req q) {
        String code = q.p("code") != null ? q.p("code") : q.p("couponCode");
        JsonObject c = st.find("coupons", "code", code);
        if (c == null) {
            return J.fail(5304, "券码不存在");
        }
        if ("1".equals(J.s(c, "used"))) {
            return J.fail(5305, "该券已核销");
        }
        c.addProperty("used", "1");
        c.addProperty("usedAt", Store.nowMs());
        return J.ok("核销成功");
    }
}
