package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.kk.archives.EditArchievActivityK;
import com.galnovex.dms.cyx.kk.passenger.AddCustomerActivityK;
import com.galnovex.dms.cyx.ss.activity.ClueResourceActivity;
import com.galnovex.dms.cyx.ss.activity.CompeteBrandActivity;
import com.galnovex.dms.cyx.ss.activity.ClueResourceSecondActivity;
import com.galnovex.dms.cyx.ss.activity.TelFlowListActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer archives (J020, J021) and the pickers their forms open (J022–J026, J035–J043); walk-ins (J027). */
public class ArchiveJobsTest extends JobTestBase {

    @Test
    public void consultantEditsALeadFromItsDetailCard() {
        signIn("zhangwei");
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomerInfoDetailActivity.class).putExtra("potentialCustomersId", "100108").putExtra("isFrom", "String"));
        waitUntil(() -> shows(detail, "郑雅琴"));
        tap(detail, R.id.ll_more_clue);
        tapInPopup(R.id.re_edit_clue);
        EditArchievActivityTel edit = launch(EditArchievActivityTel.class, nextStarted(detail));
        waitUntil(() -> shows(edit, "13911110008"));
        tapText(edit, "B级");
        tap(edit, R.id.rbt_save_add);
        waitUntil(() -> edit.isFinishing() && detail.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("15191003", server.store().find("customers", "potentialCustomersId", "100108").get("intentLevel").getAsString());
    }

    @Test
    public void consultantCompletesTheProfileForAnOrder() {
        signIn("zhangwei");
        EditArchievActivityK edit = launch(EditArchievActivityK.class, new Intent(RuntimeEnvironment.getApplication(),
                EditArchievActivityK.class).putExtra("orderType", "65181003").putExtra("customerBusinessId", "100101")
                .putExtra("customerNo", "PC100101").putExtra("certificateNo", ""));
        waitUntil(() -> shows(edit, "13911110001"));
        type(edit, R.id.et_address, "上海市浦东新区世纪大道100号");
        click(edit, R.id.ll_idcard_type);
        confirmWheel();
        type(edit, R.id.tv_idcard_num, "11010519491231002X");
        tap(edit, R.id.rbt_save_add);
        waitUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals("1", result.getStringExtra("allDoneStatus"));
        assertEquals("上海市浦东新区世纪大道100号", result.getStringExtra("address"));
        assertEquals("11010519491231002X", result.getStringExtra("certificateNo"));
        assertEquals("上海市浦东新区世纪大道100号", server.store().find("customers", "potentialCustomersId", "100101").get("address").getAsString());
    }

    @Test
    public void consultantPicksAnIntendedCarDownToItsColour() {
        signIn("wangfang");
        AddArchievActivity form = launch(AddArchievActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"));
        tap(form, R.id.ll_car_type);
        pick(form, LikeCarTypeActivity.class, brands -> {
            tapText(brands, "星河");
            pick(brands, CarSeriessdictActivity.class, series -> {
                tapText(series, "星河S5");
                pick(series, Car_Models_Activity.class, models -> {
                    tapText(models, "S5 1.5T 自动");
                    pick(models, ConfiguresallActivity.class, configs -> {
                        tapText(configs, "舒适型");
                        pick(configs, Car_Colorsall_Activity.class, colours -> tapText(colours, "珍珠白"));
                    });
                });
            });
        });
        assertTrue(shows(form, "星河 星河S5 舒适型 珍珠白"));
    }

    @Test
    public void frontDeskRegistersAWalkIn() {
        signIn("liuyang");
        AddCustomerActivityK form = launch(AddCustomerActivityK.class);
        tap(form, R.id.tv_add_man);
        tap(form, R.id.tv_add_woman);
        type(form, R.id.et_phone, "13912340001");
        type(form, R.id.et_user_name, "林先生");
        tap(form, R.id.ll_sales_name);
        pick(form, SalesNameActivity.class, p -> tapText(p, "李娜"));
        tap(form, R.id.rbt_save);
        tapInDialog("保存");
        waitUntil(form::isFinishing);
        JsonObject walkIn = server.store().find("receptions", "mobilePhone", "13912340001");
        assertEquals("林先生", walkIn.get("customerName").getAsString());
        assertEquals(2, walkIn.get("arrivePeopleNum").getAsInt());
        assertEquals("李娜", walkIn.get("receptionConsultantName").getAsString());
    }

    @Test
    public void consultantAddsAContactPersonToANewLead() {
        signIn("wangfang");
        AddArchievActivity form = launch(AddArchievActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"));
        type(form, R.id.et_phone, "13912345680");
        tap(form, R.id.ll_add_contact);
        pick(form, CustomerContactActivity.class, contacts -> {
            tap(contacts, R.id.tv_add);
            pick(contacts, AddContactActivity.class, add -> {
                type(add, R.id.et_contact_name, "宋父");
                click(add, R.id.rbt_sex_male);
                type(add, R.id.et_contact_phone, "13912345680");
                click(add, R.id.rbt_save);
                assertEquals("联系人手机号不可与潜客手机号相同", ShadowToast.getTextOfLatestToast());
                type(add, R.id.et_contact_phone, "13912345681");
                click(add, R.id.rbt_save);
            });
            assertTrue(shows(contacts, "宋父"));
            click(contacts, R.id.tv_left);
        });
        assertTrue(shows(form, "宋父   13912345681"));
    }

    @Test
    public void consultantAddsACompetitorCar() {
        signIn("wangfang");
        AddArchievActivity form = launch(AddArchievActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"));
        click(form, R.id.ll_contest);
        pick(form, AddCompteActivity.class, competitor -> {
            click(competitor, R.id.re_brand);
            pick(competitor, CompeteBrandActivity.class, brands -> tapText(brands, "大众"));
            click(competitor, R.id.re_chexi);
            pick(competitor, CompeteBrandActivity.class, series -> tapText(series, "途观L"));
            click(competitor, R.id.rbt_save);
            assertEquals("请选择竞品关注点", ShadowToast.getTextOfLatestToast());
            click(competitor, R.id.re_guanzhu);
            pick(competitor, BuyCarHobbyActivityDialog.class, points -> {
                tapText(points, "动力");
                click(points, R.id.tv_ok);
            });
            click(competitor, R.id.rbt_save);
        });
        assertTrue(shows(form, "大众  途观L(   动力   )"));
    }

    @Test
    public void consultantAddsAVehicleTheCustomerOwns() {
        signIn("wangfang");
        AddArchievActivity form = launch(AddArchievActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"));
        click(form, R.id.ll_buy_car_aready_layout);
        pick(form, ReservedvehicleActivity.class, car -> {
            type(car, R.id.et_chexi_name, "朗逸");
            click(car, R.id.rbt_save);
            assertEquals("品牌不能为空", ShadowToast.getTextOfLatestToast());
            type(car, R.id.et_brand_name, "大众");
            type(car, R.id.et_model, "1.5L 舒适版");
            type(car, R.id.et_mile, "52000");
            click(car, R.id.re_buy_time);
            tapInDialog("确定");
            assertEquals("0", ((TextView) car.findViewById(R.id.et_buy_car_year)).getText().toString());
            click(car, R.id.rbt_save);
        });
        assertTrue(shows(form, "大众  朗逸  1.5L 舒适版"));
    }

    @Test
    public void consultantNamesTheCustomerWhoIntroducedTheLead() {
        signIn("wangfang");
        AddArchievActivity form = launch(AddArchievActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"));
        assertEquals(View.GONE, form.findViewById(R.id.ll_introduce_layout).getVisibility());
        click(form, R.id.ll_user_come);
        pick(form, ClueResourceActivity.class, p -> {
            tapText(p, "转介绍");
            pick(p, ClueResourceSecondActivity.class, p2 -> tapText(p2, "基盘推荐"));
        });
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_introduce_layout).getVisibility());
        tap(form, R.id.ll_introduce);
        pick(form, IntroduceActivity.class, introducers -> {
            EditText search = introducers.findViewById(R.id.et_search);
            search.setText("13911110001");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            tapText(introducers, "王小明");
        });
        assertTrue(shows(form, "王小明   13911110001"));
    }

    @Test
    public void consultantNotesARemarkOnAnIntendedCar() {
        signIn("wangfang");
        AddArchievActivity form = launch(AddArchievActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"));
        tap(form, R.id.ll_car_type);
        pick(form, LikeCarTypeActivity.class, brands -> {
            tapText(brands, "星河");
            pick(brands, CarSeriessdictActivity.class, series -> {
                tapText(series, "星河S7");
                pick(series, Car_Models_Activity.class, models -> click(models, R.id.tv_anyway));
            });
        });
        tapText(form, "添加备注");
        pick(form, IntentCarTypeRemarkDialog.class, remark -> {
            type(remark, R.id.et_remark, "想要七座");
            click(remark, R.id.rbt_save_add);
        });
        tapText(form, "查看备注");
        IntentCarTypeRemarkDialog again = launch(IntentCarTypeRemarkDialog.class, nextStarted(form));
        assertEquals("想要七座", ((TextView) again.findViewById(R.id.et_remark)).getText().toString());
    }

    // ---- helpers ----

    /** Taps a text in the dialog shown last. */
    static void tapInDialog(String text) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view in the popup the screen shows last. */
    static void tapInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil(() -> System.currentTimeMillis() - lastTap > 1000);
        popup.getContentView().findViewById(id).performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and forgets the screens the login opened. */
    static void signIn(String account) {
        loginAs(account);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static long lastTap;

    /**
     * Clicks a view a second after the last tap: the app's double-tap guards (ViewCanClickUtils,
     * UIUtils.isFastClick) drop quicker ones, measured on the wall clock.
     */
    static void tap(Activity activity, int id) {
        waitUntil(() -> System.currentTimeMillis() - lastTap > 1000);
        click(activity, id);
        lastTap = System.currentTimeMillis();
    }

    /**
     * Opens the screen that {@code from} started for a result, lets the user act on it (screens it
     * starts for a result in turn are followed through the same way) and hands its result back.
     */
    static <T extends Activity> void pick(Activity from, Class<T> type, Consumer<T> user) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        T picker = launch(type, started[0].intent);
        user.accept(picker);
        waitUntil(picker::isFinishing);
        shadowOf(from).receiveResult(started[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps what shows a text: the first clickable view around it, or its row in a list. */
    static void tapText(Activity activity, String text) {
        waitUntil(() -> shows(activity, text));
        View view = find(activity.getWindow().getDecorView(), text);
        waitUntil(() -> System.currentTimeMillis() - lastTap > 1000);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        layout(activity);
        return texts(activity).contains(text);
    }

    /** Confirms the bottom wheel sheet on its first entry. */
    static void confirmWheel() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.wv_btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
