/*
 * Links CarTypeFragment's four annotated fields to views found by id in the inflated layout, and
 * unbind clears them all. The fields are the list, the refresh layout, the brand dropdown and the
 * layout passed to that dropdown.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.DropdownButton;

public class CarTypeFragment_ViewBinding implements Unbinder {
  private CarTypeFragment target;

  @UiThread
  public CarTypeFragment_ViewBinding(CarTypeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // As with the other fields, a missing view or one of another type ends binding with an
    // exception naming the field.
    target.ctfDbBrandSelect = Utils.findRequiredViewAsType(source, R.id.ctf_db_brand_select, "field 'ctfDbBrandSelect'", DropdownButton.class);
    target.ctfLlLayout = Utils.findRequiredViewAsType(source, R.id.ctf_ll_layout, "field 'ctfLlLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeFragment target = this.target;
    // Unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    // Nulling the fields means the fragment no longer refers to these views after unbind.
    target.ctfDbBrandSelect = null;
    target.ctfLlLayout = null;
  }
}
