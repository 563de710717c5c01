package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galnovex.dms.cyx.ss.activity.JiPanAddContractActivity;
import com.galnovex.dms.cyx.ss.activity.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.activity.JiPanRelationDialogActivity;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base customer (基盘): its view, a new contact, a retention follow-up. */
public class BaseCustomerJobsTest extends CustomerScreensTestBase {

    @Test
    public void consultantViewsABaseCustomerAndManagesItsContacts() {
        loginAs("zhangwei");
        JsonObject brother = new JsonObject();
        brother.addProperty("contactId", server.store().newId());
        brother.addProperty("potentialCustomersId", "100109");
        brother.addProperty("customerBusinessId", "100109");
        brother.addProperty("contactName", "陈小弟");
        brother.addProperty("contactorPhone", "13911119110");
        brother.addProperty("isMain", "10041002");
        brother.addProperty("deleted", false);
        server.store().insert("contacts", brother);
        JiPanIndexActivity view = launch(JiPanIndexActivity.class, retentionTask());
        ViewGroup contacts = view.findViewById(R.id.lv_linkman);
        await(view, () -> shows(view, "陈建国") && shows(view, "13911110010") && shows(view, "LXH1234567890S501")
                && rowContaining(contacts, "陈小弟") != null);
        // the card opens on 客户信息, the records hidden until 跟进记录 is chosen
        assertTrue(((RadioButton) view.findViewById(R.id.rbt_base_one)).isChecked());
        assertEquals(View.GONE, view.findViewById(R.id.ll_record).getVisibility());

        rowContaining(contacts, "陈小弟").findViewById(R.id.ji_pan_item_img_delete).performClick();
        await(view, () -> brother.get("deleted").getAsBoolean());
        waitUntil(() -> {
            layout(view);
            return rowContaining(contacts, "陈小弟") == null;
        });

        Intent add = tapUntilStarted(view, () -> view.findViewById(R.id.ji_pan_ll_add).performClick());
        assertEquals(JiPanAddContractActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("100109", add.getStringExtra("customerBusinessId"));
    }

    @Test
    public void consultantAddsAContactToABaseCustomer() {
        loginAs("zhangwei");
        JiPanAddContractActivity form = launch(JiPanAddContractActivity.class, new Intent(RuntimeEnvironment.getApplication(), JiPanAddContractActivity.class)
                .putExtra("potentialCustomersId", "100109").putExtra("customerBusinessId", "100109"));
        click(form, R.id.rbt_female);
        type(form, R.id.et_contact_name, "陈太太");
        type(form, R.id.et_contact_phone, "13911119109");
        click(form, R.id.re_contact_relation);
        wheelSure();
        click(form, R.id.re_contact_type);
        wheelSure();

        click(form, R.id.rbt_save);
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject contact = server.store().find("contacts", "contactName", "陈太太");
        assertNotNull(contact);
        assertEquals("100109", contact.get("customerBusinessId").getAsString());
        assertEquals("13911119109", contact.get("contactorPhone").getAsString());
    }

    @Test
    public void aContactNeedsAType() {
        loginAs("zhangwei");
        JiPanAddContractActivity form = launch(JiPanAddContractActivity.class, new Intent(RuntimeEnvironment.getApplication(), JiPanAddContractActivity.class)
                .putExtra("potentialCustomersId", "100109").putExtra("customerBusinessId", "100109"));
        type(form, R.id.et_contact_name, "陈先生");
        type(form, R.id.et_contact_phone, "13911119108");

        click(form, R.id.rbt_save);
        assertEquals("请选择联系人类型", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void consultantRecordsAPendingRetentionFollowUp() {
        loginAs("zhangwei");
        Intent task = retentionTask();
        JiPanIndexActivity view = launch(JiPanIndexActivity.class, task);
        waitUntil(() -> shows(view, "陈建国"));
        Intent start = tapUntilStarted(view, () -> view.findViewById(R.id.tv_plan).performClick());
        assertEquals(JiPanRelationDialogActivity.class.getName(), start.getComponent().getClassName());

        JiPanRelationDialogActivity sheet = launch(JiPanRelationDialogActivity.class, start);
        // the task's level, planned date and task stand beside their captions
        assertTrue(captioned(sheet, sheet.findViewById(R.id.ji_pan_tv_client_level), "客户级别"));
        assertTrue(captioned(sheet, sheet.findViewById(R.id.ji_pan_tv_plan_date), "计划跟进时间"));
        assertTrue(captioned(sheet, sheet.findViewById(R.id.ji_pan_tv_remark), "维系任务"));
        chooseAnOption(sheet, R.id.ll_together);
        chooseAnOption(sheet, R.id.ll_follow_up);
        click(sheet, R.id.radio_button_follow_one);
        // 待定 hides the lost car, the reason and the next date
        assertFalse(shows(sheet, "失效车辆") || shows(sheet, "流失原因") || shows(sheet, "下次跟进时间"));
        click(sheet, R.id.tv_confirm);
        waitUntil(sheet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        JsonObject done = server.store().find("actions", "actionId", task.getStringExtra("actionId"));
        assertEquals("15171001", done.get("actionStatus").getAsString());
        // the card reloads on the sheet's result: its plan is the new task's
        JsonObject next = server.store().findAll("actions", "customerBusinessId", "100109").stream()
                .filter(t -> "70211007".equals(t.get("actionType").getAsString()) && "15171002".equals(t.get("actionStatus").getAsString()))
                .findFirst().get();
        shadowOf(view).receiveResult(start, Activity.RESULT_OK, null);
        waitUntil(() -> shows(view, "下次跟进计划 " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(next.get("planActionDate").getAsLong()))));

        // its 跟进 (the card still holds the done task's id) files 成功 against that new task: one application
        Intent follow = tapUntilStarted(view, () -> view.findViewById(R.id.tv_plan).performClick());
        JiPanRelationDialogActivity again = launch(JiPanRelationDialogActivity.class, follow);
        chooseAnOption(again, R.id.ll_together);
        chooseAnOption(again, R.id.ll_follow_up);
        waitUntil(() -> ReflectionHelpers.getField(again, "intervalDays") != null);
        click(again, R.id.radio_button_follow_three);
        // the next date picked (its picker opens on today) and the next plan's note
        again.findViewById(R.id.ll_ji_pan_next_plan_date).performClick();
        last(again.getWindow().getDecorView(), "确定").performClick();
        ((TextView) again.findViewById(R.id.ji_pan_et_next_remark)).setText("春节前提醒做二保");
        click(again, R.id.tv_confirm);
        waitUntil(again::isFinishing);
        assertEquals("15171001", next.get("actionStatus").getAsString());
        assertEquals(1, server.store().findAll("plateAudits", "actionId", next.get("actionId").getAsString()).size());
        // 成功 plans the next retention task at the picked date with the note (listed under 今日): the card shows it with 跟进
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(server.store().findAll("actions", "customerBusinessId", "100109").stream().anyMatch(t -> "15171002".equals(t.get("actionStatus").getAsString())
                && "70211007".equals(t.get("actionType").getAsString()) && "春节前提醒做二保".equals(t.get("taskName").getAsString())));
        shadowOf(view).receiveResult(follow, Activity.RESULT_OK, null);
        waitUntil(() -> shows(view, "下次跟进计划 " + today + " 00:00"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_plan).getVisibility());
    }

    @Test
    public void consultantRecordsALostRetentionFollowUpForReview() {
        loginAs("zhangwei");
        JsonObject application = retentionResult(R.id.radio_button_follow_two);
        assertEquals("loss", application.get("result").getAsString());
        assertEquals("LXH1234567890S501", application.get("vin").getAsString());
        assertEquals("70631001", application.get("reviewStatus").getAsString());
        String task = application.get("actionId").getAsString();
        assertEquals(1, server.store().findAll("plateAudits", "actionId", task).size());
        // the card opened for that task (as the manager's 查看客户 opens it) offers no plan to follow
        JiPanIndexActivity view = launch(JiPanIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), JiPanIndexActivity.class)
                .putExtra("potentialCustomersId", "100109").putExtra("customerBusinessId", "100109")
                .putExtra("actionType", application.get("actionType").getAsString()).putExtra("actionId", task));
        waitUntil(() -> shows(view, "陈建国"));
        assertEquals(View.GONE, view.findViewById(R.id.ll_plan).getVisibility());
    }

    @Test
    public void aRetentionFollowUpNeedsAResult() {
        loginAs("zhangwei");
        JiPanIndexActivity view = launch(JiPanIndexActivity.class, retentionTask());
        waitUntil(() -> shows(view, "陈建国"));
        JiPanRelationDialogActivity sheet = launch(JiPanRelationDialogActivity.class,
                tapUntilStarted(view, () -> view.findViewById(R.id.tv_plan).performClick()));
        chooseAnOption(sheet, R.id.ll_together);
        chooseAnOption(sheet, R.id.ll_follow_up);

        click(sheet, R.id.tv_confirm);
        assertEquals("请选择跟进结果", ShadowToast.getTextOfLatestToast());
        assertTrue(!sheet.isFinishing());
    }

    @Test
    public void aRetentionSheetStaysOpenOnTheNextDateWhenItsLevelHasNoInterval() {
        loginAs("zhangwei");
        JiPanIndexActivity view = launch(JiPanIndexActivity.class, retentionTask());
        waitUntil(() -> shows(view, "陈建国"));
        // the intervals list another level only, not the base customer's (D级)
        JsonObject interval = server.store().rows("plateIntervals").get(0);
        interval.addProperty("intentLevel", "15191003");
        try {
            JiPanRelationDialogActivity sheet = launch(JiPanRelationDialogActivity.class,
                    tapUntilStarted(view, () -> view.findViewById(R.id.tv_plan).performClick()));
            waitUntil(() -> !((Map<?, ?>) ReflectionHelpers.getField(sheet, "map")).isEmpty());
            click(sheet, R.id.radio_button_follow_two);
            sheet.findViewById(R.id.ll_ji_pan_next_plan_date).performClick();
            assertFalse(sheet.isFinishing());
        } finally {
            interval.addProperty("intentLevel", "15191004");
        }
    }

    // ---- helpers ----

    /**
     * A retention follow-up of the seeded base customer ended lost (radio_button_follow_two, with its car
     * and reason) or successful (radio_button_follow_three) through its sheet, which fills the next date
     * by the customer's level; returns the application it files for the manager's review.
     */
    static JsonObject retentionResult(int result) {
        Intent task = retentionTask();
        JiPanIndexActivity view = launch(JiPanIndexActivity.class, task);
        waitUntil(() -> shows(view, "陈建国"));
        Intent start = tapUntilStarted(view, () -> view.findViewById(R.id.tv_plan).performClick());
        JiPanRelationDialogActivity sheet = launch(JiPanRelationDialogActivity.class, start);
        chooseAnOption(sheet, R.id.ll_together);
        chooseAnOption(sheet, R.id.ll_follow_up);
        // the intervals by level come in their own answer; the base customer's (D级, delivered) is 30 days
        waitUntil(() -> ReflectionHelpers.getField(sheet, "intervalDays") != null);
        click(sheet, result);
        // the lost car and its reason show for 流失 only (成功 keeps the next date)
        assertEquals(result == R.id.radio_button_follow_two, shows(sheet, "失效车辆") && shows(sheet, "流失原因"));
        assertEquals(DateUtils.getAfterTime(30), ((TextView) sheet.findViewById(R.id.ji_pan_tv_next_plan_date)).getText().toString());
        if (result == R.id.radio_button_follow_two) {
            // the date row opens its picker, bounded by the same interval
            sheet.findViewById(R.id.ll_ji_pan_next_plan_date).performClick();
            PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            sheet.findViewById(R.id.ll_ji_pan_lose_car).performClick();
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
            View cars = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            TestDriveJobsTest.tapItem((ListView) cars.findViewById(R.id.lv), 0);
            cars.findViewById(R.id.tv_confirm).performClick();
            sheet.findViewById(R.id.ll_ji_pan_lose_reason).performClick();
            wheelSure();
        }
        click(sheet, R.id.tv_confirm);
        if (result == R.id.radio_button_follow_two) {
            // 确定 tapped twice: the task is followed once, the second is refused with a message
            click(sheet, R.id.tv_confirm);
            waitUntil(() -> "HTTP 409 Conflict".equals(ShadowToast.getTextOfLatestToast()));
        }
        waitUntil(sheet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // the card reloads on the sheet's result: no plan to follow after 流失; 成功 plans the next at the sheet's date
        shadowOf(view).receiveResult(start, Activity.RESULT_OK, null);
        if (result == R.id.radio_button_follow_two) {
            waitUntil(() -> view.findViewById(R.id.ll_plan).getVisibility() == View.GONE);
            assertFalse(texts(view).stream().anyMatch(t -> t.startsWith("下次跟进计划")));
        } else {
            waitUntil(() -> shows(view, "下次跟进计划 " + DateUtils.getAfterTime(30) + " 00:00"));
        }
        return server.store().find("plateAudits", "actionId", task.getStringExtra("actionId"));
    }

    /**
     * A retention task of the seeded base customer (a copy of its own), opened as the consultant's
     * task list opens it. It is the customer's one open retention task, as a base customer has one:
     * the seeded task and earlier copies are done.
     */
    private static Intent retentionTask() {
        JsonObject task = server.store().find("actions", "actionId", "300109").deepCopy();
        for (JsonObject t : server.store().findAll("actions", "customerBusinessId", "100109")) {
            if ("70211007".equals(t.get("actionType").getAsString())) {
                t.addProperty("actionStatus", "15171001");
            }
        }
        String id = server.store().newId();
        task.addProperty("actionId", id);
        task.addProperty("actionStatus", "15171002");
        // planned a month on, so the copies stay behind the seeded tasks in the consultant's list
        task.addProperty("planActionDate", String.valueOf(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        server.store().insert("actions", task);
        return new Intent(RuntimeEnvironment.getApplication(), JiPanIndexActivity.class)
                .putExtra("potentialCustomersId", "100109").putExtra("customerBusinessId", "100109")
                .putExtra("actionType", "70211007").putExtra("actionId", id);
    }

    /** Confirms the bottom wheel sheet on its first entry. */
    private static void wheelSure() {
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.wv_btn_sure).performClick();
    }

    /**
     * Opens an option list from a row of the screen, ticks its second option (the first comes
     * ticked) and hands the choice back.
     */
    private static void chooseAnOption(Activity host, int rowId) {
        // a slow answer to a repeated tap of an earlier row started a list never opened: it would be taken for this one
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        Intent open = tapUntilStarted(host, () -> host.findViewById(rowId).performClick());
        OptionListActivityDialog options = launch(OptionListActivityDialog.class, open);
        RecyclerView list = options.findViewById(R.id.olad_recyclerView);
        waitUntil(() -> {
            layout(options);
            return list.getChildCount() > 1;
        });
        list.getChildAt(1).performClick();
        press(options.findViewById(R.id.olad_tv_ok));
        shadowOf(host).receiveResult(open, Activity.RESULT_OK, shadowOf(options).getResultIntent());
    }
}
