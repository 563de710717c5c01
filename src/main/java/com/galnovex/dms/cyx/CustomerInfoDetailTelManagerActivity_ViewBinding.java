/*
 * Binds the telephone-manager variant of the customer detail activity to its layout, following the
 * same pattern as the other binder in this package. One constructor finds each required view by id
 * under a root view and stores it in the matching activity field. unbind nulls those fields and
 * the stored target. The set of views and some view types differ from the other binder, so each
 * binder must match its own layout.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder. The activity keeps this object and calls unbind once, when
 * its views should be released.
 */
public class CustomerInfoDetailTelManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. After that, null marks the binding as released, and a
   * further unbind throws.
   */
  private CustomerInfoDetailTelManagerActivity target;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * this runs. Otherwise the first required lookup throws.
   */
  @UiThread
  public CustomerInfoDetailTelManagerActivity_ViewBinding(CustomerInfoDetailTelManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against the given root view. Each lookup throws IllegalStateException if its id is
   * missing under source or the found view does not match the stated class, so the binding either
   * completes or fails outright.
   */
  @UiThread
  public CustomerInfoDetailTelManagerActivity_ViewBinding(CustomerInfoDetailTelManagerActivity target,
      View source) {
    // Assigned before the lookups. A failed lookup aborts the constructor, so the caller never
    // holds a half-built Unbinder.
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // tvBuildOrder, tvClueRelevant and fabActionBtn are bound here but not by the other detail
    // binder, so this activity's layout must contain all three ids.
    target.tvBuildOrder = Utils.findRequiredViewAsType(source, R.id.tv_build_order, "field 'tvBuildOrder'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgInshop = Utils.findRequiredViewAsType(source, R.id.img_inshop, "field 'imgInshop'", ImageView.class);
    target.tvToTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_to_test_drive, "field 'tvToTestDrive'", TextView.class);
    target.imgTestDrive = Utils.findRequiredViewAsType(source, R.id.img_test_drive, "field 'imgTestDrive'", ImageView.class);
    target.tvToOrder = Utils.findRequiredViewAsType(source, R.id.tv_to_order, "field 'tvToOrder'", TextView.class);
    target.imgOrder = Utils.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
    target.tvToHandCar = Utils.findRequiredViewAsType(source, R.id.tv_to_hand_car, "field 'tvToHandCar'", TextView.class);
    target.imgHandCar = Utils.findRequiredViewAsType(source, R.id.img_hand_car, "field 'imgHandCar'", ImageView.class);
    target.tvToDefeat = Utils.findRequiredViewAsType(source, R.id.tv_to_defeat, "field 'tvToDefeat'", TextView.class);
    target.imgDefeat = Utils.findRequiredViewAsType(source, R.id.img_defeat, "field 'imgDefeat'", ImageView.class);
    // Only two radio buttons are bound under the group here, so the layout needs no rbt_base_three
    // id.
    target.rbtBaseOne = Utils.findRequiredViewAsType(source, R.id.rbt_base_one, "field 'rbtBaseOne'", RadioButton.class);
    target.rbtBaseTwo = Utils.findRequiredViewAsType(source, R.id.rbt_base_two, "field 'rbtBaseTwo'", RadioButton.class);
    target.rbBase = Utils.findRequiredViewAsType(source, R.id.rb_base, "field 'rbBase'", RadioGroup.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvPlanHour = Utils.findRequiredViewAsType(source, R.id.tv_plan_hour, "field 'tvPlanHour'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.llShijia = Utils.findRequiredViewAsType(source, R.id.ll_shijia, "field 'llShijia'", LinearLayout.class);
    target.llBaojia = Utils.findRequiredViewAsType(source, R.id.ll_baojia, "field 'llBaojia'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // llBottomLayout is looked up as a RelativeLayout, unlike in the other binder. The activity
    // field and the layout view must both fit that type.
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", RelativeLayout.class);
    target.tvInshop = Utils.findRequiredViewAsType(source, R.id.tv_inshop, "field 'tvInshop'", TextView.class);
    target.tvTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_test_drive, "field 'tvTestDrive'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvHandCar = Utils.findRequiredViewAsType(source, R.id.tv_hand_car, "field 'tvHandCar'", TextView.class);
    target.tvDefeat = Utils.findRequiredViewAsType(source, R.id.tv_defeat, "field 'tvDefeat'", TextView.class);
    // tvMore is a TextView here. In the other binder the same id is looked up as a LinearLayout,
    // so each layout must use the class its own binder expects.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvClueRelevant = Utils.findRequiredViewAsType(source, R.id.tv_clue_relevant, "field 'tvClueRelevant'", TextView.class);
    target.tvDriveState = Utils.findRequiredViewAsType(source, R.id.tv_drive_state, "field 'tvDriveState'", TextView.class);
    target.tvClueState = Utils.findRequiredViewAsType(source, R.id.tv_clue_state, "field 'tvClueState'", TextView.class);
    target.tvAdviserName = Utils.findRequiredViewAsType(source, R.id.tv_adviser_name, "field 'tvAdviserName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompanyLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_layout, "field 'llCompanyLayout'", LinearLayout.class);
    // The floating action button comes from the com.melnykov.fab library, and the view with id
    // fab_action_btn must be an instance of that class for the cast to succeed.
    target.fabActionBtn = Utils.findRequiredViewAsType(source, R.id.fab_action_btn, "field 'fabActionBtn'", FloatingActionButton.class);
    target.llAdviserNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_adviser_name_layout, "field 'llAdviserNameLayout'", LinearLayout.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.llInner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'llInner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the fields remain reachable after the stored reference is cleared
    // below.
    CustomerInfoDetailTelManagerActivity target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets this binder stop holding the activity, even if the binder itself
    // outlives it.
    this.target = null;

    // Each bound field is set back to null, so the activity no longer holds views after unbind.
    // Every field bound in the constructor must appear here too, or a view reference would be left
    // behind.
    target.tvLeft = null;
    target.textView2 = null;
    target.tvBuildOrder = null;
    target.userImg = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvUserLevel = null;
    target.tvPhone = null;
    target.imgInshop = null;
    target.tvToTestDrive = null;
    target.imgTestDrive = null;
    target.tvToOrder = null;
    target.imgOrder = null;
    target.tvToHandCar = null;
    target.imgHandCar = null;
    target.tvToDefeat = null;
    target.imgDefeat = null;
    target.rbtBaseOne = null;
    target.rbtBaseTwo = null;
    target.rbBase = null;
    target.tvPlanTime = null;
    target.tvPlanHour = null;
    target.llPlan = null;
    target.llShijia = null;
    target.llBaojia = null;
    target.llOrder = null;
    target.llPhone = null;
    target.fragmentContainer = null;
    target.llBottomLayout = null;
    target.tvInshop = null;
    target.tvTestDrive = null;
    target.tvOrder = null;
    target.tvHandCar = null;
    target.tvDefeat = null;
    target.tvMore = null;
    target.tvClueRelevant = null;
    target.tvDriveState = null;
    target.tvClueState = null;
    target.tvAdviserName = null;
    target.tvCompany = null;
    target.llCompanyLayout = null;
    target.fabActionBtn = null;
    target.llAdviserNameLayout = null;
    target.reParent = null;
    target.scrollView = null;
    target.llInner = null;
  }
}
