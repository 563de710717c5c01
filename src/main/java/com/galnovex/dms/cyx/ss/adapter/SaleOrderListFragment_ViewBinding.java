/*
 * Fills the view fields of SaleOrderListFragment from its inflated layout and clears them again.
 * The constructor looks up eleven views by id, among them the search box, tag filter, list,
 * refresh layout, submit and car-confirmation labels and tip view, and assigns each to the
 * fragment; unbind nulls the same fields.
 */
package com.galnovex.dms.cyx.ss.adapter;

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

public class SaleOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as released.
   */
  private SaleOrderListFragment target;

  @UiThread
  public SaleOrderListFragment_ViewBinding(SaleOrderListFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under that id, or findRequiredViewAsType
    // throws with the quoted field name in its message, so a renamed layout id breaks binding at
    // once.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagFilter = Utils.findRequiredViewAsType(source, R.id.tv_tag_filter, "field 'tvTagFilter'", TextView.class);
    // tvDesc is bound as an ImageView, so the layout's tv_desc view must be an image view.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llTagFilter = Utils.findRequiredViewAsType(source, R.id.ll_tag_filter, "field 'llTagFilter'", LinearLayout.class);
    target.imgTagFilter = Utils.findRequiredViewAsType(source, R.id.img_tag_filter, "field 'imgTagFilter'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCarConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_car_confirmation, "field 'tvCarConfirmation'", TextView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderListFragment target = this.target;
    // Calling unbind twice throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvTagFilter = null;
    target.tvDesc = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llSearch = null;
    target.llTagFilter = null;
    target.imgTagFilter = null;
    target.tvSubmit = null;
    target.tvCarConfirmation = null;
    target.mTipView = null;
  }
}
