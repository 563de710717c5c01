/*
 * Runs the first step of a two-level source pick. onCreate reads the top-level list from the
 * "threadSourceList" extra and shows the clue names. Tapping a row remembers that name and
 * requests the child entries for its id over the network. On a successful response the children
 * are copied into threadSecondList, and ThreadSecondActivity is started with request code 1. When
 * that screen returns result code 10, onActivityResult passes the chosen child id and name, plus
 * the remembered parent name, to this activity's caller with the same code and finishes.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ThreadSourceBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ThreadSourceActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    private List<ThreadSourceBean> threadSourceList;
    private CommonAdapter<ThreadSourceBean> commonAdapter;
    /**
     * Reused across requests and cleared before each fill. It is declared as an ArrayList so it
     * can go into the intent as a Serializable extra.
     */
    private ArrayList<ThreadSourceBean> threadSecondList = new ArrayList<>();
    /**
     * Holds only the last element copied in the response loop.
     */
    private ThreadSourceBean threadSourceBean;
    /**
     * Parent clue name saved at tap time; onActivityResult adds it to the result so the caller
     * gets both levels.
     */
    private String clueNameOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_source);
        ButterKnife.bind(this);
        threadSourceList = (List<ThreadSourceBean>) getIntent().getSerializableExtra("threadSourceList");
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
        commonAdapter = new CommonAdapter<ThreadSourceBean>(this, threadSourceList, R.layout.thread_source_list_item) {

            @Override
            public void convert(ViewHolder holder, ThreadSourceBean item, int position) {
                holder.setText(R.id.tv_name, item.getClueName());
            }
        };

        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The request starts only when ViewCanClickUtils.isFastClick() returns true.
                if (ViewCanClickUtils.isFastClick()) {
                    int ids = threadSourceList.get(position).getId();
                    clueNameOne = threadSourceList.get(position).getClueName();
                    doGetThreadList(ids);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void doGetThreadList(int ids) {
        // Shown before the request; the same loading object is passed to CommonSubscriber below.
        loading.show();
        CustomerApi api = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        // Requests the child sources for the tapped id. compose applies RxUtils' scheduler helper
        // before subscribing, and the returned subscription is not kept.
        api.getClueSource("70261002", ids, 2).compose(RxUtils.<NormalListResult<ThreadSourceBean>>rxSchedulerHelper()).subscribe(new CommonSubscriber<NormalListResult<ThreadSourceBean>>(loading, ThreadSourceActivity.this) {

            @Override
            public void onNext(NormalListResult<ThreadSourceBean> normalListResult) {
                // Nothing is launched if the response is not a success or carries null data. An
                // empty but non-null list still opens the second screen.
                if (normalListResult.isSuccess()) {
                    if (normalListResult.getData() != null) {
                        threadSecondList.clear();
                        for (int i = 0; i < normalListResult.getData().size(); i++) {
                            threadSourceBean = normalListResult.getData().get(i);
                            threadSecondList.add(threadSourceBean);
                        }
                        Intent intent = new Intent(getApplicationContext(), ThreadSecondActivity.class);
                        intent.putExtra("threadSecondList", threadSecondList);
                        // Request code 1 is the value onActivityResult matches.
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, including the second screen being closed with its back
        // view, leaves this activity open.
        if (requestCode == 1 && resultCode == 10) {
            // The id falls back to 3 if the key is absent. data is read without a null check;
            // ThreadSecondActivity sets code 10 only together with an intent.
            int ids = data.getExtras().getInt("ids", 3);
            String clueName = data.getStringExtra("clueName");
            Intent intent = new Intent();
            intent.putExtra("ids", ids);
            intent.putExtra("clueName", clueName);
            intent.putExtra("clueNameOne", clueNameOne);
            setResult(10, intent);
            finish();
        }
    }
}
