/*
 * Shows one data dictionary type as a single-choice list and returns the tapped entry to the
 * caller. The type comes from the "datadict_type" extra. Entries are read from the local SQLite
 * cache first, and only when the cache has none for that type is the dictionary fetched from the
 * server. Either way each row is a SingleTextPojo holding the Chinese description and the original
 * bean, kept in data, which the adapter was built with.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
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

/**
 * 数据字典单选页面
 */

public class UserComeActivity extends BaseActivity implements View.OnClickListener{

    private SingleTextAdapter adapter;
    /**
     * Rows in display order; click positions index into this list, so it must match what the
     * adapter shows.
     */
    private List<SingleTextPojo> data;
    private LinearLayoutManager layoutManager;
    private String datadict_name ="";
    private String datadict_type="";
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_come_activity);
        ButterKnife.bind(this);
        // Null if the extra is absent; the cache lookup and the type filter then receive null.
        datadict_type=getIntent().getStringExtra("datadict_type");
        tvLeft.setOnClickListener(this);
        data = new ArrayList<>();
        adapter=new SingleTextAdapter(this, data,1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.library_base_item_single_click_layout:
                        Intent intent = new Intent();
                        // The clicked row's bean goes back under "DataDictPojo" with RESULT_OK and
                        // the screen closes; the cast holds because both fill paths wrap a
                        // Dictdata_TCCodeBean.
                        intent.putExtra("DataDictPojo", (Dictdata_TCCodeBean) (data.get(position).getPojo()));
                        Log.e("DataDictPojo",data.get(position).getPojo().toString());
                        setResult(RESULT_OK,intent);
                        finish();

                        break;
                    default:
                        break;

                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CustomDecoration(this,LinearLayoutManager.VERTICAL, R.drawable.library_base_decoration_gray_one,0));
        recyclerView.setAdapter(adapter);
        // The cache is queried twice, once for the size test and once for the rows; this branch
        // fills data within onCreate and makes no notifyDataSetChanged call.
        if (SqlLiteUtil.getTcCodeListByType(this,datadict_type).size()>0){
            List<Dictdata_TCCodeBean> dictdata_tcCodeBeanList=new ArrayList<>();
            dictdata_tcCodeBeanList=SqlLiteUtil.getTcCodeListByType(this,datadict_type);
            for (int i=0;i<dictdata_tcCodeBeanList.size();i++){
                data.add(new SingleTextPojo(dictdata_tcCodeBeanList.get(i).getCodeCnDesc(),dictdata_tcCodeBeanList.get(i)));
            }
        }else {
            // Network fallback, used only when the cache has no entries of this type.
            doAction();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                finish();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doAction() {
        // Clearing data before the request leaves the list empty while loading.
        loading.show();
        data.clear();
        Map<String ,String> header=new HashMap<>();
        header.put("appRole",sp.getString("currentRole",""));
        header.put("jwt",sp.getString("jwt",""));
        // Requests the dictionary with the fixed argument "hq" rather than with datadict_type.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getDataDict("hq")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Dictdata_TCCodeBean>>(loading,this) {

                    @Override
                    public void onNext(NormalListResult<Dictdata_TCCodeBean> simpleResult) {
                        // A null reply or null list adds nothing, but the UI block below still
                        // runs, so the dialog closes on an empty list too.
                        if (simpleResult != null) {
                            if (simpleResult.getData() != null) {
                                for (int i = 0; i < simpleResult.getData().size(); i++) {
                                    Dictdata_TCCodeBean customerLevelBean = simpleResult.getData().get(i);
                                    // The reply holds every dictionary; only the requested type is listed.
                                    if (!TextUtils.equals(datadict_type, customerLevelBean.getType())) {
                                        continue;
                                    }
                                    data.add(new SingleTextPojo(customerLevelBean.getCodeCnDesc(), customerLevelBean));
                                }
                            }
                        }
                        // Closes the dialog and refreshes the adapter after the rows are added, so
                        // the list redraws with the filtered entries.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading.close();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                });

    }
}
