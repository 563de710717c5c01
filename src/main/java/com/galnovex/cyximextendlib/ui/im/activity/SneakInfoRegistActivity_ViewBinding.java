/*
 * Butter Knife binding for SneakInfoRegistActivity's registration form. The constructor resolves
 * the toolbar, title, province and purchase-time rows, name, phone and intended-car inputs, gender
 * radio group, remarks box, car-selection row and the cancel and save buttons under one root view,
 * and assigns each one to the matching activity field. Every lookup is required, so a layout
 * missing any of these ids fails at bind time rather than later when the field is used. unbind
 * releases the target and nulls the same fields in the same order.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.ClearableEditText;
import com.galnovex.cyximextendlib.R;

public class SneakInfoRegistActivity_ViewBinding implements Unbinder {
  private SneakInfoRegistActivity target;

  @UiThread
  public SneakInfoRegistActivity_ViewBinding(SneakInfoRegistActivity target) {
    // The single-argument form searches the activity's decor view, so it assumes the form layout
    // is already attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SneakInfoRegistActivity_ViewBinding(SneakInfoRegistActivity target, View source) {
    this.target = target;

    // The toolbar and its title come from shared common_toolbar ids, so the form layout must
    // include that toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.rlProvinces = Utils.findRequiredViewAsType(source, R.id.rl_provinces, "field 'rlProvinces'", RelativeLayout.class);
    target.rlBuyCarTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_car_time, "field 'rlBuyCarTime'", RelativeLayout.class);
    // The name, phone and intended-car fields are bound as ClearableEditText. A plain EditText
    // under these ids would fail the type check and throw here.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearableEditText.class);
    // Both radio buttons and their group are bound separately. The buttons allow direct checks of
    // the boy or girl choice, and the group allows listening for changes.
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    target.rgSelectSex = Utils.findRequiredViewAsType(source, R.id.rg_select_sex, "field 'rgSelectSex'", RadioGroup.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearableEditText.class);
    target.etIntentionCar = Utils.findRequiredViewAsType(source, R.id.et_intention_car, "field 'etIntentionCar'", ClearableEditText.class);
    // The purchase-time row has an icon and a text label bound apart from its container, so the
    // displayed time and indicator can change without touching the row itself.
    target.ivBuyCarTime = Utils.findRequiredViewAsType(source, R.id.iv_buy_car_time, "field 'ivBuyCarTime'", ImageView.class);
    target.tvBuyCarTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tvBuyCarTime'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // Buttons are only bound here. No click listeners are attached in this class, so their
    // handlers must be set elsewhere.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.rlCarIndex = Utils.findRequiredViewAsType(source, R.id.rl_car_index, "field 'rlCarIndex'", RelativeLayout.class);
    target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tv_car_select, "field 'tvCarSelect'", TextView.class);
    target.tvProvinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvProvinces'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SneakInfoRegistActivity target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity holds no view references after unbinding. Any
    // access to these fields afterwards throws a NullPointerException.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.rlProvinces = null;
    target.rlBuyCarTime = null;
    target.etUserName = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.rgSelectSex = null;
    target.etPhone = null;
    target.etIntentionCar = null;
    target.ivBuyCarTime = null;
    target.tvBuyCarTime = null;
    target.etRemarks = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.rlCarIndex = null;
    target.tvCarSelect = null;
    target.tvProvinces = null;
  }
}
