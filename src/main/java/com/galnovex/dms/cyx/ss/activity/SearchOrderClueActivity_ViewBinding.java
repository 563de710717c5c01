/*
 * Binds the views of SearchOrderClueActivity by id from a root view: a search input, delete and
 * cancel controls, a tip view, a recycler list inside a refresh layout, and an empty-result
 * layout. It throws on any missing id or wrong class, and unbind nulls the same fields once,
 * rejecting a second call.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class SearchOrderClueActivity_ViewBinding implements Unbinder {
  private SearchOrderClueActivity target;

  @UiThread
  public SearchOrderClueActivity_ViewBinding(SearchOrderClueActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Typed lookups check each view's class. A refresh_layout that is not a SmartRefreshLayout
   * throws with the field name 'refreshLayout'.
   */
  @UiThread
  public SearchOrderClueActivity_ViewBinding(SearchOrderClueActivity target, View source) {
    this.target = target;

    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same guard as the other bindings: the first call clears the target, and any later call
    // throws.
    SearchOrderClueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reset matches a constructor assignment, so adding a view binding means adding its reset
    // too.
    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llNoSearch = null;
  }
}
