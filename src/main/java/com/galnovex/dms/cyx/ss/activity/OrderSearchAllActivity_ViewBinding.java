/*
 * Fills seven view fields of OrderSearchAllActivity from a root view, among them a
 * SmartRefreshLayout, a RecyclerView and the project's TipView. On unbind it nulls the same seven,
 * so the activity holds no views afterwards.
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

public class OrderSearchAllActivity_ViewBinding implements Unbinder {
  private OrderSearchAllActivity target;

  @UiThread
  public OrderSearchAllActivity_ViewBinding(OrderSearchAllActivity target) {
    // The one-argument form uses the activity's decor view as the search root, which finds the
    // views only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchAllActivity_ViewBinding(OrderSearchAllActivity target, View source) {
    this.target = target;

    // Every field here is required: a missing id or a view of another class stops binding with an
    // exception that names the field string.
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
    OrderSearchAllActivity target = this.target;
    // Unbinding twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields match the bound ones one for one; adding a binding means adding its reset
    // here.
    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llNoSearch = null;
  }
}
