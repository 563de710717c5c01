/*
 * Records a customer's store visit: arrival and leave times, counts of men, women and children, a
 * reception consultant, a remark, and optionally a name and phone, and posts them through
 * CustomerApi.doNewSave. The three count fields share the activity's own TextWatcher, which keeps
 * tvNum equal to their sum. doSubmit checks the arrival time, that total and the consultant before
 * anything is sent. Typing an 11-character phone starts a lookup by mobile; a single record may be
 * applied at once, otherwise a chooser dialog returns an index into the stored result list. The
 * consultant picker, the speech screen for the remark and that chooser all report back through
 * onActivityResult with request codes 0, 1 and 101.
 */
package com.galnovex.dms.cyx.kk.passenger;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.MyOptionListActivityDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SalesNameActivity;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class is registered as the TextWatcher of the three count fields only; the phone field gets
 * its own anonymous watcher in initListener.
 */
public class AddCustomerActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_minus_man)
    TextView tvMinusMan;
    @BindView(R.id.tv_add_man)
    TextView tvAddMan;
    @BindView(R.id.et_num_man)
    EditText etNumMan;
    @BindView(R.id.tv_minus_woman)
    TextView tvMinusWoman;
    @BindView(R.id.tv_add_woman)
    TextView tvAddWoman;
    @BindView(R.id.et_num_woman)
    EditText etNumWoman;
    @BindView(R.id.tv_minus_child)
    TextView tvMinusChild;
    @BindView(R.id.tv_add_child)
    TextView tvAddChild;
    @BindView(R.id.et_num_child)
    EditText etNumChild;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save)
    TextView rbtSave;
    @BindView(R.id.ll_time_select)
    LinearLayout ll_time_select;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_sales_name)
    RelativeLayout ll_sales_name;
    @BindView(R.id.re_inshop_time_layout)
    RelativeLayout reInshopTimeLayout;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.re_leave_time_layout)
    RelativeLayout reLeaveTimeLayout;
    @BindView(R.id.reservation)
    TextView reservation;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * etitPhone is the phone text after the latest edit and beforePhone the text just before it;
     * the phone watcher compares them so that a lookup runs only on a real change.
     */
    private String etitPhone, beforePhone;
    /**
     * Result of the latest phone lookup; onActivityResult with request 101 reads the chooser's
     * selectedIndex from this list, so it must still hold the list that was shown.
     */
    private List<RepeatPhoneListBean.DataBean> list;
    /**
     * Set to "3" by the save button just before doSubmit and sent as is.
     */
    private String buttonType;//按钮类型
    /**
     * Both are set together from the consultant picker's result and stay null until then; doSubmit
     * refuses to save while tvSaleName is empty, and tvSaleName is filled in that same branch.
     */
    private String receptionConsultant, receptionOrgId;
    /**
     * Set only by getResult for a 线索 record with a non-empty id. Any change to the phone text
     * clears it, so a lookup for the new number must set it again.
     */
    private String potentialCustomersId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer_k);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Listeners are attached before initView fills the phone, so a phone passed in the intent
        // goes through the watcher and can start a lookup.
        initListener();
        initView();
    }

    private void initView() {
        // For example, an 11-digit mobilePhone extra triggers getSearchResult at once, because the
        // text changes from empty to 11 characters.
        String mobile = getIntent().getStringExtra("mobilePhone");
        if (!TextUtils.isEmpty(mobile)) {
            etPhone.setText(mobile);
        }
        tvTime.setText(DateUtil.longToDateString(new Date().getTime(), "yyyy-MM-dd HH:mm"));
        // The returned list is handed to SalesNameActivity when the consultant row is tapped.
        salesNameBeans = doSalesNameByMenuId("202035", Role.ZTGW);
    }

    private void initListener() {
        FunctionConfigBean functionBean = (FunctionConfigBean) Hawk.get("functionConfig");
        if (functionBean != null) {
            // The button is hidden only when a stored config exists and its speech value equals
            // this code; with no stored config it stays visible.
            if (functionBean.getSpeech() == 10041002) {//语音功能关闭时隐藏语音按钮
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        tvLeft.setOnClickListener(this);
        reInshopTimeLayout.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        ll_sales_name.setOnClickListener(this);
        tvSpeak.setOnClickListener(this);
        reLeaveTimeLayout.setOnClickListener(this);
        tvMinusMan.setOnClickListener(this);
        tvAddMan.setOnClickListener(this);
        tvMinusWoman.setOnClickListener(this);
        tvAddWoman.setOnClickListener(this);
        tvMinusChild.setOnClickListener(this);
        tvAddChild.setOnClickListener(this);
        etNumMan.addTextChangedListener(this);
        etNumWoman.addTextChangedListener(this);
        etNumChild.addTextChangedListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged always runs before afterTextChanged for the same edit, so
                // beforePhone is set by the time it is compared.
                beforePhone = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                etitPhone = s.toString();
                // A different number makes any previously applied clue id stale, so it is dropped
                // before it could be saved with the wrong phone.
                if (!beforePhone.equals(etitPhone)) {
                    potentialCustomersId = null;
                }
                // Example: going from 10 to 11 digits starts a lookup; deleting one digit back to
                // 10 goes to the else branch and clears the name and reservation fields.
                if (etitPhone.length() == 11 && !beforePhone.equals(etitPhone)) {
                    getSearchResult(etitPhone);
                } else {
                    // This branch also runs when an 11-character text is set again unchanged,
                    // which clears the fields without a new lookup.
                    etUserName.setText("");
                    reservation.setText("");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /***
     * 获取查询结果
     */
    private void getSearchResult(String etitPhone) {
        // An invalid number only shows a toast; no request is made and the loading view is not
        // shown.
        if (!BaseFragment.isPhoneNumber(etitPhone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getInformationByMobileList(etitPhone, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<RepeatPhoneListBean>(loading, this) {
                    @Override
                    public void onNext(RepeatPhoneListBean repeatPhoneListBean) {
                        // A failed response or an empty data list changes nothing on screen and
                        // leaves the previous list in place.
                        if (repeatPhoneListBean.isSuccess()) {
                            if (repeatPhoneListBean.getData() != null && repeatPhoneListBean.getData().size() > 0) {
                                list = repeatPhoneListBean.getData();

                                // With one record, the orderType decides between opening the
                                // chooser with canClose true and applying the record directly;
                                // several records always open the chooser with canClose false.
                                if (repeatPhoneListBean.getData().size() == 1) {
                                    //只有一条记录时，按orderType决定是否弹出选择
                                    if (!"65181003".equals(repeatPhoneListBean.getData().get(0).getOrderType())) {
                                        chooseOne(repeatPhoneListBean.getData(), true);
                                    } else {
                                        getResult(repeatPhoneListBean.getData().get(0));
                                    }
                                } else {
                                    chooseOne(repeatPhoneListBean.getData(), false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Opens the record chooser with request code 101; the choice comes back as an index into the
     * list field. The cast needs the runtime list to be an ArrayList of Parcelable elements.
     */
    private void chooseOne(List<RepeatPhoneListBean.DataBean> list, boolean canClose) {
        Intent chooseOrderIntent = new Intent(this, MyOptionListActivityDialog.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList) list);
        bundle.putBoolean("canClose", canClose);
        chooseOrderIntent.putExtras(bundle);
        startActivityForResult(chooseOrderIntent, 101);
    }

    /**
     * Applies a lookup record to the form only when its customer type is 线索 and it carries a
     * potential-customer id; any other record leaves the name, reservation and id untouched.
     */
    private void getResult(RepeatPhoneListBean.DataBean bean) {
        /**
         * 客户类别为线索时，带入客户姓名、是否预约
         */
        if (!TextUtils.isEmpty(bean.getCustomerType())) {
            if (bean.getCustomerType().equals("线索")) {
                Log.e("getResult==", "getResult: " + bean.getPotentialCustomersId());
                if (!TextUtils.isEmpty(bean.getPotentialCustomersId())) {
                    potentialCustomersId = bean.getPotentialCustomersId();
                    if (!TextUtils.isEmpty(bean.getCustomerName())) {
                        etUserName.setText(bean.getCustomerName());
                    }
                    // isPre "1" shows 是 and "0" shows 否; any other value keeps whatever the
                    // reservation field showed before.
                    if ("1".equals(bean.getIsPre())) {
                        reservation.setText("是");
                    }else if ("0".equals(bean.getIsPre())) {
                        reservation.setText("否");
                    }
                }
            }
        }
    }

    private void doNewSave() {
        loading.show();
        Map<String, Object> params = new HashMap<>();
        // tvNum is the sum kept by afterTextChanged, and doSubmit has already rejected an empty or
        // "0" value, so the parse sees a positive total.
        int number = Integer.parseInt(tvNum.getText().toString().trim());
        params.put("arrivePeopleNum", number);//客流量

        // An empty count field is sent as 0, matching how afterTextChanged counts it in the total.
        if (TextUtils.isEmpty(etNumMan.getText().toString())) {
            params.put("manNum", 0);
        } else {
            params.put("manNum", Integer.parseInt(etNumMan.getText().toString()));
        }
        if (TextUtils.isEmpty(etNumWoman.getText().toString())) {
            params.put("womanNum", 0);//到店女客户数
        } else {
            params.put("womanNum", Integer.parseInt(etNumWoman.getText().toString()));
        }
        if (TextUtils.isEmpty(etNumChild.getText().toString())) {
            params.put("kidNum", 0);//儿童数
        } else {
            params.put("kidNum", Integer.parseInt(etNumChild.getText().toString()));
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            params.put("arriveDate", "");//到店时间
        } else {
            params.put("arriveDate", getTimeString(tvTime));//到店时间
        }
        if (!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
            params.put("leaveTime", getTimeString(tvLeaveTime));//离店时间
        } else {
            params.put("leaveTime", "");
        }
        params.put("customerName", etUserName.getText().toString().trim());//客户姓名
        params.put("mobilePhone", etPhone.getText().toString().trim());//电话
        params.put("remark", etRemark.getText().toString().trim());//备注
        params.put("buttonType", buttonType);//按钮类型
        params.put("receptionConsultant", receptionConsultant);//接待顾问
        params.put("receptionOrgId", receptionOrgId);//接待顾问所属部门
        // Null unless getResult applied a 线索 record for the current phone text.
        params.put("potentialCustomersId", potentialCustomersId);//线索id

        Log.e("前台接待保存", params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .doNewSave(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DoNewSaveBean>(loading, this) {
                    @Override
                    public void onNext(DoNewSaveBean addIntentCustomerBean) {
                        // The result code 1 is set only for that caller; the screen closes after
                        // any successful response either way.
                        if ("IntentionFragmentConsultant"
                                .equals(getIntent().getStringExtra("isFrom"))) {
                            setResult(1);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_left:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            case R.id.re_inshop_time_layout://进店时间
                KeyboardUtils.hideKeyboard(ll_time_select);
                if (!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
                    // The arrival picker is given the leave time when one is chosen, else 0L.
                    getTimerPickerOnLyCurrentTime(tvTime, getTimeString(tvLeaveTime));
                } else {
                    getTimerPickerOnLyCurrentTime(tvTime, 0L);
                }
                pvTimeArrive.show();
                break;
            case R.id.re_leave_time_layout://离店时间
                // The leave picker always receives the current arrival time.
                getTimerPickerOnLyCurrentLeaveTime(tvLeaveTime, getTimeString(tvTime));
                pvTimeArrive.show();
                break;
            case R.id.tv_minus_man: //减少男人数
                minus(tvMinusMan, etNumMan);
                break;
            case R.id.tv_add_man://增加男人数
                // The minus view passed to add only serves as the view whose window the keyboard
                // is hidden from.
                add(tvMinusMan, etNumMan);
                break;
            case R.id.tv_minus_woman://减少女人数
                minus(tvMinusWoman, etNumWoman);
                break;
            case R.id.tv_add_woman://增加女人数
                add(tvMinusWoman, etNumWoman);
                break;
            case R.id.tv_minus_child://小孩子数量减
                minus(tvMinusChild, etNumChild);
                break;
            case R.id.tv_add_child://小孩子数量加
                add(tvMinusChild, etNumChild);
                break;
            case R.id.ll_sales_name://接待顾问
                KeyboardUtils.hideKeyboard(ll_sales_name);
                Intent intent_salesName = new Intent(this, SalesNameActivity.class);
                // salesNameBeans comes from initView; the picker's result arrives as request code
                // 0.
                intent_salesName.putExtra("salesNameBeans", (Serializable) salesNameBeans);
                startActivityForResult(intent_salesName, 0);
                break;
            case R.id.tv_speak:
                // The recognised text comes back as request code 1 and replaces the remark.
                startActivityForResult(new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class), 1);
                break;
            case R.id.rbt_save:
                buttonType = "3";
                doSubmit();
                break;
        }
        // Every click is reported to the tracking helper after the switch, including the back
        // button, since finish does not end this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Lowers a count by one and never below zero: "3" becomes "2", "0" stays "0", and an empty
     * field becomes "0"; each setText also fires afterTextChanged, which updates the total.
     */
    public void minus(TextView tvMinus, EditText etNum) {
        KeyboardUtils.hideKeyboard(tvMinus);
        if (etNum.getText().toString().trim().equals("0")) {
            etNum.setText("0");
        } else if (!TextUtils.isEmpty(etNum.getText().toString())) {
            etNum.setText("" + (Integer.parseInt(etNum.getText().toString()) - 1));
        } else {
            etNum.setText("0");
        }
    }

    /**
     * Raises a count by one up to 999: "5" becomes "6", "999" stays "999", and an empty field
     * becomes "1".
     */
    public void add(TextView tvMinus, EditText etNum) {
        KeyboardUtils.hideKeyboard(tvMinus);
        if (etNum.getText().toString().trim().equals("999")) {
            etNum.setText("999");
        } else if (!TextUtils.isEmpty(etNum.getText().toString())) {
            etNum.setText("" + (Integer.parseInt(etNum.getText().toString()) + 1));
        } else {
            etNum.setText("1");
        }
    }

    /**
     * Checks run in a fixed order (arrival time, total people, consultant) and the first failure
     * shows its toast and stops; saving goes ahead only when ViewCanClickUtils.isFastClick()
     * returns true.
     */
    private void doSubmit() {
        if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
            Toast.makeText(this, "进店时间不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvNum.getText().toString().trim()) ||
                tvNum.getText().toString().trim().equals("0")) {

            Toast.makeText(this, "人数不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(tvSaleName.getText().toString())) {
                Toast.makeText(this, "接待顾问不能为空", Toast.LENGTH_SHORT).show();
            } else {
                if (ViewCanClickUtils.isFastClick()) {
                    // Without a phone the visit is saved straight away; with one, the user must
                    // confirm first because the number cannot be changed after saving.
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        doNewSave();
                    } else {
                        // The close button and cancelling the dialog do nothing, so no request is
                        // sent.
                        new IosAlertDialog(this).builder()
                                .setMsg("请确认手机号是否正确，保存后不可修改")
                                .setPositiveButton("保存", new View.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(View v) {
                                        doNewSave();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                })
                                .setNegativeButton("关闭", null)
                                .setCancelable(true).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the consultant picker; its name, user id and org id are taken together so
        // the saved ids match the shown name.
        if (resultCode == RESULT_OK && requestCode == 0) {//接待顾问
            SaleNameByMenuIdBean.DataBean bean = (SaleNameByMenuIdBean.DataBean) data.getSerializableExtra("SalesName");
            tvSaleName.setText(bean.getUserName());
            receptionConsultant = bean.getUserId();
            receptionOrgId = bean.getOrgId();
        } else if (resultCode == RESULT_OK && requestCode == 1) {//百度语音识别
            String resultTest = data.getStringExtra("resultTest");
            etRemark.setText(resultTest);
        } else if (resultCode == RESULT_OK && requestCode == 101) {
            // selectedIndex defaults to 0 when the chooser leaves it out, which applies the first
            // record of the stored list.
            int selectedIndex = data.getIntExtra("selectedIndex", 0);
            getResult(list.get(selectedIndex));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Recomputes the total from all three count fields after any one changes, counting empty
     * fields as zero; for example man "2", woman "1" and child empty give "3".
     */
    @Override
    public void afterTextChanged(Editable s) {
        int manNum = 0;
        int womanNum = 0;
        int kidNum = 0;
        if (!TextUtils.isEmpty(etNumMan.getText().toString())) {
            manNum = Integer.parseInt(etNumMan.getText().toString());
        }
        if (!TextUtils.isEmpty(etNumWoman.getText().toString())) {
            womanNum = Integer.parseInt(etNumWoman.getText().toString());
        }
        if (!TextUtils.isEmpty(etNumChild.getText().toString())) {
            kidNum = Integer.parseInt(etNumChild.getText().toString());
        }
        int total = manNum + womanNum + kidNum;
        tvNum.setText(total + "");
        // When every field is empty or zero the total reads "0" and a toast warns that at least
        // one person is needed; doSubmit blocks saving in that state.
        if (tvNum.getText().toString().equals("0")) {
            Toast.makeText(this, "客流人数不得小于1人", Toast.LENGTH_SHORT).show();
        }
    }
}
