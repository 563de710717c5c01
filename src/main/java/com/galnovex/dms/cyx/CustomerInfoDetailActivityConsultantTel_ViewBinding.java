/*
 * Fills the detail screen's view fields by resource id and clears them again in unbind. The
 * constructor assigns about forty views, from the header and status rows to the radio group, the
 * fragment container and the scroll view. The one-argument form searches the activity window's
 * decor view. Each lookup is required and typed, so the layout must contain every id as a view of
 * the declared type. unbind nulls the same fields and marks the binding as finished, so a second
 * unbind throws.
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

import com.galnovex.dms.cyx.ss.customer.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerInfoDetailActivityConsultantTel_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind uses a null value to tell that it has
   * already run.
   */
  private CustomerInfoDetailActivityConsultantTel target;

  /**
   * Uses the decor view as the search root, so it needs a window whose content is already set.
   */
  @UiThread
  public CustomerInfoDetailActivityConsultantTel_ViewBinding(CustomerInfoDetailActivityConsultantTel target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in one pass; a failure partway through leaves the fields before it set and
   * the rest unassigned.
   */
  @UiThread
  public CustomerInfoDetailActivityConsultantTel_ViewBinding(CustomerInfoDetailActivityConsultantTel target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error when this lookup fails.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // The avatar must be a CircleImageView from the hdodenhof library, not a plain ImageView.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgInshop = Utils.findRequiredViewAsType(source, R.id.img_inshop, "field 'imgInshop'", ImageView.class);
    // The tv_to_* text views and img_* image views are looked up in matching pairs for each status
    // step.
    target.tvToTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_to_test_drive, "field 'tvToTestDrive'", TextView.class);
    target.imgTestDrive = Utils.findRequiredViewAsType(source, R.id.img_test_drive, "field 'imgTestDrive'", ImageView.class);
    target.tvToOrder = Utils.findRequiredViewAsType(source, R.id.tv_to_order, "field 'tvToOrder'", TextView.class);
    target.imgOrder = Utils.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
    target.tvToHandCar = Utils.findRequiredViewAsType(source, R.id.tv_to_hand_car, "field 'tvToHandCar'", TextView.class);
    target.imgHandCar = Utils.findRequiredViewAsType(source, R.id.img_hand_car, "field 'imgHandCar'", ImageView.class);
    target.tvToDefeat = Utils.findRequiredViewAsType(source, R.id.tv_to_defeat, "field 'tvToDefeat'", TextView.class);
    target.imgDefeat = Utils.findRequiredViewAsType(source, R.id.img_defeat, "field 'imgDefeat'", ImageView.class);
    // The two radio buttons and their group are bound as separate fields, so the activity can
    // reach either button directly.
    target.rbtBaseOne = Utils.findRequiredViewAsType(source, R.id.rbt_base_one, "field 'rbtBaseOne'", RadioButton.class);
    target.rbtBaseTwo = Utils.findRequiredViewAsType(source, R.id.rbt_base_two, "field 'rbtBaseTwo'", RadioButton.class);
    // rb_base must be a RadioGroup.
    target.rbBase = Utils.findRequiredViewAsType(source, R.id.rb_base, "field 'rbBase'", RadioGroup.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.tvPlanHour = Utils.findRequiredViewAsType(source, R.id.tv_plan_hour, "field 'tvPlanHour'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // The frame that the activity can use as a fragment host; this code only binds it.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvInshop = Utils.findRequiredViewAsType(source, R.id.tv_inshop, "field 'tvInshop'", TextView.class);
    target.tvTestDrive = Utils.findRequiredViewAsType(source, R.id.tv_test_drive, "field 'tvTestDrive'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvHandCar = Utils.findRequiredViewAsType(source, R.id.tv_hand_car, "field 'tvHandCar'", TextView.class);
    target.tvDefeat = Utils.findRequiredViewAsType(source, R.id.tv_defeat, "field 'tvDefeat'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    // tvMore is looked up as an ImageView, so the layout's tv_more must be an ImageView or a
    // subclass of it.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", ImageView.class);
    target.tvDriveState = Utils.findRequiredViewAsType(source, R.id.tv_drive_state, "field 'tvDriveState'", TextView.class);
    target.tvClueState = Utils.findRequiredViewAsType(source, R.id.tv_clue_state, "field 'tvClueState'", TextView.class);
    target.llClueTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_clue_type_layout, "field 'llClueTypeLayout'", LinearLayout.class);
    target.tvAdviserName = Utils.findRequiredViewAsType(source, R.id.tv_adviser_name, "field 'tvAdviserName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompanyLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_layout, "field 'llCompanyLayout'", LinearLayout.class);
    target.llAdviserNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_adviser_name_layout, "field 'llAdviserNameLayout'", LinearLayout.class);
    target.llMoreClue = Utils.findRequiredViewAsType(source, R.id.ll_more_clue, "field 'llMoreClue'", LinearLayout.class);
    target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
    target.llInner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'llInner'", LinearLayout.class);
    // scroll_view must be the project's MyScrollView type, not a plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
  }

  /**
   * Clears every field the constructor set, so the activity holds no view references after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoDetailActivityConsultantTel target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding is marked finished before the
    // field-clearing pass begins.
    this.target = null;

    // Fields are nulled in the same order the constructor assigned them.
    target.tvLeft = null;
    target.textView2 = null;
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
    target.llPhone = null;
    target.fragmentContainer = null;
    target.llBottomLayout = null;
    target.tvInshop = null;
    target.tvTestDrive = null;
    target.tvOrder = null;
    target.tvHandCar = null;
    target.tvDefeat = null;
    target.tvPlan = null;
    target.tvMore = null;
    target.tvDriveState = null;
    target.tvClueState = null;
    target.llClueTypeLayout = null;
    target.tvAdviserName = null;
    target.tvCompany = null;
    target.llCompanyLayout = null;
    target.llAdviserNameLayout = null;
    target.llMoreClue = null;
    target.reParent = null;
    target.llInner = null;
    // The last field cleared, matching the last lookup in the constructor.
    target.scrollView = null;
  }
}
