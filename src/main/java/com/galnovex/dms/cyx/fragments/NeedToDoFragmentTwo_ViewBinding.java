/*
 * Assigns the seventeen view fields of NeedToDoFragmentTwo, including its custom
 * DragFloatActionButton and TipView, from a root view by id, and nulls the same seventeen on
 * unbind. The constructor needs a view containing every id with a view of the field's type, or the
 * lookup fails with the field's name in the message. unbind may run once; after it the fragment
 * holds no references to these views.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.DragFloatActionButton;
import com.galnovex.dms.cyx.utils.TipView;

public class NeedToDoFragmentTwo_ViewBinding implements Unbinder {
  private NeedToDoFragmentTwo target;

  @UiThread
  public NeedToDoFragmentTwo_ViewBinding(NeedToDoFragmentTwo target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.re_search = Utils.findRequiredViewAsType(source, R.id.re_search, "field 're_search'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCarConfirmation = Utils.findRequiredViewAsType(source, R.id.tv_car_confirmation, "field 'tvCarConfirmation'", TextView.class);
    target.tvTurnOverCar = Utils.findRequiredViewAsType(source, R.id.tv_turn_over_car, "field 'tvTurnOverCar'", TextView.class);
    // Same rb_tab_search id as the sales binding, but requested as a LinearLayout, so each binding
    // only works with a layout whose view there matches its own fragment's field type.
    target.rbTabSearch = Utils.findRequiredViewAsType(source, R.id.rb_tab_search, "field 'rbTabSearch'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.re_desc = Utils.findRequiredViewAsType(source, R.id.re_desc, "field 're_desc'", RelativeLayout.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    target.reCkAll = Utils.findRequiredViewAsType(source, R.id.re_ck_all, "field 'reCkAll'", RelativeLayout.class);
    // The custom widgets are cast like the platform ones, so the layout must declare them with
    // these exact classes or subclasses of them.
    target.btnDrag = Utils.findRequiredViewAsType(source, R.id.btn_drag, "field 'btnDrag'", DragFloatActionButton.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedToDoFragmentTwo target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared one for one with those bound in the constructor, so every view found
    // there is released.
    target.etSearch = null;
    target.tvDesc = null;
    target.tvTagSearch = null;
    target.re_search = null;
    target.tvSubmit = null;
    target.tvCarConfirmation = null;
    target.tvTurnOverCar = null;
    target.rbTabSearch = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.re_desc = null;
    target.ckAll = null;
    target.tvAssignment = null;
    target.reCkAll = null;
    target.btnDrag = null;
    target.llSelectAll = null;
    target.mTipView = null;
  }
}
