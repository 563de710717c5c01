/*
 * Shows a vertical list of car brands fetched from CarApi. Tapping a brand opens CarSeriesActivity
 * with that brand and the two flags read from the launching intent. onCreate binds the views and
 * builds the adapter over the shared data list, then calls doAction, whose response handler fills
 * data and refreshes the adapter. A RESULT_OK that comes back for request code 50002 is handed
 * unchanged to this activity's own caller before it finishes, so a pick made further down the
 * chain closes this screen too.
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
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

public class CarBrandActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Row models shown by the adapter. The adapter is built over this same list instance, so rows
     * that doAction adds appear after notifyDataSetChanged.
     */
    private List<SingleTextPojo> data;
    private SingleTextAdapter adapter;
    /**
     * isto_model (default true when the extra is absent) and isto_color (default false) are only
     * passed on to CarSeriesActivity; this screen does not branch on either.
     */
    private boolean isto_model = false;
    private boolean isto_color = false;
    private LinearLayoutManager layoutManager;


    private List<BrandsallBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_car_type);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        isto_model = getIntent().getBooleanExtra("isto_model", true);
        isto_color = getIntent().getBooleanExtra("isto_color", false);
        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();

        adapter = new SingleTextAdapter(this, data, 0);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                Intent intent = new Intent(CarBrandActivity.this, CarSeriesActivity.class);
                // The position indexes data, whose pojo is the BrandsallBean stored when doAction
                // built the row, so the cast matches what was stored.
                intent.putExtra("brandsall", (BrandsallBean) data.get(position).getPojo());
                intent.putExtra("isto_model", isto_model);
                intent.putExtra("isto_color", isto_color);
                // Uses the same request code that onActivityResult matches; a different code here
                // would leave this screen open after a pick.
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
        // Only a successful result for this request is forwarded. For example, a RESULT_CANCELED
        // from the back key leaves this list on screen for another choice.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            // Passes the child's intent through unchanged as this activity's own result.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void doAction() {

        // loading comes from BaseActivity and is also handed to the subscriber below.
        loading.show();
        // Clears the shown rows before the request so a repeated call does not duplicate them.
        data.clear();

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CarApi.class)
                .getBrandsall()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<BrandsallBean> result) {
                        // A failed response or a null data list adds no rows and skips the
                        // refresh. An empty list adds nothing but still refreshes.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                BrandsallBean itempojo = result.getData().get(i);
                                // Each row shows the brand name and keeps the whole bean so that
                                // the click handler can send it on.
                                data.add(new SingleTextPojo(itempojo.getBrandName(), itempojo));
                                list.add(itempojo);
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }
                });

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the left title view closes the screen; every click still reaches the tracking call
        // below.
        if (v.getId() == R.id.tv_left) {
            finish();
        }
        // Reports the click to the Sensors Analytics SDK, matching the @SensorsDataInstrumented
        // mark on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
