/*
 * Binds the widgets of a detail screen to the fields of a DefeatIndexActivity, and later lets go
 * of them. The constructor finds each field's view by resource id under a source view and casts it
 * to the field's declared type. It stores the activity so that unbind can later null each of those
 * same fields. Every lookup is required, so the layout must already be inflated before binding, or
 * the first missing id stops construction with an exception that names the field.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.MyListView;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;

//战败线索详情
public class DefeatIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it and unbind clears it, and unbind
   * uses null here to detect a second call.
   */
  private DefeatIndexActivity target;

  @UiThread
  public DefeatIndexActivity_ViewBinding(DefeatIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefeatIndexActivity_ViewBinding(DefeatIndexActivity target, View source) {
    // Stored before the lookups so unbind has a target. The lookups below write straight into the
    // activity's fields from this class, so those fields cannot be private.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id,
    // or a view of another type, throws IllegalStateException, and the quoted string is the field
    // description used in that message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvIm = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'tvIm'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    target.llBuildTime = Utils.findRequiredViewAsType(source, R.id.ll_build_time, "field 'llBuildTime'", LinearLayout.class);
    target.tvUserCome = Utils.findRequiredViewAsType(source, R.id.tv_user_come, "field 'tvUserCome'", TextView.class);
    target.llUserCome = Utils.findRequiredViewAsType(source, R.id.ll_user_come, "field 'llUserCome'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvDefeat = Utils.findRequiredViewAsType(source, R.id.tv_defeat, "field 'tvDefeat'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    // lineTwo, view and tvClue are bound as plain View with no cast, so any widget type under
    // those ids is accepted.
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    target.tvDefeatTime = Utils.findRequiredViewAsType(source, R.id.tv_defeat_time, "field 'tvDefeatTime'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.imgUpDown = Utils.findRequiredViewAsType(source, R.id.img_up_down, "field 'imgUpDown'", ImageView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.radioButtonAll = Utils.findRequiredViewAsType(source, R.id.radio_button_all, "field 'radioButtonAll'", RadioButton.class);
    target.radioButtonFollow = Utils.findRequiredViewAsType(source, R.id.radio_button_follow, "field 'radioButtonFollow'", RadioButton.class);
    target.radioButtonArrive = Utils.findRequiredViewAsType(source, R.id.radio_button_arrive, "field 'radioButtonArrive'", RadioButton.class);
    target.radioButtonChange = Utils.findRequiredViewAsType(source, R.id.radio_button_change, "field 'radioButtonChange'", RadioButton.class);
    target.radioGroupTitle = Utils.findRequiredViewAsType(source, R.id.radio_group_title, "field 'radioGroupTitle'", RadioGroup.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // Field names need not match the ids: mTopView comes from tv_topView and mTabViewLayout from
    // ll_tabView. Renaming a layout id therefore means editing the id here, not the field.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'mTopView'", LinearLayout.class);
    target.mTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabView, "field 'mTabViewLayout'", LinearLayout.class);
    // MyListView and MyScrollView are the app's own widget classes. The cast succeeds only if the
    // layout declares those exact classes or subclasses of them.
    target.lvRecordAll = Utils.findRequiredViewAsType(source, R.id.lv_record_all, "field 'lvRecordAll'", MyListView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.lvFollowRecordCustomer = Utils.findRequiredViewAsType(source, R.id.lv_follow_record_customer, "field 'lvFollowRecordCustomer'", MyListView.class);
    target.tvClue = Utils.findRequiredView(source, R.id.tv_clue, "field 'tvClue'");
    target.tvClueTitle = Utils.findRequiredViewAsType(source, R.id.tv_clue_title, "field 'tvClueTitle'", TextView.class);
    target.lvFollowRecordClue = Utils.findRequiredViewAsType(source, R.id.lv_follow_record_clue, "field 'lvFollowRecordClue'", MyListView.class);
    target.lvRecordArrive = Utils.findRequiredViewAsType(source, R.id.lv_record_arrive, "field 'lvRecordArrive'", MyListView.class);
    target.lvRecordChange = Utils.findRequiredViewAsType(source, R.id.lv_record_change, "field 'lvRecordChange'", MyListView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
    target.mMyScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'mMyScrollView'", MyScrollView.class);
    target.mTopTabViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_tabTopView, "field 'mTopTabViewLayout'", LinearLayout.class);
    target.rlVisible = Utils.findRequiredViewAsType(source, R.id.rl_visible, "field 'rlVisible'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefeatIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, in the same order, so the activity keeps no view
    // references after unbinding. A field added to the constructor must be added here as well.
    target.tvLeft = null;
    target.textView2 = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.name = null;
    target.tvPhone = null;
    target.tvMsg = null;
    target.tvIm = null;
    target.tvCall = null;
    target.llIm = null;
    target.tvEdit = null;
    target.tvBuildTime = null;
    target.llBuildTime = null;
    target.tvUserCome = null;
    target.llUserCome = null;
    target.tvCarType = null;
    target.etRemark = null;
    target.tvDefeat = null;
    target.tvContinue = null;
    target.lineTwo = null;
    target.tvAppointment = null;
    target.tvDefeatTime = null;
    target.tvQuality = null;
    target.tvCause = null;
    target.tvExplain = null;
    target.view = null;
    target.imgUpDown = null;
    target.llHistory = null;
    target.radioButtonAll = null;
    target.radioButtonFollow = null;
    target.radioButtonArrive = null;
    target.radioButtonChange = null;
    target.radioGroupTitle = null;
    target.llTitle = null;
    target.mTopView = null;
    target.mTabViewLayout = null;
    target.lvRecordAll = null;
    target.tvCustomer = null;
    target.tvSpeak = null;
    target.lvFollowRecordCustomer = null;
    target.tvClue = null;
    target.tvClueTitle = null;
    target.lvFollowRecordClue = null;
    target.lvRecordArrive = null;
    target.lvRecordChange = null;
    target.tvNoRecord = null;
    target.mMyScrollView = null;
    target.mTopTabViewLayout = null;
    target.rlVisible = null;
  }
}
