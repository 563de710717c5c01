/*
 * Tests the search screens end to end against the test server: a consultant's customer search,
 * marking a visit and searching orders, the front desk's appointment search, a manager's search of
 * defeat applications, and clue search with its filter and paging. Each test logs in, launches a
 * screen, types a keyword, waits for the answer to appear and taps a row. It then checks the class
 * and extras of the intent that the tap starts. Two tests point the "dms.server" property at an
 * unreachable address for one search and then point it back at the test server. They use this to
 * check that a failed search leaves no old rows behind.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.activity.IntentionSearchActivity;
import com.galnovex.dms.cyx.ss.activity.IntentionSearchSecondActivity;
import com.galnovex.dms.cyx.ss.activity.OrderSearchAllActivity;
import com.galnovex.dms.cyx.ss.activity.SaleManagerDefeatActivity;
import com.galnovex.dms.cyx.ss.activity.SearchAllSecondNewActivity;
import com.galnovex.dms.cyx.ss.activity.SearchClueActivity;
import com.galnovex.dms.cyx.ss.activity.SearchClueIndexActivity;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searches: consultant, front desk, manager applications, clues, orders. */
public class SearchJobsTest extends TappingTestBase {

    @Test
    public void consultantSearchesACustomerAndOpensTheLead() {
        loginAs("zhangwei");
        IntentionSearchActivity search = launch(IntentionSearchActivity.class);
        // its own first fetch (no keyword) hides every section when it answers: let it come before the search's
        waitUntil(() -> search.findViewById(R.id.sc_view).getVisibility() == View.GONE);
        search(search, R.id.edit_search_flow, "王小明");
        waitUntil(() -> shows(search, "王小明"));
        // searched again while the network is down: the cleared lists leave no stale row to tap
        DialogCenterLoading loading = ReflectionHelpers.getField(search, "mLoading");
        // Port 1 on the loopback address has nothing listening, so the next search's request
        // fails.
        System.setProperty("dms.server", "http://127.0.0.1:1/");
        search(search, R.id.edit_search_flow, "王小明");
        waitUntil(() -> !loading.isShowing());
        // The server address is put back before the assertion and the next search, which must
        // reach the test server again to show the customer.
        System.setProperty("dms.server", server.url());
        assertFalse(shows(search, "王小明"));
        search(search, R.id.edit_search_flow, "王小明");
        waitUntil(() -> shows(search, "王小明"));
        tap(search, "王小明");
        // Tapping the row starts the lead screen, and the intent it started is checked instead of
        // launching that screen.
        Intent lead = nextStarted(search);
        assertEquals(CustomerInfoDetailActivity.class.getName(), lead.getComponent().getClassName());
        assertEquals("100101", lead.getStringExtra("potentialCustomersId"));
    }

    @Test
    public void consultantMarksAVisitNotToBeArchivedThatIsGoneFromTheServer() {
        loginAs("zhangwei");
        IntentionSearchActivity search = launch(IntentionSearchActivity.class);
        waitUntil(() -> search.findViewById(R.id.sc_view).getVisibility() == View.GONE);
        search(search, R.id.edit_search_flow, "郑雅琴");
        View visits = search.findViewById(R.id.lv_reception);
        // Both waits are needed because the tap below must hit the 不建档 link inside the visits
        // list, not some other copy of that text on the screen.
        waitUntil(() -> shows(search, "不建档") && find(visits, "不建档") != null);
        // and its visits' "more" page, as that link opens it
        IntentionSearchSecondActivity more = launch(IntentionSearchSecondActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntentionSearchSecondActivity.class).putExtra("status", "4")
                        .putExtra("search", "郑雅琴").putExtra("comeFrom", "IntentionSearchActivity"));
        waitUntil(() -> shows(more, "不建档"));
        // the visit is removed meanwhile: the server answers the mark with success false
        server.store().remove("receptions", server.store().find("receptions", "id", "400101"));
        // The visit is marked on the search screen and the confirmation dialog is accepted; the
        // wait on its loading dialog lets the server's failed answer arrive first.
        tap(visits, "不建档");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        DialogCenterLoading loading = ReflectionHelpers.getField(search, "mLoading");
        waitUntil(() -> !loading.isShowing());
        // The same mark is repeated on the "more" page, which has its own loading dialog to wait
        // on.
        tap(more, "不建档");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        DialogCenterLoading moreLoading = ReflectionHelpers.getField(more, "mLoading");
        waitUntil(() -> !moreLoading.isShowing());
        // the "more" page searched again while the network is down: its cleared list leaves no stale row to tap
        System.setProperty("dms.server", "http://127.0.0.1:1/");
        search(more, R.id.edit_search_flow, "郑雅琴");
        waitUntil(() -> !moreLoading.isShowing());
        System.setProperty("dms.server", server.url());
        assertFalse(shows(more, "不建档"));
    }

    @Test
    public void consultantFindsAnOrderByNumberAndOpensIt() {
        loginAs("zhangwei");
        // An order is placed for lead 100103 first, and its order number is looked up so the test
        // can search by the number the list shows.
        String id = OrderJobsTest.placeOrder("100103", true);
        String soNo = OrderJobsTest.soNo(id);
        OrderSearchAllActivity search = launch(OrderSearchAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderSearchAllActivity.class).putExtra("isCome", "SaleOrderFragment"));
        RecyclerView list = search.findViewById(R.id.recycle_view);
        // The unfiltered list is waited for first, so the search below replaces rows that are
        // already shown.
        waitUntil(() -> rowTexts(search, list).contains(soNo));
        search(search, R.id.edit_search_flow, soNo);
        // the search's answer has replaced the rows (the screen empties its list when it asks)
        waitUntil(() -> ReflectionHelpers.<List<?>>getField(search, "list").size() == 1
                && rowTexts(search, list).contains(soNo) && list.getChildCount() == 1);
        tap(search, soNo);
        Intent detail = nextStarted(search);
        assertEquals(ClientOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The order id comes back as a string, but the detail screen receives it as an int extra,
        // so it is parsed for the comparison.
        assertEquals(Integer.parseInt(id), detail.getIntExtra("id", 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void frontDeskFindsAnAppointmentAndOpensIt() {
        loginAs("liuyang");
        QitanTaiSearchActivity search = launch(QitanTaiSearchActivity.class);
        TextView box = search.findViewById(R.id.et_search);
        // the three seeded appointments' phones: their rows stand whole on a phone
        box.setText("139");
        // The front-desk screen listens through its own editor-action callback, so it is called
        // directly with the search action instead of going through the shared helper.
        search.onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, null);
        RecyclerView list = search.findViewById(R.id.recycle_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // All three rows must fit entirely on the screen, not just be counted by the adapter.
        assertEquals(3, CustomerScreensTestBase.wholeRows(search, list));
        box.setText("李晓红");
        search.onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, null);
        waitUntil(() -> shows(search, "李晓红"));
        tap(search, "李晓红");
        Intent task = nextStarted(search);
        assertEquals(NeedToDoDetailsActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("13911110002", task.getStringExtra("mobilePhone"));
    }

    @Test
    public void managerSearchesADefeatApplicationByCustomer() {
        // A defeat application with a known reason is filed for lead 100102 before the manager
        // logs in, so the search has a row to match.
        ManagerAuditJobsTest.defeatApplication("100102", "预算不足");
        loginAs("chenjing");
        SaleManagerDefeatActivity defeats = launch(SaleManagerDefeatActivity.class);
        // The search icon only starts the search screen, so that screen is launched from the
        // started intent to keep any extras it carries.
        click(defeats, R.id.img_search);
        Intent next = nextStarted(defeats);
        SearchAllSecondNewActivity search = launch(SearchAllSecondNewActivity.class, next);
        search(search, R.id.edit_search_flow, "李晓红");
        waitUntil(() -> shows(search, "预算不足"));
        tap(search, "预算不足");
        Intent lead = nextStarted(search);
        assertEquals(CustomerInfoDetailTelManagerActivity.class.getName(), lead.getComponent().getClassName());
        // The manager's lead screen gets the lead through the "actionId" extra.
        assertEquals("100102", lead.getStringExtra("actionId"));
    }

    @Test
    public void consultantSearchesCluesByPhoneAndOpensTheCard() {
        loginAs("zhangwei");
        SearchClueActivity search = launch(SearchClueActivity.class);
        search(search, R.id.edit_search_flow, "13911110005");
        waitUntil(() -> shows(search, "孙志远"));
        tap(search, "孙志远");
        Intent card = nextStarted(search);
        assertEquals(SearchClueIndexActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("100105", card.getStringExtra("customerBusinessId"));
        // the card: the clue's temperature by name
        SearchClueIndexActivity clue = launch(SearchClueIndexActivity.class, card);
        TextView temperature = clue.findViewById(R.id.clue_tv_client_temperature);
        // The temperature is filled in asynchronously, so the test waits for some text before
        // comparing it.
        waitUntil(() -> temperature.length() > 0);
        assertEquals("温", temperature.getText().toString());
    }

    @Test
    public void consultantClearsAClueFilterChosenInAnEarlierOpening() {
        loginAs("zhangwei");
        SearchClueActivity search = launch(SearchClueActivity.class);
        search(search, R.id.edit_search_flow, "13911110001");
        waitUntil(() -> shows(search, "王小明"));
        // Ticking 已到店 and confirming hides the customer found by phone, because that lead does not
        // count as at the shop.
        click(search, R.id.img_filter);
        tap(popup(), "已到店");
        popupView(R.id.btn_ok).performClick();
        waitUntil(() -> !shows(search, "王小明"));
        // reopened, the marked 已到店 is tapped again to clear it
        click(search, R.id.img_filter);
        tap(popup(), "已到店");
        popupView(R.id.btn_ok).performClick();
        waitUntil(() -> shows(search, "王小明"));
    }

    @Test
    public void consultantScrollsCluesOnPastAFilterClosedWithoutOk() {
        loginAs("zhangwei");
        // The loop creates 11 leads, i running from 40 to 50, for example lead id "100240", name
        // 翻页40 and phone "13911110240"; all hang off lead 100102.
        for (int i = 40; i <= 50; i++) { // a page and one more, none of them at the shop
            CustomerScreensTestBase.newLead("100102", "1002" + i, "翻页" + i, "139111102" + i);
        }
        SearchClueActivity search = launch(SearchClueActivity.class);
        search(search, R.id.edit_search_flow, "翻页");
        // The first page holds 10 of the 11 matches.
        waitUntil(() -> ReflectionHelpers.<List<?>>getField(search, "clue").size() == 10);
        // 已到店 ticked, then the filter closed with a tap outside it, not 确定: the list stays all of them
        click(search, R.id.img_filter);
        tap(popup(), "已到店");
        // The popup is dismissed directly, which is a close without pressing 确定.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        SmartRefreshLayout pull = search.findViewById(R.id.refresh_layout);
        // autoLoadMore returns true only if it started loading, and the test waits for that load
        // to end.
        assertTrue(pull.autoLoadMore());
        waitUntil(() -> !pull.isLoading());
        // Ten from the first page plus the one left over make 11, so the unconfirmed tick did not
        // filter the next page.
        assertEquals(11, ReflectionHelpers.<List<?>>getField(search, "clue").size());
    }

    // ---- helpers ----

    /** Types a keyword and presses the keyboard's search key. */
    private static void search(android.app.Activity activity, int id, String keyword) {
        // The box is looked up by id, so the same helper serves every search screen that has an
        // edit box.
        TextView box = activity.findViewById(id);
        box.setText(keyword);
        pause();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
