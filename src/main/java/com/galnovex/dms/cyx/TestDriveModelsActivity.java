/*
 * Shows the vehicle models of one series in a list that takes up the lower half of the screen, and
 * returns the choice to its caller. The brand and series arrive as serializable extras. doAction()
 * then fetches the models for that series and fills the shared data list, which the adapter shows.
 * Tapping a row returns brand, series and the chosen model with RESULT_OK. The tv_anyway button
 * returns the same brand and series with empty model fields and a fixed "any model" label.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestDriveModelsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private String url;
    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<SingleTextPojo> data;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    /**
     * This is read from the intent, but the row-click result always sends true for "isto_color"
     * whatever value came in.
     */
    private boolean isto_color = false;
    @BindView(R.id.tv_anyway)
    TextView tv_anyway;
    private List<ModelsdictBean> list = new ArrayList<>();
    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_car_modle_activity);
        // The window is as wide as its parent, half of the inherited nowheight tall, and pinned to
        // the bottom, so it shows as a bottom sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        ButterKnife.bind(this);
        // The "seriessdict" extra is required: doAction() and the URL built below both call
        // getSeriesId() on it, so a missing extra throws NullPointerException.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        isto_color = getIntent().getBooleanExtra("isto_color", false);

        url = "https://api.example/cyxdms.basedata/model/getModelBySeriesId?seriesId=" + seriessdictBean.getSeriesId();
        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);

        data = new ArrayList<>();
        // The adapter is handed the data list itself, so doAction() can add to data and then call
        // notifyDataSetChanged() to refresh the rows.
        adapter = new SingleTextAdapter(this, data, 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Only clicks on the row's click layout return a result; clicks on other child
                // views of the row are ignored.
                if (v.getId() == R.id.library_base_item_single_click_layout) {
                    Intent intent = new Intent();
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", seriessdictBean);
                    // The cast holds because onNext() wraps each ModelsdictBean as the pojo of its
                    // SingleTextPojo.
                    intent.putExtra("modelsdict", (ModelsdictBean) data.get(position).getPojo());
                    intent.putExtra("isto_color", true);
                    intent.putExtra("come", "ModelsdictBean");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, 1, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        // The fetch starts only after the adapter is attached, so results that arrive later have a
        // view to show in.
        doAction();
    }
    private void doAction() {
        loading.show();
        // data is cleared before the request, so calling doAction() again does not leave duplicate
        // rows in the list.
        data.clear();
        Map<String, String> params = new HashMap<>();
        params.put("appRole", sp.getString("currentRole", ""));
        params.put("jwt", sp.getString("jwt", ""));
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getTestDriveModle((int) seriessdictBean.getSeriesId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<ModelsdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<ModelsdictBean> result) {
                        // A failed result or null data adds nothing, and the list stays empty.
                        if(result.isSuccess()){
                            if(result.getData() != null){
                                for (int i = 0; i < result.getData().size(); i++) {
                                    ModelsdictBean object = result.getData().get(i);
                                    // Each row's text is the model name, and the whole bean rides
                                    // along as the pojo so the click handler can return it.
                                    data.add(new SingleTextPojo(object.getModelName(), object));
                                    list.add(object);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId() == R.id.tv_left){
            finish();
        }else if(v.getId() == R.id.tv_anyway){
            Intent intent = new Intent();
            intent.putExtra("brandsall", brandsallBean);
            intent.putExtra("seriessdict", seriessdictBean);
            // Empty strings are put in place of the model, config and color beans, so the caller
            // sees these extras present but without content.
            intent.putExtra("modelsdict", "");
            intent.putExtra("configsdict","");
            intent.putExtra("colorsallpojo","");
            intent.putExtra("anyway","车型不限");
            setResult(RESULT_OK, intent);
            finish();
        }
        // Click tracking runs after either branch and also for any other view, so it still records
        // the click even after finish() has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
