/*
 * Binds MileInputActivity's six annotated fields to views by id and nulls them in unbind, so the
 * activity's view fields are only usable between the two. Each required lookup throws
 * IllegalStateException naming the field when the id is absent or the view has another type.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MileInputActivity_ViewBinding implements Unbinder {
  private MileInputActivity target;

  @UiThread
  public MileInputActivity_ViewBinding(MileInputActivity target) {
    // Searches from the window's decor view, so it works only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MileInputActivity_ViewBinding(MileInputActivity target, View source) {
    this.target = target;

    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.tvStartMile = Utils.findRequiredViewAsType(source, R.id.tv_start_mile, "field 'tvStartMile'", TextView.class);
    target.etEndMile = Utils.findRequiredViewAsType(source, R.id.et_end_mile, "field 'etEndMile'", EditText.class);
    target.etAllMile = Utils.findRequiredViewAsType(source, R.id.et_all_mile, "field 'etAllMile'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileInputActivity target = this.target;
    // Guards against a second unbind; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonTitle = null;
    target.reasonWx = null;
    target.tvStartMile = null;
    target.etEndMile = null;
    target.etAllMile = null;
    target.tvOk = null;
  }
}
