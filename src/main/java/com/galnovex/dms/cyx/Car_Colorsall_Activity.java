/*
 * Lists the colors for a chosen package and returns the user's pick, or a no-limit choice, to the
 * caller. onCreate reads four beans from the Intent, and only the package id from configsdict
 * drives the request and the url passed to SqlLiteUtil. doAction fills the data list the adapter
 * shows. A row tap or tv_anyway finishes with RESULT_OK and an Intent that echoes the brand,
 * series, model and config beans, each also as JSON, plus the color; there is no further screen
 * and no fast-click check.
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
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Car_Colorsall_Activity extends BaseActivity implements View.OnClickListener {
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;
    /**
     * Reused as the loop variable in onNext, so after a load it holds the last color in the
     * response; the tap handler reads its color from data instead.
     */
    private ColorsallBean itempojo;
    private String url;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_anyway)
    TextView tv_anyway;
    /**
     * Holds every fetched color for SqlLiteUtil; it is filled once per load and never cleared.
     */
    private List<ColorsallBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {//这个页面是上一页中选中的条目传进来，你加载数据
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorsall);
        //设置状态栏样式：背景颜色，字体颜色
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        // Of the four beans, only configsdict is dereferenced here, so it is the one required
        // extra; the others are only echoed back in the result.
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");
        // Passed to SqlLiteUtil.resetCarColorData with the colors; the request itself is
        // CarApi.getColorsall with the same package id.
        url = "https://dms.example/cyxdms.basedata/color/getColorByPackageId?packageId=" + configdictBean.getPackageId();
        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);
        data = new ArrayList();
        // Mode 1 is fixed, the same value the series screens use when a tap ends the selection.
        adapter = new SingleTextAdapter(this, data, 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {//回调
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("seriessdict", seriessdictBean);
                intent.putExtra("modelsdict", modeldictBean);
                intent.putExtra("configsdict", configdictBean);
                // The chosen color goes out as the ColorsallBean and, below, as JSON.
                intent.putExtra("colorsallpojo", (ColorsallBean) data.get(position).getPojo());
                intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                intent.putExtra("configsdictJson", GsonUtils.toJson(configdictBean));
                intent.putExtra("colorsallpojoJson", GsonUtils.toJson(data.get(position).getPojo()));
                // Only the row path adds this come tag; the no-limit path leaves it out.
                intent.putExtra("come", "ColorsallBean");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Vertical list with a one-line gray divider, configured as on the series screens.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    private void doAction() {
        // The loading indicator is shown here and handed to CommonSubscriber along with this
        // activity.
        loading.show();
        data.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("appRole", sp.getString("currentRole", ""));
        map.put("jwt", sp.getString("jwt", ""));
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CarApi.class)
                .getColorsall(configdictBean.getPackageId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<ColorsallBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<ColorsallBean> result) {
                        // Nothing is added, saved or refreshed unless the response succeeds with
                        // non-null data; for example, four colors returned give four rows in
                        // response order.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                itempojo = result.getData().get(i);
                                data.add(new SingleTextPojo(itempojo.getColorName(), itempojo));
                                list.add(itempojo);
                            }
                            // Runs once after the loop with the full list of colors.
                            SqlLiteUtil.resetCarColorData(Car_Colorsall_Activity.this, list, url);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_anyway) {//定制选择不限
            Intent intent = new Intent();
            intent.putExtra("brandsall", brandsallBean);
            intent.putExtra("seriessdict", seriessdictBean);
            intent.putExtra("modelsdict", modeldictBean);
            intent.putExtra("configsdict", configdictBean);
            intent.putExtra("colorsallpojo", "");
            intent.putExtra("anyway", "颜色不限");
            intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
            intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
            intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
            intent.putExtra("configsdictJson", GsonUtils.toJson(configdictBean));
            intent.putExtra("colorsallpojoJson", GsonUtils.toJson(""));
            setResult(RESULT_OK, intent);
            finish();
        }
        // Every click, whichever branch ran, is reported to SensorsDataAutoTrackHelper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
