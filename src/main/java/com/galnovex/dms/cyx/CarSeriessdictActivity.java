/*
 * Shows the vehicle series of one brand as a single-text list and either returns the tapped series
 * or drills down to models. onCreate reads the brand and two flags from the starting Intent, wires
 * the adapter to the RecyclerView, then calls doAction. doAction fetches the series for the brand
 * id, fills the data list the adapter reads, and hands the raw beans to SqlLiteUtil. A tap either
 * finishes with the chosen series or, when isto_model is set, opens Car_Models_Activity with
 * request code 50002, whose OK result onActivityResult relays back to this screen's caller.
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
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSeriessdictActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Backing list shared with the adapter; each entry pairs a series name with its
     * SeriessdictBean, so a tap can cast getPojo back to the bean.
     */
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BrandsallBean brandsallBean;
    private String url;
    /**
     * The false initialiser is overwritten in onCreate, where a missing extra yields true instead.
     */
    private boolean isto_model = false;
    private boolean isto_color = false;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Raw beans collected alongside data for SqlLiteUtil; it is never cleared, so it matches data
     * only because doAction runs once per onCreate.
     */
    private List<SeriessdictBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {//这个页面是上一页中选中的条目传进来，你加载数据
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_seriessdict);
        //设置状态栏样式：背景颜色，字体颜色
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        // A missing isto_model extra defaults to true, so callers that omit it get the drill-down
        // to models; isto_color defaults to false and is only passed along to the next screen.
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        // The brandsall extra is required: the url below and doAction both call getBrandId on it,
        // so a missing extra throws NullPointerException here.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        // Used only as a value passed to SqlLiteUtil.resetCarSeriessData; the network request
        // itself goes through CarApi.getSeriessdict with the same brand id.
        url = "https://dms.example/cyxdms.basedata/series/getSeriesByBrandId?brandId="
                + brandsallBean.getBrandId();
        tvLeft.setOnClickListener(this);
        data = new ArrayList();
        // Adapter mode is 0 when a tap drills down to models and 1 when it ends the selection; the
        // adapter holds this same data list, so rows added later appear after
        // notifyDataSetChanged.
        adapter = new SingleTextAdapter(this, data, isto_model ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {//回调
            @Override
            public void onClick(View view, int position) {
                // isFastClick gates both branches, so a tap it rejects neither opens the model
                // screen nor returns a result.
                if (ViewCanClickUtils.isFastClick()) {
                    if (isto_model) {//这里要去做跳转车型这一步
                        Intent intent = new Intent(CarSeriessdictActivity.this, Car_Models_Activity.class);
                        intent.putExtra("brandsall", brandsallBean);
                        // The brand and the series are each sent both as a Serializable bean and
                        // as a JSON string.
                        intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                        intent.putExtra("seriessdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                        intent.putExtra("isto_color", isto_color);
                        // 50002 is the request code onActivityResult checks before relaying the
                        // model screen's result.
                        startActivityForResult(intent, 50002);
                    } else {//直接返回选中的车系
                        Intent intent = new Intent();
                        intent.putExtra("brandsall", brandsallBean);
                        intent.putExtra("seriessdict", (SeriessdictBean) data.get(position).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                        intent.putExtra("seriessdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                        // Returns the choice to whatever started this screen for a result and
                        // closes the list.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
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
        // Only an OK result for 50002 is relayed, passing the model screen's Intent through
        // unchanged; any other result, such as a cancel, keeps this list open so another series
        // can be picked.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        // The inherited loading indicator is shown before the request and is also handed to
        // CommonSubscriber.
        loading.show();
        data.clear();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CarApi.class)
                .getSeriessdict(brandsallBean.getBrandId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<SeriessdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<SeriessdictBean> result) {
                        // A failed response or one with null data leaves the list empty and skips
                        // the save and the refresh; for example, three series returned give three
                        // rows in response order.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                SeriessdictBean itempojo = result.getData().get(i);
                                data.add(new SingleTextPojo(itempojo.getSeriesName(), itempojo));
                                list.add(itempojo);
                            }
                            // Called once after the loop with the full list, not once per item.
                            SqlLiteUtil.resetCarSeriessData(CarSeriessdictActivity.this, list, url);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the back view finishes the screen; every click, tv_left included, is then reported
        // to SensorsDataAutoTrackHelper.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
