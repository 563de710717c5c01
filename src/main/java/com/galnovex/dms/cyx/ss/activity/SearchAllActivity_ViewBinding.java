/*
 * Binds twenty-five views of a sectioned search screen to fields of the activity: five lists,
 * their container, title and "all" rows, a no-results row and the scroll view. Every lookup is
 * required, so a layout that lacks any of these IDs, or holds one with an incompatible type, makes
 * the constructor throw. unbind reverses the binding by nulling each field and the stored target,
 * so the activity no longer holds the views after teardown.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;

public class SearchAllActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards acts as the "already cleared" flag
   * that unbind checks.
   */
  private SearchAllActivity target;

  @UiThread
  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // Searches from the window's decor view, so the layout must already be set as the content
    // view, or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllActivity_ViewBinding(SearchAllActivity target, View source) {
    this.target = target;

    // These lists are checked against the custom ListViewForScrollView type, so a plain ListView
    // declared under one of these IDs fails the type check.
    target.lvSubscribe = Utils.findRequiredViewAsType(source, R.id.lv_subscribe, "field 'lvSubscribe'", ListViewForScrollView.class);
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListViewForScrollView.class);
    target.lvThread = Utils.findRequiredViewAsType(source, R.id.lv_thread, "field 'lvThread'", ListViewForScrollView.class);
    // The quoted text only names the field in the exception message when the ID is missing or has
    // the wrong type; the lookup itself does not use it.
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llThread = Utils.findRequiredViewAsType(source, R.id.ll_thread, "field 'llThread'", LinearLayout.class);
    target.llSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_title, "field 'llSubscribeTitle'", LinearLayout.class);
    target.llTaskTitle = Utils.findRequiredViewAsType(source, R.id.ll_task_title, "field 'llTaskTitle'", LinearLayout.class);
    target.llThreadTitle = Utils.findRequiredViewAsType(source, R.id.ll_thread_title, "field 'llThreadTitle'", LinearLayout.class);
    // Each lookup writes a separate field, so their order does not change the result, but the
    // first failing lookup ends construction and leaves the later fields unset.
    target.llNoAvailCheckTitle = Utils.findRequiredViewAsType(source, R.id.ll_no_avail_check_title, "field 'llNoAvailCheckTitle'", LinearLayout.class);
    target.lvNoAvailCheck = Utils.findRequiredViewAsType(source, R.id.lv_no_avail_check, "field 'lvNoAvailCheck'", ListViewForScrollView.class);
    target.llNoAvailCheck = Utils.findRequiredViewAsType(source, R.id.ll_no_avail_check, "field 'llNoAvailCheck'", LinearLayout.class);
    target.llDefeatCheckTitle = Utils.findRequiredViewAsType(source, R.id.ll_defeat_check_title, "field 'llDefeatCheckTitle'", LinearLayout.class);
    target.lvDefeatCheck = Utils.findRequiredViewAsType(source, R.id.lv_defeat_check, "field 'lvDefeatCheck'", ListViewForScrollView.class);
    target.llDefeatCheck = Utils.findRequiredViewAsType(source, R.id.ll_defeat_check, "field 'llDefeatCheck'", LinearLayout.class);
    target.llAllThread = Utils.findRequiredViewAsType(source, R.id.ll_all_thread, "field 'llAllThread'", LinearLayout.class);
    target.llAllTask = Utils.findRequiredViewAsType(source, R.id.ll_all_task, "field 'llAllTask'", LinearLayout.class);
    target.llAllSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_all_subscribe, "field 'llAllSubscribe'", LinearLayout.class);
    target.llAllNoAvail = Utils.findRequiredViewAsType(source, R.id.ll_all_no_avail, "field 'llAllNoAvail'", LinearLayout.class);
    target.llAllDefeat = Utils.findRequiredViewAsType(source, R.id.ll_all_defeat, "field 'llAllDefeat'", LinearLayout.class);
    target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
    target.sc_view = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'sc_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllActivity target = this.target;
    // Catches a double unbind, because the second call finds the target already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order; a field added to the constructor
    // but not here would keep its view referenced after unbind.
    target.lvSubscribe = null;
    target.lvTask = null;
    target.lvThread = null;
    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.llSubscribe = null;
    target.llTask = null;
    target.llThread = null;
    target.llSubscribeTitle = null;
    target.llTaskTitle = null;
    target.llThreadTitle = null;
    target.llNoAvailCheckTitle = null;
    target.lvNoAvailCheck = null;
    target.llNoAvailCheck = null;
    target.llDefeatCheckTitle = null;
    target.lvDefeatCheck = null;
    target.llDefeatCheck = null;
    target.llAllThread = null;
    target.llAllTask = null;
    target.llAllSubscribe = null;
    target.llAllNoAvail = null;
    target.llAllDefeat = null;
    target.ll_no_search = null;
    target.sc_view = null;
  }
}
