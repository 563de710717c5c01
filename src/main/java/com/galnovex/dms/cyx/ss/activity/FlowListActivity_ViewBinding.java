/*
 * Binds eight views of a FlowListActivity's layout to its fields by id and clears them again on
 * unbind, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set; the two-argument form
 * lets another root view be searched.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.galnovex.dms.cyx.views.MyListView;

public class FlowListActivity_ViewBinding implements Unbinder {
  private FlowListActivity target;

  @UiThread
  public FlowListActivity_ViewBinding(FlowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowListActivity_ViewBinding(FlowListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife fails at bind time if the id is absent from the
    // source view, and the quoted field name appears in that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowListActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once;
    // target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.etSearch = null;
    target.reSearch = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.mTipView = null;
    target.llSearch = null;
    target.imgFilter = null;
  }
}
