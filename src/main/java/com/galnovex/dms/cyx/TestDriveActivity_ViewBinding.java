/*
 * Looks up each view field of TestDriveActivity by resource id in a given view tree and assigns
 * it, then nulls each of those fields again in unbind. The one-argument constructor uses the
 * activity's window decor view as that tree, so the layout must already be set. Each lookup goes
 * through Utils.findRequiredViewAsType, which throws an exception naming the field when the id is
 * absent or the view is not of the requested class. The binding holds the activity in target
 * between construction and unbind, and unbind may run only once.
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
import com.galnovex.dms.cyx.views.MyGridView;

public class TestDriveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a repeated unbind call
   * is detected.
   */
  private TestDriveActivity target;

  @UiThread
  public TestDriveActivity_ViewBinding(TestDriveActivity target) {
    // The decor view is the root of the whole window, so each id is searched across everything the
    // window shows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveActivity_ViewBinding(TestDriveActivity target, View source) {
    this.target = target;

    // Each lookup is an independent find-by-id plus type check, so their order does not matter;
    // the quoted string only appears in the error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
    target.llDriveTime = Utils.findRequiredViewAsType(source, R.id.ll_drive_time, "field 'llDriveTime'", LinearLayout.class);
    target.tvTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_test_drive, "field 'tvTestDrive'", TextView.class);
    target.tvTestDriveActivity = Utils.findRequiredViewAsType(source, R.id.tv_test_drive_activity, "field 'tvTestDriveActivity'", TextView.class);
    target.tvTrialRide = Utils.findRequiredViewAsType(source, R.id.tv_trial_ride, "field 'tvTrialRide'", TextView.class);
    target.llTestDrive = Utils.findRequiredViewAsType(source, R.id.ll_test_drive, "field 'llTestDrive'", LinearLayout.class);
    target.tvDriveCar = Utils.findRequiredViewAsType(source, R.id.tv_drive_car, "field 'tvDriveCar'", TextView.class);
    target.llDriveCar = Utils.findRequiredViewAsType(source, R.id.ll_drive_car, "field 'llDriveCar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Requested as EditText, so the view with id tv_idcard must be an EditText or a subclass of
    // it, and the activity field must accept that type.
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    target.imgIdcardFront = Utils.findRequiredViewAsType(source, R.id.img_idcard_front, "field 'imgIdcardFront'", ImageView.class);
    target.imgIdcardBack = Utils.findRequiredViewAsType(source, R.id.img_idcard_back, "field 'imgIdcardBack'", ImageView.class);
    target.imgResponsible = Utils.findRequiredViewAsType(source, R.id.img_responsible, "field 'imgResponsible'", ImageView.class);
    // Requested only as a TextView, so any TextView subclass placed under rbt_save_add in the
    // layout satisfies this lookup.
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    // Checked only as a LinearLayout; any LinearLayout subclass with this id passes.
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.reIdcard = Utils.findRequiredViewAsType(source, R.id.re_idcard, "field 'reIdcard'", RelativeLayout.class);
    // Requested as the project's MyLayout class, so reResponsible in the activity has to be
    // declared as MyLayout or a supertype of it.
    target.reResponsible = Utils.findRequiredViewAsType(source, R.id.re_responsible, "field 'reResponsible'", MyLayout.class);
    target.llResponsible = Utils.findRequiredViewAsType(source, R.id.ll_responsible, "field 'llResponsible'", RelativeLayout.class);
    // Requested as MyGridView, so the layout must use that class for my_gv, not a plain GridView.
    target.myGv = Utils.findRequiredViewAsType(source, R.id.my_gv, "field 'myGv'", MyGridView.class);
    target.ivNameClose = Utils.findRequiredViewAsType(source, R.id.iv_name_close, "field 'ivNameClose'", ImageView.class);
    target.ivMobileClose = Utils.findRequiredViewAsType(source, R.id.iv_mobile_close, "field 'ivMobileClose'", ImageView.class);
    target.ivIdcardClose = Utils.findRequiredViewAsType(source, R.id.iv_idcard_close, "field 'ivIdcardClose'", ImageView.class);
    target.tvIdcardNameFront = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name_front, "field 'tvIdcardNameFront'", TextView.class);
    target.tvIdcardNameBack = Utils.findRequiredViewAsType(source, R.id.tv_idcard_name_back, "field 'tvIdcardNameBack'", TextView.class);
    target.imgResponsibleShow = Utils.findRequiredViewAsType(source, R.id.img_responsible_show, "field 'imgResponsibleShow'", ImageView.class);
    // The resource id tda_tv_scan differs from the field name tdavScan, so a rename on either side
    // has to be mirrored in this line and in unbind.
    target.tdavScan = Utils.findRequiredViewAsType(source, R.id.tda_tv_scan, "field 'tdavScan'", TextView.class);
    target.tda_ll_scan = Utils.findRequiredViewAsType(source, R.id.tda_ll_scan, "field 'tda_ll_scan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared first and the views released
    // through the local.
    TestDriveActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; after this, any access to
    // them from the activity gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvDriveTime = null;
    target.llDriveTime = null;
    target.tvTestDrive = null;
    target.tvTestDriveActivity = null;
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
    target.myGv = null;
    target.ivNameClose = null;
    target.ivMobileClose = null;
    target.ivIdcardClose = null;
    target.tvIdcardNameFront = null;
    target.tvIdcardNameBack = null;
    target.imgResponsibleShow = null;
    target.tdavScan = null;
    target.tda_ll_scan = null;
  }
}
