package com.galnovex.dms.cyx;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calling a customer (J102), masked calls pushed by the call centre (J103), call history (J104), AI calls (J105). */
public class CallJobsTest extends JobTestBase {

    /** Logs the consultant in to the main screen, which fetches the call channel (dccCall). */
    private static void consultantOnMainScreen() {
        launch(MainActivityNew.class, loginAs("zhangwei"));
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", 0);
        waitUntil(() -> !sp.getString("dccCall", "").isEmpty());
    }

    private static CustomerInfoDetailActivity openCustomer(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoDetailActivity.class);
        intent.putExtra("potentialCustomersId", id);
        intent.putExtra("actionId", "1");
        intent.putExtra("isFrom", "String");
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, intent);
        waitUntil(() -> texts(detail).contains(name));
        return detail;
    }

    private static void tap(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        // ButterKnife's click debounce is lifted by a posted task
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consultantCallsACustomerFromTheDialer() {
        consultantOnMainScreen();
        CustomerInfoDetailActivity detail = openCustomer("100101", "王小明");
        click(detail, R.id.ll_phone);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_phone_call);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getData().toString());
    }

    @Test
    public void maskedCallDialsTheVirtualNumberAndIsRecorded() {
        consultantOnMainScreen();
        CustomerInfoDetailActivity detail = openCustomer("100101", "王小明");
        click(detail, R.id.ll_phone);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dudu_call);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02150000001", dial.getData().toString());
        List<JsonObject> calls = server.store().findAll("callRecords", "called", "13911110001");
        assertTrue(calls.stream().anyMatch(c -> c.has("xphone") && "02150000001".equals(c.get("xphone").getAsString())));
    }
}
