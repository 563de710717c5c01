/*
 * Lists the configuration packages for the chosen car model and then either returns the pick or
 * continues to color selection. onCreate reads the business classification, the brand, series and
 * model beans and the isto_color flag from the intent, builds the adapter and calls doAction.
 * doAction requests configurations by model id and classification, fills the rows, and passes them
 * with a model-based URL string to SqlLiteUtil. With isto_color true, a tap opens CarColorActivity
 * and waits on request 50002, whose RESULT_OK is forwarded upward; with it false, the tap sets the
 * result directly and finishes.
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

public class CarPackageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    /**
     * Sent unchanged as the second argument of getConfigsdict; it is null if the extra is missing.
     */
    private String businessClassify;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private String url;
    /**
     * Read with a default of true, so a caller that omits the extra gets color selection after the
     * package.
     */
    private boolean isto_color = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        businessClassify = getIntent().getStringExtra("businessClassify");
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        isto_color = getIntent().getBooleanExtra("isto_color", true);
        // The modelsdict extra must be present, because its model id is read here and again in
        // doAction.
        url = "https://dms.example/cyxdms.basedata/package/getPackageByModelId?modelId=" + modeldictBean.getModelId();
        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();
        // Worked case: isto_color false gives 1 and isto_color true gives 0, and the result is
        // passed as the adapter's third constructor argument.
        int brandsall;
        if (!isto_color)
            brandsall = 1;
        else
            brandsall = 0;
        adapter = new SingleTextAdapter(this, data, brandsall);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // For example, with isto_color true and row 2 tapped, the config bean at data
                // index 2 goes to CarColorActivity together with the three earlier beans.
                if (isto_color) {
                    Intent intent = new Intent(CarPackageActivity.this, CarColorActivity.class);
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", seriessdictBean);
                    intent.putExtra("modelsdict", modeldictBean);
                    intent.putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(position).getPojo());
                    intent.putExtra("isto_color", isto_color);
                    intent.putExtra("come", "Carinfo_ConfigsdictBean");
                    startActivityForResult(intent, 50002);
                } else {
                    // An intent with no target component, used only to carry the result data back
                    // to the caller.
                    Intent intent = new Intent();
                    intent.putExtra("brandsall", brandsallBean);
                    intent.putExtra("seriessdict", seriessdictBean);
                    intent.putExtra("modelsdict", modeldictBean);
                    intent.putExtra("configsdict", (Carinfo_ConfigsdictBean) data.get(position).getPojo());
                    intent.putExtra("come", "Carinfo_ConfigsdictBean");
                    // Returns straight to the caller with RESULT_OK; the earlier screens that
                    // handle request 50002 pass it further up.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new CustomDecoration(this, 1, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only a successful result for this request, so a cancelled color screen leaves
        // this list open.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {
        loading.show();
        // Clears the shown rows before fetching so that a reload does not repeat them.
        data.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getConfigsdict(modeldictBean.getModelId(), businessClassify)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Carinfo_ConfigsdictBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<Carinfo_ConfigsdictBean> result) {
                        // A failed call or null data adds no rows, skips the database call and
                        // leaves the adapter untouched.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                Carinfo_ConfigsdictBean itempojo = result.getData().get(i);

                                // Row text is the configuration name, and the bean is kept as the
                                // row's pojo for the click handler's cast.
                                data.add(new SingleTextPojo(itempojo.getConfigName(), itempojo));
                                list.add(itempojo);
                            }
                            // Called once per successful response, after all rows are added and
                            // before the redraw.
                            SqlLiteUtil.resetCarConfigureData(CarPackageActivity.this, list, url);
                            adapter.notifyDataSetChanged();
                        }

                    }
                });

    }

    /**
     * Package-private, unlike the other fields; it gathers the same beans as data for the
     * SqlLiteUtil call.
     */
    List<Carinfo_ConfigsdictBean> list = new ArrayList<>();

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the left title view closes the screen, while every click still reaches the tracking
        // call below.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
