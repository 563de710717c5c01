/*
 * Lets the user pick a competing brand or a competing series and returns the pick to the caller.
 * The "title" extra chooses the mode: one of two fixed titles sends level "1" to
 * queryFailModelList, and the other sends level "2" with the caller's "brandId". Any other title
 * loads nothing. Replies fill competList, which the adapter shows, and switch between the list and
 * the no-records view. A tap returns the entry's id, its brand or series text and the whole entry,
 * then finishes.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CompetBean;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompeteBrandActivity extends BaseActivity {

    private CommonAdapter<CompetBean.DataBean> commonAdapter;
    private List<CompetBean.DataBean> competList=new ArrayList<>();
    /**
     * title picks the branch in onCreate, convert and the click handler; failModelId and
     * failModelDesc hold the values sent back on a tap.
     */
    private String title,level,brandId,failModelId,failModelDesc;
    private Map<String, Object>               params = new HashMap<>();

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_no_search)
    LinearLayout viewNoRecords;
    @BindView(R.id.lv)
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compete_brand);
        ButterKnife.bind(this);

        // A title that matches neither branch below makes no request, so the list stays empty.
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        level = getIntent().getStringExtra("level");
        brandId = getIntent().getStringExtra("brandId");

        params.put("failModelId", "");
        if ("竞争品牌".equals(title)){
            params.put("level","1");
            params.put("brandId",brandId);
            competList.clear();
            // The request starts before initView, which creates the adapter that the reply
            // callback refreshes.
            getBrandListData();
        }else if("竞争车系".equals(title)){
            params.put("level","2");
            params.put("brandId",brandId);
            competList.clear();
            getChexiListData();
        }

        initView();

    }

    /*
    *车系竞争品牌数据
    *
     */
    private void getChexiListData(){
        // Only this query shows the loading view itself before sending; both queries hand it to
        // CommonSubscriber.
        loading.show();
        // Series mode sends level "2" with the caller's brandId.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).queryFailModelList("2",brandId,"").compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CompetBean>(loading,this) {
            @Override
            public void onNext(CompetBean competBean) {
                if (competBean.isSuccess()&&competBean.getData()!=null){
                    // A successful but empty reply shows the no-records view instead of the list;
                    // the else branch does the same for a failed reply or null data.
                    if(competBean.getData().size()>0){
                        viewNoRecords.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);
                    }else{
                        viewNoRecords.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                    }
                    // Entries are appended, so competList must be empty beforehand, which onCreate
                    // ensures by clearing it.
                    competList.addAll(competBean.getData());
                    commonAdapter.notifyDataSetChanged();
                }else{
                    viewNoRecords.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                }
            }
        });
    }

    /*
    *竞争品牌数据
     */
    private void getBrandListData() {
        // Brand mode sends level "1" with an empty brand id. Unlike the series query, a failed
        // reply or null data leaves both views as they were.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).queryFailModelList("1", "", "").compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CompetBean>(loading,this) {
            @Override
            public void onNext(CompetBean competBean) {
                if (competBean.isSuccess() && competBean.getData() != null) {
                    if(competBean.getData().size()>0){
                        viewNoRecords.setVisibility(View.GONE);
                        lv.setVisibility(View.VISIBLE);
                    }else{
                        viewNoRecords.setVisibility(View.VISIBLE);
                        lv.setVisibility(View.GONE);
                    }
                    competList.addAll(competBean.getData());
                    commonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                CompeteBrandActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each row shows the brand text in brand mode or the series text in series mode, and a
        // fixed placeholder when that text is empty. In any other mode the row text is not set.
        commonAdapter = new CommonAdapter<CompetBean.DataBean>(this,competList,R.layout.complete_brand_item) {
            @Override
            public void convert(ViewHolder holder, CompetBean.DataBean dataBean, int position) {
                if("竞争品牌".equals(title)){
                    if(!TextUtils.isEmpty(dataBean.getFailBrand())){
                        holder.setText(R.id.tv_brand,dataBean.getFailBrand());
                    }else{
                        holder.setText(R.id.tv_brand,"暂无");
                    }
                }else if("竞争车系".equals(title)){
                    if(!TextUtils.isEmpty(dataBean.getFailSeries())){
                        holder.setText(R.id.tv_brand,dataBean.getFailSeries());
                    }else{
                        holder.setText(R.id.tv_brand,"暂无");
                    }
                }
            }
        };
        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The returned description is the text the row showed, except that an empty value
                // is returned as it is rather than as the placeholder.
                if ("竞争品牌".equals(title)){
                    failModelId = competList.get(position).getFailModelId();
                    failModelDesc = competList.get(position).getFailBrand();
                }else if ("竞争车系".equals(title)){
                    failModelId = competList.get(position).getFailModelId();
                    failModelDesc = competList.get(position).getFailSeries();
                }
                Intent intent=new Intent();
                intent.putExtra("failModelId",failModelId);
                intent.putExtra("failModelDesc",failModelDesc);
                // The cast requires DataBean to be Serializable; otherwise it throws a
                // ClassCastException here.
                intent.putExtra("data", (Serializable) competList.get(position));
                // The back button on tvLeft finishes without a result, which the caller receives
                // as a cancel.
                setResult(RESULT_OK,intent);
                CompeteBrandActivity.this.finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }
}
