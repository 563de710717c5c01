/*
 * Shows a bottom-sheet list of car series for one brand and hands the picked series back to the
 * caller. onCreate reads the brand and two mode flags from the launching intent and wires up the
 * list. doAction then fetches the brand's series and fills the data list that the adapter renders.
 * A tap either opens the model picker for that series and forwards its answer on return, or
 * returns the series directly.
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
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.bean.TestDriveSeriesBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestDriveCarSeriessdictActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Rows shown by the adapter; click positions index into it, and each entry carries its fetched
     * bean as the pojo.
     */
    private List<SingleTextPojo> data;
    private LinearLayoutManager layoutManager;
    private SingleTextAdapter adapter;
    private String url;
    private BrandsallBean brandsallBean;
    /**
     * Both flags are overwritten from the launching intent in onCreate, where isto_model falls
     * back to true when the extra is absent.
     */
    private boolean isto_model = false;
    private boolean isto_color = false;
    private List<SeriessdictBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_seriessdict_test);
        // Full width and half of nowheight tall, anchored to the bottom so
        // the list shows as a bottom sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        ButterKnife.bind(this);
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        // Must be present, because doAction calls getBrandId on it; a launch without this extra
        // ends in a NullPointerException there.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();
        // The mode argument is 0 when a tap drills into models and 1 when a tap returns the series
        // directly.
        adapter = new SingleTextAdapter(this, data, isto_model ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Only taps on the row's click layout act; taps reported for any other child view
                // are ignored.
                if (v.getId() == R.id.library_base_item_single_click_layout) {
                    if (isto_model) {
                        Intent intent = new Intent(TestDriveCarSeriessdictActivity.this, TestDriveModelsActivity.class);
                        intent.putExtra("brandsall", brandsallBean);
                        intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                        // isto_color is passed on unchanged for the model screen to read.
                        intent.putExtra("isto_color", isto_color);
                        // Request code 50002 is matched in onActivityResult, which passes the
                        // model screen's answer back to whoever opened this sheet.
                        startActivityForResult(intent, 50002);
                    } else {
                        // Direct mode returns the brand and the chosen series to the caller and
                        // closes this sheet.
                        Intent intent = new Intent();
                        intent.putExtra("brandsall", brandsallBean);
                        intent.putExtra("seriessdict", (TestDriveSeriesBean) data.get(position).getPojo());
                        setResult(RESULT_OK, intent);
                        finish();
                    }


                }

            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, 1,
                R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the model picker closes this sheet, passing that screen's
        // intent through as this activity's own result. A cancel there leaves the series list open
        // for another choice.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        loading.show();
        // Cleared before the request so that a repeated call does not stack a second copy of the
        // series.
        data.clear();
        Map<String, String> params = new HashMap<>();
        params.put("appRole", sp.getString("currentRole", ""));
        params.put("jwt", sp.getString("jwt", ""));
        // Series are requested by the id of the brand passed in the intent.
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getTestDriveSeries(brandsallBean.getBrandId())

                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<SeriessdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<SeriessdictBean> result) {
                        // A failed response or one with no data leaves the list as cleared and
                        // skips the refresh.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                SeriessdictBean seriessdictBean = result.getData().get(i);
                                // The row text is the series name, and the whole bean goes along
                                // as the pojo that the click handler reads back.
                                data.add(new SingleTextPojo(seriessdictBean.getSeriesName(), seriessdictBean));
                                list.add(seriessdictBean);
                            }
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
                // Closing here without setResult gives the caller RESULT_CANCELED.
                finish();
                break;
        }
        // This runs after the switch for every clicked view, so an analytics click is recorded for
        // each tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
