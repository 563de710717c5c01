package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J044–J048: the follow-up sheet (ClueFlowNewActivity) opened from a customer's detail card. */
public class FollowUpJobsTest extends JobTestBase {

    /**
     * A tap. ButterKnife's click listeners take one tap per frame: the first re-enables the rest
     * from a View.post that a screen never shown (see launch) does not run, so a frame has passed.
     */
    static void tap(Activity activity, int id) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(activity, id);
    }

    /** Opens a lead's detail card as the lead list does, waits for it to load, and taps 下次计划. */
    private static CustomerInfoDetailActivity detail(String leadId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoDetailActivity.class)
                .putExtra("potentialCustomersId", leadId).putExtra("isFrom", "String");
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, intent);
        waitUntil(() -> detail.findViewById(R.id.tv_plan).hasOnClickListeners());
        return detail;
    }

    private static ClueFlowNewActivity openSheet(CustomerInfoDetailActivity detail) {
        click(detail, R.id.tv_plan);
        Intent next = nextStarted(detail);
        assertEquals(ClueFlowNewActivity.class.getName(), next.getComponent().getClassName());
        ClueFlowNewActivity sheet = launch(ClueFlowNewActivity.class, next);
        // loaded: the level choices are shown and the level intervals have arrived
        RecyclerView levels = (RecyclerView) ((ViewGroup) sheet.findViewById(R.id.cfna_ogv_intentLevel)).getChildAt(0);
        waitUntil(() -> levels.getAdapter().getItemCount() > 0 && field(sheet, "intervalDays") != null);
        return sheet;
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void consultantLogsAFollowUpThatTheDetailThenShows() {
        loginAs("zhangwei");
        CustomerInfoDetailActivity detail = detail("100101");
        ClueFlowNewActivity sheet = openSheet(detail);
        tap(sheet, R.id.tv_tel);
        tap(sheet, R.id.tv_flow_continue);
        type(sheet, R.id.et_this_plan_remark, "客户想周末来店试驾");
        click(sheet, R.id.tv_save);
        waitUntil(sheet::isFinishing);
        assertEquals("跟进成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());

        shadowOf(detail).receiveResult(new Intent(RuntimeEnvironment.getApplication(), ClueFlowNewActivity.class),
                Activity.RESULT_OK, null);
        click(detail, R.id.rbt_base_two);
        layout(detail);
        waitUntil(() -> texts(detail).contains("客户想周末来店试驾"));
    }
}
