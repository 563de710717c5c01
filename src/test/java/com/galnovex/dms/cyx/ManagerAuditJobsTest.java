/*
 * Robolectric tests that drive the manager's audit screens against the test server's in-memory
 * store. Each test seeds a pending record through a helper, logs in, launches or opens screens,
 * taps views and popups, waits for the asynchronous replies, and then checks the stored record,
 * the latest toast or the rows shown. The store's JsonObject rows are shared with the screens'
 * requests, so a test keeps the object it inserted and reads the status the server wrote back into
 * it. Robolectric does not deliver activity results by itself, so tests that chain screens pass
 * each started Intent and result code on by hand.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.fragments.SaleManagerAvailFragment;
import com.galnovex.dms.cyx.fragments.TelManagerAvailFragment;
import com.galnovex.dms.cyx.fragments.TelManagerDefeatFragment;
import com.galnovex.dms.cyx.fragments.WslTelManagerAvailFragment;
import com.galnovex.dms.cyx.kk.psgaudit.PassengerAuditActivityK;
import com.galnovex.dms.cyx.kk.psgaudit.invalid.InvalidAuditDialogK;
import com.galnovex.dms.cyx.kk.psgaudit.invalid.InvalidAuditFragmentK;
import com.galnovex.dms.cyx.ss.activity.DefeatDealOpinionActivity;
import com.galnovex.dms.cyx.ss.activity.DefeatIndexActivity;
import com.galnovex.dms.cyx.ss.activity.DefeatSalesActivity;
import com.galnovex.dms.cyx.ss.activity.JiPanCheckActivity;
import com.galnovex.dms.cyx.ss.activity.JiPanCheckDetailActivity;
import com.galnovex.dms.cyx.ss.activity.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.activity.SaleManagerCheckActivity;
import com.galnovex.dms.cyx.ss.activity.SaleManagerDefeatActivity;
import com.galnovex.dms.cyx.ss.activity.SearchAllActivity;
import com.galnovex.dms.cyx.ss.activity.SingleSelectSalesActivity;
import com.galnovex.dms.cyx.ss.activity.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.activity.TelManagerCheckActivity;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manager audits: invalid/defeat applications, passenger-flow applications, base-customer reviews. */
public class ManagerAuditJobsTest extends TappingTestBase {

    @Test
    public void managerApprovesADefeatApplication() {
        // Seeds a pending defeat application whose row the manager's list must show; the object
        // stays live, so its reviewStatus can be polled below.
        JsonObject application = defeatApplication("100108", "价格原因");
        loginAs("chenjing");
        SaleManagerDefeatActivity screen = launch(SaleManagerDefeatActivity.class);
        waitUntil(() -> shows(screen, "郑雅琴"));
        // The approve counter counts ticked rows, so it reads zero before any tick and one after
        // the tick below.
        assertTrue(texts(screen).contains("审批(0)"));

        RecyclerView list = screen.findViewById(R.id.recycle_view);
        tick(list, "郑雅琴");
        assertTrue(texts(screen).contains("审批(1)"));
        click(screen, R.id.ll_examine);
        popupView(R.id.ll_approve).performClick();
        // The wait ends once the server has replaced the status the helper filed with, so it does
        // not depend on which review code was written.
        waitUntil(() -> !"70631001".equals(application.get("reviewStatus").getAsString()));
        // The list reloads after the review, and the reviewed application must drop out of it.
        waitUntil(() -> !shows(screen, "郑雅琴"));
    }

    @Test
    public void aDefeatReassignmentTheServerRefusesShowsWhyAndKeepsThePicker() {
        // the application was withdrawn before the manager confirmed the new consultant
        JsonObject application = defeatApplication("100108", "价格原因");
        // Removing the row from the store stands for a withdrawal, while the detached object still
        // supplies the id that the screen's request names.
        server.store().remove("audits", application);
        loginAs("chenjing");
        DefeatSalesActivity sales = launch(DefeatSalesActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefeatSalesActivity.class)
                .putExtra("actionIds", application.get("id").getAsString()).putExtra("all", 0)
                .putExtra("recordVersion", "1").putExtra("disposeOpinion", "交给李娜跟进"));
        waitUntil(() -> shows(sales, "李娜"));
        tap(sales, "李娜");
        click(sales, R.id.ll_sure);
        // Waiting on either outcome lets the test end whether the screen closed or the refusal
        // toast came; the two asserts then decide which one happened.
        waitUntil(() -> sales.isFinishing() || "申请不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请不存在", ShadowToast.getTextOfLatestToast());
        // On refusal the picker must stay open so the manager can see the reason and choose again.
        assertFalse(sales.isFinishing());
    }

    @Test
    public void aDefeatApprovalTheServerRefusesShowsWhyAndKeepsTheOpinionSheet() {
        // the application was withdrawn before the manager approved it from the to-do list
        JsonObject application = defeatApplication("100108", "价格原因");
        // As above, the application is gone from the store before the sheet submits.
        server.store().remove("audits", application);
        loginAs("chenjing");
        DefeatDealOpinionActivity sheet = launch(DefeatDealOpinionActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefeatDealOpinionActivity.class)
                .putExtra("actionId", application.get("id").getAsString()).putExtra("all", 2).putExtra("recordVersion", "1"));
        ((EditText) sheet.findViewById(R.id.et_remark)).setText("客户已购他品牌");
        click(sheet, R.id.ll_sure);
        waitUntil(() -> sheet.isFinishing() || "申请不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isFinishing());
    }

    @Test
    public void aDefeatRejectionTheServerRefusesShowsWhyAndKeepsTheDetail() {
        // the application was withdrawn after the to-do list showed it
        JsonObject application = defeatApplication("100108", "价格原因");
        server.store().remove("audits", application);
        loginAs("chenjing");
        // The detail takes the application id as an int extra, unlike the String ids the picker
        // and the sheet take.
        DefeatIndexActivity detail = launch(DefeatIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefeatIndexActivity.class)
                .putExtra("id", application.get("id").getAsInt()).putExtra("defeatType", "70081002"));
        ((EditText) detail.findViewById(R.id.et_remark)).setText("客户仍有意向");
        // The continue button on the detail sends the rejection that the server refuses here.
        click(detail, R.id.tv_continue);
        waitUntil(() -> detail.isFinishing() || "申请不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void salesManagerAgreesToADefeatFromItsDetail() {
        JsonObject application = defeatApplication("100108", "价格原因");
        loginAs("chenjing");
        DefeatIndexActivity detail = launch(DefeatIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), DefeatIndexActivity.class)
                .putExtra("id", application.get("id").getAsInt()).putExtra("defeatType", "70081002"));
        // the detail shows when the lead was filed and when its defeat was applied for
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The lead's createdAt is kept in epoch millis, so both times are formatted to the minute
        // as the detail shows them.
        String filed = minutes.format(new Date(server.store().find("customers", "potentialCustomersId", "100108").get("createdAt").getAsLong()));
        // Both timestamps must appear before the test agrees, so the detail's load has finished
        // first.
        waitUntil(() -> shows(detail, filed) && shows(detail, minutes.format(new Date(application.get("createdAt").getAsLong()))));
        ((EditText) detail.findViewById(R.id.et_remark)).setText("客户已购他品牌");
        click(detail, R.id.tv_defeat);
        // The refusal toast is part of the wait only so the test cannot hang; the assert after it
        // expects the success toast instead.
        waitUntil(() -> detail.isFinishing() || "申请不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("同意成功", ShadowToast.getTextOfLatestToast());
        // Agreement must write this review code to the stored application.
        assertEquals("70631002", application.get("reviewStatus").getAsString());
    }

    @Test
    public void salesManagerRejectsAnInvalidLeadApplicationWithItsReason() {
        JsonObject application = defeatApplication("100102", "空号");
        // Gson's addProperty replaces the existing "kind", turning the defeat record into an
        // invalid-lead application that the invalid list picks up.
        application.addProperty("kind", "invalid");
        loginAs("chenjing");
        SaleManagerCheckActivity screen = shown(SaleManagerCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleManagerCheckActivity.class));
        // The available-list page is a fragment, so its list and examine button are found in the
        // fragment's view and not in the activity.
        View page = fragment(screen, SaleManagerAvailFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, list).contains("李晓红"));
        tick(list, "李晓红");
        page.findViewById(R.id.ll_examine).performClick();
        popupView(R.id.ll_reject).performClick();
        ((EditText) popupView(R.id.ed_mark)).setText("客户仍在比价");
        popupView(R.id.tv_ok).performClick();
        // Waits only for the status to leave the filed value; the asserts below pin which code was
        // written and the opinion sent.
        waitUntil(() -> !"70631001".equals(application.get("reviewStatus").getAsString()));
        // rejected with the reason typed: the lead is not closed as invalid
        assertEquals("70631003", application.get("reviewStatus").getAsString());
        assertEquals("客户仍在比价", application.get("reviewOpinion").getAsString());
        // Compares against the clue status that the approval test below expects, so a rejection
        // must not close the lead that way.
        assertFalse("70001006".equals(server.store().find("customers", "potentialCustomersId", "100102").get("clueStatus").getAsString()));
    }

    @Test
    public void telManagerApprovesAnInvalidLeadApplication() {
        JsonObject application = defeatApplication("100102", "空号");
        application.addProperty("kind", "invalid");
        loginAs("zhaolei");
        WslTelManagerCheckActivity screen = shown(WslTelManagerCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WslTelManagerCheckActivity.class));
        // The first tap selects the tab that is already open; the second checks that repeating it
        // leaves the filters as they are.
        click(screen, R.id.ll_one);
        // its tab tapped again keeps the shown page's filter
        click(screen, R.id.ll_one);
        // The invalid tab's filter icon shows and the defeat tab's filter icon stays hidden.
        assertTrue(screen.findViewById(R.id.img_filter).isShown());
        assertFalse(screen.findViewById(R.id.img_filter_defeat).isShown());
        View page = fragment(screen, WslTelManagerAvailFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, list).contains("李晓红"));
        tick(list, "李晓红");
        page.findViewById(R.id.ll_examine).performClick();
        popupView(R.id.ll_approve).performClick();
        waitUntil(() -> !"70631001".equals(application.get("reviewStatus").getAsString()));
        assertEquals("70631002", application.get("reviewStatus").getAsString());
        // Approving an invalid-lead application must also change the lead's own clue status in the
        // customers store.
        assertEquals("70001006", server.store().find("customers", "potentialCustomersId", "100102").get("clueStatus").getAsString());
    }

    @Test
    public void defeatListShowsEachApplicationOnceBackFromTheDetail() {
        defeatApplication("100108", "价格原因");
        loginAs("chenjing");
        SaleManagerDefeatActivity screen = launch(SaleManagerDefeatActivity.class);
        waitUntil(() -> shows(screen, "郑雅琴"));
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // Counts the rows after the first load so the count after returning can be compared with
        // it.
        int rows = list.getAdapter().getItemCount();
        tap(screen, "郑雅琴");
        Intent detail = nextStarted(screen);
        // back with RESULT_OK: the screen starts again and gets the result, and both reload page 1
        int asked = server.taken();
        // Robolectric does not restart the screen on its own, so onStart is called through
        // reflection to stand for coming back.
        ReflectionHelpers.callInstanceMethod(screen, "onStart");
        shadowOf(screen).receiveResult(detail, SaleManagerDefeatActivity.RESULT_OK, null);
        // Two reloads racing to append page 1 would show the list twice, for example two rows
        // where there was one.
        waitUntil(() -> server.taken() >= asked + 2 && server.answering() == 0);
        // A half-second pause gives late replies time to reach the adapter before the count is
        // compared.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen tab is drawn
    public void telManagerOpensTheInvalidAuditsDrawnChosenWithTwoWholeRows() {
        // Two invalid-lead applications and one defeat application, so each tab and the heat
        // filter have rows to tell apart.
        defeatApplication("100102", "空号").addProperty("kind", "invalid");
        defeatApplication("100103", "空号").addProperty("kind", "invalid");
        defeatApplication("100108", "价格原因");
        // Logs in as the telephone manager and takes the main shell that the role opens on.
        MainActivityNew shell = RoleAndMainJobsTest.shell(loginAs("zhaolei"));
        LeadJobsTest.touch(findText(fragment(shell, IntentionFragmentTelManager.class).getView(), "无效/战败审批"));
        // The tap on the main page's entry starts the check screen, which is then brought up from
        // that same Intent.
        TelManagerCheckActivity screen = shown(TelManagerCheckActivity.class, nextStarted(shell));
        RecyclerView list = fragment(screen, TelManagerAvailFragment.class).getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, list).containsAll(Arrays.asList("李晓红", "赵大勇")));
        // it opens on 无效审批, drawn as the code draws the chosen tab, with its filter only
        assertEquals(screen.getResources().getColor(R.color.zeplin_deep_sky_blue), ((TextView) screen.findViewById(R.id.tv_one)).getCurrentTextColor());
        assertEquals(screen.getResources().getColor(R.color.zeplin_dark), ((TextView) screen.findViewById(R.id.tv_two)).getCurrentTextColor());
        // The underline of the chosen tab must draw differently from the other one, which needs
        // native graphics mode.
        assertFalse(drawn(screen.findViewById(R.id.img_line_one)).sameAs(drawn(screen.findViewById(R.id.img_line_two))));
        assertTrue(screen.findViewById(R.id.img_filter).isShown());
        assertFalse(screen.findViewById(R.id.img_filter_defeat).isShown());
        // At 1080×1920 px at least two rows must fit fully on the screen.
        assertTrue(CustomerScreensTestBase.wholeRows(screen, list) >= 2);
        // a row's values stand beside their captions, on both tabs
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(list, "李晓红", R.id.tv_sale_name), "顾问"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(list, "李晓红", R.id.tv_car_name), "意向车型"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(list, "李晓红", R.id.tv_reason), "无效原因"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(list, "李晓红", R.id.tv_date), "申请时间"));
        // Switching to the second tab shows the defeat list, held in its own fragment with its own
        // list.
        click(screen, R.id.ll_two);
        RecyclerView lost = fragment(screen, TelManagerDefeatFragment.class).getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, lost).contains("郑雅琴"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(lost, "郑雅琴", R.id.tv_sale_name), "顾问"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(lost, "郑雅琴", R.id.tv_car_name), "意向车型"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(lost, "郑雅琴", R.id.tv_reason), "战败原因"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(lost, "郑雅琴", R.id.tv_date), "申请时间"));
        // Returns to the first tab so the search and filter checks below act on the invalid list.
        click(screen, R.id.ll_one);
        // the icons carry their words, and a touch on a word is its icon's
        LeadJobsTest.touch(findText(screen.getWindow().getDecorView(), "搜索"));
        // A touch on the caption must start the search screen, as a tap on its icon would.
        assertEquals(SearchAllActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        LeadJobsTest.touch(findText(screen.getWindow().getDecorView(), "筛选"));
        assertTrue(popupView(R.id.btn_ok).isShown());
        // 线索热度: 热线索 lists 李晓红's application only, 重置 all again; 战败审批 asks queryLoseClues alike
        tap(popup(), "热线索");
        popupView(R.id.btn_ok).performClick();
        // The filter reply must keep one application and drop the other, which shows the heat
        // choice reached the request.
        waitUntil(() -> rowTexts(screen, list).contains("李晓红") && !rowTexts(screen, list).contains("赵大勇"));
        LeadJobsTest.touch(findText(screen.getWindow().getDecorView(), "筛选"));
        // Reset clears the chosen heat, so both invalid applications come back.
        popupView(R.id.btn_reset).performClick();
        waitUntil(() -> rowTexts(screen, list).containsAll(Arrays.asList("李晓红", "赵大勇")));
        LeadJobsTest.touch(findText(screen.getWindow().getDecorView(), "战败审批"));
        waitUntil(() -> rowTexts(screen, lost).containsAll(Arrays.asList("钱多多", "郑雅琴")));
        LeadJobsTest.touch(findText(screen.getWindow().getDecorView(), "筛选"));
        tap(popup(), "冷线索");
        // The defeat tab's filter popup has its own confirm button, distinct from the one used
        // above.
        popupView(R.id.btn_ok_defeat).performClick();
        waitUntil(() -> rowTexts(screen, lost).contains("钱多多") && !rowTexts(screen, lost).contains("郑雅琴"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void telManagerScrollsTheLostListWhileItRefreshes() {
        // Ten applications for one lead make the lost list taller than the screen, so a scroll
        // during refresh really moves it.
        for (int i = 0; i < 10; i++) {
            defeatApplication("100101", "价格原因");
        }
        loginAs("zhaolei");
        TelManagerCheckActivity screen = shown(TelManagerCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelManagerCheckActivity.class));
        click(screen, R.id.ll_two);
        View page = fragment(screen, TelManagerDefeatFragment.class).getView();
        RecyclerView lost = page.findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, lost).contains("王小明"));
        ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        lost.scrollBy(0, 3000);
        waitUntil(() -> rowTexts(screen, lost).contains("王小明"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void managerAgreesThatAPassengerFlowIsInvalid() {
        // the consultant declared 冯先生's visit invalid: a peer, not a buyer
        JsonObject visit = server.store().find("receptions", "id", "400103");
        // These four fields mark the reception as declared invalid and waiting for the manager's
        // invalid-visit audit.
        visit.addProperty("unuseFlag", "1");
        visit.addProperty("unuseReason", "76701001");
        visit.addProperty("auditStatus", "66161002");
        visit.addProperty("auditType", "2");
        loginAs("chenjing");
        PassengerAuditActivityK screen = shown(PassengerAuditActivityK.class,
                new Intent(RuntimeEnvironment.getApplication(), PassengerAuditActivityK.class));
        RecyclerView invalid = fragment(screen, InvalidAuditFragmentK.class).getView().findViewById(R.id.mRecyclerView);
        // The row is found by the visitor's phone number, the text its list shows.
        waitUntil(() -> rowTexts(screen, invalid).contains("13911110009"));
        assertTrue(CustomerScreensTestBase.wholeRows(screen, invalid) >= 1);
        // pause() comes before the click, as in tick() below.
        pause();
        row(invalid, "13911110009").findViewById(R.id.tv_audit).performClick();
        Intent audit = nextStarted(screen);
        // The audit button must pass the reception's audit type on to the dialog it starts.
        assertEquals("2", audit.getStringExtra("auditType"));
        InvalidAuditDialogK dialog = launch(InvalidAuditDialogK.class, audit);
        // The dialog shows the reason text that the reception's unuseReason code maps to.
        assertTrue(texts(dialog).contains("同行"));
        click(dialog, R.id.rbt_yes);
        waitUntil(dialog::isFinishing);
        // Agreeing writes a new audit status into the reception that was edited above.
        assertEquals("66161003", visit.get("auditStatus").getAsString());
        waitUntil(() -> !rowTexts(screen, invalid).contains("13911110009"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void managerApprovesABaseCustomerApplication() {
        // The helper logs in as the consultant to file the sheet, so the manager logs in only
        // after it.
        JsonObject application = plateApplication(R.id.radio_button_follow_three);
        loginAs("chenjing");
        JiPanCheckActivity list = launch(JiPanCheckActivity.class);
        waitUntil(() -> shows(list, "陈建国"));
        // the chosen tab 待审核 draws apart from itself before the tap
        layout(list);
        Bitmap before = drawn(list.findViewById(R.id.tv_today_sale_order));
        click(list, R.id.tv_today_sale_order);
        // The drawing must change with the tap, which needs native graphics mode.
        assertFalse(drawn(list.findViewById(R.id.tv_today_sale_order)).sameAs(before));
        // the tab empties the list and reloads it: the old rows still show until the reply fills it again
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        // The adapter must hold data again and the row must show, so the tap below hits the
        // reloaded row.
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty() && shows(list, "陈建国"));
        tap(list, "陈建国");
        Intent detail = nextStarted(list);
        JiPanCheckDetailActivity review = launch(JiPanCheckDetailActivity.class, detail);
        // a 成功 sends no car: the review shows the customer's own delivered one
        String sold = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(
                server.store().find("ownedCars", "customerBusinessId", "100109").get("transactionTime").getAsLong()));
        assertTrue(texts(review).toString(), texts(review).containsAll(Arrays.asList("D级", "张伟",
                "星河", "星河S5", "S5 2.0T 四驱", "旗舰型", "LXH1234567890S501", sold)));
        click(review, R.id.ll_check);
        waitUntil(review::isFinishing);
        assertEquals("审批成功!", ShadowToast.getTextOfLatestToast());
        // Approval writes this audit result to the stored application.
        assertEquals("70641001", application.get("auditResult").getAsString());
    }

    @Test
    public void managerRejectsALostBaseCustomerApplicationAndItsRetentionContinuesAtTheSheetsDate() {
        JsonObject application = plateApplication(R.id.radio_button_follow_two);
        loginAs("chenjing");
        JiPanCheckActivity list = launch(JiPanCheckActivity.class);
        waitUntil(() -> shows(list, "陈建国"));
        tap(list, "陈建国");
        // The review is launched from the Intent the list started, so it gets the same extras a
        // real tap sends.
        JiPanCheckDetailActivity review = launch(JiPanCheckDetailActivity.class, nextStarted(list));
        click(review, R.id.ll_reject);
        waitUntil(review::isFinishing);
        // Rejecting writes this audit result, a different code from the one approval writes.
        assertEquals("70641002", application.get("auditResult").getAsString());
        // the card opened for the lost task (as 查看客户 opens it) plans the retention at the date the sheet sent
        JiPanIndexActivity view = launch(JiPanIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), JiPanIndexActivity.class)
                .putExtra("potentialCustomersId", "100109").putExtra("customerBusinessId", "100109")
                .putExtra("actionType", "70211007").putExtra("actionId", application.get("actionId").getAsString()));
        // The expected plan is the date DateUtils.getAfterTime(30) returns at 00:00, the date the
        // rejected sheet sent.
        waitUntil(() -> shows(view, "下次跟进计划 " + DateUtils.getAfterTime(30) + " 00:00"));
    }

    @Test
    public void managerReassignsABaseCustomerAndTheListReloads() {
        JsonObject application = plateApplication(R.id.radio_button_follow_two);
        loginAs("chenjing");
        JiPanCheckActivity list = launch(JiPanCheckActivity.class);
        waitUntil(() -> shows(list, "陈建国"));
        tap(list, "陈建国");
        Intent detail = nextStarted(list);
        JiPanCheckDetailActivity review = launch(JiPanCheckDetailActivity.class, detail);
        click(review, R.id.ll_distribute);
        Intent pick = nextStarted(review);
        // The picker is launched from the Intent that the distribute button started.
        SingleSelectSalesActivity sales = launch(SingleSelectSalesActivity.class, pick);
        waitUntil(() -> shows(sales, "李娜"));
        tap(sales, "李娜");
        click(sales, R.id.tv_examine);
        waitUntil(sales::isFinishing);
        // Reassigning moves the customer from the helper's consultant id "1001" to the picked
        // consultant.
        assertEquals("1002", server.store().find("customers", "potentialCustomersId", "100109").get("consultantId").getAsString());

        // the picker's result closes the review, whose result reloads the list and its counts
        shadowOf(review).receiveResult(pick, shadowOf(sales).getResultCode(), null);
        assertTrue(review.isFinishing());
        // The review's result code is passed on to the list, which must reload its rows and its
        // counters.
        shadowOf(list).receiveResult(detail, shadowOf(review).getResultCode(), null);
        // Computed after the review so it counts the stored base-customer applications whose
        // status has left the pending value; for example three rows with one still pending gives
        // 已审核(2).
        long reviewed = server.store().rows("plateAudits").stream().filter(a -> !"70631001".equals(a.get("reviewStatus").getAsString())).count();
        waitUntil(() -> shows(list, "已审核(" + reviewed + ")"));
        // Reassignment is recorded as the same audit result that approval writes.
        assertEquals("70641001", application.get("auditResult").getAsString());
    }

    // ---- helpers ----

    /** A consultant's base-customer follow-up ended lost or successful through its sheet, waiting for review. */
    private static JsonObject plateApplication(int result) {
        // Each call switches the logged-in user to the consultant, so callers must log in again as
        // the manager.
        loginAs("zhangwei");
        return BaseCustomerJobsTest.retentionResult(result);
    }

    /** A consultant's pending defeat application for a lead, as the defeat form files it. */
    static JsonObject defeatApplication(String customerId, String reason) {
        JsonObject a = new JsonObject();
        // newId() keeps each application's id distinct, so repeated calls such as the ten in the
        // scroll test give separate rows.
        a.addProperty("id", server.store().newId());
        a.addProperty("kind", "defeat");
        a.addProperty("actionType", "70211009");
        a.addProperty("customerBusinessId", customerId);
        a.addProperty("potentialCustomersId", customerId);
        // The one customer id fills the business, potential-customer and clue-record keys, so
        // every lookup by any of them finds the same lead.
        a.addProperty("clueRecordId", customerId);
        // Every application starts at this status; the tests wait for it to change and count
        // reviewed rows by its absence.
        a.addProperty("reviewStatus", "70631001");
        a.addProperty("reason", reason);
        a.addProperty("consultant", "张伟");
        a.addProperty("consultantId", "1001");
        // createdAt is stored as a String of epoch millis; Gson's getAsLong parses it back when
        // the detail test formats it.
        a.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        // The store's insert returns the object, and the tests keep it to watch the fields that
        // the server updates.
        return server.store().insert("audits", a);
    }

    /** Ticks the row that shows the text. */
    private static void tick(RecyclerView list, String text) {
        // The pause runs before the click so the row found below has settled after the list's
        // load.
        pause();
        // The tick is the row's ll_check view, which marks the row for the examine button.
        row(list, text).findViewById(R.id.ll_check).performClick();
    }
}
