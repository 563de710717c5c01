/*
 * Lists the car models of one series and relays the user's final pick back to the screen that
 * opened it. onCreate reads the brand and series beans, doAction loads the models by series id,
 * and the list shows them by name. Tapping a model opens ConfiguresallActivity with the beans
 * gathered so far under request code 50002. When that screen returns RESULT_OK, onActivityResult
 * passes its intent straight up unchanged and finishes. The tv_anyway button instead returns at
 * once, with empty-string placeholders for model, configuration and colour.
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
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.List;

public class Car_Models_Activity extends BaseActivity implements View.OnClickListener {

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
     * Built from the series id and used only as the argument passed with the list to
     * SqlLiteUtil.resetCarMoldeData, not for the request itself.
     */
    private String url;

    @BindView(R.id.tv_anyway)
    TextView tv_anyway;
    /**
     * Read from the intent in onCreate, but the next screen is always launched with true whatever
     * this holds.
     */
    private boolean isto_color=false;
    /**
     * Receives every loaded model in server order and is handed to SqlLiteUtil.
     */
    private List<ModelsdictBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_modle_activity);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        // seriessdictBean must be present in the intent, since getSeriesId is called on it here
        // and again in doAction.
        url = "https://dms.example/cyxdms.basedata/model/getModelBySeriesId?seriesId=" + seriessdictBean.getSeriesId();

        tvLeft.setOnClickListener(this);
        tv_anyway.setOnClickListener(this);
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The tap opens the next screen only when ViewCanClickUtils.isFastClick() returns
                // true; otherwise it is dropped.
                if (ViewCanClickUtils.isFastClick()) {
                    Intent intent = new Intent(Car_Models_Activity.this, ConfiguresallActivity.class);
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", seriessdictBean);
                    // The Serializable model bean and its JSON form both come from the same row,
                    // data.get(position).
                    intent.putExtra("modelsdict", (ModelsdictBean) data.get(position).getPojo());
                    intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
                    intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
                    intent.putExtra("modelsdictJson", GsonUtils.toJson(data.get(position).getPojo()));

                    intent.putExtra("isto_color", true);
                    intent.putExtra("come", "ModelsdictBean");
                    // 50002 is the code onActivityResult checks before forwarding the child's
                    // result.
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
        // Any result other than OK, or any other request code, leaves this list open so another
        // model can be picked.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            // The child's intent goes up as it is, so whatever configuration and colour extras it
            // carries reach this screen's caller.
            setResult(RESULT_OK, data);
            finish();
        }
        }

    private void doAction() {
        loading.show();
        data.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getModelsdict(seriessdictBean.getSeriesId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<ModelsdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<ModelsdictBean> beans) {
                        // A failed response or null data leaves the list empty and skips the store
                        // and the refresh.
                        if (beans.isSuccess() && beans.getData() != null) {
                            for (int i = 0; i < beans.getData().size(); i++) {
                                ModelsdictBean itempojo = beans.getData().get(i);
                                data.add(new SingleTextPojo(itempojo.getModelName(), itempojo));
                                list.add(itempojo);
                            }
                            // The store runs before the refresh and receives url together with the
                            // accumulated list.
                            SqlLiteUtil.resetCarMoldeData(Car_Models_Activity.this,list,url);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Finishing without setResult gives the caller Android's default cancelled result.
        if (v.getId() == R.id.tv_left) {
            finish();
        } else if (v.getId() == R.id.tv_anyway) {
            // The "anyway" path returns immediately. Brand and series go back intact, while model,
            // configuration and colour are empty strings, both as plain extras and through
            // GsonUtils.toJson, and "anyway" carries a fixed label.
            Intent intent = new Intent();
            intent.putExtra("brandsall", brandsallBean);
            intent.putExtra("seriessdict", seriessdictBean);
            intent.putExtra("modelsdict", "");
            intent.putExtra("configsdict", "");
            intent.putExtra("colorsallpojo", "");
            intent.putExtra("anyway", "车型不限");
            intent.putExtra("brandsallJson", GsonUtils.toJson(brandsallBean));
            intent.putExtra("seriessdictJson", GsonUtils.toJson(seriessdictBean));
            intent.putExtra("modelsdictJson", GsonUtils.toJson(""));
            intent.putExtra("configsdictJson", GsonUtils.toJson(""));
            intent.putExtra("colorsallpojoJson",GsonUtils.toJson( ""));
            setResult(RESULT_OK, intent);
            finish();
        }
        // Runs after either branch, so the click is tracked even after finish has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
