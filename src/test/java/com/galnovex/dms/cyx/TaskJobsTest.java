/*
 * Tests of the consultant's, the telephone consultant's and the front desk's home pages, each run
 * against rows seeded into the server store. Each test seeds rows (leads, tasks copied from store
 * rows, receptions copied from a template), opens MainActivityNew shown for an account, waits
 * until the page lists the seeded row, then taps its way through the screen. Checks fall on the
 * Intent a tap starts, on toasts, or on the reception JsonObject that newReception returns, whose
 * fields are read after a save to see what the save stored. The reception page is a second tab, so
 * ll_two must be clicked before a reception can be listed.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.fragments.NeedToDoFragmentTwoSales;
import com.galnovex.dms.cyx.fragments.ReceptionFragmenNew;
import com.galnovex.dms.cyx.fragments.TelTaskFragment;
import com.galnovex.dms.cyx.kk.customer.ChooseHeadActivityK;
import com.galnovex.dms.cyx.kk.passenger.TransferApplyActivityK;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.function.Supplier;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The consultant's home pages: follow-up tasks, showroom receptions and a
 * walk-in's record. The home screens run in a shown window (their pagers make pages only
 * then) as big as the one the tests lay screens out in, so that both layouts agree.
 */
@Config(qualifiers = "w1080dp-h1920dp")
public class TaskJobsTest extends CustomerScreensTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void consultantListsHisFutureTasksAndOpensOne() {
        // Two leads, each given a copy of task 300101: one due now and one a minute past the day
        // start that Store.dayStartMs(1) gives, so that only the second is left when the list is
        // switched away from today.
        newLead("100101", "100195", "今日测", "13911110095");
        newLead("100101", "100196", "将来测", "13911110096");
        copyTask("300101", "100195", System.currentTimeMillis());
        copyTask("300101", "100196", Store.dayStartMs(1) + 60000);
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        // Rows are counted only once the task page's first answer is in; more than two whole rows
        // must fit on the phone-sized screen.
        await(main, () -> answered(main, tasks(main)));
        assertTrue(wholeRows(main, tasks(main).findViewById(R.id.recycle_view)) > 2);

        tasks(main).findViewById(R.id.tv_car_confirmation).performClick();
        try {
            waitUntil(() -> !listed(main, tasks(main), "今日测") && listed(main, tasks(main), "将来测"));
        } catch (AssertionError e) {
            // On timeout the error carries the rows then listed, so a failure shows what the page
            // held instead of only that the wait ran out.
            throw new AssertionError(rows(main, tasks(main)), e);
        }
        // tapUntilStarted keeps tapping until an activity start is recorded, and the returned
        // Intent must open the detail screen with the future lead's id.
        Intent next = tapUntilStarted(main, () -> tapInRow(main, () -> tasks(main), "将来测", R.id.linearLayout));
        assertEquals(CustomerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100196", next.getStringExtra("potentialCustomersId"));
    }

    @Test
    public void aBaseCustomerTaskOpensTheBaseCustomerView() {
        newLead("100109", "100199", "基盘测", "13911110099");
        // The task is due 300 days before today's start, so it counts as past and is listed
        // without any filter change.
        copyTask("300109", "100199", Store.dayStartMs(-300));
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        awaitListed(main, () -> tasks(main), "基盘测");

        Intent next = tapUntilStarted(main, () -> tapInRow(main, () -> tasks(main), "基盘测", R.id.linearLayout));
        // A task copied from 300109 opens JiPanIndexActivity rather than the detail screen,
        // carrying the lead id as customerBusinessId.
        assertEquals(com.galnovex.dms.cyx.ss.activity.JiPanIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100199", next.getStringExtra("customerBusinessId"));
        assertEquals("70211007", next.getStringExtra("actionType"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen tab is drawn
    public void telConsultantOpensATaskFromHisList() {
        newLead("100105", "100180", "电销任务", "13911110080");
        copyTask("300105", "100180", Store.dayStartMs(-300));
        MainActivityNew main = shown(MainActivityNew.class, loginAs("wangfang"));
        // The telephone consultant's home shows TelTaskFragment under the tag "0" instead of the
        // consultant's task page.
        awaitListed(main, () -> page(main, TelTaskFragment.class, "0"), "电销任务");
        assertTrue(wholeRows(main, page(main, TelTaskFragment.class, "0").findViewById(R.id.recycle_view)) > 2);

        Intent next = tapUntilStarted(main, () -> {
            // listed is called for its effect before rowOf looks up the row; its boolean result is
            // not used here.
            listed(main, page(main, TelTaskFragment.class, "0"), "电销任务");
            rowOf(page(main, TelTaskFragment.class, "0").findViewById(R.id.recycle_view), "电销任务").performClick();
        });
        assertEquals(CustomerInfoDetailActivityConsultantTel.class.getName(), next.getComponent().getClassName());
        assertEquals("100180", next.getStringExtra("actionId"));
        // 今日, once tapped, is drawn chosen
        View today = page(main, TelTaskFragment.class, "0").findViewById(R.id.tv_today);
        // NATIVE graphics mode gives the bitmaps real pixels, so a change in how the tab is drawn
        // shows up as bitmaps that are not sameAs.
        Bitmap before = drawn(today);
        today.performClick();
        assertFalse(drawn(today).sameAs(before));
    }

    @Test
    public void telConsultantPullsUpPastHisLastTaskAndStillSeesHisTasks() {
        newLead("100105", "100180", "电销任务", "13911110080");
        copyTask("300105", "100180", Store.dayStartMs(-300));
        MainActivityNew main = shown(MainActivityNew.class, loginAs("wangfang"));
        awaitListed(main, () -> page(main, TelTaskFragment.class, "0"), "电销任务");
        SmartRefreshLayout pull = page(main, TelTaskFragment.class, "0").findViewById(R.id.refresh_layout);
        // Each autoLoadMore must start a load, and the loop waits for that load to end before the
        // next, until the refresh layout reports there is no more data.
        while (!pull.isNoMoreData()) {
            assertTrue(pull.autoLoadMore());
            waitUntil(() -> !pull.isLoading());
        }
        // After paging past the end, the first task must still be listed: loading an empty page
        // must not drop the rows already shown.
        assertTrue(listed(main, page(main, TelTaskFragment.class, "0"), "电销任务"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void consultantBrowsesHisReceptionsAndOpensOne() {
        // Three walk-ins of the consultant arriving now; the last one, 400196, is the one tapped.
        newReception(400186, "接待测一");
        newReception(400187, "接待测二");
        newReception(400196, "接待测");
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        click(main, R.id.ll_two);
        awaitListed(main, () -> receptions(main), "接待测");
        // Rows are counted only after the pager has stopped sliding to the reception tab, since a
        // half-slid page lays its list out elsewhere.
        slideEnds(main);
        assertTrue(wholeRows(main, receptions(main).findViewById(R.id.recycle_view)) > 2);
        assertFalse(listed(main, receptions(main), "冯先生"));

        Intent next = tapUntilStarted(main, () -> tapInRow(main, () -> receptions(main), "接待测", R.id.linearLayout));
        assertEquals(EditCustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("needToDo", next.getStringExtra("isFrom"));
        // The row hands the whole reception bean over as the Serializable "data" extra, and its id
        // must be the tapped walk-in's.
        assertEquals(400196, ((ReceptionBean.DataBean.RecordsBean) next.getSerializableExtra("data")).getId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void frontDeskBrowsesEveryReceptionAndOpensOne() {
        newReception(400197, "前台测");
        MainActivityNew main = shown(MainActivityNew.class, loginAs("liuyang"));
        // The page is looked up anew at each call of the supplier rather than held in a variable.
        Supplier<View> page = () -> page(main, ReceptionFragmenNew.class, "0");
        awaitListed(main, page, "前台测");
        assertTrue(wholeRows(main, page.get().findViewById(R.id.recycle_view)) > 2);

        // 已接待: the visits that have left (郑雅琴's, two days ago), and their count
        long left = server.store().rows("receptions").stream().filter(r -> "70201002".equals(r.get("flowStatus").getAsString())).count();
        await(main, () -> shows(main, page.get(), "已接待（" + left + "）"));
        // The first click switches to the left visits; the second click at 363 switches back to
        // the list holding 前台测.
        page.get().findViewById(R.id.tv_car_confirmation).performClick();
        waitUntil(() -> listed(main, page.get(), "郑雅琴") && !listed(main, page.get(), "前台测"));
        page.get().findViewById(R.id.tv_car_confirmation).performClick();
        awaitListed(main, page, "前台测");
        // 自然到店 in the filter: 前台测 walked in; 预约到店: 郑雅琴 came on her booking
        page.get().findViewById(R.id.tv_tag_search).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // one 重置/确定 pair shows, and 开始时间 stands above 结束时间
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shownWith(filter, "确定"));
        assertEquals(1, shownWith(filter, "重置"));
        assertTrue(filter.findViewById(R.id.ll_start_time).getTop() < filter.findViewById(R.id.ll_end_time).getTop());
        filter.findViewById(R.id.btn_nature).performClick();
        filter.findViewById(R.id.btn_ok_consultant).performClick();
        waitUntil(() -> listed(main, page.get(), "前台测") && !listed(main, page.get(), "郑雅琴"));
        page.get().findViewById(R.id.tv_tag_search).performClick();
        // The filter is taken again from the latest popup window each time it is opened.
        filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.btn_appiontment).performClick();
        filter.findViewById(R.id.btn_ok_consultant).performClick();
        waitUntil(() -> listed(main, page.get(), "郑雅琴") && !listed(main, page.get(), "前台测"));
        // 首次 in the filter (预约到店 tapped off): 郑雅琴 came again
        page.get().findViewById(R.id.tv_tag_search).performClick();
        filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tapping btn_appiontment a second time turns that option off before btn_first_yes is
        // chosen.
        filter.findViewById(R.id.btn_appiontment).performClick();
        filter.findViewById(R.id.btn_first_yes).performClick();
        filter.findViewById(R.id.btn_ok_consultant).performClick();
        // 确定 empties the rows before the answer: the rows shown till then are no longer there to tap
        waitUntil(() -> ((RecyclerView) page.get().findViewById(R.id.recycle_view)).getAdapter().getItemCount() > 0
                && listed(main, page.get(), "前台测") && !listed(main, page.get(), "郑雅琴"));

        Intent next = tapUntilStarted(main, () -> tapInRow(main, page, "前台测", R.id.linearLayout));
        assertEquals(EditCustomerActivity.class.getName(), next.getComponent().getClassName());
        // The same edit screen opened from the front desk's page gets isFrom "reception", not the
        // "needToDo" that the consultant's page passes.
        assertEquals("reception", next.getStringExtra("isFrom"));
    }

    @Test
    public void consultantScrollsHisTasksOnPastAFilterClosedWithoutOk() {
        // Nine more copies of task 300103, due 30 days ahead, give the task list enough rows to
        // page through.
        for (int i = 0; i < 9; i++) {
            copyTask("300103", "100103", Store.dayStartMs(30));
        }
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        // list_car_popup is a grid, so the option is chosen through the AdapterView branch of the
        // shared check.
        scrollsOnPastAFilterClosedWithoutOk(main, () -> tasks(main), R.id.list_car_popup, R.id.tv_dismiss1);
    }

    @Test
    public void consultantScrollsHisReceptionsOnPastAFilterClosedWithoutOk() {
        nineOlderReceptions();
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        click(main, R.id.ll_two);
        // On the reception pages the option is a plain button and the filter closes with
        // tv_dismiss_consultant.
        scrollsOnPastAFilterClosedWithoutOk(main, () -> receptions(main), R.id.btn_appiontment, R.id.tv_dismiss_consultant);
    }

    @Test
    public void frontDeskScrollsTheReceptionsOnPastAFilterClosedWithoutOk() {
        nineOlderReceptions();
        MainActivityNew main = shown(MainActivityNew.class, loginAs("liuyang"));
        scrollsOnPastAFilterClosedWithoutOk(main, () -> page(main, ReceptionFragmenNew.class, "0"), R.id.btn_appiontment, R.id.tv_dismiss_consultant);
    }

    @Test
    public void consultantRecordsAVisitorsLeaveTime() {
        JsonObject visit = newReception(400191, "离店测");
        // The fields are set on the store row before the screen opens, so the screen reads them in
        // its first answer.
        visit.addProperty("visitType", "15181001");
        visit.addProperty("clueSources", "311");
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        Intent open = tapReception(main, "离店测");
        // the rows offer no 离店 button: the leave time is picked in the record's 离店时间 row
        RecyclerView list = receptions(main).findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // No row may show its ll_leave_button: the leave time can be set only in the record.
            assertFalse(list.getChildAt(i).findViewById(R.id.ll_leave_button).isShown());
        }
        EditCustomerActivity form = form(open);

        // A pick one minute before arrival must be refused with the toast, leaving tv_leave_time
        // empty.
        long arrived = Long.parseLong(visit.get("arriveDate").getAsString());
        pickLeaveTime(form, arrived - 60000);
        assertEquals("离店时间不得小于进店时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_leave_time)).getText().toString());
        // The current time is rounded down to a whole minute, because the wheels set only hour and
        // minute: 1,000,000,123,456 ms divided by 60000 gives 16,666,668, and times 60000 that is
        // 1,000,000,080,000.
        long left = System.currentTimeMillis() / 60000 * 60000;
        pickLeaveTime(form, left);
        click(form, R.id.tv_save);
        waitUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The save must store exactly that whole-minute time, as a string of milliseconds.
        assertEquals(String.valueOf(left), visit.get("leaveTime").getAsString());

        // The main screen is handed RESULT_OK for the open Intent, as the edit screen's finishing
        // would deliver it, and must then refresh the row.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        // The expected text uses the default time zone, the same one the Calendar in pickLeaveTime
        // uses to choose the wheels.
        String shown = new SimpleDateFormat("MM-dd HH:mm").format(new Date(left));
        waitUntil(() -> {
            listed(main, receptions(main), "离店测");
            View time = inRowOrNull(receptions(main), "离店测", R.id.tv_leave_time);
            return time != null && time.isShown() && shown.equals(((TextView) time).getText().toString());
        });
    }

    @Test
    public void consultantMarksAReceptionNotToBeArchived() {
        JsonObject visit = newReception(400192, "不建档测");
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        click(main, R.id.ll_two);
        awaitListed(main, () -> receptions(main), "不建档测");

        // tv_bujiandang opens a confirm dialog, and its tv_ok_bujiandang sends the change.
        tapInRow(main, () -> receptions(main), "不建档测", R.id.tv_bujiandang);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_bujiandang).performClick();
        // The store row's disposeStatus must become 70681002 before the row is checked, so the
        // check sees the answer after the save.
        await(main, () -> "70681002".equals(visit.get("disposeStatus").getAsString()));
        waitUntil(() -> {
            listed(main, receptions(main), "不建档测");
            View archive = inRowOrNull(receptions(main), "不建档测", R.id.ll_jiandang_layout);
            // The row's archive controls must be GONE, not merely invisible, once the visit is
            // marked.
            return archive != null && archive.getVisibility() == View.GONE;
        });
    }

    @Test
    public void consultantDeclaresAWalkInInvalid() {
        JsonObject visit = newReception(400193, "无效测");
        // openReception logs in as the consultant itself and lands on the walk-in's edit screen.
        EditCustomerActivity form = openReception("无效测");
        // the head photo, from the faces the showroom camera took today
        Intent pick = tapUntilStarted(form, () -> form.findViewById(R.id.ll_img).performClick());
        ChooseHeadActivityK faces = launch(ChooseHeadActivityK.class, pick);
        RecyclerView grid = faces.findViewById(R.id.recyclerView);
        // The grid fills only after its answer, with two faces; the layout after it gives the grid
        // its child views.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        layout(faces);
        grid.getChildAt(1).performClick();
        // The face screen's result code and Intent are passed back to the form as if it had
        // finished.
        shadowOf(form).receiveResult(pick, shadowOf(faces).getResultCode(), shadowOf(faces).getResultIntent());
        chooseInvalid(form);
        press(form.findViewById(R.id.layout_valid_reason));
        // Pressing the reason row opens a wheel popup, and wv_btn_sure confirms whatever the wheel
        // is on.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_btn_sure).performClick();

        click(form, R.id.tv_save);
        waitUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", visit.get("unuseFlag").getAsString());
        assertEquals("66161002", visit.get("auditStatus").getAsString());
        // faceId must be F20002, the face in the grid's second place tapped above.
        assertEquals("F20002", visit.get("faceId").getAsString());
    }

    @Test
    public void aWalkInWithAPhoneOffersNoValidityChoice() {
        JsonObject visit = newReception(400198, "有号测");
        // With a mobile phone set, the walk-in is one whose validity choice the screen hides.
        visit.addProperty("mobilePhone", "13577805555");
        visit.addProperty("visitType", "15181002");
        visit.addProperty("clueSources", "301");
        visit.addProperty("clueSourcesName", "展厅");
        EditCustomerActivity form = openReception("有号测");
        // the visit's channel, way of coming and the lead's consultant stand beside their captions
        assertTrue(captioned(form, form.findViewById(R.id.tv_come_channel), "来源渠道"));
        assertTrue(captioned(form, form.findViewById(R.id.tv_come_type), "来访方式"));
        assertTrue(captioned(form, form.findViewById(R.id.tv_sale_name_ower), "销售顾问"));
        // the screen hides the 有效/无效 row for a visit with a phone: it cannot be made an invalid application
        assertFalse(texts(form).contains("无效"));
    }

    @Test
    public void anInvalidWalkInNeedsAReason() {
        newReception(400194, "无因测");
        EditCustomerActivity form = openReception("无因测");
        chooseInvalid(form);

        click(form, R.id.tv_save);
        // Saving an invalid walk-in without a reason must show this toast and keep the form open.
        assertEquals("无效原因不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void consultantAsksForAWalkInOfAnotherConsultantsLead() {
        JsonObject visit = newReception(400195, "转移测");
        EditCustomerActivity form = openReception("转移测");
        // Typing the phone number of another consultant's lead makes the form start
        // TransferApplyActivityK by itself.
        type(form, R.id.et_phone, "13911110004");
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the Intent off the queue, so it is saved inside the
        // condition rather than fetched again afterwards.
        await(form, () -> (started[0] = shadowOf(form).getNextStartedActivity()) != null);
        Intent apply = started[0];
        assertEquals(TransferApplyActivityK.class.getName(), apply.getComponent().getClassName());
        assertEquals("李娜", apply.getStringExtra("name"));

        TransferApplyActivityK request = launch(TransferApplyActivityK.class, apply);
        press(request.findViewById(R.id.layout_reason));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_btn_sure).performClick();
        click(request, R.id.rbt_save_add);
        // The save button opens a confirm dialog, and its 保存 sends the application.
        last(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存").performClick();
        waitUntil(request::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(request).getResultCode());
        // The save must mark the walk-in's audit status and store the phone number asked for.
        assertEquals("66161002", visit.get("auditStatus").getAsString());
        assertEquals("13911110004", visit.get("applyMobilePhone").getAsString());
    }

    /** Lets the pager's slide to the tapped tab end, as the frames drawn meanwhile would. */
    private static void slideEnds(MainActivityNew main) {
        // idleFor runs the main looper for a second of virtual time, and computeScroll then moves
        // vp_intention to where its scroller has got to.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        main.findViewById(R.id.vp_intention).computeScroll();
    }

    private static View tasks(MainActivityNew main) {
        // Tag "0" of NeedToDoFragmentTwoSales holds the tasks and tag "1" holds the receptions.
        return page(main, NeedToDoFragmentTwoSales.class, "0");
    }

    private static View receptions(MainActivityNew main) {
        return page(main, NeedToDoFragmentTwoSales.class, "1");
    }

    /** Nine walk-ins more of the consultant, of five days ago (so listed after the others). */
    private static void nineOlderReceptions() {
        for (int i = 0; i < 9; i++) {
            // Ids come from the store's nextId so they never clash with seeded ids, and arriveDate
            // is moved to the start of five days ago.
            newReception((int) server.store().nextId(), "翻页" + i).addProperty("arriveDate", String.valueOf(Store.dayStartMs(-5)));
        }
    }

    /**
     * Opens the page's filter, taps the option (a button, or the first entry of a grid) that
     * fewer rows than a page match, closes the filter with close, not 确定, and pulls up: the
     * next page is the shown list's, so up to two pages of all the rows show.
     */
    static void scrollsOnPastAFilterClosedWithoutOk(MainActivityNew main, Supplier<View> page, int option, int close) {
        await(main, () -> answered(main, page.get()));
        View list = page.get();
        // The total is the tip's digits with everything else stripped, e.g. a tip reading "total
        // 12" gives 12.
        int total = Integer.parseInt(((TextView) list.findViewById(R.id.tip_view)).getText().toString().replaceAll("\\D", ""));
        list.findViewById(R.id.tv_tag_search).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (filter.findViewById(option) instanceof AdapterView) {
            AdapterView<?> grid = filter.findViewById(option);
            // The grid may be filled only after the popup is made, so the first entry is clicked
            // once the adapter has one.
            waitUntil(() -> grid.getAdapter().getCount() > 0); // the options may come after the popup is made
            // A fresh view for position 0 is made through the adapter and passed with id 0, as a
            // tap on the first entry would be.
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        } else {
            filter.findViewById(option).performClick();
        }
        // The filter is closed without 确定, so the list keeps its rows while the chosen option
        // stays in the popup.
        filter.findViewById(close).performClick();
        SmartRefreshLayout pull = list.findViewById(R.id.refresh_layout);
        assertTrue(pull.autoLoadMore());
        waitUntil(() -> !pull.isLoading());
        // Two pages hold at most 20 rows: a total of 25 gives 20, and a total of 12 gives all 12.
        assertEquals(Math.min(total, 20), ((RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    /** A walk-in of the consultant that arrived a minute ago (today), not yet archived or left. */
    private static JsonObject newReception(int id, String name) {
        // Reception 400102 is the template, deep-copied so that the template row itself stays
        // unchanged.
        JsonObject v = server.store().find("receptions", "id", "400102").deepCopy();
        long minute = System.currentTimeMillis() / 60000 * 60000;
        // Arrival is a minute before the current whole minute, but never before today's start: at
        // 00:00:30, 23:59 yesterday would be chosen, so the max gives 00:00 today.
        String arrived = String.valueOf(Math.max(minute - 60000, Store.dayStartMs(0)));
        v.addProperty("id", id);
        v.addProperty("customerName", name);
        v.addProperty("arriveDate", arrived);
        v.addProperty("createdAt", arrived);
        // insert returns the row the tests later read to check what a save stored.
        return server.store().insert("receptions", v);
    }

    /** Opens a walk-in of the consultant's reception page in its edit screen (as the row does). */
    private static EditCustomerActivity openReception(String name) {
        return form(tapReception(shown(MainActivityNew.class, loginAs("zhangwei")), name));
    }

    /** Taps the walk-in's row on the consultant's reception page and returns the screen it starts. */
    private static Intent tapReception(MainActivityNew main, String name) {
        click(main, R.id.ll_two);
        awaitListed(main, () -> receptions(main), name);
        // Switching to the reception tab comes first, since the row is listed only on that page.
        return tapUntilStarted(main, () -> tapInRow(main, () -> receptions(main), name, R.id.linearLayout));
    }

    private static EditCustomerActivity form(Intent open) {
        EditCustomerActivity form = launch(EditCustomerActivity.class, open);
        // The form counts as loaded once its 客流登记 title shows.
        await(form, () -> shows(form, "客流登记"));
        return form;
    }

    /** Taps the record's 离店时间 row, turns the picker's hour and minute wheels to the time and confirms it. */
    private static void pickLeaveTime(EditCustomerActivity form, long time) {
        press(form.findViewById(R.id.re_leave_time_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(time);
        // The wheels are found by their displayed texts: 9:05 gives "09时" and "05分", and the
        // assertion fails if no wheel offers one.
        assertTrue(turn(picker.getWindow().getDecorView(), String.format("%02d时", at.get(Calendar.HOUR_OF_DAY))));
        assertTrue(turn(picker.getWindow().getDecorView(), String.format("%02d分", at.get(Calendar.MINUTE))));
        // Only hour and minute are turned; the date is left as the picker starts with it.
        picker.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the wheel under view that offers the text to it, as a swipe does; false if none offers it. */
    static boolean turn(View view, String text) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            // The index in the displayed values is used as the value, which matches when the
            // wheel's minimum value is 0; a wheel without displayed values gives -1.
            int to = wheel.getDisplayedValues() == null ? -1 : Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
            if (to >= 0) {
                int from = wheel.getValue();
                wheel.setValue(to);
                // NumberPicker.setValue notifies no listener, so the change listener is called by
                // hand with the old and new value, as a swipe would.
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, to);
            }
            return to >= 0;
        }
        // The search is depth-first and stops at the first wheel that offers the text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (turn(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Ticks 无效 in the walk-in's validity choice. */
    private static void chooseInvalid(EditCustomerActivity form) {
        // The options are the children of group_valid's first child, and they may appear only
        // after the form's answer.
        ViewGroup choice = (ViewGroup) ((ViewGroup) form.findViewById(R.id.group_valid)).getChildAt(0);
        await(form, () -> listed(form, choice, "无效"));
        rowOf(choice, "无效").performClick();
        assertTrue(shows(form, "无效申请"));
        // the chosen option stands out: its background is another colour than the other option's
        layout(form);
        // fill reads the colour of the background's current state, so the chosen option must
        // differ in colour from the other.
        assertNotEquals(fill(rowOf(choice, "无效")), fill(rowOf(choice, "有效")));
    }

    /** How many views shown under the root read the text. */
    private static int shownWith(View view, String text) {
        // Only shown text views count, so a hidden second 确定 left in the layout would not raise
        // the count.
        int n = view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += shownWith(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    private static int fill(View option) {
        return ((android.graphics.drawable.GradientDrawable) option.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private static void awaitListed(MainActivityNew main, java.util.function.Supplier<View> page, String text) {
        try {
            waitUntil(() -> listed(main, page.get(), text));
        } catch (AssertionError e) {
            // The error carries the page's rows, to show what was listed when the wait ran out.
            throw new AssertionError(rows(main, page.get()), e);
        }
    }

    /** Scrolls the page's list to the row that shows the text and taps the view with the id in it once it is shown. */
    private static void tapInRow(MainActivityNew main, java.util.function.Supplier<View> page, String text, int id) {
        // A one-element array lets the waiting lambda hand the found view back.
        View[] target = new View[1];
        try {
            waitUntil(() -> {
                listed(main, page.get(), text);
                // The view is looked up again on each poll, since the list may rebind its rows
                // while it scrolls to the text.
                target[0] = inRowOrNull(page.get(), text, id);
                return target[0] != null && target[0].isShown();
            });
        } catch (AssertionError e) {
            // On timeout, whether the text is listed and whether the view was found and shown are
            // put in the message.
            boolean isListed = listed(main, page.get(), text);
            View near = inRowOrNull(page.get(), text, id);
            throw new AssertionError("listed " + isListed + ", view " + near + (near == null ? "" : " shown " + near.isShown())
                    + "; " + rows(main, page.get()), e);
        }
        target[0].performClick();
    }
}
