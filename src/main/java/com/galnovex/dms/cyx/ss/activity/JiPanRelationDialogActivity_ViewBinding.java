/*
 * Binds the views of JiPanRelationDialogActivity's layout to that activity's fields, and clears
 * them again on unbind. The constructors resolve each id under a root view and assign the result
 * directly to the activity. Most lookups check the view's class. Three lookups accept any View.
 * unbind uses the stored target as a one-time guard, then nulls every field that was bound.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;

public class JiPanRelationDialogActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are gone.
   */
  private JiPanRelationDialogActivity target;

  /**
   * Uses the window's decor view as the search root. The dialog's content view must already be
   * set, or the required lookups fail.
   */
  @UiThread
  public JiPanRelationDialogActivity_ViewBinding(JiPanRelationDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each line must find its id under source. A missing view, or one of the wrong class, throws
   * IllegalStateException naming the quoted field, and the rest of the lookups are skipped.
   */
  @UiThread
  public JiPanRelationDialogActivity_ViewBinding(JiPanRelationDialogActivity target, View source) {
    this.target = target;

    target.jiPanImgDelete = Utils.findRequiredViewAsType(source, R.id.ji_pan_img_delete, "field 'jiPanImgDelete'", ImageView.class);
    target.jiPanTvClientLevel = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_client_level, "field 'jiPanTvClientLevel'", TextView.class);
    target.jiPanTvPlanDate = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_plan_date, "field 'jiPanTvPlanDate'", TextView.class);
    target.jiPanTvRemark = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_remark, "field 'jiPanTvRemark'", TextView.class);
    target.jiPanTvTogether = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_together, "field 'jiPanTvTogether'", TextView.class);
    target.llTogether = Utils.findRequiredViewAsType(source, R.id.ll_together, "field 'llTogether'", LinearLayout.class);
    target.jiPanTvFollowUp = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_follow_up, "field 'jiPanTvFollowUp'", TextView.class);
    target.llFollowUp = Utils.findRequiredViewAsType(source, R.id.ll_follow_up, "field 'llFollowUp'", LinearLayout.class);
    // The three follow-up buttons must be ToggleRadioButton instances in the layout, not plain
    // RadioButtons, or the typed lookup fails.
    target.radioButtonFollowOne = Utils.findRequiredViewAsType(source, R.id.radio_button_follow_one, "field 'radioButtonFollowOne'", ToggleRadioButton.class);
    target.radioButtonFollowTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_follow_two, "field 'radioButtonFollowTwo'", ToggleRadioButton.class);
    target.radioButtonFollowThree = Utils.findRequiredViewAsType(source, R.id.radio_button_follow_three, "field 'radioButtonFollowThree'", ToggleRadioButton.class);
    // The group is located separately. This binder attaches no listeners and sets no checked
    // state.
    target.radioGroupFollow = Utils.findRequiredViewAsType(source, R.id.radio_group_follow, "field 'radioGroupFollow'", RadioGroup.class);
    target.jiPanTvLoseCar = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_lose_car, "field 'jiPanTvLoseCar'", TextView.class);
    target.llJiPanLoseCar = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_lose_car, "field 'llJiPanLoseCar'", LinearLayout.class);
    target.llLoseCar = Utils.findRequiredViewAsType(source, R.id.ll_lose_car, "field 'llLoseCar'", LinearLayout.class);
    target.jiPanTvLoseReason = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_lose_reason, "field 'jiPanTvLoseReason'", TextView.class);
    target.llJiPanLoseReason = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_lose_reason, "field 'llJiPanLoseReason'", LinearLayout.class);
    target.llLoseReason = Utils.findRequiredViewAsType(source, R.id.ll_lose_reason, "field 'llLoseReason'", LinearLayout.class);
    target.jiPanTvNextPlanDate = Utils.findRequiredViewAsType(source, R.id.ji_pan_tv_next_plan_date, "field 'jiPanTvNextPlanDate'", TextView.class);
    target.llJiPanNextPlanDate = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_next_plan_date, "field 'llJiPanNextPlanDate'", LinearLayout.class);
    target.llNextPlanDate = Utils.findRequiredViewAsType(source, R.id.ll_next_plan_date, "field 'llNextPlanDate'", LinearLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.jiPanEtThisRemark = Utils.findRequiredViewAsType(source, R.id.ji_pan_et_this_remark, "field 'jiPanEtThisRemark'", EditText.class);
    target.jiPanEtNextRemark = Utils.findRequiredViewAsType(source, R.id.ji_pan_et_next_remark, "field 'jiPanEtNextRemark'", EditText.class);
    // llContainer is bound as a ScrollView despite its prefix, so the layout must use a
    // ScrollView, or a subclass, for this id.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", ScrollView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    target.llJiPanThisRemark = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_this_remark, "field 'llJiPanThisRemark'", LinearLayout.class);
    target.llJiPanNextRemark = Utils.findRequiredViewAsType(source, R.id.ll_ji_pan_next_remark, "field 'llJiPanNextRemark'", LinearLayout.class);
    // These three lookups pass no class, so any kind of View satisfies them; only a missing id
    // makes them fail.
    target.llLoseCarLine = Utils.findRequiredView(source, R.id.ll_lose_car_line, "field 'llLoseCarLine'");
    target.llLoseReasonLine = Utils.findRequiredView(source, R.id.ll_lose_reason_line, "field 'llLoseReasonLine'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvSpeakNext = Utils.findRequiredViewAsType(source, R.id.tv_speak_next, "field 'tvSpeakNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiPanRelationDialogActivity target = this.target;
    // A second call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset to null below. A binding added above also
    // needs a matching reset here, or that view stays referenced after unbind.
    target.jiPanImgDelete = null;
    target.jiPanTvClientLevel = null;
    target.jiPanTvPlanDate = null;
    target.jiPanTvRemark = null;
    target.jiPanTvTogether = null;
    target.llTogether = null;
    target.jiPanTvFollowUp = null;
    target.llFollowUp = null;
    target.radioButtonFollowOne = null;
    target.radioButtonFollowTwo = null;
    target.radioButtonFollowThree = null;
    target.radioGroupFollow = null;
    target.jiPanTvLoseCar = null;
    target.llJiPanLoseCar = null;
    target.llLoseCar = null;
    target.jiPanTvLoseReason = null;
    target.llJiPanLoseReason = null;
    target.llLoseReason = null;
    target.jiPanTvNextPlanDate = null;
    target.llJiPanNextPlanDate = null;
    target.llNextPlanDate = null;
    target.tvSpeak = null;
    target.jiPanEtThisRemark = null;
    target.jiPanEtNextRemark = null;
    target.llContainer = null;
    target.tvConfirm = null;
    target.llConfirm = null;
    target.llJiPanThisRemark = null;
    target.llJiPanNextRemark = null;
    target.llLoseCarLine = null;
    target.llLoseReasonLine = null;
    target.view = null;
    target.tvSpeakNext = null;
  }
}
