package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J044–J048: the follow-up sheet (ClueFlowNewActivity) opened from a customer's detail card. */
@Config(shadows = FollowUpJobsTest.ToastOfNoText.class)
public abstract class FollowUpJobsTest extends JobTestBase {

    /**
     * The app's shared toast (utils/ToastUtils) is made with null text and then given its text, which
     * Android allows and Robolectric's Toast shadow does not.
     */
    @Implements(Toast.class)
    public static class ToastOfNoText extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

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

    /** A new lead of the signed-in consultant (status 新线索), filed as the archive form files it. */
    static String newLead(String name, String phone) {
        Map<String, Object> archive = new HashMap<>();
        archive.put("customerName", name);
        archive.put("mobilePhone", phone);
        archive.put("gender", "10021001");
        archive.put("intentLevel", "15191002");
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
        click(detail, R.id.tv_plan);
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

}
