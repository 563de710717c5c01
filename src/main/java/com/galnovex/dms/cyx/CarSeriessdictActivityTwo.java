/*
 * Lists the vehicle series of one brand, like CarSeriessdictActivity, and either returns the
 * tapped series or opens Car_Models_ActivityTwo. onCreate reads the brand and two flags from the
 * Intent, sets up the list, then calls doAction to fetch the series by brand id, fill the
 * adapter's data list and pass the beans to SqlLiteUtil. It sets no status bar style, and its
 * fast-click check guards only the drill-down branch. A model screen started with request code
 * 50002 hands its OK result back through onActivityResult, which forwards it and closes this
 * screen.
 */
package com.galnovex.dms.cyx;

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
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSeriessdictActivityTwo extends BaseActivity implements View.OnClickListener {
    /**
     * Shared with the adapter; each SingleTextPojo keeps the SeriessdictBean as its pojo, which
     * the tap handler casts back.
     */
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BrandsallBean brandsallBean;
    private String url;
    private boolean isto_model = false;
    private boolean isto_color = false;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Accumulates every fetched bean for SqlLiteUtil; it is never cleared, so it matches data only
     * because doAction runs once per onCreate.
     */
    private List<SeriessdictBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {//这个页面是上一页中选中的条目传进来，你加载数据
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_seriessdict);
        ButterKnife.bind(this);
        // Without the extra, isto_model becomes true and taps drill down to models; isto_color
        // falls back to false and is only forwarded.
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        // brandsall must be present: getBrandId is called on it just below and again in doAction.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        // Passed only to SqlLiteUtil alongside the fetched list; the request uses
        // CarApi.getSeriessdict with the same brand id.
        url = "https://dms.example/cyxdms.basedata/series/getSeriesByBrandId?brandId="
                + brandsallBean.getBrandId();
        tvLeft.setOnClickListener(this);
        data = new ArrayList();
        // Mode 0 for the drill-down case and 1 when a tap returns the series directly.
        adapter = new SingleTextAdapter(this, data, isto_model ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {//回调
            @Override
            public void onClick(View view, int position) {
                if (isto_model) {//这里要去做跳转车型这一步
                    // The fast-click check sits inside the model branch, so the direct-return
                    // branch below finishes on every tap.
                    if (ViewCanClickUtils.isFastClick()) {
                        // Each selection object is attached twice, as a Serializable bean and as a
                        // JSON string.
                        Intent intent = new Intent(CarSeriessdictActivityTwo.this, Car_Models_ActivityTwo.class);
                        intent.putExtra("brandsall", brandsallBean);
                        intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                        intent.putExtra("seriessdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                        intent.putExtra("isto_color", isto_color);
                        // onActivityResult looks for this same 50002 code.
                        startActivityForResult(intent, 50002);
                    }
                } else {//直接返回选中的车系
                    // Returns brand and series to the caller and closes, without any further
                    // screen.
                    Intent intent = new Intent();
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);

        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or non-OK model screen leaves this list showing; an OK one passes its Intent
        // straight through as this screen's result.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        // Clearing data first keeps earlier rows out of the new result before the request starts.
        loading.show();
        data.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("appRole", sp.getString("currentRole", ""));
        map.put("jwt", sp.getString("jwt", ""));
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CarApi.class)
                .getSeriessdict(brandsallBean.getBrandId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<SeriessdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<SeriessdictBean> result) {
                        // Rows are added only for a successful response with non-null data, in the
                        // order returned; otherwise nothing is saved or refreshed.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                SeriessdictBean itempojo = result.getData().get(i);
                                data.add(new SingleTextPojo(itempojo.getSeriesName(), itempojo));
                                list.add(itempojo);
                            }
                            // The whole list is handed over once, after every row has been added.
                            SqlLiteUtil.resetCarSeriessData(CarSeriessdictActivityTwo.this, list, url);
                            // Required because the adapter shares data and is not told about the
                            // individual adds.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // tv_left closes the screen; the Sensors Data click report runs for any clicked view.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
