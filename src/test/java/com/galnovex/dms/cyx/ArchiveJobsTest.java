/*
 * Drives the customer-archive forms, the picker screens they start for a result, and walk-in
 * registration, then checks the records in the server store or the result intents the screens
 * return. Most flows go through pick, which waits for the screen started for a result, launches
 * it, lets a lambda act on it, waits until it finishes and hands its result code and intent back;
 * lambdas nest pick calls for pickers with several levels. Taps go through tap, tapText and
 * tapInPopup, which first call nextTap and then record the time in the static lastTap, shared by
 * all helpers and tests; plain click calls neither wait nor update it. Wheel sheets are found as
 * the application's latest popup window and dialogs as ShadowDialog's latest.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.dms.cyx.followup.bean.DefeatModelBean;
import com.galnovex.dms.cyx.kk.archives.EditArchievActivityK;
import com.galnovex.dms.cyx.kk.passenger.AddCustomerActivityK;
import com.galnovex.dms.cyx.ss.activity.ClueResourceActivity;
import com.galnovex.dms.cyx.ss.activity.ClueResourceSecondActivity;
import com.galnovex.dms.cyx.ss.activity.CompeteBrandActivity;
import com.galnovex.dms.cyx.ss.activity.InfoWaysActivity;
import com.galnovex.dms.cyx.ss.activity.InfoWaysSecondActivity;
import com.galnovex.dms.cyx.ss.activity.OrderAddPictureDialogActivity;
import com.galnovex.dms.cyx.ss.activity.PhotoViewActivity;
import com.galnovex.dms.cyx.ss.activity.SingleSelectSalesActivity;
import com.galnovex.dms.cyx.ss.activity.TelFlowListActivity;
import com.galnovex.dms.cyx.ss.wheel.WheelAdapter;
import com.galnovex.dms.cyx.ss.wheel.WheelView;

import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer archives and the pickers their forms open; walk-ins. */
public class ArchiveJobsTest extends JobTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the save is drawn active
    public void consultantAddsALeadThatTheListShows() {
        // signIn clears the activities the login started, so pick and nextStarted only see screens
        // the form starts.
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        fillAnHLevelWalkIn(form, "宋佳怡", "13912345678");
        tap(form, R.id.ll_car_type);
        // Brand, series and model are picked in nested screens; tv_anyway on the model screen ends
        // the choice without naming a model.
        pick(form, LikeCarTypeActivity.class, p -> {
            tapText(p, "星河");
            pick(p, CarSeriessdictActivity.class, p2 -> {
                tapText(p2, "星河S5");
                pick(p2, Car_Models_Activity.class, p3 -> click(p3, R.id.tv_anyway));
            });
        });
        click(form, R.id.ll_business_classification);
        // confirmWheel accepts the sheet on its first entry without turning it.
        confirmWheel();
        View save = form.findViewById(R.id.rbt_save_add);
        // The pixel is read at the middle of the width, two pixels from the top, and compared with
        // an opaque ARGB colour; this needs the NATIVE graphics mode set above.
        assertEquals(0xFF1371F7, drawn(save).getPixel(save.getWidth() / 2, 2));
        tap(form, R.id.rbt_save_add);
        // The save is answered by the server later, so the form is only expected to finish after a
        // wait.
        waitUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A fresh list is launched so that it loads from the store, where the lead was just saved.
        TelFlowListActivity list = launch(TelFlowListActivity.class);
        waitUntil(() -> shows(list, "宋佳怡"));
    }

    @Test
    public void consultantEditsALeadFromItsDetailCard() {
        signIn("zhangwei");
        // The lead is a copy of a seeded customer under its own id, so the edit leaves the seeded
        // record unchanged.
        newLead("100108", "100171", "林雅", "13911110071");
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomerInfoDetailActivity.class).putExtra("potentialCustomersId", "100171").putExtra("isFrom", "String"));
        waitUntil(() -> shows(detail, "林雅"));
        saveAsBLevelFromTheCard(detail, "13911110071");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved level is read back from the lead's record in the store.
        assertEquals("15191002", server.store().find("customers", "potentialCustomersId", "100171").get("intentLevel").getAsString());
    }

    @Test
    public void consultantEditsALeadFromItsCardAfterAnotherLeadsCardWasClosed() {
        signIn("zhangwei");
        newLead("100108", "100200", "先编甲", "13911110200");
        newLead("100108", "100201", "后看乙", "13911110201");
        // The card is built through an ActivityController so the test can drive its lifecycle step
        // by step.
        ActivityController<CustomerInfoDetailActivity> firstCard = Robolectric.buildActivity(CustomerInfoDetailActivity.class,
                CustomerScreensTestBase.card("100200")).create().start().postCreate(null).resume();
        CustomerInfoDetailActivity detail = firstCard.get();
        waitUntil(() -> shows(detail, "先编甲"));
        // another lead's card opens over it and is closed again
        firstCard.pause();
        ActivityController<CustomerInfoDetailActivity> other = Robolectric.buildActivity(CustomerInfoDetailActivity.class,
                CustomerScreensTestBase.card("100201")).create().start().postCreate(null).resume();
        waitUntil(() -> shows(other.get(), "后看乙"));
        firstCard.stop();
        other.pause();
        firstCard.restart().resume();
        other.stop().destroy();
        // The resumed card is laid out again before its more menu is tapped.
        layout(detail);
        saveAsBLevelFromTheCard(detail, "13911110200");
        assertEquals("15191002", server.store().find("customers", "potentialCustomersId", "100200").get("intentLevel").getAsString());
    }

    @Test
    public void consultantSavesALeadWithABuyCountAndKeepsItsDrivers() {
        signIn("zhangwei");
        newLead("100108", "100178", "林木", "13911110078");
        JsonObject lead = server.store().find("customers", "potentialCustomersId", "100178");
        // The buy count and drivers are written to the stored record before the card loads it, and
        // the test checks that the save leaves drivingNumber as it was.
        lead.addProperty("buyNum", "2");
        lead.addProperty("drivingNumber", "70591002");
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomerInfoDetailActivity.class).putExtra("potentialCustomersId", "100178").putExtra("isFrom", "String"));
        waitUntil(() -> shows(detail, "林木"));
        saveAsBLevelFromTheCard(detail, "13911110078");
        assertEquals("70591002", server.store().find("customers", "potentialCustomersId", "100178").get("drivingNumber").getAsString());
    }

    @Test
    public void consultantSavesThatTheLeadPaysByInstalments() {
        signIn("zhangwei");
        newLead("100108", "100179", "林分", "13911110079");
        EditArchievActivityTel edit = launch(EditArchievActivityTel.class, new Intent(RuntimeEnvironment.getApplication(),
                EditArchievActivityTel.class).putExtra("customerBusinessId", "100179").putExtra("isFrom", "CustomerInfoDetailActivity"));
        waitUntil(() -> shows(edit, "13911110079"));
        // tv_some must end up selected before tv_stages is tapped, as the assertion checks.
        tap(edit, R.id.tv_some);
        assertTrue(edit.findViewById(R.id.tv_some).isSelected());
        tap(edit, R.id.tv_stages);
        tap(edit, R.id.rbt_save_add);
        waitUntil(edit::isFinishing);
        // The stored paymentMethod is compared with the code expected for the instalment choice.
        assertEquals("14261003", server.store().find("customers", "potentialCustomersId", "100179").get("paymentMethod").getAsString());
    }

    @Test
    public void consultantCompletesTheProfileForAnOrder() {
        signIn("zhangwei");
        newLead("100101", "100172", "韩立", "13911110072");
        // The form opens with an order type and an empty certificate number, so the ID fields
        // start empty.
        EditArchievActivityK edit = launch(EditArchievActivityK.class, new Intent(RuntimeEnvironment.getApplication(),
                EditArchievActivityK.class).putExtra("orderType", "65181003").putExtra("customerBusinessId", "100172")
                .putExtra("customerNo", "PC100172").putExtra("certificateNo", ""));
        waitUntil(() -> shows(edit, "13911110072"));
        type(edit, R.id.et_address, "上海市浦东新区世纪大道100号");
        click(edit, R.id.ll_idcard_type);
        wheelTo("身份证");
        // The same number is first refused under the ID-card type and, after the type changes to
        // passport, accepted.
        type(edit, R.id.tv_idcard_num, "E23618907");
        tap(edit, R.id.rbt_save_add);
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.ll_idcard_type);
        wheelTo("护照");
        tap(edit, R.id.rbt_save_add);
        waitUntil(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(edit).getResultIntent();
        // The result intent carries the completion flag and the address and certificate number
        // typed in.
        assertEquals("1", result.getStringExtra("allDoneStatus"));
        assertEquals("上海市浦东新区世纪大道100号", result.getStringExtra("address"));
        assertEquals("E23618907", result.getStringExtra("certificateNo"));
        JsonObject lead = server.store().find("customers", "potentialCustomersId", "100172");
        assertEquals("上海市浦东新区世纪大道100号", lead.get("address").getAsString());
        assertEquals("90711007", lead.get("ctCode").getAsString());
    }

    @Test
    public void consultantPicksAnIntendedCarDownToItsColour() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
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
        // The form shows the picked brand, series, configuration and colour joined by spaces in
        // one text.
        assertTrue(shows(form, "星河 星河S5 舒适型 珍珠白"));
    }

    @Test
    public void frontDeskRegistersAWalkIn() {
        signIn("liuyang");
        AddCustomerActivityK form = launch(AddCustomerActivityK.class);
        // Tapping both the add-man and the add-woman buttons gives the two arriving people the
        // record holds.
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
        // he had no booking: 自然到店
        assertEquals("70221002", walkIn.get("storeType").getAsString());
    }

    @Test
    public void frontDeskRegistersAWalkInWhoCameYesterday() {
        signIn("liuyang");
        AddCustomerActivityK form = launch(AddCustomerActivityK.class);
        tap(form, R.id.tv_add_man);
        type(form, R.id.et_phone, "13912340002");
        tap(form, R.id.ll_sales_name);
        pick(form, SalesNameActivity.class, p -> tapText(p, "李娜"));
        // the visit is written down a day late: the entry time picker turns back to yesterday
        Calendar day = Calendar.getInstance();
        // Calendar rolls over month and year ends, so on the 1st of March the wheels turn to the
        // last day of February.
        day.add(Calendar.DAY_OF_MONTH, -1);
        tap(form, R.id.re_inshop_time_layout);
        View wheels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The labels are the year with 年, the month with two digits and 月 (MONTH counts from 0,
        // hence +1, so January is 01月), and the day with two digits and 日.
        for (String text : new String[]{day.get(Calendar.YEAR) + "年", String.format("%02d月", day.get(Calendar.MONTH) + 1), String.format("%02d日", day.get(Calendar.DAY_OF_MONTH))}) {
            // TaskJobsTest.turn returns false when the wheel has no entry with that label.
            assertTrue(text, TaskJobsTest.turn(wheels, text));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        tap(form, R.id.rbt_save);
        tapInDialog("保存");
        waitUntil(form::isFinishing);
        long arrived = Long.parseLong(server.store().find("receptions", "mobilePhone", "13912340002").get("arriveDate").getAsString());
        // Only the calendar date is compared, both dates formatted in the default time zone, so
        // the time of day the picker kept does not matter.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), new SimpleDateFormat("yyyy-MM-dd").format(new Date(arrived)));
    }

    @Test
    public void aCharacterPastTheNameLimitIsRefusedAndTheNameKept() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        EditText name = form.findViewById(R.id.et_user_name);
        String full = "上海星河汽车销售服务有限公司浦东新区张江高科技园区分公司采购";
        name.setText(full);
        // The character goes in through the Editable, so the field's input handling sees a real
        // insertion at index 14, inside the text.
        name.getText().insert(14, "的");
        assertEquals("输入超过最大限制", ShadowToast.getTextOfLatestToast());
        assertEquals(full, name.getText().toString());
    }

    @Test
    public void consultantAddsAContactPersonToANewLead() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        type(form, R.id.et_phone, "13912345680");
        tap(form, R.id.ll_add_contact);
        pick(form, CustomerContactActivity.class, contacts -> {
            tap(contacts, R.id.tv_add);
            pick(contacts, AddContactActivity.class, add -> {
                type(add, R.id.et_contact_name, "宋父");
                click(add, R.id.rbt_sex_male);
                type(add, R.id.et_contact_phone, "13912345680");
                click(add, R.id.rbt_save);
                // A contact with the lead's own phone is refused, and the dialog stays open for
                // the corrected number.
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
    public void consultantPicksAContactOfTheSamePhoneFoundBySearch() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        type(form, R.id.et_phone, "13911110001");
        tap(form, R.id.ll_add_contact);
        pick(form, CustomerContactActivity.class, contacts -> {
            tap(contacts, R.id.tv_ok);
            pick(contacts, SelectContactActivity.class, select -> {
                waitUntil(() -> shows(select, "王小明") && shows(select, "王太太"));
                // The search narrows the list to the contact whose name contains the typed
                // character.
                type(select, R.id.et_search, "太");
                waitUntil(() -> !shows(select, "王小明"));
                // The click goes to the row's ll_item found from the name, not a view tap finds by
                // id, so the wait and lastTap are done by hand around it.
                nextTap();
                ((View) findText(select.getWindow().getDecorView(), "王太太").getParent()).findViewById(R.id.ll_item).performClick();
                lastTap = System.currentTimeMillis();
                tap(select, R.id.tv_assignment);
            });
            assertTrue(shows(contacts, "王太太"));
            assertFalse(shows(contacts, "王小明"));
            click(contacts, R.id.tv_left);
        });
        // The form lists a contact as name, three spaces, phone.
        assertTrue(shows(form, "王太太   13911119001"));
    }

    @Test
    public void consultantAddsACompetitorCar() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        click(form, R.id.ll_contest);
        pick(form, AddCompteActivity.class, competitor -> {
            click(competitor, R.id.re_brand);
            pick(competitor, CompeteBrandActivity.class, brands -> tapText(brands, "大众"));
            click(competitor, R.id.re_chexi);
            pick(competitor, CompeteBrandActivity.class, series -> tapText(series, "途观L"));
            click(competitor, R.id.rbt_save);
            // Saving without a focus point is refused with a toast, and the competitor screen
            // stays open.
            assertEquals("请选择竞品关注点", ShadowToast.getTextOfLatestToast());
            click(competitor, R.id.re_guanzhu);
            pick(competitor, BuyCarHobbyActivityDialog.class, points -> {
                tapText(points, "动力");
                click(points, R.id.tv_ok);
            });
            click(competitor, R.id.rbt_save);
        });
        assertTrue(shows(form, "大众  途观L(   动力   )"));
        // edited without picking the brand again: the series list is still of the saved brand
        tapText(form, "大众  途观L(   动力   )");
        pick(form, AddCompteActivity.class, competitor -> {
            click(competitor, R.id.re_chexi);
            pick(competitor, CompeteBrandActivity.class, series -> {
                // The series screen gets the brandId of the saved competitor car although no brand
                // was picked again.
                assertEquals("801", series.getIntent().getStringExtra("brandId"));
                tapText(series, "帕萨特");
            });
            click(competitor, R.id.rbt_save);
        });
        assertTrue(shows(form, "大众  帕萨特(   动力   )"));
    }

    @Test
    public void consultantAddsAVehicleTheCustomerOwns() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        click(form, R.id.ll_buy_car_aready_layout);
        pick(form, ReservedvehicleActivity.class, car -> {
            type(car, R.id.et_chexi_name, "朗逸");
            click(car, R.id.rbt_save);
            assertEquals("品牌不能为空", ShadowToast.getTextOfLatestToast());
            type(car, R.id.et_brand_name, "大众");
            type(car, R.id.et_model, "1.5L 舒适版");
            type(car, R.id.et_mile, "52000");
            click(car, R.id.re_buy_time);
            // Confirming the date dialog unchanged leaves the years field at "0".
            tapInDialog("确定");
            assertEquals("0", ((TextView) car.findViewById(R.id.et_buy_car_year)).getText().toString());
            click(car, R.id.rbt_save);
        });
        assertTrue(shows(form, "大众  朗逸  1.5L 舒适版"));
    }

    @Test
    public void consultantNamesTheCustomerWhoIntroducedTheLead() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        // The introducer row stays hidden until a referral source is chosen, and is shown
        // afterwards.
        assertEquals(View.GONE, form.findViewById(R.id.ll_introduce_layout).getVisibility());
        tap(form, R.id.ll_user_come);
        pick(form, ClueResourceActivity.class, p -> {
            tapText(p, "转介绍");
            pick(p, ClueResourceSecondActivity.class, p2 -> tapText(p2, "基盘推荐"));
        });
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_introduce_layout).getVisibility());
        tap(form, R.id.ll_introduce);
        pick(form, IntroduceActivity.class, introducers -> {
            EditText search = introducers.findViewById(R.id.et_search);
            // The phone is searched by the keyboard's search action, then the found customer is
            // tapped.
            search.setText("13911110001");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            tapText(introducers, "王小明");
        });
        assertTrue(shows(form, "王小明   13911110001"));
    }

    @Test
    public void consultantNotesARemarkOnAnIntendedCar() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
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
        // The remark screen the form starts to show the note is launched from that intent, which
        // reads back the saved remark.
        IntentCarTypeRemarkDialog again = launch(IntentCarTypeRemarkDialog.class, nextStarted(form));
        assertEquals("想要七座", ((TextView) again.findViewById(R.id.et_remark)).getText().toString());
    }

    @Test
    public void theCarLeftAfterTheMainOneIsDeletedIsSavedAsTheMainIntention() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        fillAnHLevelWalkIn(form, "宋佳音", "13912345679");
        // two intended cars, the second added from the list's add row
        int[] adds = {R.id.ll_car_type, R.id.ll_add_car_type};
        String[] cars = {"星河S5", "星河S7"};
        for (int i = 0; i < cars.length; i++) {
            // The car is copied into a local that the nested lambdas can capture.
            String car = cars[i];
            tap(form, adds[i]);
            pick(form, LikeCarTypeActivity.class, brands -> {
                tapText(brands, "星河");
                pick(brands, CarSeriessdictActivity.class, series -> {
                    tapText(series, car);
                    pick(series, Car_Models_Activity.class, models -> click(models, R.id.tv_anyway));
                });
            });
        }
        // the first car is the main one; the customer no longer wants it
        assertTrue(shows(form, "星河星河S5") && shows(form, "星河星河S7"));
        View row = findText(form.getWindow().getDecorView(), "星河星河S5");
        // The loop climbs from the text to the direct child of the AdapterView, the row that holds
        // the delete button.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_delete).performClick();
        assertFalse(shows(form, "星河星河S5"));
        click(form, R.id.ll_business_classification);
        confirmWheel();
        tap(form, R.id.rbt_save_add);
        waitUntil(form::isFinishing);

        JsonObject lead = server.store().find("customers", "mobilePhone", "13912345679");
        assertEquals(1, lead.getAsJsonArray("intentDTOList").size());
        JsonObject intent = lead.getAsJsonArray("intentDTOList").get(0).getAsJsonObject();
        // The one intent left is the second car, now marked as the main one.
        assertEquals("102", intent.get("intentSeries").getAsString());
        assertEquals("10041001", intent.get("isMainIntent").getAsString());
    }

    @Test
    public void consultantPicksAThreeLevelInformationChannel() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        tap(form, R.id.ll_msg_come);
        pick(form, InfoWaysActivity.class, top -> {
            tapText(top, "线上媒体");
            pick(top, InfoWaysSecondActivity.class, second -> {
                tapText(second, "垂直网站");
                // The same activity class serves the second and third levels of the channel.
                pick(second, InfoWaysSecondActivity.class, third -> tapText(third, "汽车之家"));
            });
        });
        // The picked levels are joined with hyphens in the form's text.
        assertEquals("线上媒体-垂直网站-汽车之家", ((TextView) form.findViewById(R.id.tv_msg_come)).getText().toString());
    }

    @Test
    public void consultantBacksOutOfAnInformationChannelLevelAndPicksAnother() {
        signIn("wangfang");
        AddArchievActivity form = archiveForm();
        tap(form, R.id.ll_msg_come);
        pick(form, InfoWaysActivity.class, top -> {
            tapText(top, "线上媒体");
            pick(top, InfoWaysSecondActivity.class, second -> {
                tapText(second, "垂直网站");
                // Backing out of the third level with tv_left leaves the second level open for
                // another pick, and the form then shows two levels.
                pick(second, InfoWaysSecondActivity.class, third -> tap(third, R.id.tv_left));
                tapText(second, "短视频");
            });
        });
        assertEquals("线上媒体-短视频", ((TextView) form.findViewById(R.id.tv_msg_come)).getText().toString());
    }

    @Test
    public void managerHandsABaseCustomerToTheConsultantHePicks() {
        signIn("chenjing");
        newLead("100109", "100173", "魏东", "13911110073");
        // An audit record for the lead is inserted, and its actionId is what the sales screen
        // gets.
        server.store().insert("plateAudits", JsonParser.parseString("{\"actionId\": \"300173\", \"customerBusinessId\": \"100173\","
                + " \"reviewStatus\": \"70631001\"}").getAsJsonObject());
        SingleSelectSalesActivity sales = launch(SingleSelectSalesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SingleSelectSalesActivity.class).putExtra("isFrom", "JiPanCheckDetailActivity").putExtra("actionId", "300173")
                .putExtra("basalOrderId", "").putExtra("consultant", "1001").putExtra("customerBusinessId", "100173")
                .putExtra("potentialCustomerId", "100173"));
        // The confirm button stays disabled until a consultant is tapped.
        assertFalse(sales.findViewById(R.id.tv_examine).isEnabled());
        tapText(sales, "李娜");
        assertTrue(sales.findViewById(R.id.tv_examine).isEnabled());
        click(sales, R.id.tv_examine);
        waitUntil(sales::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sales).getResultCode());
        // The customer moves from consultant 1001, passed as the consultant extra, to 1002.
        assertEquals("1002", server.store().find("customers", "potentialCustomersId", "100173").get("consultantId").getAsString());
    }

    @Test
    public void frontDeskPicksWhichLeadAWalkInBelongsTo() {
        signIn("liuyang");
        newLead("100101", "100174", "高峰", "13911110074");
        // Two leads share one phone, so typing it makes the form start the option list for a
        // result.
        newLead("100105", "100175", "高原", "13911110074");
        AddCustomerActivityK form = launch(AddCustomerActivityK.class);
        type(form, R.id.et_phone, "13911110074");
        pick(form, MyOptionListActivityDialog.class, leads -> {
            tapText(leads, "高原");
            tap(leads, R.id.olad_tv_ok);
        });
        assertEquals("高原", ((TextView) form.findViewById(R.id.et_user_name)).getText().toString());
        tap(form, R.id.tv_add_man);
        tap(form, R.id.ll_sales_name);
        pick(form, SalesNameActivity.class, p -> tapText(p, "张伟"));
        tap(form, R.id.rbt_save);
        tapInDialog("保存");
        waitUntil(form::isFinishing);
        assertEquals("100175", server.store().find("receptions", "mobilePhone", "13911110074").get("potentialCustomerId").getAsString());
    }

    @Test
    public void frontDeskCorrectsAPhoneThatFoundALead() {
        signIn("liuyang");
        newLead("100105", "100177", "高远", "13911110077");
        AddCustomerActivityK form = launch(AddCustomerActivityK.class);
        type(form, R.id.et_phone, "13911110077");
        // The form fills in the name of the lead found by phone, and the test waits for that
        // before changing the number.
        waitUntil(() -> "高远".equals(((TextView) form.findViewById(R.id.et_user_name)).getText().toString()));
        // a wrong number: the walk-in is a new visitor, not that lead
        type(form, R.id.et_phone, "13912340077");
        type(form, R.id.et_user_name, "林女士");
        tap(form, R.id.tv_add_woman);
        tap(form, R.id.ll_sales_name);
        pick(form, SalesNameActivity.class, p -> tapText(p, "张伟"));
        tap(form, R.id.rbt_save);
        tapInDialog("保存");
        waitUntil(form::isFinishing);
        // After the number is changed, the walk-in is saved without any lead id.
        assertFalse(server.store().find("receptions", "mobilePhone", "13912340077").has("potentialCustomerId"));
    }

    @Test
    public void consultantLimitsTheLeadListToLeadsCreatedToday() {
        signIn("zhangwei");
        newLead("100101", "100176", "冯今", "13911110076");
        CustomerManagementGWActivityNew list = launch(CustomerManagementGWActivityNew.class);
        waitUntil(() -> shows(list, "冯今") && shows(list, "王小明"));
        tap(list, R.id.tv_tag_search);
        // The popup's content view is kept to read the start date after the pickers return.
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapInPopup(R.id.ll_start_time);
        // Confirming the time picker unchanged sets today as both start and end.
        pick(list, TimerSelectActivity.class, p -> tapText(p, "确定"));
        tapInPopup(R.id.ll_end_time);
        pick(list, TimerSelectActivity.class, p -> tapText(p, "确定"));
        // The date is formatted in the CHINA locale with the same pattern the popup shows.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, ((TextView) filters.findViewById(R.id.tv_start_time)).getText().toString());
        tapInPopup(R.id.btn_ok);
        waitUntil(() -> shows(list, "冯今") && !shows(list, "王小明"));
    }

    @Test
    public void consultantPicksADefeatReasonAndTheCarBoughtInstead() {
        signIn("zhangwei");
        InvalidReasonActivity reasons = launch(InvalidReasonActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InvalidReasonActivity.class).putExtra("what", "战败"));
        tapText(reasons, "购买竞品");
        click(reasons, R.id.tv_ok);
        // The result intent gives the reason's id and text.
        assertEquals("601", shadowOf(reasons).getResultIntent().getStringExtra("cancelCauseId"));
        assertEquals("购买竞品", shadowOf(reasons).getResultIntent().getStringExtra("cancelExplain"));

        WslDefeatCarActivity ours = launch(WslDefeatCarActivity.class);
        tapText(ours, "星河S5");
        pick(ours, DefeatCarActivity.class, brands -> {
            tapText(brands, "大众");
            // DefeatCarActivity serves both the brand and the series level.
            pick(brands, DefeatCarActivity.class, series -> tapText(series, "途观L"));
        });
        waitUntil(ours::isFinishing);
        // The bought car comes back as a parcelable DefeatModelBean under the activity's
        // RESULT_DATA key.
        DefeatModelBean bought = shadowOf(ours).getResultIntent().getParcelableExtra(DefeatCarActivity.RESULT_DATA);
        assertEquals("途观L", bought.getFailSeries());
    }

    @Test
    public void consultantAttachesTwoPhotosFromTheAlbum() throws IOException {
        signIn("zhangwei");
        OrderAddPictureDialogActivity sheet = launch(OrderAddPictureDialogActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderAddPictureDialogActivity.class).putExtra("maxCount", 4));
        tapText(sheet, "相册");
        ShadowActivity.IntentForResult gallery = shadowOf(sheet).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Both files go into one ClipData with an empty label, the way a multi-select gallery
        // returns several pictures.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(photo("front.jpg")));
        picked.addItem(new ClipData.Item(Uri.fromFile(photo("back.jpg"))));
        Intent result = new Intent();
        result.setClipData(picked);
        // receiveResult delivers the gallery answer to the sheet as an activity result with
        // RESULT_OK.
        shadowOf(sheet).receiveResult(gallery.intent, Activity.RESULT_OK, result);
        waitUntil(sheet::isFinishing);
        List<?> paths = (List<?>) shadowOf(sheet).getResultIntent().getSerializableExtra("paths");
        assertEquals(2, paths.size());
        // The second path names a file with data, so the picture was written out.
        assertTrue(new File((String) paths.get(1)).length() > 0);
    }

    @Test
    public void consultantSwipesThroughPhotosAndTapsOneToClose() throws IOException {
        ArrayList<String> photos = new ArrayList<>();
        for (String name : new String[]{"p1.jpg", "p2.jpg", "p3.jpg"}) {
            photos.add(photo(name).getPath());
        }
        // shown on screen: a ViewPager makes its pages only in a window
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PhotoViewActivity.class).putExtra("dataBean", photos).putExtra("currentPosition", 1)).setup().get();
        // currentPosition counts from 0, so position 1 of three photos shows "2/3".
        assertTrue(shows(viewer, "2/3"));
        ViewPager pager = viewer.findViewById(R.id.view_pager_photo);
        // Moving to item 2 shows "3/3", the last photo.
        pager.setCurrentItem(2);
        assertTrue(shows(viewer, "3/3"));
        // The pager's first child is clicked; which page it holds does not matter, as each page
        // closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void consultantPicksTheTestDriveCar() {
        signIn("zhangwei");
        TestDriveCarInfoActivity cars = launch(TestDriveCarInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TestDriveCarInfoActivity.class).putExtra("modelId", "1003").putExtra("what", "试驾车辆"));
        tapText(cars, "星河S7 2.0T 豪华型 曜石黑");
        click(cars, R.id.tv_ok);
        assertEquals("602", shadowOf(cars).getResultIntent().getStringExtra("testDriveId"));
        assertEquals("星河S7 2.0T 豪华型 曜石黑", shadowOf(cars).getResultIntent().getStringExtra("carInfoName"));
    }

    // ---- helpers ----

    /** The new-archive form, as the tel consultant's 新增 opens it. */
    static AddArchievActivity archiveForm() {
        // The isFrom extra tells the form it was opened as the tel consultant's add button opens
        // it.
        return launch(AddArchievActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddArchievActivity.class)
                .putExtra("isFrom", "IntentionFragmentConsultantTELNew"));
    }

    /** A photo in the app's cache, as a gallery holds it. */
    static File photo(String name) throws IOException {
        // A file of the same name in the cache is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 640×480 bitmap is written as a JPEG at quality 90, so the file is a real,
            // nonempty image.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A lead of our own in the stand-in, copied from a seeded one (other tests use the seeded ones). */
    static void newLead(String from, String id, String name, String phone) {
        // deepCopy keeps the seeded record unchanged while the copy is rewritten.
        JsonObject lead = server.store().find("customers", "potentialCustomersId", from).deepCopy();
        // The keys are copied to a list before the loop, which rewrites properties of the same
        // object.
        for (String key : new ArrayList<>(lead.keySet())) {
            // Every primitive field equal to the source id gets the new id: newLead("100108",
            // "100171", …) turns potentialCustomersId and any other field holding "100108" into
            // "100171"; values in nested objects stay.
            if (lead.get(key).isJsonPrimitive() && from.equals(lead.get(key).getAsString())) {
                lead.addProperty(key, id);
            }
        }
        lead.addProperty("customerName", name);
        lead.addProperty("mobilePhone", phone);
        // createdAt is set to now, which the created-today filter test relies on.
        lead.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        server.store().insert("customers", lead);
    }

    /** Taps a text in the dialog shown last. */
    static void tapInDialog(String text) {
        // The test waits until a dialog shows, then clicks the view with the text in the latest
        // dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view in the popup the screen shows last. */
    static void tapInPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        nextTap();
        // Popup views are clicked directly, so the wait and lastTap are handled around the click
        // as tap does.
        popup.getContentView().findViewById(id).performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and forgets the screens the login opened. */
    static void signIn(String account) {
        loginAs(account);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Wall-clock time of the last tap in ms; it starts at 0, so the first wait passes at once, and
     * being static it carries across tests.
     */
    private static long lastTap;

    /**
     * Clicks a view a second after the last tap: the app's double-tap guards (ViewCanClickUtils,
     * UIUtils.isFastClick) drop quicker ones, measured on the wall clock.
     */
    static void tap(Activity activity, int id) {
        nextTap();
        click(activity, id);
        lastTap = System.currentTimeMillis();
    }

    /**
     * Waits out the app's guards. ButterKnife's click listeners let one tap through per frame and
     * re-enable from a View.post that screens never shown (see launch) do not run: a frame passes.
     */
    private static void nextTap() {
        // Polls until more than 1000 ms of wall-clock time have passed since the last tap.
        waitUntil(() -> System.currentTimeMillis() - lastTap > 1000);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The flag is static, so null is passed as the object, and setting it to true lets the
            // next click through.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the screen that {@code from} started for a result, lets the user act on it (screens it
     * starts for a result in turn are followed through the same way) and hands its result back.
     */
    static <T extends Activity> void pick(Activity from, Class<T> type, Consumer<T> user) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The lambda stores the polled intent in the array; each call takes the next
        // started-for-result entry, so every pick consumes one.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        T picker = launch(type, started[0].intent);
        user.accept(picker);
        waitUntil(picker::isFinishing);
        // The picker's own result code and intent are handed back, and idling runs what the caller
        // does with them.
        shadowOf(from).receiveResult(started[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps what shows a text: the first clickable view around it, or its row in a list. */
    static void tapText(Activity activity, String text) {
        waitUntil(() -> shows(activity, text));
        View view = findText(activity.getWindow().getDecorView(), text);
        nextTap();
        View target = view;
        // The climb stops at a view with a click listener or at a row whose parent is an
        // AdapterView; reaching a parent that is not a View fails the test.
        while (!target.hasOnClickListeners() && !(target.getParent() instanceof AdapterView)) {
            if (!(target.getParent() instanceof View)) {
                throw new AssertionError("nothing to tap at " + text);
            }
            target = (View) target.getParent();
        }
        if (target.hasOnClickListeners()) {
            // A view with its own listener is clicked; otherwise the row's position and item id
            // are looked up and the list's item click is performed.
            target.performClick();
        } else {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        }
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns the bottom wheel sheet to the entry reading {@code text} and confirms it. The wheel is
     * set at that entry: under the tests' graphics its text has no height to drag by.
     */
    @SuppressWarnings("unchecked")
    static void wheelTo(String text) {
        // The wheel is the wv_option view in the application's latest popup.
        WheelView wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_option);
        try {
            Field adapter = WheelView.class.getDeclaredField("adapter");
            Field position = WheelView.class.getDeclaredField("initPosition");
            adapter.setAccessible(true);
            position.setAccessible(true);
            // indexOf finds the entry in the wheel's adapter; an index below 0 means the text is
            // missing and fails the assertion.
            int index = ((WheelAdapter<Object>) adapter.get(wheel)).indexOf(text);
            assertTrue(text, index >= 0);
            position.setInt(wheel, index);
            // Setting initPosition must move the wheel's current item, or the confirm would save
            // another entry.
            assertEquals(index, wheel.getCurrentItem());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        confirmWheel();
    }

    /** Confirms the bottom wheel sheet on its first entry. */
    static void confirmWheel() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        // The sure button confirms the wheel's current entry, and idling runs what the click
        // posts.
        popup.getContentView().findViewById(R.id.wv_btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Edits the lead from its card's more menu, picks B级 and saves; both screens close. */
    private void saveAsBLevelFromTheCard(CustomerInfoDetailActivity detail, String phone) {
        // The more menu opens a popup whose edit entry starts EditArchievActivityTel.
        tap(detail, R.id.ll_more_clue);
        tapInPopup(R.id.re_edit_clue);
        EditArchievActivityTel edit = launch(EditArchievActivityTel.class, nextStarted(detail));
        waitUntil(() -> shows(edit, phone));
        tapText(edit, "B级");
        tap(edit, R.id.rbt_save_add);
        // The save closes the edit screen and the card behind it, so the wait covers both.
        waitUntil(() -> edit.isFinishing() && detail.isFinishing());
    }

    /** A woman's lead come to the showroom by herself (展厅, 自然到店), H级. */
    private void fillAnHLevelWalkIn(AddArchievActivity form, String name, String phone) {
        // The customer class sheet is confirmed on its first entry.
        tap(form, R.id.ll_vip_class);
        confirmWheel();
        type(form, R.id.et_user_name, name);
        click(form, R.id.tv_female);
        type(form, R.id.et_phone, phone);
        tap(form, R.id.ll_user_come);
        pick(form, ClueResourceActivity.class, p -> {
            tapText(p, "展厅");
            pick(p, ClueResourceSecondActivity.class, p2 -> tapText(p2, "自然到店"));
        });
        // The H level is tapped last, after the phone and the source are filled in.
        tapText(form, "H级");
    }
}
