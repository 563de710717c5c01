/*
 * Runs a screen for auditing one transfer request. It shows the phone, the consultant's name and a
 * reason name looked up from a code, all taken from the launching intent. The user can pick
 * another consultant through SalesNameActivity. It then submits either status 66161003 or status
 * 66161004, with a typed reason, to CustomerApi.transferAudit. The two action buttons switch
 * between two modes through their string tags. A response with flag "1" posts a RefreshEvent and
 * closes the screen.
 */
package com.galnovex.dms.cyx.kk.psgaudit.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SalesNameActivity;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.kk.passenger.TransferApplyBeanK;
import com.galnovex.dms.cyx.kk.psgaudit.invalid.RefreshEvent;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TransferAuditDialogK extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.etTransferReason)
    EditText etTransferReason;
    @BindView(R.id.rbt_yes)
    TextView rbtYes;
    @BindView(R.id.rbt_no)
    TextView rbtNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textView1)
    TextView phone;
    @BindView(R.id.textView2)
    TextView name;
    /**
     * Starts as the intent's consultantId and is replaced by the picker's userId in
     * onActivityResult; save sends it as belongConsultant.
     */
    private String consultantId;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_reason_detail)
    TextView tvReasonDetail;
    @BindView(R.id.ll_sales_name)
    RelativeLayout llSalesName;
    @BindView(R.id.layoutReason)
    RelativeLayout layoutReason;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_audit_activity_k);
        ButterKnife.bind(this);
        // Panning instead of resizing keeps the focused reason field in view when the soft
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // This list is what the consultant picker receives when ll_sales_name is clicked.
        salesNameBeans = doSalesNameByMenuId("202035", Role.ZTGW);

        phone.setText(getIntent().getStringExtra("phone"));
        name.setText(getIntent().getStringExtra("consultantName"));
        // The sale-name field starts with the current consultant's name, so the empty-name check
        // on rbt_yes fails only if the intent has no consultantName.
        tvSaleName.setText(getIntent().getStringExtra("consultantName"));

        consultantId = getIntent().getStringExtra("consultantId");

        String transferReason = getIntent().getStringExtra("transferReason");
        // The intent carries a reason code; the text shown is the name SqlLiteUtil finds for that
        // code.
        tvReasonDetail.setText(SqlLiteUtil.getTcNameByCode(this, transferReason));

        initListener();
    }

    private void initListener() {
        tvClose.setOnClickListener(this);
        rbtYes.setOnClickListener(this);
        rbtNo.setOnClickListener(this);
        llSalesName.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each button's branch depends on its tag: "0"/"1" is the mode with the consultant row
        // shown, and "2"/"3" is the mode with the reason input. The mode switches below set texts
        // and tags together, or the next click would take the wrong branch.
        switch (v.getId()) {
            case R.id.tv_close:
                // 0 is RESULT_CANCELED, so the caller sees this close as a cancel.
                setResult(0);
                finish();
                break;
            case R.id.rbt_yes:
                if ("0".equals(rbtYes.getTag())) {
                    // Status 66161003 is sent only once a consultant name is present.
                    if (TextUtils.isEmpty(tvSaleName.getText().toString())) {
                        ToastUtil.s("请选择转移顾问");
                    } else {
                        save("66161003");
                    }
                } else if ("2".equals(rbtYes.getTag())) {//重新开始选择
                    tvTitle.setText("转移申请审核");

                    etTransferReason.setVisibility(View.GONE);
                    layoutReason.setVisibility(View.VISIBLE);
                    rbtYes.setText("同意");
                    rbtNo.setText("驳回");
                    rbtYes.setTag("0");
                    rbtNo.setTag("1");

                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    llSalesName.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbt_no:
                if ("1".equals(rbtNo.getTag())) {//驳回
                    // Switches to the reason-input mode: rbt_yes becomes the way back (tag "2")
                    // and rbt_no becomes the submit (tag "3").
                    tvTitle.setText("驳回意见");

                    etTransferReason.setVisibility(View.VISIBLE);
                    layoutReason.setVisibility(View.GONE);
                    rbtYes.setText("取消");
                    rbtNo.setText("确定");
                    rbtYes.setTag("2");
                    rbtNo.setTag("3");

                    linearLayout1.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.GONE);
                    llSalesName.setVisibility(View.GONE);
                } else if ("3".equals(rbtNo.getTag())) {//确定
                    // Status 66161004 requires non-empty reason text.
                    if (TextUtils.isEmpty(etTransferReason.getText().toString())) {
                        ToastUtil.s("请输入驳回原因");
                    } else {
                        save("66161004");
                    }
                }
                break;
            case R.id.ll_sales_name:
                KeyboardUtils.hideKeyboard(llSalesName);
                Intent intent = new Intent(this, SalesNameActivity.class);
                intent.putExtra("salesNameBeans", (Serializable) salesNameBeans);
                // Request code 0 is the one onActivityResult accepts.
                startActivityForResult(intent, 0);
                break;
        }
        // Runs after every click, including ids no case matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a flat string map and posts it as a JSON body. The loading view shown here is handed
     * to CommonSubscriber along with this activity.
     */
    private void save(String transferStatus) {
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        // A missing "id" extra is sent as "0".
        params.put("id", getIntent().getIntExtra("id", 0) + "");
        // Only status 66161004 carries transferRejectReason.
        if ("66161004".equals(transferStatus)) {//驳回需要填写原因
            params.put("transferRejectReason", etTransferReason.getText().toString());
        }
        params.put("transferStatus", transferStatus);
        // belongConsultant is sent for both statuses, holding the intent's consultantId unless the
        // picker has replaced it.
        params.put("belongConsultant", consultantId);
        Log.e("转移审批", "save: " + params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .transferAudit(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TransferApplyBeanK>(loading, TransferAuditDialogK.this) {
                    @Override
                    public void onNext(TransferApplyBeanK bean) {
                        // Only success with non-null data and flag "1" closes the screen. Flag "0"
                        // shows the server message and leaves the screen open. Any other response
                        // does nothing here.
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {//成功
                                if ("1".equals(bean.getData().getFlag())) {
                                    // The event carries the launching intent's position (0 if
                                    // absent) and auditType.
                                    RefreshEvent refreshEvent = new RefreshEvent(getIntent().getIntExtra("position", 0), getIntent().getStringExtra("auditType"));
                                    EventBus.getDefault().post(refreshEvent);
                                    finish();
                                } else if ("0".equals(bean.getData().getFlag())) {
                                    ToastUtil.l(bean.getData().getMsg());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the shown name and consultantId
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 0) {
            SaleNameByMenuIdBean.DataBean salesName = (SaleNameByMenuIdBean.DataBean) data.getSerializableExtra("SalesName");
            // The shown name and consultantId change together, so a later status 66161003
            // submission sends the picked consultant.
            tvSaleName.setText(salesName.getUserName());
            consultantId = salesName.getUserId();
        }
    }
}
