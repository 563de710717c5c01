/*
 * Tests the consultant's appointment page on the home tab and the appointment to-do screen. Most
 * tests build a visible main screen with shell, switch tab with click and get the pager page
 * through homePage, which lays the window out again on each poll until the expected text appears,
 * because the server's answers arrive later. The to-do tests open NeedToDoDetailsActivity directly
 * with the extras the list puts in, answer its dialogs through tapDialog and waitForDialog, and
 * then read the appointment record back from the server store.
 */
package com.galnovex.dms.cyx;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consultant's appointment list and an appointment's to-do screen. */
@Config(qualifiers = "w360dp-h1280dp")
public class AppointmentJobsTest extends JobTestBase {

    /** Taps the list row (the view with id rowId) that shows the text. */
    static void tapRow(View list, String text, int rowId) {
        // The first view showing the text is found, then the loop climbs its parents until it
        // reaches the one whose id is rowId, so the click lands on the row rather than on the
        // inner text view.
        View row = findText(list, text);
        assertNotNull("no row shows " + text, row);
        while (row.getId() != rowId) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The texts shown inside a view, in layout order. */
    static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden rows
        // add no texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text add nothing, and the order of the list follows the
        // depth-first walk through the children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The main screen after logging in, shown, as the shell's pagers create their pages only in a window. */
    private static MainActivityNew shell(String account) {
        // postCreate and visible follow the activity lifecycle, and visible attaches the window;
        // layout then runs a measure and layout pass so the pager pages get their views.
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class, loginAs(account))
                .create().start().postCreate(null).resume().visible().get();
        layout(main);
        return main;
    }

    /** The page at index of the home tab's pager, once it shows the text. */
    private static View homePage(MainActivityNew main, int index, String shows) {
        // The first fragment of the activity is taken as the home tab, and its child fragments are
        // the pager pages, indexed in page order.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        View page = home.getChildFragmentManager().getFragments().get(index).getView();
        // Rows come after an answer from the server, so each poll lays the window out again before
        // looking for the text.
        waitUntil(() -> {
            layout(main);
            return findText(page, shows) != null;
        });
        return page;
    }

    /** The appointment page of the consultant's home, once it shows 李晓红's visit of today. */
    private static View appointments(MainActivityNew[] shell) {
        MainActivityNew main = shell("zhangwei");
        // The one-element array hands the built shell back to the caller, since the method's
        // return value is the page.
        shell[0] = main;
        click(main, R.id.ll_three);
        // The click on ll_three is expected to bring up page index 2 of the home pager.
        return homePage(main, 2, "李晓红");
    }

    @Test
    public void consultantListsTodaysAppointments() {
        MainActivityNew[] main = new MainActivityNew[1];
        View page = appointments(main);
        List<String> texts = new ArrayList<>();
        // The count comes in its own answer, after the list's.
        waitUntil(() -> {
            texts.clear();
            collect(page, texts);
            // The pattern needs a positive count in the label: a label with 3 in the brackets
            // matches, one with 0 does not, because the first digit must be 1 to 9.
            return texts.stream().anyMatch(t -> t.matches("今日（[1-9]\\d*）"));
        });

        // a search by name keeps only that customer's appointment
        assertNotNull(findText(page, "孙志远"));
        // The search box belongs to the home fragment's own view, not to the pager page that shows
        // the results.
        TextView box = main[0].getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.et_search);
        box.setText("孙志远");
        // The search action is sent as the keyboard's search key would send it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> {
            layout(main[0]);
            // The search is done only when the other customer's row is gone and the searched
            // customer's row is still there.
            return findText(page, "李晓红") == null && findText(page, "孙志远") != null;
        });
    }

    @Test
    public void consultantOpensAnAppointmentToDo() {
        MainActivityNew[] main = new MainActivityNew[1];
        tapRow(appointments(main), "李晓红", R.id.linearLayout);
        Intent next = nextStarted(main[0]);
        assertEquals(NeedToDoDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its appointment's id as the actionId extra, and the test launches the
        // to-do from that same intent.
        assertEquals("310101", next.getStringExtra("actionId"));
        NeedToDoDetailsActivity todo = launch(NeedToDoDetailsActivity.class, next);
        // The to-do loads its details from the server, so the test waits for the customer's name
        // before reading all texts.
        waitUntil(() -> texts(todo).contains("李晓红"));
        assertTrue(texts(todo).toString(), texts(todo).containsAll(Arrays.asList("预约明细", "潜客明细", "到店", "试驾",
                "修改时间", "取消预约", "确认进店")));

        FollowUpJobsTest.tap(todo, R.id.common_toolbar_right_tv);
        next = nextStarted(todo);
        assertEquals(CustomerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The toolbar's right text opens the customer detail card, which gets the appointment's
        // lead id as potentialCustomersId.
        assertEquals("100102", next.getStringExtra("potentialCustomersId"));
    }

    @Test
    public void consultantScrollsHisAppointmentsOnPastAFilterClosedWithoutOk() {
        // Each of the nine copies gets a fresh actionId and a date 30 days ahead: 30*24*3600 is
        // 2,592,000 as an int, and the long 1000L turns the product into 2,592,000,000 ms, which
        // is more than the largest int.
        for (int i = 0; i < 9; i++) { // visits a month ahead, not yet come to
            JsonObject visit = server.store().find("appointments", "actionId", "310102").deepCopy();
            visit.addProperty("actionId", server.store().newId());
            visit.addProperty("invitationsDate", String.valueOf(System.currentTimeMillis() + 30 * 24 * 3600 * 1000L));
            server.store().insert("appointments", visit);
        }
        MainActivityNew[] main = new MainActivityNew[1];
        View page = appointments(main);
        // Scrolling and the filter that is closed without OK are checked by TaskJobsTest, given a
        // supplier of the page, the filter button's id and the dismiss button's id.
        TaskJobsTest.scrollsOnPastAFilterClosedWithoutOk(main[0], () -> page, R.id.btn_appiontment_inshop, R.id.tv_dismiss);
    }

    /** The to-do of an appointment, opened as the appointment list opens it. */
    private static NeedToDoDetailsActivity todo(String actionId) {
        // The login comes first; then the intent is built with the same actionId and remark extras
        // the list puts in.
        loginAs("zhangwei");
        JsonObject a = server.store().find("appointments", "actionId", actionId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeedToDoDetailsActivity.class)
                .putExtra("actionId", actionId).putExtra("remark", a.get("remark").getAsString());
        NeedToDoDetailsActivity todo = launch(NeedToDoDetailsActivity.class, intent);
        // The cancel button becoming visible marks that the appointment has loaded;
        // consultantCancelsAVisit shows it is hidden again after a cancel.
        waitUntil(() -> todo.findViewById(R.id.tv_cancel_need).getVisibility() == View.VISIBLE);
        return todo;
    }

    /** Taps the button of the dialog on top that shows the text. */
    static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button text is the assertion message, so a failure names the button that was looked
        // for.
        assertTrue(text, dialog != null && dialog.isShowing());
        View button = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        // Idling the main looper runs the work the click posted before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to ask the question in a dialog. */
    static void waitForDialog(String message) {
        // Only the latest dialog is checked, so the question has to be in the dialog shown last.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
    }

    @Test
    public void consultantReschedulesAVisitAndGoesOnToThePlan() {
        NeedToDoDetailsActivity todo = todo("310102");
        FollowUpJobsTest.tap(todo, R.id.tv_update_time);
        // a year later: the year wheel (the first) moves one step
        Dialog picker = ShadowDialog.getLatestDialog();
        // firstWheel takes the first NumberPicker in child order, which this test treats as the
        // year wheel.
        NumberPicker year = firstWheel(picker.getWindow().getDecorView());
        year.setValue(year.getValue() + 1);
        // setValue does not notify the listener, so the test calls it by hand with the old value
        // (value − 1) and the new one.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() - 1, year.getValue());
        tapDialog("确定");
        waitForDialog("是否修改跟进计划？");
        // invitationsDate is stored as a string of epoch milliseconds, which Calendar turns back
        // into a year.
        long moved = Long.parseLong(server.store().find("appointments", "actionId", "310102").get("invitationsDate").getAsString());
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(moved);
        // The check expects the picker to have started at the current year, so one step forward
        // gives this year plus one.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, when.get(Calendar.YEAR));

        tapDialog("前往修改");
        Intent next = nextStarted(todo);
        assertEquals(CustomerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail card gets an isFrom marker and, as the next assertion shows, at once starts
        // ClueFlowNewActivity.
        assertEquals("展厅顾问修改预约计划", next.getStringExtra("isFrom"));
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, next);
        assertEquals(ClueFlowNewActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    /**
     * Depth-first search in child order that returns the view itself when it is a NumberPicker and
     * returns null when the tree holds none.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void consultantCancelsAVisit() {
        // A new appointment two days ahead is inserted under a fresh id, so the cancel leaves the
        // seeded appointments unchanged for the other tests.
        String id = server.store().newId();
        server.store().insert("appointments", JsonParser.parseString("{\"actionId\": \"" + id + "\", \"customerBusinessId\": \"100108\", "
                + "\"invitationsDate\": \"" + (System.currentTimeMillis() + 2 * 24 * 3600 * 1000L) + "\", \"appointmentType\": \"70691001\", "
                + "\"isArrived\": \"70171003\", \"remark\": \"到店谈价\"}").getAsJsonObject());
        NeedToDoDetailsActivity todo = todo(id);
        // the customer has come to the shop, not yet driven: the progress strip draws 到店 apart from 试驾
        layout(todo);
        // NATIVE graphics make drawn return real pixels, so sameAs can tell two differently drawn
        // progress icons apart.
        assertFalse(drawn(todo.findViewById(R.id.img_inshop)).sameAs(drawn(todo.findViewById(R.id.img_test_drive))));
        FollowUpJobsTest.tap(todo, R.id.tv_cancel_need);
        tapDialog("取消预约");
        waitForDialog("是否修改跟进计划？");
        // After the cancel, the stored isArrived value changes from the code the test inserted to
        // a different one.
        assertEquals("70171004", server.store().find("appointments", "actionId", id).get("isArrived").getAsString());

        tapDialog("暂不修改");
        // Declining the plan change leaves the to-do with both the cancel and the reschedule
        // buttons gone.
        waitUntil(() -> todo.findViewById(R.id.tv_cancel_need).getVisibility() == View.GONE);
        assertEquals(View.GONE, todo.findViewById(R.id.tv_update_time).getVisibility());
    }

    @Test
    public void telConsultantsAppointmentListFollowsARefresh() {
        // The tel consultant's tab is ll_two, and its appointments are on page index 1 of the home
        // pager.
        MainActivityNew main = shell("wangfang");
        click(main, R.id.ll_two);
        View page = homePage(main, 1, "孙志远");
        // a visit booked meanwhile for another of her leads, then the app's refresh message
        server.store().insert("appointments", JsonParser.parseString("{\"actionId\": \"" + server.store().newId()
                + "\", \"customerBusinessId\": \"100106\", \"invitationsDate\": \"" + (System.currentTimeMillis() + 24 * 3600 * 1000L)
                + "\", \"appointmentType\": \"70691001\", \"isArrived\": \"70171003\", \"remark\": \"到店看车\"}").getAsJsonObject());
        // The refresh is sent as a local broadcast with that action and the data "refresh"; the
        // page must load the list again to show the new row.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("android.intent.action.POINT_BROADCAST").putExtra("data", "refresh"));
        waitUntil(() -> {
            layout(main);
            return findText(page, "周丽华") != null;
        });
    }
}
