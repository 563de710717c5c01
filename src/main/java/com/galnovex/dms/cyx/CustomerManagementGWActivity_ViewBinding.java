/*
 * Finds nine views by id, leaves one as a plain View, casts the other eight to their widget types
 * and assigns them to the activity's fields. unbind nulls those fields and drops the activity
 * reference, and it can run only once. The one-argument constructor searches the window's decor
 * view, so the activity's layout must be set first.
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

public class CustomerManagementGWActivity_ViewBinding implements Unbinder {
  private CustomerManagementGWActivity target;

  @UiThread
  public CustomerManagementGWActivity_ViewBinding(CustomerManagementGWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementGWActivity_ViewBinding(CustomerManagementGWActivity target,
      View source) {
    this.target = target;

    // findRequiredView returns the view without a cast, so statusBarFix may be any View subclass;
    // only its presence under source is checked.
    target.statusBarFix = Utils.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    // reSearch is cast to RelativeLayout and the list below to RecyclerView. A layout that uses
    // other classes for these ids fails the cast at construction.
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementGWActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code that touches these fields after this point sees null.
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
