/*
 * Connects each bound view of the competitor screen to its field by finding it by id under a root
 * view and casting it to the field's type, then clears those fields again on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddCompteActivity_ViewBinding implements Unbinder {
  private AddCompteActivity target;

  @UiThread
  public AddCompteActivity_ViewBinding(AddCompteActivity target) {
    // Uses the window's decor view as root, so the content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCompteActivity_ViewBinding(AddCompteActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has another type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.reBrand = Utils.findRequiredViewAsType(source, R.id.re_brand, "field 'reBrand'", RelativeLayout.class);
    target.tvChexi = Utils.findRequiredViewAsType(source, R.id.tv_chexi, "field 'tvChexi'", TextView.class);
    target.reChexi = Utils.findRequiredViewAsType(source, R.id.re_chexi, "field 'reChexi'", RelativeLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
    target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    target.reGuanzhu = Utils.findRequiredViewAsType(source, R.id.re_guanzhu, "field 'reGuanzhu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompteActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvBrand = null;
    target.reBrand = null;
    target.tvChexi = null;
    target.reChexi = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.rbtSave = null;
    target.tvGuanzhu = null;
    target.reGuanzhu = null;
  }
}
