/*
 * Lets the user pick a car series for one brand. onCreate reads the brand and two flags from the
 * launching intent and builds a one-column list. doAction then fetches that brand's series through
 * CarApi into the list and stores them with SqlLiteUtil. Tapping a row returns the brand and
 * series to the caller at once, or, when isto_model is set, opens CarTypeActivity with request
 * code 50002. onActivityResult passes that screen's successful result up unchanged.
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
 * 车系
 */

public class CarSeriesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by CarSeriesActivity_ViewBinding when ButterKnife.bind runs in onCreate, and used as
     * the back control in onClick.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Rows shown by the list; this same list object is given to SingleTextAdapter, so doAction
     * fills it in place and then notifies the adapter.
     */
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BrandsallBean brandsallBean;
    /**
     * Chooses what a tap does: true opens the model screen, false returns the chosen series
     * straight to the caller.
     */
    private boolean isto_model = false;
    /**
     * Not used here except to be passed on to CarTypeActivity.
     */
    private boolean isto_color = false;

    private String url;
    /**
     * Series beans handed to SqlLiteUtil; each successful response appends to it.
     */
    private List<SeriessdictBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_seriessdict);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Must come after setContentView so the bound views exist, and before tvLeft is used
        // below.
        ButterKnife.bind(this);
        // A missing extra counts as true, so a caller must pass false to get the series back
        // directly.
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        // Required: getBrandId is called on it at once to build url and again in doAction.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        // Uses the same long id as the request in doAction, so the saved url names the
        // brand whose series were fetched.
        url = "https://dms.example/cyxdms.basedata/series/getSeriesByBrandId?brandId=" + brandsallBean.getBrandId();

        tvLeft.setOnClickListener(this);

        data = new ArrayList<>();
        // The third argument is 0 in drill-down mode and 1 when the series is returned directly.
        adapter = new SingleTextAdapter(this, data, isto_model ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {

            @Override
            public void onClick(View view, int position) {
                if (isto_model) {
                    Intent intent = new Intent(CarSeriesActivity.this, CarTypeActivity.class);
                    intent.putExtra("brandsall", brandsallBean);
                    // The row payload is the SeriessdictBean stored in doAction, so the cast
                    // matches what was added.
                    intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                    intent.putExtra("isto_color", isto_color);
                    // The request code is the one onActivityResult checks before passing the
                    // result on.
                    startActivityForResult(intent, 50002);
                } else {
                    // The result carries both brand and series, so the caller gets the whole
                    // selection from one intent.
                    Intent intent = new Intent();
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                    CarSeriesActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }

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
        // Any other result, such as backing out of CarTypeActivity, keeps this screen open for
        // another choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 50002:
                    // Hands the deeper screen's intent on unchanged, so the caller of this
                    // activity gets brand, series and whatever was picked further down, and each
                    // screen closes in turn.
                    CarSeriesActivity.this.setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    /**
     * Loads the brand's series: shows the loading view, empties the rows, requests by brand id and
     * fills the list when the response arrives.
     */
    private void doAction() {

        loading.show();
        // Clearing first keeps a repeat call from showing old rows next to new ones.
        data.clear();

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getSeriessdict(brandsallBean.getBrandId())
                .compose((RxUtils.rxSchedulerHelper()))
                .subscribe(new CommonSubscriber<NormalListResult<SeriessdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<SeriessdictBean> result) {
                        // A failed result leaves the list empty, and null data returns before
                        // anything is saved or the adapter is notified.
                        if (result.isSuccess()) {
                            if (result.getData() == null) {
                                return;
                            }

                            // Example: a response with series A then B adds rows "A" and "B" in
                            // that order, each row holding its bean for the tap handler.
                            for (int i = 0; i < result.getData().size(); i++) {
                                SeriessdictBean seriessdictBean = result.getData().get(i);
                                data.add(new SingleTextPojo(seriessdictBean.getSeriesName(), seriessdictBean));
                                list.add(seriessdictBean);
                            }

                            // Stores the collected series together with the url built from this
                            // brand's id, before the list is refreshed.
                            SqlLiteUtil.resetCarSeriessData(CarSeriesActivity.this, list, url);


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
