/*
 * Shows a paged, searchable list of dealers from getDealerByParam and returns the tapped dealer to
 * the calling screen. currentPage, pageSize and dealerName together form each query; a search or
 * pull-to-refresh resets to page 1 and clears list, while load-more increments the page and
 * appends. Results go into list, which the adapter reads, and a tapped row is sent back with
 * setResult before the screen closes.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.adapters.DefeatCompanyAdapter;
import com.galnovex.dms.cyx.bean.DefeatCompanyBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

public class DefeatCompanyActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, OnRefreshLoadMoreListener, TextWatcher {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clearText)
    ImageView ivClearText;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;

    private DefeatCompanyAdapter adapter;
    private List<DefeatCompanyBean.DataBean.RecordsBean> list;
    /**
     * Pages start at 1; each request asks for pageSize rows of page currentPage.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Search filter sent as is; null until the user first searches.
     */
    private String dealerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.defeat_company_activity);
        ButterKnife.bind(this);
        getDefeatCompany();
        list = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DefeatCompanyAdapter(list, this);
        recycleView.setAdapter(adapter);
        initListener();
    }

    /**
     * 获取车行
     */
    private void getDefeatCompany() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getDealerByParam(currentPage, pageSize, dealerName)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DefeatCompanyBean>(loading, this) {

                    @Override
                    public void onNext(DefeatCompanyBean defeatCompanyBean) {
                        // Records are appended only when the response reports success and carries
                        // data and records; otherwise the list is left as it was.
                        if (defeatCompanyBean.isSuccess()) {
                            if (defeatCompanyBean.getData() != null) {
                                if (defeatCompanyBean.getData().getRecords() != null) {
                                    list.addAll(defeatCompanyBean.getData().getRecords());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Both spinners are stopped for any delivered response, so an unsuccessful
                        // page does not leave refresh or load-more running.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        ivClearText.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        rbtSaveAdd.setOnClickListener(this);
        refresh.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(new DefeatCompanyAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent();
                //将车行名称、ID放到意图
                intent.putExtra("dealerName",list.get(position).getDealerName());
                intent.putExtra("defeatReasonsIdThree",list.get(position).getDealerId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_clearText:
                // Empties the search box without reloading; dealerName keeps the last searched
                // text until the next search.
                etSearch.setText("");
                ivClearText.setVisibility(View.GONE);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A search replaces the filter, clears list and restarts at page 1; returning true
        // consumes the action, while other editor actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            dealerName = etSearch.getText().toString();
            list.clear();
            currentPage = 1;
            getDefeatCompany();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page and appends it, e.g. after pages 1 and 2 this loads page 3 with
        // rows 21 to 30.
        currentPage++;
        getDefeatCompany();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Keeps the current dealerName filter and starts again from page 1 with an empty list.
        currentPage = 1;
        list.clear();
        getDefeatCompany();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon is shown only while the box has text.
        if (s.length() > 0) {
            ivClearText.setVisibility(View.VISIBLE);
        } else {
            ivClearText.setVisibility(View.GONE);
        }
    }
}
