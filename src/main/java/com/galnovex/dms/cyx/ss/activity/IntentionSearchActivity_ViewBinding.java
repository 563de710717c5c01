/*
 * Binds the view fields of an IntentionSearchActivity by looking each resource id up under a root
 * view and casting it to the field's type, then clears every one of them in unbind. The
 * one-argument constructor uses the activity window's decor view as that root, so the activity's
 * content view must already be set when it runs. Each lookup is required: a missing id or a view
 * of the wrong class ends in an exception, not a null field. The binding holds the activity only
 * from construction until unbind, and unbind may run just once.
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

public class IntentionSearchActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; it is null after unbind, and unbind uses that null to detect
   * a second call.
   */
  private IntentionSearchActivity target;

  @UiThread
  public IntentionSearchActivity_ViewBinding(IntentionSearchActivity target) {
    // Searching from the decor view covers the whole window, including the layout added with
    // setContentView; run before that, the required lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionSearchActivity_ViewBinding(IntentionSearchActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view is not
    // an instance of the given class. The task, reception, subscribe and thread sections follow
    // the same pattern: a title layout, a ListViewForScrollView, a container layout and an "all"
    // layout.
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llTaskTitle = Utils.findRequiredViewAsType(source, R.id.ll_task_title, "field 'llTaskTitle'", LinearLayout.class);
    target.lvTask = Utils.findRequiredViewAsType(source, R.id.lv_task, "field 'lvTask'", ListViewForScrollView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llAllTask = Utils.findRequiredViewAsType(source, R.id.ll_all_task, "field 'llAllTask'", LinearLayout.class);
    target.llReceptionTitle = Utils.findRequiredViewAsType(source, R.id.ll_reception_title, "field 'llReceptionTitle'", LinearLayout.class);
    target.lvReception = Utils.findRequiredViewAsType(source, R.id.lv_reception, "field 'lvReception'", ListViewForScrollView.class);
    target.llReception = Utils.findRequiredViewAsType(source, R.id.ll_reception, "field 'llReception'", LinearLayout.class);
    target.llAllReception = Utils.findRequiredViewAsType(source, R.id.ll_all_reception, "field 'llAllReception'", LinearLayout.class);
    target.llSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_title, "field 'llSubscribeTitle'", LinearLayout.class);
    target.lvSubscribe = Utils.findRequiredViewAsType(source, R.id.lv_subscribe, "field 'lvSubscribe'", ListViewForScrollView.class);
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    target.llAllSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_all_subscribe, "field 'llAllSubscribe'", LinearLayout.class);
    target.llThreadTitle = Utils.findRequiredViewAsType(source, R.id.ll_thread_title, "field 'llThreadTitle'", LinearLayout.class);
    target.lvThread = Utils.findRequiredViewAsType(source, R.id.lv_thread, "field 'lvThread'", ListViewForScrollView.class);
    target.llThread = Utils.findRequiredViewAsType(source, R.id.ll_thread, "field 'llThread'", LinearLayout.class);
    target.llAllThread = Utils.findRequiredViewAsType(source, R.id.ll_all_thread, "field 'llAllThread'", LinearLayout.class);
    // These two fields keep snake_case names, and the assignments must match the activity's field
    // names exactly.
    target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
    target.sc_view = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'sc_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionSearchActivity target = this.target;
    // A second unbind throws instead of passing silently, so a double release in the activity's
    // lifecycle code shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity reachable, even
    // though the fields are cleared afterwards.
    this.target = null;

    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.llTaskTitle = null;
    target.lvTask = null;
    target.llTask = null;
    target.llAllTask = null;
    target.llReceptionTitle = null;
    target.lvReception = null;
    target.llReception = null;
    target.llAllReception = null;
    target.llSubscribeTitle = null;
    target.lvSubscribe = null;
    target.llSubscribe = null;
    target.llAllSubscribe = null;
    target.llThreadTitle = null;
    target.lvThread = null;
    target.llThread = null;
    target.llAllThread = null;
    target.ll_no_search = null;
    target.sc_view = null;
  }
}
