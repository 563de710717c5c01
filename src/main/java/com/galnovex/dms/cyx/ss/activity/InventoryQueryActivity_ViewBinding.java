/*
 * Binds the header controls, today, future and filter tabs, search row, tip view, RecyclerView,
 * SmartRefreshLayout and empty-result layout of an InventoryQueryActivity, and nulls them all in
 * unbind. With no explicit root it searches the activity window's decor view, which requires the
 * content view to be set already. Every lookup is mandatory and type-checked, so a layout mismatch
 * raises an exception during construction. Unbind clears the held activity reference first and
 * refuses a second call.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class InventoryQueryActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; its null state is what makes a repeat unbind throw.
   */
  private InventoryQueryActivity target;

  @UiThread
  public InventoryQueryActivity_ViewBinding(InventoryQueryActivity target) {
    // Delegates with the decor view, the window's top view, so lookups reach the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryQueryActivity_ViewBinding(InventoryQueryActivity target, View source) {
    this.target = target;

    // The field tvLeft is bound as an ImageView, so the activity's declaration must use that type
    // or the cast check fails.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.llImgSearch = Utils.findRequiredViewAsType(source, R.id.ll_img_search, "field 'llImgSearch'", LinearLayout.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvFuture = Utils.findRequiredViewAsType(source, R.id.tv_future, "field 'tvFuture'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The empty-result layout is bound here to the camelCase field llNoSearch, while the two
    // search activities use ll_no_search for the same id.
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryQueryActivity target = this.target;
    // Guards against double release: after the first unbind the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.llImgSearch = null;
    target.tvToday = null;
    target.tvFuture = null;
    target.tvFilter = null;
    target.imgFilter = null;
    target.llFilter = null;
    target.llSearch = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llNoSearch = null;
  }
}
