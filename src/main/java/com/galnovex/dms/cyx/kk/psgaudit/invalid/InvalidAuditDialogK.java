/*
 * Reviews one invalid application and sends the reviewer's verdict to the server. onCreate shows
 * the display name of the stored reason and hands all three buttons to onClick, which reads the
 * buttons' view tags to switch between a review view and a rejection-reason view. Approving, or
 * confirming a non-empty rejection reason, calls save, which posts a JSON body through
 * CustomerApi.unUseAudit. When the server returns flag "1", save posts a RefreshEvent built from
 * the intent's position and auditType and closes the screen.
 */
package com.galnovex.dms.cyx.kk.psgaudit.invalid;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.galnovex.dms.cyx.kk.passenger.TransferApplyBeanK;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class InvalidAuditDialogK extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.rbt_yes)
    TextView rbtYes;
    @BindView(R.id.rbt_no)
    TextView rbtNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason_detail)
    TextView tvReasonDetail;
    @BindView(R.id.layoutReason)
    RelativeLayout layoutReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invalid_audit_activity_k);
        ButterKnife.bind(this);
        // Pan rather than resize the window when the keyboard opens for etReason, so the dialog
        // layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        String unuseReason = getIntent().getStringExtra("unuseReason");
        // unuseReason is a code from the list row; getTcNameByCode turns it into readable text.
        tvReasonDetail.setText(SqlLiteUtil.getTcNameByCode(this,unuseReason));
        initListener();
    }

    private void initListener() {
        tvClose.setOnClickListener(this);
        rbtYes.setOnClickListener(this);
        rbtNo.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Button roles live in their view tags: the review view uses rbtYes "0" and rbtNo "1", the
        // rejection view "2" and "3". Each switch rewrites both tags, and a tag outside these
        // values makes the click do nothing.
        switch (v.getId()) {
            case R.id.tv_close:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.rbt_yes://同意/取消
                if ("0".equals(rbtYes.getTag())) {//66161003 同意
                    save("66161003");
                } else if ("2".equals(rbtYes.getTag())) {//取消
                    tvTitle.setText("无效申请审核");
                    etReason.setVisibility(View.GONE);
                    layoutReason.setVisibility(View.VISIBLE);
                    rbtYes.setText("同意");
                    rbtNo.setText("驳回");
                    rbtYes.setTag("0");
                    rbtNo.setTag("1");
                }
                break;
            case R.id.rbt_no://驳回/确定
                // Entering the rejection view swaps the stored reason for the etReason input and
                // relabels the buttons as cancel and confirm.
                if ("1".equals(rbtNo.getTag())) {
                    tvTitle.setText("驳回意见");
                    etReason.setVisibility(View.VISIBLE);
                    layoutReason.setVisibility(View.GONE);
                    rbtYes.setText("取消");
                    rbtNo.setText("确定");
                    rbtYes.setTag("2");
                    rbtNo.setTag("3");
                } else if ("3".equals(rbtNo.getTag())) {
                    // TextUtils.isEmpty checks only length, so a reason made of spaces is
                    // accepted, while an empty box shows a toast and sends nothing.
                    if (TextUtils.isEmpty(etReason.getText().toString())) {
                        ToastUtil.s("请输入驳回原因");
                    } else {
                        save("66161004");//驳回
                    }
                }
                break;

        }
        // Tracking runs after the switch for every click, including close.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the request from intent extras, and a missing "id" sends "0". Only the reject status
     * 66161004 adds the typed reason, and only the approve status 66161003 adds leaveTime as the
     * current epoch milliseconds, so each request carries exactly one of the two.
     */
    private void save(String status) {
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + getIntent().getIntExtra("id", 0));
        if ("66161004".equals(status)) {
            params.put("unuseRejectReason", etReason.getText()
                    .toString());
        }
        if ("66161003".equals(status)) {
            //结束时间
            params.put("leaveTime", String.valueOf(new Date().getTime()));
        }
        params.put("unuseStatus", status);
        Log.e("无效审批", "save: " + params.toString());
        Retrofit mRetrofit = RetrofitUtils.getInstance(this).getRetrofit();
        CustomerApi customerApi = mRetrofit.create(CustomerApi.class);
        customerApi.unUseAudit(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TransferApplyBeanK>(loading, this) {
                    @Override
                    public void onNext(TransferApplyBeanK unuseSearchBeanK) {
                        // Only a successful response with data is acted on. Flag "1" refreshes the
                        // list and closes; flag "0" shows the server's message and leaves the
                        // dialog open for another try; any other flag changes nothing here.
                        if (unuseSearchBeanK.isSuccess() && unuseSearchBeanK.getData() != null) {
                            if ("1".equals(unuseSearchBeanK.getData().getFlag())) {
                                // Missing extras give position 0 and a null auditType, and a null
                                // type matches no list fragment, so nothing reloads.
                                EventBus.getDefault().post(new RefreshEvent(getIntent().getIntExtra("position", 0),
                                        getIntent().getStringExtra("auditType")));
                                finish();
                            } else if ("0".equals(unuseSearchBeanK.getData().getFlag())) {

                                ToastUtil.l(unuseSearchBeanK.getData().getMsg());
                            }
                        }

                    }
                });
    }
}
