/*
 * Activity form that records or edits a customer's registration details for one IM chat target:
 * name, sex, phone, typed and picked intended car, expected purchase day, region and remark.
 * Intent extras supply the chat user info, channel and target id. The presenter then loads
 * purchase times, any saved registration and city data, and its callbacks fill the form and cache
 * the saved record. Field listeners compare each edit with that cached record to switch the save
 * button on or off. Saving validates, posts a JSON request, caches the new nickname, returns it to
 * the caller and closes.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding3.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.ClearableEditText;
import com.galnovex.cyximextendlib.core.bean.cartype.BrandsallBean;
import com.galnovex.cyximextendlib.core.bean.cartype.Carinfo_ConfigsdictBean;
import com.galnovex.cyximextendlib.core.bean.cartype.ColorsallBean;
import com.galnovex.cyximextendlib.core.bean.cartype.ModelsdictBean;
import com.galnovex.cyximextendlib.core.bean.cartype.SeriessdictBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;
import com.galnovex.cyximextendlib.core.bean.im.req.SneakRegisterReq;
import com.galnovex.cyximextendlib.ui.im.contract.SneakInfoRegistContract;
import com.galnovex.cyximextendlib.ui.im.presenter.SneakInfoRegistPresenter;
import com.galnovex.cyximextendlib.ui.im.view.ProvinceCityAreaPicker;
import com.galnovex.cyximextendlib.ui.im.view.YearMonthDayPicker;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.dms.hq.R;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the View side of SneakInfoRegistContract, so the presenter reports load and save results
 * through the show* callbacks below. The form state is split between the bound widgets and the
 * intent* strings, and both are read again when the request is built.
 */
public class SneakInfoRegistActivity extends BaseActivity<SneakInfoRegistPresenter> implements SneakInfoRegistContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTitleTv;
    @BindView(R.id.et_user_name)
    ClearableEditText etUserName;
    @BindView(R.id.rg_select_sex)
    RadioGroup rgSelectSex;
    @BindView(R.id.rl_buy_car_time)
    RelativeLayout rlBuyCarTime;
    @BindView(R.id.et_intention_car)
    ClearableEditText etIntentionCar;
    @BindView(R.id.et_phone)
    ClearableEditText etPhone;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.rl_provinces)
    RelativeLayout rlProvinces;
    @BindView(R.id.tv_provinces)
    TextView tvProvinces;
    @BindView(R.id.tv_buy_car_time)
    TextView tvBuyCarTime;
    @BindView(R.id.iv_buy_car_time)
    ImageView ivBuyCarTime;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rl_car_index)
    RelativeLayout rlCarIndex;
    @BindView(R.id.tv_car_select)
    TextView tvCarSelect;


    /**
     * Chat user passed in through the extras, or null if none was passed. Its union id keys the
     * load, and its nickname is rewritten and cached after a successful save.
     */
    ChatUserInfoDataBean mChatUserInfoDataBean;
    /**
     * Saved registration used as the baseline for change detection. It stays null until
     * showSneakRigistInfoSuccess gets a non-null result, and while it is null the listeners only
     * check that a field is non-empty.
     */
    SneakRegisterBean mSneakRegisterBean;
    /**
     * Chat target id from the extras. It is sent with the load and save requests and is also the
     * suffix of the Hawk cache key.
     */
    String targetId;
    String imChanel;
    /**
     * Starts as an empty string so the load request has a value even when no chat user bean
     * arrived.
     */
    String unionId = "";
    /**
     * Picked car ids kept as strings, where an empty string means that level was not chosen. They
     * are filled from the saved record or from the car picker result, and series, model, package
     * and color go into the request's CarModelDTO.
     */
    String intentBrand = "";
    String intentSeries = "";
    String intentModel = "";
    String intentPackage = "";
    String intentColor = "";
    /**
     * Trimmed name set by postSaveInfo and read again by showSaveSneakRegistInfoSuccess, so a save
     * must go through postSaveInfo before its success callback.
     */
    String userName = "";
    /**
     * Expected purchase day as an epoch value in string form, or an empty string when no day is
     * shown.
     */
    String time;
    /**
     * Region text in "province-city-area" form, for example "P-C-A" after picking P, C and A.
     */
    String region = "";
    /**
     * Province, city and area tree for the region picker. It is null until showAllCitySuccess
     * runs.
     */
    List<ProvinceBean> mCityData;
    /**
     * Picked ids keyed as intentBrandId, intentSeriesId, intentModelId and intentPackageId, filled
     * as picks come back in onActivityResult.
     */
    private Map<String, String> intentmap = new HashMap<>();
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    TimePickerView mTimePv;
    /**
     * Purchase urgency bucket from setTimePickerData: H, A, B or C by the number of days until the
     * chosen day.
     */
    private String mIntentLevel;


    @Override
    protected int getLayoutId() {
        // The layout comes from the library module's R class, not the app's R, so the IDs used
        // with it belong to the library too.
        return com.galnovex.cyximextendlib.R.layout.activity_sneak_infor_regist;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Reads the extras that supply targetId, imChanel and the chat user bean used by the
        // presenter loads.
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, targetId, imChanel and the chat user bean all stay null.
        if (bundle != null) {
            mChatUserInfoDataBean = (ChatUserInfoDataBean) bundle.getSerializable("chatUserInfoData");
            imChanel = bundle.getString("imChanel");
            targetId = bundle.getString("targetId");
        }
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        // Turns off the action bar's own title because mTitleTv shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtil.darkMode(this, true);
        mTitleTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_activity_title));
        // Navigation tap behaves like the back key. The tracking call comes after onBackPressed.
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {
        // unionId must be set before initData, because getSneakRigistInfo passes it to the
        // presenter.
        if (mChatUserInfoDataBean != null) {
            unionId = mChatUserInfoDataBean.getUnionid();
        }
        initData();
        initListener();
    }


    /**
     * Issues three presenter loads without waiting on any of them. Their results arrive separately
     * through showBuyCarTimeSuccess, showSneakRigistInfoSuccess and showAllCitySuccess.
     */
    private void initData() {
        getExpectBuyCarTime();//获取预计购买时间
        getSneakRigistInfo();//获取已经配置好的客户信息
        // Preloads city data so the region picker can open on the first tap; the region click
        // reloads if this load has not filled mCityData.
        getPresenter().loadAllCityData();

    }

    private void getExpectBuyCarTime() {
        getPresenter().loadBuyCarTime();
    }

    private void getSneakRigistInfo() {
        getPresenter().loadSneakRigistInfo(targetId, unionId);
    }

    /**
     * Each watcher sets the save button from its own field alone, so the most recent change
     * decides whether save is enabled.
     */
    private void initListener() {

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The else branch at the next level binds to the outer bean check. With a saved
                // record, save is on only when the trimmed name differs from the stored one, so
                // typing " Li " over a stored "Li" turns it off. Without a record, save is on for
                // any non-blank name.
                if (!Judge.isEmpty(mSneakRegisterBean)) if (s.toString().trim().equals(mSneakRegisterBean.getName())) {
                    setBtnSaveEnable(false);
                } else {
                    setBtnSaveEnable(true);
                }
                else if (Judge.isEmpty(s.toString().trim())) {
                    setBtnSaveEnable(false);
                } else {
                    setBtnSaveEnable(true);
                }
            }
        });

        rgSelectSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Maps the checked button to the sex code, so rb_boy gives "1" and any other
                // checked id gives "0". postSaveInfo uses the same codes.
                String sex = com.galnovex.cyximextendlib.R.id.rb_boy == checkId ? "1" : "0";
                // Without a saved record, any sex change turns save on. With one, only a value
                // that differs from the stored sex does.
                if (!Judge.isEmpty(mSneakRegisterBean)) if (sex.equals(mSneakRegisterBean.getSex())) {
                    setBtnSaveEnable(false);
                } else {
                    setBtnSaveEnable(true);
                }
                else {
                    setBtnSaveEnable(true);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkId);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Save turns on only for a phone that differs from the stored one, or is non-empty
                // when there is no record, and also passes Judge.isMobile.
                String phone = s.toString().trim();
                if (!Judge.isEmpty(mSneakRegisterBean)) {
                    if (phone.equals(mSneakRegisterBean.getPhone())) {
                        setBtnSaveEnable(false);
                    } else {
                        if (Judge.isMobile(phone)) {
                            setBtnSaveEnable(true);
                        } else {
                            setBtnSaveEnable(false);
                        }
                    }
                } else {
                    if (Judge.isEmpty(phone)) {
                        setBtnSaveEnable(false);
                    } else {
                        if (Judge.isMobile(phone)) {
                            setBtnSaveEnable(true);
                        } else {
                            setBtnSaveEnable(false);
                        }
                    }
                }

            }
        });

        // When the phone field loses focus, a non-empty invalid number gets a toast. An empty
        // field gets none, because the phone is optional.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (!hasfocus) {
                    String phone = etPhone.getEditableText().toString().trim();
                    if (!Judge.isEmpty(phone)) {
                        if (!Judge.isMobile(phone))
                            ToastUtils.showCenter(getContext(), StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_please_input_phone_toast));
                    }
                }
            }
        });
        etIntentionCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With a saved record that has no car DTO, any text, even empty, counts as a
                // change and turns save on.
                if (!Judge.isEmpty(mSneakRegisterBean)) {
                    if (mSneakRegisterBean.getCarModelDTO() != null
                            && s.toString().trim().equals(mSneakRegisterBean.getCarModelDTO().getInterestedModels())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                } else {
                    if (!Judge.isEmpty(s.toString().trim())) {
                        setBtnSaveEnable(true);
                    } else {
                        setBtnSaveEnable(false);
                    }
                }
            }
        });

        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remarks follow the same rule as the name: compare with the stored remark, or
                // require non-blank text when there is no record.
                if (!Judge.isEmpty(mSneakRegisterBean)) {
                    if (s.toString().trim().equals(mSneakRegisterBean.getRemark())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                } else {
                    if (Judge.isEmpty(s.toString().trim())) {
                        setBtnSaveEnable(false);
                    } else {
                        setBtnSaveEnable(true);
                    }
                }
            }
        });

        // Tapping save runs validation first, and the request is posted only if validation passes.
        btnSave.setOnClickListener(v -> {
            validationData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // throttleFirst keeps only the first tap in any 1000 ms window, so a fast double tap opens
        // the car picker once.
        RxView.clicks(rlCarIndex)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(object -> {
                    // The implicit action is limited to this app's package. The extras ask the
                    // picker to go down to the model level but not to color. Request code 0 is the
                    // one that onActivityResult handles.
                    Intent intent = new Intent("com.galnovex.dms.cyx.intent.action.LikeCarTypeActivity");
                    intent.setPackage(getPackageName());
                    intent.putExtra("isto_model", true);
                    intent.putExtra("isto_color", false);
                    startActivityForResult(intent, 0);
                });

        rlProvinces.setOnClickListener(view -> {
            // The picker opens only once city data is loaded. Otherwise the tap just starts
            // another load and the user must tap again.
            if (!Judge.isEmpty(mCityData)) {
                ProvinceCityAreaPicker.getInstance(mActivity, mCityData).showPickerView().setOnItemPickerListener((province, city, area) -> {
                    region = province + "-" + city + "-" + area;
                    tvProvinces.setText(region);
                });
            } else {
                getPresenter().loadAllCityData();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The chosen date goes through setTimePickerData, which checks it, sets the urgency level
        // and updates the save button.
        rlBuyCarTime.setOnClickListener(view -> {
            YearMonthDayPicker.getInstance(getActivity()).showPickerView().setOnItemPickerListener((Date date) -> {
                setTimePickerData(date);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }


    /**
     * Changes the background together with the enabled flag so the look of the button always
     * matches whether it can be tapped.
     */
    private void setBtnSaveEnable(boolean able) {
        if (able) {
            btnSave.setBackgroundResource(com.galnovex.cyximextendlib.R.drawable.shape_share_card);
            btnSave.setEnabled(true);
        } else {
            btnSave.setBackgroundResource(com.galnovex.cyximextendlib.R.drawable.shape_solid_gray_corner);
            btnSave.setEnabled(false);
        }
    }


    /**
     * The name is required and the phone is optional, but a phone that is present must pass
     * Judge.isMobile. Each failure shows a toast and returns before anything is posted.
     */
    private void validationData() {

        if (Judge.isEmpty(etUserName.getText().toString().trim())) {
            ToastUtils.showCenter(getContext(), StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_please_input_name_toast));
            return;
        }

        String phone = etPhone.getText().toString().trim();
        if (!Judge.isEmpty(phone)) {
            if (!Judge.isMobile(phone)) {
                ToastUtils.showCenter(getContext(), StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_please_input_phone_toast));
                return;
            }
        }

        postSaveInfo();

    }

    private void postSaveInfo() {
        userName = etUserName.getText().toString().trim();
        // Any state other than rb_girl checked, including no button checked, is sent as "1".
        String sex = rgSelectSex.getCheckedRadioButtonId() == com.galnovex.cyximextendlib.R.id.rb_girl ? "0" : "1";
        String phone = etPhone.getText().toString().trim();
        String intentionCar = etIntentionCar.getText().toString().trim();
        // The typed intention car is sent as the interested model when it differs from the stored
        // one, as its watcher judges a change; otherwise a car picked since is kept.
        String storedCar = mSneakRegisterBean == null || mSneakRegisterBean.getCarModelDTO() == null ? "" : mSneakRegisterBean.getCarModelDTO().getInterestedModels();
        if (!intentionCar.equals(storedCar)) {
            intentModel = intentionCar;
        }
        String buyCarTime = tvBuyCarTime.getText().toString();
        // Region is read back from the label, so a region loaded from the saved record is sent
        // again even without a new pick.
        region = tvProvinces.getText().toString().trim();
        // The displayed day text is turned back into an epoch value by TimeUtils.getStringToDate2.
        // An empty label sends an empty string.
        time = (TextUtils.isEmpty(buyCarTime) ? "" : String.valueOf(TimeUtils.getStringToDate2(buyCarTime)));
        String remark = etRemarks.getText().toString().trim();

        // Brand is not a constructor argument here, and the second argument is passed as an empty
        // string.
        SneakRegisterReq.CarModelDTO carModelDTO = new SneakRegisterReq.CarModelDTO(intentColor, "", intentModel, intentPackage, intentSeries);
        // The request also carries the user token kept in SPUtils under "user_token".
        SneakRegisterReq req = new SneakRegisterReq(targetId, time, unionId, userName, sex, phone, remark, imChanel, region, SPUtils.get("user_token"), carModelDTO);
        // The request is serialized to a JSON string, and the presenter posts that string.
        getPresenter().postSaveSneakRegistInfo(GsonUtils.toJson(req));
    }

    @Override
    public void showBuyCarTimeSuccess(List<ExpectBuyCarTimeBean> list) {

    }

    @Override
    public void showSneakRigistInfoSuccess(SneakRegisterBean sneakRegisterBean) {

        // A null result leaves the form blank and mSneakRegisterBean null, so the listeners keep
        // using their non-empty rules.
        if (sneakRegisterBean == null) {
            return;
        }

        // The record is stored before the setText calls so that the watchers fired by this prefill
        // compare equal values and mostly leave save disabled.
        mSneakRegisterBean = sneakRegisterBean;
        etUserName.setText(sneakRegisterBean.getName());
        tvBuyCarTime.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.black_17212E));
        etPhone.setText(sneakRegisterBean.getPhone());
        etRemarks.setText(sneakRegisterBean.getRemark());
        tvProvinces.setText(sneakRegisterBean.getRegion());
        if ("0".equals(sneakRegisterBean.getSex())) {
            rbGirl.setChecked(true);
        } else {
            rbBoy.setChecked(true);
        }
        if (!TextUtils.isEmpty(sneakRegisterBean.getExpectTime())) {
            // The stored expect time is parsed as a long and formatted as a day. Text that is not
            // a number makes Long.parseLong throw NumberFormatException.
            tvBuyCarTime.setText(TimeUtils.getDateToDay(Long.parseLong(sneakRegisterBean.getExpectTime())));
        }
        // Restores the saved car ids so that a save without a new pick sends them again. Note that
        // intentPackage is taken from getInterestedInColor.
        if (sneakRegisterBean.getCarModelDTO() != null) {
            etIntentionCar.setText(sneakRegisterBean.getCarModelDTO().getInterestedModels());
            intentSeries = sneakRegisterBean.getCarModelDTO().getInterestedSeries();
            intentModel = sneakRegisterBean.getCarModelDTO().getInterestedModels();
            intentPackage = sneakRegisterBean.getCarModelDTO().getInterestedInColor();
            intentColor = sneakRegisterBean.getCarModelDTO().getInterestedColor();
            // The shown car name is also the value checkCar compares new picks against.
            String carName = sneakRegisterBean.getCarModelDTO().getCarName();
            if (!TextUtils.isEmpty(carName)) {
                tvCarSelect.setText(carName);
            }
        }
    }

    @Override
    public void showSaveSneakRegistInfoSuccess(String message) {
        // Updates the cached chat user's nickname and stores it in Hawk under "IMUserInfo" plus
        // targetId, so a later read of that key gets the new name.
        if (!Judge.isEmpty(mChatUserInfoDataBean)) {
            mChatUserInfoDataBean.setNickname(userName);
            String s = GsonUtils.toJson(mChatUserInfoDataBean);
            IMUserInfoBean imUserInfoBean = new IMUserInfoBean(targetId, s);
            Hawk.put("IMUserInfo" + targetId, imUserInfoBean);
        }
        Intent intent = new Intent();
        intent.putExtra("nickName", userName);
        // The caller receives the saved nickname with result code 60001. The toast is shown after
        // finish, using the context that is still held.
        setResult(60001, intent);
        finish();
        ToastUtils.showCenter(getContext(), StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_save_success_toast));
    }

    @Override
    public void showAllCitySuccess(List<ProvinceBean> lists) {
        // Only stores the list. The region click opens the picker with it.
        mCityData = lists;
    }

    /**
     * Formats the chosen date as a day string and compares it with today. A compare flag of -1 is
     * rejected with a toast and leaves the label unchanged.
     */
    private void setTimePickerData(Date date) {
        String time = TimeUtils.getDateToDay(date.getTime());
        int flag = TimeUtils.compareDate(time, TimeUtils.getCurrentDateToDay());
        if (flag != -1) {
            // Buckets the days from today to the chosen day: below 7 is H, 7 to 14 is A, 15 to 29
            // is B, 30 or more is C. For example, 10 days fails the first test and passes the
            // second, giving "A".
            long dateDiff = TimeUtils.dateDiff(TimeUtils.getCurrentDateToDay(), time);
            if (dateDiff < 7) {
                mIntentLevel = "H";
            } else if (dateDiff < 15 && dateDiff >= 7) {
                mIntentLevel = "A";
            } else if (dateDiff < 30 && dateDiff >= 15) {
                mIntentLevel = "B";
            } else if (dateDiff >= 30) {
                mIntentLevel = "C";
            }
            if (mSneakRegisterBean != null) {
                // time is the formatted day string from TimeUtils.getDateToDay, compared with the
                // stored expect time formatted the same way.
                if (!TextUtils.isEmpty(mSneakRegisterBean.getExpectTime())
                        && time.equals(TimeUtils.getDateToDay(Long.parseLong(mSneakRegisterBean.getExpectTime())))) {
                    setBtnSaveEnable(false);
                } else {
                    setBtnSaveEnable(true);
                }
            } else {
                // Without a saved record, any non-empty formatted day turns save on.
                if (Judge.isEmpty(time)) {
                    setBtnSaveEnable(false);
                } else {
                    setBtnSaveEnable(true);
                }
            }
            // The label is updated for any accepted date, and postSaveInfo later reads it back as
            // the expected time.
            tvBuyCarTime.setText(time);
        } else {
            ToastUtils.showToastShort(mActivity, StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_expect_buycar_noless_curr_date));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the car picker's request code 0 is handled, and any other
        // result leaves the current pick in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                String anyway = data.getStringExtra("anyway");
                String come = data.getStringExtra("come");
                // 这里传递的BrandsallBean
                String brandsallJson = data.getStringExtra("brandsallJson");
                // 这里传递的SeriessdictBean
                String seriessdictJson = data.getStringExtra("seriessdictJson");

                // Brand and series are parsed before the branch because every branch below builds
                // its car name from both of them.
                brandsallBean = GsonUtils.fromJson(brandsallJson, BrandsallBean.class);
                seriessdictBean = GsonUtils.fromJson(seriessdictJson, SeriessdictBean.class);
                this.intentBrand = String.valueOf(this.brandsallBean.getBrandId());
                this.intentSeries = String.valueOf(this.seriessdictBean.getSeriesId());
                this.intentmap.put("intentBrandId", String.valueOf(this.brandsallBean.getBrandId()));
                this.intentmap.put("intentSeriesId", String.valueOf(this.seriessdictBean.getSeriesId()));

                // A non-empty "anyway" value means the user chose an "any" entry at some level. It
                // is matched against the library's string resources, so those texts must equal
                // what the picker returns.
                if (!TextUtils.isEmpty(anyway)) {
                    // 接收返回车系最近任意
                    if (StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_any_models).equals(anyway)) {
                        this.intentModel = "";
                        this.intentPackage = "";
                        this.intentColor = "";
                        checkCar(JsonUtil.toValidateString(this.brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(this.seriessdictBean.getSeriesName()));
                        this.tvCarSelect.setText(this.brandsallBean.getBrandName() + " " + this.seriessdictBean.getSeriesName());
                    } else if (StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_any_config).equals(anyway)) {
                        String modelsdictJson = data.getStringExtra("modelsdictJson");
                        this.modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                        this.intentmap.put("intentModelId", String.valueOf(this.modelsdictBean.getModelId()));
                        this.intentModel = String.valueOf(this.modelsdictBean.getModelId());
                        this.intentPackage = "";
                        this.intentColor = "";
                        checkCar(JsonUtil.toValidateString(this.brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(this.seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(this.modelsdictBean.getModelName()));
                        this.tvCarSelect.setText(JsonUtil.toValidateString(this.brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(this.seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(this.modelsdictBean.getModelName()));
                    } else if (StringUtils.getString(com.galnovex.cyximextendlib.R.string.sneak_any_color).equals(anyway)) {
                        String modelsdictJson = data.getStringExtra("modelsdictJson");
                        this.modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                        this.intentmap.put("intentModelId", String.valueOf(this.modelsdictBean.getModelId()));

                        String configsdictJson = data.getStringExtra("configsdictJson");
                        this.configsdictBean = GsonUtils.fromJson(configsdictJson, Carinfo_ConfigsdictBean.class);
                        this.intentmap.put("intentPackageId", String.valueOf(this.configsdictBean.getPackageId()));
                        this.intentModel = String.valueOf(this.modelsdictBean.getModelId());
                        this.intentPackage = String.valueOf(this.configsdictBean.getPackageId());
                        this.intentColor = "";

                        checkCar(JsonUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(modelsdictBean.getModelName()) + " " +
                                JsonUtil.toValidateString(configsdictBean.getConfigName()));

                        this.tvCarSelect.setText(JsonUtil.toValidateString(this.brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(this.seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(this.modelsdictBean.getModelName()) + " " +
                                JsonUtil.toValidateString(this.configsdictBean.getConfigName()));
                    }
                } else {
                    // Without "anyway", "come" names the level where the pick stopped:
                    // ModelsdictBean sets the model, Carinfo_ConfigsdictBean sets model and
                    // package, and ColorsallBean sets model, package and color.
                    if ("ModelsdictBean".equals(come)) {
                        String modelsdictJson = data.getStringExtra("modelsdictJson");
                        this.modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                        this.intentmap.put("intentModelId", String.valueOf(this.modelsdictBean.getModelId()));

                        this.intentModel = String.valueOf(this.modelsdictBean.getModelId());
                        this.intentPackage = "";
                        this.intentColor = "";

                        // The space-joined name passed to checkCar is compared with the saved car
                        // name. For example, a pick of brand B, series S and model M gives "B S
                        // M".
                        checkCar(JsonUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(modelsdictBean.getModelName()));


                        this.tvCarSelect.setText(JsonUtil.toValidateString(this.brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(this.seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(this.modelsdictBean.getModelName()));

                    } else if ("Carinfo_ConfigsdictBean".equals(come)) {
                        String modelsdictJson = data.getStringExtra("modelsdictJson");
                        this.modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                        this.intentmap.put("intentModelId", String.valueOf(this.modelsdictBean.getModelId()));

                        String configsdictJson = data.getStringExtra("configsdictJson");
                        this.configsdictBean = GsonUtils.fromJson(configsdictJson, Carinfo_ConfigsdictBean.class);
                        this.intentmap.put("intentPackageId", String.valueOf(this.configsdictBean.getPackageId()));

                        this.intentModel = String.valueOf(this.modelsdictBean.getModelId());
                        this.intentPackage = String.valueOf(this.configsdictBean.getPackageId());
                        this.intentColor = "";
                        checkCar(JsonUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(modelsdictBean.getModelName()) + " " +
                                JsonUtil.toValidateString(configsdictBean.getConfigName()));
                        this.tvCarSelect.setText(JsonUtil.toValidateString(this.brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(this.seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(this.modelsdictBean.getModelName()) + " " +
                                JsonUtil.toValidateString(this.configsdictBean.getConfigName()));
                    } else if ("ColorsallBean".equals(come)) {
                        String modelsdictJson = data.getStringExtra("modelsdictJson");
                        this.modelsdictBean = GsonUtils.fromJson(modelsdictJson, ModelsdictBean.class);
                        this.intentmap.put("intentModelId", String.valueOf(this.modelsdictBean.getModelId()));

                        String configsdictJson = data.getStringExtra("configsdictJson");
                        this.configsdictBean = GsonUtils.fromJson(configsdictJson, Carinfo_ConfigsdictBean.class);
                        this.intentmap.put("intentPackageId", String.valueOf(this.configsdictBean.getPackageId()));

                        // The color JSON is read only in this branch, which is the only one that
                        // sets a non-empty intentColor.
                        String colorsallpojoJson = data.getStringExtra("colorsallpojoJson");
                        this.colorsallBean = GsonUtils.fromJson(colorsallpojoJson, ColorsallBean.class);
                        this.intentModel = String.valueOf(this.modelsdictBean.getModelId());
                        this.intentPackage = String.valueOf(this.configsdictBean.getPackageId());
                        this.intentColor = String.valueOf(this.colorsallBean.getColorId());

                        checkCar(JsonUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(modelsdictBean.getModelName()) + " " +
                                JsonUtil.toValidateString(configsdictBean.getConfigName()) + " " +
                                JsonUtil.toValidateString(colorsallBean.getColorName()));
                        this.tvCarSelect.setText(JsonUtil.toValidateString(this.brandsallBean.getBrandName()) + " " +
                                JsonUtil.toValidateString(this.seriessdictBean.getSeriesName()) + " " +
                                JsonUtil.toValidateString(this.modelsdictBean.getModelName()) + " " +
                                JsonUtil.toValidateString(this.configsdictBean.getConfigName()) + " " +
                                JsonUtil.toValidateString(this.colorsallBean.getColorName()));
                    }
                }

            }
        }
    }

    /**
     * With a saved record, save turns on unless the built name equals the stored car name. A
     * missing car DTO counts as a change. Without a record, any non-empty name turns save on.
     */
    private void checkCar(String carName) {
        if (!Judge.isEmpty(mSneakRegisterBean)) {
            if (mSneakRegisterBean.getCarModelDTO() != null
                    && carName.equals(mSneakRegisterBean.getCarModelDTO().getCarName())) {
                setBtnSaveEnable(false);
            } else {
                setBtnSaveEnable(true);
            }
        } else {
            if (Judge.isEmpty(carName)) {
                setBtnSaveEnable(false);
            } else {
                setBtnSaveEnable(true);
            }
        }
    }
}
