/*
 * Lets the user pick a car model within one brand and series. onCreate reads the brand and series
 * from the intent and builds a one-column list. doAction loads that series' models through CarApi
 * and stores them with SqlLiteUtil. Tapping a model always opens CarPackageActivity with request
 * code 50002. onActivityResult passes that screen's successful result back up to the caller, the
 * same way CarSeriesActivity does with this screen.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型
 */

public class CarTypeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;


    /**
     * Rows shown by the list; SingleTextAdapter keeps this same list, so doAction fills it in
     * place before notifying.
     */
    private List<SingleTextPojo> data;


    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    /**
     * Read from the intent but not used here; the tap handler always sends true on to
     * CarPackageActivity.
     */
    private boolean isto_color = false;

    private String url;
    /**
     * Model beans handed to SqlLiteUtil; each successful response appends to it.
     */
    private List<ModelsdictBean> list = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_type_activity);
        UIUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this,true);
        ButterKnife.bind(this);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        // Required: getSeriesId is called on it at once to build url and again in doAction.
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        isto_color = getIntent().getBooleanExtra("isto_color", false);

        url = "https://dms.example/cyxdms.basedata/model/getModelBySeriesId?seriesId=" + seriessdictBean.getSeriesId();

        tvLeft.setOnClickListener(this);

        data = new ArrayList<>();
        // Always 0 here, the same value CarSeriesActivity uses in drill-down mode.
        adapter = new SingleTextAdapter(this, data, 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {

            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(CarTypeActivity.this, CarPackageActivity.class);
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("seriessdict", seriessdictBean);
                // The row payload is the ModelsdictBean stored in doAction, so the cast matches
                // what was added.
                intent.putExtra("modelsdict", (ModelsdictBean) data.get(position).getPojo());
                // Always true, whatever isto_color value this screen received.
                intent.putExtra("isto_color",true);
                intent.putExtra("come","ModelsdictBean");
                // The request code is the one onActivityResult checks before passing the result
                // on.
                startActivityForResult(intent, 50002);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, 1, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);


        // Runs after the adapter is attached, so the response handler only has to fill data and
        // notify.
        doAction();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result keeps this screen open so another model can be tapped.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 50002:
                    // Hands CarPackageActivity's intent on unchanged, so it reaches
                    // CarSeriesActivity, which passes it on in turn.
                    CarTypeActivity.this.setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    /**
     * Loads the series' models: shows the loading view, empties the rows, requests by series id
     * and fills the list when the response arrives.
     */
    private void doAction() {

        loading.show();
        data.clear();

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getModelsdict(seriessdictBean.getSeriesId())
                .compose((RxUtils.rxSchedulerHelper()))
                .subscribe(new CommonSubscriber<NormalListResult<ModelsdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<ModelsdictBean> result) {
                        // A failed result leaves the list empty, and null data returns before
                        // anything is saved or the adapter is notified.
                        if (result.isSuccess()) {
                            if (result.getData() == null) {
                                return;
                            }

                            // Example: a response with models X then Y adds rows "X" and "Y" in
                            // that order, each row holding its bean.
                            for (int i = 0; i < result.getData().size(); i++) {
                                ModelsdictBean modelsdictBean = result.getData().get(i);
                                data.add(new SingleTextPojo(modelsdictBean.getModelName(), modelsdictBean));
                                list.add(modelsdictBean);
                            }

                            // Stores the collected models together with the url built from this
                            // series' id, before the list is refreshed.
                            SqlLiteUtil.resetCarMoldeData(CarTypeActivity.this, list, url);

                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
        // Runs for every click after the switch, including the click that calls finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
