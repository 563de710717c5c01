/*
 * Shows a bottom sheet that lists the customer records passed in the intent, lets the user choose
 * which one is the main clue, and posts that choice to merge them. bindData builds mergeBeanList
 * in step with the adapter rows, one ClueMergeBean per record by index. The item listener rebuilds
 * that list on each tap. Tapping OK sends it through CustomerApi.comBineClue, and the screen
 * returns RESULT_OK and closes only when the response reports success.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerMainClueAdapter;
import com.galnovex.dms.cyx.bean.ClueMergeBean;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerMainClueActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.list_view_wx)
    RecyclerView listViewWx;
    private CustomerMainClueAdapter adapter;
    /**
     * Records from the "data" intent extra; index i here matches index i of mergeBeanList and of
     * the adapter rows.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> itemClickDatas;
    private LinearLayoutManager manager;
    /**
     * Request payload, always rebuilt whole so it keeps one entry per record in the same order as
     * itemClickDatas.
     */
    private List<ClueMergeBean> mergeBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_main_clue_activity);
        // Height is three quarters of nowheight with integer division, e.g. 1920 / 4 = 480, times
        // 3 = 1440; width fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 4 * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // Binding must come after setContentView so the views exist; bindData and initListener
        // then use the bound fields.
        ButterKnife.bind(this);

        tvOk.setSelected(true);
        bindData();
        initListener();
    }

    private void bindData() {
        // The extra must be a non-null list, since the loop below and isHaveMainLevelO read it
        // directly.
        itemClickDatas = (List<CustomerManagementBean.DataBean.RecordsBean>) getIntent().getSerializableExtra("data");
        adapter = new CustomerMainClueAdapter(this, itemClickDatas);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listViewWx.setLayoutManager(manager);
        listViewWx.setAdapter(adapter);
        mergeBeanList.clear();
        // Each record starts at 10041002; records with intent level 15191008 switch to 10041001,
        // and with no such record the first one gets 10041001. E.g. levels [A, 15191008, B] give
        // [10041002, 10041001, 10041002], while [A, B] give [10041001, 10041002].
        for (int i = 0; i < itemClickDatas.size(); i++) {
            ClueMergeBean clueMergeBean = new ClueMergeBean();
            clueMergeBean.setCustomerBusinessId(itemClickDatas.get(i).getCustomerBusinessId());
            clueMergeBean.setIsMainClue("10041002");
            mergeBeanList.add(clueMergeBean);
            if (itemClickDatas.get(i).getIntentLevel().equals("15191008")) {
                adapter.setChecked(i, true);
                mergeBeanList.get(i).setIsMainClue("10041001");
            } else if (i == 0 && !isHaveMainLevelO()) {
                adapter.setChecked(0, false);
                mergeBeanList.get(0).setIsMainClue("10041001");
            }

        }
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        // The listener is attached only when no 15191008 record exists; otherwise the selection
        // made in bindData cannot be changed by tapping.
        if (!isHaveMainLevelO()) {
            adapter.setOnItemClickListener(new CustomerMainClueAdapter.OnItemViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Only taps on the row's R.id.linear view change the selection.
                    if (view.getId() == R.id.linear) {
                        // Without an O-level clue the tapped item becomes the main clue
                        mergeBeanList.clear();
                        // Resetting every entry to 10041002 leaves exactly one entry, the tapped
                        // position, with 10041001.
                        for (int i = 0; i < itemClickDatas.size(); i++) {
                            ClueMergeBean clueMergeBean = new ClueMergeBean();
                            clueMergeBean.setCustomerBusinessId(itemClickDatas.get(i).getCustomerBusinessId());
                            clueMergeBean.setIsMainClue("10041002");
                            mergeBeanList.add(clueMergeBean);
                        }
                        adapter.setChecked(position, false);
                        mergeBeanList.get(position).setIsMainClue("10041001");
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        tvOk.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ok:
                toMergeClue();
                break;
        }
        // Every click on either view is reported to the Sensors Data tracker, after close or merge
        // has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 线索合并
     */
    private void toMergeClue() {
        // The same loading view is handed to CommonSubscriber below.
        loading.show();
        Map<String, Object> map = new HashMap<>();
        // The body is a JSON object whose single key combineClueListDTO holds one entry per
        // record.
        map.put("combineClueListDTO", mergeBeanList);
        RetrofitUtils
                .getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .comBineClue(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // When success is false, nothing more happens here and the sheet stays
                        // open.
                        boolean success = jsonObject.get("success").getAsBoolean();
                        if (success) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * 是否有O级的主线索
     */
    private boolean isHaveMainLevelO() {
        // Returns true at the first record whose intent level equals 15191008; an empty list gives
        // false.
        for (CustomerManagementBean.DataBean.RecordsBean recordsBean : itemClickDatas) {
            if (recordsBean.getIntentLevel().equals("15191008")) {
                return true;
            }
        }
        return false;
    }
}
