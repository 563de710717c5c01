/*
 * Lists the models of one series for picking and forwards the eventual result of the next step to
 * its own caller. The series id comes from a "seriessdict" bean when present, otherwise from a
 * "seriesId" string extra. doAction fetches the models for that id and fills data and list. A
 * tapped model opens ConfiguresallActivityTwo with request code 50002, and an OK result from it is
 * passed up unchanged before this screen finishes. Only the back text is bound here, with no
 * option to skip the model choice.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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

public class Car_Models_ActivityTwo extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private SingleTextAdapter adapter;
    private List<SingleTextPojo> data;
    private LinearLayoutManager layoutManager;
    private BrandsallBean brandsallBean;
    private com.galnovex.dms.cyx.bean.SeriessdictBean seriessdictBean;
    /**
     * Boxed so it can stay null when neither the bean nor the string extra supplies an id. In that
     * case null is passed to getModelsdict and appended to url as null.
     */
    private Long seriesId;
    private String url;

    private boolean isto_color = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_modle_activity_two);
        ButterKnife.bind(this);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        isto_color = getIntent().getBooleanExtra("isto_color", false);

        // The bean takes priority: when it is present, the "seriesId" extra is never read.
        if (seriessdictBean != null) {
            seriesId=seriessdictBean.getSeriesId();
            Log.e("Car_Models_ActivityTwo", "onCreate: " +seriesId);
        }else {
            String seriesIdString = getIntent().getStringExtra("seriesId");
            // An empty or missing string leaves seriesId null. "12" gives 12L, while a non-numeric
            // value such as "12a" makes Long.parseLong throw NumberFormatException here.
            if (!TextUtils.isEmpty(seriesIdString)){
                seriesId=  Long.parseLong( seriesIdString);
            }
            Log.e("Car_Models_ActivityTwo", "myonCreate: " +seriesIdString);
        }

        // Used only as the argument passed with the list to SqlLiteUtil, not for the request.
        url = "https://dms.example/cyxdms.basedata/model/getModelBySeriesId?seriesId=" +seriesId;
        tvLeft.setOnClickListener(this);

        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (ViewCanClickUtils.isFastClick()) {
                    Intent intent = new Intent(Car_Models_ActivityTwo.this, ConfiguresallActivityTwo.class);
                    intent.putExtra("brandsall", brandsallBean);
                    // When the id came from the string extra, seriessdictBean is null and is
                    // forwarded as a null extra, with its JSON extra being whatever
                    // GsonUtils.toJson returns for null.
                    intent.putExtra("seriessdict", seriessdictBean);
                    intent.putExtra("modelsdict", (ModelsdictBean) data.get(position).getPojo());

                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                    intent.putExtra("modelsdictJson", GsonUtils.toJson(data.get(position).getPojo()));


                    intent.putExtra("isto_color", true);
                    intent.putExtra("come", "ModelsdictBean");
                    // 50002 must match the code checked in onActivityResult, or the child's choice
                    // would not be forwarded.
                    startActivityForResult(intent, 50002);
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
        // Only an OK result for 50002 is passed on. Anything else keeps this list open for another
        // pick.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }

    }

    private void doAction() {
        loading.show();
        data.clear();

        Map<String, String> map = new HashMap<>();
        map.put("appRole", sp.getString("currentRole", ""));
        map.put("jwt", sp.getString("jwt", ""));

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getModelsdict(seriesId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<ModelsdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<ModelsdictBean> beans) {
                        // A failed response or null data leaves the list empty and skips both the
                        // store and the refresh.
                        if (beans.isSuccess() && beans.getData() != null) {
                            for (int i = 0; i < beans.getData().size(); i++) {
                                ModelsdictBean itempojo = beans.getData().get(i);
                                data.add(new SingleTextPojo(itempojo.getModelName(), itempojo));
                                // list is declared below doAction, but its initialiser runs when
                                // the object is constructed, so it exists before onCreate calls
                                // doAction.
                                list.add(itempojo);
                            }
                            SqlLiteUtil.resetCarMoldeData(Car_Models_ActivityTwo.this, list, url);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * Receives every loaded model in server order and is handed to SqlLiteUtil with url.
     */
    private List<ModelsdictBean> list = new ArrayList<>();

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back only finishes, giving the caller the default cancelled result. The click is still
        // tracked by the line below.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
