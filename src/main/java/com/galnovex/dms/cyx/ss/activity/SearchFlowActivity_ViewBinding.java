/*
 * Finds the views SearchFlowActivity needs under a root view and assigns them to the activity's
 * fields, then nulls them again in unbind. The lookups take in several list views with their
 * container and title layouts, the search input, and the scroll and empty-result areas. Any
 * missing id, or any view not of the expected class, throws during construction and names the
 * field.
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

public class SearchFlowActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null here means the bindings are already
   * gone.
   */
  private SearchFlowActivity target;

  /**
   * Binds against the decor view, so it needs the activity's content view to be set already.
   */
  @UiThread
  public SearchFlowActivity_ViewBinding(SearchFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is independent. The first failure throws and leaves the later fields unassigned.
   */
  @UiThread
  public SearchFlowActivity_ViewBinding(SearchFlowActivity target, View source) {
    this.target = target;

    // Typed as ListViewForScrollView, so a plain ListView under lv_subscribe would fail the cast
    // check. The same holds for lv_client and lv_thread.
    target.lvSubscribe = Utils.findRequiredViewAsType(source, R.id.lv_subscribe, "field 'lvSubscribe'", ListViewForScrollView.class);
    target.lvClient = Utils.findRequiredViewAsType(source, R.id.lv_client, "field 'lvClient'", ListViewForScrollView.class);
    target.lvThread = Utils.findRequiredViewAsType(source, R.id.lv_thread, "field 'lvThread'", ListViewForScrollView.class);
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llSubscribe = Utils.findRequiredViewAsType(source, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
    target.llClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'llClient'", LinearLayout.class);
    target.llThread = Utils.findRequiredViewAsType(source, R.id.ll_thread, "field 'llThread'", LinearLayout.class);
    target.llSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.ll_subscribe_title, "field 'llSubscribeTitle'", LinearLayout.class);
    target.llClientTitle = Utils.findRequiredViewAsType(source, R.id.ll_client_title, "field 'llClientTitle'", LinearLayout.class);
    target.llThreadTitle = Utils.findRequiredViewAsType(source, R.id.ll_thread_title, "field 'llThreadTitle'", LinearLayout.class);
    // The field names keep their underscore style, and the error text repeats them exactly as
    // declared.
    target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
    target.sc_view = Utils.findRequiredViewAsType(source, R.id.sc_view, "field 'sc_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFlowActivity target = this.target;
    // Throws on a repeated unbind, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets follow the constructor's field list one for one. A field bound but not reset here
    // would keep its view after unbind.
    target.lvSubscribe = null;
    target.lvClient = null;
    target.lvThread = null;
    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.llSubscribe = null;
    target.llClient = null;
    target.llThread = null;
    target.llSubscribeTitle = null;
    target.llClientTitle = null;
    target.llThreadTitle = null;
    target.ll_no_search = null;
    target.sc_view = null;
  }
}
