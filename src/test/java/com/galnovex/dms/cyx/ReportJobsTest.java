/*
 * Robolectric tests for what the 我的 tab opens: the marketing report, the H5 reports page and the
 * mini-program QR card. For the marketing report they check its totals, channel chart, content and
 * team rankings, and its month and quarter picker. The H5 page is handed the login session through
 * an injected javascript: call, and its JavaScript bridge opens native screens. The QR card is
 * saved to the gallery with and without storage permission. The report tests first move every
 * seeded spreadStats row into the current period. Some then change store rows mid-test to see the
 * report recount. Helpers at the end read texts, totals, chart bars and picker wheels.
 */
package com.galnovex.dms.cyx;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnovex.cyximextendlib.ui.card.activity.BussinessSmallProgramActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.ss.activity.JiPanCheckActivity;
import com.galnovex.dms.cyx.ss.activity.StatementActivity;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubs.server.Store;

import static com.galnovex.cyximextendlib.R.id.common_toolbar_right_tv;
import static com.galnovex.cyximextendlib.R.id.rfa_tv_browse;
import static com.galnovex.cyximextendlib.R.id.rfa_tv_consult;
import static com.galnovex.cyximextendlib.R.id.rfa_tv_convert;
import static com.galnovex.cyximextendlib.R.id.rfa_tv_share;
import static com.galnovex.cyximextendlib.R.id.rfa_tv_visitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reports (报表 H5 page, marketing report) and my mini-program QR card, from the 我的 tab. */
public class ReportJobsTest extends ImTestBase {

    /**
     * Consultant's own report: 我的 shows this month's shares, views and visitors, and the report
     * opens with the manager flag off. Its picker then moves to last December and to last year's
     * fourth quarter.
     */
    @Test
    public void consultantReadsTheMarketingReportAndLooksBackAYear() {
        // Moves the seeded dates before login, so the first figures loaded already fall in the
        // current month.
        seededStatsAreThisMonths();
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "我的");
        // this month's own shares, views and visitors
        View mine = pageOf(main, MineFragment.class);
        // The figures arrive asynchronously, so the test polls on the share count and checks the
        // other two once it reads 5.
        waitUntil(() -> "5".equals(RoleAndMainJobsTest.text(mine, R.id.mf_tv_share)));
        assertEquals(Arrays.asList("40", "12"), Arrays.asList(RoleAndMainJobsTest.text(mine, R.id.mf_tv_browse),
                RoleAndMainJobsTest.text(mine, R.id.mf_tv_visitor)));
        mine.findViewById(R.id.mine_ll_yxbb).performClick();
        Intent open = nextStarted(main);
        assertEquals(MarketingReportActivity.class.getName(), open.getComponent().getClassName());
        // The default of true makes a missing extra fail too: the consultant's report must be
        // opened with the flag set to false.
        assertFalse(open.getBooleanExtra("IS_MANAGER_SALES_NAME", true));

        MarketingReportActivity report = shown(MarketingReportActivity.class, open);
        Calendar now = Calendar.getInstance();
        // Calendar months count from zero, hence the +1, so March reads as year + "年3月".
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(report, common_toolbar_right_tv));
        // this month's own totals: shares, views, consultations, visitors, conversions
        waitUntil(() -> "5".equals(text(report, rfa_tv_share)));
        assertEquals(Arrays.asList("5", "40", "3", "12", "1"), totals(report));
        // shares by channel (Weibo, QQ, WeChat): 4 of the 5 went to WeChat
        waitUntil(() -> chart(report) != null);
        List<BarEntry> bars = chart(report);
        // Each bar is its channel's part of the 5 shares: Weibo 0/5 = 0, QQ 1/5 = 0.2, WeChat 4/5
        // = 0.8.
        assertEquals(0f, bars.get(0).getY(), 0.001f);
        assertEquals(0.2f, bars.get(1).getY(), 0.001f);
        assertEquals(0.8f, bars.get(2).getY(), 0.001f);
        // the ranking of his own content (a colleague shared the other headline)
        waitUntil(() -> shows(report, "【头条】星河S5焕新上市"));
        List<String> shown = texts(report);
        assertEquals(Arrays.asList("【头条】星河S5焕新上市", "5", "40", "12", "3"),
                shown.subList(shown.indexOf("【头条】星河S5焕新上市"), shown.indexOf("【头条】星河S5焕新上市") + 5));
        assertFalse(shown.contains("【头条】E3冬季续航实测"));

        tap(report, "【头条】星河S5焕新上市");
        Intent read = nextStarted(report);
        assertEquals(WebViewActivity.class.getName(), read.getComponent().getClassName());
        // The URL of the opened page must carry the headline's newsId; the URL is also the failure
        // message.
        assertTrue(read.getStringExtra("platDataUrl"), read.getStringExtra("platDataUrl").contains("newsId=6001"));

        // December of last year: nothing was shared then
        click(report, common_toolbar_right_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel and value indexes follow the order wheels() returns. The label asserted after
        // 确定 is what confirms which period was picked.
        pick(picker, 1, 1);
        tap(picker, "确定");
        assertEquals((now.get(Calendar.YEAR) - 1) + "年12月", text(report, common_toolbar_right_tv));
        // Waits for both conditions, because the zero share count and the headline's removal can
        // land separately.
        waitUntil(() -> "0".equals(text(report, rfa_tv_share)) && !shows(report, "【头条】星河S5焕新上市"));
        assertEquals(Arrays.asList("0", "0", "0", "0", "0"), totals(report));

        // last year's fourth quarter counts its October, not its March
        int last = now.get(Calendar.YEAR) - 1;
        // Gives user 1001's row a March date last year and adds a copy of it dated October with 2
        // shares. Q4 must count only the October copy: shares read 2, and the other figures equal
        // the copied row's 40, 3, 12 and 1.
        JsonObject march = server.store().find("spreadStats", "userId", "1001");
        JsonObject october = march.deepCopy();
        march.addProperty("date", last + "-03-15");
        october.addProperty("date", last + "-10-15");
        october.addProperty("shareCount", 2);
        server.store().insert("spreadStats", october);
        click(report, common_toolbar_right_tv);
        picker = ShadowDialog.getLatestDialog();
        pick(picker, 0, 1);
        pick(picker, 1, 1);
        tap(picker, "确定");
        assertEquals(last + "年Q4", text(report, common_toolbar_right_tv));
        waitUntil(() -> "2".equals(text(report, rfa_tv_share)));
        assertEquals(Arrays.asList("2", "40", "3", "12", "1"), totals(report));
    }

    /**
     * Manager's report: the team totals add up the two members (shares 5 + 3 = 8, views 40 + 22 =
     * 62, visitors 12 + 6 = 18), and the manager flag is on. Each ranking figure sits under its
     * own column header, and clicking a header sorts the rows by that column.
     */
    @Test
    public void managerSeesHisTeamsFiguresWhichAddUpToItsRanking() {
        seededStatsAreThisMonths();
        MainActivityNew main = shown(MainActivityNew.class, loginAs("chenjing"));
        tap(main, "我的");
        View mine = pageOf(main, MineFragment.class);
        waitUntil(() -> "8".equals(RoleAndMainJobsTest.text(mine, R.id.mf_tv_share)));
        assertEquals(Arrays.asList("62", "18"), Arrays.asList(RoleAndMainJobsTest.text(mine, R.id.mf_tv_browse),
                RoleAndMainJobsTest.text(mine, R.id.mf_tv_visitor)));
        mine.findViewById(R.id.mine_ll_yxbb).performClick();
        Intent open = nextStarted(main);
        assertTrue(open.getBooleanExtra("IS_MANAGER_SALES_NAME", false));

        MarketingReportActivity report = shown(MarketingReportActivity.class, open);
        waitUntil(() -> "8".equals(text(report, rfa_tv_share)));
        assertEquals(Arrays.asList("8", "62", "4", "18", "1"), totals(report));
        // the team ranking: its members' shares add up to the team's 8
        waitUntil(() -> shows(report, "张伟") && shows(report, "李娜"));
        assertEquals("5", ((TextView) rowOf(report, "张伟").findViewById(com.galnovex.cyximextendlib.R.id.item_tv_fxl)).getText().toString());
        assertEquals("3", ((TextView) rowOf(report, "李娜").findViewById(com.galnovex.cyximextendlib.R.id.item_tv_fxl)).getText().toString());
        // each figure stands under its column's name, nearer to it than to the other names
        int[] figures = {R.id.item_tv_fxl, R.id.item_tv_lll, R.id.item_tv_fkl, R.id.item_tv_zxl};
        int[] names = {R.id.rpf_tv_fxl, R.id.rpf_tv_lll, R.id.rpf_tv_fkl, R.id.rpf_tv_zxl};
        layout(report);
        View row = rowOf(report, "张伟");
        View page = row;
        // Climbs from 张伟's row to the first ancestor that also contains the column headers, so
        // both headers and figures can be measured together.
        while (page.findViewById(R.id.rpf_tv_fxl) == null) {
            page = (View) page.getParent();
        }
        // For each column, the figure's top must be lower than its header's top. Its horizontal
        // centre must also be nearer its own header than any other header.
        for (int i = 0; i < figures.length; i++) {
            int[] figure = place(row.findViewById(figures[i]));
            int[] name = place(page.findViewById(names[i]));
            assertTrue(figure[1] > name[1]);
            for (int other : names) {
                assertTrue(other == names[i] || Math.abs(figure[0] - name[0]) < Math.abs(figure[0] - place(page.findViewById(other))[0]));
            }
        }
        // 李娜 draws more views, visitors and consultations than 张伟 but keeps fewer shares: each column sorts by itself
        JsonObject more = server.store().find("spreadStats", "userId", "1002").deepCopy();
        // Adds a second row for user 1002 in the same period, with 0 shares but 30 views, 10
        // visitors and 5 consultations. This puts 李娜 ahead on every column except shares.
        more.addProperty("shareCount", 0);
        more.addProperty("browerCount", 30);
        more.addProperty("visitCount", 10);
        more.addProperty("consultCount", 5);
        server.store().insert("spreadStats", more);
        // Clicks shares twice, between other columns. 张伟 must lead both times (5 shares against 3
        // + 0), while 李娜 must lead on views (22 + 30 = 52 against 40), visitors (6 + 10 = 16
        // against 12) and consultations.
        for (int column : new int[]{R.id.rpf_tv_lll, R.id.rpf_tv_fxl, R.id.rpf_tv_fkl, R.id.rpf_tv_fxl, R.id.rpf_tv_zxl}) {
            page.findViewById(column).performClick();
            // Computed outside the lambda, because the lambda can only capture an effectively
            // final value.
            boolean linaFirst = column != R.id.rpf_tv_fxl;
            waitUntil(() -> {
                layout(report);
                List<String> rows = texts(report);
                return rows.contains("张伟") && rows.contains("李娜") && rows.indexOf("李娜") < rows.indexOf("张伟") == linaFirst;
            });
        }
        // The added row's views add to 李娜's earlier 22 rather than replacing them: 22 + 30 = 52.
        assertEquals("52", ((TextView) rowOf(report, "李娜").findViewById(com.galnovex.cyximextendlib.R.id.item_tv_lll)).getText().toString());
    }

    /** A view's horizontal centre and its top, in the window. */
    private static int[] place(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the top-left corner. For example, a view at (100, 300) that is
        // 80 wide yields {140, 300}.
        return new int[]{at[0] + view.getWidth() / 2, at[1]};
    }

    /**
     * H5 reports page: it loads the app's telephone-sales address. Once that page finishes, the
     * app hands it the session through getLonginMessage. Its bridge opens stocktaking and the
     * marketing report, and every link on the served page opens a screen.
     */
    @Test
    public void consultantOpensTheH5ReportsWhichGetTheSessionAndOpenNativeScreens() throws java.io.IOException {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "我的");
        tap(main, "报表");
        Intent open = nextStarted(main);
        assertEquals(StatementActivity.class.getName(), open.getComponent().getClassName());

        StatementActivity reports = launch(StatementActivity.class, open);
        WebView web = reports.findViewById(R.id.wb);
        assertEquals(BaseApplcation.BASE_URL_TEL, shadowOf(web).getLastLoadedUrl());
        // The test calls the WebViewClient's onPageFinished itself for the app's address. The app
        // answers by loading a javascript: URL that carries the session.
        shadowOf(web).getWebViewClient().onPageFinished(web, BaseApplcation.BASE_URL_TEL);
        String injected = shadowOf(web).getLastLoadedUrl();
        assertTrue(injected, injected.startsWith("javascript:getLonginMessage('") && injected.endsWith("')"));
        // The session JSON is the text between the first and last single quote of that URL.
        JsonObject login = JsonParser.parseString(injected.substring(injected.indexOf('\'') + 1, injected.lastIndexOf('\''))).getAsJsonObject();
        // Uses "-" as the default so that a missing stored jwt makes the comparison fail.
        assertEquals(RoleAndMainJobsTest.prefs().getString("jwt", "-"), login.get("jwt").getAsString());
        assertEquals("10061015", login.get("roleType").getAsString());
        assertFalse(login.get("appId").getAsString().isEmpty());

        // The object registered as "Android" is the activity itself, so bridge calls are made on
        // it directly.
        StatementActivity page = (StatementActivity) shadowOf(web).getJavascriptInterface("Android");
        page.goToNextPage("5");
        assertEquals(JiPanCheckActivity.class.getName(), nextStarted(reports).getComponent().getClassName());
        page.goToSpreadTable();
        Intent spread = nextStarted(reports);
        assertEquals(MarketingReportActivity.class.getName(), spread.getComponent().getClassName());
        assertFalse(spread.getBooleanExtra("IS_MANAGER_SALES_NAME", true));
        // the page at that address: each of its links opens a screen (or goes back to 我的)
        RoleAndMainJobsTest.followLinks(BaseApplcation.BASE_URL_TEL, page, reports);
    }

    /**
     * A page from another host gets nothing: the last loaded URL stays the app's address, so no
     * javascript: URL was loaded, and getLonginMessage answers "{}".
     */
    @Test
    public void aPageOfAnotherSiteDoesNotGetTheSession() {
        loginAs("zhangwei");
        StatementActivity reports = launch(StatementActivity.class);
        WebView web = reports.findViewById(R.id.wb);
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://elsewhere.example/h5/tel/index.html");
        assertEquals(BaseApplcation.BASE_URL_TEL, shadowOf(web).getLastLoadedUrl());
        assertEquals("{}", reports.getLonginMessage());
    }

    @Test
    public void consultantShowsHisMiniProgramCodeAndSavesItToTheGallery() {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "我的");
        pageOf(main, MineFragment.class).findViewById(R.id.mine_iv_go).performClick();
        Intent open = nextStarted(main);
        assertEquals(BussinessSmallProgramActivity.class.getName(), open.getComponent().getClassName());

        BussinessSmallProgramActivity card = shown(BussinessSmallProgramActivity.class, open);
        // Waits for both the name and the code image, since the image is set separately from the
        // texts.
        waitUntil(() -> shows(card, "张伟") && qrCode(card).getDrawable() != null);
        assertTrue(texts(card).containsAll(Arrays.asList("名片小程序码", "销售顾问",
                server.store().object("dealer").get("dealerName").getAsString())));

        tap(card, "保存");
        assertEquals("小程序码已保存到相册", ShadowToast.getTextOfLatestToast());
        // Saving inserts into MediaStore's external images; the first recorded insert must target
        // that URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(card.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    /**
     * Denied storage permission: saving asks for WRITE_EXTERNAL_STORAGE. A refusal shows a dialog
     * pointing to the settings, and the code is neither written nor reported as saved.
     */
    @Test
    public void savingTheCodeWithoutStoragePermissionPointsToTheSettings() {
        loginAs("zhangwei");
        // Denies the permission before the card is created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BussinessSmallProgramActivity card = shown(BussinessSmallProgramActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BussinessSmallProgramActivity.class));
        waitUntil(() -> qrCode(card).getDrawable() != null);

        tap(card, "保存");
        ShadowActivity.PermissionsRequest asked = shadowOf(card).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        // The test answers the request itself, using the request's own code and permissions and a
        // DENIED result.
        card.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // Runs queued main-looper work, so the settings dialog has been shown before it is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertTrue(textsIn(settings.getWindow().getDecorView()).contains("获取存储权限被禁用"));
        assertTrue(shadowOf(card.getContentResolver()).getInsertStatements().isEmpty());
        assertNotEquals("小程序码已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The seeded share stats fall in this month (the report opens on it). */
    private static void seededStatsAreThisMonths() {
        for (JsonObject s : server.store().rows("spreadStats")) {
            // Gives every seeded share-stats row the date Store.dayStartMs(0), as a string.
            s.addProperty("date", String.valueOf(Store.dayStartMs(0)));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> totals(Activity report) {
        // The figures come in the order the assertions use: shares, views, consultations,
        // visitors, conversions.
        return Arrays.asList(text(report, rfa_tv_share), text(report, rfa_tv_browse), text(report, rfa_tv_consult),
                text(report, rfa_tv_visitor), text(report, rfa_tv_convert));
    }

    /** The bars of the share-channel chart (null until it has data). */
    private static List<BarEntry> chart(Activity report) {
        HorizontalBarChartView chart = report.findViewById(com.galnovex.cyximextendlib.R.id.rfa_hbc_barChart);
        // Returns the entries of the first data set, one bar per channel. Callers poll until the
        // chart has data, since the result is null before then.
        return chart.getData() == null ? null : chart.getData().getDataSets().get(0).getEntries();
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new java.util.ArrayList<>();
        // Collects the NumberPickers depth-first in child-index order; pick indexes into this
        // list.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Turns the picker's wheel to the value, as a swipe does. */
    private static void pick(Dialog picker, int wheel, int value) {
        NumberPicker w = wheels(picker.getWindow().getDecorView()).get(wheel);
        w.setValue(value);
        // NumberPicker.setValue does not notify the change listener, so the listener is called
        // here with 0 as the old value, as a swipe would trigger it.
        shadowOf(w).getOnValueChangeListener().onValueChange(w, 0, value);
    }

    private static ImageView qrCode(Activity card) {
        return card.findViewById(com.galnovex.cyximextendlib.R.id.iv_erweima);
    }
}
