/*
 * Shows a list of sales names passed in by the caller and returns the one the user taps. The list
 * arrives as the serializable "salesNameBeans" extra and is handed to SalesNameNewAdapter. Tapping
 * an item's single-click layout returns that item under "SalesName" with RESULT_OK and closes the
 * screen. The left arrow closes the screen with no result set.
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
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.adapters.SalesNameNewAdapter;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SalesNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private SalesNameNewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<SaleNameByMenuIdBean.DataBean> data = new ArrayList<>();
    public List<SaleNameByMenuIdBean.DataBean> salesNameBeans=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_name);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this, true);
        tvLeft.setOnClickListener(this);
        // The extra is cast unchecked to a list of DataBean. The adapter and the click handler
        // share this one list, so adapter positions match its indexes.
        data = (List<SaleNameByMenuIdBean.DataBean>) getIntent().getSerializableExtra("salesNameBeans");
        adapter = new SalesNameNewAdapter(this, data);
        layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new SalesNameNewAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Clicks reported from other child views of a row are ignored. Only the row's
                // single-click layout selects an item.
                if (v.getId() != R.id.library_base_item_single_click_layout) {
                    return;
                }
                Intent intent = new Intent();
                // The item is cast to Serializable for putExtra, so DataBean must implement it or
                // the cast throws ClassCastException.
                intent.putExtra("SalesName",(Serializable) data.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
