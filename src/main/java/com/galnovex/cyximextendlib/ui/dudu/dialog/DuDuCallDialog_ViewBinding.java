/*
 * Connects DuDuCallDialog's five view fields to views found by id in a given view tree, and nulls
 * those fields again on unbind.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class DuDuCallDialog_ViewBinding implements Unbinder {
  private DuDuCallDialog target;

  @UiThread
  public DuDuCallDialog_ViewBinding(DuDuCallDialog target) {
    // Without an explicit source, the bindings search the dialog's whole decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuDuCallDialog_ViewBinding(DuDuCallDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // field name appears in that error.
    target.mLogoBgIv = Utils.findRequiredViewAsType(source, R.id.iv_logo_bg, "field 'mLogoBgIv'", ImageView.class);
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTv'", TextView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuDuCallDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoBgIv = null;
    target.mLogoIv = null;
    target.mNameTv = null;
    target.mPhoneNumTv = null;
    target.mCancelTv = null;
  }
}
