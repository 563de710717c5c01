/*
 * Shows a scanned coupon's details, passed in as intent string extras, and lets the user write the
 * coupon off. onCreate finds the views, copies the extras into fields and onto the text views. It
 * also sets the submit control's state from virtualStatus, then attaches the three click handlers.
 * Submitting calls getInfo(), which posts scanInfo and the operator as JSON to heXiaoCoupon. The
 * screen closes after both success and error, and the other two buttons simply close it.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.core.bean.BaseBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DialogUtils;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class SaoMiaoResultAcitivity extends BaseActivity {
    /**
     * Views looked up by id in onCreate; the names follow the layout ids and do not describe what
     * each view now shows.
     */
    private TextView back, tx_user_contract_number, tx_user_phone, tx_activity_style, tx_activity_plan, tx_car_bussinsy,
            tx_hexiao_static, et_remark, tv_resone,tv_submit;
    private LinearLayout ll_submit, ll_save;
    private ImageView productImageView;
    /**
     * Copies of the launching intent's extras; scanInfo and operator are the two sent on submit.
     */
    private String productName, bindBoxName, couponCode, validateStar, validateEnd, productImage, vbillname,
            dealerCode, virtualStatus, scanInfo, operator, openTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sao_miao_result_acitivity);
        StatusBarUtil.darkMode(this, true);
        back = findViewById(R.id.scanner_toolbar_back);
        tx_user_contract_number = findViewById(R.id.tx_user_contract_number); //产品名称
        tx_user_phone = findViewById(R.id.tx_user_phone);
        tx_activity_style = findViewById(R.id.tx_activity_style); //时间
        tx_activity_plan = findViewById(R.id.tx_activity_plan);
        tx_car_bussinsy = findViewById(R.id.tx_car_bussinsy);
        tx_hexiao_static = findViewById(R.id.tx_hexiao_static);
        et_remark = findViewById(R.id.et_remark);
        tv_resone = findViewById(R.id.tv_resone);//事由
        productImageView = findViewById(R.id.tv_productImage);
        ll_submit = findViewById(R.id.ll_submit);
        ll_save = findViewById(R.id.ll_save);
        tv_submit = findViewById(R.id.tv_submit);

        Intent intent = getIntent();
        productName = intent.getStringExtra("productName");
        bindBoxName = intent.getStringExtra("bindBoxName");
        couponCode = intent.getStringExtra("couponCode");
        validateStar = intent.getStringExtra("validStartTime");
        validateEnd = intent.getStringExtra("validEndTime");
        productImage = intent.getStringExtra("productImage");
        dealerCode = intent.getStringExtra("vdealercode");
        virtualStatus = intent.getStringExtra("virtualStatus");
        scanInfo = intent.getStringExtra("scanInfo");
        // The extra key is spelled "operater", and the same spelling is used as the JSON key in
        // getInfo().
        operator = intent.getStringExtra("operater");
        openTime = intent.getStringExtra("openTime");
        tx_user_contract_number.setText(productName);
        tx_user_phone.setText(bindBoxName);
        // The views are filled from unrelated-looking ids: openTime goes to tx_activity_style,
        // validStartTime to tx_activity_plan, and validEndTime to tx_car_bussinsy.
        tx_activity_style.setText(openTime);
        tx_activity_plan.setText(validateStar);
        tx_car_bussinsy.setText(validateEnd);
        // Only "0" counts as not yet written off ("可核销"). Any other value shows "已核销", disables
        // the ll_submit container and switches tv_submit to the disabled background.
        if (virtualStatus.equals("0")) {
            tx_hexiao_static.setText("可核销");
            ll_submit.setEnabled(true);
            tv_submit.setBackgroundResource(R.drawable.add_archiev_bg);
        } else {
            tx_hexiao_static.setText("已核销");
            ll_submit.setEnabled(false);//核销不可点击
            tv_submit.setBackgroundResource(R.drawable.add_archiev_bg_disenable);//显示为按钮禁用样式
        }
        // Loads the product picture from the productImage extra into the image view.
        ImageLoader.getInstance().
                loadImage(this, productImage, productImageView);
        // The tracking call runs after getInfo() returns, which is as soon as the request is
        // started, not when it finishes.
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                getInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both ll_save and the toolbar back view only close the screen, without sending anything.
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

    private void  getInfo() {
        // The body holds exactly two keys, "scanInfo" and "operater", taken from the intent
        // extras.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("scanInfo", scanInfo);
        jsonUtil.putJson("operater", operator);
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .heXiaoCoupon(DialogUtils.createRequestBody(jsonUtil.getJsonStr()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaseBean>(loading, this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success, the response's data is shown as text through toString(),
                        // then the screen closes.
                        ToastUtil.show(baseBean.getData().toString(), 1);
                       finish();
                    }
                });



    }
}
