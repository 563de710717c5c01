/*
 * Binds and releases the view fields of IntentionFragmentSaleManagerNew. The constructor looks up
 * each id in the inflated root and stores the view, cast to its field's type, in the fragment;
 * unbind clears those fields again.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class IntentionFragmentSaleManagerNew_ViewBinding implements Unbinder {
  private IntentionFragmentSaleManagerNew target;

  /**
   * findRequiredViewAsType fails when an id is missing or holds another view type. mViewError is
   * bound while it is still a ViewStub, before showErrorView inflates it.
   */
  @UiThread
  public IntentionFragmentSaleManagerNew_ViewBinding(IntentionFragmentSaleManagerNew target,
      View source) {
    this.target = target;

    target.llTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'llTimeLayout'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvPotentialCustomers = Utils.findRequiredViewAsType(source, R.id.tv_potential_customers, "field 'tvPotentialCustomers'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException; only the fields
    // bound here are set to null.
    IntentionFragmentSaleManagerNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTimeLayout = null;
    target.tvSearch = null;
    target.tvPotentialCustomers = null;
    target.tvAdd = null;
    target.viewPager = null;
    target.mViewError = null;
    target.ll_main = null;
  }
}
