/*
 * Shows the colours available for one configuration package and hands the picked colour back to
 * the caller. onCreate reads the brand, series, model and configuration beans from the launching
 * intent, sets up a single-text list and calls doAction. doAction asks CarApi for the colours of
 * the configuration's package id and fills the shared data list. Tapping a row builds a result
 * intent that carries every incoming bean plus the chosen colour, each as a Serializable extra and
 * as a JSON string, then sets RESULT_OK and finishes.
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
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Car_Colorsall_ActivityTwo extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private SingleTextAdapter adapter;
    private List<SingleTextPojo> data;
    private LinearLayoutManager layoutManager;

    /**
     * Selection beans from earlier steps. They are only read from the intent and copied into the
     * result intent; nothing here modifies them.
     */
    private com.galnovex.dms.cyx.bean.BrandsallBean brandsallBean;
    private com.galnovex.dms.cyx.bean.SeriessdictBean seriessdictBean;
    private com.galnovex.dms.cyx.bean.ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;
    /**
     * Reused by each loop pass in doAction, so after a load it holds the last colour the server
     * returned.
     */
    private ColorsallBean itempojo;

    /**
     * Built in onCreate from the package id. It is not used for the request, which goes through
     * CarApi; it is only passed with the loaded list to SqlLiteUtil.resetCarColorData.
     */
    private String url;
    /**
     * Receives every colour bean in server order and is what gets handed to SqlLiteUtil. data
     * holds the same beans wrapped for display.
     */
    private List<ColorsallBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colorsall_two);
        ButterKnife.bind(this);
        brandsallBean = (com.galnovex.dms.cyx.bean.BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (com.galnovex.dms.cyx.bean.SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (com.galnovex.dms.cyx.bean.ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");
        // configdictBean must be present in the intent, because getPackageId is called on it here
        // and again in doAction.
        url = "https://dms.example/cyxdms.basedata/color/getColorByPackageId?packageId=" + configdictBean.getPackageId();

        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();
        // data is handed to the adapter here and later filled in place by doAction. The adapter is
        // then told to refresh rather than being given a new list.
        adapter = new SingleTextAdapter(this, data, 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Only taps on the row's click layout return a result; any other view id in the
                // row is ignored.
                switch (view.getId()) {
                    case R.id.library_base_item_single_click_layout:
                        Intent intent=new Intent();
                        intent.putExtra("brandsall",brandsallBean);
                        intent.putExtra("seriessdict",seriessdictBean);
                        intent.putExtra("modelsdict",modeldictBean);
                        intent.putExtra("configsdict",configdictBean);
                        intent.putExtra("oemDirectivePrice",configdictBean);
                        // position indexes data, whose order follows the server list, so tapping
                        // the third row returns the third colour from the response.
                        intent.putExtra("colorsallpojo", (ColorsallBean) data.get(position).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                        intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                        intent.putExtra("modelsdictJson", GsonUtils.toJson(modeldictBean));
                        intent.putExtra("configsdictJson", GsonUtils.toJson(configdictBean));
                        intent.putExtra("colorsallpojoJson", GsonUtils.toJson( data.get(position).getPojo()));

                        // Tags the result with the literal "ColorsallBean" under "come".
                        intent.putExtra("come","ColorsallBean");
                        // The intent goes to whichever screen started
                        // this one for a result.
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        break;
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

    private void doAction() {
        // data is emptied before the request so a repeated call does not keep old rows on screen.
        loading.show();
        data.clear();

        Map<String, String> map = new HashMap<>();
        map.put("appRole", sp.getString("currentRole", ""));
        map.put("jwt", sp.getString("jwt", ""));

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getColorsall(configdictBean.getPackageId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<ColorsallBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<ColorsallBean> beans) {
                        // An unsuccessful response or a null data list leaves the list empty and
                        // skips both the store and the refresh. An empty but non-null list still
                        // stores and refreshes with no rows.
                        if (beans.isSuccess() && beans.getData() != null) {
                            for (int i = 0; i < beans.getData().size(); i++) {
                                itempojo = beans.getData().get(i);
                                data.add(new SingleTextPojo(itempojo.getColorName(), itempojo));
                                list.add(itempojo);
                            }
                            // The store runs before the refresh and receives url alongside the
                            // accumulated list.
                            SqlLiteUtil.resetCarColorData(Car_Colorsall_ActivityTwo.this, list, url);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // finish does not end this method, so the click is still reported to
        // SensorsDataAutoTrackHelper below for every view this listener handles.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
