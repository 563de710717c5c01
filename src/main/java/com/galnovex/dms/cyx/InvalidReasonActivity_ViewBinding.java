/*
 * Connects InvalidReasonActivity's view fields to the views in its layout, and clears them again
 * later. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id under source as a required view of the stated class, and the quoted
 * field name labels the error when a lookup fails. unbind nulls its stored target before clearing
 * the fields, so a second call throws IllegalStateException.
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

import com.galnovex.dms.cyx.views.MyListView;

public class InvalidReasonActivity_ViewBinding implements Unbinder {
  private InvalidReasonActivity target;

  @UiThread
  public InvalidReasonActivity_ViewBinding(InvalidReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidReasonActivity_ViewBinding(InvalidReasonActivity target, View source) {
    this.target = target;

    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.listViewWx = Utils.findRequiredViewAsType(source, R.id.list_view_wx, "field 'listViewWx'", MyListView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonTitle = null;
    target.reasonWx = null;
    target.listViewWx = null;
    target.etRemark = null;
    target.tvOk = null;
  }
}
