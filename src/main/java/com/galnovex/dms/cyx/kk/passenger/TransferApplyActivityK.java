/*
 * Collects a customer transfer request. It shows the phone and name passed in the Intent, lets the
 * user pick a transfer reason from the local code dictionary, checks the input and posts the
 * request with Retrofit. The view fields are filled by ButterKnife.bind in onCreate, so they can
 * only be used after that call. chooseReason stores the chosen code id in reason, which save later
 * sends as transferReason. A save ends the screen with RESULT_OK only when the server returns flag
 * "1"; closing ends it with result 0.
 */
package com.galnovex.dms.cyx.kk.passenger;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferApplyActivityK extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.textView1)
    TextView phone;
    @BindView(R.id.textView2)
    TextView name;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * Code id of the chosen reason, set only by the wheel callback in chooseReason; it stays null
     * until the user picks one.
     */
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_apply_activity_k);
        // Must come before the setText calls below, since phone and name stay null until binding
        // fills them.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        phone.setText(getIntent().getStringExtra("phone"));
        name.setText(getIntent().getStringExtra("name"));
        initListener();
    }

    private void initListener() {
        // Close and save clicks go through onClick below, while the reason row is wired through
        // its @OnClick annotation.
        tvClose.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);
    }

    @OnClick(R.id.layout_reason)
    public void chooseReason() {

        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "7671");
        final List<String> dataList = new ArrayList<>();
        // Maps each shown description to its code id; if two entries share a description, the
        // later id wins, so either row yields that id.
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            dataList.add(tcCodeListByType.get(i).getCodeCnDesc());
            map.put(tcCodeListByType.get(i).getCodeCnDesc(), tcCodeListByType.get(i).getCodeId());
        }

        BottomUIUtils.alertBottomWheelOption(this, "转移原因", dataList, new BottomUIUtils.OnWheelViewClick() {

            @Override
            public void onClick(View view, int postion) {
                // postion indexes dataList, which follows the dictionary row order, so its
                // description looks up the matching id in map.
                reason = map.get(dataList.get(postion));
                tvReason.setText(dataList.get(postion));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // 0 is the value of RESULT_CANCELED, which lets the caller tell a close apart from
                // a successful save.
                setResult(0);
                finish();
                break;
            case R.id.rbt_save_add: {
                // An empty phone is accepted; only a non-empty one must pass isPhoneNumber.
                if (!TextUtils.isEmpty(phone.getText().toString())
                        && !BaseFragment.isPhoneNumber(phone.getText().toString())) {
                    Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks the shown text rather than reason, since both are set together in the
                // wheel callback.
                if (TextUtils.isEmpty(tvReason.getText().toString())) {
                    Toast.makeText(this, "转移原因不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With noticeAlert set and a phone present, save runs only after the user confirms
                // the phone in the dialog; otherwise, for example with noticeAlert false or an
                // empty phone, it saves at once.
                if (getIntent().getBooleanExtra("noticeAlert", false) && !TextUtils.isEmpty(phone.getText().toString())) {
                    new IosAlertDialog(this).builder().setMsg("请确认手机号是否正确，保存后不可修改")
                            .setPositiveButton("保存", new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    save();

                                }
                            })
                            .setNegativeButton("关闭", null)
                            .setCancelable(true).show();

                } else {
                    save();
                }
            }
            break;
            default:
                break;
        }
    }

    private void save() {
        loading.show();
        Map<String, String> map = new HashMap<>();
        // The consultant comes from the Intent extra named contant.
        map.put("id", getIntent().getStringExtra("id"));
        map.put("belongConsultant", getIntent().getStringExtra("contant"));
        map.put("applyMobilePhone", phone.getText().toString());
        map.put("transferReason", reason);

        HashMap serializableExtra = (HashMap) getIntent().getSerializableExtra("map");
        // Entries of the optional map extra are added last, so they replace any key built above;
        // an id supplied there overrides the id extra.
        if (serializableExtra != null && serializableExtra.size() > 0) {
            map.putAll(serializableExtra);
        }
        Log.e("转移申请", "save: " + map.toString());
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .applyUpdateConsultant(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TransferApplyBeanK>(loading, this) {
                    @Override
                    public void onNext(TransferApplyBeanK data) {
                        // Flag "1" closes with RESULT_OK and "0" shows the server message; any
                        // other flag, a failed response or null data leaves the screen open with
                        // nothing shown here.
                        if (data.isSuccess() && data.getData() != null) {
                            if ("1".equals(data.getData().getFlag())) {
                                setResult(RESULT_OK);
                                finish();
                            } else if ("0".equals(data.getData().getFlag())) {
                                ToastUtil.l(data.getData().getMsg());
                            }
                        }
                    }
                });
    }
}
