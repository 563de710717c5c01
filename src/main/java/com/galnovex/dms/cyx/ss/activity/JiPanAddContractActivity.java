/*
 * Lets the user add a contact for a potential customer and sends it to the server. The two
 * customer ids come from the launching Intent. The relation and contact type are picked on bottom
 * wheels filled from locally stored code lists, the gender from a radio group, and the remark can
 * be filled by a speech activity. Those choices sit in the activity's fields until Save passes its
 * checks. doAddContact then posts them through CustomerApi.addLinkMan and, on a success flag,
 * finishes with RESULT_OK so the caller can react.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiPanAddContractActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rbt_sex_no)
    RadioButton rbtSexNo;
    @BindView(R.id.rbt_sex_male)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)
    RadioButton rbtFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_name_delete)
    LinearLayout etContactNameDelete;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_contact_phone_delete)
    LinearLayout etContactPhoneDelete;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.re_contact_relation)
    RelativeLayout reContactRelation;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.re_contact_type)
    RelativeLayout reContactType;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save)
    TextView rbtSave;
    /**
     * The relation and type codes are set only in the wheel-picker callbacks; a picker the user
     * never opens leaves its code null, and that null goes into the request map.
     */
    private String contactRelationCode;
    private String contactTypeCode;
    private String contactRelationName;
    private String contactTypeName;
    private DialogCenterLoading mLoading;
    /**
     * Gender code, written only by onCheckedChanged; it stays null until the group reports a check
     * change, and it is not validated before saving.
     */
    private String sex;
    /**
     * Both ids are read from Intent extras in initListener and are null when the launcher did not
     * supply them.
     */
    private String customerBusinessId;
    private String potentialCustomersId;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_pan_add_contract);
        // Binding has to follow setContentView, and initListener has to follow binding, because it
        // calls methods on the bound views.
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(this);
        initListener();

    }

    private void initListener() {
        potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        tvLeft.setOnClickListener(this);
        reContactRelation.setOnClickListener(this);
        reContactType.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
        // The config comes from Hawk storage. When its speech value equals 10041002 the speech
        // entry is hidden; with no stored config the entry stays visible.
        FunctionConfigBean bean = (FunctionConfigBean) Hawk.get("functionConfig");
        if (bean != null) {
            if (bean.getSpeech() == 10041002) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        // The click listener is attached even when the view is hidden; a GONE view simply receives
        // no taps.
        tvSpeak.setOnClickListener(this);
        etContactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field has text. Its own setText("")
                // fires this watcher again, which hides it.
                if (s.length() == 0) {
                    etContactNameDelete.setVisibility(View.GONE);
                } else {
                    etContactNameDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etContactNameDelete.setOnClickListener(this);
        etContactPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    etContactPhoneDelete.setVisibility(View.GONE);
                } else {
                    etContactPhoneDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etContactPhoneDelete.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_speak:
                // Request code 1 is the one onActivityResult checks before copying the recognised
                // text into the remark.
                Intent intent = new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.rbt_save:
                // Checks run in order: name, then phone, then type; only the first empty one shows
                // a message. The type is checked through tvType's text, which the picker sets
                // together with contactTypeCode.
                if (TextUtils.isEmpty(etContactName.getText().toString())) {
                    Toast.makeText(this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
                    Toast.makeText(this, "请填写联系人手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvType.getText().toString())) {
                    Toast.makeText(this, "请选择联系人类型", Toast.LENGTH_SHORT).show();
                } else {
                    doAddContact();
                }
                break;
            case R.id.tv_left:
                JiPanAddContractActivity.this.finish();
                break;
            case R.id.re_contact_relation:
                // Builds the wheel labels and a description-to-id map from code list "1534". If
                // two entries share a description, the map keeps the later id, so both wheel rows
                // resolve to it.
                final List<Dictdata_TCCodeBean> data = SqlLiteUtil.getTcCodeListByType(this, "1534");
                final List<String> keyList = new ArrayList<>();
                final Map<String, String> resultMap = new HashMap<>();
                for (int i = 0; i < data.size(); i++) {
                    keyList.add(data.get(i).getCodeCnDesc());
                    resultMap.put(data.get(i).getCodeCnDesc(), data.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(JiPanAddContractActivity.this, "关系", keyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        // The position indexes keyList, which keeps the order of data, and the
                        // code is then looked up by that label.
                        contactRelationName = keyList.get(position);
                        contactRelationCode = resultMap.get(contactRelationName);
                        Log.e("ctDocumentCode", contactRelationCode);
                        tvRelation.setText(contactRelationName);
                    }
                });
                break;
            case R.id.re_contact_type:
                // Same construction as the relation picker, using code list "7034" for contact
                // types.
                final List<Dictdata_TCCodeBean> typeData = SqlLiteUtil.getTcCodeListByType(this, "7034");
                final List<String> typeKey = new ArrayList<>();
                final Map<String, String> typeMap = new HashMap<>();
                for (int i = 0; i < typeData.size(); i++) {
                    typeKey.add(typeData.get(i).getCodeCnDesc());
                    typeMap.put(typeData.get(i).getCodeCnDesc(), typeData.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "联系人类型", typeKey, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        contactTypeName = typeKey.get(position);
                        contactTypeCode = typeMap.get(contactTypeName);
                        Log.e("ctDocumentCode", contactTypeCode);
                        tvType.setText(contactTypeName);
                    }
                });
                break;
            case R.id.et_contact_name_delete:
                etContactName.setText("");
                break;
            case R.id.et_contact_phone_delete:
                etContactPhone.setText("");
                break;
        }
        // The tracking call runs after every branch, including ids no case matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doAddContact() {
        // The request is built from the current text of the three edit fields plus the stored ids,
        // codes and gender; unset values are put in as null.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("potentialCustomersId", potentialCustomersId);
        paramsMap.put("contactName", etContactName.getText().toString());
        paramsMap.put("contactRelation", contactRelationCode);
        paramsMap.put("contactRemark", etRemark.getText().toString());
        paramsMap.put("contactType", contactTypeCode);
        paramsMap.put("contactorPhone", etContactPhone.getText().toString());
        paramsMap.put("customerBusinessId", customerBusinessId);
        paramsMap.put("gender", sex);
        Log.e("=添加联系人", paramsMap.toString());
        // The loading dialog opens before the request and is closed in both onNext and onError, so
        // each outcome dismisses it.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).addLinkMan(NetUtil.mapToJsonBody(paramsMap))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject customerResultBean) {
                        mLoading.close();
                        // Only a true success flag sets RESULT_OK and closes the screen. Otherwise
                        // the dialog closes and the form stays open with no message.
                        if (customerResultBean.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // CommonSubscriber's own error handling runs first, then the dialog closes
                        // and the exception message is toasted.
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s(t.getMessage());
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a gender code: rbt_sex_no gives 10021003, rbt_sex_male gives
        // 10021001, and any other id, such as rbt_female, gives 10021002.
        if (checkedId == R.id.rbt_sex_no) {
            sex = "10021003";
        } else if (checkedId == R.id.rbt_sex_male) {
            sex = "10021001";
        } else {
            sex = "10021002";
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 1 is used. Its "resultTest" string replaces the
        // remark text rather than being appended to it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String content = data.getStringExtra("resultTest");
                etRemark.setText(content);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the inherited check is given the focused view and the event, and it
        // decides whether to hide the keyboard. The event is still passed to super, so the touch
        // itself is handled as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
