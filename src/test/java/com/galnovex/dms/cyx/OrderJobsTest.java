/*
 * Exercises the sales-order screens end to end under Robolectric against the shared test server:
 * the consultant's order tab, the manager's approval and store lists, creating, editing,
 * withdrawing, approving and rejecting orders, the vehicle-line, service, invoice and
 * configuration screens, and the stock query. Most tests seed their orders through placeOrder,
 * which posts directly to the app's insertSalesOrderNew API with one fixed car line and service
 * and returns the new soNoId. order and soNo then read that order back from the server's orders
 * table. Screen flows are chained by hand: a click records a started intent, nextStarted takes it,
 * launch or shown opens the target, and receiveResult hands a child screen's result intent back to
 * its parent. carLine walks the five car-chain screens, and oneCar builds on it to return a
 * one-car vehicle list.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.fragments.ManagerOrderCheckFragment;
import com.galnovex.dms.cyx.fragments.ManagerOrderClientFragment;
import com.galnovex.dms.cyx.ss.activity.CarBrandActivity;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsIndexActivity;
import com.galnovex.dms.cyx.ss.activity.EditSaleOrderActivity;
import com.galnovex.dms.cyx.ss.activity.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.activity.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.activity.OrderAddCarIndexActivity;
import com.galnovex.dms.cyx.ss.activity.OrderManagerCheckDialogActivity;
import com.galnovex.dms.cyx.ss.activity.SaleOrderAddActivity;
import com.galnovex.dms.cyx.ss.activity.SaleOrderAddConfigCarActivity;
import com.galnovex.dms.cyx.ss.activity.SaleOrderAddMaintenanceActivity;
import com.galnovex.dms.cyx.ss.activity.SearchOrderClueActivity;
import com.galnovex.dms.cyx.ss.activity.e9SelctInfoActivity;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.fragment.SaleOrderFragment;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: the consultant's order tab, creating and editing orders, the order and vehicle-line detail. */
@SuppressWarnings("unchecked")
public class OrderJobsTest extends TappingTestBase {

    @Test
    public void consultantBrowsesHisOrdersAndOpensOne() {
        Intent next = loginAs("zhangwei");
        // One draft and one submitted order, for two different prospects, give the 未提交 filter one
        // row to keep and one to drop.
        String draft = placeOrder("100102", false);
        String submitted = placeOrder("100103", true);
        MainActivityNew main = shown(MainActivityNew.class, next);
        SaleOrderFragment orders = fragment(main, SaleOrderFragment.class);
        RecyclerView list = orders.getView().findViewById(R.id.recycle_view);
        // The list loads asynchronously, and rows are matched by soNo, the order number the server
        // assigned.
        waitUntil(() -> rowTexts(main, list).contains(soNo(submitted)));
        assertTrue(rowTexts(main, list).contains(soNo(draft)));
        // a row's car count stands beside its caption
        assertTrue(captioned(main, CustomerScreensTestBase.inRow(list, soNo(draft), R.id.tv_order_price), "数量"));

        // 未提交 keeps the drafts only
        orders.getView().findViewById(R.id.tv_future_sale_order).performClick();
        // Both conditions are checked in the same poll, so a list that has not reloaded yet, and
        // still holds both orders, does not pass.
        waitUntil(() -> rowTexts(main, list).contains(soNo(draft)) && !rowTexts(main, list).contains(soNo(submitted)));

        row(list, soNo(draft)).performClick();
        Intent detail = nextStarted(main);
        assertEquals(ClientOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The consultant's list opens the detail with the soNoId as the int extra id and isCome 1;
        // the approval list below opens the same screen with isCome 0.
        assertEquals(Integer.parseInt(draft), detail.getIntExtra("id", 0));
        assertEquals("1", detail.getStringExtra("isCome"));
    }

    @Test
    public void consultantWithdrawsASubmittedOrderFromTheList() {
        Intent next = loginAs("zhangwei");
        String submitted = placeOrder("100103", true);
        MainActivityNew main = shown(MainActivityNew.class, next);
        RecyclerView list = fragment(main, SaleOrderFragment.class).getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(main, list).contains(soNo(submitted)));
        // Withdrawal starts with a long press. That opens a popup, and its 撤回 item then asks for
        // confirmation in a dialog.
        row(list, soNo(submitted)).performLongClick();
        tap(popup(), "撤回");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        // The server row's soStatus must change to 14041014, and only after that is the list
        // expected to show 已撤回.
        waitUntil(() -> "14041014".equals(order(submitted).get("soStatus").getAsString()));
        waitUntil(() -> rowTexts(main, list).contains("已撤回"));
    }

    @Test
    public void aStartDateAfterTheEndDateIsNotUsedToFilterTheOrders() {
        Intent next = loginAs("zhangwei");
        String submitted = placeOrder("100103", true);
        MainActivityNew main = shown(MainActivityNew.class, next);
        SaleOrderFragment orders = fragment(main, SaleOrderFragment.class);
        RecyclerView list = orders.getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(main, list).contains(soNo(submitted)));
        orders.getView().findViewById(R.id.ll_filter).performClick();
        // The end date is set first, to 2099-12-31, through the date screen's result intent. The
        // start date set next is one day after it.
        popupView(R.id.ll_end_time).performClick();
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_OK, new Intent().putExtra("time", "2099-12-31"));
        popupView(R.id.ll_start_time).performClick();
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_OK, new Intent().putExtra("time", "2100-01-01"));
        // A start date later than the end date is answered with this toast at the moment it is
        // picked.
        assertEquals("起始日期应在结束日期之前", ShadowToast.getTextOfLatestToast());
        popupView(R.id.btn_ok).performClick();
        // After confirming, the list must still be non-empty and contain the order, so the
        // rejected start date has not been applied as a bound.
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && rowTexts(main, list).contains(soNo(submitted)));
    }

    @Test
    public void consultantEditsADraftAndSubmitsIt() {
        Intent next = loginAs("zhangwei");
        // completeProfile fills the ID and contact data that the edit screen checks, so it can
        // show 信息已完善.
        completeProfile("100105");
        String draft = placeOrder("100105", false);
        // another order of his is under way
        String other = placeOrder("100105", true);
        Intent edit = editFromTheList(next, draft);
        // The list's 编辑 passes the order as the int extra soNoId, which is the same key
        // consultantViewsAnOrder expects from the detail's edit button.
        assertEquals(Integer.parseInt(draft), edit.getIntExtra("soNoId", 0));

        // shown in its window, where a touch lands by the fields' places
        EditSaleOrderActivity screen = shown(EditSaleOrderActivity.class, edit);
        waitUntil(() -> shows(screen, "信息已完善"));
        assertTrue(texts(screen).contains("孙志远"));
        // a lone decimal point is no deposit: leaving the field shows it as 0.00, which submitting refuses
        focus(screen, R.id.et_user_contract_price);
        type(screen, R.id.et_user_contract_price, ".");
        LeadJobsTest.touch(screen.findViewById(R.id.et_user_contract_number));
        assertEquals("0.00", ((TextView) screen.findViewById(R.id.et_user_contract_price)).getText().toString());
        click(screen, R.id.ll_submit);
        assertEquals("合约订金应大于等于1", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_user_contract_price, "8000");
        // the filled name, phone and deposit keep their captions
        assertTrue(captioned(screen, screen.findViewById(R.id.et_user_name), "客户名称"));
        assertTrue(captioned(screen, screen.findViewById(R.id.et_user_phone), "手机号码"));
        assertTrue(captioned(screen, screen.findViewById(R.id.et_user_contract_price), "合约订金"));
        // the server refuses while the other order is under way: the screen stays, ready to submit again
        long settled = System.currentTimeMillis() + 500;
        // Waits at least half a second and until no request is being answered, so the count read
        // next is not still growing from the screen's own loading.
        waitUntil(() -> System.currentTimeMillis() > settled && server.answering() == 0);
        // taken counts the requests the server has received; the refused submit has to raise it by
        // at least two.
        int asked = server.taken();
        click(screen, R.id.ll_submit);
        // The refused submit is over once those requests are answered and ll_submit is enabled
        // again, which leaves the screen ready for a second try.
        waitUntil(() -> server.taken() >= asked + 2 && server.answering() == 0 && screen.findViewById(R.id.ll_submit).isEnabled());
        assertFalse(screen.isFinishing());
        // The other order is given the status the withdraw test ends on, directly in the live row,
        // before the same button is pressed again.
        order(other).addProperty("soStatus", "14041014");
        click(screen, R.id.ll_submit);
        waitUntil(screen::isFinishing);
        // The list must be empty: nothing may be thrown on any thread by the timer that re-enables
        // the buttons after the reply.
        assertEquals(Collections.emptyList(), thrownByTheButtonsTimer());
        // After the second submit the draft carries soStatus 14041002, the same value
        // consultantCreatesAndSubmitsAnOrder expects of a newly submitted order.
        assertEquals("14041002", order(draft).get("soStatus").getAsString());
        // The typed 8000 replaces placeOrder's 5000 deposit and is compared as a number, with
        // delta 0.
        assertEquals(8000, order(draft).get("contractEarnest").getAsDouble(), 0);
        // the screen sends each car back by its product id: model, configuration and colour stay
        JsonObject car = order(draft).getAsJsonArray("vehicleList").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("S5 1.5T 自动", "舒适型", "珍珠白"), Arrays.asList(car.get("modelName").getAsString(),
                car.get("packageName").getAsString(), car.get("color").getAsString()));
    }

    @Test
    public void theCarsOfATestDriveCarOrderAreNotOpenedForEditing() {
        Intent next = loginAs("zhangwei");
        // orderType 65181006 is set on the prospect before the order exists, and the edit intent
        // must carry it on as a String extra.
        server.store().find("customers", "potentialCustomersId", "100106").addProperty("orderType", "65181006");
        String draft = placeOrder("100106", false);
        Intent edit = editFromTheList(next, draft);
        assertEquals("65181006", edit.getStringExtra("orderType"));

        EditSaleOrderActivity screen = launch(EditSaleOrderActivity.class, edit);
        waitUntil(() -> shows(screen, "销售单价  ￥150,000.00"));
        // Tapping the car's price row must start no activity for an order of this type, whereas
        // the same tap on an ordinary order opens the line screen.
        tap(screen, "销售单价  ￥150,000.00");
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void consultantViewsAnOrder() {
        loginAs("zhangwei");
        String id = placeOrder("100103", true);
        ClientOrderDetailsActivity detail = launch(ClientOrderDetailsActivity.class, detailIntent(id, "1"));
        waitUntil(() -> shows(detail, "客户订单编号：" + soNo(id)));
        // Expected values: placeOrder's deposit of 5000 shown with thousands separators and two
        // decimals, and its single car at 150,000 in the caption's count and total.
        assertTrue(texts(detail).containsAll(Arrays.asList("赵大勇", "经理审核中", "5,000.00", "选购车辆(数量1  ￥150,000.00)")));
        click(detail, R.id.tv_edit);
        Intent edit = nextStarted(detail);
        assertEquals(EditSaleOrderActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(Integer.parseInt(id), edit.getIntExtra("soNoId", 0));
    }

    @Test
    public void consultantOpensACarLineOfAnOrder() {
        loginAs("zhangwei");
        String id = placeOrder("100103", true);
        ClientOrderDetailsActivity detail = launch(ClientOrderDetailsActivity.class, detailIntent(id, "1"));
        waitUntil(() -> shows(detail, "客户订单编号：" + soNo(id)));
        tap(detail, "销售单价  ￥150,000.00");
        Intent line = nextStarted(detail);
        // The line screen is keyed by the soVinId the server gave the order's first car, passed as
        // the String extra id rather than an int.
        String soVinId = order(id).getAsJsonArray("vehicleList").get(0).getAsJsonObject().get("soVinId").getAsString();
        assertEquals(soVinId, line.getStringExtra("id"));
        ClientOrderDetailsIndexActivity lineScreen = launch(ClientOrderDetailsIndexActivity.class, line);
        waitUntil(() -> shows(lineScreen, soNo(id)));
        layout(lineScreen);
        // The line screen joins brand, series, model, configuration and colour into one text, and
        // shows the price in 元, the sale type and placeOrder's service name.
        assertTrue(texts(lineScreen).containsAll(Arrays.asList("星河星河S5S5 1.5T 自动舒适型珍珠白", "150,000.00元", "零售", "延保两年")));
    }

    @Test
    public void consultantViewsTheAuditHistoryOfAnOrder() {
        loginAs("zhangwei");
        String id = placeOrder("100103", true);
        ClientOrderDetailsActivity detail = launch(ClientOrderDetailsActivity.class, detailIntent(id, "1"));
        waitUntil(() -> shows(detail, "客户订单编号：" + soNo(id)));
        click(detail, R.id.ll_audit);
        Intent history = nextStarted(detail);
        assertEquals(OrderManagerCheckDialogActivity.class.getName(), history.getComponent().getClassName());
        OrderManagerCheckDialogActivity historyScreen = launch(OrderManagerCheckDialogActivity.class, history);
        // Opened from ll_audit, the history screen of an order just submitted shows the same 经理审核中
        // status as the detail.
        assertTrue(texts(historyScreen).contains("经理审核中"));
    }

    @Test
    public void managerApprovesASubmittedOrder() {
        loginAs("zhangwei");
        String id = placeOrder("100103", true);
        // The second login replaces the first. The order stays on the server and is opened with
        // isCome 0, as the approval list opens it.
        loginAs("chenjing");
        ClientOrderDetailsActivity detail = launch(ClientOrderDetailsActivity.class, detailIntent(id, "0"));
        waitUntil(() -> shows(detail, "客户订单编号：" + soNo(id)));
        click(detail, R.id.ll_agree);
        // ll_agree opens a popup, and its tv_ok confirms; the detail finishes only after that, and
        // the status below must then read 14041003.
        popupView(R.id.tv_ok).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("14041003", order(id).get("soStatus").getAsString());
    }

    @Test
    public void managerRejectsAnOrderOnlyWithAReason() {
        loginAs("zhangwei");
        String id = placeOrder("100103", true);
        loginAs("chenjing");
        ClientOrderDetailsActivity detail = launch(ClientOrderDetailsActivity.class, detailIntent(id, "0"));
        waitUntil(() -> shows(detail, "客户订单编号：" + soNo(id)));
        click(detail, R.id.ll_reject);
        View ok = popupView(R.id.tv_ok);
        assertTrue(findText(popup(), "驳回原因（必填）") != null);
        // tv_ok stays disabled while the reason field is empty. Setting any text enables it at
        // once, before anything is clicked.
        assertFalse(ok.isEnabled());
        ((TextView) popupView(R.id.et_remark)).setText("价格未谈妥");
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitUntil(detail::isFinishing);
        assertEquals("14041004", order(id).get("soStatus").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen tab is drawn
    public void managerBrowsesOrdersToApproveAndTheStoresOrders() {
        // Two more submitted orders for another prospect make sure the approval tab has rows
        // enough for the three-whole-rows check. The draft is never submitted, so it must stay off
        // that tab.
        loginAs("zhangwei");
        placeOrder("100104", true);
        placeOrder("100104", true);
        String submitted = placeOrder("100103", true);
        String draft = placeOrder("100102", false);
        String waiting = placeOrder("100103", true);
        loginAs("chenjing");
        ManagerOrderListActivity screen = shown(ManagerOrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManagerOrderListActivity.class));
        // it opens on 订单审核, drawn as chosen: its words and line stand out from 客户订单's
        assertFalse(drawn(screen.findViewById(R.id.img_line_one)).sameAs(drawn(screen.findViewById(R.id.img_line_two))));
        assertNotEquals(((TextView) screen.findViewById(R.id.tv_one)).getCurrentTextColor(),
                ((TextView) screen.findViewById(R.id.tv_two)).getCurrentTextColor());
        RecyclerView toApprove = fragment(screen, ManagerOrderCheckFragment.class).getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, toApprove).containsAll(Arrays.asList(soNo(submitted), soNo(waiting))));
        assertFalse(rowTexts(screen, toApprove).contains(soNo(draft)));
        row(toApprove, soNo(submitted)).performClick();
        Intent detail = nextStarted(screen);
        assertEquals(ClientOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.parseInt(submitted), detail.getIntExtra("id", 0));
        assertEquals("0", detail.getStringExtra("isCome"));
        // once approved, it leaves the list (which reloads) and the other still waits there
        ClientOrderDetailsActivity check = launch(ClientOrderDetailsActivity.class, detail);
        waitUntil(() -> shows(check, "客户订单编号：" + soNo(submitted)));
        click(check, R.id.ll_agree);
        popupView(R.id.tv_ok).performClick();
        waitUntil(check::isFinishing);
        // Both conditions are checked in one poll, so a list that has not yet reloaded after the
        // approval does not pass.
        waitUntil(() -> rowTexts(screen, toApprove).contains(soNo(waiting)) && !rowTexts(screen, toApprove).contains(soNo(submitted)));
        // the tab shows three orders whole under its header
        assertTrue(CustomerScreensTestBase.wholeRows(screen, toApprove) >= 3);
        // a row's consultant and car count stand beside their captions
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(toApprove, soNo(waiting), R.id.tv_order_state), "销售顾问"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(toApprove, soNo(waiting), R.id.tv_order_price), "数量"));

        // ll_two switches to the store's tab, which also lists drafts and names the consultant of
        // each row.
        click(screen, R.id.ll_two);
        RecyclerView all = fragment(screen, ManagerOrderClientFragment.class).getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(screen, all).contains(soNo(draft)));
        assertTrue(rowTexts(screen, all).contains("张伟"));
        // the pager's slide to the tab ends, as the frames drawn meanwhile would end it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Idling the main looper a second and then calling computeScroll ends the pager's slide to
        // the tab; otherwise wholeRows could measure the list while it is still offset.
        screen.findViewById(R.id.vp_intention).computeScroll();
        assertTrue(CustomerScreensTestBase.wholeRows(screen, all) >= 3);
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(all, soNo(draft), R.id.tv_sales), "销售顾问"));
        assertTrue(captioned(screen, CustomerScreensTestBase.inRow(all, soNo(draft), R.id.tv_order_price), "数量"));
    }

    @Test
    public void consultantCreatesAndSubmitsAnOrder() {
        loginAs("zhangwei");
        completeProfile("100101");
        // shown in its window, where a touch lands by the fields' places
        SaleOrderAddActivity add = shown(SaleOrderAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaleOrderAddActivity.class));

        // pick the prospect
        click(add, R.id.img_user_name_search);
        Intent search = nextStarted(add);
        // The comeFrom extra tells the shared search screen it was opened for an order, so it
        // lists prospects; the stock screen passes its own name instead.
        assertEquals("SaleOrderAddActivity", search.getStringExtra("comeFrom"));
        SearchOrderClueActivity prospects = launch(SearchOrderClueActivity.class, search);
        waitUntil(() -> shows(prospects, "王小明"));
        tap(prospects, "王小明");
        // The search screen's result intent is handed back to the add screen by hand, as the
        // platform does when a started screen returns.
        shadowOf(add).receiveResult(search, Activity.RESULT_OK, shadowOf(prospects).getResultIntent());
        waitUntil(() -> shows(add, "信息已完善"));
        assertTrue(texts(add).contains("13911110001"));
        // the filled ID type and birth date keep their captions
        assertTrue(texts(add).containsAll(Arrays.asList("证件类型", "出生日期")));
        // of the profile words only 完善更多信息, which opens the profile, shows
        assertFalse(texts(add).contains("完善信息"));

        // the car, through the brand … colour chain to the vehicle line
        click(add, R.id.ll_car_type);
        Intent brands = nextStarted(add);
        // oneCar runs the whole car chain from the brands intent, and its result is fed back as if
        // the brand screen had returned it; the caption then counts 1 car at 128,000.
        shadowOf(add).receiveResult(brands, Activity.RESULT_OK, oneCar(brands));
        assertTrue(texts(add).contains("选购车辆(数量1  ￥128,000.00)"));
        // The expected delivery date is today as DateUtils.getPresentTime2 formats it, so the
        // expected text depends on the day the test runs.
        String delivery = "预计交车时间 " + DateUtils.getPresentTime2();
        assertTrue(shows(add, delivery));

        // a lone decimal point is no deposit: leaving the field shows it as 0.00
        focus(add, R.id.et_user_contract_price);
        type(add, R.id.et_user_contract_price, ".");
        LeadJobsTest.touch(add.findViewById(R.id.et_user_contract_number));
        assertEquals("0.00", ((TextView) add.findViewById(R.id.et_user_contract_price)).getText().toString());
        type(add, R.id.et_user_contract_price, "5000");
        assertTrue(captioned(add, add.findViewById(R.id.et_user_name), "客户名称"));
        assertTrue(captioned(add, add.findViewById(R.id.et_user_phone), "手机号码"));
        assertTrue(captioned(add, add.findViewById(R.id.et_user_contract_price), "合约订金"));
        click(add, R.id.ll_submit);
        waitUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), thrownByTheButtonsTimer());
        // The highest soNoId among this customer's orders is taken as the one just saved.
        JsonObject saved = server.store().findAll("orders", "customerId", "100101").stream()
                .max(Comparator.comparingLong(o -> o.get("soNoId").getAsLong())).get();
        assertEquals("14041002", saved.get("soStatus").getAsString());
        assertTrue(saved.get("soNo").getAsString().startsWith("SO"));
        JsonObject car = saved.getAsJsonArray("vehicleList").get(0).getAsJsonObject();
        assertEquals("舒适型", car.get("packageName").getAsString());
        assertEquals("珍珠白", car.get("color").getAsString());
        // Reopening by soNoId checks that the saved order loads back into the edit screen with the
        // same delivery date.
        EditSaleOrderActivity reopened = launch(EditSaleOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EditSaleOrderActivity.class).putExtra("soNoId", saved.get("soNoId").getAsInt()));
        waitUntil(() -> shows(reopened, delivery));
        // the car is swapped for another: removed, then picked again
        click(reopened, R.id.img_delete);
        // img_delete removes the only car, which leaves the caption without its count and price.
        assertTrue(texts(reopened).contains("选购车辆"));
        click(reopened, R.id.ll_car_type);
        Intent again = nextStarted(reopened);
        shadowOf(reopened).receiveResult(again, Activity.RESULT_OK, oneCar(again));
        assertTrue(texts(reopened).contains("选购车辆(数量1  ￥128,000.00)"));
    }

    @Test
    public void consultantPicksTheProspectForAnOrder() {
        loginAs("zhangwei");
        // With an empty search and the order screen as comeFrom, the list first shows every
        // prospect it loads.
        SearchOrderClueActivity prospects = launch(SearchOrderClueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchOrderClueActivity.class)
                        .putExtra("search", "").putExtra("comeFrom", "SaleOrderAddActivity"));
        RecyclerView list = prospects.findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(prospects, list).contains("王小明"));
        TextView box = prospects.findViewById(R.id.edit_search_flow);
        box.setText("13911110002");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key does;
        // the phone number has to narrow the list to one prospect.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rowTexts(prospects, list).contains("李晓红") && !rowTexts(prospects, list).contains("王小明"));
        tap(prospects, "李晓红");
        assertTrue(prospects.isFinishing());
        // The pick comes back as a Serializable SearchOrderAddBean under searchOrderAdd, carrying
        // the prospect's id, phone and orderType.
        SearchOrderAddBean picked = (SearchOrderAddBean) shadowOf(prospects).getResultIntent().getSerializableExtra("searchOrderAdd");
        assertEquals("100102", picked.getPotentialCustomersId());
        assertEquals("13911110002", picked.getMobilePhone());
        assertEquals("65181003", picked.getOrderType());
    }

    @Test
    public void anOrderWithoutCarsIsNotSaved() {
        loginAs("zhangwei");
        completeProfile("100101");
        SaleOrderAddActivity add = launch(SaleOrderAddActivity.class);
        click(add, R.id.img_user_name_search);
        Intent search = nextStarted(add);
        SearchOrderClueActivity prospects = launch(SearchOrderClueActivity.class, search);
        waitUntil(() -> shows(prospects, "王小明"));
        tap(prospects, "王小明");
        shadowOf(add).receiveResult(search, Activity.RESULT_OK, shadowOf(prospects).getResultIntent());
        waitUntil(() -> shows(add, "信息已完善"));
        type(add, R.id.et_user_contract_price, "5000");
        // With no car line, submitting is refused by toast before anything is sent, and the screen
        // stays open.
        click(add, R.id.ll_submit);
        assertEquals("请选购车辆", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void anOrderForTheIntendedCarSendsItsPriceAsTheSum() {
        loginAs("zhangwei");
        completeProfile("100108");
        // a high-intention prospect: her intended car becomes the order's car
        server.store().find("customers", "potentialCustomersId", "100108").addProperty("orderType", "65181002");
        SaleOrderAddActivity add = launch(SaleOrderAddActivity.class);
        click(add, R.id.img_user_name_search);
        Intent search = nextStarted(add);
        SearchOrderClueActivity prospects = launch(SearchOrderClueActivity.class, search);
        TextView box = prospects.findViewById(R.id.edit_search_flow);
        box.setText("13911110008");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shows(prospects, "郑雅琴"));
        tap(prospects, "郑雅琴");
        shadowOf(add).receiveResult(search, Activity.RESULT_OK, shadowOf(prospects).getResultIntent());
        waitUntil(() -> shows(add, "信息已完善"));
        type(add, R.id.et_user_contract_price, "5000");
        // No car is picked in this test. The order is still saved, with the intended car as its
        // one line, and that car's price must be positive and equal to orderSum.
        click(add, R.id.ll_submit);
        waitUntil(add::isFinishing);
        JsonObject saved = server.store().find("orders", "customerId", "100108");
        double price = saved.getAsJsonArray("vehicleList").get(0).getAsJsonObject().get("vehiclePrice").getAsDouble();
        assertTrue(price > 0);
        assertEquals(price, saved.get("orderSum").getAsDouble(), 0);
    }

    @Test
    public void consultantDefinesAVehicleLineWithAPaidService() {
        loginAs("zhangwei");
        // shown in its window, where a touch lands by the fields' places
        OrderAddCarIndexActivity line = shown(OrderAddCarIndexActivity.class,
                carLine(new Intent(RuntimeEnvironment.getApplication(), CarBrandActivity.class)));
        // a lone decimal point is no price: leaving the field shows it as 0.00, which saving refuses
        focus(line, R.id.et_car_price_single);
        // Count 1 but price "." : touching ll_save takes focus off the price, which turns it into
        // 0.00, and saving is refused because the price is zero.
        type(line, R.id.et_car_num, "1");
        type(line, R.id.et_car_price_single, ".");
        LeadJobsTest.touch(line.findViewById(R.id.ll_save));
        assertEquals("0.00", ((TextView) line.findViewById(R.id.et_car_price_single)).getText().toString());
        assertEquals("销售单价不能为0", ShadowToast.getTextOfLatestToast());

        // Now the price is valid and the count is 0, so the count check is the one that refuses.
        type(line, R.id.et_car_num, "0");
        type(line, R.id.et_car_price_single, "128000");
        click(line, R.id.ll_save);
        assertEquals("选购数量不能为0", ShadowToast.getTextOfLatestToast());

        // ll_sale_type opens a wheel popup; wv_btn_sure accepts its default choice, which the
        // result shows as 20131001.
        type(line, R.id.et_car_num, "2");
        click(line, R.id.ll_sale_type);
        popupView(R.id.wv_btn_sure).performClick();
        // a dealer with more services than the screen holds: the list reuses the rows it scrolls away
        List<JsonObject> more = new ArrayList<>();
        synchronized (server.store()) {
            // The 30 copies of FW002 get codes FW101 to FW130 (100 + i) and names 保养套餐1 to 保养套餐30,
            // more rows than the screen holds, so the list has to reuse row views.
            for (int i = 1; i <= 30; i++) {
                JsonObject service = server.store().find("salesServices", "serviceCode", "FW002").deepCopy();
                service.addProperty("serviceCode", "FW" + (100 + i));
                service.addProperty("serviceName", "保养套餐" + i);
                more.add(server.store().insert("salesServices", service));
            }
        }
        click(line, R.id.maintenanceLayout);
        Intent pick = nextStarted(line);
        SaleOrderAddMaintenanceActivity services = launch(SaleOrderAddMaintenanceActivity.class, pick);
        waitUntil(() -> shows(services, "延保两年"));
        tap(services, "延保两年");
        RecyclerView list = services.findViewById(R.id.recyclerView);
        // Scrolling 10000 px down takes the tapped row off screen. Each row bound there must be
        // unchecked, which fails if a reused view keeps the tapped row's check.
        list.scrollBy(0, 10000);
        layout(services);
        assertFalse(shows(services, "延保两年"));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(((CheckBox) list.getChildAt(i).findViewById(R.id.choose)).isChecked());
        }
        // Scrolling back, the row bound again for 延保两年 must still be checked, so the choice is
        // kept with the item and not with the view.
        list.scrollBy(0, -10000);
        assertTrue(((CheckBox) row(list, "延保两年").findViewById(R.id.choose)).isChecked());
        synchronized (server.store()) {
            // The extra services are removed under the same lock before saving, so the shared
            // table holds only its earlier rows again.
            more.forEach(service -> server.store().remove("salesServices", service));
        }
        click(services, R.id.ll_save);
        shadowOf(line).receiveResult(pick, Activity.RESULT_OK, shadowOf(services).getResultIntent());
        click(line, R.id.ll_save);

        List<OrderVehicleListBean> cars = (List<OrderVehicleListBean>) shadowOf(line).getResultIntent().getSerializableExtra("vehicleList");
        // A count of 2 yields two entries in the vehicle list, and the first carries the sale
        // type, the 128000 price and the chosen service.
        assertEquals(2, cars.size());
        assertEquals("20131001", cars.get(0).getSaleType());
        assertEquals(128000, cars.get(0).getVehiclePrice(), 0);
        assertEquals("延保两年", cars.get(0).getServiceItem().get(0).getServiceName());
    }

    @Test
    public void consultantFillsTheInvoiceOfACarLine() {
        loginAs("zhangwei");
        Intent car = oneCar(new Intent(RuntimeEnvironment.getApplication(), CarBrandActivity.class));
        // The first car of oneCar's list is passed as carListPosition, with position "0" sent as a
        // String and returned unchanged in the result.
        OrderVehicleListBean line = ((List<OrderVehicleListBean>) car.getSerializableExtra("vehicleList")).get(0);
        // as SaleOrderAddActivity opens a tapped car row
        SaleOrderAddConfigCarActivity config = launch(SaleOrderAddConfigCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaleOrderAddConfigCarActivity.class)
                        .putExtra("carListPosition", line).putExtra("isHeightIntentCustomer", false).putExtra("position", "0"));
        assertTrue(texts(config).contains("零售"));
        type(config, R.id.et_ticket_name, "上海星河贸易有限公司");
        // A five-digit phone number is refused by toast, and no result comes back from that save.
        type(config, R.id.et_ticket_phone, "12345");
        click(config, R.id.ll_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(config, R.id.et_ticket_phone, "13911112222");
        type(config, R.id.et_user_contract_number, "HT-2024-001");
        click(config, R.id.ll_save);
        Intent result = shadowOf(config).getResultIntent();
        // The result echoes position "0" and carries the edited car as carBeanConfig; the contract
        // number typed in et_user_contract_number comes back as its viNo.
        assertEquals("0", result.getStringExtra("position"));
        OrderVehicleListBean edited = (OrderVehicleListBean) result.getSerializableExtra("carBeanConfig");
        assertEquals("上海星河贸易有限公司", edited.getInvoiceName());
        assertEquals("13911112222", edited.getInvoiceMobile());
        assertEquals("HT-2024-001", edited.getViNo());
    }

    @Test
    public void consultantViewsTheCarConfigurationOfAnOrder() {
        loginAs("zhangwei");
        String id = placeOrder("100103", true);
        EditSaleOrderActivity edit = launch(EditSaleOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditSaleOrderActivity.class).putExtra("soNoId", Integer.parseInt(id)));
        // the configuration loads after the order; until then the link says there is none
        waitUntil(() -> {
            // Until the configuration has loaded the click starts nothing, so it is repeated on
            // every poll until an activity has been started.
            click(edit, R.id.tvxuanpeiInfo);
            return shadowOf(edit).peekNextStartedActivity() != null;
        });
        Intent info = nextStarted(edit);
        assertEquals(e9SelctInfoActivity.class.getName(), info.getComponent().getClassName());
        e9SelctInfoActivity screen = launch(e9SelctInfoActivity.class, info);
        layout(screen);
        assertTrue(texts(screen).containsAll(Arrays.asList("星河E3", "标准型", "E3-400-A", "119800")));
        // each value stands with what it is
        List<String> shown = texts(screen);
        // texts lists each value directly before its label, so the label is read at the value's
        // index plus one.
        assertEquals("车系", shown.get(shown.indexOf("星河E3") + 1));
        assertEquals("配置", shown.get(shown.indexOf("标准型") + 1));
        assertTrue(shown.containsAll(Arrays.asList("车型", "颜色")));
    }

    @Test
    public void consultantQueriesTheStock() {
        loginAs("zhangwei");
        InventoryQueryActivity stock = launch(InventoryQueryActivity.class);
        RecyclerView list = stock.findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(stock, list).containsAll(Arrays.asList("LXHS5A0000000001", "LXHE3A0000000001")));
        // The two status tabs show their counts in the captions: 3 available and 1 locked in the
        // stock this test starts with.
        assertTrue(texts(stock).containsAll(Arrays.asList("可售(3)", "锁定(1)")));

        // tv_future switches to the locked vehicles: VIN ...0002 must appear and VIN ...0001 must
        // leave, checked in the same poll.
        click(stock, R.id.tv_future);
        waitUntil(() -> rowTexts(stock, list).contains("LXHS5A0000000002")
                && !rowTexts(stock, list).contains("LXHS5A0000000001"));
        assertTrue(rowTexts(stock, list).contains("锁定"));

        click(stock, R.id.ll_img_search);
        Intent search = nextStarted(stock);
        assertEquals("InventoryQueryActivity", search.getStringExtra("comeFrom"));
        SearchOrderClueActivity byModel = launch(SearchOrderClueActivity.class, search);
        RecyclerView found = byModel.findViewById(R.id.recycle_view);
        // Opened from the stock screen, the shared search screen lists vehicles rather than
        // prospects, and searching E3 narrows it to the E3 VIN.
        waitUntil(() -> rowTexts(byModel, found).contains("LXHS5A0000000001"));
        TextView box = byModel.findViewById(R.id.edit_search_flow);
        box.setText("E3");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rowTexts(byModel, found).contains("LXHE3A0000000001") && !rowTexts(byModel, found).contains("LXHS5A0000000001"));
    }

    // ---- helpers ----

    /** Puts the cursor in the field, as a tap on it does (Robolectric keeps the screen's focus apart). */
    private static void focus(Activity activity, int id) {
        // setCurrentFocus makes the activity's getCurrentFocus return this field, and requestFocus
        // alone does not do that under Robolectric.
        View field = activity.findViewById(id);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
    }

    /** The order list's long press, then 编辑, on an order: the edit screen's intent. */
    private static Intent editFromTheList(Intent next, String id) {
        // Shows the main screen from the login intent, waits for the order's row, long presses it
        // and picks 编辑; the intent it returns has not been launched.
        MainActivityNew main = shown(MainActivityNew.class, next);
        RecyclerView list = fragment(main, SaleOrderFragment.class).getView().findViewById(R.id.recycle_view);
        waitUntil(() -> rowTexts(main, list).contains(soNo(id)));
        row(list, soNo(id)).performLongClick();
        tap(popup(), "编辑");
        return nextStarted(main);
    }

    /** Runs the main looper past the 2 s after which an order reply's timer gives the buttons back; returns what other threads threw. */
    private static List<Throwable> thrownByTheButtonsTimer() {
        // A synchronized list, because the handler runs on whichever thread throws.
        List<Throwable> thrown = Collections.synchronizedList(new ArrayList<>());
        Thread.UncaughtExceptionHandler kept = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is replaced only for the wait, 2,500 ms, which is 500 ms past the 2
        // s timer, and the previous handler is put back afterwards.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        long later = System.currentTimeMillis() + 2500;
        waitUntil(() -> System.currentTimeMillis() > later);
        Thread.setDefaultUncaughtExceptionHandler(kept);
        return thrown;
    }

    /** The prospect's profile holds what an order needs: ID, sales flag, a contact (the intent is seeded). */
    private static void completeProfile(String customerId) {
        // Edits the live customer row in place, so the change lasts for the rest of the test. A
        // contact is added only if the prospect has none, and it uses the customer's own name,
        // phone and gender.
        JsonObject c = server.store().find("customers", "potentialCustomersId", customerId);
        c.addProperty("ctCode", "15081001");
        c.addProperty("certificateNo", "310101199001011234");
        c.addProperty("vSalesPcFlag", "78451001");
        if (server.store().findAll("contacts", "potentialCustomersId", customerId).isEmpty()) {
            JsonObject k = new JsonObject();
            k.addProperty("contactId", server.store().newId());
            k.addProperty("potentialCustomersId", customerId);
            k.addProperty("customerBusinessId", customerId);
            k.addProperty("contactName", c.get("customerName").getAsString());
            k.addProperty("contactorPhone", c.get("mobilePhone").getAsString());
            k.addProperty("gender", c.get("gender").getAsString());
            k.addProperty("contactType", "70341001");
            k.addProperty("isMain", "10041001");
            server.store().insert("contacts", k);
        }
    }

    /** Picks 星河S5 舒适型 珍珠白 at 128,000 (retail) as one car; returns the vehicle-line screen's result. */
    private static Intent oneCar(Intent brands) {
        // Count 1, price 128000 and the popup's default sale type, then ll_save; the line screen's
        // result intent is returned without being delivered anywhere.
        OrderAddCarIndexActivity line = launch(OrderAddCarIndexActivity.class, carLine(brands));
        type(line, R.id.et_car_num, "1");
        type(line, R.id.et_car_price_single, "128000");
        click(line, R.id.ll_sale_type);
        popupView(R.id.wv_btn_sure).performClick();
        click(line, R.id.ll_save);
        return shadowOf(line).getResultIntent();
    }

    /** Walks the order's car chain (brand, series, model, config, colour) from its first screen; returns the vehicle-line intent. */
    private static Intent carLine(Intent brands) {
        Intent next = brands;
        // Each step launches the screen the previous tap started, waits for the option's text and
        // taps it. After the fifth tap, the colour, the next intent must target the vehicle-line
        // screen.
        for (String[] step : new String[][]{{"星河"}, {"星河S5"}, {"S5 1.5T 自动"}, {"舒适型"}, {"珍珠白"}}) {
            Activity screen = launch(activityClass(next), next);
            waitUntil(() -> shows(screen, step[0]));
            tap(screen, step[0]);
            next = nextStarted(screen);
        }
        assertEquals(OrderAddCarIndexActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * isCome is a String: "1" opens the detail as the consultant's list does and "0" as the
     * approval list does.
     */
    private static Intent detailIntent(String soNoId, String isCome) {
        return new Intent(RuntimeEnvironment.getApplication(), ClientOrderDetailsActivity.class)
                .putExtra("id", Integer.parseInt(soNoId)).putExtra("isCome", isCome);
    }

    /**
     * Returns the live order row, not a copy, so changes made to it change the server's data, as
     * the edit test relies on.
     */
    static JsonObject order(String soNoId) {
        return server.store().find("orders", "soNoId", soNoId);
    }

    /** Files an order for a customer as the logged-in consultant, as the order screen posts it; returns soNoId. */
    static String placeOrder(String customerId, boolean submit) {
        // The line uses fixed catalogue ids and a price of 150000, plus one service at 3000, which
        // the detail and line tests expect to see.
        Map<String, Object> line = new HashMap<>();
        line.put("modelId", "1001");
        line.put("packageId", "5001");
        line.put("productId", "8001");
        line.put("seriesId", "101");
        line.put("brandId", "11");
        line.put("vehiclePrice", 150000);
        line.put("saleType", "20131001");
        Map<String, Object> service = new HashMap<>();
        service.put("serviceCode", "FW001");
        service.put("serviceName", "延保两年");
        service.put("directivePrice", "3000");
        service.put("actualSellPrice", "3000");
        service.put("actualIncurredAmount", "2800");
        line.put("serviceItem", Collections.singletonList(service));
        Map<String, Object> order = new HashMap<>();
        order.put("customerId", customerId);
        order.put("contractEarnest", 5000);
        // submit true sends isSubmit 10041001 and false sends 10041002; the draft filter and the
        // approval list both tell the orders apart by this.
        order.put("isSubmit", submit ? 10041001 : 10041002);
        order.put("salesOrderAppList", Collections.singletonList(line));
        // Posts through the app's own Retrofit client and blocks on the first emission, so the
        // order exists before the test goes on; data.soNoId is returned as a String.
        JsonObject r = RetrofitUtils.getInstance(RuntimeEnvironment.getApplication()).getRetrofit()
                .create(CustomerApi.class).insertSalesOrderNew(NetUtil.mapToJsonBody(order)).blockingFirst();
        return r.getAsJsonObject("data").get("soNoId").getAsString();
    }

    /**
     * soNo is the order number the server assigns, and the list tests look rows up by it rather
     * than by soNoId.
     */
    static String soNo(String soNoId) {
        return order(soNoId).get("soNo").getAsString();
    }

}
