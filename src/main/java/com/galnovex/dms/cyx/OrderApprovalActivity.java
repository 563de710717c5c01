/*
 * Loads one order's details from the server and shows them read-only with a sorted approval
 * history, then lets the user approve or reject it. The order id and record version come from
 * intent extras and are sent back unchanged with the decision. The comment box keeps auditExplain
 * current through afterTextChanged. onClick sets auditStatus before doAction runs. doAction posts
 * the comment, the status, the id and the version, and closes the screen once a response arrives.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.HistotyAdapter;
import com.galnovex.dms.cyx.bean.OrderDetailBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TimeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderApprovalActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_gw)
    TextView tvGw;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_car_use)
    TextView tvCarUse;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.tv_hand_car_time)
    TextView tvHandCarTime;
    @BindView(R.id.ll_hand_car)
    LinearLayout llHandCar;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_earnest_money)
    TextView tvEarnestMoney;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.et_approval)
    EditText etApproval;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    /**
     * Both values are read once in onCreate and only passed through: soNoId to the detail fetch
     * and the submission, recordVersion to the submission alone.
     */
    private String soNoId;
    private String recordVersion;
    private OrderDetailBean.DataBean orderDetail;
    /**
     * Mirrors the comment box exactly as typed, untrimmed. It starts empty, so an approval with no
     * comment sends an empty string rather than null.
     */
    private String auditExplain = "";
    private HistotyAdapter adapter;
    private List<OrderDetailBean.DataBean.ApprovalHistoryBean> approvalHistoryBean = new ArrayList<>();
    /**
     * Null until a yes or no tap sets it in onClick.
     */
    private String auditStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the fetch because doActionInitData uses soNoId at once.
        soNoId = getIntent().getStringExtra("soNoId");
        recordVersion = getIntent().getStringExtra("recordVersion");
        setContentView(R.layout.order_approval_activity);
        // Binding must come before initListener, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        initListener();
        doActionInitData();
    }
    private void doActionInitData() {
        // The loading dialog goes to CommonSubscriber, which takes over the rest of its lifecycle.
        loading.show();
        Map<String, String> headMap = new HashMap<>();
        headMap.put("appRole", sp.getString("currentRole", ""));
        headMap.put("jwt", sp.getString("jwt", ""));
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getOrderDetail(soNoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<OrderDetailBean>(loading, this) {
                    @Override
                    public void onNext(OrderDetailBean bean) {
                        // On an unsuccessful response nothing is filled in. The views keep their
                        // layout defaults and the history list stays empty.
                        if (bean.isSuccess()) {
                            orderDetail = bean.getData();
                            // This replaces the initial empty list with the server's list, which
                            // setDataIntoView sorts and hands to the adapter.
                            approvalHistoryBean = bean.getData().getApprovalHistory();
                            setDataIntoView();

                        }
                    }
                });

    }
    /**
     * Copies each non-empty detail field into its view and leaves a view untouched when its field
     * is empty. It runs only after a successful fetch, because orderDetail is null before that.
     */
    private void setDataIntoView() {
        if (!TextUtils.isEmpty(orderDetail.getSoNo())){
            tvOrderNum.setText(orderDetail.getSoNo());
        }
        if (!TextUtils.isEmpty(orderDetail.getCreatedAt())){
            // The timestamp string is parsed to a long and formatted as yyyy-MM-dd HH:mm. A
            // non-numeric value makes Long.parseLong throw NumberFormatException.
            tvBuildTime.setText(DateUtil.longToDateString(Long.parseLong(orderDetail.getCreatedAt()),"yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(orderDetail.getCustomerName())){
            tvCustomerName.setText(orderDetail.getCustomerName());
        }
        if (!TextUtils.isEmpty(orderDetail.getMobilePhone())){
            tvMobile.setText(orderDetail.getMobilePhone());
        }
        if (!TextUtils.isEmpty(orderDetail.getCarName())){
            tvCar.setText(orderDetail.getCarName());
        }
        if (!TextUtils.isEmpty(orderDetail.getPayMode())) {
            // Only two codes map to a label. Any other code leaves the view's existing text.
            if (orderDetail.getPayMode().equals("14261001")) {
                tvPayMethod.setText("全款");
            } else if (orderDetail.getPayMode().equals("14261002")) {
                tvPayMethod.setText("按揭");
            }
        }
        if (!TextUtils.isEmpty(orderDetail.getVehiclePurpose())){
           // Three codes map to labels. Any other code leaves the text as it was.
           if (orderDetail.getVehiclePurpose().equals("15111002")){
               tvCarUse.setText("家用");
           }else if (orderDetail.getVehiclePurpose().equals("15111005")){
               tvCarUse.setText("租赁");
           }else if (orderDetail.getVehiclePurpose().equals("15111001")){
               tvCarUse.setText("公车");
           }
        }

        if (!TextUtils.isEmpty(orderDetail.getConsultantName())){
            tvGw.setText(orderDetail.getConsultantName());
        }

        if (!TextUtils.isEmpty(orderDetail.getDeliveringDate())){
            tvHandCarTime.setText(DateUtil.longToDateString(Long.parseLong(orderDetail.getDeliveringDate()),"yyyy-MM-dd HH:mm"));

        }
        if (!TextUtils.isEmpty(orderDetail.getSalesGuidancePrice())){
            // The price string is parsed as a double, formatted by qianweifenge and prefixed with
            // ¥. Double.parseDouble throws on a non-numeric string.
            tvMarketPrice.setText("¥"+ qianweifenge(Double.parseDouble(orderDetail.getSalesGuidancePrice())));

        }

        if (!TextUtils.isEmpty(orderDetail.getContractEarnest())){
            tvEarnestMoney.setText("¥"+qianweifenge(Double.parseDouble(orderDetail.getContractEarnest())));

        }
        if (!TextUtils.isEmpty(orderDetail.getOrderSum())){
            tvOrderPrice.setText("¥"+qianweifenge(Double.parseDouble(orderDetail.getOrderSum())));

        }
        if (!TextUtils.isEmpty(orderDetail.getRemark())){
            tvSpeak.setText(orderDetail.getRemark());

        }
        if (!TextUtils.isEmpty(orderDetail.getGender())){
            // A known code picks the male or female icon. Any other non-empty code clears the
            // background, and an empty code leaves the layout's background in place.
            if (orderDetail.getGender().equals("10021001")){
                tvGender.setBackgroundResource(R.mipmap.icon_male);
            }else if (orderDetail.getGender().equals("10021002")){
                tvGender.setBackgroundResource(R.mipmap.icon_female);
            }else {
                tvGender.setBackground(null);

            }
        }

        // The list from the response is sorted in place before the adapter receives it, so the
        // rows appear in TimeComparator's order.
        TimeComparator comparator=new TimeComparator();
        Collections.sort(approvalHistoryBean,comparator);
        // A new layout manager and adapter are made on each call, so a repeated load replaces the
        // rows shown.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistotyAdapter(this, approvalHistoryBean);
        recycleView.setAdapter(adapter);

    }
    private void initListener() {
        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        etApproval.addTextChangedListener(this);
        tvLeft.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        auditExplain = editable.toString();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Every branch ends with the tracking call below, including the back button after finish
        // is requested.
        switch (v.getId()){
            case R.id.tv_yes:
              // Approving needs no comment and submits at once.
              auditStatus ="14161001";
              doAction();
                break;
            case R.id.tv_no:
                auditStatus ="14161002";
                // Rejecting needs a non-blank comment, and whitespace alone counts as blank. The
                // check reads the box directly, but doAction sends auditExplain, the untrimmed
                // text.
                if (TextUtils.isEmpty(etApproval.getText().toString().trim())){
                    Toast.makeText(this,"审批意见不能为空",Toast.LENGTH_LONG).show();
                }else {
                    doAction();
                }
                break;
            case R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Sends the decision as a JSON body built from four string params. auditStatus must already be
     * set by onClick.
     */
    private void doAction() {
        loading.show();
        Map<String,String> headMap = new HashMap<>();
        headMap.put("appRole", sp.getString("currentRole",""));
        headMap.put("jwt", sp.getString("jwt",""));
        Map<String,String> params = new HashMap<>();
        params.put("auditExplain",auditExplain);
        params.put("auditStatus",auditStatus);
        params.put("soNoId",soNoId);
        params.put("recordVersion",recordVersion);
        // The full params map is written to the log at error level.
        Log.e("订单审批的params",params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).managerApprovalOrder(
                NetUtil.mapToJsonBody(params)
        )
                .compose(RxUtils.<JsonObject>rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading,this) {
            @Override
            public void onNext(JsonObject jsonObject) {
                // Any response that reaches onNext closes the screen. The JSON content is not
                // inspected.
                finish();

            }
        });

    }
    }
