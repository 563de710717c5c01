/*
 * Binds the five views of DefeatDealOpinionActivity by id into its fields and nulls them on
 * unbind.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class DefeatDealOpinionActivity_ViewBinding implements Unbinder {
  private DefeatDealOpinionActivity target;

  @UiThread
  public DefeatDealOpinionActivity_ViewBinding(DefeatDealOpinionActivity target) {
    // Without an explicit root, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefeatDealOpinionActivity_ViewBinding(DefeatDealOpinionActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent under source or the view is
    // not of the given type.
    target.reasonQc = Utils.findRequiredViewAsType(source, R.id.reason_qc, "field 'reasonQc'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefeatDealOpinionActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonQc = null;
    target.etRemark = null;
    target.llSure = null;
    target.llCancel = null;
    target.llOther = null;
  }
}
