/*
 * Assigns the five view fields of the read-only remark dialog from views looked up by id, and
 * clears them in unbind. A binding can be unbound once; a second unbind throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntentCarTypeRemarkDialogMingXi_ViewBinding implements Unbinder {
  private IntentCarTypeRemarkDialogMingXi target;

  @UiThread
  public IntentCarTypeRemarkDialogMingXi_ViewBinding(IntentCarTypeRemarkDialogMingXi target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentCarTypeRemarkDialogMingXi_ViewBinding(IntentCarTypeRemarkDialogMingXi target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    target.llRemarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_remark_layout, "field 'llRemarkLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentCarTypeRemarkDialogMingXi target = this.target;
    // A second unbind fails with an exception rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, then each field is nulled, so the binding no longer holds the
    // activity or its views.
    this.target = null;

    target.tvClose = null;
    target.etRemark = null;
    target.rbtSaveAdd = null;
    target.llRemarkLayout = null;
    target.tvTitle = null;
  }
}
