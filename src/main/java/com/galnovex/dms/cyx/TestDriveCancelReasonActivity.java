/*
 * Shows a bottom panel half a window tall that loads test-drive cancel reasons from CustomerApi,
 * lets the user pick one, and returns the pick to the caller. A row tap marks the row in
 * TestDriveCancelReasonAdapter and copies its id, explanation and remark flag into fields; the
 * remark box is visible only when that flag is set. Tapping tv_ok packs those fields plus the
 * remark text into the result intent with RESULT_OK, while reason_wx finishes without setting a
 * result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.TestDriveCancelReasonAdapter;
import com.galnovex.dms.cyx.bean.TestDriveCancelBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TestDriveCancelReasonActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{

    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.list_view_wx)
    MyListView listViewWx;
    private TestDriveCancelReasonAdapter adapter;
    /**
     * Backs the adapter; rows are added only from the network response.
     */
    private List<TestDriveCancelBean.DataBean> list;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * These three stay null, null and false until a row is tapped, so pressing OK before any
     * selection returns null ids and canEditRmk false.
     */
    private String cancelCauseId;
    private String cancelExplain;
    private boolean canEditRmk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalidity_reason_two);
        // Height is half of nowheight, inherited from BaseActivity, and the gravity below pins the
        // window to the bottom edge.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,nowheight/2);
        getWindow().getAttributes().gravity= Gravity.BOTTOM;
        ButterKnife.bind(this);
        tvOk.setSelected(true);
        tvReasonTitle.setText("取消原因");
        getTestDriveCancelReason();
        list = new ArrayList<>();
        adapter = new TestDriveCancelReasonAdapter(ContextHelper.getContext(),list);
        listViewWx.setOnItemClickListener(this);
        reasonWx.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    private void getTestDriveCancelReason() {
        loading.show();
        CustomerApi customerApi=RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        // The reason-type code is passed as a fixed string; the response is handled by
        // CommonSubscriber, which is also given the loading dialog shown just above.
        customerApi.testDriveCancel("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TestDriveCancelBean>(loading,this) {

                    @Override
                    public void onNext(TestDriveCancelBean response) {
                        if (response.isSuccess()) {
                            if(response.getData()!=null){
                                list.addAll(response.getData());
                                // The adapter is attached only after data arrives, so the list
                                // stays blank when the response fails or carries null data.
                                listViewWx.setAdapter(adapter);
                            }
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setChecked(position);
        cancelCauseId = list.get(position).getCancelCauseId();
        cancelExplain = list.get(position).getCancelExplain();
        // This one flag drives both the remark box visibility and the canEditRmk extra sent back
        // on OK.
        canEditRmk=list.get(position).isCanEditRmk();
        if(canEditRmk==true) {
            etRemark.setVisibility(View.VISIBLE);
        }else{
            etRemark.setVisibility(View.GONE);
        }
        // Invalidating makes the list rebuild its rows so the checked mark moves to the newly
        // chosen position.
        adapter.notifyDataSetInvalidated();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reason_wx:
                finish();
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                intent.putExtra("cancelCauseId",cancelCauseId);
                intent.putExtra("cancelExplain",cancelExplain);
                intent.putExtra("canEditRmk",canEditRmk);
                // The remark text is sent even when the box is hidden, so it can still hold text
                // typed while an earlier row was selected.
                intent.putExtra("remark",etRemark.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
        // Runs for every click, including ids the switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
