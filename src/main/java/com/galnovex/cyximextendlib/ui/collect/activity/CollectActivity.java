/*
 * Shows a paged list of collected materials in a swipe-enabled list and reacts to taps according
 * to how the screen was opened. Intent extras set actTag, userName and headImageUrl, and actTag
 * must be set before initToolbar and initRecyclerView read it. actTag picks the title, whether
 * swipe menus exist and what a tap does. loadData asks the presenter for page mPage, and
 * showCollectListSuccess either replaces or appends the records, while an adapter observer toggles
 * an empty-state view. Cancelling a collection reloads from page one, and confirming a share in
 * mode 1 returns the record to the caller with result code 58.
 */
package com.galnovex.cyximextendlib.ui.collect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.collect.adapter.CollectAdapter;
import com.galnovex.cyximextendlib.ui.collect.business.BusinessCollect;
import com.galnovex.cyximextendlib.ui.collect.contract.CollectContract;
import com.galnovex.cyximextendlib.ui.collect.presenter.CollectPresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import java.util.List;

public class CollectActivity extends RefreshActivity<CollectPresenter> implements CollectContract.View {
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.mRecyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.view_error)
    ViewStub mViewError;

    BusinessCollect businessCollect;
    CollectAdapter mAdapter;
    //活动入口跳转标识：0=我的收藏，1=资讯
    int actTag=0;
    /**
     * userName and headImageUrl are read only by the mode-1 share dialog and stay null when the
     * intent has no extras.
     */
    String userName;
    String headImageUrl;
    /**
     * Holds only the most recently received page, not the whole list.
     */
    List<CollectBean.RecordsBean> mCollectList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Must exist before initRecyclerView, which takes its mSwipeMenuCreator in mode 0.
        businessCollect= new BusinessCollect(mActivity);
        getIntentData();
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title, because the text is shown in mTitleTv instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if(actTag==0){

            mTitleTv.setText(StringUtils.getString(R.string.collect_my_activity_title));

        }else
        if(actTag== 1)
        {
            mTitleTv.setText(StringUtils.getString(R.string.collect_activity_title));
        }
        mToolbar.setNavigationOnClickListener(view ->
        {
            onBackPressed();
            // The click is recorded for analytics after back navigation has been triggered.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        // initListener registers on mAdapter, which initRecyclerView creates, so this order must
        // be kept to avoid a null adapter.
        initListener();
    }

    /***
     * 获取主页面传递参数
     */
    private void getIntentData()
    {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null) {
            // getInt returns 0 for a missing key, so a bundle without "actTag" falls back to mode
            // 0.
            actTag=bundle.getInt("actTag");
            userName=bundle.getString("userName");
            headImageUrl=bundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        /*分割线*/
       addItemDecoration(R.color.windowBackground, 10);
        /*侧滑菜单*/
         int footerCount = mRecyclerView.getFooterCount();
        // Swipe menus exist only in mode 0, so cancel and share through the menu are reachable
        // only there.
        if(actTag==0) {
            mRecyclerView.setSwipeMenuCreator(businessCollect.mSwipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        }
         mRecyclerView.setOnItemClickListener(mItemClickListener);
         initAdapter();

    }

    private void initAdapter()
    {
        mAdapter = new CollectAdapter(R.layout.item_collect);
        mRecyclerView.setAdapter(mAdapter);
        // The activity itself is the adapter's load-more listener, tied to mRecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }
    /**
     * menu的item点击：Menu - MenuItem
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // -1：右侧菜单
            if (direction == -1) {
                final CollectBean.RecordsBean recordsBean = mAdapter.getItem(adapterPosition);
                // In the right menu, position 0 cancels the collection and position 1 shares; any
                // other position is ignored.
                if (menuPosition == 0) {
                    cancelCollectDialog(recordsBean);
                } else if (menuPosition == 1) {
                    shareDialog(recordsBean);
                }
            }
        }
    };
    private void initListener()
    {
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // onChanged fires for full data-set changes, not for item-range inserts or
                // removals, so the empty-state check runs only on whole-list updates.
                if(mAdapter.getData().size()==0){
                    //显示无数据
                    showErrorView();
                }else {
                    //显示有数据
                    hideErrorView();
                }
            }
        });
    }

    /**
     * 隐藏错误页
     */
    private void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }
    /**
     * 显示无数据
     */
    private void showErrorView() {
        mViewError.setVisibility(View.VISIBLE);
        ((TextView) getActivity().findViewById(R.id.spread_tv_error_toast)).setText(StringUtils.getString(R.string.collect_empty_data));
    }
    /**
     * item点击
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // A tap at the last adapter position (getItemCount minus one) is ignored, and every
            // other position is used as a record index.
            if ((position + 1) == mAdapter.getItemCount()) {
            } else {
                CollectBean.RecordsBean recordsBean = mAdapter.getItem(position);
                switch (actTag){
                    case 0:
                        //打开素材H5页面
                        openMyCollectH5(recordsBean);
                        break;
                    case 1:
                        //分享给好友
                        showShareTopLineDialog(recordsBean);
                        break;
                }

            }
        }
    };

    @Override
    public void loadData()
    {
        // mPage and PAGE_COUNT come from RefreshActivity, and mPage later decides whether the
        // returned page is appended or replaces the list.
        getPresenter().loadCollectList(mPage,PAGE_COUNT);
    }

    @Override
    public void showCollectListSuccess(CollectBean collectBean)
    {
        // A null result leaves the current list untouched.
        if(collectBean==null)return;
        mCollectList =collectBean.getRecords();
        // Page 1 replaces the adapter data, and any later page, for example mPage 3, is appended
        // to it.
        if (mPage > 1) {
            setLoadMore(mAdapter,mCollectList);
        } else {
            setLoadData(mAdapter,mCollectList);
        }

    }



    /**
     * 取消收藏成功
     * @param
     */
    @Override
    public void showDeleteCollectSuccess(String result) {
        // Resetting to page 1 makes the reload replace the whole list instead of appending, so the
        // cancelled item disappears.
        mPage =1;
        loadData();

        ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_cancel_toast));

    }
    /**
     * 取消收藏提示
     * @param recordsBean
     */
    private void cancelCollectDialog(final CollectBean.RecordsBean recordsBean) {
        CustomDialogUtils.getInstance(mActivity).ShowCustomAlertDialog("",
                StringUtils.getString(R.string.collect_is_cancel),
                StringUtils.getString(R.string.dialog_confirm_cancel),
                StringUtils.getString(R.string.dialog_conver_no), true, new DlgCallback() {
                    @Override
                    public void sure(Object data) {

                        // The material id is sent as a string, and the list refreshes only when
                        // showDeleteCollectSuccess is called.
                        getPresenter().loadDeleteCollect(String.valueOf(recordsBean.getMaterielId()));

                    }

                    @Override
                    public void cancel(Object data) {

                    }
                });
    }
    private void shareDialog(CollectBean.RecordsBean bean){
        //    0=上架，1=删除，2=下架
        int state = bean.getStatus();
        // Statuses 1 and 2 stop with a toast, and any other status, including 0, goes on to share.
        if (state == 1) {
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_deleted));
            return;
        } else if (state == 2) {
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_remove_shelves));
            return;
        }
        //采用get形式拼接的
        //newsId：资讯id
        //appId
        //roleCode：用户对应的角色code
        //roleName：用户对应角色名称
        //imChannel ：im的区域
        //shareTime:分享的时间戳
        //处理分享
        String shareUrl = bean.getShareUrl() + "?"
                + "newsId" + "=" + bean.getMaterielId() + "&"
                + "appId" + "=" + SPUtils.get("app_source") + "&"
                + "roleCode" + "=" + SPUtils.get("sp_key_user_role_code", "") + "&"
                + "roleName" + "=" + SPUtils.get("sp_key_user_roleName", "") + "&"
                + "imChannel" + "=" + "Client" + "&"
                + "shareTime" + "=" + System.currentTimeMillis();
        // The record's name, image and summary are passed together with the assembled shareUrl,
        // whose shareTime is the current epoch milliseconds.
        CustomDialogUtils.getInstance(getContext()).ShowCustomeShareDialog(false,
                "",
                "",
                bean.getName(),
                bean.getImage(),
                bean.getSummary(),
                shareUrl);
    }
    /**
     * 点击进行跳转H5
     * @param bean
     */
    private void openMyCollectH5(CollectBean.RecordsBean bean)
    {
        //    0=上架，1=删除，2=下架
        int state = bean.getStatus();
        // Only status 0 opens the page, passing the URL under "platDataUrl" with fromType 52;
        // statuses other than 0, 1 and 2 do nothing.
        if (state == 0) {
            String url = bean.getTodetailUrl()+ "?"
                    + "userToken" + "=" + SPUtils.get("user_token") + "&"
                    + "newsId" + "=" + bean.getMaterielId() +"&"
                    + "appId" + "=" + SPUtils.get("app_source");
            Bundle bundle=new Bundle();
            bundle.putString("platDataUrl", url);
            bundle.putInt("fromType",52);
            startToActivity(WebViewActivity.class, bundle);
        } else if (state == 1) {
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_deleted));
        } else if (state == 2) {
            ToastUtils.showToastShort(getContext(), StringUtils.getString(R.string.collect_material_remove_shelves));
        }
    }
    /**
     * 分享插图
     */
    private void showShareTopLineDialog(CollectBean.RecordsBean recordsBean) {
        // 58 is both the dialog's first argument and the result code set when the user confirms.
        CustomDialogUtils.getInstance(getContext()).ShowCustomShareTopLineDialog(58,recordsBean.getName(),headImageUrl, userName,recordsBean.getShareUrl(),
                new DlgCallback() {
                    @Override
                    public void sure(Object data) {
                        //跳转分享窗口
                        Intent intent=new Intent();
                        // putExtra with a bean requires RecordsBean to be Parcelable or
                        // Serializable. The caller then receives it under "collectBean" with
                        // result code 58, and the screen closes.
                        intent.putExtra("collectBean",recordsBean);
                        setResult(58,intent);
                        finish();
                    }

                    @Override
                    public void cancel(Object data) {

                    }
                });
    }
}
