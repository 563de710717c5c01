/*
 * Shows the user's list of frequent phrases. loadData asks the presenter for the list using the
 * stored "user_token", and the presenter's success callback refills mDataList and the adapter.
 * Swiping a row shows a delete item; after the user confirms, the row is deleted by its sentence
 * ID and the whole list is reloaded. Tapping a row, or the floating button, opens
 * CommonLanguageAddActivity in edit or add mode. That screen posts a CommonLanguageEvent, which
 * this activity receives through EventBus while registered and answers with another reload. An
 * adapter data observer shows or hides the empty view whenever the data set changes.
 */
package com.galnovex.cyximextendlib.ui.plugin.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melnykov.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.event.CommonLanguageEvent;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.plugin.adapter.CommonLanguageListAdapter;
import com.galnovex.cyximextendlib.ui.plugin.contract.CommonLanguageContract;
import com.galnovex.cyximextendlib.ui.plugin.presenter.CommonLanguagePresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 常用语列表
 */

public class CommonLanguageActivity extends RefreshActivity<CommonLanguagePresenter>
        implements CommonLanguageContract.View {

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.mRecyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.fab_action_btn)
    FloatingActionButton mFabActionBtn;
    @BindView(R2.id.view_error)
    ViewStub mViewError;

    /**
     * Created in initAdapter during initRecyclerView. The swipe menu creator, the click listeners
     * and the data observer all read it, so they depend on that setup having run.
     */
    CommonLanguageListAdapter mAdapter;

    private int mItemPosition;

    /**
     * The list handed to the adapter in showCommonLanguageListSuccess. Positions from swipe menus
     * and item clicks index straight into it, so it must hold the rows in the order the adapter
     * shows them.
     */
    List<CommonMsgBean.SystemSentece> mDataList = new ArrayList<>();

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // No menu is built for the footer or load-more row.
            int footerViewType = mAdapter.getItemViewType(mAdapter.getHeaderLayoutCount() + mAdapter.getData().size());
            if (viewType == footerViewType
                    || viewType == mAdapter.getItemViewType(mAdapter.getLoadMoreViewPosition())) {
                return;
            }
            // 删除按钮
            int width = getResources().getDimensionPixelSize(R.dimen.dp_64);
            // The delete item is 64dp wide and fills the row height. It is added only to the right
            // menu, and the click listener checks for that direction.
            SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity)
                    .setBackground(R.color.red_ff4452)
                    .setText(StringUtils.getString(R.string.common_delete))
                    .setTextSize(17)
                    .setTextColor(StringUtils.getColor(R.color.white))
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            // The menu is closed before the dialog opens, whether or not the user then confirms.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // Only right-side menus lead to a delete, which matches the single right menu built in
            // mSwipeMenuCreator.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                CustomDialogUtils.getInstance(mActivity).ShowCustomAlertDialog("",
                        StringUtils.getString(R.string.common_language_is_delete),
                        StringUtils.getString(R.string.common_delete),
                        StringUtils.getString(R.string.common_cancel),
                        true, new DlgCallback() {
                            @Override
                            public void cancel(Object r) {
                            }

                            @Override
                            public void sure(Object r) {
                                mItemPosition = position;
                                // The captured position indexes mDataList directly, so it assumes
                                // no header rows come before the data.
                                postDeleteCommonLanguage(mDataList.get(position).getRegularSentenceId());
                            }
                        });
            }
        }
    };

    public static final String REGULAR_SENTENCE_ID = "regularSentenceId";
    public static final String CONTENT = "CONTENT";
    //点击常用语进入编辑
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            // The last adapter item is the added footer. For example, with 3 data rows plus the
            // footer the count is 4, so a tap at position 3 is ignored.
            if((adapterPosition + 1) == mAdapter.getItemCount()){
                //RecyclerView 中加入的尾部 item
                return;
            }
            Intent intent = new Intent(mActivity, CommonLanguageAddActivity.class);
            // A true "type" opens the add screen in edit mode with the text filled in. The
            // floating button starts it without this extra, so that screen falls back to add mode.
            intent.putExtra("type", true);

            // The dealer ID, sentence ID and content are passed under keys that the edit screen
            // reads back, the last two through the shared constants.
            intent.putExtra("dealer_id", mDataList.get(adapterPosition).getDealerId());
            intent.putExtra(REGULAR_SENTENCE_ID, mDataList.get(adapterPosition).getRegularSentenceId());
            intent.putExtra(CONTENT, mDataList.get(adapterPosition).getContent());
            startActivity(intent);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_language;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Registered here and unregistered in onDestroy, so reload events from the edit screen
        // arrive only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(R.string.common_language_activity_title));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initEventAndData() {
        // Order matters: initRecyclerView creates mAdapter, and initListener registers an observer
        // on it, so initListener must run after it.
        initRefreshLayout();
        initRecyclerView();
        initListener();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        IDividerItemDecoration iDividerItemDecoration = new IDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        iDividerItemDecoration.setDividerColor(StringUtils.getColor(R.color.line));
        mRecyclerView.addItemDecoration(iDividerItemDecoration);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
        mRecyclerView.setOnItemClickListener(mItemClickListener);
        mFabActionBtn.setType(FloatingActionButton.TYPE_MINI);
        initAdapter();
    }


    private void initAdapter() {
        mAdapter = new CommonLanguageListAdapter(R.layout.item_common_language_list);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mFabActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startToActivity(CommonLanguageAddActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Runs on whole data-set change notifications. It shows the empty view when there are zero
        // rows and hides it otherwise.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getData().size() == 0){
                    showErrorView();
                }else {
                    hideErrorView();
                }
            }
        });
    }

    private void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }

    private void showErrorView() {
        // Making the ViewStub visible inflates it the first time, which is why the error text view
        // is looked up only after this line.
        mViewError.setVisibility(View.VISIBLE);
        TextView tvError = getActivity().findViewById(R.id.spread_tv_error_toast);
        tvError.setText(StringUtils.getString(R.string.common_language_empty_data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonLanguageEvent event) {
        // Add and edit successes on the other screen post this event, and it reloads the list on
        // the main thread.
        loadData();
    }

    @Override
    public void loadData() {
        getCommonLanguageList();
    }

    /**
     * 获取常用语列表
     */
    private void getCommonLanguageList() {
        // The second argument is passed as an empty string.
        getPresenter().loadCommonLanguageList(SPUtils.get("user_token"), "");
    }

    /**
     * 删除常用语
     */
    private void postDeleteCommonLanguage(String regularSentenceId) {
        getPresenter().postDeleteCommonLanguage(regularSentenceId);
    }

    @Override
    public void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> data) {
        // The list is cleared and refilled rather than replaced, so mDataList keeps the same
        // reference that the click and menu listeners index into.
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.replaceData(mDataList);
    }

    @Override
    public void showDeleteCommonLanguageSuccess(String responseBean) {
        ToastUtils.showCenter(mActivity, StringUtils.getString(R.string.common_language_delete_success));
        // The list is reloaded, since the success callback does not say which row was deleted.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returning screen with no result Intent is ignored before the request code is checked.
        if (data == null){
            return;
        }
        // For request code 50, the child's result is passed straight back to this activity's
        // caller with the same code, and this screen closes.
        if (requestCode == 50) {
            setResult(50,data);
            finish();
        }
    }
}
