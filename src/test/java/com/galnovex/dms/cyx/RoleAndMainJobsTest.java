/*
 * Robolectric tests for what each role sees after login: choosing a role when the user has two,
 * the main shell's tabs and badge, the 我的 tab's profile and role switch, and each role's home
 * page. The consultant and front-desk homes are native screens. The manager homes are WebView
 * dashboards whose JavaScript bridge is called directly. Several static helpers here are used from
 * other test classes too. followLinks fetches an H5 page's HTML and calls every onclick bridge
 * method it finds. tapUntilStarted serves entries that ignore quick repeat taps. shell builds
 * MainActivityNew up to visible and lays it out before any fragment is looked up.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.fragments.IntentionFragmentConsultant;
import com.galnovex.dms.cyx.fragments.IntentionFragmentConsultantTELNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.kk.passenger.AddCustomerActivityK;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.ss.activity.IntentionSearchActivity;
import com.galnovex.dms.cyx.ss.activity.SaleManagerDefeatActivity;
import com.galnovex.dms.cyx.ss.activity.SearchAllActivity;
import com.galnovex.dms.cyx.ss.activity.TelManagerCheckActivity;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose a role, main shell, consultant and front-desk homes, manager homes, Mine tab. */
public class RoleAndMainJobsTest extends JobTestBase {

    @Test
    public void twoRoleUserPicksTheManagerRoleAndGetsTheManagerShell() {
        Intent next = loginAs("sunli");
        assertEquals(RoleSelectionActivity.class.getName(), next.getComponent().getClassName());
        RoleSelectionActivity roles = launch(RoleSelectionActivity.class, next);
        assertTrue(texts(roles).containsAll(Arrays.asList("销售顾问", "销售经理")));
        assertEquals(View.GONE, roles.findViewById(R.id.rsa_tvBack).getVisibility());
        roles.onBackPressed();
        assertFalse(roles.isFinishing());

        clickRow(roles, "销售经理");
        Intent main = nextStarted(roles);
        assertEquals(MainActivityNew.class.getName(), main.getComponent().getClassName());
        // Checks the single bit, since other flags may be set alongside CLEAR_TOP.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("10061013", prefs().getString("currentRole", ""));
        assertTrue(roles.isFinishing());

        MainActivityNew shell = shell(main);
        assertTrue(texts(shell).containsAll(Arrays.asList("首页", "传播", "活动", "我的")));
        assertFalse(texts(shell).contains("订单"));
        // Waits until the server store's userRoles map also holds the chosen code under key 1007,
        // which happens asynchronously.
        waitUntil(() -> "10061013".equals(storeMap("userRoles").get("1007")));
    }

    @Test
    public void consultantShellSavesTheCallModeAndDotsTheIntentionTabForTodaysWork() {
        MainActivityNew shell = shell(loginAs("zhangwei"));
        waitUntil(() -> "10061015".equals(storeMap("userRoles").get("1001")));
        // The intention tab's badge must show, and it is polled because it appears after loading.
        waitUntil(() -> !shell.mBadgeYX.isHidden());
        // the call mode comes in its own answer (getParamOfDcc), apart from the badge's
        waitUntil(() -> "9".equals(prefs().getString("dccCall", "")));
    }

    @Test
    public void mineTabShowsTheProfileAndOffersTheRoleSwitch() {
        RoleSelectionActivity roles = launch(RoleSelectionActivity.class, loginAs("sunli"));
        clickRow(roles, "销售顾问");
        MainActivityNew shell = shell(nextStarted(roles));
        MineFragment mine = fragment(shell, MineFragment.class);
        View page = mine.getView();
        waitUntil(() -> "孙丽".equals(text(page, R.id.tv_user_name)));
        assertEquals("销售顾问", text(page, R.id.tv_user_role));
        assertEquals(server.store().object("dealer").get("dealerName").getAsString(), text(page, R.id.tv_user_company));
        // Checks only that the share and visitor counts arrived as digits, not their values.
        waitUntil(() -> text(page, R.id.mf_tv_share).matches("\\d+") && text(page, R.id.mf_tv_visitor).matches("\\d+"));

        page.findViewById(R.id.mine_iv_approle).performClick();
        Intent again = nextStarted(shell);
        assertEquals(RoleSelectionActivity.class.getName(), again.getComponent().getClassName());
        RoleSelectionActivity switcher = launch(RoleSelectionActivity.class, again);
        assertEquals(View.VISIBLE, switcher.findViewById(R.id.rsa_tvBack).getVisibility());
        assertTrue(row(switcher, "销售顾问").isSelected());
    }

    @Test
    public void singleRoleUserHasNoRoleSwitchOnTheMineTab() {
        MainActivityNew shell = shell(loginAs("zhangwei"));
        View page = fragment(shell, MineFragment.class).getView();
        waitUntil(() -> "张伟".equals(text(page, R.id.tv_user_name)));
        assertEquals(View.GONE, page.findViewById(R.id.imageView1).getVisibility());
        page.findViewById(R.id.mine_iv_approle).performClick();
        // Asserts null, which means the click queued no activity.
        assertNull(shadowOf(shell).getNextStartedActivity());
    }

    @Test
    public void consultantHomeShowsTodaysDotsShortcutsAndSearch() {
        MainActivityNew shell = shell(loginAs("zhangwei"));
        View home = fragment(shell, IntentionFragmentConsultant.class).getView();
        assertTrue(texts(shell).containsAll(Arrays.asList("任务", "接待", "预约")));
        waitUntil(() -> home.findViewById(R.id.img_one).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.img_three).getVisibility() == View.VISIBLE);
        assertEquals("潜客管理", text(home, R.id.tv_1));
        assertEquals("库存查询", text(home, R.id.tv_2));

        home.findViewById(R.id.tv_search).performClick();
        assertEquals(IntentionSearchActivity.class.getName(), nextStarted(shell).getComponent().getClassName());
        // Uses tapUntilStarted, because this entry drops a tap that comes within a second of the
        // earlier one.
        assertEquals(CustomerManagementGWActivityNew.class.getName(), tapUntilStarted(shell, home.findViewById(R.id.ll_jump_one)).getComponent().getClassName());
    }

    @Test
    public void onlineConsultantHomeOffersSearchAndNewArchive() {
        MainActivityNew shell = shell(loginAs("wangfang"));
        assertTrue(texts(shell).containsAll(Arrays.asList("首页", "传播", "活动", "我的", "任务", "预约", "线索查询", "潜客管理", "新增")));
        View home = fragment(shell, IntentionFragmentConsultantTELNew.class).getView();
        home.findViewById(R.id.tv_search).performClick();
        Intent next = nextStarted(shell);
        assertEquals(SearchAllActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the home fragment's class name, naming where the screen was opened
        // from.
        assertEquals("IntentionFragmentConsultantTELNew", next.getStringExtra("isCome"));
        next = tapUntilStarted(shell, home.findViewById(R.id.tv_intention));
        assertEquals(AddArchievActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("IntentionFragmentConsultantTELNew", next.getStringExtra("isFrom"));
    }

    @Test
    public void frontDeskHomeOffersReceptionSearchAndWalkInEntry() {
        MainActivityNew shell = shell(loginAs("liuyang"));
        assertTrue(texts(shell).containsAll(Arrays.asList("首页", "传播", "活动", "我的", "接待", "预约", "客流登记")));
        View home = fragment(shell, IntentionFragmentRecetionNew.class).getView();
        home.findViewById(R.id.tv_search).performClick();
        assertEquals(QitanTaiSearchActivity.class.getName(), nextStarted(shell).getComponent().getClassName());
        home.findViewById(R.id.tv_intention).performClick();
        assertEquals(AddCustomerActivityK.class.getName(), nextStarted(shell).getComponent().getClassName());
    }

    @Test
    public void managerDashboardGetsTheSessionAndItsScriptOpensNativeScreens() throws IOException {
        MainActivityNew shell = shell(loginAs("chenjing"));
        View home = fragment(shell, IntentionFragmentSaleManagerNew.class).getView();
        WebView web = home.findViewById(R.id.wb);
        assertEquals(BaseApplcation.BASE_URL_SALE_MANAGER, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, BaseApplcation.BASE_URL_SALE_MANAGER);
        String injected = shadowOf(web).getLastLoadedUrl();
        assertTrue(injected, injected.startsWith("javascript:getLonginMessage("));
        // The injected call must carry the stored jwt and this role's code.
        assertTrue(injected, injected.contains(prefs().getString("jwt", "-")) && injected.contains("10061013"));

        IntentionFragmentSaleManagerNew page = (IntentionFragmentSaleManagerNew) shadowOf(web).getJavascriptInterface("Android");
        page.goToNextPage("1");
        Intent next = nextStarted(shell);
        assertEquals(CustomerManagementManagerActivityNew.class.getName(), next.getComponent().getClassName());
        // Opening page "1" passes this isFrom value to the manager's customer list.
        assertEquals("daiFenPei", next.getStringExtra("isFrom"));
        page.goToSpreadTable();
        next = nextStarted(shell);
        assertEquals(MarketingReportActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_MANAGER_SALES_NAME", false));

        home.findViewById(R.id.ll_layout_order).performClick();
        assertEquals(SaleManagerDefeatActivity.class.getName(), nextStarted(shell).getComponent().getClassName());
        followLinks(BaseApplcation.BASE_URL_SALE_MANAGER, page, shell);
    }

    @Test
    public void telManagerDashboardReadsTheSessionAndOpensTheLeadList() throws IOException {
        MainActivityNew shell = shell(loginAs("zhaolei"));
        WebView web = fragment(shell, IntentionFragmentTelManager.class).getView().findViewById(R.id.wb);
        assertEquals(BaseApplcation.BASE_URL_TEL_MANAGER, shadowOf(web).getLastLoadedUrl());

        IntentionFragmentTelManager page = (IntentionFragmentTelManager) shadowOf(web).getJavascriptInterface("Android");
        JsonObject login = new JsonParser().parse(page.getLonginMessage()).getAsJsonObject();
        assertEquals(prefs().getString("jwt", "-"), login.get("jwt").getAsString());
        assertEquals("10061019", login.get("roleType").getAsString());
        page.gotoAppPage("1");
        Intent next = nextStarted(shell);
        assertEquals(TelManagerCustomerManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("IntentionFragmentTelManager", next.getStringExtra("isFrom"));
        followLinks(BaseApplcation.BASE_URL_TEL_MANAGER, page, shell);

        // the two icons under the dashboard carry their words, and a touch on a word is its icon's
        View home = fragment(shell, IntentionFragmentTelManager.class).getView();
        // Touches the word's text view rather than the icon; the word must open the same screen as
        // its icon.
        LeadJobsTest.touch(findText(home, "无效/战败审批"));
        assertEquals(TelManagerCheckActivity.class.getName(), nextStarted(shell).getComponent().getClassName());
        LeadJobsTest.touch(findText(home, "线索管理"));
        assertEquals(TelManagerCustomerManagementActivity.class.getName(), nextStarted(shell).getComponent().getClassName());
    }

    // ---- helpers ----

    /**
     * Follows each link of the H5 page at the app's address (on this run's stand-in) through the
     * screen's bridge object: the page reads the session, and each link opens a screen (or, for
     * personalCenter, goes back).
     */
    static void followLinks(String address, Object bridge, Activity host) throws IOException {
        // Fetches the HTML served at the app's address through RetrofitUtils.serverUrl; the page
        // must read the session through Android.getLonginMessage().
        String page = fetch(RetrofitUtils.serverUrl(address));
        assertTrue(page, page.contains("Android.getLonginMessage()"));
        // Example: onclick="Android.goToNextPage('1')" gives group 1 "goToNextPage" and group 2
        // "1". onclick="Android.goToSpreadTable()" leaves group 2 null. An empty '' argument gives
        // "" rather than null, so it takes the one-String branch.
        Matcher link = Pattern.compile("onclick=\"Android\\.(\\w+)\\((?:'(\\w*)')?\\)").matcher(page);
        int links = 0;
        for (; link.find(); links++) {
            try {
                if (link.group(2) == null) {
                    // getMethod finds public methods only. A missing name or wrong parameter list
                    // throws, and that becomes an AssertionError naming the link's markup.
                    bridge.getClass().getMethod(link.group(1)).invoke(bridge);
                } else {
                    bridge.getClass().getMethod(link.group(1), String.class).invoke(bridge, link.group(2));
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(link.group(), e);
            }
            // getNextStartedActivity removes the intent it returns, so each link is judged only by
            // what it started. personalCenter instead must finish the host.
            assertTrue(link.group(), shadowOf(host).getNextStartedActivity() != null
                    || "personalCenter".equals(link.group(1)) && host.isFinishing());
        }
        // Requires more than one match, so a page whose links no longer fit the pattern fails
        // rather than passing empty.
        assertTrue(page, links > 1);
    }

    /** Taps an entry that drops taps within a second of the last one, until its screen starts. */
    static Intent tapUntilStarted(Activity from, View entry) {
        // Uses a one-element array because the lambda can only capture effectively final locals,
        // yet must hand the intent out.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            // Clicks again on every poll; the first click after the one-second window starts the
            // screen.
            entry.performClick();
            return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    static SharedPreferences prefs() {
        // Reads the app's private "userinfo" preferences, where these tests find jwt, currentRole
        // and dccCall.
        return RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    /** A map of the stand-in's state that it keeps outside data.json (codes, sessions, roles). */
    @SuppressWarnings("unchecked")
    static Map<String, String> storeMap(String name) {
        try {
            // getDeclaredField reaches private fields and setAccessible allows reading them. The
            // cast is unchecked, so the named field must be a Map of String to String. A wrong
            // name fails as an AssertionError.
            Field f = Store.class.getDeclaredField(name);
            f.setAccessible(true);
            return (Map<String, String>) f.get(server.store());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the list row that shows the text. */
    static void clickRow(Activity activity, String text) {
        row(activity, text).performClick();
        // Runs queued main-looper work, so whatever the click posted, such as starting the next
        // screen, has happened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row that shows the text. */
    static View row(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        // Uses the text as the message, so a missing row names what was sought.
        assertNotNull(text, view);
        // The row is the direct child of the RecyclerView, so the walk stops there; the text must
        // sit inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The main shell, attached to a visible window: its ViewPager makes the tab pages only once it
     * has a window.
     */
    static MainActivityNew shell(Intent intent) {
        // Takes the activity through create, start, postCreate with no saved state, resume and
        // visible, giving it a window.
        MainActivityNew shell = Robolectric.buildActivity(MainActivityNew.class, intent)
                .create().start().postCreate(null).resume().visible().get();
        // Lays the shell out after it is visible, so the tab pages and their fragment views exist
        // for the tests.
        layout(shell);
        return shell;
    }

}
