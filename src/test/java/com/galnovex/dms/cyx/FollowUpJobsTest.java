package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.ss.activity.JiPanIndexActivity;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow-up sheet (ClueFlowNewActivity) opened from a customer's detail card. */
public class FollowUpJobsTest extends JobTestBase {

    /**
     * A tap, a second after any earlier one: past the app's tap throttles (pause) and
     * ViewClickKt.singleClick's, which keeps the view's last tap in a view tag.
     */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        tap(view);
    }

    static void tap(View view) {
        pause();
        view.setTag(1766613352, null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new lead of the signed-in consultant (status 新线索), filed as the archive form files it. */
    static String newLead(String name, String phone) {
        Map<String, Object> archive = new HashMap<>();
        archive.put("customerName", name);
        archive.put("mobilePhone", phone);
        archive.put("gender", "10021001");
        archive.put("intentLevel", "15191001");
        archive.put("intentBrand", "11");
        archive.put("intentSeries", "101");
        archive.put("intentModel", "1001");
        archive.put("intentPackage", "5001");
        archive.put("intentColor", "8001");
        archive.put("clueSourceId", "311");
        return RetrofitUtils.getInstance(RuntimeEnvironment.getApplication()).getRetrofit().create(CustomerApi.class)
                .inserPotentCus(NetUtil.mapToJsonBody(archive)).blockingFirst().getData().getPotentialCustomersId();
    }

    /** Opens a lead's detail card as the lead list does, waits for it to load, and taps 下次计划. */
    static CustomerInfoDetailActivity detail(String leadId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoDetailActivity.class)
                .putExtra("potentialCustomersId", leadId).putExtra("isFrom", "String");
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, intent);
        waitUntil(() -> detail.findViewById(R.id.tv_plan).hasOnClickListeners());
        return detail;
    }

    private static ClueFlowNewActivity openSheet(CustomerInfoDetailActivity detail) {
        tap(detail, R.id.tv_plan);
        Intent next = nextStarted(detail);
        assertEquals(ClueFlowNewActivity.class.getName(), next.getComponent().getClassName());
        ClueFlowNewActivity sheet = launch(ClueFlowNewActivity.class, next);
        // loaded: the level choices are shown and the level intervals have arrived
        RecyclerView levels = (RecyclerView) ((ViewGroup) sheet.findViewById(R.id.cfna_ogv_intentLevel)).getChildAt(0);
        waitUntil(() -> levels.getAdapter().getItemCount() > 0 && field(sheet, "intervalDays") != null);
        return sheet;
    }

    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A new lead already in follow-up (status 跟进中), so the sheet offers continue / defeat / appoint. */
    static String followingLead(String name, String phone) {
        String lead = newLead(name, phone);
        server.store().find("customers", "potentialCustomersId", lead).addProperty("clueStatus", "70001001");
        return lead;
    }

    /** Saves the sheet and waits for it to close with the app's success toast. */
    private static void save(ClueFlowNewActivity sheet) {
        tap(sheet, R.id.tv_save);
        waitUntil(sheet::isFinishing);
        assertEquals("跟进成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
    }

    /** Opens a reason picker from the sheet, taps the row and OK, and hands the answer back. */
    private static void pickReason(ClueFlowNewActivity sheet, int rowId, Class<? extends Activity> picker, int row) {
        tap(sheet, rowId);
        Intent next = nextStarted(sheet);
        assertEquals(picker.getName(), next.getComponent().getClassName());
        Activity reasons = launch(picker, next);
        TestDriveJobsTest.tapItem((ListView) reasons.findViewById(R.id.list_view_wx), row);
        click(reasons, R.id.tv_ok);
        shadowOf(sheet).receiveResult(next, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
    }

    /** Opens an option list from the sheet, picks the options (unless shown picked) and OK, and hands the answer back. */
    private static void pickOption(ClueFlowNewActivity sheet, int rowId, Class<? extends Activity> picker, String... texts) {
        tap(sheet, rowId);
        Intent next = nextStarted(sheet);
        assertEquals(picker.getName(), next.getComponent().getClassName());
        Activity options = launch(picker, next);
        for (String text : texts) {
            View option = findText(options.getWindow().getDecorView(), text);
            assertNotNull(text, option);
            while (!(option.getParent() instanceof RecyclerView)) {
                option = (View) option.getParent();
            }
            if (!option.isSelected()) {
                option.performClick();
            }
        }
        tap(options, R.id.olad_tv_ok);
        shadowOf(sheet).receiveResult(next, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
    }

    private static JsonObject lead(String id) {
        return server.store().find("customers", "potentialCustomersId", id);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen way is drawn
    public void consultantLogsAFollowUpThatTheDetailThenShows() {
        loginAs("zhangwei");
        String lead = followingLead("跟进甲", "13970000441");
        CustomerInfoDetailActivity detail = detail(lead);
        waitUntil(() -> field(detail, "zhihuiphone") != null);
        ClueFlowNewActivity sheet = openSheet(detail);
        // the lead's call number stands beside its caption
        assertTrue(captioned(sheet, sheet.findViewById(R.id.tv_zhihuiphone), "智慧号码"));
        layout(sheet);
        Bitmap unchosen = drawn(sheet.findViewById(R.id.tv_im));
        tap(sheet, R.id.tv_im);
        layout(sheet);
        // 微信, once chosen, draws otherwise than before the tap
        assertFalse(drawn(sheet.findViewById(R.id.tv_im)).sameAs(unchosen));
        tap(sheet, R.id.tv_flow_continue);
        assertTrue(texts(sheet).contains("下次跟进时间"));
        // the A-level lead goes to B (the level row scrolls sideways, one choice a screen)
        RecyclerView levels = (RecyclerView) ((ViewGroup) sheet.findViewById(R.id.cfna_ogv_intentLevel)).getChildAt(0);
        View level = null;
        for (int i = 0; level == null && i < levels.getAdapter().getItemCount(); i++) {
            levels.scrollToPosition(i);
            layout(sheet);
            level = findText(levels, "B");
        }
        while (level.getParent() != levels) {
            level = (View) level.getParent();
        }
        tap(level);
        type(sheet, R.id.et_this_plan_remark, "客户想周末来店试驾");
        pickOption(sheet, R.id.ll_business_opportunity_layout, ShangJiOptionActivityDialog.class, "客户有换车需求", "客户关注置换补贴");
        Object version = field(detail, "recordVersion");
        save(sheet);

        // back on the card, which reloads the customer, then its contact records
        shadowOf(detail).receiveResult(new Intent(RuntimeEnvironment.getApplication(), ClueFlowNewActivity.class),
                Activity.RESULT_OK, null);
        waitUntil(() -> !version.equals(field(detail, "recordVersion")));
        click(detail, R.id.rbt_base_two);
        // the list shows its rows on the next layout once the records have come, with the level and the way named
        waitUntil(() -> {
            layout(detail);
            return texts(detail).containsAll(Arrays.asList("客户想周末来店试驾", "B级", "微信"));
        });
        // the 商机 are the lead's, not an annotation on the record
        assertTrue(texts(detail).toString(), texts(detail).stream().noneMatch(t -> t.startsWith("跟进批注")));
        assertEquals("15191002", lead(lead).get("intentLevel").getAsString());
        assertEquals("70431001,70431003", lead(lead).get("businessAnaly").getAsString());
    }

    @Test
    public void consultantBooksAStoreVisitAndCannotBookASecond() {
        loginAs("zhangwei");
        String id = newLead("跟进乙", "13970000442");
        CustomerInfoDetailActivity detail = detail(id);
        ClueFlowNewActivity sheet = openSheet(detail);
        tap(sheet, R.id.tv_tel);
        tap(sheet, R.id.tv_flow_appoint);
        // the visit: now (the picker opens on the current minute)
        tap(sheet, R.id.ll_appoint_time_layout);
        AppointmentJobsTest.tapDialog("确定");
        assertTrue(texts(sheet).toString(), ((TextView) sheet.findViewById(R.id.tv_appoint_time)).getText().length() > 0);
        save(sheet);
        List<JsonObject> visits = server.store().findAll("appointments", "customerBusinessId", id);
        assertEquals(1, visits.size());
        assertEquals("70171003", visits.get(0).get("isArrived").getAsString());

        shadowOf(detail).receiveResult(new Intent(RuntimeEnvironment.getApplication(), ClueFlowNewActivity.class),
                Activity.RESULT_OK, null);
        waitUntil(() -> "70171003".equals(field(detail, "isArrived")));
        ClueFlowNewActivity again = openSheet(detail);
        tap(again, R.id.tv_flow_appoint);
        assertEquals("存在未完成的预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consultantMarksANewLeadInvalid() {
        loginAs("zhangwei");
        String id = newLead("跟进丙", "13970000451");
        ClueFlowNewActivity sheet = openSheet(detail(id));
        tap(sheet, R.id.tv_tel);
        tap(sheet, R.id.tv_flow_invalid);
        tap(sheet, R.id.tv_save);
        assertEquals("请选择无效原因", ShadowToast.getTextOfLatestToast());
        pickReason(sheet, R.id.ll_invalid_reason_layout, InvalidReasonActivity.class, 0);
        assertTrue(texts(sheet).contains("空号/错号"));
        save(sheet);
        JsonObject audit = server.store().findAll("audits", "customerBusinessId", id).get(0);
        assertEquals("invalid", audit.get("kind").getAsString());
        assertEquals("701", audit.get("reasonId").getAsString());
        assertEquals("70631001", audit.get("reviewStatus").getAsString());
    }

    @Test
    public void aLeadWithAnOrderNotCancelledCannotBeMarkedInvalid() {
        loginAs("zhangwei");
        String id = newLead("跟进己", "13970000452");
        // the customer has ordered (isTd 10041002) and the order is not cancelled (not 65181003)
        lead(id).addProperty("isTd", "10041002");
        lead(id).addProperty("orderType", "65181001");
        ClueFlowNewActivity sheet = openSheet(detail(id));
        tap(sheet, R.id.tv_tel);
        tap(sheet, R.id.tv_flow_invalid);
        pickReason(sheet, R.id.ll_invalid_reason_layout, InvalidReasonActivity.class, 0);
        tap(sheet, R.id.tv_save);
        assertEquals("客户未退订，不可以无效处理", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().findAll("audits", "customerBusinessId", id).isEmpty());
    }

    @Test
    public void consultantMarksACustomerDefeated() {
        loginAs("zhangwei");
        String id = followingLead("跟进丁", "13970000461");
        ClueFlowNewActivity sheet = openSheet(detail(id));
        tap(sheet, R.id.tv_tel);
        assertEquals("下表", ((TextView) sheet.findViewById(R.id.tv_flow_undetermined)).getText().toString());
        tap(sheet, R.id.tv_flow_undetermined);
        tap(sheet, R.id.tv_save);
        assertEquals("请选择下表原因", ShadowToast.getTextOfLatestToast());
        pickReason(sheet, R.id.ll_defeat_reason_layout, InvalidReasonActivity.class, 5);
        assertTrue(texts(sheet).contains("价格原因"));
        save(sheet);
        JsonObject audit = server.store().findAll("audits", "customerBusinessId", id).get(0);
        assertEquals("defeat", audit.get("kind").getAsString());
        assertEquals("606", audit.get("reasonId").getAsString());
        assertEquals("70631001", audit.get("reviewStatus").getAsString());
    }

    @Test
    public void consultantPutsANewLeadOnHold() {
        loginAs("zhangwei");
        String id = newLead("跟进戊", "13970000471");
        ClueFlowNewActivity sheet = openSheet(detail(id));
        tap(sheet, R.id.tv_tel);
        assertEquals("待定", ((TextView) sheet.findViewById(R.id.tv_flow_undetermined)).getText().toString());
        // the sheet reckons the next follow-up when the interval's answer comes, after this tap
        long before = System.currentTimeMillis();
        tap(sheet, R.id.tv_flow_undetermined);
        TextView next = sheet.findViewById(R.id.tv_flow_time);
        waitUntil(() -> next.getText().length() > 0);
        tap(sheet, R.id.tv_save);
        assertEquals("请选择待定原因", ShadowToast.getTextOfLatestToast());
        pickReason(sheet, R.id.tv_determined_reason_title, DeterminedReasonActivity.class, 1);
        assertTrue(texts(sheet).contains("等待新车型上市"));
        save(sheet);
        assertEquals("70001007", lead(id).get("clueStatus").getAsString());
        assertEquals("712", lead(id).get("undeterminedReason").getAsString());
        long plan = Long.parseLong(lead(id).get("planActionDate").getAsString());
        // the next follow-up: the server's 72 hours on, as the sheet showed it (to the minute)
        assertTrue(plan >= before + 72 * 3600 * 1000L - 60 * 1000L && plan <= System.currentTimeMillis() + 72 * 3600 * 1000L);
    }

    @Test
    public void consultantRecordsASalesReturnVisit() {
        loginAs("zhangwei");
        // the base customer's return-visit task, opened as the task list opens it
        JiPanIndexActivity base = launch(JiPanIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), JiPanIndexActivity.class)
                .putExtra("potentialCustomersId", "100109").putExtra("customerBusinessId", "100109")
                .putExtra("actionType", "70211006").putExtra("actionId", "300110"));
        waitUntil(() -> texts(base).contains("陈建国"));
        click(base, R.id.tv_plan);
        Intent next = nextStarted(base);
        assertEquals(ClueFlowNewActivity.class.getName(), next.getComponent().getClassName());
        ClueFlowNewActivity sheet = launch(ClueFlowNewActivity.class, next);
        RecyclerView levels = (RecyclerView) ((ViewGroup) sheet.findViewById(R.id.cfna_ogv_intentLevel)).getChildAt(0);
        waitUntil(() -> levels.getAdapter().getItemCount() > 0);
        assertTrue(texts(sheet).contains("销售回访"));
        // the purposes' row shows for a customer whose car was delivered (完成客户)
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.cfna_ll_returnVisit_layout).getVisibility());
        tap(sheet, R.id.tv_save);
        assertEquals("请选择跟进目的", ShadowToast.getTextOfLatestToast());
        pickOption(sheet, R.id.cfna_tv_returnVisit, OptionListActivityDialog.class, "交车回访", "满意度回访");
        tap(sheet, R.id.tv_save);
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());
        pickOption(sheet, R.id.cfna_tv_followupMode, OptionListActivityDialog.class, "电话");
        type(sheet, R.id.et_this_plan_remark, "车主用车满意");
        int before = server.store().findAll("careVisits", "customerBusinessId", "100109").size();
        save(sheet);
        List<JsonObject> visits = server.store().findAll("careVisits", "customerBusinessId", "100109");
        assertEquals(before + 1, visits.size());
        JsonObject visit = visits.get(visits.size() - 1);
        assertEquals("车主用车满意", visit.get("careContent").getAsString());
        assertEquals("交车回访/满意度回访", visit.get("careName").getAsString());
        // the way is stored as its code (1516 电话), which the timeline names
        assertEquals("15161001", visit.get("careWay").getAsString());
        // it closes its own task only: his 保养提醒 due today stays open
        assertEquals("15171001", server.store().find("actions", "actionId", "300110").get("actionStatus").getAsString());
        assertEquals("15171002", server.store().find("actions", "actionId", "300109").get("actionStatus").getAsString());
    }
}
