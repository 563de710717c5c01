package com.galnovex.dms.cyx;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J053–J056: the consultant's appointment list and an appointment's to-do screen. */
@Config(qualifiers = "w360dp-h1280dp")
public class AppointmentJobsTest extends JobTestBase {

    /** Taps the list row (the view with id rowId) that shows the text. */
    static void tapRow(View list, String text, int rowId) {
        View row = find(list, text);
        assertNotNull("no row shows " + text, row);
        while (row.getId() != rowId) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The texts shown inside a view, in layout order. */
    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The appointment page of the consultant's home (J010), once it shows 李晓红's visit of today. */
    private static View appointments(MainActivityNew[] shell) {
        // shown, as the shell's pagers create their pages only in a window
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class, loginAs("zhangwei"))
                .create().start().postCreate(null).resume().visible().get();
        shell[0] = main;
        layout(main);
        click(main, R.id.ll_three);
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        View page = home.getChildFragmentManager().getFragments().get(2).getView();
        waitUntil(() -> {
            layout(main);
            return find(page, "李晓红") != null;
        });
        return page;
    }

    @Test
    public void consultantListsTodaysAppointments() {
        View page = appointments(new MainActivityNew[1]);
        List<String> texts = new ArrayList<>();
        collect(page, texts);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("今日（[1-9]\\d*）")));
    }

    @Test
    public void consultantOpensAnAppointmentToDo() {
        MainActivityNew[] main = new MainActivityNew[1];
        tapRow(appointments(main), "李晓红", R.id.linearLayout);
        Intent next = nextStarted(main[0]);
        assertEquals(NeedToDoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("310101", next.getStringExtra("actionId"));
        NeedToDoDetailsActivity todo = launch(NeedToDoDetailsActivity.class, next);
        waitUntil(() -> texts(todo).contains("李晓红"));
        assertTrue(texts(todo).toString(), texts(todo).containsAll(Arrays.asList("预约明细", "潜客明细")));
    }
}
