/*
 * Lists headline items page by page, lets the user search them, and returns a chosen item to the
 * caller. loadData and the search box both go through getTopLineList, which sends the search text
 * with mPage and PAGE_COUNT to the presenter. onDataResult appends results when mPage is above 1
 * and otherwise replaces them. Tapping an item opens a share dialog; confirming it returns the
 * item under result code 52.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.spread.adapter.HeadlinesDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.HeadlineContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.HeadlinePresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;
import com.galnovex.dms.hq.R;

public class HeadlinesActivity extends RefreshActivity<HeadlinePresenter> implements HeadlineContract.View {

    @BindView(R.layout.activity_main2)
    TextView mTitleTv;
    @BindView(R.layout.activity_like_car_type)
    Toolbar mToolbar;
    @BindView(R.layout.activity_selector)
    EditTextSearchView mSearchEt;
    @BindView(R.layout.item_option_group_layout_big)
    RecyclerView mRecyclerView;
    @BindView(R.layout.item_option_group_layout_small)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Both values are taken from the launching intent's extras for the share dialog. They are null
     * when the intent carries no extras.
     */
    String userName;
    String headImageUrl;

    private HeadlinesDataAdapter mAdapter;
    @Override
    public void loadData() {
        // This uses whatever is in the search box, trimmed. Unlike the search action, it sends an
        // empty text as it is.
        getTopLineList(mSearchEt.getText().toString().trim());
    }

    private void getTopLineList(String strSearch) {
        getPresenter().getHeadlinesList(strSearch, mPage, PAGE_COUNT, true);
    }

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.activity_headlines;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("userName");
            headImageUrl = bundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
        mTitleTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.str_spread_vehicle_model));
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initEventAndData() {
        // initListener runs last because it attaches the item click listener to mAdapter, which
        // initRecyclerView creates.
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }


    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mAdapter = new HeadlinesDataAdapter("0", null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // Load-more stays switched off while the items do not fill the RecyclerView, so a short
        // first page does not request a second one.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(com.galnovex.cyximextendlib.R.color.line,0.5f);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeadlineListBean.RecordsBean recordsBean = (HeadlineListBean.RecordsBean) adapter.getItem(position);
                // The URL is built by concatenation. For example, data url "d", token "t",
                // materiel id "9" and app "a" give "d?userToken=t&newsId=9&appId=a".
                String jumpUrl = recordsBean.getData_url() + "?userToken=" + SPUtils.get("user_token") +
                        "&newsId=" + recordsBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source");
                CustomDialogUtils.getInstance(mActivity).ShowCustomShareTopLineDialog(52 ,recordsBean.getName(), headImageUrl, userName, jumpUrl, new DlgCallback() {
                    @Override
                    public void sure(Object tag) {
                        Intent intent = new Intent();
                        intent.putExtra("topLineBean", recordsBean);
                        // Result code 52 equals the dialog type passed above, and the chosen
                        // record travels under the extra key topLineBean.
                        setResult(52, intent);
                        finish();
                    }

                    @Override
                    public void cancel(Object tag) {

                    }
                });
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This covers the keyboard's search button and the Enter key, which arrives as
                // IME_NULL.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Actions that carry a KeyEvent, or the search action itself, start a search.
                    // A null event does nothing for other actions.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String strSearch = mSearchEt.getEditableText().toString().trim();
                        if (!Judge.isEmpty(strSearch)) {
                            // The page resets to 1 before fetching, so onDataResult replaces the
                            // list with the new search's results instead of appending them.
                            mPage = 1;
                            getTopLineList(strSearch);
                            KeyBoardUtils.closeKeybord(mActivity, mSearchEt);
                        } else {
                            // An empty search only shows a toast and leaves mPage and the current
                            // list unchanged.
                            ToastUtils.showCenter(getContext(), StringUtils.getString(com.galnovex.cyximextendlib.R.string.str_please_search_content_toast));
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public void onDataResult(HeadlineListBean headlineListBean) {
        // For example, a search sets mPage to 1, so its records replace the list. When mPage is 2
        // or more, the records are appended to it instead.
        if (mPage > 1) {
            setLoadMore(mAdapter, headlineListBean.getRecords());
        } else {
            setLoadData(mAdapter, headlineListBean.getRecords());
        }
    }
}
