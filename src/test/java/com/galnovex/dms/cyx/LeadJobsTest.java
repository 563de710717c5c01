/*
 * Drives the lead screens as each role would, against the test server: a test logs in, seeds leads
 * with newLead, launches a list or card, waits for the server's answer, then taps rows, check
 * boxes, popups and pickers. It asserts on the Intent a tap started, on toasts, on what is drawn,
 * or on what the server stored. Where a list must react to a picker's result, the test hands that
 * result over itself, because each activity is launched on its own. Rows the app keeps privately
 * are read by reflection, so a wait can check what has loaded and not only what is drawn.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galnovex.dms.cyx.ss.activity.CorrelationClueDialogActivity;
import com.galnovex.dms.cyx.ss.activity.FlowListActivity;
import com.galnovex.dms.cyx.ss.activity.SearchClueIndexActivity;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.activity.TelFlowListActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leads: the lists by role and what the rows open. */
public class LeadJobsTest extends CustomerScreensTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void consultantSearchesHisLeadsAndOpensOne() {
        // The logged-in account sets the role, and with it which list and which leads the screens
        // fetch.
        loginAs("zhangwei");
        newLead("100102", "100181", "搜索测", "13911110081");
        CustomerManagementGWActivityNew list = launch(CustomerManagementGWActivityNew.class);
        waitUntil(() -> answered(list));
        ViewGroup rows = list.findViewById(R.id.recycle_view_assign);
        // At the phone size set above, more than one row must fit wholly on screen before the
        // search narrows the list.
        assertTrue(wholeRows(list, rows) > 1);
        search(list.findViewById(R.id.et_search), "搜索测");
        // The wait needs both halves: the match appearing and another seeded lead disappearing,
        // which shows the search's answer has replaced the first page.
        waitUntil(() -> shows(list, rows, "搜索测") && !shows(list, rows, "王小明"));

        inRow(rows, "搜索测", R.id.linear).performClick();
        Intent next = nextStarted(list);
        assertEquals(CustomerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the lead id given to newLead as its second argument, not the display
        // name.
        assertEquals("100181", next.getStringExtra("potentialCustomersId"));
        assertEquals("String", next.getStringExtra("isFrom"));
    }

    @Test
    public void consultantScrollsHisLeadsOnPastAFilterClosedWithoutOk() {
        loginAs("zhangwei");
        // Indices 10 to 20 give eleven leads, ids 100210 to 100220 and phones 13911110210 to
        // 13911110220, so ids and numbers stay distinct from the other tests' seeds.
        for (int i = 10; i <= 20; i++) { // more than a page made this month
            newLead("100102", "1002" + i, "翻页" + i, "139111102" + i);
        }
        // One seeding serves both consultant list variants, each checked with the same
        // filter-then-page scenario.
        scrollsOnPastAFilterClosedWithoutOk(launch(CustomerManagementGWActivity.class));
        scrollsOnPastAFilterClosedWithoutOk(launch(CustomerManagementGWActivityNew.class));
    }

    @Test
    public void managersScrollTheLeadsOnPastAFilterClosedWithoutOk() {
        loginAs("chenjing");
        // Only leads 100221 and 100222 are added before the manager lists are checked.
        for (int i = 21; i <= 22; i++) {
            newLead("100104", "1002" + i, "翻页" + i, "139111102" + i);
        }
        scrollsOnPastAFilterClosedWithoutOk(launch(CustomerManagementManagerActivity.class));
        scrollsOnPastAFilterClosedWithoutOk(launch(CustomerManagementManagerActivityNew.class, managerList("IntentionFragmentSaleManagerNew")));
        // The tel manager account is logged in for the third list, whose mode comes from the
        // isFrom extra.
        loginAs("zhaolei");
        scrollsOnPastAFilterClosedWithoutOk(launch(TelManagerCustomerManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelManagerCustomerManagementActivity.class).putExtra("isFrom", "IntentionFragmentTelManager")));
    }

    @Test
    public void telConsultantScrollsHisLeadsOnPastAFilterClosedWithoutOk() {
        loginAs("wangfang");
        for (int i = 23; i <= 31; i++) {
            newLead("100105", "1002" + i, "翻页" + i, "139111102" + i);
        }
        // The tel consultant's list has its own filter button, status grid and row field name, so
        // the four-argument form is called directly.
        scrollsOnPastAFilterClosedWithoutOk(launch(TelFlowListActivity.class), R.id.img_filter, R.id.series_status, "list");
    }

    @Test
    public void managerBrowsesEveryConsultantsLeadsAndOpensOne() {
        loginAs("chenjing");
        newLead("100104", "100182", "浏览甲", "13911110082");
        newLead("100102", "100183", "浏览乙", "13911110083");
        CustomerManagementManagerActivityNew list = launch(CustomerManagementManagerActivityNew.class, managerList("IntentionFragmentSaleManagerNew"));
        waitUntil(() -> shows(list, "浏览甲") && shows(list, "浏览乙"));

        // The row is looked up inside the lambda, so each tap attempt finds it afresh in the
        // current list.
        Intent next = tapUntilStarted(list, () -> inRow(list.findViewById(R.id.recycle_view_assign), "浏览甲", R.id.linear).performClick());
        assertEquals(CustomerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100182", next.getStringExtra("potentialCustomersId"));
    }

    @Test
    public void managerAssignsANewLeadToAConsultant() {
        loginAs("chenjing");
        newLead("100106", "100191", "分配测", "13911110091");
        // The daiFenPei isFrom value selects the manager list in which the newly seeded lead
        // shows.
        CustomerManagementManagerActivityNew list = launch(CustomerManagementManagerActivityNew.class, managerList("daiFenPei"));
        waitUntil(() -> shows(list, "分配测"));

        inRow(list.findViewById(R.id.recycle_view_assign), "分配测", R.id.linear).performClick();
        // A tap on the row in this list picks it, and the assign button's label counts the picks:
        // one tap gives 分配(1).
        assertTrue(shows(list, "分配(1)"));
        // The sales picker's Intent is captured here and launched by hand below so the picker can
        // run.
        Intent pick = tapUntilStarted(list, () -> list.findViewById(R.id.tv_assignment).performClick());
        assertEquals(SelectSalesActivity.class.getName(), pick.getComponent().getClassName());
        SelectSalesActivity sales = launch(SelectSalesActivity.class, pick);
        waitUntil(() -> shows(sales, "张伟"));
        // Picking the consultant and confirming with ll_examine sends the assignment; the picker
        // then finishes and shows 分配成功.
        rowOf(sales.findViewById(R.id.recycle_view), "张伟").performClick();
        click(sales, R.id.ll_examine);
        waitUntil(sales::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // The stored lead now names consultant 1001.
        assertEquals("1001", server.store().find("customers", "potentialCustomersId", "100191").get("consultantId").getAsString());

        // The picker's result Intent is delivered to the list by hand, as the two activities are
        // not linked; with it the list reloads.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, shadowOf(sales).getResultIntent());
        // Another seeded lead showing while the assigned one is gone proves the reload has
        // finished.
        waitUntil(() -> shows(list, "周丽华") && !shows(list, "分配测"));
        // the card's 分配者 is the manager who assigned the lead
        CustomerInfoDetailActivity card = launch(CustomerInfoDetailActivity.class, card("100191"));
        waitUntil(() -> "陈静".contentEquals(((TextView) card.findViewById(R.id.tv_fenpei_person)).getText()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the boxes are drawn
    public void managerSearchesInAssignModeTicksABoxAndAssignsAllShown() {
        loginAs("chenjing");
        newLead("100106", "100171", "禹锡甲", "13911110071");
        newLead("100106", "100172", "禹锡乙", "13911110072");
        // shown in its window: a touch's click runs from a post
        CustomerManagementManagerActivityNew list = assignModeSearch("禹锡");
        // The activity's private row list is read by reflection so the wait can count loaded
        // leads; a count of exactly two means the search's answer is in place.
        List<?> leads = ReflectionHelpers.getField(list, "customerManagementListData");
        ViewGroup rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> leads.size() == 2 && shows(list, rows, "禹锡甲") && shows(list, rows, "禹锡乙"));

        // a tap on 禹锡甲's box picks its row, and its box is drawn ticked while 禹锡乙's is not
        touch(inRow(rows, "禹锡甲", R.id.check_box));
        // One touch on the box, not on the row, is enough to reach 分配(1).
        assertTrue(shows(list, "分配(1)"));
        // The rows are laid out again so both boxes are drawn in their current state before being
        // compared.
        layout(list);
        // If ticking changed nothing visible, the two rendered boxes would be equal and this
        // assertion would fail.
        assertFalse(drawn(inRow(rows, "禹锡甲", R.id.check_box)).sameAs(drawn(inRow(rows, "禹锡乙", R.id.check_box))));

        // a pull to refresh reloads the two rows with no pick; 全选 then picks those two
        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
        // autoRefresh starts the same reload a pull gesture does.
        refresh.autoRefresh();
        // The wait needs the refresh to end, the count to fall back to 分配(0) and both rows to
        // return, so 全选 below acts on the reloaded list.
        waitUntil(() -> !refresh.isRefreshing() && shows(list, "分配(0)") && shows(list, rows, "禹锡甲") && shows(list, rows, "禹锡乙"));
        // ck_all ticks every shown row, two here, so the label reads 分配(2).
        click(list, R.id.ck_all);
        assertTrue(shows(list, "分配(2)"));
        Intent pick = tapUntilStarted(list, () -> list.findViewById(R.id.tv_assignment).performClick());
        SelectSalesActivity sales = launch(SelectSalesActivity.class, pick);
        waitUntil(() -> shows(sales, "张伟"));
        rowOf(sales.findViewById(R.id.recycle_view), "张伟").performClick();
        click(sales, R.id.ll_examine);
        waitUntil(sales::isFinishing);
        // Both leads picked through 全选 must now belong to consultant 1001.
        for (String id : new String[]{"100171", "100172"}) {
            assertEquals("1001", server.store().find("customers", "potentialCustomersId", id).get("consultantId").getAsString());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void managerTicksBothLeadsUnticksOneAndAssignsTheOther() {
        loginAs("chenjing");
        newLead("100106", "100175", "改选甲", "13911110075");
        newLead("100106", "100176", "改选乙", "13911110076");
        CustomerManagementManagerActivityNew list = assignModeSearch("改选");
        List<?> leads = ReflectionHelpers.getField(list, "customerManagementListData");
        ViewGroup rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> leads.size() == 2 && shows(list, rows, "改选甲") && shows(list, rows, "改选乙"));
        // Both boxes are ticked with real touches and the second is touched once more, so the
        // count goes 2 then 1 and only 改选甲 is assigned.
        touch(inRow(rows, "改选甲", R.id.check_box));
        touch(inRow(rows, "改选乙", R.id.check_box));
        assertTrue(shows(list, "分配(2)"));
        touch(inRow(rows, "改选乙", R.id.check_box));
        assertTrue(shows(list, "分配(1)"));
        Intent pick = tapUntilStarted(list, () -> list.findViewById(R.id.tv_assignment).performClick());
        SelectSalesActivity sales = launch(SelectSalesActivity.class, pick);
        waitUntil(() -> shows(sales, "张伟"));
        rowOf(sales.findViewById(R.id.recycle_view), "张伟").performClick();
        click(sales, R.id.ll_examine);
        waitUntil(sales::isFinishing);
        // Only the lead left ticked is checked for the new owner.
        assertEquals("1001", server.store().find("customers", "potentialCustomersId", "100175").get("consultantId").getAsString());
        assertFalse(stubs.server.J.eq(server.store().find("customers", "potentialCustomersId", "100176"), "consultantId", "1001"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words are measured as drawn
    public void managerMergesTwoLeadsAfterSelectingAllForAssignment() {
        loginAs("chenjing");
        newLead("100106", "100173", "并后甲", "13911110073");
        newLead("100106", "100174", "并后乙", "13911110074");
        CustomerManagementManagerActivityNew list = launch(CustomerManagementManagerActivityNew.class, managerList("IntentionFragmentSaleManagerNew"));
        // The search is typed only once the list has given its first answer.
        waitUntil(() -> answered(list));
        search(list.findViewById(R.id.et_search), "并后");
        waitUntil(() -> shows(list, "并后甲") && shows(list, "并后乙"));
        // Here assign mode is entered after the search, the reverse order of assignModeSearch.
        more(list, R.id.tv_name_assign);
        List<?> leads = ReflectionHelpers.getField(list, "customerManagementListData");
        // Assign mode reloads the rows; the wait is for the two searched leads.
        waitUntil(() -> leads.size() == 2);
        click(list, R.id.ck_all);
        assertTrue(shows(list, "分配(2)"));

        // 合并 from the same popup opens the merge list in recycle_view.
        more(list, R.id.tv_merge);
        ViewGroup merge = list.findViewById(R.id.recycle_view);
        waitUntil(() -> shows(list, merge, "并后甲") && shows(list, merge, "并后乙"));
        // 合并 starts with nothing picked, though 全选 picked both for 分配
        assertFalse(shows(list, list.findViewById(R.id.recycle_view_aready), "并后甲"));
        // A tap on each row's linear child picks that lead for merging; both are picked before
        // ll_merge_layout opens the chooser.
        inRow(merge, "并后甲", R.id.linear).performClick();
        layout(list);
        inRow(merge, "并后乙", R.id.linear).performClick();
        Intent next = tapUntilStarted(list, () -> list.findViewById(R.id.ll_merge_layout).performClick());
        assertEquals(CustomerMainClueActivity.class.getName(), next.getComponent().getClassName());
        // The data extra is a serialized list of the picked leads, two here.
        assertEquals(2, ((List<?>) next.getSerializableExtra("data")).size());
        CustomerMainClueActivity main = launch(CustomerMainClueActivity.class, next);
        waitUntil(() -> shows(main, "并后乙"));
        // each row whole: name, phone and level on one line each, seen
        ViewGroup chooser = main.findViewById(R.id.list_view_wx);
        // Both leads must be whole rows in the chooser, not cut off.
        assertEquals(2, wholeRows(main, chooser));
        for (int id : new int[]{R.id.tv_user_name, R.id.tv_phone, R.id.tv_user_level}) {
            // Each of the three text fields must have been laid out with a size and fit on one
            // line.
            TextView seen = rowOf(chooser, "并后甲").findViewById(id);
            assertTrue(seen.getWidth() > 0 && seen.getHeight() > 0 && seen.getLineCount() == 1);
        }
        // 并后乙 is chosen as the main clue, so 并后甲 is the one merged into it.
        rowOf(main.findViewById(R.id.list_view_wx), "并后乙").findViewById(R.id.linear).performClick();
        click(main, R.id.tv_ok);
        waitUntil(main::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        // The stored lead 100173 records 100174 as the lead it was merged into.
        assertEquals("100174", server.store().find("customers", "potentialCustomersId", "100173").get("mergedInto").getAsString());
    }

    @Test
    public void telManagerTransfersALeadToAnotherTelConsultant() {
        loginAs("zhaolei");
        newLead("100105", "100194", "转移线", "13911110094");
        TelManagerCustomerManagementActivity list = transferModeSearch("转移线");
        List<?> leads = ReflectionHelpers.getField(list, "customerManagementListData");
        View rows = list.findViewById(R.id.recycle_view_assign);
        // One loaded row means the search has narrowed the transfer-mode list.
        waitUntil(() -> leads.size() == 1 && shows(list, rows, "转移线"));

        pause();
        inRow(rows, "转移线", R.id.linear).performClick();
        // In transfer mode the button reads 转移 and counts the picked rows.
        assertTrue(shows(list, "转移(1)"));
        Intent pick = tapUntilStarted(list, () -> list.findViewById(R.id.tv_assignment).performClick());
        SelectSalesActivity sales = launch(SelectSalesActivity.class, pick);
        waitUntil(() -> shows(sales, "吴军"));
        rowOf(sales.findViewById(R.id.recycle_view), "吴军").performClick();
        click(sales, R.id.ll_examine);
        waitUntil(sales::isFinishing);
        // The transfer leaves a clueChanges record for lead 100194, whose changeMatter is checked
        // as stored.
        assertEquals("转移成功", ShadowToast.getTextOfLatestToast());
        JsonObject change = server.store().find("clueChanges", "customerBusinessId", "100194");
        assertEquals("70451002", change.get("changeMatter").getAsString());
    }

    @Test
    public void telManagerTransfersTheLeadsStillChosenAfterUntickingOneOfAll() {
        loginAs("zhaolei");
        newLead("100105", "100161", "全选甲", "13911110061");
        newLead("100105", "100162", "全选乙", "13911110062");
        TelManagerCustomerManagementActivity list = transferModeSearch("全选");
        List<?> leads = ReflectionHelpers.getField(list, "customerManagementListData");
        View rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> leads.size() == 2 && shows(list, rows, "全选甲") && shows(list, rows, "全选乙"));

        // 全选 picks both leads; the row tap below drops 全选甲 again.
        click(list, R.id.ck_all);
        pause();
        inRow(rows, "全选甲", R.id.linear).performClick();
        Intent pick = tapUntilStarted(list, () -> list.findViewById(R.id.tv_assignment).performClick());
        // Of the picks {100161, 100162}, 100161 was unticked, so the picker gets "100162" as
        // clueRecordIds.
        assertEquals("100162", pick.getStringExtra("clueRecordIds"));
    }

    @Test
    public void telConsultantListsHisLeadsAndOpensOne() {
        loginAs("wangfang");
        newLead("100105", "100184", "电销测", "13911110084");
        TelFlowListActivity list = launch(TelFlowListActivity.class);
        // The tel consultant's list must show his lead and not another seeded lead.
        waitUntil(() -> shows(list, "电销测") && !shows(list, "王小明"));

        Intent next = tapUntilStarted(list, () -> rowOf(list.findViewById(R.id.recycle_view), "电销测").performClick());
        assertEquals(CustomerInfoDetailActivityConsultantTel.class.getName(), next.getComponent().getClassName());
        // This detail screen takes the lead id as actionId rather than potentialCustomersId.
        assertEquals("100184", next.getStringExtra("actionId"));
        CustomerInfoDetailActivityConsultantTel card = launch(CustomerInfoDetailActivityConsultantTel.class, next);
        waitUntil(() -> shows(card, "电销测") && shows(card, "13911110084"));
    }

    @Test
    public void telConsultantFiltersHisLeadsByLevel() {
        loginAs("wangfang");
        newLead("100105", "100202", "筛选甲", "13911110202");
        newLead("100106", "100203", "筛选乙", "13911110203");
        FlowListActivity list = launch(FlowListActivity.class);
        waitUntil(() -> shows(list, "筛选甲") && shows(list, "筛选乙"));

        click(list, R.id.img_filter);
        // The level is tapped in the filter popup, and btn_ok applies it; only 筛选甲 must remain.
        TappingTestBase.tap(TappingTestBase.popup(), "A级");
        TappingTestBase.popupView(R.id.btn_ok).performClick();
        waitUntil(() -> shows(list, "筛选甲") && !shows(list, "筛选乙"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen consultant is drawn
    public void telManagerListsTheLeadsAndOpensOne() {
        loginAs("zhaolei");
        newLead("100106", "100197", "话务测", "13911110097");
        TelManagerCustomerManagementActivity list = launch(TelManagerCustomerManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelManagerCustomerManagementActivity.class).putExtra("isFrom", "IntentionFragmentTelManager"));
        waitUntil(() -> answered(list));
        search(list.findViewById(R.id.et_search), "话务测");
        View rows = list.findViewById(R.id.recycle_view_assign);
        waitUntil(() -> shows(list, rows, "话务测") && !shows(list, rows, "周丽华"));

        Intent next = tapUntilStarted(list, () -> inRow(rows, "话务测", R.id.linear).performClick());
        assertEquals(CustomerInfoDetailTelManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100197", next.getStringExtra("actionId"));
        CustomerInfoDetailTelManagerActivity card = launch(CustomerInfoDetailTelManagerActivity.class, next);
        waitUntil(() -> shows(card, "话务测") && shows(card, "13911110097"));

        // the filter's consultants: a tapped name is drawn chosen
        click(list, R.id.tv_tag_search);
        // The consultant names reach the filter popup after it opens, so the wait looks for the
        // name first.
        waitUntil(() -> findText(TappingTestBase.popup(), "吴军") != null);
        // The name is rendered before the tap so its drawn state can be compared after it.
        Bitmap before = drawn(findText(TappingTestBase.popup(), "吴军"));
        TappingTestBase.tap(TappingTestBase.popup(), "吴军");
        assertFalse(drawn(findText(TappingTestBase.popup(), "吴军")).sameAs(before));
    }

    @Test
    public void managerSeesTheCardWithoutFollowUpActions() {
        loginAs("chenjing");
        newLead("100104", "100185", "经理卡", "13911110085");
        CustomerInfoDetailActivity card = launch(CustomerInfoDetailActivity.class, card("100185"));
        waitUntil(() -> shows(card, "经理卡") && shows(card, "13911110085"));
        // For the manager the card hides the follow-up bar but shows the consultant's name.
        assertEquals(View.GONE, card.findViewById(R.id.ll_bottom_layout).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_adviser_name_layout).getVisibility());
        // the hidden bar takes its buttons with it
        assertTrue(!texts(card).contains("报价") && !texts(card).contains("下单"));
    }

    @Test
    public void consultantOpensACustomerCardAndPlansTheNextContact() {
        loginAs("zhangwei");
        newLead("100101", "100186", "计划测", "13911110086").addProperty("intentLevel", "15191002");
        // The task is due one hour (3,600,000 ms) from now; copyTask returns its id, which the
        // plan button must pass on as actionId.
        String task = copyTask("300101", "100186", System.currentTimeMillis() + 3600000L);
        CustomerInfoDetailActivity card = launch(CustomerInfoDetailActivity.class, card("100186"));
        waitUntil(() -> shows(card, "计划测") && shows(card, "13911110086") && shows(card, "B级"));

        Intent next = tapUntilStarted(card, () -> card.findViewById(R.id.tv_plan).performClick());
        assertEquals(ClueFlowNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100186", next.getStringExtra("customerBusinessId"));
        assertEquals(task, next.getStringExtra("actionId"));
    }

    @Test
    public void aDefeatedCustomerCannotBeFollowedUp() {
        loginAs("zhangwei");
        newLead("100108", "100198", "林败北", "13911110098").addProperty("intentLevel", "15191006");
        CustomerInfoDetailActivity card = launch(CustomerInfoDetailActivity.class, card("100198"));
        waitUntil(() -> shows(card, "林败北"));

        // The tap must give this toast and start no activity.
        tapUntilToast(() -> card.findViewById(R.id.ll_shijia).performClick());
        assertEquals("本客户已战败，请激活后继续跟进", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void consultantReadsTheContactTimelineAndOpensAQuote() {
        loginAs("zhangwei");
        newLead("100101", "100187", "时间测", "13911110087");
        // This task is dated an hour before now.
        copyTask("300100", "100187", System.currentTimeMillis() - 3600000L);
        JsonObject quote = new JsonObject();
        quote.addProperty("priceId", "610101");
        quote.addProperty("customerBusinessId", "100187");
        quote.addProperty("priceMode", "22501001");
        quote.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        // The quote is written straight into the store so the timeline has a 报价 entry for this
        // lead.
        server.store().insert("quotes", quote);
        CustomerInfoDetailActivity card = launch(CustomerInfoDetailActivity.class, card("100187"));
        waitUntil(() -> shows(card, "时间测"));

        // rbt_base_two switches the card to its timeline tab.
        click(card, R.id.rbt_base_two);
        waitUntil(() -> shows(card, "首次电话沟通，客户关注S5舒适型") && shows(card, "报价"));
        // the rows are bound by position, and the last of the timeline's chained answers re-sorts them: lay out before each tap
        Intent next = tapUntilStarted(card, () -> {
            layout(card);
            // The tap goes to the 报价 row's record-state layout, the part that opens the quote.
            inRow(card.findViewById(R.id.recycle_view), "报价", R.id.ll_records_state_layout).performClick();
        });
        assertEquals(BaojiaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("610101", next.getStringExtra("priceId"));
    }

    @Test
    public void consultantSeesTheZhijiaTagProfile() {
        loginAs("zhangwei");
        newLead("100101", "100188", "标签测", "13911110088").addProperty("intentLevel", "15191001");
        CustomerInfoDetailActivity card = launch(CustomerInfoDetailActivity.class, card("100188"));
        waitUntil(() -> shows(card, "标签测"));

        // rbt_base_three switches the card to its tag profile, checked by its car line, score
        // button and city.
        click(card, R.id.rbt_base_three);
        waitUntil(() -> shows(card, "•  星河S5"));
        RadioGroup score = card.findViewById(R.id.radioGroup1);
        assertEquals(R.id.radioButton1, score.getCheckedRadioButtonId());
        assertTrue(shows(card, "上海市"));
    }

    @Test
    public void consultantOpensARelatedClueOfTheCustomer() {
        loginAs("zhangwei");
        newLead("100102", "100189", "关联测", "13911110089");
        CustomerInfoDetailActivity card = launch(CustomerInfoDetailActivity.class, card("100189"));
        waitUntil(() -> shows(card, "关联测"));

        click(card, R.id.ll_more_clue);
        // The popup read here is the one the click just opened, holding the related-clue entry.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Intent related = tapUntilStarted(card, () -> more.getContentView().findViewById(R.id.re_clue_relevant).performClick());
        assertEquals(CorrelationClueDialogActivity.class.getName(), related.getComponent().getClassName());
        // The related-clue screen is keyed by the customer's phone number.
        assertEquals("13911110089", related.getStringExtra("mobilePhone"));

        CorrelationClueDialogActivity clues = launch(CorrelationClueDialogActivity.class, related);
        waitUntil(() -> shows(clues, "关联测"));
        ListView list = clues.findViewById(R.id.recycle_view);
        // The first row is clicked at position 0 with id 0, as a ListView item click reports it.
        Intent clue = tapUntilStarted(clues, () -> list.performItemClick(list.getChildAt(0), 0, 0));
        assertEquals(SearchClueIndexActivity.class.getName(), clue.getComponent().getClassName());
        SearchClueIndexActivity index = launch(SearchClueIndexActivity.class, clue);
        waitUntil(() -> shows(index, "关联测") && shows(index, "13911110089"));
    }

    /** A finger's tap at the middle of the view, dispatched from the window as a touch screen does. */
    static void touch(View view) {
        // Window coordinates are used because the event is dispatched from the root view, which
        // hit-tests down to the target.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the view: at[0] = 100 and a width of 60 give x = 130.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        pause();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms with the same point, so the pair reads as a tap.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click the view posts on the up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scrollsOnPastAFilterClosedWithoutOk(Activity list) {
        // The default form uses the filter button, car-series grid and row field shared by the
        // consultant and manager lists.
        scrollsOnPastAFilterClosedWithoutOk(list, R.id.tv_tag_search, R.id.list_car_popup, "customerManagementListData");
    }

    /**
     * Opens the list's filter, ticks the first car series in its grid (no lead here has one),
     * closes the filter without 确定 (with 关闭 where that only closes it, else with a tap outside
     * it) and pulls up: the next page is the shown list's, so up to two pages of all the leads
     * show.
     */
    private static void scrollsOnPastAFilterClosedWithoutOk(Activity list, int open, int grid, String rows) {
        waitUntil(() -> answered(list));
        // Only the digits of the tip are kept: a tip of 共25条 gives 25.
        int total = Integer.parseInt(((TextView) list.findViewById(R.id.tip_view)).getText().toString().replaceAll("\\D", ""));
        click(list, open);
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<?> series = filter.getContentView().findViewById(grid);
        waitUntil(() -> series.getAdapter().getCount() > 0); // the options may come after the popup is made
        // getView builds the first option's view for the click, as the grid may have no laid-out
        // children yet.
        series.performItemClick(series.getAdapter().getView(0, null, series), 0, 0);
        // A popup with tv_dismiss1 is closed with it; otherwise dismiss stands for a tap outside.
        if (filter.getContentView().findViewById(R.id.tv_dismiss1) != null) {
            filter.getContentView().findViewById(R.id.tv_dismiss1).performClick();
        } else {
            filter.dismiss();
        }
        SmartRefreshLayout pull = list.findViewById(R.id.smart_refresh_layout);
        // autoLoadMore returns true only if a load was started.
        assertTrue(pull.autoLoadMore());
        waitUntil(() -> !pull.isLoading());
        // Two pages hold at most 20 rows: a total of 25 gives 20 after one page more, a total of 7
        // gives 7.
        assertEquals(Math.min(total, 20), ReflectionHelpers.<List<?>>getField(list, rows).size());
    }

    /** Opens the list's 更多 popup and taps one of its entries. */
    /** The sales manager's lead list, shown in its window, in assign mode, searched for the keyword. */
    private CustomerManagementManagerActivityNew assignModeSearch(String keyword) {
        // Launched with shown so the touch helper can dispatch into a real window.
        CustomerManagementManagerActivityNew list = shown(CustomerManagementManagerActivityNew.class, managerList("IntentionFragmentSaleManagerNew"));
        waitUntil(() -> answered(list));
        // 更多 switches the list into assign mode, which reloads it.
        more(list, R.id.tv_name_assign);
        List<?> leads = ReflectionHelpers.getField(list, "customerManagementListData");
        waitUntil(() -> leads.size() > 2); // more leads wait for a consultant than the search shows
        search(list.findViewById(R.id.et_search), keyword);
        return list;
    }

    /** The tel manager's lead list in transfer mode, searched for the keyword. */
    private TelManagerCustomerManagementActivity transferModeSearch(String keyword) {
        TelManagerCustomerManagementActivity list = launch(TelManagerCustomerManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelManagerCustomerManagementActivity.class).putExtra("isFrom", "IntentionFragmentTelManager"));
        waitUntil(() -> answered(list));
        // 更多 switches the tel manager's list into transfer mode.
        more(list, R.id.re_transfer);
        // the list reloads in transfer mode, then the search's answer replaces it
        List<?> leads = ReflectionHelpers.getField(list, "customerManagementListData");
        // The search is typed only once the transfer-mode reload has answered.
        waitUntil(() -> !leads.isEmpty());
        search(list.findViewById(R.id.et_search), keyword);
        return list;
    }

    private static void more(Activity list, int entry) {
        // The 更多 popup is opened first, so the latest popup window is the one holding the entry;
        // an id not in it gives null.
        click(list, R.id.ll_more_clue);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    private static Intent managerList(String isFrom) {
        // The isFrom value chooses which manager list the activity shows.
        return new Intent(RuntimeEnvironment.getApplication(), CustomerManagementManagerActivityNew.class).putExtra("isFrom", isFrom);
    }
}
