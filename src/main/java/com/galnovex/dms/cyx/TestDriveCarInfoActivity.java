/*
 * Shows a bottom panel half a window tall for choosing either a test-drive route or a test-drive
 * car, chosen by the "what" intent extra that also becomes the title. With the title 路线选择 the rows
 * come from the serialized roadBeansList extra through TestDriveCarInfoAdapterRode; otherwise they
 * are fetched from CustomerApi.testDriveCarInfo into list through TestDriveCarInfoAdapter. A row
 * tap marks it in the active adapter and stores its id and name, and tv_ok returns them as
 * testDriveId and carInfoName with RESULT_OK, while reason_wx closes without a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.TestDriveCarInfoAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveCarInfoAdapterRode;
import com.galnovex.dms.cyx.bean.TestCarInfoBean;
import com.galnovex.dms.cyx.bean.TestDriveWayAndInfoBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

public class TestDriveCarInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{

    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.list_view_wx)
    ListView listViewWx;
    private TestDriveCarInfoAdapter adapter;
    private TestDriveCarInfoAdapterRode adapterRode;
    /**
     * Created and filled only in car mode; it stays null in route mode.
     */
    private List<TestCarInfoBean.DataBean> list;
    /**
     * Holds the chosen row's id in either mode; in route mode it carries the way id.
     */
    private String testDriveId;
    private String carInfoName;
    private String cancelCauseId;
    private String cancelExplain;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    private String title;
    private String modelId;
    /**
     * Replaced by the intent extra in route mode; in car mode this initial empty list is left as
     * is.
     */
    private List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> roadBeansList=new ArrayList<>();
    private boolean canEditRmk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_drive_info);
        modelId = getIntent().getStringExtra("modelId");
        title = getIntent().getStringExtra("what");
        // Binding must come before tvOk and tvReasonTitle are used below, since those fields are
        // null until then.
        ButterKnife.bind(this);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,nowheight/2);
        getWindow().getAttributes().gravity= Gravity.BOTTOM;
        tvOk.setSelected(true);
        tvReasonTitle.setText(title);
        // Exact string comparison on the literal, so any other title, including a missing extra
        // giving null, selects car mode.
        if("路线选择".equals(title)){
            // Unchecked cast: the caller must store a List of TestDriveWayDTOListBean under
            // roadBeansList.
            roadBeansList= (List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean>) getIntent().getSerializableExtra("roadBeansList");
            adapterRode=new TestDriveCarInfoAdapterRode(this,roadBeansList);
            listViewWx.setAdapter(adapterRode);
        }else{
            list = new ArrayList<>();
            // The adapter wraps the same list object that the response later fills, so
            // notifyDataSetChanged in onNext is enough to show the rows.
            testDriveCarInfo();
            adapter = new TestDriveCarInfoAdapter(ContextHelper.getContext(),list);
            listViewWx.setAdapter(adapter);
        }
        listViewWx.setOnItemClickListener(this);
        reasonWx.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    private void testDriveCarInfo() {
        CustomerApi customerApi=RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.testDriveCarInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TestCarInfoBean>(loading,this) {

                    @Override
                    public void onNext(TestCarInfoBean testCarInfoBean) {
                        // Rows are added only on success with non-null data; otherwise the list
                        // stays empty.
                        if (testCarInfoBean.isSuccess()) {
                            if(testCarInfoBean.getData()!=null) {
                                list.addAll(testCarInfoBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Repeats the onCreate title test, so each tap reads from the list the active adapter is
        // showing.
        if("路线选择".equals(title)){
            adapterRode.setChecked(position);
            testDriveId = roadBeansList.get(position).getWayId();
            carInfoName = roadBeansList.get(position).getWayName();
            // Invalidation redraws the rows so only the new position shows as checked.
            adapterRode.notifyDataSetInvalidated();
        }else {
            adapter.setChecked(position);
            testDriveId = list.get(position).getTestDriveId();
            carInfoName = list.get(position).getCarInfoName();
            adapter.notifyDataSetInvalidated();
        }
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
                // Both extras are null if OK is pressed before any row is tapped.
                intent.putExtra("testDriveId",testDriveId);
                intent.putExtra("carInfoName",carInfoName);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
