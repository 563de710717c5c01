package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Small screen helpers shared by the customer, task and base-customer job tests. */
public abstract class CustomerScreensTestBase extends JobTestBase {

    /** As waitUntil, but a time-out names what the screen shows. */
    static void await(Activity activity, BooleanSupplier condition) {
        try {
            waitUntil(condition);
        } catch (AssertionError e) {
            layout(activity);
            throw new AssertionError(e.getMessage() + "; screen shows " + texts(activity), e);
        }
    }

    /** Clicks a view after a person's pause between taps (see pause). */
    static void press(View view) {
        pause();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The detail card as the lead lists open it. */
    static Intent card(String customerBusinessId) {
        return new Intent(RuntimeEnvironment.getApplication(), CustomerInfoDetailActivity.class)
                .putExtra("potentialCustomersId", customerBusinessId).putExtra("isFrom", "String");
    }

    /**
     * A new open lead on the stand-in, copied from a seeded one with its ids renamed and created
     * now, so that a test which changes a lead changes only its own.
     */
    static JsonObject newLead(String from, String id, String name, String phone) {
        JsonObject c = server.store().find("customers", "potentialCustomersId", from).deepCopy();
        for (String k : new ArrayList<>(c.keySet())) {
            if (c.get(k).isJsonPrimitive() && from.equals(c.get(k).getAsString())) {
                c.addProperty(k, id);
            }
        }
        c.addProperty("customerName", name);
        c.addProperty("mobilePhone", phone);
        c.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
        // open, whatever other tests did to the seeded lead
        c.addProperty("clueStatus", "70001001");
        c.addProperty("deleted", false);
        c.remove("mergedInto");
        return server.store().insert("customers", c);
    }

    /** A copy of a seeded task (follow-up action) for a lead, planned at the time given; its id. */
    static String copyTask(String fromActionId, String leadId, long plan) {
        JsonObject task = server.store().find("actions", "actionId", fromActionId).deepCopy();
        String id = server.store().newId();
        task.addProperty("actionId", id);
        task.addProperty("customerBusinessId", leadId);
        task.addProperty("planActionDate", String.valueOf(plan));
        server.store().insert("actions", task);
        return id;
    }

    /** Lays the screen out again and looks for a visible text under one view (a page, a dialog). */
    static boolean shows(Activity activity, View root, String text) {
        layout(activity);
        return root != null && findText(root, text) != null;
    }

    /** A list screen has had its first answer: its tip banner ("更新了n条新内容" or "无更多新内容") shows. */
    static boolean answered(Activity activity) {
        layout(activity);
        TextView tip = activity.findViewById(R.id.tip_view);
        return tip.getVisibility() == View.VISIBLE && tip.length() > 0;
    }

    /** As answered, for one page of a screen (null while the page is not made yet). */
    static boolean answered(Activity activity, View page) {
        layout(activity);
        TextView tip = page == null ? null : page.findViewById(R.id.tip_view);
        return tip != null && tip.getVisibility() == View.VISIBLE && tip.length() > 0;
    }

    /**
     * Looks for a text in the list under root, scrolling its RecyclerView through every row as a
     * person would (a RecyclerView lays out only the rows that fit). The list stays where the
     * text was found.
     */
    static boolean listed(Activity activity, View root, String text) {
        if (shows(activity, root, text)) {
            return true;
        }
        RecyclerView list = root == null ? null : recycler(root);
        if (list == null || list.getAdapter() == null) {
            return false;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            if (shows(activity, root, text)) {
                return true;
            }
        }
        return false;
    }

    /** How many rows of the list lie whole on the screen, once it is laid out again (lists add rows on layout). */
    static int wholeRows(Activity activity, ViewGroup list) {
        layout(activity);
        int whole = 0;
        Rect seen = new Rect();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            whole += row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() ? 1 : 0;
        }
        return whole;
    }

    /** What each row of the list under root shows (for a time-out message). */
    static String rows(Activity activity, View root) {
        RecyclerView list = root == null ? null : recycler(root);
        if (list == null || list.getAdapter() == null) {
            return "no list";
        }
        StringBuilder out = new StringBuilder(list.getAdapter().getItemCount() + " rows:");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(activity);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            out.append(" [").append(row == null ? "not laid out" : texts(row.itemView).replace('\n', ' ')).append(']');
        }
        return out.toString();
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into a search box and presses the keyboard's search key. */
    static void search(View box, String text) {
        ((EditText) box).setText(text);
        ((EditText) box).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The view with this id in the row (or section) that shows the text: the nearest one up from the text. */
    static View inRow(View root, String text, int id) {
        View found = inRowOrNull(root, text, id);
        if (found == null) {
            throw new AssertionError("no view " + id + " around " + text);
        }
        return found;
    }

    /** As inRow, but null while nothing shows the text (e.g. a list reloading). */
    static View inRowOrNull(View root, String text, int id) {
        View at = root == null ? null : findText(root, text);
        for (View v = at; v != null; ) {
            if (v.getId() == id) {
                return v;
            }
            View inside = v.findViewById(id);
            if (inside != null) {
                return inside;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        return null;
    }

    /** The last visible view in tree order that shows the text (e.g. a picker laid over the screen). */
    static View last(View root, String text) {
        View[] found = new View[1];
        lastIn(root, text, found);
        if (found[0] == null) {
            throw new AssertionError("nothing shows " + text);
        }
        return found[0];
    }

    private static void lastIn(View view, String text, View[] found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found[0] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lastIn(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** The row (direct child) of a list that shows the text. */
    static View rowOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The row (direct child) of a list with a text that contains the part, or null. */
    static View rowContaining(ViewGroup list, String part) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(part)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps until the screen starts another: a tap inside the app's one-second double-tap guard is ignored. */
    static Intent tapUntilStarted(Activity activity, Runnable tap) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            tap.run();
            shadowOf(Looper.getMainLooper()).idle();
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** Taps until the app shows a toast (same guard). */
    static void tapUntilToast(Runnable tap) {
        ShadowToast.reset();
        waitUntil(() -> {
            tap.run();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowToast.getTextOfLatestToast() != null;
        });
    }

    /**
     * The view of a child fragment (of any top fragment) of a type whose fragmentType argument
     * matches; null until the pagers have made it.
     */
    static View page(FragmentActivity host, Class<? extends Fragment> type, String fragmentType) {
        layout(host);
        for (Fragment top : host.getSupportFragmentManager().getFragments()) {
            if (!top.isAdded()) {
                continue;
            }
            for (Fragment f : top.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getArguments() != null
                        && fragmentType.equals(f.getArguments().getString("fragmentType")) && f.getView() != null) {
                    return f.getView();
                }
            }
        }
        return null;
    }
}
