/*
 * Lets the user enter a new sales lead and save it. The form takes name, mobile, gender and
 * contact fields and a consultant, source channel, intended vehicle, clue type, region and two
 * dates. Pickers that open other screens report back through onActivityResult by request code: 0
 * for the vehicle, 1 for speech text, 2 for the consultant and 111 for the channel. In-place
 * pickers (time wheel, region view, clue-type wheel) write straight into fields. Tapping the save
 * row reads all this state together with the radio buttons and text boxes, checks it by customer
 * type, and doSave posts it as one JSON map.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.LikeCarTypeActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that a single onClick switch on the view id handles every
 * row, clear button and save row that initView registers with this listener.
 */
public class ClueAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_clue_type)
    LinearLayout llClueType;
    @BindView(R.id.radio_button_client_type_one)
    RadioButton radioButtonClientTypeOne;
    @BindView(R.id.radio_button_client_type_two)
    RadioButton radioButtonClientTypeTwo;
    @BindView(R.id.radio_group_client_type)
    RadioGroup radioGroupClientType;
    @BindView(R.id.radio_button_sex_one)
    ToggleRadioButton radioButtonSexOne;
    @BindView(R.id.radio_button_sex_two)
    ToggleRadioButton radioButtonSexTwo;
    @BindView(R.id.radio_button_sex_three)
    ToggleRadioButton radioButtonSexThree;
    @BindView(R.id.radio_group_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.et_client_name)
    EditText etClientName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    @BindView(R.id.radio_button_link_sex_one)
    ToggleRadioButton radioButtonLinkSexOne;
    @BindView(R.id.radio_button_link_sex_two)
    ToggleRadioButton radioButtonLinkSexTwo;
    @BindView(R.id.radio_button_link_sex_three)
    ToggleRadioButton radioButtonLinkSexThree;
    @BindView(R.id.radio_group_link_sex)
    RadioGroup radioGroupLinkSex;
    @BindView(R.id.et_link_client_name)
    EditText etLinkClientName;
    @BindView(R.id.et_link_mobile)
    EditText etLinkMobile;
    @BindView(R.id.ll_counselor)
    LinearLayout llCounselor;
    @BindView(R.id.ll_buy_date)
    LinearLayout llBuyDate;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.tv_user_consultant)
    TextView tvUserConsultant;
    @BindView(R.id.tv_buy_date)
    TextView tvBuyDate;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.et_channel_remark)
    EditText etChannelRemark;
    @BindView(R.id.tv_clue_type)
    TextView tvClueType;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_channel)
    LinearLayout llChannel;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_user_car_index)
    TextView tvUserCarIndex;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_dot_address)
    TextView tvDotAddress;
    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaTvVoiceConvert;
    @BindView(R.id.client_name_delete)
    LinearLayout clientNameDelete;
    @BindView(R.id.client_link_name_delete)
    LinearLayout clientLinkNameDelete;
    @BindView(R.id.mobile_delete)
    LinearLayout mobileDelete;
    @BindView(R.id.mobile_link_delete)
    LinearLayout mobileLinkDelete;
    @BindView(R.id.channel_remark_delete)
    LinearLayout channelRemarkDelete;
    @BindView(R.id.user_address_delete)
    LinearLayout userAddressDelete;
    @BindView(R.id.ll_collect_date)
    LinearLayout llCollectDate;
    @BindView(R.id.tv_collect_date)
    TextView tvCollectDate;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Rebuilt by getTimerPicker on each date tap and shown right after, so it holds whichever of
     * the two date pickers was built last.
     */
    private TimePickerView pvTime;
    /**
     * Beans returned by the vehicle screen; they are kept so onActivityResult can read the names
     * and ids of every chosen level.
     */
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    /**
     * Lead type code sent as customerType. It is set by the radio group listener and by voice
     * input, then read again from the buttons on save. It is empty when neither button is checked.
     */
    String customerType;
    private DialogCenterLoading mLoading;
    /**
     * Collects brand, series, model and package ids as onActivityResult reads them; doSave builds
     * its payload from the separate id fields instead.
     */
    private Map<String, String> intentMap = new HashMap<>();
    /**
     * Gender code for the customer, set from the sex buttons on save or by voice input; empty when
     * no button is checked.
     */
    String gender;
    private String contactGender;
    /**
     * Source channel ids from the channel screen's "ids" extra; save stops with a toast while this
     * is empty.
     */
    private String clueFrom;
    /**
     * Clue type code id chosen on the clue-type wheel; it stays null if the wheel is never used
     * and is then sent as null.
     */
    private String clueTypeId;
    /**
     * Intended vehicle ids. Brand and series are set on every vehicle reply, and the lower levels
     * are set or cleared to null depending on how deep the user chose.
     */
    private String intentBrandId;
    private String intentSeriesId;
    private String intentModelId;
    private String intentPackageId;
    private String intentColorId;
    /**
     * Formatted dates from the two time pickers; they stay null until a date is picked.
     */
    private String buyDate;
    private String collectDate;
    /**
     * Consultant user ids and dealer org id from the consultant screen, sent as telemarketingNo
     * and orgId.
     */
    private String userIds;
    private String orgId;
    /**
     * These hold the province, city and area names passed by the region picker, not ids, and are
     * sent under provinceId, city and county.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String clueTypeName;
    private String carName;
    /**
     * Last indexes chosen in the region picker; null until the first pick, and passed back into
     * show on the next tap.
     */
    private int[] areaSelectedIndexes;

    /**
     * The layout must be set before ButterKnife.bind can resolve the bound fields, and initView
     * uses those fields, so the steps must run in this order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_add);
        StatusBarUtil.darkMode(this, true);
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(this);
        initView();
    }

    private void initView() {
        rbtSaveAdd.setSelected(true);
        aaaTvVoiceConvert.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        llCounselor.setOnClickListener(this);
        llChannel.setOnClickListener(this);
        llCollectDate.setOnClickListener(this);
        llBuyDate.setOnClickListener(this);
        llClueType.setOnClickListener(this);
        llCity.setOnClickListener(this);
        // Reads the function config cached in Hawk under "functionConfig". When none is stored the
        // speech row stays visible; when getSpeech returns that one code, tv_speak is hidden,
        // though its click listener is still set below.
        FunctionConfigBean functionConfig = (FunctionConfigBean) Hawk.get("functionConfig");
        if (functionConfig != null) {
            if (functionConfig.getSpeech() == 10041002) {
                //关闭语音填写
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        tvSpeak.setOnClickListener(this);
        llCarType.setOnClickListener(this);
        if ("beijing".equals("hq") || "arcfox".equals("hq") || "bq".equals("hq")) {
            aaaTvVoiceConvert.setVisibility(View.GONE);
        } else {
            aaaTvVoiceConvert.setVisibility(View.VISIBLE);
        }
        // Each of the six text fields gets the same watcher: after every edit, its clear button is
        // shown when the text is non-empty and hidden when it is empty. A clear handler in onClick
        // sets the text to "", which fires the watcher again and hides the button.
        etClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    clientNameDelete.setVisibility(View.GONE);
                } else {
                    clientNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        clientNameDelete.setOnClickListener(this);
        // Same rule for the contact name field and its clear button.
        etLinkClientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    clientLinkNameDelete.setVisibility(View.GONE);
                } else {
                    clientLinkNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        clientLinkNameDelete.setOnClickListener(this);
        // Same rule for the customer mobile field.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mobileDelete.setVisibility(View.GONE);
                } else {
                    mobileDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mobileDelete.setOnClickListener(this);
        etLinkMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    mobileLinkDelete.setVisibility(View.GONE);
                } else {
                    mobileLinkDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        mobileLinkDelete.setOnClickListener(this);
        etChannelRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    channelRemarkDelete.setVisibility(View.GONE);
                } else {
                    channelRemarkDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        channelRemarkDelete.setOnClickListener(this);
        // Same rule for the address field, the last of the six.
        etUserAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    userAddressDelete.setVisibility(View.GONE);
                } else {
                    userAddressDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        userAddressDelete.setOnClickListener(this);
        llSave.setOnClickListener(this);
        // Switches the visible section with the type. The individual button shows ll_client and
        // hides ll_link, and the company button does the reverse. Voice input sets these buttons
        // checked from code, and that also runs through this listener, so the sections follow
        // voice input too.
        radioGroupClientType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioButtonClientTypeOne.isChecked()) {
                    customerType = "15231001";
                    llClient.setVisibility(View.VISIBLE);
                    llLink.setVisibility(View.GONE);
                } else if (radioButtonClientTypeTwo.isChecked()) {
                    customerType = "15231003";
                    llClient.setVisibility(View.GONE);
                    llLink.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                //返回
                finish();
                break;
            case R.id.ll_collect_date:
                // getTimerPicker(1) must run before show, because pvTime is null until a picker
                // has been built and otherwise still holds the other date's picker.
                getTimerPicker(1);
                pvTime.show();
                break;
            case R.id.ll_buy_date:
                //计划购车日期
                getTimerPicker(2);
                pvTime.show();
                break;
            case R.id.ll_counselor:
                //顾问
                startActivityForResult(new Intent(this, SingleSelectSalesActivity.class).putExtra("isFrom", "ClueAddActivity"), 2);
                break;
            case R.id.ll_car_type:
                //意向车型
                Intent intent = new Intent(this, LikeCarTypeActivity.class);
                intent.putExtra("isto_model", true);
                intent.putExtra("isto_color", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_channel:
                //来源渠道
                startActivityForResult(new Intent(this, ClueResourceActivity.class).putExtra("dataType", ""), 111);
                break;
            case R.id.ll_save:
                //保存
                if (radioButtonClientTypeTwo.isChecked()) {
                    customerType = "15231003";
                } else if (radioButtonClientTypeOne.isChecked()) {
                    customerType = "15231001";
                } else {
                    customerType = "";
                }
                // When no gender button is checked, "" goes into the payload; neither validation
                // branch below requires a gender.
                if (radioButtonSexOne.isChecked()) {
                    gender = "10021001";
                } else if (radioButtonSexTwo.isChecked()) {
                    gender = "10021002";
                } else if (radioButtonSexThree.isChecked()) {
                    gender = "10021003";
                } else {
                    gender = "";
                }

                // The contact gender follows the same three codes as the customer gender, read
                // from the link sex buttons.
                if (radioButtonLinkSexOne.isChecked()) {
                    contactGender = "10021001";
                } else if (radioButtonLinkSexTwo.isChecked()) {
                    contactGender = "10021002";
                } else if (radioButtonLinkSexThree.isChecked()) {
                    contactGender = "10021003";
                } else {
                    contactGender = "";
                }
                //客户名称
                if ("15231003".equals(customerType)) {//企业
                    if (TextUtils.isEmpty(customerType)) {
                        ToastUtil.s("请选择客户类型");
                        return;
                    } else if (TextUtils.isEmpty(etClientName.getText().toString())) {
                        ToastUtil.s("请填写客户名称");
                        return;
                    } else if (TextUtils.isEmpty(etLinkClientName.getText().toString())) {
                        ToastUtil.s("请填写联系人姓名");
                        return;
                    } else if (TextUtils.isEmpty(etLinkMobile.getText().toString())) {
                        ToastUtil.s("请填写联系人手机号");
                        return;
                    } else if (TextUtils.isEmpty(clueFrom)) {
                        ToastUtil.s("请选择来源渠道");
                        return;
                    } else if (TextUtils.isEmpty(tvUserCarIndex.getText().toString())) {
                        ToastUtil.s("请选择意向车型");
                        return;
                    } else {
                        doSave();
                    }
                } else if ("15231001".equals(customerType)) {//个人
                    if (TextUtils.isEmpty(customerType)) {
                        ToastUtil.s("请选择客户类型");
                        return;
                    } else if (TextUtils.isEmpty(etClientName.getText().toString())) {
                        ToastUtil.s("请填写客户名称");
                        return;
                    } else if (TextUtils.isEmpty(etMobile.getText().toString())) {
                        ToastUtil.s("请填写手机号码");
                        return;
                    } else if (TextUtils.isEmpty(clueFrom)) {
                        ToastUtil.s("请选择来源渠道");
                        return;
                    } else if (TextUtils.isEmpty(tvUserCarIndex.getText().toString())) {
                        ToastUtil.s("请选择意向车型");
                        return;
                    } else {
                        doSave();
                    }
                }
                break;
            case R.id.aaa_tv_voice_convert://语音填写
                // The voice entry skips rapid repeated taps and opens the recording dialog.
                if (!UIUtils.isFastClick()) {
                    // onData gets the parsed tags of a recording. A null bean or an empty tag list
                    // returns at once; otherwise each tag is matched by tag_name to one control,
                    // and unmatched tags are only logged.
                    VoiceRecordingDialog.newInstance(ClueAddActivity.this).show().setOnRecordDataListener(new IRecordDataListener() {
                        @Override
                        public void onData(VoiceChatSocktBean voiceChatSocktBean) {
                            if (voiceChatSocktBean == null || Judge.isEmpty(voiceChatSocktBean.getTags())) {
                                return;
                            }
                            for (VoiceChatSocktBean.TagsBean tagsBean : voiceChatSocktBean.getTags()) {//此处有拿到的数据！！！！！
                                String s1 = tagsBean.getTag_name() + " : " + tagsBean.getValue();
                                Log.e("VoiceRecordingDialog", "回调数据>>>：" + s1);
                                if ("customerType".equals(tagsBean.getTag_name())) {
                                    // A "公司" value checks the company button and an "个人" value the
                                    // individual button; any other value unchecks both and clears
                                    // customerType.
                                    if ("公司".equals(tagsBean.getValue())) {
                                        radioButtonClientTypeOne.setChecked(false);
                                        radioButtonClientTypeTwo.setChecked(true);
                                        customerType = "15231003";
                                    } else if ("个人".equals(tagsBean.getValue())) {
                                        radioButtonClientTypeOne.setChecked(true);
                                        radioButtonClientTypeTwo.setChecked(false);
                                        customerType = "15231001";
                                    } else {
                                        radioButtonClientTypeOne.setChecked(false);
                                        radioButtonClientTypeTwo.setChecked(false);
                                        customerType = "";
                                    }
                                }
                                // The recognized name replaces the field text, which also shows
                                // its clear button through the watcher.
                                if ("customerName".equals(tagsBean.getTag_name())) {//客户姓名
                                    etClientName.setText(tagsBean.getValue());
                                }
                                if ("sex".equals(tagsBean.getTag_name())) {//性别
                                    // "男", "女" and "未知" map to the first, second and third sex
                                    // buttons and their codes; any other value unchecks all three
                                    // and clears gender.
                                    if ("男".equals(tagsBean.getValue())) {
                                        gender = "10021001";
                                        radioButtonSexThree.setChecked(false);
                                        radioButtonSexOne.setChecked(true);
                                        radioButtonSexTwo.setChecked(false);
                                    } else if ("女".equals(tagsBean.getValue())) {
                                        gender = "10021002";
                                        radioButtonSexThree.setChecked(false);
                                        radioButtonSexOne.setChecked(false);
                                        radioButtonSexTwo.setChecked(true);
                                    } else if ("未知".equals(tagsBean.getValue())) {
                                        gender = "10021003";
                                        radioButtonSexThree.setChecked(true);
                                        radioButtonSexOne.setChecked(false);
                                        radioButtonSexTwo.setChecked(false);
                                    } else {
                                        gender = "";
                                        radioButtonSexThree.setChecked(false);
                                        radioButtonSexOne.setChecked(false);
                                        radioButtonSexTwo.setChecked(false);
                                    }
                                }
                                // Only the customer mobile is filled by voice; the contact fields
                                // are left as they are.
                                if ("mobile".equals(tagsBean.getTag_name())) {
                                    etMobile.setText(tagsBean.getValue());
                                }
                                boolean intentionaLevel = "intentionaLevel".equals(tagsBean.getTag_name());
                                boolean intentionaModel = "intentionaModel".equals(tagsBean.getTag_name());
                                // Inside the loop, every tag, whatever its name, also sends one
                                // getRecordEnd request for the user id stored under "user_id" (or
                                // "" if unset). A reply with three tags therefore sends three
                                // requests and shows up to three toasts.
                                RetrofitUtils.getInstance(ClueAddActivity.this).getRetrofit().create(CustomerApi.class).getRecordEnd(sp.getString("user_id", "")).compose(RxUtils.rxSchedulerHelper())
                                        .subscribe(new CommonSubscriber<BaseResponse<String>>(loading, ClueAddActivity.this) {
                                            @Override
                                            public void onNext(BaseResponse<String> objectBaseResponse) {
                                                //录音结束,上传成功
                                                Toast.makeText(ClueAddActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                                            }

                                            @SuppressLint("NewApi")
                                            @Override
                                            public void onError(Throwable e) {
                                                // After the base subscriber handling, the exception
                                                // message is toasted; the "" prefix turns a null
                                                // message into the text "null".
                                                super.onError(e);
                                                Toast.makeText(ClueAddActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        });

                            }
                        }
                    });
                }
                break;
            case R.id.tv_speak://语音填写
                if (!UIUtils.isFastClick()) {
                    // Request code 1; the recognized text comes back as "resultTest" and replaces
                    // the remark field.
                    Intent speech = new Intent(this, BaiDuOcrSpeechActivity.class);
                    startActivityForResult(speech, 1);
                }
                break;
            case R.id.ll_city://选择城市
                // Opens the region view from provinceCityAreaView in PCA mode with tvCity and the
                // last indexes. The callback stores the three names and the new indexes so the
                // next opening gets them back.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                    @Override
                    public void onBackData(int[] selectedIndexes, String provinceName, String cityName, String areaName) {
                        Log.e("==i", "" + selectedIndexes);
                        areaSelectedIndexes = selectedIndexes;
                        provinceId = provinceName;
                        cityId = cityName;
                        areaId = areaName;
                    }
                }).show(tvCity, areaSelectedIndexes);
                break;
            case R.id.client_name_delete:
                // Clearing fires the text watcher, which hides this clear button; the hint is set
                // again as well.
                etClientName.setText("");
                etClientName.setHint("请填写");
                break;
            case R.id.client_link_name_delete:
                etLinkClientName.setText("");
                etLinkClientName.setHint("请填写");
                break;
            case R.id.mobile_delete:
                etMobile.setText("");
                etMobile.setHint("请填写");
                break;
            case R.id.mobile_link_delete:
                etLinkMobile.setText("");
                etLinkMobile.setHint("请填写");
                break;
            case R.id.channel_remark_delete:
                etChannelRemark.setText("");
                etChannelRemark.setHint("请填写");
                break;
            case R.id.user_address_delete:
                etUserAddress.setText("");
                etUserAddress.setHint("请填写");
                break;
            case R.id.ll_clue_type:
                //线索类型
                List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "7019");
                ArrayList loseKeyList = new ArrayList();
                Map loseMap = new HashMap();
                for (int i = 0; i < tcCodeListByType.size(); i++) {
                    loseKeyList.add(tcCodeListByType.get(i).getCodeCnDesc());
                    loseMap.put(tcCodeListByType.get(i).getCodeCnDesc(), tcCodeListByType.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(ClueAddActivity.this, "线索类型", loseKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The wheel position indexes the list and the map turns the name back into
                        // an id. For example, descriptions ["A","B"] with ids "1","2" and position
                        // 1 give clueTypeName "B" and clueTypeId "2".
                        clueTypeName = (String) loseKeyList.get(postion);
                        clueTypeId = (String) loseMap.get(loseKeyList.get(postion));
                        Log.e("=clueTypeId", clueTypeId);
                        tvClueType.setText(clueTypeName);
                    }
                });
                break;
        }
    }

    /**
     * Builds the request map from the current fields and posts it through CustomerApi.addClue
     * after NetUtil.mapToJsonBody. Fields never set, such as model or colour ids, go in as null,
     * and empty text boxes as "". mLoading is shown here and closed in both onNext and onError.
     */
    private void doSave() {
        mLoading.show();
        Map map = new HashMap<>();
        map.put("customerType", customerType);//客户类型
        map.put("customerName", etClientName.getText().toString());//   客户名称
        map.put("gender", gender);//性别
        map.put("mobilePhone", etMobile.getText().toString());// 手机号
        map.put("telemarketingNo", userIds);//销售顾问（用户id）
        map.put("clueSourceId", clueFrom);//          来源渠道
        map.put("clueSourceRemark", etChannelRemark.getText().toString());//           来源渠道（备注）
        map.put("inteBrand", intentBrandId);//意向品牌id
        map.put("inteCarSeries", intentSeriesId);//意向车系id
        map.put("inteCarType", intentModelId);//          意向车型id
        map.put("inteYearStyle", intentPackageId);//意向年款id
        map.put("inteColour", intentColorId);//           意向颜色id
        map.put("acquisitionTime", collectDate);//             采集日期
        map.put("bookingDate", buyDate);//        预计购车日期
        map.put("clueType", clueTypeId);//           线索类型id
        map.put("provinceId", provinceId);//省
        map.put("city", cityId);//市
        map.put("county", areaId);//区（县）
        map.put("address", etUserAddress.getText().toString());//地址
        map.put("remark", etRemark.getText().toString());     //   备注
        map.put("contactName", etLinkClientName.getText().toString());//  联系人名称
        map.put("contactGender", contactGender);//   联系人性别
        map.put("contactPhone", etLinkMobile.getText().toString());//  联系人手机号
        map.put("orgId", orgId);//   所属经销商id
        Log.e("=入参", map.toString());
        // The subscriber is also given the inherited loading dialog, separate from mLoading, which
        // this method opens and closes itself.
        RetrofitUtils.getInstance(ClueAddActivity.this).getRetrofit().create(CustomerApi.class).addClue(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, ClueAddActivity.this) {
                    @Override
                    public void onNext(JsonObject object) {
                        mLoading.close();
                        // Only a true "success" flag sets RESULT_OK and closes the screen. A false
                        // flag closes mLoading and leaves the form open with everything still
                        // entered, and no message is shown here.
                        boolean success = object.get("success").getAsBoolean();
                        if (success) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @SuppressLint("NewApi")
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch also needs RESULT_OK, so a cancelled child screen leaves every field as it
        // was.
        if (resultCode == RESULT_OK && requestCode == 111) {
            clueFrom = data.getStringExtra("ids");
            tvChannel.setText(data.getStringExtra("clueName"));
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            etRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            userIds = data.getStringExtra("userIds");
            orgId = data.getStringExtra("orgId");
            // orgId is logged with a trailing "=" so that an empty value is still visible in the
            // log.
            Log.e("=orgId", orgId + "=");
            tvUserConsultant.setText(data.getStringExtra("userName"));
        } else if (resultCode == RESULT_OK && requestCode == 0) {//意向车型
            // For vehicles, "anyway" names the level the user left open and is checked first; when
            // it is empty, "come" names the deepest bean returned. Brand and series are read
            // before either check, so a code-0 reply must carry both extras.
            String anyway = data.getStringExtra("anyway");
            String come = data.getStringExtra("come");
            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            intentBrandId = String.valueOf(brandsallBean.getBrandId());
            intentSeriesId = String.valueOf(seriessdictBean.getSeriesId());
            intentMap.put("intentBrandId", String.valueOf(brandsallBean.getBrandId()));
            intentMap.put("intentSeriesId", String.valueOf(seriessdictBean.getSeriesId()));
            // Each level adds one name to carName, separated by spaces. For example, brand X,
            // series Y and model Z give "X Y Z". Ids of the levels below the chosen one are
            // cleared.
            if (!TextUtils.isEmpty(anyway)) {
                if (anyway.equals("车型不限")) {
                    // Only brand and series are chosen, so the model, package and colour ids are
                    // cleared.
                    intentModelId = null;
                    intentPackageId = null;
                    intentColorId = null;
                    carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName());
                    tvUserCarIndex.setText(carName);
                } else if (anyway.equals("配置不限")) {
                    intentPackageId = null;
                    intentColorId = null;
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId = String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName());
                    tvUserCarIndex.setText(carName);
                } else if (anyway.equals("颜色不限")) {
                    intentColorId = null;
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId = String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackageId = String.valueOf(configsdictBean.getPackageId());
                    intentMap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName()) + " " + StringUtil.toValidateString(configsdictBean.getConfigName());
                    tvUserCarIndex.setText(carName);
                }
            } else if (come.equals("ModelsdictBean")) {
                intentPackageId = null;
                intentColorId = null;
                modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                intentModelId = String.valueOf(modelsdictBean.getModelId());
                intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName());
                tvUserCarIndex.setText(carName);
            } else if (come.equals("Carinfo_ConfigsdictBean")) {
                intentColorId = null;
                modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                intentModelId = String.valueOf(modelsdictBean.getModelId());
                intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                intentPackageId = String.valueOf(configsdictBean.getPackageId());
                intentMap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName()) + " " + StringUtil.toValidateString(configsdictBean.getConfigName());
                tvUserCarIndex.setText(carName);
            } else if (come.equals("ColorsallBean")) {
                modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                intentModelId = String.valueOf(modelsdictBean.getModelId());
                intentMap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                intentPackageId = String.valueOf(configsdictBean.getPackageId());
                intentMap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                colorsallBean = (ColorsallBean) data.getSerializableExtra("colorsallpojo");
                intentColorId = String.valueOf(colorsallBean.getColorId());
                carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " + StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName()) + " " + StringUtil.toValidateString(configsdictBean.getConfigName()) + " " + StringUtil.toValidateString(colorsallBean.getColorName());
                tvUserCarIndex.setText(carName);
            }
        }
    }

    /**
     * Holds the region view for this activity, built with this activity and 0 in Lazy's onCreate
     * hook; onClick reaches it through get().
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {

        @Override
        protected ProvinceCityAreaView onCreate() {

            return new ProvinceCityAreaView(ClueAddActivity.this, 0);
        }
    };
    //1采集时间，2购车时间
    private void getTimerPicker(int type) {
        // Type 1 builds a year-to-minute wheel for the collect date. A new picker replaces pvTime
        // on every call, so each opening starts at the current time, not at an earlier pick.
        if (1 == type) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900 and (2200, 11, 31)
            // is 31 December 2200. Here hour and minute are set to 00:00 and seconds keep their
            // current value.
            startDate.set(1900, 0, 1, 0, 0);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2200, 11, 31, 0, 0);
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // collectDate and the label come from the same formatter, so the shown text is
                    // what is sent as acquisitionTime.
                    collectDate = DateUtils.getTimeYYRSF(date);
                    tvCollectDate.setText(DateUtils.getTimeYYRSF(date));
                }
            })
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("选择时间")//标题文字
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setLineSpacingMultiplier(1.6f)
                    .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                    .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, true, true, true, false})//是否显示年月日时分秒
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .build();
        } else if (2 == type) {
            // Type 2 shows only year, month and day, with the hour, minute and second flags false.
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Without hour and minute arguments, the start and end dates keep the current time of
            // day, unlike type 1, which sets 00:00.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2200, 11, 31);
            //时间选择器
            pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // buyDate uses getTimeYYRSFM while the label uses getTimeYYR, so the value
                    // sent as bookingDate and the shown text come from two different formatters.
                    buyDate = DateUtils.getTimeYYRSFM(date);
                    tvBuyDate.setText(DateUtils.getTimeYYR(date));
                }
            })
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentTextSize(18)//滚轮文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleText("选择时间")//标题文字
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setLineSpacingMultiplier(1.6f)
                    .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                    .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setContentTextSize(18)
                    .setType(new boolean[]{true, true, true, false, false, false})//是否显示年月日时分秒
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(0, 0, 0, 40, 0, -40)
                    .isCenterLabel(false)
                    .build();
        }
    }

    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, isShouldHideKeyBord checks the focused view and the event; if it
        // returns true, the soft keyboard is hidden using that view's window token. The event is
        // then passed on to normal dispatch in every case.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(event);
    }
    public static int[] ss;

}
