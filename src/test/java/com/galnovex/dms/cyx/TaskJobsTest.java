package com.galnovex.dms.cyx;

import android.content.Intent;
import android.view.View;

import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.fragments.NeedToDoFragmentTwoSales;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The consultant's home pages: follow-up tasks (J012) and showroom receptions (J028–J031). */
public class TaskJobsTest extends CustomerScreensTestBase {

    @Test
    public void consultantListsHisFutureTasksAndOpensOne() {
        MainActivityNew main = launchShown(MainActivityNew.class, loginAs("zhangwei"));
        waitUntil(() -> listed(main, tasks(main), "王小明") && listed(main, tasks(main), "郑雅琴"));

        tasks(main).findViewById(R.id.tv_car_confirmation).performClick();
        waitUntil(() -> !listed(main, tasks(main), "王小明") && listed(main, tasks(main), "郑雅琴"));
        Intent next = tapUntilStarted(main, () -> inRow(tasks(main), "郑雅琴", R.id.linearLayout).performClick());
        assertEquals(CustomerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100108", next.getStringExtra("potentialCustomersId"));
    }

    @Test
    public void aBaseCustomerTaskOpensTheBaseCustomerView() {
        MainActivityNew main = launchShown(MainActivityNew.class, loginAs("zhangwei"));
        waitUntil(() -> listed(main, tasks(main), "陈建国"));

        Intent next = tapUntilStarted(main, () -> inRow(tasks(main), "陈建国", R.id.linearLayout).performClick());
        assertEquals(com.galnovex.dms.cyx.ss.activity.JiPanIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100109", next.getStringExtra("customerBusinessId"));
        assertTrue(Arrays.asList("70211006", "70211007").contains(next.getStringExtra("actionType")));
    }

    @Test
    public void consultantBrowsesHisReceptionsAndOpensOne() {
        MainActivityNew main = launchShown(MainActivityNew.class, loginAs("zhangwei"));
        click(main, R.id.ll_two);
        waitUntil(() -> listed(main, receptions(main), "郑雅琴"));
        assertFalse(listed(main, receptions(main), "冯先生"));

        Intent next = tapUntilStarted(main, () -> {
            listed(main, receptions(main), "郑雅琴");
            inRow(receptions(main), "郑雅琴", R.id.linearLayout).performClick();
        });
        assertEquals(EditCustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("needToDo", next.getStringExtra("isFrom"));
        assertEquals(400101, ((ReceptionBean.DataBean.RecordsBean) next.getSerializableExtra("data")).getId());
    }

    @Test
    public void consultantRecordsAVisitorsLeaveTime() {
        JsonObject visit = newReception(400191, "离店测");
        MainActivityNew main = launchShown(MainActivityNew.class, loginAs("zhangwei"));
        click(main, R.id.ll_two);
        waitUntil(() -> listed(main, receptions(main), "离店测"));

        inRow(receptions(main), "离店测", R.id.ll_leave_button).performClick();
        layout(main);
        last(main.getWindow().getDecorView(), "确定").performClick();
        waitUntil(() -> visit.has("leaveTime") && !visit.get("leaveTime").isJsonNull());
        waitUntil(() -> {
            layout(main);
            View leave = inRowOrNull(receptions(main), "离店测", R.id.ll_leave_button);
            return leave != null && leave.getVisibility() == View.GONE;
        });
    }

    @Test
    public void consultantMarksAReceptionNotToBeArchived() {
        JsonObject visit = newReception(400192, "不建档测");
        MainActivityNew main = launchShown(MainActivityNew.class, loginAs("zhangwei"));
        click(main, R.id.ll_two);
        waitUntil(() -> listed(main, receptions(main), "不建档测"));

        inRow(receptions(main), "不建档测", R.id.tv_bujiandang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_bujiandang).performClick();
        waitUntil(() -> "70681002".equals(visit.get("disposeStatus").getAsString()));
        waitUntil(() -> {
            layout(main);
            View archive = inRowOrNull(receptions(main), "不建档测", R.id.ll_jiandang_layout);
            return archive != null && archive.getVisibility() == View.GONE;
        });
    }

    private static View tasks(MainActivityNew main) {
        return page(main, NeedToDoFragmentTwoSales.class, "0");
    }

    private static View receptions(MainActivityNew main) {
        return page(main, NeedToDoFragmentTwoSales.class, "1");
    }

    /** A walk-in of the consultant that arrived a minute ago (today), not yet archived or left. */
    private static JsonObject newReception(int id, String name) {
        JsonObject v = server.store().find("receptions", "id", "400102").deepCopy();
        long minute = System.currentTimeMillis() / 60000 * 60000;
        String arrived = String.valueOf(Math.max(minute - 60000, Store.dayStartMs(0)));
        v.addProperty("id", id);
        v.addProperty("customerName", name);
        v.addProperty("arriveDate", arrived);
        v.addProperty("createdAt", arrived);
        return server.store().insert("receptions", v);
    }
}
