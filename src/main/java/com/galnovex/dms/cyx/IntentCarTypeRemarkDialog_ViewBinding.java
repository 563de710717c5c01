/*
 * Assigns the three view fields of the editable remark dialog from views found by id and nulls
 * them again on unbind, which may run only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IntentCarTypeRemarkDialog_ViewBinding implements Unbinder {
  private IntentCarTypeRemarkDialog target;

  @UiThread
  public IntentCarTypeRemarkDialog_ViewBinding(IntentCarTypeRemarkDialog target) {
    // With no root view given, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentCarTypeRemarkDialog_ViewBinding(IntentCarTypeRemarkDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentCarTypeRemarkDialog target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.etRemark = null;
    target.rbtSaveAdd = null;
  }
}
