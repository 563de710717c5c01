/*
 * Connects SalesManagerTabFragmentTwo to its inflated view. The constructor looks up six views by
 * id and stores them in the fragment's fields, and unbind sets them back to null.
 * findRequiredViewAsType throws when an id is missing or the view has another type, so the layout
 * must contain all six. A non-null target means the fields are still bound.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class SalesManagerTabFragmentTwo_ViewBinding implements Unbinder {
  private SalesManagerTabFragmentTwo target;

  @UiThread
  public SalesManagerTabFragmentTwo_ViewBinding(SalesManagerTabFragmentTwo target, View source) {
    this.target = target;

    target.llLayoutAssign = Utils.findRequiredViewAsType(source, R.id.ll_layout_assign, "field 'llLayoutAssign'", LinearLayout.class);
    target.llLayoutApproval = Utils.findRequiredViewAsType(source, R.id.ll_layout_approval, "field 'llLayoutApproval'", LinearLayout.class);
    target.llLayoutOrder = Utils.findRequiredViewAsType(source, R.id.ll_layout_order, "field 'llLayoutOrder'", LinearLayout.class);
    target.llLayoutStock = Utils.findRequiredViewAsType(source, R.id.ll_layout_stock, "field 'llLayoutStock'", LinearLayout.class);
    target.ivImgAssign = Utils.findRequiredViewAsType(source, R.id.iv_img_assign, "field 'ivImgAssign'", ImageView.class);
    target.tvNameAssign = Utils.findRequiredViewAsType(source, R.id.tv_name_assign, "field 'tvNameAssign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesManagerTabFragmentTwo target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding stops referencing the fragment.
    this.target = null;

    target.llLayoutAssign = null;
    target.llLayoutApproval = null;
    target.llLayoutOrder = null;
    target.llLayoutStock = null;
    target.ivImgAssign = null;
    target.tvNameAssign = null;
  }
}
