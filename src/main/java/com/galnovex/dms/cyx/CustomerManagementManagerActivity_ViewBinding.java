/*
 * Finds nine views by id under a root view, keeps one as a plain View and casts the rest, then
 * assigns them to the activity's fields. unbind reverses this once: it drops the activity
 * reference and nulls every field. The one-argument constructor uses the window's decor view as
 * root, so the activity's layout must be set first.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;

public class CustomerManagementManagerActivity_ViewBinding implements Unbinder {
  private CustomerManagementManagerActivity target;

  @UiThread
  public CustomerManagementManagerActivity_ViewBinding(CustomerManagementManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementManagerActivity_ViewBinding(CustomerManagementManagerActivity target,
      View source) {
    this.target = target;

    // findRequiredView does no cast, so statusBarFix only has to exist; its class does not matter.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    // reSearch must be a RelativeLayout and recycle_view a RecyclerView in this layout, or the
    // cast throws during construction.
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementManagerActivity target = this.target;
    // Reached on a repeated unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code reading these fields gets null.
    target.statusBarFix = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvTagSearch = null;
    target.reSearch = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.mTipView = null;
  }
}
