/*
 * Assigns forty-three view fields of TestDriveActivityBQ to views looked up by id, and nulls every
 * one of them on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any root it is given. Each lookup fails at bind time when a view is
 * missing or has another class, so layout and field mismatches show up at once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.MyLayout;

public class TestDriveActivityBQ_ViewBinding implements Unbinder {
  /**
   * Held only while bound; clearing it in unbind drops the reference to the activity and marks the
   * bindings as cleared.
   */
  private TestDriveActivityBQ target;

  @UiThread
  public TestDriveActivityBQ_ViewBinding(TestDriveActivityBQ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveActivityBQ_ViewBinding(TestDriveActivityBQ target, View source) {
    // Set before the lookups, so if one throws, the fields assigned before it stay set on the
    // activity.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the quoted string only names the field in that error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
    target.llDriveTime = Utils.findRequiredViewAsType(source, R.id.ll_drive_time, "field 'llDriveTime'", LinearLayout.class);
    target.tvTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_test_drive, "field 'tvTestDrive'", TextView.class);
    target.tvTrialRide = Utils.findRequiredViewAsType(source, R.id.tv_trial_ride, "field 'tvTrialRide'", TextView.class);
    target.llTestDrive = Utils.findRequiredViewAsType(source, R.id.ll_test_drive, "field 'llTestDrive'", LinearLayout.class);
    target.tvDriveCar = Utils.findRequiredViewAsType(source, R.id.tv_drive_car, "field 'tvDriveCar'", TextView.class);
    target.llDriveCar = Utils.findRequiredViewAsType(source, R.id.ll_drive_car, "field 'llDriveCar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // tvIdcard is bound as an EditText despite its prefix, so the activity must declare it as
    // EditText or a supertype; the same holds for tvCustomerName, tvPhone and tvDriveMile.
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    target.imgIdcardFront = Utils.findRequiredViewAsType(source, R.id.img_idcard_front, "field 'imgIdcardFront'", ImageView.class);
    target.imgIdcardBack = Utils.findRequiredViewAsType(source, R.id.img_idcard_back, "field 'imgIdcardBack'", ImageView.class);
    target.imgResponsible = Utils.findRequiredViewAsType(source, R.id.img_responsible, "field 'imgResponsible'", ImageView.class);
    // rbtSaveAdd and rbg are bound as a plain TextView and LinearLayout, so the activity cannot
    // use them as radio widgets unless this class and the layout change with it.
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.reIdcard = Utils.findRequiredViewAsType(source, R.id.re_idcard, "field 'reIdcard'", RelativeLayout.class);
    // The layout's view for this id must be the app's MyLayout or a subclass of it, or binding
    // throws.
    target.reResponsible = Utils.findRequiredViewAsType(source, R.id.re_responsible, "field 'reResponsible'", MyLayout.class);
    target.llResponsible = Utils.findRequiredViewAsType(source, R.id.ll_responsible, "field 'llResponsible'", LinearLayout.class);
    target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.iv_name_close, "field 'ivNameClose'", ImageView.class);
    target.ivMobileClose = Utils.findRequiredViewAsType(source, R.id.iv_mobile_close, "field 'ivMobileClose'", ImageView.class);
    target.ivIdcardClose = Utils.findRequiredViewAsType(source, R.id.iv_idcard_close, "field 'ivIdcardClose'", ImageView.class);
    target.tvIdcardNameFront = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name_front, "field 'tvIdcardNameFront'", TextView.class);
    target.tvIdcardNameBack = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name_back, "field 'tvIdcardNameBack'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", EditText.class);
    target.ivCustomerNameClose = Utils.findRequiredViewAsType(source, R.id.iv_customer_name_close, "field 'ivCustomerNameClose'", ImageView.class);
    target.llCustomerName = Utils.findRequiredViewAsType(source, R.id.ll_customer_name, "field 'llCustomerName'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.ivPhoneClose = Utils.findRequiredViewAsType(source, R.id.iv_phone_close, "field 'ivPhoneClose'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvDriveRode = Utils.findRequiredViewAsType(source, R.id.tv_drive_rode, "field 'tvDriveRode'", TextView.class);
    // llDriveRode, llDriveStartTime and llDriveEndTime are RelativeLayout despite the ll prefix;
    // changing the container in the layout means changing the class here and the field type
    // together.
    target.llDriveRode = Utils.findRequiredViewAsType(source, R.id.ll_drive_rode, "field 'llDriveRode'", RelativeLayout.class);
    target.imgResponsibleShow = Utils.findRequiredViewAsType(source, R.id.img_responsible_show, "field 'imgResponsibleShow'", ImageView.class);
    target.tvDriveMile = Utils.findRequiredViewAsType(source, R.id.tv_drive_mile, "field 'tvDriveMile'", EditText.class);
    target.llDriveMile = Utils.findRequiredViewAsType(source, R.id.ll_drive_mile, "field 'llDriveMile'", LinearLayout.class);
    target.tvDriveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_start_time, "field 'tvDriveStartTime'", TextView.class);
    target.llDriveStartTime = Utils.findRequiredViewAsType(source, R.id.ll_drive_start_time, "field 'llDriveStartTime'", RelativeLayout.class);
    target.tvDriveEndTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_end_time, "field 'tvDriveEndTime'", TextView.class);
    target.llDriveEndTime = Utils.findRequiredViewAsType(source, R.id.ll_drive_end_time, "field 'llDriveEndTime'", RelativeLayout.class);
    // A new bound field on the activity needs its own lookup here and a matching reset in unbind.
    target.tda_ll_scan = Utils.findRequiredViewAsType(source, R.id.tda_ll_scan, "field 'tda_ll_scan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDriveActivityBQ target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so no view of the old layout stays
    // reachable through the activity.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvDriveTime = null;
    target.llDriveTime = null;
    target.tvTestDrive = null;
    target.tvTrialRide = null;
    target.llTestDrive = null;
    target.tvDriveCar = null;
    target.llDriveCar = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvIdcard = null;
    target.imgIdcardFront = null;
    target.imgIdcardBack = null;
    target.imgResponsible = null;
    target.rbtSaveAdd = null;
    target.rbg = null;
    target.llName = null;
    target.llMobile = null;
    target.reIdcard = null;
    target.reResponsible = null;
    target.llResponsible = null;
    target.ivNameClose = null;
    target.ivMobileClose = null;
    target.ivIdcardClose = null;
    target.tvIdcardNameFront = null;
    target.tvIdcardNameBack = null;
    target.tvCustomerName = null;
    target.ivCustomerNameClose = null;
    target.llCustomerName = null;
    target.tvPhone = null;
    target.ivPhoneClose = null;
    target.llPhone = null;
    target.tvDriveRode = null;
    target.llDriveRode = null;
    target.imgResponsibleShow = null;
    target.tvDriveMile = null;
    target.llDriveMile = null;
    target.tvDriveStartTime = null;
    target.llDriveStartTime = null;
    target.tvDriveEndTime = null;
    target.llDriveEndTime = null;
    target.tda_ll_scan = null;
  }
}
