/*
 * Binds the views of a DefeatCompanyActivity layout to that activity's fields and clears them
 * again. A constructor looks up each view by resource id under a root view and stores it in the
 * matching field. unbind then nulls every one of those fields and works only once per binding
 * object.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DefeatCompanyActivity_ViewBinding implements Unbinder {
  private DefeatCompanyActivity target;

  @UiThread
  public DefeatCompanyActivity_ViewBinding(DefeatCompanyActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefeatCompanyActivity_ViewBinding(DefeatCompanyActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivClearText = Utils.findRequiredViewAsType(source, R.id.iv_clearText, "field 'ivClearText'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefeatCompanyActivity target = this.target;
    // The target is read and cleared before the fields are, so a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recycleView = null;
    target.rbtSaveAdd = null;
    target.refresh = null;
    target.tvCancel = null;
    target.ivClearText = null;
  }
}
