/*
 * Connects SearchClueActivity's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set. The two-argument form looks up each of the ten views by id and
 * expected type. unbind nulls those same fields and may run only once.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class SearchClueActivity_ViewBinding implements Unbinder {
  private SearchClueActivity target;

  @UiThread
  public SearchClueActivity_ViewBinding(SearchClueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClueActivity_ViewBinding(SearchClueActivity target, View source) {
    this.target = target;

    // Lookups fail immediately, naming the field, when a view is missing or has an unexpected
    // type, so a mismatch with the layout shows up during binding.
    target.imgQc = Utils.findRequiredViewAsType(source, R.id.img_qc, "field 'imgQc'", ImageView.class);
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    target.tvPotentialCustomer = Utils.findRequiredViewAsType(source, R.id.tv_potential_customer, "field 'tvPotentialCustomer'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClueActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself still exists.
    target.imgQc = null;
    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llNoSearch = null;
    target.tvPotentialCustomer = null;
    target.imgFilter = null;
    target.llSearch = null;
  }
}
