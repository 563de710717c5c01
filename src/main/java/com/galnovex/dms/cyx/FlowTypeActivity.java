/*
 * Shows a selectable list of dictionary entries of code type "1516" and returns the chosen entry's
 * description and code id to the caller as the activity result. Entries come from the local SQLite
 * cache when it holds any of that type. Otherwise doAction fetches the full dictionary, stores it
 * with resetDictDataTCCode, and reads type "1516" back. data feeds the adapter, and itembeanList
 * holds the same beans in the same order, so one adapter position indexes both.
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.PublicsApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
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

public class FlowTypeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private LinearLayoutManager layoutManager;
    private SingleTextAdapter adapter;
    private List<SingleTextPojo> data;
    /**
     * Runs in parallel to data: index i here is the bean shown at adapter position i, and the
     * click handler relies on that.
     */
    private List<Dictdata_TCCodeBean> itembeanList = new ArrayList<>();
    /**
     * Scratch holder that is overwritten for each cached row.
     */
    private Dictdata_TCCodeBean itembean = new Dictdata_TCCodeBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flow_type_activity);
        ButterKnife.bind(this);
        initListener();


    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void initListener() {
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(FlowTypeActivity.this, data, 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {


            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.library_base_item_single_click_layout:
                        Intent intent = new Intent();
                        // Reads from itembeanList by the clicked position, which stays correct
                        // only while both lists are appended together.
                        intent.putExtra("flowType", itembeanList.get(position).getCodeCnDesc());
                        intent.putExtra("actionWayId", itembeanList.get(position).getCodeId());
                        // Results are keyed "flowType" (the description) and "actionWayId" (the
                        // code id); the caller receives them with RESULT_OK in onActivityResult.
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
        layoutManager = new LinearLayoutManager(FlowTypeActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);

        // An empty cache for "1516" triggers a network load. Otherwise the cached rows are copied
        // in here during onCreate, before the RecyclerView's first layout, so no notify call
        // follows.
        if (SqlLiteUtil.getTcCodeListByType(this, "1516").size() == 0) {
            doAction();
        }else{
            // The cache is re-queried for both the size and each item; every row goes into
            // itembeanList and data at the same index.
            for (int i=0; i<SqlLiteUtil.getTcCodeListByType(this, "1516").size(); i++){
                itembean=SqlLiteUtil.getTcCodeListByType(this, "1516").get(i);
                itembeanList.add(itembean);
                data.add(new SingleTextPojo(itembean.getCodeCnDesc(), itembean));
            }
        }
        tvLeft.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog, then requests the base data dictionary with the argument "hq"; the
     * response is handled through rxSchedulerHelper's schedulers.
     */
    public void doAction() {
        loading.show();
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("appRole", sp.getString("currentRole",""));
        map.put("jwt", sp.getString("jwt",""));
        RetrofitUtils.getInstance(this).getRetrofit().create(PublicsApi.class).getBaseDataDict("hq")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Dictdata_TCCodeBean>>(loading, FlowTypeActivity.this) {
                    @Override
                    public void onNext(NormalListResult<Dictdata_TCCodeBean> normalListResult) {
                        // A null response, null data or an empty list leaves both lists empty, so
                        // no entries are shown.
                        if (normalListResult != null && normalListResult.getData() != null && normalListResult.getData().size() != 0) {
                            // The whole returned list is passed to resetDictDataTCCode. It does
                            // this before the list is shown, which is then read back for type "1516".
                            SqlLiteUtil.resetDictDataTCCode(FlowTypeActivity.this, normalListResult.getData());
                            List<?> typeList = SqlLiteUtil.getTcCodeListByType(FlowTypeActivity.this, "1516");
                            for (int i=0; i<typeList.size(); i++){
                                // The cast is needed because typeList is read as List<?>; a row of
                                // any other type would throw ClassCastException here.
                                Dictdata_TCCodeBean normalListBean=(Dictdata_TCCodeBean) typeList.get(i);
                                itembeanList.add(normalListBean);
                                data.add(new SingleTextPojo(normalListBean.getCodeCnDesc(), normalListBean));
                            }
                            // 列表数据在网络返回后才填充，需刷新显示
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
