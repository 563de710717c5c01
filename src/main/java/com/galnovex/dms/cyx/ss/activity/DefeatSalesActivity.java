/*
 * Shows a full-width dialog at the bottom of the screen that lists salespeople, lets the user pick
 * one, and posts a defeat approval that reassigns to that person. onCreate reads the request
 * values from the intent, starts the asynchronous employee fetch, and builds the list. When the
 * fetch succeeds, its callback fills mSaleList and rebuilds the list through initData. Tapping a
 * row records the chosen employeeNo, and the confirm button packs it with the intent values into
 * map and posts it.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.ss.adapter.SalePersonSingleAdapter;
import com.galnovex.dms.cyx.ss.bean.SaleItem;
import com.galnovex.dms.cyx.ss.bean.SaleItemBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 留在DMS的再分配的销售员
 */
public class DefeatSalesActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.sale_person_name)
    TextView salePersonName;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.lvMain_single)
    ListView lvMainSingle;
    private SalePersonSingleAdapter mAdapter;
    private ArrayList<SaleItemBean> mList;
    //传过来的值
    private int all;
    /**
     * actionId, disposeOpinion and recordVersion come from the extras actionIds, disposeOpinion
     * and recordVersion. They are posted under actionIds, disposeOpinion and recordVersions.
     */
    private String actionId;
    private String disposeOpinion;
    private String recordVersion;

    /**
     * Number of the last row tapped. It stays null until a row is chosen, and this value is what
     * the confirm button sends.
     */
    private String employeeNo;
    private SaleItem saleItem;
    /**
     * Raw server results, filled by the employee fetch callback and turned into SaleItemBean rows
     * by initData.
     */
    private ArrayList<SaleItem> mSaleList = new ArrayList<>();
    /**
     * Request body, built fresh on each confirm tap and read by postDefeatApprove, so it must be
     * set before that call.
     */
    private Map<String, Object> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defeat_sales);
        ButterKnife.bind(this);
        getWindow().setLayout(-1, -2);//dialog宽度设为全屏,高度自适应
        getWindow().getAttributes().gravity = Gravity.BOTTOM;//设置dialog显示在底部

        actionId = getIntent().getStringExtra("actionIds");
        // If the extra is absent, all defaults to 7, which is then sent as is.
        all = getIntent().getIntExtra("all", 7);
        disposeOpinion = getIntent().getStringExtra("disposeOpinion");
        recordVersion = getIntent().getStringExtra("recordVersion");

        // The fetch returns at once, so the initData call below runs with mSaleList still empty
        // and shows an empty list. The rows appear when the callback calls initData again.
        getEmployeeList();
        initView();
        initData();
    }

    private void initData() {
        // Each call builds a new list and a new adapter, so any earlier selection is dropped.
        // Every row starts unchecked because of the false argument.
        mList = new ArrayList<>();
        //初始化销售员集合
        for (int i = 0; i < mSaleList.size(); i++) {
            mList.add(new SaleItemBean(mSaleList.get(i).getEmployeeNo(), mSaleList.get(i).getEmployeeName(), mSaleList.get(i).getClueCount(), mSaleList.get(i).getPotentialCustomerCount(), false));
        }

        //设置listView数据
        lvMainSingle.setVisibility(View.VISIBLE);
        mAdapter = new SalePersonSingleAdapter(getApplicationContext(), mList, "1");
        lvMainSingle.setAdapter(mAdapter);
        lvMainSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetInvalidated redraws the rows so the checked mark moves to the
                // tapped position.
                mAdapter.setChecked(position);
                mAdapter.notifyDataSetInvalidated();
                String employeeName1 = mList.get(position).employeeName;
                employeeNo = mList.get(position).employeeNo;
                llView.setVisibility(View.VISIBLE);
                salePersonName.setText(employeeName1);
            }
        });
    }

    private void initView() {
        llSure.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_sure) {
            // passStatus is fixed at 3 for this screen. The other values are the intent extras and
            // the chosen employee.
            map = new HashMap<>();
            map.put("actionIds", actionId);
            map.put("all", all);
            map.put("disposeOpinion", disposeOpinion);
            map.put("passStatus", 3);
            map.put("employeeNo", employeeNo);
            map.put("recordVersions", recordVersion);
            postDefeatApprove();

        }
    }

    //销售列表接口
    @SuppressLint("CheckResult")
    private void getEmployeeList() {
        // loading is shown here and handed to CommonSubscriber together with this activity.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getEmployeeList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<SaleItem>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<SaleItem> data) {
                        // Only a successful reply with a non-null list replaces the data. Clearing
                        // first means a repeated fetch replaces the rows instead of adding to
                        // them, and any other reply leaves the list as it was.
                        if (data.isSuccess() && data.getData() != null) {
                            mSaleList.clear();
                            for (int i = 0; i < data.getData().size(); i++) {
                                saleItem = data.getData().get(i);
                                mSaleList.add(saleItem);
                            }
                            initData();
                        }
                    }
                });
    }

    //战败审批
    @SuppressLint("CheckResult")
    private void postDefeatApprove() {
        loading.show();
        // Logs the request map at error level before sending. NetUtil.mapToJsonBody turns the map
        // into the JSON request body.
        Log.e("==入参", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .defeatApprove(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // A refused reassignment (success false) shows the server's message and
                        // leaves both screens open.
                        if (!jsonObject.get("success").getAsBoolean()) {
                            ToastUtils.showShort(ContextHelper.getContext(), jsonObject.get("errMsg").getAsString());
                            return;
                        }
                        finish();
                        // Closes the detail screen through its static instance, if it is open,
                        // as well as this dialog.
                        if (DefeatIndexActivity.instance != null) {
                            DefeatIndexActivity.instance.finish();
                        }
                        ToastUtils.showShort(ContextHelper.getContext(), "再分配成功");
                    }
                });
    }


}
