/*
 * Shows a bottom sheet that requests the series for the brand, lead and followed series passed in
 * the intent, and lists them. A row tap marks the row in the adapter and stores its id and name in
 * fields. OK reads those fields, so the result holds the last tapped row. Close ends the sheet
 * without setting a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CarSericsAdapter;
import com.galnovex.dms.cyx.bean.CarSericsBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the series of the lead's intended brand ("intentBrand", with
 * "potentialCustomersId" and "followSeries"). Tapping a row marks it; OK returns its id as
 * "seriesCode" and its name as "seriesName" under result code 101.
 */
public class CarSeriesActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private TextView tvTitle;
    private ImageView ivClose;
    private MyListView listView;
    private TextView tvOk;
    private CarSericsAdapter adapter;
    private final List<CarSericsBean.Data> seriesList = new ArrayList<>();
    /**
     * Stays empty until a row is tapped. OK checks seriesName to tell whether a choice was made.
     */
    private String seriesCode = "";
    private String seriesName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_choose_activity_dialog);
        // Uses the same three-quarters-of-nowheight bottom layout as the factor sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (nowheight / 4) * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        tvTitle = findViewById(R.id.tv_reason_title);
        ivClose = findViewById(R.id.reason_wx);
        listView = findViewById(R.id.list_view_wx);
        tvOk = findViewById(R.id.tv_ok);

        tvTitle.setText("车系");
        tvOk.setSelected(true);
        adapter = new CarSericsAdapter(this, seriesList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        getSeries();
    }

    private void getSeries() {
        // The three intent extras are passed to the request as they are, or as null when missing.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getCarSeries(getIntent().getStringExtra("intentBrand"),
                        getIntent().getStringExtra("potentialCustomersId"),
                        getIntent().getStringExtra("followSeries"))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CarSericsBean>(loading, this) {
                    @Override
                    public void onNext(CarSericsBean bean) {
                        seriesList.clear();
                        if (bean.getData() != null) {
                            seriesList.addAll(bean.getData());
                        }
                        // -1 clears the mark after a reload, since an old position may now point
                        // at a different series.
                        adapter.setChecked(-1);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setChecked(position);
        adapter.notifyDataSetChanged();
        // The numeric id is turned into text for the result. For example, id 12 gives "12".
        seriesCode = String.valueOf(seriesList.get(position).getSeriesId());
        seriesName = seriesList.get(position).getSeriesName();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reason_wx:
                finish();
                break;
            case R.id.tv_ok:
                // A null or empty name counts as no choice: a toast shows and the sheet stays
                // open.
                if (seriesName == null || seriesName.isEmpty()) {
                    Toast.makeText(this, "请选择车系", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("seriesCode", seriesCode);
                intent.putExtra("seriesName", seriesName);
                // The result code is 101, not RESULT_OK, so the caller must check for 101.
                setResult(101, intent);
                finish();
                break;
            default:
                break;
        }
        // The analytics call runs after every click branch, including when OK is refused.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
