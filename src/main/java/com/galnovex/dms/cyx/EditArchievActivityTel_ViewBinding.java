/*
 * Binds an activity's layout to its fields, wires click handlers for five views, and later undoes
 * both. The two-argument constructor looks up every view by resource id under a root view, casts
 * it to the class the activity field expects, and stores it in that field on the activity. For the
 * five clickable views it also keeps the View in a field of this object, so that unbind can detach
 * their listeners. The object is single-use: it holds the activity from construction until unbind,
 * which clears the activity's view fields and drops the reference. A second unbind call fails.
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

import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

/**
 * Implements ButterKnife's Unbinder so the owner can release everything through one call.
 * Construction must happen on the UI thread, after the layout is inflated, because every lookup is
 * marked required and fails immediately if its id is absent.
 */
public class EditArchievActivityTel_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as the "already
   * cleared" marker, so no other code path should null it.
   */
  private EditArchievActivityTel target;

  /**
   * These five fields hold the clickable views only so unbind can call setOnClickListener(null) on
   * them. Three of them are also stored in activity fields, but those are nulled first during
   * unbind, so these copies are the only handles left at that point.
   */
  private View customerTypeView;
  private View zdzCompanyNameView;
  private View customerClassView;
  /**
   * Bound only for its click method; the activity has no field for this view, so this is the sole
   * reference the binding keeps to it.
   */
  private View otherLikeView;
  /**
   * Like otherLikeView, this exists only to remove the chooseVipClass listener on unbind.
   */
  private View vipClassView;

  /**
   * Convenience path that uses the window's decor view as the search root, so ids are resolved
   * across the whole window. The activity must already have set its content view, otherwise the
   * decor view has no matching children and the first required lookup throws.
   */
  @UiThread
  public EditArchievActivityTel_ViewBinding(EditArchievActivityTel target) {
    // Delegates so that all binding logic lives in one constructor; the decor view is the only
    // thing this overload adds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditArchievActivityTel_ViewBinding(final EditArchievActivityTel target, View source) {
    // Stored before any lookup so the binding knows its activity even if a later lookup throws.
    this.target = target;

    // Reused for the five views that also get a click listener; each one is fetched untyped first
    // so the same View can be cast for the field and kept for unbind.
    View view;
    // findRequiredViewAsType combines a required lookup by id with a cast to the given class. The
    // quoted text only appears in error messages, so it must match the field name for those
    // messages to help. If tv_left were missing from the layout, construction would throw here
    // before any other field is set.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    // The cast class has to match the element type in the layout, not just the field's declared
    // type. Changing ll_user_type to another container in XML would make this cast throw at bind
    // time.
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.llLeaveTime = Utils.findRequiredViewAsType(source, R.id.ll_leave_time, "field 'llLeaveTime'", LinearLayout.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    // The field is prefixed "re" but is cast to LinearLayout; only the class argument matters, so
    // the layout element must be a LinearLayout or a subclass of it.
    target.reContact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 'reContact'", LinearLayout.class);
    target.tvSexName = Utils.findRequiredViewAsType(source, R.id.tv_sex_name, "field 'tvSexName'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llUserSex = Utils.findRequiredViewAsType(source, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // tv_tel is cast to EditText even though its name starts with tv. If the layout element were
    // changed to a plain TextView, the cast would fail and the error would name field 'tvTel'.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    // The reverse case of tvTel: an et-prefixed field cast to TextView. Because EditText extends
    // TextView, this cast still succeeds if the layout uses an EditText here.
    target.etAddContact = Utils.findRequiredViewAsType(source, R.id.et_add_contact, "field 'etAddContact'", TextView.class);
    target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
    target.tvCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
    target.tvComeSelect = Utils.findRequiredViewAsType(source, R.id.tv_come_select, "field 'tvComeSelect'", TextView.class);
    target.llUserCome = Utils.findRequiredViewAsType(source, R.id.ll_user_come, "field 'llUserCome'", LinearLayout.class);
    target.tvCarSelect = Utils.findRequiredViewAsType(source, R.id.tv_car_select, "field 'tvCarSelect'", TextView.class);
    target.llCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
    // MyListView comes from the app's views package. The layout must declare that exact class (or
    // a subclass) for lv_car_select, or the cast fails.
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
    target.llAreadyCarType = Utils.findRequiredViewAsType(source, R.id.ll_aready_car_type, "field 'llAreadyCarType'", LinearLayout.class);
    // Another tv-prefixed field bound as EditText; the field's declared type on the activity must
    // accept EditText.
    target.tvBuyCarYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_year, "field 'tvBuyCarYear'", EditText.class);
    target.llBuyCarYear = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_year, "field 'llBuyCarYear'", LinearLayout.class);
    target.llBuyCarYearLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_year_layout, "field 'llBuyCarYearLayout'", LinearLayout.class);
    target.tvSome = Utils.findRequiredViewAsType(source, R.id.tv_some, "field 'tvSome'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // Bound as ImageView despite the tv prefix, so the layout element for tv_speak must be an
    // ImageView or subclass.
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvContest = Utils.findRequiredViewAsType(source, R.id.tv_contest, "field 'tvContest'", TextView.class);
    target.lvCarContestSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_contest_select, "field 'lvCarContestSelect'", MyListView.class);
    target.llContest = Utils.findRequiredViewAsType(source, R.id.ll_contest, "field 'llContest'", LinearLayout.class);
    target.llContestCarType = Utils.findRequiredViewAsType(source, R.id.ll_contest_car_type, "field 'llContestCarType'", LinearLayout.class);
    // Cast to TextView, which also accepts an EditText element, so the et prefix does not
    // constrain the layout here.
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvBuyCarReason = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_reason, "field 'tvBuyCarReason'", TextView.class);
    target.llBuyCarReason = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_reason, "field 'llBuyCarReason'", LinearLayout.class);
    target.tvBuyCarUse = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use, "field 'tvBuyCarUse'", TextView.class);
    // Unlike most ll-prefixed fields, this one is cast to RelativeLayout. The element for
    // ll_buy_car_use must therefore be a RelativeLayout, and a LinearLayout in XML would throw
    // here.
    target.llBuyCarUse = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use, "field 'llBuyCarUse'", RelativeLayout.class);
    target.tvMsgCome = Utils.findRequiredViewAsType(source, R.id.tv_msg_come, "field 'tvMsgCome'", TextView.class);
    target.llMsgCome = Utils.findRequiredViewAsType(source, R.id.ll_msg_come, "field 'llMsgCome'", LinearLayout.class);
    target.tvIdcardType = Utils.findRequiredViewAsType(source, R.id.tv_idcard_type, "field 'tvIdcardType'", TextView.class);
    target.llIdcardType = Utils.findRequiredViewAsType(source, R.id.ll_idcard_type, "field 'llIdcardType'", LinearLayout.class);
    // An EditText-typed field with a tv prefix; as with tvTel, a plain TextView in the layout
    // would break binding.
    target.tvIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tvIdcardNum'", EditText.class);
    target.llIdcardNum = Utils.findRequiredViewAsType(source, R.id.ll_idcard_num, "field 'llIdcardNum'", LinearLayout.class);
    target.tvDateForBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_for_birth, "field 'tvDateForBirth'", TextView.class);
    target.llDateForBirth = Utils.findRequiredViewAsType(source, R.id.ll_date_for_birth, "field 'llDateForBirth'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCitySelect = Utils.findRequiredViewAsType(source, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
    target.llUserCity = Utils.findRequiredViewAsType(source, R.id.ll_user_city, "field 'llUserCity'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.llQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    target.tvEducationLevel = Utils.findRequiredViewAsType(source, R.id.tv_education_level, "field 'tvEducationLevel'", TextView.class);
    target.llEducationLevel = Utils.findRequiredViewAsType(source, R.id.ll_education_level, "field 'llEducationLevel'", LinearLayout.class);
    target.tvMaritalNo = Utils.findRequiredViewAsType(source, R.id.tv_marital_no, "field 'tvMaritalNo'", TextView.class);
    target.tvMaritalYes = Utils.findRequiredViewAsType(source, R.id.tv_marital_yes, "field 'tvMaritalYes'", TextView.class);
    target.tvMaritalDivorce = Utils.findRequiredViewAsType(source, R.id.tv_marital_divorce, "field 'tvMaritalDivorce'", TextView.class);
    target.llMaritalStatus = Utils.findRequiredViewAsType(source, R.id.ll_marital_status, "field 'llMaritalStatus'", LinearLayout.class);
    target.etNumberOfFamily = Utils.findRequiredViewAsType(source, R.id.et_number_of_family, "field 'etNumberOfFamily'", EditText.class);
    target.llNumberOfFamily = Utils.findRequiredViewAsType(source, R.id.ll_number_of_family, "field 'llNumberOfFamily'", LinearLayout.class);
    // The container is bound before its text view here, the reverse of the neighbouring pairs.
    // Lookup order has no effect on the result because every lookup reads the same finished view
    // tree.
    target.llFamilyIncome = Utils.findRequiredViewAsType(source, R.id.ll_family_income, "field 'llFamilyIncome'", LinearLayout.class);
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
    // The rbt-prefixed fields are cast to TextView, so any TextView subclass in the layout
    // satisfies them.
    target.rbtInvalid = Utils.findRequiredViewAsType(source, R.id.rbt_invalid, "field 'rbtInvalid'", TextView.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    // Bound as LinearLayout, so the element with id rbg must be a LinearLayout or a subclass of
    // it.
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
    target.lvAddContactSelect = Utils.findRequiredViewAsType(source, R.id.lv_add_contact_select, "field 'lvAddContactSelect'", MyListView.class);
    // Cast to RelativeLayout; the layout element must match.
    target.reMoreIsvisible = Utils.findRequiredViewAsType(source, R.id.re_more_isvisible, "field 'reMoreIsvisible'", RelativeLayout.class);
    target.tvPhoneSign = Utils.findRequiredViewAsType(source, R.id.tv_phone_sign, "field 'tvPhoneSign'", TextView.class);
    target.tvMagComeSign = Utils.findRequiredViewAsType(source, R.id.tv_mag_come_sign, "field 'tvMagComeSign'", TextView.class);
    target.tvStages = Utils.findRequiredViewAsType(source, R.id.tv_stages, "field 'tvStages'", TextView.class);
    target.llComeSign = Utils.findRequiredViewAsType(source, R.id.ll_come_sign, "field 'llComeSign'", LinearLayout.class);
    // Bound as EditText, so this view's text is typed rather than chosen, and the layout must use
    // an EditText.
    target.tvComeRemark = Utils.findRequiredViewAsType(source, R.id.tv_come_remark, "field 'tvComeRemark'", EditText.class);
    target.llComeRemark = Utils.findRequiredViewAsType(source, R.id.ll_come_remark, "field 'llComeRemark'", LinearLayout.class);
    target.tvBusinessClassification = Utils.findRequiredViewAsType(source, R.id.tv_business_classification, "field 'tvBusinessClassification'", TextView.class);
    target.llBusinessClassification = Utils.findRequiredViewAsType(source, R.id.ll_business_classification, "field 'llBusinessClassification'", LinearLayout.class);
    target.tvHopeTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_hope_time_select, "field 'tvHopeTimeSelect'", TextView.class);
    target.llHopeTime = Utils.findRequiredViewAsType(source, R.id.ll_hope_time, "field 'llHopeTime'", LinearLayout.class);
    // tv_buy_num is cast to EditText; the same layout constraint applies as for tvTel.
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", EditText.class);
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
    target.aaaTvVoiceConvert = Utils.findRequiredViewAsType(source, R.id.aaa_tv_voice_convert, "field 'aaaTvVoiceConvert'", TextView.class);
    // MyGridView comes from the app's views package; the layout element for list_level_popup must
    // be that class or a subclass.
    target.listLevelPopup = Utils.findRequiredViewAsType(source, R.id.list_level_popup, "field 'listLevelPopup'", MyGridView.class);
    target.llBusinessAlis = Utils.findRequiredViewAsType(source, R.id.ll_business_alis, "field 'llBusinessAlis'", LinearLayout.class);
    target.llBusinessAlisLayout = Utils.findRequiredViewAsType(source, R.id.ll_business_alis_layout, "field 'llBusinessAlisLayout'", LinearLayout.class);
    target.llMediaLike = Utils.findRequiredViewAsType(source, R.id.ll_media_like, "field 'llMediaLike'", LinearLayout.class);
    target.tvMediaLike = Utils.findRequiredViewAsType(source, R.id.tv_media_like, "field 'tvMediaLike'", TextView.class);
    target.tvClassSelect = Utils.findRequiredViewAsType(source, R.id.tv_class_select, "field 'tvClassSelect'", TextView.class);
    // Fetched untyped first because this single view serves two uses: the activity field and the
    // click listener. The description names both, so a missing id reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.layout_customer_type, "field 'layoutCustomerType' and method 'chooseCustomerType'");
    // castView applies the same class check as findRequiredViewAsType to a view that was already
    // found; a class mismatch throws and names only the field.
    target.layoutCustomerType = Utils.castView(view, R.id.layout_customer_type, "field 'layoutCustomerType'", RelativeLayout.class);
    // Kept here so unbind can detach the listener after the activity field has been nulled.
    customerTypeView = view;
    // DebouncingOnClickListener is ButterKnife's guard against double taps. Its enabled flag is
    // shared by all its instances: a click disables it, and it is re-enabled by a post to the main
    // thread. A second tap on any of these five views before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's handler through the captured final target. Because unbind removes
        // this listener, the handler is not reached from this view after unbinding.
        target.chooseCustomerType();
      }
    });
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    // Same pattern as layout_customer_type: one required view that is both stored in a field and
    // given a click handler.
    view = Utils.findRequiredView(source, R.id.layout_zdz_company_name, "field 'layoutZdzCompanyName' and method 'zdzCompanyName'");
    target.layoutZdzCompanyName = Utils.castView(view, R.id.layout_zdz_company_name, "field 'layoutZdzCompanyName'", RelativeLayout.class);
    // Retained for unbind.
    zdzCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Invokes the activity method; the View argument is ignored, so the handler cannot tell
        // which view fired it.
        target.zdzCompanyName();
      }
    });
    target.tvZdzCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_zdz_company_name, "field 'tvZdzCompanyName'", TextView.class);
    // The company-code and buy-car-code layouts are bound as RelativeLayout fields only and get no
    // listener, so taps on them reach no handler bound here.
    target.layoutZdzCompanyCode = Utils.findRequiredViewAsType(source, R.id.layout_zdz_company_code, "field 'layoutZdzCompanyCode'", RelativeLayout.class);
    target.tvZdzCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_zdz_company_code, "field 'tvZdzCompanyCode'", TextView.class);
    target.layoutZdzBuyCarCode = Utils.findRequiredViewAsType(source, R.id.layout_zdz_buy_car_code, "field 'layoutZdzBuyCarCode'", RelativeLayout.class);
    target.tvZdzBuyCarCode = Utils.findRequiredViewAsType(source, R.id.tv_zdz_buy_car_code, "field 'tvZdzBuyCarCode'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etOtherLike = Utils.findRequiredViewAsType(source, R.id.et_other_like, "field 'etOtherLike'", EditText.class);
    target.llIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.ll_introduce_layout, "field 'llIntroduceLayout'", LinearLayout.class);
    target.llIdcardNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_idcard_num_layout, "field 'llIdcardNumLayout'", LinearLayout.class);
    target.tvDriveYes = Utils.findRequiredViewAsType(source, R.id.tv_drive_yes, "field 'tvDriveYes'", TextView.class);
    target.tvDriveNo = Utils.findRequiredViewAsType(source, R.id.tv_drive_no, "field 'tvDriveNo'", TextView.class);
    // Another ll-prefixed field that must be a RelativeLayout in the layout, unlike most of its
    // neighbours.
    target.llTestDriveLayout = Utils.findRequiredViewAsType(source, R.id.ll_test_drive_layout, "field 'llTestDriveLayout'", RelativeLayout.class);
    target.tvDriveTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_drive_time_select, "field 'tvDriveTimeSelect'", TextView.class);
    target.llDriveTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_drive_time_layout, "field 'llDriveTimeLayout'", LinearLayout.class);
    target.llWslDriveLayout = Utils.findRequiredViewAsType(source, R.id.ll_wsl_drive_layout, "field 'llWslDriveLayout'", LinearLayout.class);
    // Must be a RelativeLayout in the layout; a LinearLayout element would fail the cast.
    target.llBusinessClassificationLayout = Utils.findRequiredViewAsType(source, R.id.ll_business_classification_layout, "field 'llBusinessClassificationLayout'", RelativeLayout.class);
    target.llHopeTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_hope_time_layout, "field 'llHopeTimeLayout'", LinearLayout.class);
    target.tvBusinessAlis = Utils.findRequiredViewAsType(source, R.id.tv_business_alis, "field 'tvBusinessAlis'", TextView.class);
    target.llBudgetLayout = Utils.findRequiredViewAsType(source, R.id.ll_budget_layout, "field 'llBudgetLayout'", LinearLayout.class);
    target.llLikeContactTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_like_contact_type_layout, "field 'llLikeContactTypeLayout'", LinearLayout.class);
    target.llDriveNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_drive_num_layout, "field 'llDriveNumLayout'", LinearLayout.class);
    // Cast to RelativeLayout, while the related llChildrenNumLayout below is a LinearLayout; each
    // cast follows its own element type.
    target.llChildrenLayout = Utils.findRequiredViewAsType(source, R.id.ll_children_layout, "field 'llChildrenLayout'", RelativeLayout.class);
    target.llChildrenNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_children_num_layout, "field 'llChildrenNumLayout'", LinearLayout.class);
    // Bound without a cast because the field is typed as plain View, so any element type with id
    // line is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llResidenceTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_residence_type_layout, "field 'llResidenceTypeLayout'", LinearLayout.class);
    target.llWorkPlaceTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_work_place_type_layout, "field 'llWorkPlaceTypeLayout'", LinearLayout.class);
    target.llCompanyTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_type_layout, "field 'llCompanyTypeLayout'", LinearLayout.class);
    target.llOccupationLayout = Utils.findRequiredViewAsType(source, R.id.ll_occupation_layout, "field 'llOccupationLayout'", LinearLayout.class);
    // Must be a RelativeLayout element, whereas llDrinkLayout next to it is a LinearLayout.
    target.llSmokeLayout = Utils.findRequiredViewAsType(source, R.id.ll_smoke_layout, "field 'llSmokeLayout'", RelativeLayout.class);
    target.llDrinkLayout = Utils.findRequiredViewAsType(source, R.id.ll_drink_layout, "field 'llDrinkLayout'", LinearLayout.class);
    target.tvBuyCarUseWsl = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use_wsl, "field 'tvBuyCarUseWsl'", TextView.class);
    target.llBuyCarUseWsl = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use_wsl, "field 'llBuyCarUseWsl'", LinearLayout.class);
    target.llBuyCarUseLayoutWsl = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use_layout_wsl, "field 'llBuyCarUseLayoutWsl'", LinearLayout.class);
    target.tvMagComeSignWsl = Utils.findRequiredViewAsType(source, R.id.tv_mag_come_sign_wsl, "field 'tvMagComeSignWsl'", TextView.class);
    target.tvMsgComeWsl = Utils.findRequiredViewAsType(source, R.id.tv_msg_come_wsl, "field 'tvMsgComeWsl'", TextView.class);
    target.llMsgComeWsl = Utils.findRequiredViewAsType(source, R.id.ll_msg_come_wsl, "field 'llMsgComeWsl'", LinearLayout.class);
    target.llMsgComeLayoutWsl = Utils.findRequiredViewAsType(source, R.id.ll_msg_come_layout_wsl, "field 'llMsgComeLayoutWsl'", LinearLayout.class);
    target.llMsgComeLayoutApp = Utils.findRequiredViewAsType(source, R.id.ll_msg_come_layout_app, "field 'llMsgComeLayoutApp'", LinearLayout.class);
    target.tvUnitAffiliation = Utils.findRequiredViewAsType(source, R.id.tv_unit_affiliation, "field 'tvUnitAffiliation'", TextView.class);
    target.xing = Utils.findRequiredViewAsType(source, R.id.xing, "field 'xing'", TextView.class);
    // line1 and line2, like line, are untyped lookups and accept any view class.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    // The field name differs from its id, linearLayout1. The description uses the field name, so
    // an error here names 'linearLayout', not the id.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout'", LinearLayout.class);
    // Third clickable view that is also an activity field. It follows the same find, cast, keep
    // and listen sequence as the two above.
    view = Utils.findRequiredView(source, R.id.layout_customer_class, "field 'layoutCustomerClass' and method 'chooseCustomerClass'");
    target.layoutCustomerClass = Utils.castView(view, R.id.layout_customer_class, "field 'layoutCustomerClass'", RelativeLayout.class);
    // Retained so unbind can remove this listener.
    customerClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs the activity's class chooser; the shared debounce flag suppresses a rapid repeat.
        target.chooseCustomerClass();
      }
    });
    target.tvCustomerClass = Utils.findRequiredViewAsType(source, R.id.tv_customer_class, "field 'tvCustomerClass'", TextView.class);
    target.industryXing = Utils.findRequiredViewAsType(source, R.id.industry_xing, "field 'industryXing'", TextView.class);
    target.sexXing = Utils.findRequiredViewAsType(source, R.id.sex_xing, "field 'sexXing'", TextView.class);
    target.contactXing = Utils.findRequiredViewAsType(source, R.id.contact_xing, "field 'contactXing'", TextView.class);
    target.iconBusinessAlis = Utils.findRequiredViewAsType(source, R.id.icon_business_alis, "field 'iconBusinessAlis'", TextView.class);
    // The description mentions only a method, because this view has no activity field. The
    // binding's own reference is all that links it to unbind.
    view = Utils.findRequiredView(source, R.id.iv_speak_other_like, "method 'otherLike'");
    // Without this reference unbind could not reach the view to clear its listener, and the
    // listener would keep the activity reachable.
    otherLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Invokes the activity's otherLike handler; the clicked view is not passed on.
        target.otherLike();
      }
    });
    // Like iv_speak_other_like, this view is looked up only to attach a handler and is not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.ll_vip_class, "method 'chooseVipClass'");
    // Last of the five listener-bearing views that unbind cleans up.
    vipClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's VIP chooser; the same shared debounce applies.
        target.chooseVipClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled straight away while the method still reaches
    // the activity through the copy.
    EditArchievActivityTel target = this.target;
    // Null means an earlier unbind finished or got past this point, so a repeated call fails fast
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding no longer marks itself active even if a later
    // step throws.
    this.target = null;

    // Each activity field assigned in the constructor is reset to null here, in binding order. Any
    // activity code that touches these fields after unbind will hit a NullPointerException, so
    // such code must check for unbinding first.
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
    target.llFamilyIncome = null;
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
    target.aaaTvVoiceConvert = null;
    target.listLevelPopup = null;
    target.llBusinessAlis = null;
    target.llBusinessAlisLayout = null;
    target.llMediaLike = null;
    target.tvMediaLike = null;
    target.tvClassSelect = null;
    // The three clickable fields are nulled on the activity here, but their listeners stay in
    // place until the binding's own copies are handled below.
    target.layoutCustomerType = null;
    target.tvCustomerType = null;
    target.tvClass = null;
    target.layoutZdzCompanyName = null;
    target.tvZdzCompanyName = null;
    target.layoutZdzCompanyCode = null;
    target.tvZdzCompanyCode = null;
    target.layoutZdzBuyCarCode = null;
    target.tvZdzBuyCarCode = null;
    target.etCompanyName = null;
    target.etCompanyAddress = null;
    target.etOtherLike = null;
    target.llIntroduceLayout = null;
    target.llIdcardNumLayout = null;
    target.tvDriveYes = null;
    target.tvDriveNo = null;
    target.llTestDriveLayout = null;
    target.tvDriveTimeSelect = null;
    target.llDriveTimeLayout = null;
    target.llWslDriveLayout = null;
    target.llBusinessClassificationLayout = null;
    target.llHopeTimeLayout = null;
    target.tvBusinessAlis = null;
    target.llBudgetLayout = null;
    target.llLikeContactTypeLayout = null;
    target.llDriveNumLayout = null;
    target.llChildrenLayout = null;
    target.llChildrenNumLayout = null;
    // The untyped line fields are released along with the typed ones.
    target.line = null;
    target.llResidenceTypeLayout = null;
    target.llWorkPlaceTypeLayout = null;
    target.llCompanyTypeLayout = null;
    target.llOccupationLayout = null;
    target.llSmokeLayout = null;
    target.llDrinkLayout = null;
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
    target.line2 = null;
    // Nulls the field bound from id linearLayout1.
    target.linearLayout = null;
    target.layoutCustomerClass = null;
    target.tvCustomerClass = null;
    target.industryXing = null;
    target.sexXing = null;
    target.contactXing = null;
    target.iconBusinessAlis = null;

    // Detaching each listener breaks the link from view to anonymous listener to captured
    // activity. Without it, a view outliving the activity would keep the activity reachable and
    // could still call its handlers.
    customerTypeView.setOnClickListener(null);
    // Dropping the binding's own reference after detaching means this object no longer holds any
    // view from the layout.
    customerTypeView = null;
    zdzCompanyNameView.setOnClickListener(null);
    zdzCompanyNameView = null;
    customerClassView.setOnClickListener(null);
    customerClassView = null;
    // Views bound only for a method are cleaned up here as well, so unbind covers all five
    // listeners, not just those with activity fields.
    otherLikeView.setOnClickListener(null);
    otherLikeView = null;
    // Last cleanup step; once it returns, this binding references neither the activity nor any of
    // its views.
    vipClassView.setOnClickListener(null);
    vipClassView = null;
  }
}
