/*
 * Shows the configurations of one vehicle model, fetched from the server, and returns the chosen
 * one to the screen that started it. onCreate takes the brand, series and model beans from the
 * intent, binds the list to the shared data list and calls doAction to load it. When isto_color is
 * true, a tapped row opens Car_Colorsall_ActivityTwo under request code 50002, and that screen's
 * OK result is passed back unchanged. Otherwise the row is returned directly. The only other
 * control is the back button.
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
import com.galnovex.dms.cyx.bean.ModelsdictBean;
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

public class ConfiguresallActivityTwo extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private SingleTextAdapter adapter;
    /**
     * The adapter keeps this same list instance, so rows added by doAction show once
     * notifyDataSetChanged runs.
     */
    private List<SingleTextPojo> data;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    /**
     * Required from the "modelsdict" extra: its model id is read in onCreate for url and again in
     * doAction for the request.
     */
    private ModelsdictBean modeldictBean;
    private boolean isto_color = false;
    private String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configursall_two);
        ButterKnife.bind(this);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        // When the extra is absent the default is true, so rows lead to the colour screen.
        isto_color = getIntent().getBooleanExtra("isto_color", true);
        // url is built from the model id and only passed to SqlLiteUtil.resetCarConfigureData with
        // the fetched beans.
        url = "https://dms.example/cyxdms.basedata/package/getPackageByModelId?modelId="+modeldictBean.getModelId();
        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();
        // Mode 0 goes with the colour flow and 1 with direct return.
        adapter = new SingleTextAdapter(ConfiguresallActivityTwo.this, data, isto_color ? 0 : 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A tap does anything only when isFastClick returns true.
                if (ViewCanClickUtils.isFastClick()) {
                    if (isto_color) {
                        Intent intent = new Intent(ConfiguresallActivityTwo.this, Car_Colorsall_ActivityTwo.class);
                        intent.putExtra("brandsall", brandsallBean);
                        intent.putExtra("seriessdict", seriessdictBean);
                        intent.putExtra("modelsdict", modeldictBean);
                        // The cast is valid because doAction puts only Carinfo_ConfigsdictBean
                        // objects in the rows.
                        intent.putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(position).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                        intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                        intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                        intent.putExtra("configsdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                        intent.putExtra("isto_color", isto_color);
                        intent.putExtra("come","Carinfo_ConfigsdictBean");
                        // This code has to equal the one tested in onActivityResult for the colour
                        // result to be forwarded.
                        startActivityForResult(intent, 50002);
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("brandsall", brandsallBean);
                        intent.putExtra("seriessdict", seriessdictBean);
                        intent.putExtra("modelsdict", modeldictBean);
                        intent.putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(position).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                        intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                        intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                        intent.putExtra("configsdictJson", GsonUtils.toJson(data.get(position).getPojo()));
                        intent.putExtra("come","Carinfo_ConfigsdictBean");
                        // Returns the tapped configuration, plus the beans it came with, both as
                        // objects and as JSON strings, then closes.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL,
                R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result from the colour screen is passed straight to this screen's caller and this
        // screen finishes. A cancel keeps the list open.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
    /**
     * Collects every bean received in doAction before they are handed with url to SqlLiteUtil.
     */
    List<Carinfo_ConfigsdictBean> list = new ArrayList<>();
    private void doAction() {
        loading.show();
        // Emptied before the request, so only rows from this response are listed.
        data.clear();
        Map<String, String> param = new HashMap<>();
        param.put("appRole", sp.getString("currentRole", ""));
        param.put("jwt", sp.getString("jwt", ""));
        // The model id selects which configurations are returned. The response is delivered
        // through RxUtils.rxSchedulerHelper to a CommonSubscriber holding the loading dialog.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CarApi.class)
                .getConfigsdict(modeldictBean.getModelId(), "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Carinfo_ConfigsdictBean>>(loading, ConfiguresallActivityTwo.this) {
                    @Override
                    public void onNext(NormalListResult<Carinfo_ConfigsdictBean> result) {
                        // Nothing is added or refreshed unless the response succeeds with non-null
                        // data. Two returned configurations give two rows, each labelled by
                        // getConfigName.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                Carinfo_ConfigsdictBean bean = result.getData().get(i);
                                data.add(new SingleTextPojo(bean.getConfigName(), bean));
                                list.add(bean);
                            }
                            SqlLiteUtil.resetCarConfigureData(ConfiguresallActivityTwo.this,list,url);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_left) {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish();
        }
        // Runs for each click, whatever the view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
