/*
 * Lets the user pick one or more sales employees and posts a clue distribution request for them,
 * in a window shown as a full-width panel at the bottom of the screen. The isCome intent extra
 * picks the mode: "1" uses the multi-select lvMain list and "2" uses the single-select
 * lvMainSingle list. getEmployeeList fetches employees into mSaleList, and initData copies them
 * into mList as unchecked rows that back whichever adapter is active. Item clicks store the chosen
 * names and employee numbers in fields. The confirm button combines these with the intent's clue
 * ids and versions into the map that postDistribute sends.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.ss.adapter.SalePersonAdapter;
import com.galnovex.dms.cyx.ss.adapter.SalePersonSingleAdapter;
import com.galnovex.dms.cyx.ss.bean.SaleItem;
import com.galnovex.dms.cyx.ss.bean.SaleItemBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributeSalePersonActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.lvMain)
    ListView lvMain;
    @BindView(R.id.lvMain_single)
    ListView lvMainSingle;
    @BindView(R.id.sale_person_name)
    TextView salePersonName;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    /**
     * Checked positions of lvMain, read again after each multi-select click and cleared on cancel.
     */
    private SparseBooleanArray sparseBooleanArray;
    private SaleItem saleItem;
    /**
     * Comma-joined names of the employees picked in mode "1", shown in sale_person_name.
     */
    private String salePerson;
    /**
     * Comma-joined employee numbers from lvMain's checked positions, sent as employeeNos in mode
     * "1".
     */
    private String salePersonId;
    /**
     * Mode string from the intent; only "1" and "2" show a list or build a request map.
     */
    private String isCome;
    /**
     * Defaults to 6 when the extra is absent; in mode "1" only the values 1 and 2 build a request
     * map.
     */
    private int all;
    private String clueRecordIds;
    private String recordVersion;
    /**
     * The single employee chosen in mode "2"; each later click replaces it.
     */
    private String employeeNo;
    /**
     * Request body built in onClick and serialized by postDistribute.
     */
    private Map<String, Object> map;
    private SalePersonAdapter adapter;
    private SalePersonSingleAdapter mAdapter;

    /**
     * Display rows with a checked status, rebuilt on every initData call and index-aligned with
     * mSaleList.
     */
    private ArrayList<SaleItemBean> mList;
    /**
     * Raw employee list from the server, replaced on each successful fetch.
     */
    private ArrayList<SaleItem> mSaleList = new ArrayList<SaleItem>();
    /**
     * SaleItems picked in mode "1", in click order; the source of salePerson.
     */
    private List<SaleItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_sale_distribute);
        ButterKnife.bind(this);
        // Full width, content height and bottom gravity make the screen appear as a bottom panel.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        isCome = getIntent().getStringExtra("isCome");
        all = getIntent().getIntExtra("all",6);
        clueRecordIds = getIntent().getStringExtra("clueRecordIds");
        recordVersion = getIntent().getStringExtra("recordVersion");
        Log.e("==isCome",""+isCome);
        Log.e("==all",""+all);
        Log.e("==clueRecordIds",""+clueRecordIds);

        // The request is asynchronous, so the initData call below first binds an empty list.
        // onNext calls initData again once mSaleList is filled.
        getEmployeeList();
        initView();
        initData(isCome);
    }

    /**
     * Rebuilds mList from mSaleList with every status false, so a repeat call also drops the shown
     * selections. It then creates a fresh adapter and click listener for the active mode.
     */
    private void initData(String isCome){
        mList = new ArrayList<>();
        for (int x = 0; x<mSaleList.size();x++){
            mList.add(new SaleItemBean(mSaleList.get(x).getEmployeeNo(),
                            mSaleList.get(x).getEmployeeName(),
                            mSaleList.get(x).getClueCount(),
                            mSaleList.get(x).getPotentialCustomerCount(),
                            false));
        }
        if ("1".equals(isCome)){
            lvMain.setVisibility(View.VISIBLE);
            lvMainSingle.setVisibility(View.GONE);
            adapter = new SalePersonAdapter(getApplicationContext(),mList);
            lvMain.setAdapter(adapter);
            lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Both strings are rebuilt from scratch on every click.
                    salePerson = "";
                    salePersonId = "";
                    String name = mList.get(i).employeeName;
                    String employeeNo = mList.get(i).employeeNo;
                    // A true status means the row was already chosen, so this click removes
                    // entries with that employeeNo from list. Otherwise the employee is appended.
                    if (mList.get(i).isStatus()) {
                        for (int a = 0; a < list.size(); a++) {
                            if (list.get(a).employeeNo.equals(employeeNo)) {
                                list.remove(a);
                            }
                        }
                    } else {
                        list.add(new SaleItem(employeeNo, name));
                    }
                    System.out.println(list.toString());
                    for (int z = 0; z < list.size(); z++) {
                        //获取name,用于上端显示
                        salePerson += (list.get(z).employeeName + ",");
                    }
                    // Trims the trailing comma: picks A and B give "A,B," (length 4), which
                    // becomes "A,B". With nothing picked, the string is empty and stays empty.
                    if (salePerson.length() > 1) {
                        salePerson = salePerson.substring(0, salePerson.length() - 1);
                    } else {
                        salePerson = "";
                    }

                    llView.setVisibility(View.VISIBLE);
                    llCancel.setVisibility(View.VISIBLE);

                    //取反操作
                    mList.get(i).status = !mList.get(i).status;
                    adapter.notifyDataSetChanged();
                    //遍历SparceBooleanArray
                    sparseBooleanArray = lvMain.getCheckedItemPositions();
                    int size = sparseBooleanArray.size();
                    for (int j = 0; j < size; j++) {
                        if (sparseBooleanArray.valueAt(j)) {
                            salePersonId += mSaleList.get(sparseBooleanArray.keyAt(j)).employeeNo + ",";
                        }
                    }
                    if (salePersonId.length() > 0) {
                        salePersonId = salePersonId.substring(0, salePersonId.length() - 1);
                    } else {
                        salePersonId = "";
                    }
                    salePersonName.setText("" + salePerson);
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                }
            });
        } else if ("2".equals(isCome)){
            lvMain.setVisibility(View.GONE);
            lvMainSingle.setVisibility(View.VISIBLE);
            mAdapter = new SalePersonSingleAdapter(getApplicationContext(),mList,"1");
            lvMainSingle.setAdapter(mAdapter);
            lvMainSingle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The adapter records the clicked position, and notifyDataSetInvalidated
                    // forces every row to redraw with the new choice.
                    mAdapter.setChecked(i);
                    mAdapter.notifyDataSetInvalidated();
                    String name = mList.get(i).employeeName;
                    employeeNo = mList.get(i).employeeNo;
                    llView.setVisibility(View.VISIBLE);
                    // Single mode hides the cancel button once a choice is shown.
                    llCancel.setVisibility(View.GONE);
                    salePersonName.setText(name);
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                }
            });

        }
    }

    private void initView(){
        llCancel.setOnClickListener(this);
        llSure.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_sure:
                // In mode "1", all == 1 sends the all flag with the chosen employees and no clue
                // ids. all == 2 sends the given clue ids and versions.
                if ("1".equals(isCome)){
                    if (1 == all){
                        map = new HashMap<>();
                        map.put("all",all);
                        map.put("employeeNos", salePersonId);
                    } else if (2 == all){
                        map = new HashMap<>();
                        map.put("clueRecordIds",clueRecordIds);
                        map.put("employeeNos", salePersonId);
                        map.put("recordVersions",recordVersion);
                    }
                }else if ("2".equals(isCome)){
                    // Mode "2" always sends the one chosen employeeNo with the clue id and version
                    // passed from DistributeThreadActivity.
                    map = new HashMap<>();
                    map.put("clueRecordIds",clueRecordIds);
                    map.put("employeeNos",employeeNo);
                    map.put("recordVersions",recordVersion);
                }
                postDistribute();
                break;
            case R.id.ll_cancel:
                // initData rebuilds every row unchecked with a new adapter. The code then clears
                // the picked list, the checked positions and the shown names, and hides llView.
                initData(isCome);
                adapter.notifyDataSetChanged();
                sparseBooleanArray.clear();
                list.clear();
                salePerson = "";
                salePersonName.setText(salePerson);
                llView.setVisibility(View.GONE);

                break;
        }
        // Runs for every click, whichever button was pressed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    //获取销售顾问列表
    @SuppressLint("CheckResult")
    private void getEmployeeList() {
        // The loading dialog is shown before the request and handed to CommonSubscriber together
        // with this activity.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getEmployeeList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<SaleItem>>(loading,this) {
                    @Override
                    public void onNext(NormalListResult<SaleItem> result) {
                        // mSaleList is replaced only on a successful result with non-null data;
                        // otherwise the earlier list stays.
                        if (result.isSuccess() && result.getData() != null) {
                            mSaleList.clear();
                            for (int x=0;x<result.getData().size(); x++){
                                saleItem = result.getData().get(x);
                                mSaleList.add(saleItem);
                            }
                            initData(isCome);
                        }
                    }
                });
    }

    //分配
    @SuppressLint("CheckResult")
    private void postDistribute() {
        // The map built in onClick is turned into a JSON request body by NetUtil.mapToJsonBody.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .clueDistribute(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                    @Override
                    public void onNext(JsonObject result) {
                        // On success, mode "2" closes this window and also the clue detail screen
                        // through its static instance, if that screen is still alive. Mode "1"
                        // returns result code 2 to the caller.
                        if ("2".equals(isCome)){
                            finish();
                            if (DistributeThreadActivity.instance != null) {
                                DistributeThreadActivity.instance.finish();
                            }
                        }else if ("1".equals(isCome)){
                            setResult(2);
                            finish();
                        }
                        // The success message is shown in both modes.
                        Toast.makeText(DistributeSalePersonActivity.this,"分配成功",Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
