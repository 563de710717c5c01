/*
 * Connects a ReceptionFragmenNew instance to the views of its inflated layout and later detaches
 * them. The constructor finds ten views by resource id under the given root and assigns each one
 * to the matching fragment field, and unbind nulls those same fields. The stored target doubles as
 * the bound flag, so unbind works once per binding.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class ReceptionFragmenNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private ReceptionFragmenNew target;

  @UiThread
  public ReceptionFragmenNew_ViewBinding(ReceptionFragmenNew target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent under source or the view
    // is not of the requested class, so a layout mismatch fails here.
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCarConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_car_confirmation, "field 'tvCarConfirmation'", TextView.class);
    target.tvTurnOverCar = Utils.findRequiredViewAsType(source, R.id.tv_turn_over_car, "field 'tvTurnOverCar'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.rbTabSearch = Utils.findRequiredViewAsType(source, R.id.rb_tab_search, "field 'rbTabSearch'", RelativeLayout.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionFragmenNew target = this.target;
    // A second unbind call lands here and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field set in the constructor keeps the fragment from holding on to these views
    // once they are gone.
    target.tvTagSearch = null;
    target.tvSubmit = null;
    target.tvCarConfirmation = null;
    target.tvTurnOverCar = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.mTipView = null;
    target.rbTabSearch = null;
    target.llHaveData = null;
    target.llNoSearch = null;
  }
}
