/*
 * Assigns the eight view fields of NeedToDoFragmentTwoSales from a root view by id and nulls them
 * on unbind. Each lookup fails if its id is missing or its view is not the field's type, so the
 * view passed as source must supply all eight.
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

public class NeedToDoFragmentTwoSales_ViewBinding implements Unbinder {
  private NeedToDoFragmentTwoSales target;

  @UiThread
  public NeedToDoFragmentTwoSales_ViewBinding(NeedToDoFragmentTwoSales target, View source) {
    this.target = target;

    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.tvCarConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_car_confirmation, "field 'tvCarConfirmation'", TextView.class);
    target.tvTurnOverCar = Utils.findRequiredViewAsType(source, R.id.tv_turn_over_car, "field 'tvTurnOverCar'", TextView.class);
    // rb_tab_search is required to be a RelativeLayout here, matching this fragment's field type.
    target.rbTabSearch = Utils.findRequiredViewAsType(source, R.id.rb_tab_search, "field 'rbTabSearch'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedToDoFragmentTwoSales target = this.target;
    // target doubles as the already-unbound flag: the first call clears it, and any further call
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagSearch = null;
    target.tvCarConfirmation = null;
    target.tvTurnOverCar = null;
    target.rbTabSearch = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llNoSearch = null;
    target.llHaveData = null;
  }
}
