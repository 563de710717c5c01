/*
 * Binds each widget of an AddArchievActivity form to the activity's own fields and wires six
 * clickable areas to the activity's handler methods, all from one view hierarchy. The constructor
 * walks the hierarchy once, running ButterKnife's required lookup on each id, so a missing view or
 * a view of the wrong type stops binding with an IllegalStateException that names the field. The
 * six click views are also kept in this object's own fields, because unbind nulls the activity's
 * fields first. unbind must follow a completed construction and run only once: it clears every
 * activity field, detaches the six listeners and drops the activity reference, and a second call
 * throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

/**
 * Implements Unbinder so the caller can keep this object and call unbind when the views go away;
 * each instance owns the click listeners it installs and is the only place they are removed.
 */
public class AddArchievActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is non-null from construction until unbind, and the null
   * left by unbind is what the guard there reads as bindings already cleared.
   */
  private AddArchievActivity target;

  /**
   * Views that received a click listener. They are stored here, apart from the activity's fields,
   * so unbind can still reach them to detach the listener after those fields have been set to
   * null.
   */
  private View vipClassView;
  private View customerTypeView;
  private View customerClassView;
  private View zdzCompanyNameView;
  /**
   * Holds iv_speak_other_like, which is bound only for its click and never handed to the activity,
   * so this is the sole reference to it.
   */
  private View otherLikeView;
  /**
   * Holds ll_family_income; like otherLikeView it has no activity field, so only unbind's use of
   * this reference can clear its listener.
   */
  private View familyIncomeView;

  @UiThread
  public AddArchievActivity_ViewBinding(AddArchievActivity target) {
    // Uses the window's decor view as the search root, so every view of the activity's content is
    // in range; this must run after the activity's layout has been set, otherwise the first
    // required lookup (tv_left) finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all the lookups against source, which may be any view containing the ids; findViewById
   * only searches under source, so a view outside that subtree counts as missing and throws.
   */
  @UiThread
  public AddArchievActivity_ViewBinding(final AddArchievActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that gets a click listener, with or without a field;
    // it is reassigned six times and nothing outside the constructor sees it.
    View view;
    // Each findRequiredViewAsType finds the id under source and casts it to the given class; a
    // missing id or a view of another class throws IllegalStateException with the quoted
    // description in its message, so that text should match the field. Lookups run top to bottom,
    // so a failure partway leaves the fields assigned before it set on the activity.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The editable fields are bound as MyEditTextForScorllView rather than plain EditText, so the
    // layout must declare that exact class, or a subclass of it, at each of these ids or the cast
    // throws.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", MyEditTextForScorllView.class);
    target.llLeaveTime = Utils.findRequiredViewAsType(source, R.id.ll_leave_time, "field 'llLeaveTime'", LinearLayout.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", MyEditTextForScorllView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.reContact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 'reContact'", LinearLayout.class);
    target.tvSexName = Utils.findRequiredViewAsType(source, R.id.tv_sex_name, "field 'tvSexName'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llUserSex = Utils.findRequiredViewAsType(source, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditTextForScorllView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // tvTel is bound as a MyEditTextForScorllView despite its prefix, and etAddContact two lines
    // below as a plain TextView; the class passed here, not the field name, decides what the
    // layout must contain.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", MyEditTextForScorllView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.etAddContact = Utils.findRequiredViewAsType(source, R.id.et_add_contact, "field 'etAddContact'", TextView.class);
    target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
    target.tvCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
    target.tvComeSelect = Utils.findRequiredViewAsType(source, R.id.tv_come_select, "field 'tvComeSelect'", TextView.class);
    target.llUserCome = Utils.findRequiredViewAsType(source, R.id.ll_user_come, "field 'llUserCome'", LinearLayout.class);
    target.llMediaLike = Utils.findRequiredViewAsType(source, R.id.ll_media_like, "field 'llMediaLike'", LinearLayout.class);
    target.tvMediaLike = Utils.findRequiredViewAsType(source, R.id.tv_media_like, "field 'tvMediaLike'", TextView.class);
    // Two-step form for a view that gets both a field and a handler: findRequiredView fetches the
    // untyped view once, and its description names both the field and the method, so the error
    // points at either use.
    view = Utils.findRequiredView(source, R.id.ll_vip_class, "field 'llVipClass' and method 'chooseVipClass'");
    // castView only casts the view already found; if ll_vip_class is not a LinearLayout this
    // throws, even though the lookup above succeeded.
    target.llVipClass = Utils.castView(view, R.id.ll_vip_class, "field 'llVipClass'", LinearLayout.class);
    // Saved so unbind can detach this listener after llVipClass on the activity has been nulled.
    vipClassView = view;
    // DebouncingOnClickListener drops a click that arrives while the re-enable posted by an
    // earlier debounced click is still queued on the main thread. The flag it uses is shared by
    // every such listener, so a second quick tap on any of these six views in that window is
    // ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, not this.target, so it keeps calling
        // the activity until unbind removes it from the view.
        target.chooseVipClass();
      }
    });
    target.tvClassSelect = Utils.findRequiredViewAsType(source, R.id.tv_class_select, "field 'tvClassSelect'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etOtherLike = Utils.findRequiredViewAsType(source, R.id.et_other_like, "field 'etOtherLike'", EditText.class);
    // Same field-plus-click pattern as the VIP row, except that the container must be a
    // RelativeLayout; clicks call chooseCustomerType.
    view = Utils.findRequiredView(source, R.id.layout_customer_type, "field 'layoutCustomerType' and method 'chooseCustomerType'");
    target.layoutCustomerType = Utils.castView(view, R.id.layout_customer_type, "field 'layoutCustomerType'", RelativeLayout.class);
    customerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCustomerType();
      }
    });
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tv_car_select, "field 'tvCarSelect'", TextView.class);
    target.llCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
    // lvCarSelect, lvCarAreadySelect, lvCarContestSelect and lvAddContactSelect further down are
    // all MyListView, so the layout must use that class at each of these ids.
    target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.llAddCarType = Utils.findRequiredViewAsType(source, R.id.ll_add_car_type, "field 'llAddCarType'", LinearLayout.class);
    target.tvBuyTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_buy_time_select, "field 'tvBuyTimeSelect'", TextView.class);
    target.llBuyTime = Utils.findRequiredViewAsType(source, R.id.ll_buy_time, "field 'llBuyTime'", LinearLayout.class);
    target.tvBuyTypeSign = Utils.findRequiredViewAsType(source, R.id.tv_buy_type_sign, "field 'tvBuyTypeSign'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvAgin = Utils.findRequiredViewAsType(source, R.id.tv_agin, "field 'tvAgin'", TextView.class);
    target.tvRepalce = Utils.findRequiredViewAsType(source, R.id.tv_repalce, "field 'tvRepalce'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvBuyCarAready = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_aready, "field 'tvBuyCarAready'", TextView.class);
    target.lvCarAreadySelect = Utils.findRequiredViewAsType(source, R.id.lv_car_aready_select, "field 'lvCarAreadySelect'", MyListView.class);
    target.llBuyCarAready = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_aready, "field 'llBuyCarAready'", LinearLayout.class);
    target.llBuyCarAreadyLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_aready_layout, "field 'llBuyCarAreadyLayout'", LinearLayout.class);
    target.llAreadyCarType = Utils.findRequiredViewAsType(source, R.id.ll_aready_car_type, "field 'llAreadyCarType'", LinearLayout.class);
    // tvBuyCarYear, and later tvBuyNum and tvComeRemark, are editable MyEditTextForScorllView
    // fields despite the tv prefix.
    target.tvBuyCarYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_year, "field 'tvBuyCarYear'", MyEditTextForScorllView.class);
    target.llBuyCarYear = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_year, "field 'llBuyCarYear'", LinearLayout.class);
    target.llBuyCarYearLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_year_layout, "field 'llBuyCarYearLayout'", LinearLayout.class);
    target.tvSome = Utils.findRequiredViewAsType(source, R.id.tv_some, "field 'tvSome'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // tvSpeak must be an ImageView in the layout; a TextView at tv_speak would fail the cast.
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvContest = Utils.findRequiredViewAsType(source, R.id.tv_contest, "field 'tvContest'", TextView.class);
    target.lvCarContestSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_contest_select, "field 'lvCarContestSelect'", MyListView.class);
    target.llContest = Utils.findRequiredViewAsType(source, R.id.ll_contest, "field 'llContest'", LinearLayout.class);
    target.llContestCarType = Utils.findRequiredViewAsType(source, R.id.ll_contest_car_type, "field 'llContestCarType'", LinearLayout.class);
    // etIntroduce is typed as a plain TextView, so without its own cast the activity can only call
    // TextView methods on it.
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvBuyCarReason = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_reason, "field 'tvBuyCarReason'", TextView.class);
    target.llBuyCarReason = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_reason, "field 'llBuyCarReason'", LinearLayout.class);
    target.tvBuyCarUse = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use, "field 'tvBuyCarUse'", TextView.class);
    // Container types vary by row: this one and several later layouts (test drive, business
    // classification, children, smoke, come remark) are RelativeLayout, while most ll_ rows are
    // LinearLayout. A container whose type changes in the layout needs the class here changed to
    // match.
    target.llBuyCarUse = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use, "field 'llBuyCarUse'", RelativeLayout.class);
    target.tvMsgCome = Utils.findRequiredViewAsType(source, R.id.tv_msg_come, "field 'tvMsgCome'", TextView.class);
    target.llMsgCome = Utils.findRequiredViewAsType(source, R.id.ll_msg_come, "field 'llMsgCome'", LinearLayout.class);
    target.tvIdcardType = Utils.findRequiredViewAsType(source, R.id.tv_idcard_type, "field 'tvIdcardType'", TextView.class);
    target.llIdcardType = Utils.findRequiredViewAsType(source, R.id.ll_idcard_type, "field 'llIdcardType'", LinearLayout.class);
    // tvIdcardNum is a plain EditText, unlike the MyEditTextForScorllView inputs around it.
    target.tvIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tvIdcardNum'", EditText.class);
    target.llIdcardNum = Utils.findRequiredViewAsType(source, R.id.ll_idcard_num, "field 'llIdcardNum'", LinearLayout.class);
    target.tvDateForBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_for_birth, "field 'tvDateForBirth'", TextView.class);
    target.llDateForBirth = Utils.findRequiredViewAsType(source, R.id.ll_date_for_birth, "field 'llDateForBirth'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCitySelect = Utils.findRequiredViewAsType(source, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
    target.llUserCity = Utils.findRequiredViewAsType(source, R.id.ll_user_city, "field 'llUserCity'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", MyEditTextForScorllView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", MyEditTextForScorllView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", MyEditTextForScorllView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", MyEditTextForScorllView.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.tvEducationLevel = Utils.findRequiredViewAsType(source, R.id.tv_education_level, "field 'tvEducationLevel'", TextView.class);
    target.llEducationLevel = Utils.findRequiredViewAsType(source, R.id.ll_education_level, "field 'llEducationLevel'", LinearLayout.class);
    target.tvMaritalNo = Utils.findRequiredViewAsType(source, R.id.tv_marital_no, "field 'tvMaritalNo'", TextView.class);
    target.tvMaritalYes = Utils.findRequiredViewAsType(source, R.id.tv_marital_yes, "field 'tvMaritalYes'", TextView.class);
    target.tvMaritalDivorce = Utils.findRequiredViewAsType(source, R.id.tv_marital_divorce, "field 'tvMaritalDivorce'", TextView.class);
    target.llMaritalStatus = Utils.findRequiredViewAsType(source, R.id.ll_marital_status, "field 'llMaritalStatus'", LinearLayout.class);
    target.etNumberOfFamily = Utils.findRequiredViewAsType(source, R.id.et_number_of_family, "field 'etNumberOfFamily'", MyEditTextForScorllView.class);
    target.llNumberOfFamily = Utils.findRequiredViewAsType(source, R.id.ll_number_of_family, "field 'llNumberOfFamily'", LinearLayout.class);
    target.tvFamilyIncome = Utils.findRequiredViewAsType(source, R.id.tv_family_income, "field 'tvFamilyIncome'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.llCompanyType = Utils.findRequiredViewAsType(source, R.id.ll_company_type, "field 'llCompanyType'", LinearLayout.class);
    target.tvIndusty = Utils.findRequiredViewAsType(source, R.id.tv_industy, "field 'tvIndusty'", TextView.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.llOccupation = Utils.findRequiredViewAsType(source, R.id.ll_occupation, "field 'llOccupation'", LinearLayout.class);
    target.tvSmokeYes = Utils.findRequiredViewAsType(source, R.id.tv_smoke_yes, "field 'tvSmokeYes'", TextView.class);
    target.tvSmokeNo = Utils.findRequiredViewAsType(source, R.id.tv_smoke_no, "field 'tvSmokeNo'", TextView.class);
    target.llSmoke = Utils.findRequiredViewAsType(source, R.id.ll_smoke, "field 'llSmoke'", LinearLayout.class);
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    target.llDrink = Utils.findRequiredViewAsType(source, R.id.ll_drink, "field 'llDrink'", LinearLayout.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.llHobby = Utils.findRequiredViewAsType(source, R.id.ll_hobby, "field 'llHobby'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // rbtInvalid and rbtSaveAdd are bound as TextView and rbg as LinearLayout, so the layout may
    // use those classes or any subclass of them.
    target.rbtInvalid = Utils.findRequiredViewAsType(source, R.id.rbt_invalid, "field 'rbtInvalid'", TextView.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
    // A fourth MyListView, bound the same way as the three car lists above.
    target.lvAddContactSelect = Utils.findRequiredViewAsType(source, R.id.lv_add_contact_select, "field 'lvAddContactSelect'", MyListView.class);
    target.reMoreIsvisible = Utils.findRequiredViewAsType(source, R.id.re_more_isvisible, "field 'reMoreIsvisible'", RelativeLayout.class);
    target.tvPhoneSign = Utils.findRequiredViewAsType(source, R.id.tv_phone_sign, "field 'tvPhoneSign'", TextView.class);
    target.tvMagComeSign = Utils.findRequiredViewAsType(source, R.id.tv_mag_come_sign, "field 'tvMagComeSign'", TextView.class);
    target.tvStages = Utils.findRequiredViewAsType(source, R.id.tv_stages, "field 'tvStages'", TextView.class);
    target.llComeSign = Utils.findRequiredViewAsType(source, R.id.ll_come_sign, "field 'llComeSign'", LinearLayout.class);
    target.tvComeRemark = Utils.findRequiredViewAsType(source, R.id.tv_come_remark, "field 'tvComeRemark'", MyEditTextForScorllView.class);
    target.llComeRemark = Utils.findRequiredViewAsType(source, R.id.ll_come_remark, "field 'llComeRemark'", LinearLayout.class);
    target.tvBusinessClassification = Utils.findRequiredViewAsType(source, R.id.tv_business_classification, "field 'tvBusinessClassification'", TextView.class);
    target.llBusinessClassification = Utils.findRequiredViewAsType(source, R.id.ll_business_classification, "field 'llBusinessClassification'", LinearLayout.class);
    target.tvHopeTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_hope_time_select, "field 'tvHopeTimeSelect'", TextView.class);
    target.llHopeTime = Utils.findRequiredViewAsType(source, R.id.ll_hope_time, "field 'llHopeTime'", LinearLayout.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", MyEditTextForScorllView.class);
    target.llBuyNum = Utils.findRequiredViewAsType(source, R.id.ll_buy_num, "field 'llBuyNum'", LinearLayout.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.llBudget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'llBudget'", LinearLayout.class);
    target.tvLikeContactType = Utils.findRequiredViewAsType(source, R.id.tv_like_contact_type, "field 'tvLikeContactType'", TextView.class);
    target.llLikeContactType = Utils.findRequiredViewAsType(source, R.id.ll_like_contact_type, "field 'llLikeContactType'", LinearLayout.class);
    target.tvDriveNum = Utils.findRequiredViewAsType(source, R.id.tv_drive_num, "field 'tvDriveNum'", TextView.class);
    target.llDriveNum = Utils.findRequiredViewAsType(source, R.id.ll_drive_num, "field 'llDriveNum'", LinearLayout.class);
    target.tvChildrenNo = Utils.findRequiredViewAsType(source, R.id.tv_children_no, "field 'tvChildrenNo'", TextView.class);
    target.tvChildrenYes = Utils.findRequiredViewAsType(source, R.id.tv_children_yes, "field 'tvChildrenYes'", TextView.class);
    target.llChildren = Utils.findRequiredViewAsType(source, R.id.ll_children, "field 'llChildren'", LinearLayout.class);
    target.tvChildrenNum = Utils.findRequiredViewAsType(source, R.id.tv_children_num, "field 'tvChildrenNum'", TextView.class);
    target.llChildrenNum = Utils.findRequiredViewAsType(source, R.id.ll_children_num, "field 'llChildrenNum'", LinearLayout.class);
    target.tvResidenceType = Utils.findRequiredViewAsType(source, R.id.tv_residence_type, "field 'tvResidenceType'", TextView.class);
    target.llResidenceType = Utils.findRequiredViewAsType(source, R.id.ll_residence_type, "field 'llResidenceType'", LinearLayout.class);
    target.tvWorkPlaceType = Utils.findRequiredViewAsType(source, R.id.tv_work_place_type, "field 'tvWorkPlaceType'", TextView.class);
    target.llWorkPlaceType = Utils.findRequiredViewAsType(source, R.id.ll_work_place_type, "field 'llWorkPlaceType'", LinearLayout.class);
    target.aaaVoiceConvert = Utils.findRequiredViewAsType(source, R.id.aaa_tv_voice_convert, "field 'aaaVoiceConvert'", TextView.class);
    // listLevelPopup requires a MyGridView at list_level_popup.
    target.listLevelPopup = Utils.findRequiredViewAsType(source, R.id.list_level_popup, "field 'listLevelPopup'", MyGridView.class);
    target.llBusinessAlisLayout = Utils.findRequiredViewAsType(source, R.id.ll_business_alis_layout, "field 'llBusinessAlisLayout'", LinearLayout.class);
    target.tvBusinessAlis = Utils.findRequiredViewAsType(source, R.id.tv_business_alis, "field 'tvBusinessAlis'", TextView.class);
    target.llBusinessAlis = Utils.findRequiredViewAsType(source, R.id.ll_business_alis, "field 'llBusinessAlis'", LinearLayout.class);
    target.llIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.ll_introduce_layout, "field 'llIntroduceLayout'", LinearLayout.class);
    target.tvDriveYes = Utils.findRequiredViewAsType(source, R.id.tv_drive_yes, "field 'tvDriveYes'", TextView.class);
    target.tvDriveNo = Utils.findRequiredViewAsType(source, R.id.tv_drive_no, "field 'tvDriveNo'", TextView.class);
    target.llTestDriveLayout = Utils.findRequiredViewAsType(source, R.id.ll_test_drive_layout, "field 'llTestDriveLayout'", RelativeLayout.class);
    target.tvDriveTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_drive_time_select, "field 'tvDriveTimeSelect'", TextView.class);
    target.llDriveTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_drive_time_layout, "field 'llDriveTimeLayout'", LinearLayout.class);
    // Many rows come as separate layouts with Wsl or App variants bound side by side; every lookup
    // here is required, so each variant must exist in the layout even if only one is shown at a
    // time.
    target.llWslDriveLayout = Utils.findRequiredViewAsType(source, R.id.ll_wsl_drive_layout, "field 'llWslDriveLayout'", LinearLayout.class);
    target.llIdcardNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_idcard_num_layout, "field 'llIdcardNumLayout'", LinearLayout.class);
    target.llBusinessClassificationLayout = Utils.findRequiredViewAsType(source, R.id.ll_business_classification_layout, "field 'llBusinessClassificationLayout'", RelativeLayout.class);
    target.llHopeTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_hope_time_layout, "field 'llHopeTimeLayout'", LinearLayout.class);
    target.llBudgetLayout = Utils.findRequiredViewAsType(source, R.id.ll_budget_layout, "field 'llBudgetLayout'", LinearLayout.class);
    target.llLikeContactTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_like_contact_type_layout, "field 'llLikeContactTypeLayout'", LinearLayout.class);
    target.llDriveNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_drive_num_layout, "field 'llDriveNumLayout'", LinearLayout.class);
    target.llChildrenLayout = Utils.findRequiredViewAsType(source, R.id.ll_children_layout, "field 'llChildrenLayout'", RelativeLayout.class);
    target.llChildrenNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_children_num_layout, "field 'llChildrenNumLayout'", LinearLayout.class);
    // line, and line1 below, use findRequiredView with no class, so any View satisfies them; they
    // are still required, and a missing id throws.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llResidenceTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_residence_type_layout, "field 'llResidenceTypeLayout'", LinearLayout.class);
    target.llWorkPlaceTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_work_place_type_layout, "field 'llWorkPlaceTypeLayout'", LinearLayout.class);
    target.llCompanyTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_type_layout, "field 'llCompanyTypeLayout'", LinearLayout.class);
    target.llOccupationLayout = Utils.findRequiredViewAsType(source, R.id.ll_occupation_layout, "field 'llOccupationLayout'", LinearLayout.class);
    target.llSmokeLayout = Utils.findRequiredViewAsType(source, R.id.ll_smoke_layout, "field 'llSmokeLayout'", RelativeLayout.class);
    target.llDrinkLayout = Utils.findRequiredViewAsType(source, R.id.ll_drink_layout, "field 'llDrinkLayout'", LinearLayout.class);
    target.reComeRemarkLayout = Utils.findRequiredViewAsType(source, R.id.re_come_remark_layout, "field 'reComeRemarkLayout'", RelativeLayout.class);
    target.tvBuyCarUseWsl = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use_wsl, "field 'tvBuyCarUseWsl'", TextView.class);
    target.llBuyCarUseWsl = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use_wsl, "field 'llBuyCarUseWsl'", LinearLayout.class);
    target.llBuyCarUseLayoutWsl = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use_layout_wsl, "field 'llBuyCarUseLayoutWsl'", LinearLayout.class);
    target.tvMagComeSignWsl = Utils.findRequiredViewAsType(source, R.id.tv_mag_come_sign_wsl, "field 'tvMagComeSignWsl'", TextView.class);
    target.tvMsgComeWsl = Utils.findRequiredViewAsType(source, R.id.tv_msg_come_wsl, "field 'tvMsgComeWsl'", TextView.class);
    target.llMsgComeWsl = Utils.findRequiredViewAsType(source, R.id.ll_msg_come_wsl, "field 'llMsgComeWsl'", LinearLayout.class);
    target.llMsgComeLayoutWsl = Utils.findRequiredViewAsType(source, R.id.ll_msg_come_layout_wsl, "field 'llMsgComeLayoutWsl'", LinearLayout.class);
    // The App variant of the message-source layout is bound alongside the Wsl one above; both ids
    // must be present.
    target.llMsgComeLayoutApp = Utils.findRequiredViewAsType(source, R.id.ll_msg_come_layout_app, "field 'llMsgComeLayoutApp'", LinearLayout.class);
    target.tvUnitAffiliation = Utils.findRequiredViewAsType(source, R.id.tv_unit_affiliation, "field 'tvUnitAffiliation'", TextView.class);
    // xing, and later industryXing, sexXing and contactXing, are TextViews that are bound only and
    // get no listener.
    target.xing = Utils.findRequiredViewAsType(source, R.id.xing, "field 'xing'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    // The field linearLayout maps to the id linearLayout1; the description carries the field name,
    // so an error here names 'linearLayout', not the id.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout'", LinearLayout.class);
    // Customer-class row: a RelativeLayout field plus a click that calls chooseCustomerClass.
    view = Utils.findRequiredView(source, R.id.layout_customer_class, "field 'layoutCustomerClass' and method 'chooseCustomerClass'");
    target.layoutCustomerClass = Utils.castView(view, R.id.layout_customer_class, "field 'layoutCustomerClass'", RelativeLayout.class);
    customerClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCustomerClass();
      }
    });
    target.tvCustomerClass = Utils.findRequiredViewAsType(source, R.id.tv_customer_class, "field 'tvCustomerClass'", TextView.class);
    // Same field-plus-click pattern for layout_zdz_company_name, calling zdzCompanyName on the
    // activity.
    view = Utils.findRequiredView(source, R.id.layout_zdz_company_name, "field 'layoutZdzCompanyName' and method 'zdzCompanyName'");
    target.layoutZdzCompanyName = Utils.castView(view, R.id.layout_zdz_company_name, "field 'layoutZdzCompanyName'", RelativeLayout.class);
    zdzCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zdzCompanyName();
      }
    });
    target.tvZdzCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_zdz_company_name, "field 'tvZdzCompanyName'", TextView.class);
    // The company-code and buy-car-code rows get fields only, with no listener, so tapping them
    // does nothing through this binding.
    target.layoutZdzCompanyCode = Utils.findRequiredViewAsType(source, R.id.layout_zdz_company_code, "field 'layoutZdzCompanyCode'", RelativeLayout.class);
    target.tvZdzCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_zdz_company_code, "field 'tvZdzCompanyCode'", TextView.class);
    target.layoutZdzBuyCarCode = Utils.findRequiredViewAsType(source, R.id.layout_zdz_buy_car_code, "field 'layoutZdzBuyCarCode'", RelativeLayout.class);
    target.tvZdzBuyCarCode = Utils.findRequiredViewAsType(source, R.id.tv_zdz_buy_car_code, "field 'tvZdzBuyCarCode'", TextView.class);
    target.industryXing = Utils.findRequiredViewAsType(source, R.id.industry_xing, "field 'industryXing'", TextView.class);
    target.sexXing = Utils.findRequiredViewAsType(source, R.id.sex_xing, "field 'sexXing'", TextView.class);
    target.contactXing = Utils.findRequiredViewAsType(source, R.id.contact_xing, "field 'contactXing'", TextView.class);
    // Listener-only binding: the description names just the method, the view is never stored on
    // the activity, and only otherLikeView reaches it afterwards.
    view = Utils.findRequiredView(source, R.id.iv_speak_other_like, "method 'otherLike'");
    otherLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherLike();
      }
    });
    // Also listener-only; ll_family_income is still required, so removing it from the layout
    // breaks binding even though the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_family_income, "method 'chooseFamilyIncome'");
    familyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseFamilyIncome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the activity's fields can still be cleared after this.target is set to null.
    AddArchievActivity target = this.target;
    // A second call finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    // Every activity field the constructor assigned is reset to null, in the same order. After
    // this the activity no longer references these views, and any activity code that reads these
    // fields after unbind gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvPersonal = null;
    target.tvUserCompany = null;
    target.llUserType = null;
    target.tvName = null;
    target.etUserName = null;
    target.llLeaveTime = null;
    target.etContactName = null;
    target.llContact = null;
    target.reContact = null;
    target.tvSexName = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.tvNo = null;
    target.llUserSex = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvTel = null;
    target.llTel = null;
    target.etAddContact = null;
    target.llAddContact = null;
    target.tvCome = null;
    target.tvComeSelect = null;
    target.llUserCome = null;
    target.llMediaLike = null;
    target.tvMediaLike = null;
    target.llVipClass = null;
    target.tvClassSelect = null;
    target.tvClass = null;
    target.etCompanyName = null;
    target.etCompanyAddress = null;
    target.etOtherLike = null;
    target.layoutCustomerType = null;
    target.tvCustomerType = null;
    target.tvCarSelect = null;
    target.llCarLayout = null;
    target.lvCarSelect = null;
    target.llCarType = null;
    target.llAddCarType = null;
    target.tvBuyTimeSelect = null;
    target.llBuyTime = null;
    target.tvBuyTypeSign = null;
    target.tvFirst = null;
    target.tvAgin = null;
    target.tvRepalce = null;
    target.llBuy = null;
    target.tvBuyCarAready = null;
    target.lvCarAreadySelect = null;
    target.llBuyCarAready = null;
    target.llBuyCarAreadyLayout = null;
    target.llAreadyCarType = null;
    target.tvBuyCarYear = null;
    target.llBuyCarYear = null;
    target.llBuyCarYearLayout = null;
    target.tvSome = null;
    target.tvAll = null;
    target.llPay = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.tvContest = null;
    target.lvCarContestSelect = null;
    target.llContest = null;
    target.llContestCarType = null;
    target.etIntroduce = null;
    target.llIntroduce = null;
    target.tvBuyCarReason = null;
    target.llBuyCarReason = null;
    target.tvBuyCarUse = null;
    target.llBuyCarUse = null;
    target.tvMsgCome = null;
    target.llMsgCome = null;
    target.tvIdcardType = null;
    target.llIdcardType = null;
    target.tvIdcardNum = null;
    target.llIdcardNum = null;
    target.tvDateForBirth = null;
    target.llDateForBirth = null;
    target.tvCity = null;
    target.tvCitySelect = null;
    target.llUserCity = null;
    target.etAddress = null;
    target.llAddress = null;
    target.etEmail = null;
    target.llEmail = null;
    target.etWechat = null;
    target.llWechat = null;
    target.etQq = null;
    target.llQq = null;
    target.tvEducationLevel = null;
    target.llEducationLevel = null;
    target.tvMaritalNo = null;
    target.tvMaritalYes = null;
    target.tvMaritalDivorce = null;
    target.llMaritalStatus = null;
    target.etNumberOfFamily = null;
    target.llNumberOfFamily = null;
    target.tvFamilyIncome = null;
    target.tvCompanyType = null;
    target.llCompanyType = null;
    target.tvIndusty = null;
    target.llIndustry = null;
    target.tvOccupation = null;
    target.llOccupation = null;
    target.tvSmokeYes = null;
    target.tvSmokeNo = null;
    target.llSmoke = null;
    target.tvDrink = null;
    target.llDrink = null;
    target.tvHobby = null;
    target.llHobby = null;
    target.llMore = null;
    target.llParent = null;
    target.rbtInvalid = null;
    target.rbtSaveAdd = null;
    target.rbg = null;
    target.lvAddContactSelect = null;
    target.reMoreIsvisible = null;
    target.tvPhoneSign = null;
    target.tvMagComeSign = null;
    target.tvStages = null;
    target.llComeSign = null;
    target.tvComeRemark = null;
    target.llComeRemark = null;
    target.tvBusinessClassification = null;
    target.llBusinessClassification = null;
    target.tvHopeTimeSelect = null;
    target.llHopeTime = null;
    target.tvBuyNum = null;
    target.llBuyNum = null;
    target.tvBudget = null;
    target.llBudget = null;
    target.tvLikeContactType = null;
    target.llLikeContactType = null;
    target.tvDriveNum = null;
    target.llDriveNum = null;
    target.tvChildrenNo = null;
    target.tvChildrenYes = null;
    target.llChildren = null;
    target.tvChildrenNum = null;
    target.llChildrenNum = null;
    target.tvResidenceType = null;
    target.llResidenceType = null;
    target.tvWorkPlaceType = null;
    target.llWorkPlaceType = null;
    target.aaaVoiceConvert = null;
    target.listLevelPopup = null;
    target.llBusinessAlisLayout = null;
    target.tvBusinessAlis = null;
    target.llBusinessAlis = null;
    target.llIntroduceLayout = null;
    target.tvDriveYes = null;
    target.tvDriveNo = null;
    target.llTestDriveLayout = null;
    target.tvDriveTimeSelect = null;
    target.llDriveTimeLayout = null;
    target.llWslDriveLayout = null;
    target.llIdcardNumLayout = null;
    target.llBusinessClassificationLayout = null;
    target.llHopeTimeLayout = null;
    target.llBudgetLayout = null;
    target.llLikeContactTypeLayout = null;
    target.llDriveNumLayout = null;
    target.llChildrenLayout = null;
    target.llChildrenNumLayout = null;
    // line and line1 are cleared with the rest, even though they were bound without a type.
    target.line = null;
    target.llResidenceTypeLayout = null;
    target.llWorkPlaceTypeLayout = null;
    target.llCompanyTypeLayout = null;
    target.llOccupationLayout = null;
    target.llSmokeLayout = null;
    target.llDrinkLayout = null;
    target.reComeRemarkLayout = null;
    target.tvBuyCarUseWsl = null;
    target.llBuyCarUseWsl = null;
    target.llBuyCarUseLayoutWsl = null;
    target.tvMagComeSignWsl = null;
    target.tvMsgComeWsl = null;
    target.llMsgComeWsl = null;
    target.llMsgComeLayoutWsl = null;
    target.llMsgComeLayoutApp = null;
    target.tvUnitAffiliation = null;
    target.xing = null;
    target.line1 = null;
    target.linearLayout = null;
    target.layoutCustomerClass = null;
    target.tvCustomerClass = null;
    target.layoutZdzCompanyName = null;
    target.tvZdzCompanyName = null;
    target.layoutZdzCompanyCode = null;
    target.tvZdzCompanyCode = null;
    target.layoutZdzBuyCarCode = null;
    target.tvZdzBuyCarCode = null;
    target.industryXing = null;
    target.sexXing = null;
    target.contactXing = null;

    // Listeners are removed after the fields are nulled, using this object's own references. This
    // detaches the anonymous listeners, and the activity they captured, from views that may
    // outlive the activity.
    vipClassView.setOnClickListener(null);
    vipClassView = null;
    customerTypeView.setOnClickListener(null);
    customerTypeView = null;
    customerClassView.setOnClickListener(null);
    customerClassView = null;
    zdzCompanyNameView.setOnClickListener(null);
    zdzCompanyNameView = null;
    otherLikeView.setOnClickListener(null);
    otherLikeView = null;
    // familyIncomeView is the last listener view, so after this line the binding holds no views
    // and no activity.
    familyIncomeView.setOnClickListener(null);
    familyIncomeView = null;
  }
}
