/*
 * Lists the colors available for the configuration package chosen earlier. Tapping a color opens
 * OrderAddCarIndexActivity with the brand, series, model, configuration and color. onCreate reads
 * four beans from the launching intent, builds a lookup URL string from the package id, wires the
 * adapter and calls doAction. The response fills the rows and hands the color list and that URL to
 * SqlLiteUtil. A RESULT_OK for request code 50002 is forwarded to this activity's caller before it
 * finishes, so the choice travels back through the earlier pickers.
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
import java.util.List;

public class CarColorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    /**
     * These beans arrive as Serializable extras from the previous picker. Brand, series and model
     * are only passed on, while configdictBean also supplies the package id.
     */
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;
    private LinearLayoutManager layoutManager;

    /**
     * Built once in onCreate from the package id and passed, along with the color list, to
     * SqlLiteUtil.resetCarColorData.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_car);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");

        // The configsdict extra must be present, since its package id is read here and again in
        // doAction.
        url = "https://dms.example/cyxdms.basedata/color/getColorByPackageId?packageId=" + configdictBean.getPackageId();
        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();

        adapter = new SingleTextAdapter(this, data, 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(CarColorActivity.this, OrderAddCarIndexActivity.class);
                intent.putExtra("brandsall", brandsallBean);
                intent.putExtra("seriessdict", seriessdictBean);
                intent.putExtra("modelsdict", modeldictBean);
                intent.putExtra("configsdict", configdictBean);
                // The cast relies on doAction storing each ColorsallBean as the row's pojo. The
                // "come" extra tags the intent with the type name of the last pick.
                intent.putExtra("colorsallpojo", (ColorsallBean) data.get(position).getPojo());
                intent.putExtra("come", "ColorsallBean");
                // Uses the same request code that onActivityResult checks, so a successful order
                // screen closes this picker too.
                startActivityForResult(intent, 50002);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recycleView.setLayoutManager(layoutManager);

        recycleView.addItemDecoration(new CustomDecoration(this, 1, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only a successful result for this request. A cancelled child leaves the color
        // list open for another pick.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        loading.show();
        // Clears the visible rows before the request so that reloading does not repeat them.
        data.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getColorsall(configdictBean.getPackageId())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<ColorsallBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<ColorsallBean> result) {
                        // When the call fails or data is null, no rows are added, no database call
                        // is made and the adapter is not refreshed.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                // Reuses the itempojo field for each element, so after the loop it
                                // holds the last color in the response.
                                itempojo = result.getData().get(i);

                                data.add(new SingleTextPojo(itempojo.getColorName(), itempojo));
                                // Collects the same beans, in the same order as data, for the
                                // database call that follows.
                                list.add(itempojo);
                            }
                            // Runs once after the loop with the whole list, before the adapter is
                            // told to redraw.
                            SqlLiteUtil.resetCarColorData(CarColorActivity.this, list, url);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });

    }

    /**
     * Declared after the methods and shared with onNext, which assigns them.
     */
    private ColorsallBean itempojo;
    private List<ColorsallBean> list = new ArrayList<>();

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the left title view finishes the screen; the tracking call below runs for every
        // click.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
