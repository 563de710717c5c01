package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.fragments.ContanctRecordsFragment;
import com.galnovex.dms.cyx.fragments.CustomerInfoFragment;
import com.galnovex.dms.cyx.fragments.ZhiJiaLabelFragment;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact timeline and Zhijia tag tabs of a customer's detail card. */
public class DetailTabsJobsTest extends CustomerScreensTestBase {

    private static CustomerApi api() {
        return RetrofitUtils.getInstance(RuntimeEnvironment.getApplication()).getRetrofit().create(CustomerApi.class);
    }

    /** A request body as the app's screens post it, from key/value pairs. */
    private static RequestBody body(String... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return NetUtil.mapToJsonBody(map);
    }

    /** A test drive of the lead in the car, as the test-drive form registers it; its itemId. */
    private static String drive(String lead, String car) {
        return api().saveTestDrivePlan(body("testDriveId", car, "customerNo", lead, "driveType", "20261002", "wayId", "612"))
                .blockingFirst().getAsJsonObject("data").get("itemId").getAsString();
    }

    /** A return visit of the lead, as the follow-up sheet records it (its row comes last in the timeline's load). */
    private static void returnVisit(String lead) {
        api().updateReturnFollowRecord(body("customerBusinessId", lead, "purposeReturn", "70461001",
                "actionedScene", "交车后回访")).blockingFirst();
    }

    /** The card of a lead, once loaded (its tabs and buttons are wired then). */
    private static CustomerInfoDetailActivity openCard(String lead) {
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, card(lead));
        await(detail, () -> detail.findViewById(R.id.tv_plan).hasOnClickListeners());
        return detail;
    }

    /** The view of the card's tab shown now (null until made). */
    private static View tab(CustomerInfoDetailActivity detail, Class<? extends Fragment> type) {
        layout(detail);
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Opens the 联系记录 tab and waits for its whole load: the visit row comes from the last of its
     * chained requests, which then sorts the rows.
     */
    private static View timeline(CustomerInfoDetailActivity detail) {
        press(detail.findViewById(R.id.rbt_base_two));
        View[] page = new View[1];
        await(detail, () -> listed(detail, page[0] = tab(detail, ContanctRecordsFragment.class), "回访"));
        return page[0];
    }

    private static Intent tapRow(CustomerInfoDetailActivity detail, View page, String text) {
        assertTrue(text, listed(detail, page, text));
        return tapUntilStarted(detail, () -> press(inRow(page, text, R.id.ll_records_state_layout)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the words are measured as drawn
    public void consultantReadsTheMergedTimelineAndOpensItsRows() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("时间线甲", "13970000611");
        api().insertContinueActioned(body("customerBusinessId", lead, "actionedScene", "客户想周末来店看车",
                "intentLevel", "15191010")).blockingFirst();
        String itemId = drive(lead, "601");
        String priceId = api().insertCustomerPrice(body("potentialCustomersId", lead, "priceMode", "22501001",
                "priceUrl1", server.url() + "files/quote.jpg")).blockingFirst().getAsJsonObject("data").get("priceId").getAsString();
        String soNoId = OrderJobsTest.placeOrder(lead, true);
        returnVisit(lead);

        CustomerInfoDetailActivity detail = openCard(lead);
        // the stage strip: the reached 试驾 and 订单 (circle, line, word) drawn apart from 交车, not reached
        layout(detail);
        assertFalse(drawn(detail.findViewById(R.id.img_test_drive)).sameAs(drawn(detail.findViewById(R.id.img_hand_car))));
        assertFalse(drawn(detail.findViewById(R.id.tv_to_order)).sameAs(drawn(detail.findViewById(R.id.tv_to_hand_car))));
        assertNotEquals(((TextView) detail.findViewById(R.id.tv_order)).getCurrentTextColor(),
                ((TextView) detail.findViewById(R.id.tv_hand_car)).getCurrentTextColor());
        // 基本信息: the new lead has not unsubscribed, and its order's earnest is the 定金金额
        View info = tab(detail, CustomerInfoFragment.class);
        await(detail, () -> "5000".equals(((TextView) info.findViewById(R.id.tv_earnest_money)).getText().toString()));
        assertEquals("否", ((TextView) info.findViewById(R.id.tv_unsubscribe)).getText().toString());
        View page = timeline(detail);
        // the level's change record offers no recording to play
        assertTrue(listed(detail, page, "信息变更"));
        assertEquals(View.GONE, inRow(page, "信息变更", R.id.tv_call_play).getVisibility());
        assertTrue(wholeRows(detail, page.findViewById(R.id.recycle_view)) >= 3);
        // where each load of the card scrolls to (its end), three records still show whole
        detail.findViewById(R.id.scroll_view).scrollTo(0, detail.findViewById(R.id.ll_inner).getTop());
        assertTrue(wholeRows(detail, page.findViewById(R.id.recycle_view)) >= 3);
        // the bottom bar's car name on one or two lines
        assertTrue(((TextView) detail.findViewById(R.id.tv_phone)).getLineCount() <= 2);
        // one timeline of every source: the follow-up, the drive, the quote, the order, the visit
        for (String text : new String[]{"客户想周末来店看车", "到店试驾", "报价", "订单", "回访"}) {
            assertTrue(text + ": " + rows(detail, page), listed(detail, page, text));
        }

        Intent opened = tapRow(detail, page, "到店试驾");
        assertEquals(TestDriveDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(itemId, opened.getStringExtra("itemId"));

        opened = tapRow(detail, page, "报价");
        assertEquals(BaojiaDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(priceId, opened.getStringExtra("priceId"));
        assertEquals("22501001", opened.getStringExtra("priceMode"));

        opened = tapRow(detail, page, "订单");
        assertEquals(ClientOrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Integer.parseInt(soNoId), opened.getIntExtra("id", 0));
        assertEquals("1", opened.getStringExtra("isCome"));
    }

    @Test
    public void aDriveCancelledFromItsRecordShowsCancelledOnceBackOnTheTimeline() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("时间线乙", "13970000613");
        String itemId = drive(lead, "602");
        returnVisit(lead);

        CustomerInfoDetailActivity detail = openCard(lead);
        View page = timeline(detail);
        assertTrue(rows(detail, page), listed(detail, page, "计划中"));
        Intent opened = tapRow(detail, page, "到店试驾");
        // on the record the drive is cancelled; then the person comes back
        assertTrue(api().cancelOrFinishTestDrive(body("itemId", itemId, "driveStatus", "20211002", "cancelCauseId", "731"))
                .blockingFirst().get("success").getAsBoolean());
        shadowOf(detail).receiveResult(opened, Activity.RESULT_OK, null);

        // the list loads again and its one drive row now shows the drive cancelled
        await(detail, () -> listed(detail, page, "已取消") && !listed(detail, page, "计划中"));
    }

    @Test
    public void consultantReadsTheZhijiaTagProfile() {
        loginAs("zhangwei");
        String lead = FollowUpJobsTest.newLead("置家甲", "13970000612");
        // the Zhijia system's profile of the customer
        JsonArray prefers = new JsonArray();
        prefers.add(obj("preferConfig", "全景天窗", "preferScore", "92"));
        JsonArray series = new JsonArray();
        series.add(obj("seriesName", "星河S5", "score", "88"));
        JsonObject label = obj("customerBusinessId", lead, "budget", "15-20万", "hasCar", "无车",
                "buyCarScoreLevel", "高", "customerCompetitionLevel", "中", "followLevel", "低",
                "attentionSeries", "星河S5");
        label.add("preferList", prefers);
        label.add("seriesList", series);
        server.store().insert("labels", label);

        CustomerInfoDetailActivity detail = openCard(lead);
        press(detail.findViewById(R.id.rbt_base_three));
        View[] page = new View[1];
        await(detail, () -> shows(detail, page[0] = tab(detail, ZhiJiaLabelFragment.class), "15-20万"));
        for (String text : new String[]{"无车", "•  星河S5", "全景天窗", "92", "88"}) {
            assertTrue(text, shows(detail, page[0], text));
        }
        // the scores: buying 高, competition 中, follow-up 低
        assertEquals("高", checked(page[0], R.id.radioGroup1));
        assertEquals("中", checked(page[0], R.id.radioGroup2));
        assertEquals("低", checked(page[0], R.id.radioGroup3));
    }

    @Test
    public void aCardOpenedBeforeAnotherLeadsCardReloadsItsOwnLead() {
        loginAs("zhangwei");
        String first = FollowUpJobsTest.newLead("先开甲", "13970000631");
        CustomerInfoDetailActivity detail = openCard(first);
        await(detail, () -> shows(detail, "先开甲"));
        String second = FollowUpJobsTest.newLead("后开乙", "13970000632");
        CustomerInfoDetailActivity other = openCard(second);
        await(other, () -> shows(other, "后开乙"));
        // back on the first card (its lead renamed meanwhile), the quote sheet is left and the card loads again
        server.store().find("customers", "potentialCustomersId", first).addProperty("customerName", "先开丙");
        Intent quote = tapUntilStarted(detail, () -> press(detail.findViewById(R.id.ll_baojia)));
        shadowOf(detail).receiveResult(quote, Activity.RESULT_CANCELED, null);
        await(detail, () -> shows(detail, "先开丙"));
    }

    private static String checked(View page, int groupId) {
        RadioGroup group = page.findViewById(groupId);
        return ((TextView) group.findViewById(group.getCheckedRadioButtonId())).getText().toString();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }
}
