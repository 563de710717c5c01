/*
 * Shows a paged, searchable list of promotion activities and hands the one the user confirms back
 * to the caller. loadData and the search box both ask the presenter for a page, and onDataResult
 * either replaces the list (page 1) or appends to it (later pages). Tapping an item builds a
 * detail URL from the stored user token, the item's activity id and the app source, then opens a
 * share dialog. That dialog shows the userName and headImageUrl read from the launch extras.
 * Confirming puts the chosen bean into the result intent under result code 53 and closes the
 * screen.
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
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.spread.adapter.ActivityDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.ActivityPresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

public class PromoteActivity extends RefreshActivity<ActivityPresenter> implements ActivityContract.View {

    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.et_search)
    EditTextSearchView mSearchEt;
    private ActivityDataAdapter mAdapter;

    String userName;
    String headImageUrl;

    @Override
    public void loadData() {
        // The text is read from the search box on every call, so refresh and load-more keep the
        // current search term, while mPage picks the page that is requested.
        getActivityList(mSearchEt.getText().toString().trim());
    }

    private void getActivityList(String contentKey) {
        // Asks for page mPage of PAGE_COUNT items; the reply comes back through onDataResult.
        getPresenter().reqActivityList(contentKey, mPage, PAGE_COUNT, "false");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // When there are no extras, userName and headImageUrl stay null and are passed to the
        // share dialog as null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userName = extras.getString("userName");
            headImageUrl = extras.getString("headImageUrl");
        }
    }

    @Override
    protected void initToolbar() {
        // 导航栏状态栏为暗色
        StatusBarUtil.darkMode(getActivity(), true);
        mTitleTv.setText(StringUtils.getString(R.string.str_spread_activity));
        // The back arrow closes the screen without setting a result.
        mToolbar.setNavigationOnClickListener((view)-> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    @Override
    protected void initEventAndData() {
        // initRecyclerView must run before initListener, because initListener puts the item click
        // listener on mAdapter, which only exists once initRecyclerView has created it.
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mAdapter = new ActivityDataAdapter(R.layout.item_activity_layout, "0");
        mRecyclerView.setAdapter(mAdapter);
        // Load-more fires when the list is scrolled to its end and calls back into this activity.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
        // If the first page does not fill the screen, load-more is turned off so it does not fire
        // at once.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.color_F5F5F5, 10.0F);
    }

    private void initListener() {
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击搜索
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs for a soft-keyboard action (null event) or on the key-down
                    // of a hardware key, so the key-up does not repeat it.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        String contentKey = mSearchEt.getEditableText().toString().trim();
                        if (!Judge.isEmpty(contentKey)) {
                            // A new search starts again at page 1, so onDataResult replaces the
                            // list instead of adding to it.
                            mPage = 1;
                            getActivityList(contentKey);
                            KeyBoardUtils.closeKeybord(mActivity, mSearchEt);
                        } else {
                            // An empty or blank search only shows a toast; no request is sent and
                            // the list stays as it is.
                            ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.str_please_search_content_toast));
                        }
                    }
                }
                // Returning false lets the view go on with its default handling of the action.
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 选中的推广活动数据
                ActivityListBean.RecordsBean recordsBean = (ActivityListBean.RecordsBean) adapter.getItem(position);
                // For example, a detail URL D, token T, activity id 7 and source A give
                // "D?userToken=T&activeId=7&appId=A"; the values are joined as they are.
                String data = recordsBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&activeId=" + recordsBean.getActivityId() +"&appId="+SPUtils.get("app_source");
                CustomDialogUtils.getInstance(mActivity)
                        .ShowCustomShareTopLineDialog(53, recordsBean.getActivityTitle(), headImageUrl, userName, data, new DlgCallback() {
                            @Override
                            public void sure(Object obj) {
                                // 返回选中的活动数据
                                Intent intent = new Intent();
                                // Putting an object into an Intent extra requires the bean to be
                                // Serializable or Parcelable.
                                intent.putExtra("promoteBean", recordsBean);
                                // The caller gets the bean under "promoteBean" with result code
                                // 53, the same number that is passed to the dialog.
                                setResult(53, intent);
                                finish();
                            }

                            @Override
                            public void cancel(Object obj) {

                            }
                        });
            }
        });

    }

    @Override
    public void onDataResult(ActivityListBean recordsListBean) {
        // mPage above 1 marks a load-more reply to be appended; for example, right after a search
        // mPage is 1, so the list is replaced by setLoadData.
        if (mPage > 1) {
            setLoadMore(mAdapter, recordsListBean.getRecords());
        } else {
            setLoadData(mAdapter, recordsListBean.getRecords());
        }
    }
}
