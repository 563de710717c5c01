package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Leads: the lists by role (J013) and what the rows open. */
public class LeadJobsTest extends JobTestBase {

    @Test
    public void consultantSearchesHisLeadsAndOpensOne() {
        loginAs("zhangwei");
        CustomerManagementGWActivityNew list = launch(CustomerManagementGWActivityNew.class);
        search(list, R.id.et_search, "李晓红");
        waitUntil(() -> shows(list, "李晓红") && !shows(list, "王小明"));

        clickRow(list, R.id.recycle_view_assign, 0, R.id.linear);
        Intent next = nextStarted(list);
        assertEquals(CustomerInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100102", next.getStringExtra("potentialCustomersId"));
        assertEquals("String", next.getStringExtra("isFrom"));
    }

    // ---- helpers ----

    /** Types into a search box and presses the keyboard's search key. */
    static void search(Activity activity, int id, String text) {
        EditText box = activity.findViewById(id);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Lays the screen out again and looks for a text. */
    static boolean shows(Activity activity, String text) {
        layout(activity);
        return texts(activity).contains(text);
    }

    /** Clicks a view inside the n-th row of a list on the screen. */
    static void clickRow(Activity activity, int listId, int row, int viewId) {
        layout(activity);
        ViewGroup list = activity.findViewById(listId);
        View target = list.getChildAt(row).findViewById(viewId);
        target.performClick();
    }
}
