/*
 * Binds an EditArchievActivityK screen to its layout. The constructor finds one view per field by
 * id, casts it to the field's declared type and writes it straight into the activity. It then
 * attaches debounced click listeners to five views, which forward to chooseCustomerType,
 * chooseCustomerClass, zdzCompanyName, otherLike and chooseVipClass on that same activity, and
 * keeps those five views in its own fields. unbind reverses this work: it nulls the activity
 * fields, detaches the five listeners and forgets the target. Construction must come first, on the
 * UI thread with the layout in place, and unbind may follow at most once.
 */
package com.galnovex.dms.cyx.kk.archives;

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

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

/**
 * Implements Unbinder so the owner can keep this object and call unbind when the screen's views
 * should be released. One instance serves one target, and the constructor is the only way views
 * get bound, so there is no rebinding after unbind.
 */
public class EditArchievActivityK_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set once by the constructor and set back to null
     * by unbind, which uses that null to detect a repeated call.
     */
    private EditArchievActivityK target;
    /**
     * Keeps the layout_customer_type view so unbind can remove its click listener. The activity
     * field for it is nulled before the listeners are cleared, so this reference is the one unbind
     * uses.
     */
    private View view7f09032c;
    /**
     * Same role for the layout_customer_class view, whose clicks go to chooseCustomerClass.
     */
    private View view7f09032b;
    /**
     * Same role for the layout_zdz_company_name view, whose clicks go to zdzCompanyName.
     */
    private View view7f090333;
    /**
     * Same role for the iv_speak_other_like view. It has no activity field, so this is the only
     * reference to it held here.
     */
    private View view7f0902f1;
    /**
     * Same role for the ll_vip_class view, which also has no activity field.
     */
    private View view7f0904d3;

    /**
     * Convenience constructor for an activity that searches the whole window, starting at its
     * decor view. The activity's content view must already be set, because each required lookup
     * throws IllegalStateException when its id is absent from that tree.
     */
    @UiThread
    public EditArchievActivityK_ViewBinding(EditArchievActivityK target) {
        // Delegates to the two-argument constructor, which performs every lookup and sets up every
        // listener.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main binding constructor, where source is the root searched for every id. target is final
     * because the anonymous click listeners below capture it and call its methods on each click.
     * It must run on the UI thread, since it reads views and sets listeners on them.
     */
    @UiThread
    public EditArchievActivityK_ViewBinding(final EditArchievActivityK target, View source) {
        // Stored before any lookup. If a later lookup throws, the constructor never returns this
        // object, so unbind cannot be called on a half-bound instance.
        this.target = target;

        // Each lookup finds the view under source by id and casts it to the given class. A missing
        // id or a view of another class throws IllegalStateException, and the message carries the
        // quoted description, e.g. "field 'tvLeft'", so the failing field can be identified from
        // the log.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        // reContact is bound as a LinearLayout, while reMoreIsvisible further down is a
        // RelativeLayout. The class passed in each call, not the name prefix, decides what the
        // layout must contain.
        target.reContact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 'reContact'", LinearLayout.class);
        target.tvSexName = Utils.findRequiredViewAsType(source, R.id.tv_sex_name, "field 'tvSexName'", TextView.class);
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // tvTel is cast to EditText, not TextView. If the element under tv_tel were a plain
        // TextView, this line would throw when the screen is bound.
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", EditText.class);
        // etAddContact is bound as a TextView. An EditText in the layout still passes this cast,
        // because EditText is a TextView subclass.
        target.etAddContact = Utils.findRequiredViewAsType(source, R.id.et_add_contact, "field 'etAddContact'", TextView.class);
        target.xing = Utils.findRequiredViewAsType(source, R.id.xing, "field 'xing'", TextView.class);
        target.llAddContact = Utils.findRequiredViewAsType(source, R.id.ll_add_contact, "field 'llAddContact'", LinearLayout.class);
        target.tvCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
        target.tvComeSelect = Utils.findRequiredViewAsType(source, R.id.tv_come_select, "field 'tvComeSelect'", TextView.class);
        target.llUserCome = Utils.findRequiredViewAsType(source, R.id.ll_user_come, "field 'llUserCome'", LinearLayout.class);
        target.llCarLayout = Utils.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
        // MyListView is a project view class. The lookup requires only that the inflated view is
        // an instance of it or of a subclass.
        target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        target.llAddCarType = Utils.findRequiredViewAsType(source, R.id.ll_add_car_type, "field 'llAddCarType'", LinearLayout.class);
        target.tvBuyTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_buy_time_select, "field 'tvBuyTimeSelect'", TextView.class);
        target.llBuyTime = Utils.findRequiredViewAsType(source, R.id.ll_buy_time, "field 'llBuyTime'", LinearLayout.class);
        target.tvBuyTypeSign = Utils.findRequiredViewAsType(source, R.id.tv_buy_type_sign, "field 'tvBuyTypeSign'", TextView.class);
        target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
        target.tvAgin = Utils.findRequiredViewAsType(source, R.id.tv_agin, "field 'tvAgin'", TextView.class);
        target.tvRepalce = Utils.findRequiredViewAsType(source, R.id.tv_repalce, "field 'tvRepalce'", TextView.class);
        target.tvBuyCarAready = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_aready, "field 'tvBuyCarAready'", TextView.class);
        target.lvCarAreadySelect = Utils.findRequiredViewAsType(source, R.id.lv_car_aready_select, "field 'lvCarAreadySelect'", MyListView.class);
        target.llBuyCarAready = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_aready, "field 'llBuyCarAready'", LinearLayout.class);
        target.llBuyCarAreadyLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_aready_layout, "field 'llBuyCarAreadyLayout'", LinearLayout.class);
        target.llAreadyCarType = Utils.findRequiredViewAsType(source, R.id.ll_aready_car_type, "field 'llAreadyCarType'", LinearLayout.class);
        // tvBuyCarYear is an EditText. tvIdcardNum, tvComeRemark and tvBuyNum below are EditText
        // fields too, despite the tv prefix.
        target.tvBuyCarYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_year, "field 'tvBuyCarYear'", EditText.class);
        target.tvSome = Utils.findRequiredViewAsType(source, R.id.tv_some, "field 'tvSome'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        // tvSpeak is bound as an ImageView, so the element under tv_speak must be an ImageView or
        // a subclass of one.
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", ImageView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvContest = Utils.findRequiredViewAsType(source, R.id.tv_contest, "field 'tvContest'", TextView.class);
        target.lvCarContestSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_contest_select, "field 'lvCarContestSelect'", MyListView.class);
        target.llContest = Utils.findRequiredViewAsType(source, R.id.ll_contest, "field 'llContest'", LinearLayout.class);
        target.llContestCarType = Utils.findRequiredViewAsType(source, R.id.ll_contest_car_type, "field 'llContestCarType'", LinearLayout.class);
        // etIntroduce is declared as a TextView. An EditText at et_introduce satisfies the cast,
        // but a non-TextView element would throw.
        target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", TextView.class);
        target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
        target.tvBuyCarReason = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_reason, "field 'tvBuyCarReason'", TextView.class);
        target.llBuyCarReason = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_reason, "field 'llBuyCarReason'", LinearLayout.class);
        target.tvBuyCarUse = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use, "field 'tvBuyCarUse'", TextView.class);
        // llBuyCarUse is a RelativeLayout, unlike the other ll-prefixed fields here, which are
        // bound as LinearLayout.
        target.llBuyCarUse = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use, "field 'llBuyCarUse'", RelativeLayout.class);
        target.tvMsgCome = Utils.findRequiredViewAsType(source, R.id.tv_msg_come, "field 'tvMsgCome'", TextView.class);
        target.llMsgCome = Utils.findRequiredViewAsType(source, R.id.ll_msg_come, "field 'llMsgCome'", LinearLayout.class);
        target.tvIdcardType = Utils.findRequiredViewAsType(source, R.id.tv_idcard_type, "field 'tvIdcardType'", TextView.class);
        target.llIdcardType = Utils.findRequiredViewAsType(source, R.id.ll_idcard_type, "field 'llIdcardType'", LinearLayout.class);
        target.tvIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tvIdcardNum'", EditText.class);
        target.tvDateForBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_for_birth, "field 'tvDateForBirth'", TextView.class);
        target.llDateForBirth = Utils.findRequiredViewAsType(source, R.id.ll_date_for_birth, "field 'llDateForBirth'", LinearLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.llUserCity = Utils.findRequiredViewAsType(source, R.id.ll_user_city, "field 'llUserCity'", LinearLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.tvEducationLevel = Utils.findRequiredViewAsType(source, R.id.tv_education_level, "field 'tvEducationLevel'", TextView.class);
        target.llEducationLevel = Utils.findRequiredViewAsType(source, R.id.ll_education_level, "field 'llEducationLevel'", LinearLayout.class);
        target.tvMaritalNo = Utils.findRequiredViewAsType(source, R.id.tv_marital_no, "field 'tvMaritalNo'", TextView.class);
        target.tvMaritalYes = Utils.findRequiredViewAsType(source, R.id.tv_marital_yes, "field 'tvMaritalYes'", TextView.class);
        target.tvMaritalDivorce = Utils.findRequiredViewAsType(source, R.id.tv_marital_divorce, "field 'tvMaritalDivorce'", TextView.class);
        target.etNumberOfFamily = Utils.findRequiredViewAsType(source, R.id.et_number_of_family, "field 'etNumberOfFamily'", EditText.class);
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
        target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
        target.llDrink = Utils.findRequiredViewAsType(source, R.id.ll_drink, "field 'llDrink'", LinearLayout.class);
        target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
        target.llHobby = Utils.findRequiredViewAsType(source, R.id.ll_hobby, "field 'llHobby'", LinearLayout.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
        target.reMoreIsvisible = Utils.findRequiredViewAsType(source, R.id.re_more_isvisible, "field 'reMoreIsvisible'", RelativeLayout.class);
        target.tvPhoneSign = Utils.findRequiredViewAsType(source, R.id.tv_phone_sign, "field 'tvPhoneSign'", TextView.class);
        target.tvMagComeSign = Utils.findRequiredViewAsType(source, R.id.tv_mag_come_sign, "field 'tvMagComeSign'", TextView.class);
        target.tvStages = Utils.findRequiredViewAsType(source, R.id.tv_stages, "field 'tvStages'", TextView.class);
        target.tvComeRemark = Utils.findRequiredViewAsType(source, R.id.tv_come_remark, "field 'tvComeRemark'", EditText.class);
        target.tvBusinessClassification = Utils.findRequiredViewAsType(source, R.id.tv_business_classification, "field 'tvBusinessClassification'", TextView.class);
        target.llBusinessClassification = Utils.findRequiredViewAsType(source, R.id.ll_business_classification, "field 'llBusinessClassification'", LinearLayout.class);
        target.tvHopeTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_hope_time_select, "field 'tvHopeTimeSelect'", TextView.class);
        target.llHopeTime = Utils.findRequiredViewAsType(source, R.id.ll_hope_time, "field 'llHopeTime'", LinearLayout.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", EditText.class);
        target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
        target.llBudget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'llBudget'", LinearLayout.class);
        target.tvLikeContactType = Utils.findRequiredViewAsType(source, R.id.tv_like_contact_type, "field 'tvLikeContactType'", TextView.class);
        target.llLikeContactType = Utils.findRequiredViewAsType(source, R.id.ll_like_contact_type, "field 'llLikeContactType'", LinearLayout.class);
        target.tvDriveNum = Utils.findRequiredViewAsType(source, R.id.tv_drive_num, "field 'tvDriveNum'", TextView.class);
        target.llDriveNum = Utils.findRequiredViewAsType(source, R.id.ll_drive_num, "field 'llDriveNum'", LinearLayout.class);
        target.tvChildrenNo = Utils.findRequiredViewAsType(source, R.id.tv_children_no, "field 'tvChildrenNo'", TextView.class);
        target.tvChildrenYes = Utils.findRequiredViewAsType(source, R.id.tv_children_yes, "field 'tvChildrenYes'", TextView.class);
        target.tvChildrenNum = Utils.findRequiredViewAsType(source, R.id.tv_children_num, "field 'tvChildrenNum'", TextView.class);
        target.llChildrenNum = Utils.findRequiredViewAsType(source, R.id.ll_children_num, "field 'llChildrenNum'", LinearLayout.class);
        target.tvResidenceType = Utils.findRequiredViewAsType(source, R.id.tv_residence_type, "field 'tvResidenceType'", TextView.class);
        target.llResidenceType = Utils.findRequiredViewAsType(source, R.id.ll_residence_type, "field 'llResidenceType'", LinearLayout.class);
        target.tvWorkPlaceType = Utils.findRequiredViewAsType(source, R.id.tv_work_place_type, "field 'tvWorkPlaceType'", TextView.class);
        target.llWorkPlaceType = Utils.findRequiredViewAsType(source, R.id.ll_work_place_type, "field 'llWorkPlaceType'", LinearLayout.class);
        target.aaaTvVoiceConvert = Utils.findRequiredViewAsType(source, R.id.aaa_tv_voice_convert, "field 'aaaTvVoiceConvert'", TextView.class);
        // listLevelPopup is looked up as the project class MyGridView, so the layout element must
        // be that class or extend it.
        target.listLevelPopup = Utils.findRequiredViewAsType(source, R.id.list_level_popup, "field 'listLevelPopup'", MyGridView.class);
        target.llMediaLike = Utils.findRequiredViewAsType(source, R.id.ll_media_like, "field 'llMediaLike'", LinearLayout.class);
        target.tvMediaLike = Utils.findRequiredViewAsType(source, R.id.tv_media_like, "field 'tvMediaLike'", TextView.class);
        target.tvClassSelect = Utils.findRequiredViewAsType(source, R.id.tv_class_select, "field 'tvClassSelect'", TextView.class);
        // A reused local for views that also get a click listener. Each such view is found without
        // a cast, cast for its field if it has one, and kept here, so one reference serves both
        // the activity field and unbind.
        View view;
        // The description names both the field and the method. A missing view therefore reports
        // both bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.layout_customer_type, "field 'layoutCustomerType' and method 'chooseCustomerType'");
        // Casts the view that was already found. A wrong class throws here, before any listener is
        // attached to it.
        target.layoutCustomerType = Utils.castView(view, R.id.layout_customer_type, "field 'layoutCustomerType'", RelativeLayout.class);
        // Kept so unbind can reach the view after the activity field has been nulled.
        view7f09032c = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the view's
        // queue runs. A rapid double tap thus reaches chooseCustomerType once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity method takes no
                // arguments.
                target.chooseCustomerType();
            }
        });
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
        target.etOtherLike = Utils.findRequiredViewAsType(source, R.id.et_other_like, "field 'etOtherLike'", EditText.class);
        target.llIntroduceLayout = Utils.findRequiredViewAsType(source, R.id.ll_introduce_layout, "field 'llIntroduceLayout'", LinearLayout.class);
        target.llIdcardNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_idcard_num_layout, "field 'llIdcardNumLayout'", LinearLayout.class);
        // The field linearLayout reads id linearLayout1. The field name and the id differ here, so
        // renaming one side does not rename the other.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout'", LinearLayout.class);
        target.llChildrenNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_children_num_layout, "field 'llChildrenNumLayout'", LinearLayout.class);
        // line and line1 use the untyped lookup, so any View class at those ids satisfies the
        // binding and no cast can fail.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvBuyCarUseWsl = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use_wsl, "field 'tvBuyCarUseWsl'", TextView.class);
        target.tvMsgComeWsl = Utils.findRequiredViewAsType(source, R.id.tv_msg_come_wsl, "field 'tvMsgComeWsl'", TextView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        // Second listener binding, with the same find, cast, keep and listen steps as the one
        // above. It fills layoutCustomerClass, keeps the view in view7f09032b and routes clicks to
        // chooseCustomerClass.
        view = Utils.findRequiredView(source, R.id.layout_customer_class, "field 'layoutCustomerClass' and method 'chooseCustomerClass'");
        target.layoutCustomerClass = Utils.castView(view, R.id.layout_customer_class, "field 'layoutCustomerClass'", RelativeLayout.class);
        view7f09032b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCustomerClass();
            }
        });
        target.tvCustomerClass = Utils.findRequiredViewAsType(source, R.id.tv_customer_class, "field 'tvCustomerClass'", TextView.class);
        // Third listener binding, routing clicks to zdzCompanyName. The layoutZdzCompanyCode and
        // layoutZdzBuyCarCode layouts below are bound as fields only, with no click handling set
        // here.
        view = Utils.findRequiredView(source, R.id.layout_zdz_company_name, "field 'layoutZdzCompanyName' and method 'zdzCompanyName'");
        target.layoutZdzCompanyName = Utils.castView(view, R.id.layout_zdz_company_name, "field 'layoutZdzCompanyName'", RelativeLayout.class);
        view7f090333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zdzCompanyName();
            }
        });
        target.tvZdzCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_zdz_company_name, "field 'tvZdzCompanyName'", TextView.class);
        target.layoutZdzCompanyCode = Utils.findRequiredViewAsType(source, R.id.layout_zdz_company_code, "field 'layoutZdzCompanyCode'", RelativeLayout.class);
        target.tvZdzCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_zdz_company_code, "field 'tvZdzCompanyCode'", TextView.class);
        target.layoutZdzBuyCarCode = Utils.findRequiredViewAsType(source, R.id.layout_zdz_buy_car_code, "field 'layoutZdzBuyCarCode'", RelativeLayout.class);
        target.tvZdzBuyCarCode = Utils.findRequiredViewAsType(source, R.id.tv_zdz_buy_car_code, "field 'tvZdzBuyCarCode'", TextView.class);
        // industryXing, sexXing and contactXing are plain TextView bindings, looked up the same
        // way as xing above.
        target.industryXing = Utils.findRequiredViewAsType(source, R.id.industry_xing, "field 'industryXing'", TextView.class);
        target.sexXing = Utils.findRequiredViewAsType(source, R.id.sex_xing, "field 'sexXing'", TextView.class);
        target.contactXing = Utils.findRequiredViewAsType(source, R.id.contact_xing, "field 'contactXing'", TextView.class);
        // A method-only binding: iv_speak_other_like has no activity field, so view7f0902f1 is the
        // only reference kept to it. A missing view reports just "method 'otherLike'".
        view = Utils.findRequiredView(source, R.id.iv_speak_other_like, "method 'otherLike'");
        view7f0902f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.otherLike();
            }
        });
        // The same method-only binding for ll_vip_class, routing clicks to chooseVipClass. As the
        // last lookup, it runs only when every earlier lookup and cast has succeeded.
        view = Utils.findRequiredView(source, R.id.ll_vip_class, "method 'chooseVipClass'");
        view7f0904d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseVipClass();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the work below. A second call then
        // finds null and throws instead of clearing twice.
        EditArchievActivityK target = this.target;
        // A repeated unbind is reported as IllegalStateException, not silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this object no longer refers to the activity once unbind has run.
        this.target = null;

        // Nulls each of the 140 activity fields the constructor set, in the same order. Afterwards
        // the activity holds none of these views, and any activity code that reads them sees null.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvPersonal = null;
        target.tvUserCompany = null;
        target.etUserName = null;
        target.etContactName = null;
        target.reContact = null;
        target.tvSexName = null;
        target.tvMale = null;
        target.tvFemale = null;
        target.tvNo = null;
        target.etPhone = null;
        target.tvTel = null;
        target.etAddContact = null;
        target.xing = null;
        target.llAddContact = null;
        target.tvCome = null;
        target.tvComeSelect = null;
        target.llUserCome = null;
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
        target.tvBuyCarAready = null;
        target.lvCarAreadySelect = null;
        target.llBuyCarAready = null;
        target.llBuyCarAreadyLayout = null;
        target.llAreadyCarType = null;
        target.tvBuyCarYear = null;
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
        target.tvDateForBirth = null;
        target.llDateForBirth = null;
        target.tvCity = null;
        target.llUserCity = null;
        target.etAddress = null;
        target.etEmail = null;
        target.etWechat = null;
        target.etQq = null;
        target.tvEducationLevel = null;
        target.llEducationLevel = null;
        target.tvMaritalNo = null;
        target.tvMaritalYes = null;
        target.tvMaritalDivorce = null;
        target.etNumberOfFamily = null;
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
        target.tvDrink = null;
        target.llDrink = null;
        target.tvHobby = null;
        target.llHobby = null;
        target.llMore = null;
        target.llParent = null;
        target.rbtSaveAdd = null;
        target.reMoreIsvisible = null;
        target.tvPhoneSign = null;
        target.tvMagComeSign = null;
        target.tvStages = null;
        target.tvComeRemark = null;
        target.tvBusinessClassification = null;
        target.llBusinessClassification = null;
        target.tvHopeTimeSelect = null;
        target.llHopeTime = null;
        target.tvBuyNum = null;
        target.tvBudget = null;
        target.llBudget = null;
        target.tvLikeContactType = null;
        target.llLikeContactType = null;
        target.tvDriveNum = null;
        target.llDriveNum = null;
        target.tvChildrenNo = null;
        target.tvChildrenYes = null;
        target.tvChildrenNum = null;
        target.llChildrenNum = null;
        target.tvResidenceType = null;
        target.llResidenceType = null;
        target.tvWorkPlaceType = null;
        target.llWorkPlaceType = null;
        target.aaaTvVoiceConvert = null;
        target.listLevelPopup = null;
        target.llMediaLike = null;
        target.tvMediaLike = null;
        target.tvClassSelect = null;
        // layoutCustomerType is nulled here, but its view stays reachable through view7f09032c,
        // which the listener removal below still needs.
        target.layoutCustomerType = null;
        target.tvCustomerType = null;
        target.tvClass = null;
        target.etCompanyName = null;
        target.etCompanyAddress = null;
        target.etOtherLike = null;
        target.llIntroduceLayout = null;
        target.llIdcardNumLayout = null;
        target.linearLayout = null;
        target.llChildrenNumLayout = null;
        target.line = null;
        target.tvBuyCarUseWsl = null;
        target.tvMsgComeWsl = null;
        target.line1 = null;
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

        // Removes each of the five click listeners before dropping the reference. Every listener
        // captures the activity, so leaving one on its view would keep the activity reachable from
        // that view, and clicks would still reach it. All five fields are non-null here, because
        // only a constructor that completed could produce this object.
        view7f09032c.setOnClickListener(null);
        view7f09032c = null;
        view7f09032b.setOnClickListener(null);
        view7f09032b = null;
        view7f090333.setOnClickListener(null);
        view7f090333 = null;
        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;
        // Last of the five. After this step clicks on any of these views no longer reach the
        // activity's handler methods.
        view7f0904d3.setOnClickListener(null);
        view7f0904d3 = null;
    }
}
