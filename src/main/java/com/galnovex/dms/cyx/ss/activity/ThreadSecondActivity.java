/*
 * Shows a list of ThreadSourceBean entries passed in by the caller and returns the one the user
 * picks. onCreate reads the list from the "threadSecondList" extra. initView then gives that same
 * list to a CommonAdapter for display and to the item-click handler for lookup by position.
 * Picking a row sends the item's id and clue name back with result code 10 and closes the screen.
 * The back view closes it with no result set.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ThreadSourceBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.List;

public class ThreadSecondActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Comes from the intent extra; the adapter and the click handler both index into this one
     * list, so list positions and row positions match.
     */
    private List<ThreadSourceBean> threadSecondList;
    private CommonAdapter<ThreadSourceBean> commonAdaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_second);
        ButterKnife.bind(this);
        // Read before initView, which hands the list to the adapter; a missing extra leaves it
        // null.
        threadSecondList = (List<ThreadSourceBean>) getIntent().getSerializableExtra("threadSecondList");
        initView();
    }

    private void initView() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        commonAdaper = new CommonAdapter<ThreadSourceBean>(this, threadSecondList, R.layout.thread_source_list_item) {
            @Override
            public void convert(ViewHolder holder, ThreadSourceBean item, int position) {
                holder.setText(R.id.tv_name, item.getClueName());
                // Hides the ck_compete view of the row layout, so each row here shows only the
                // clue name.
                holder.setVisible(R.id.ck_compete, false);
            }
        };
        lv.setAdapter(commonAdaper);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result is set only when ViewCanClickUtils.isFastClick() returns true;
                // otherwise the tap is only tracked.
                if (ViewCanClickUtils.isFastClick()) {
                    int ids = threadSecondList.get(position).getId();
                    String clueName = threadSecondList.get(position).getClueName();
                    Intent intent = new Intent();
                    intent.putExtra("ids", ids);
                    intent.putExtra("clueName", clueName);
                    // Result code 10 with the extras ids and clueName is exactly what
                    // ThreadSourceActivity.onActivityResult checks for.
                    setResult(10, intent);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }
}
