/*
 * Shows the details of one activity write-off record passed in through intent extras, and lets the
 * user submit it. onCreate binds the views, fills them from the extras and a local code
 * dictionary, then wires the buttons, in that order, because initData writes into views that
 * initView looks up. Submit is enabled only when the write-off state extra is "1". When tapped,
 * getInfo posts four of the stored extras as a JSON body to writeOffService and closes the screen
 * once the call succeeds.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.BaseBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DialogUtils;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class ShaoMaActivity extends BaseActivity {

    private TextView back;
    private TextView et_remark;
    private TextView tx_user_contract_number;
    private TextView tx_user_phone;
    private TextView tx_activity_style;
    private TextView tx_activity_plan;
    private TextView tx_hexiao_static;
    private TextView tx_car_bussinsy;
    private LinearLayout ll_submit;
    private LinearLayout ll_save;
    private String customername;
    private String vdealername;
    private String phone;
    private String vactivetype;
    private String vbillno;
    private String vwritoffstate;
    private String nsalesid;
    private String vdealercode;
    private String vbillname;
    private String vreason;
    private TextView tv_resone;
    private TextView tv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shao_ma);
        StatusBarUtil.darkMode(this, true);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        back = findViewById(R.id.scanner_toolbar_back);
        tx_user_contract_number = findViewById(R.id.tx_user_contract_number);
        tx_user_phone = findViewById(R.id.tx_user_phone);
        tx_activity_style = findViewById(R.id.tx_activity_style);
        tx_activity_plan = findViewById(R.id.tx_activity_plan);
        tx_car_bussinsy = findViewById(R.id.tx_car_bussinsy);
        tx_hexiao_static = findViewById(R.id.tx_hexiao_static);
        et_remark = findViewById(R.id.et_remark);
        tv_resone = findViewById(R.id.tv_resone);
        ll_submit = findViewById(R.id.ll_submit);
        ll_save = findViewById(R.id.ll_save);
        tv_submit = findViewById(R.id.tv_submit);
    }

    private void initData() {
        Intent intent = getIntent();
        customername = intent.getStringExtra("customername");
        phone = intent.getStringExtra("phone");
        vactivetype = intent.getStringExtra("vactivetype"); // 活动编码
        vbillno = intent.getStringExtra("vbillno");
        vdealername = intent.getStringExtra("vdealername");
        vwritoffstate = intent.getStringExtra("vwritoffstate");
        vreason = intent.getStringExtra("vreason");
        nsalesid = intent.getStringExtra("nsalesid");
        vbillname = intent.getStringExtra("vbillname"); // 活动计划名称
        vdealercode = intent.getStringExtra("vdealercode");

        tx_user_contract_number.setText(customername);
        tx_user_phone.setText(phone);
        List<PopListBean> dictList = new ArrayList<>();
        // Loads the code dictionary entries stored locally under type "7878" and turns each into a
        // PopListBean, passing the entry's code id as the third argument.
        List<Dictdata_TCCodeBean> activityStyle = SqlLiteUtil.getTcCodeListByType(this, "7878");
        for (int i = 0; i < activityStyle.size(); i++) {
            dictList.add(new PopListBean(activityStyle.get(i).getCodeCnDesc(), false, activityStyle.get(i).getCodeId()));
        }
        // Builds the display names in dictionary order and finds the entry whose getEmployeeNo()
        // value ends with the same two characters as vactivetype. For example, a value ending in
        // "03" matches a vactivetype of "03". If several entries match, the last one wins; if none
        // match, num stays 0 and the first name is shown.
        List<String> contacts = new ArrayList<>();
        int num = 0;
        for (int i = 0; i < dictList.size(); i++) {
            String employeeNo = dictList.get(i).getEmployeeNo();
            contacts.add(dictList.get(i).getName());
            if (employeeNo.substring(employeeNo.length()-2).equals(vactivetype)) {
                num = i;
            }
        }

        // Skips the label when the dictionary is empty, since contacts.get(0) would be out of
        // range.
        if (contacts.size() != 0) {
            tx_activity_style.setText(contacts.get(num));
        }
        tx_activity_plan.setText(vbillname);
        tx_car_bussinsy.setText(vdealername);
        // A state of "1" enables submit with the normal background. Any other value disables
        // submit and uses the disabled background, so getInfo cannot be reached.
        if (vwritoffstate.equals("1")) {
            tx_hexiao_static.setText("可核销");
            ll_submit.setEnabled(true);
            tv_submit.setBackgroundResource(R.drawable.add_archiev_bg);
        } else {
            tx_hexiao_static.setText("不可核销");
            ll_submit.setEnabled(false);
            tv_submit.setBackgroundResource(R.drawable.add_archiev_bg_disenable);
        }
        tv_resone.setText(vreason);
    }

    private void initListener() {
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // This button only closes the screen; it sends nothing to the server.
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sends the bill number, sales id, phone and dealer code captured in initData as the write-off
     * request body.
     */
    private void getInfo() {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("vbillno",vbillno );
        jsonUtil.putJson("nsalesid", nsalesid);
        jsonUtil.putJson("phone", phone);
        jsonUtil.putJson("vdealercode", vdealercode);
        CustomerApi api = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        api.writeOffService(DialogUtils.createRequestBody(jsonUtil.getJsonStr()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(loading, this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success, shows the response's data field as a toast and closes the
                        // screen. Errors go to CommonSubscriber's handling and leave the screen
                        // open.
                        ToastUtil.show(baseBean.getData().toString(),1);
                       finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
