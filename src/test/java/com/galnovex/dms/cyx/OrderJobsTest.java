package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.fragments.ManagerOrderCheckFragment;
import com.galnovex.dms.cyx.fragments.ManagerOrderClientFragment;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsIndexActivity;
import com.galnovex.dms.cyx.ss.activity.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.activity.OrderManagerCheckDialogActivity;
import com.galnovex.dms.cyx.ss.fragment.SaleOrderFragment;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: the consultant's order tab, creating and editing orders, the order and vehicle-line detail (J060–J071). */
public class OrderJobsTest extends JobTestBase {

    @Test
    public void consultantBrowsesHisOrdersAndOpensOne() {
        Intent next = loginAs("zhangwei");
        String draft = placeOrder("100102", false);
        String submitted = placeOrder("100101", true);
        MainActivityNew main = shown(MainActivityNew.class, next);
        SaleOrderFragment orders = fragment(main, SaleOrderFragment.class);
        RecyclerView list = orders.getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(main, list).contains(soNo(submitted)));
        assertTrue(rowTexts(main, list).contains(soNo(draft)));

        // 未提交 keeps the drafts only
        orders.getView().findViewById(R.id.tv_future_sale_order).performClick();
        waitUntil(() -> rowTexts(main, list).contains(soNo(draft)) && !rowTexts(main, list).contains(soNo(submitted)));

        list.getChildAt(0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(ClientOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.parseInt(draft), detail.getIntExtra("id", 0));
        assertEquals("1", detail.getStringExtra("isCome"));
    }

    @Test
    public void consultantViewsAnOrderAndOpensItsCarLineAndHistory() {
        loginAs("zhangwei");
        String id = placeOrder("100101", true);
        ClientOrderDetailsActivity detail = launch(ClientOrderDetailsActivity.class, detailIntent(id, "1"));
        waitUntil(() -> texts(detail).contains("客户订单编号：" + soNo(id)));
        assertTrue(texts(detail).containsAll(Arrays.asList("王小明", "经理审核中", "5,000.00")));

        ListView cars = detail.findViewById(R.id.lv_car);
        layout(detail);
        cars.performItemClick(cars.getChildAt(0), 0, 0);
        Intent line = nextStarted(detail);
        assertEquals(ClientOrderDetailsIndexActivity.class.getName(), line.getComponent().getClassName());
        String soVinId = order(id).getAsJsonArray("vehicleList").get(0).getAsJsonObject().get("soVinId").getAsString();
        assertEquals(soVinId, line.getStringExtra("id"));

        // J068: the vehicle line
        ClientOrderDetailsIndexActivity lineScreen = launch(ClientOrderDetailsIndexActivity.class, line);
        waitUntil(() -> texts(lineScreen).contains(soNo(id)));

        // J070: the audit history
        click(detail, R.id.ll_audit);
        Intent history = nextStarted(detail);
        assertEquals(OrderManagerCheckDialogActivity.class.getName(), history.getComponent().getClassName());
        OrderManagerCheckDialogActivity historyScreen = launch(OrderManagerCheckDialogActivity.class, history);
        assertTrue(texts(historyScreen).contains("经理审核中"));
    }

    @Test
    public void managerApprovesASubmittedOrder() {
        loginAs("zhangwei");
        String id = placeOrder("100101", true);
        loginAs("chenjing");
        ClientOrderDetailsActivity detail = launch(ClientOrderDetailsActivity.class, detailIntent(id, "0"));
        waitUntil(() -> texts(detail).contains("客户订单编号：" + soNo(id)));
        click(detail, R.id.ll_agree);
        popupView(R.id.tv_ok).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("14041003", order(id).get("soStatus").getAsString());
    }

    @Test
    public void managerRejectsAnOrderOnlyWithAReason() {
        loginAs("zhangwei");
        String id = placeOrder("100101", true);
        loginAs("chenjing");
        ClientOrderDetailsActivity detail = launch(ClientOrderDetailsActivity.class, detailIntent(id, "0"));
        waitUntil(() -> texts(detail).contains("客户订单编号：" + soNo(id)));
        click(detail, R.id.ll_reject);
        View ok = popupView(R.id.tv_ok);
        assertFalse(ok.isEnabled());
        ((TextView) popupView(R.id.et_remark)).setText("价格未谈妥");
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitUntil(detail::isFinishing);
        assertEquals("14041004", order(id).get("soStatus").getAsString());
    }

    @Test
    public void managerBrowsesOrdersToApproveAndTheStoresOrders() {
        loginAs("zhangwei");
        String submitted = placeOrder("100101", true);
        String draft = placeOrder("100102", false);
        loginAs("chenjing");
        ManagerOrderListActivity screen = shown(ManagerOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerOrderListActivity.class));
        RecyclerView toApprove = fragment(screen, ManagerOrderCheckFragment.class).getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, toApprove).contains(soNo(submitted)));
        assertFalse(rowTexts(screen, toApprove).contains(soNo(draft)));
        toApprove.getChildAt(0).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(ClientOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.parseInt(submitted), detail.getIntExtra("id", 0));
        assertEquals("0", detail.getStringExtra("isCome"));

        click(screen, R.id.ll_two);
        RecyclerView all = fragment(screen, ManagerOrderClientFragment.class).getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, all).contains(soNo(draft)));
    }

    // ---- helpers ----

    private static Intent detailIntent(String soNoId, String isCome) {
        return new Intent(RuntimeEnvironment.getApplication(), ClientOrderDetailsActivity.class)
                .putExtra("id", Integer.parseInt(soNoId)).putExtra("isCome", isCome);
    }

    private static JsonObject order(String soNoId) {
        return server.store().find("orders", "soNoId", soNoId);
    }

    private static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** Starts a screen with its window shown: a ViewPager makes its pages only when attached. */
    private static <T extends Activity> T shown(Class<T> type, Intent intent) {
        T activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Files an order for a customer as the logged-in consultant, as the order screen posts it; returns soNoId. */
    private static String placeOrder(String customerId, boolean submit) {
        Map<String, Object> line = new HashMap<>();
        line.put("modelId", "1001");
        line.put("packageId", "5001");
        line.put("productId", "8001");
        line.put("seriesId", "101");
        line.put("brandId", "11");
        line.put("vehiclePrice", 150000);
        line.put("saleType", "20131001");
        Map<String, Object> order = new HashMap<>();
        order.put("customerId", customerId);
        order.put("contractEarnest", 5000);
        order.put("isSubmit", submit ? 10041001 : 10041002);
        order.put("salesOrderAppList", Collections.singletonList(line));
        JsonObject r = RetrofitUtils.getInstance(RuntimeEnvironment.getApplication()).getRetrofit()
                .create(CustomerApi.class).insertSalesOrderNew(NetUtil.mapToJsonBody(order)).blockingFirst();
        return r.getAsJsonObject("data").get("soNoId").getAsString();
    }

    private static String soNo(String soNoId) {
        return order(soNoId).get("soNo").getAsString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the rows a list shows, after laying the screen out again. */
    private static List<String> rowTexts(Activity activity, RecyclerView list) {
        layout(activity);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
