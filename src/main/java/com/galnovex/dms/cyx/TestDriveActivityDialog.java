/*
 * Shows the test-drive brands from CarApi.getTestDrivebrand as a list in a window that takes the
 * full width and half of nowheight, pinned to the bottom of the screen. Tapping a brand starts
 * TestDriveCarSeriessdictActivity for that brand and passes on the isto_model and isto_color
 * flags. When that screen returns RESULT_OK for request 50002, its Intent is passed on unchanged
 * as this screen's result, so the choice made two screens down reaches whoever opened this one.
 * Tapping tvLeft closes the screen without a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestDriveActivityDialog extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<SingleTextPojo> data;
    private LinearLayoutManager layoutManager;
    private SingleTextAdapter adapter;
    /**
     * The initial values are replaced in onCreate from the launching Intent.
     */
    private boolean isto_model = false;
    private boolean isto_color = false;
    private List<BrandsallBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_car_type_test);
        // Full width and half of nowheight; with nowheight at 1920 the window is 960 pixels tall.
        getWindow().setLayout(LayoutParams.MATCH_PARENT, nowheight / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        ButterKnife.bind(this);
        // isto_model falls back to true when the extra is absent, while isto_color falls back to
        // false.
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int positon) {
                if ((view.getId() == R.id.library_base_item_single_click_layout)) {

                    // This local Intent shadows the data field, so the next line reaches the row
                    // list through TestDriveActivityDialog.this.data.
                    Intent data = new Intent(TestDriveActivityDialog.this,TestDriveCarSeriessdictActivity.class);
                    // The cast holds because doAction builds every row with a BrandsallBean as its
                    // pojo.
                    data.putExtra("brandsall",(BrandsallBean) TestDriveActivityDialog.this.data.get(positon).getPojo());
                    data.putExtra("isto_model",isto_model);
                    data.putExtra("isto_color",isto_color);
                    // The request code must match the one checked in onActivityResult, or the
                    // result is never forwarded.
                    startActivityForResult(data,50002);
                }
            }
        });
        //设置 RecycleView 的布局方式
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, 1, R.drawable.library_base_decoration_gray_one, 0));
        //设置 RecycleView 的适配器
        recycleView.setAdapter(adapter);
        doAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other outcome, such as a cancelled child screen, leaves this list open so the user
        // can pick again.
        if(resultCode == RESULT_OK && requestCode == 50002){
            // The child's Intent is reused as it is, so whatever extras it set reach this screen's
            // caller.
            setResult(RESULT_OK,data);
            finish();
        }
    }

    /***
     * doAction拉取试驾品牌信息
     */
    private void doAction() {
        loading.show();
        // Cleared before the request so the rows from an earlier call are not shown twice.
        data.clear();
        Map map = new HashMap<>();
        map.put("appRole", sp.getString("currentRole", ""));
        map.put("jwt", sp.getString("jwt", ""));
        // The brand request is created from CarApi on the shared Retrofit instance, and the
        // response arrives in onNext below.
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getTestDrivebrand()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<BrandsallBean> listResult) {
                        // A failed response, or one with null data, adds no rows and the list
                        // stays empty.
                        if (listResult.isSuccess() && listResult.getData() != null) {
                            for (int i = 0; i < listResult.getData().size(); i++) {
                                BrandsallBean bean = listResult.getData().get(i);
                                data.add(new SingleTextPojo(bean.getBrandName(), bean));
                                list.add(bean);
                            }
                            // The adapter is notified once, after all rows have been added.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        if (view.getId() == R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
