/*
 * Shows the IM conversation list plus two fixed rows, one for notices and one for announcements,
 * and lets the user open, search or swipe-delete conversations. initMessageData rebuilds the list
 * on each resume and on message-arrived or sync-success bus events. It branches on the stored
 * "platform" value and fetches only once that platform's sync flag is set; otherwise it requests a
 * user token and shows the retry error view. A deletion runs through a confirm dialog, then the
 * platform's remove call, then onRemovegConversationSuccess. The two fixed rows are filled from
 * per-user cached preferences on resume and updated live from bus events.
 */
package com.galnovex.cyximextendlib.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding3.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;
import com.galnovex.cyximextendlib.core.event.PointEvent;
import com.galnovex.cyximextendlib.core.event.RongYunSuccessEvent;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.MessageSearchActivity;
import com.galnovex.cyximextendlib.ui.im.adapter.MessageListAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.MessageListContract;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.galnovex.cyximextendlib.ui.im.manager.MessageManager;
import com.galnovex.cyximextendlib.ui.im.manager.RongYunManager;
import com.galnovex.cyximextendlib.ui.im.presenter.MessageListPresenter;
import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;
import com.galnovex.cyximextendlib.ui.tim.manager.TencentManager;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表(消息列表 新的消息列表)
 *
 */
public class MessageListFragment extends BaseFragment<MessageListPresenter> implements MessageListContract.View {

    /**
     * Filled by the generated binder and set back to null by its unbind, so these views are usable
     * only while the fragment's view is bound.
     */
    @BindView(R2.id.spread_lib_recyclerView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R2.id.tv_search)
    TextView tv_search;
    @BindView(R2.id.view_error)
    ViewStub mViewError;
    @BindView(R2.id.rl_item_notice)
    RelativeLayout mItemNoticeRL;
    @BindView(R2.id.rl_item_announcement)
    RelativeLayout mItemAnnouncementRL;
    @BindView(R2.id.iv_red_point)
    ImageView mRedPointIv;
    @BindView(R2.id.tv_msg_title)
    TextView mMsgTitleTv;
    @BindView(R2.id.tv_msg_content)
    TextView mMsgContentTv;
    @BindView(R2.id.tv_time)
    TextView mMsgTimeTv;
    @BindView(R2.id.tv_state)
    TextView mMsgStateTv;

    /**
     * The views with the "two" suffix belong to the announcement row; the unsuffixed red point,
     * content, time and state views belong to the notice row.
     */
    @BindView(R2.id.iv_red_point_two)
    ImageView mRedPointTwoIv;
    @BindView(R2.id.tv_msg_content_two)
    TextView mMsgContentTwoTv;
    @BindView(R2.id.tv_time_two)
    TextView mMsgTimeTwoTv;
    @BindView(R2.id.tv_state_two)
    TextView mMsgStateTwoTv;

    @BindView(R2.id.ll_main)
    LinearLayout ll_main;

    /**
     * Rows the adapter shows, indexed by the same positions the click and swipe listeners receive.
     * initMessageData reassigns it with each platform manager's result, and the search screen
     * receives it as a parcelable list.
     */
    private ArrayList<ChatListBean> mChatList = new ArrayList<>();
    /**
     * Empty until showPluginInfoSuccess runs; it is serialized to JSON into the extras of both the
     * conversation and search screens.
     */
    private ArrayList<ChatPluginBean> mChatPluginList = new ArrayList<>();

    /**
     * Created in initRecyclerView, which must run before initListener registers its data observer
     * on it.
     */
    MessageListAdapter mAdapter;

    /**
     * Static, so it holds the last value passed to newInstance(boolean). The padding itself is
     * read from each fragment's own arguments.
     */
    static boolean mIsTopPadding = false;

    /**
     * The position indexes mChatList directly, so the list must match what the adapter currently
     * shows.
     */
    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) { // 点击消息列表进入聊天界面
            Intent intent = new Intent(getActivity(), ConversationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("targetId", mChatList.get(position).getTargetId());
            bundle.putString("imChanel", mChatList.get(position).getImChanel());
            bundle.putString("headImgUrl",mChatList.get(position).getImg());
            bundle.putString("chatPluginBean", GsonUtils.toJson(mChatPluginList));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };

    /**
     * 创建菜单：删除时必选。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            // The dp_64 dimension resource converted to pixels, used as the delete button's width.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_64);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(R.color.red_ff4452)
                    .setText(StringUtils.getString(R.string.common_delete))
                    .setTextSize(17)
                    .setTextColor(StringUtils.getColor(R.color.white))
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only the right menu gets an item; the left menu stays empty for every view type.
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 删除菜单的点击事件
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            // Closing first lets the row slide back before the confirm dialog opens.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。

            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only right-side menus act. The row's target is taken when the menu is tapped and
            // looked up again when the user confirms.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                final String targetId = mChatList.get(position).getTargetId();
                CustomDialogUtils.getInstance(getContext())
                        .ShowCustomAlertDialog("",
                                StringUtils.getString(R.string.dialog_conver_is_delete),
                                StringUtils.getString(R.string.common_delete), StringUtils.getString(R.string.dialog_conver_no), true, new DlgCallback() {
                                    @Override
                                    public void sure(Object data) {
                                        // If a refresh dropped the row before the user confirmed,
                                        // the lookup returns -1 and nothing is removed.
                                        int current = indexOfTarget(targetId);
                                        if (current >= 0)
                                            removeConversation(current);
                                    }

                                    @Override
                                    public void cancel(Object data) {

                                    }
                                });
            }
        }
    };

    /**
     * No arguments are set, so onViewCreated applies no top padding, whatever mIsTopPadding holds.
     */
    public static MessageListFragment newInstance() {
        MessageListFragment fragment = new MessageListFragment();
        return fragment;
    }


    /**
     * Sets the shared static flag before any view exists. onViewCreated reads the value from the
     * arguments.
     */
    public static MessageListFragment newInstance(boolean isTopPadding) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isTopPadding", isTopPadding);
        fragment.setArguments(args);
        mIsTopPadding = isTopPadding;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so the bus handlers touch the bound views
        // only while they exist.
        EventBus.getDefault().register(this);

        StatusBarUtil.darkMode(getActivity(), true);
        // Missing arguments or a missing key both mean no padding, and padding is skipped whenever
        // StatusBarUtil.isMIUI6Later() returns true.
        boolean isTopPadding = getArguments() != null && getArguments().getBoolean("isTopPadding", false);
        if (isTopPadding && !StatusBarUtil.isMIUI6Later())
            StatusBarUtil.setPadding(getContext(), ll_main);

    }

    @Override
    protected void initEventAndData() {

        // The order matters: initRecyclerView creates mAdapter, which initListener then observes.
        initRecyclerView();

        initListener();

        getPluginInfo();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on every resume brings rows, unread count and both fixed rows up to date
        // after returning from a chat or search screen.
        initMessageData();

        getNoticeCache();
        getAnnouncementCache();

    }

    private void getPluginInfo() {
        // The result arrives through showPluginInfoSuccess.
        getPresenter().loadPluginInfo();
    }

    private void initRecyclerView() {

        // 初始化Adapter
        mAdapter = new MessageListAdapter(R.layout.item_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);// 布局管理器。
        // Divider in the line color, inset by 15dp converted to pixels.
        final IDividerItemDecoration decoration = new IDividerItemDecoration(getActivity(), OrientationHelper.VERTICAL)
                .setDividerColor(StringUtils.getColor(R.color.line))
                .setDividerPadding(CommonUtils.dp2px(getActivity(), 15f));
        mRecyclerView.addItemDecoration(decoration);// 添加分割线。

        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);// 菜单创建器。
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);// 菜单点击监听
        mRecyclerView.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initListener() {

        // 设置空布局
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getData().size() == 0) {
                    showErrorView(StringUtils.getString(R.string.empty_data));
                } else {
                    hideErrorView();
                }
            }
        });

        // 点击搜索框进入搜索页面
        RxView.clicks(tv_search)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(aVoid -> {
                    Intent intent = new Intent(getActivity(), MessageSearchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("chatList", mChatList);
                    bundle.putString("chatPluginBean", GsonUtils.toJson(mChatPluginList));
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
        mItemNoticeRL.setOnClickListener(view -> {
            // Limiting the implicit intent to this app's package means only an activity of this
            // app can handle the action.
            Intent intent = new Intent("intent.action.MessageListActivity");
            intent.setPackage(getContext().getPackageName());
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        mItemAnnouncementRL.setOnClickListener(view -> {
            Intent intent = new Intent("intent.action.NoticeListActivity");
            intent.setPackage(getContext().getPackageName());
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * 隐藏错误布局
     */
    private void hideErrorView() {
        if (mViewError != null)
            mViewError.setVisibility(View.GONE);
    }

    /**
     * 显示错误布局
     *
     * @param errorMsg 错误信息
     */
    private void showErrorView(String errorMsg) {
        // Making a ViewStub visible inflates its layout on the first call, and only then can the
        // error views be found. They are looked up through the activity, so a detached fragment
        // returns before touching them.
        if (mViewError != null)
            mViewError.setVisibility(View.VISIBLE);
        if (getActivity() == null)
            return;
        RelativeLayout rlError = (RelativeLayout) getActivity().findViewById(R.id.spread_lib_network_error);
        TextView tvError = (TextView) getActivity().findViewById(R.id.spread_tv_error_toast);
        tvError.setText(errorMsg);
        // A tap reloads only when the shown text is the network-failure message; with the
        // empty-data message it just reports the click. Each call replaces the previous listener.
        rlError.setOnClickListener(v -> {
            if (tvError.getText().toString().equals(StringUtils.getString(R.string.network_connection_failed_retry))) {
                initMessageData();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 移除会话列表
     */
    private void removeConversation(int position) {

        // For a platform value other than "Rong" or "Tencent" nothing is removed and no message is
        // shown.
        String targetId = mChatList.get(position).getTargetId();

        //移除会话列表
        if ("Rong".equals(SPUtils.get("platform"))) {
            removeRongConversation(targetId, position);
        } else if ("Tencent".equals(SPUtils.get("platform"))) {
            removeTimConversation(targetId, position);
        }

    }

    private void removeTimConversation(String targetId, int position) {
        // The delete result comes back at once. True runs the shared cleanup; false shows a toast
        // and leaves the row.
        if (TIMUtils.deleteConversation(targetId)) {
            onRemovegConversationSuccess(targetId, position);
        } else {
            ToastUtils.showToastShort(getActivity(), "移除会话列表失败～");
        }
    }

    private void removeRongConversation(String delTargetId, int position) {
        // Removes only a PRIVATE conversation with this target. The callback arrives later; on
        // error it only logs, and the row stays.
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, delTargetId, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean bool) {
                Logger.i("移除会话列表成功----------------");
                onRemovegConversationSuccess(delTargetId, position);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.i("移除会话列表失败----------------" + errorCode);
            }
        });
    }

    /**
     * A linear scan that returns the first row whose target id equals targetId, or -1. A null
     * targetId never matches, not even a row whose id is null.
     */
    private int indexOfTarget(String targetId) {
        for (int i = 0; i < mChatList.size(); i++) {
            if (targetId != null && targetId.equals(mChatList.get(i).getTargetId()))
                return i;
        }
        return -1;
    }

    private void onRemovegConversationSuccess(String targetId, int position) {

        // The entry is looked up by target, since the list may have been refreshed meanwhile.
        int current = indexOfTarget(targetId);
        // The presenter is told of the destroyed chat even when the row is already gone; its reply
        // reaches showDestroyChatSuccess.
        getPresenter().loadDestroyChat(targetId);

        if (current >= 0)
            mChatList.remove(current);

        // When the last row goes, a PointEvent with key "imMsg" and count 0 is posted.
        if (Judge.isEmpty(mChatList))
            EventBus.getDefault().post(new PointEvent("imMsg", 0));

        mAdapter.replaceData(mChatList);

        // The unread total is recomputed after the list changes.
        IMManager.getTotalUnreadCount();// 获取未读消息
        // 清除存储
        IMUserInfoBean userinfo = Hawk.get("IMUserInfo" + targetId);
        if (!Judge.isEmpty(userinfo) && !Judge.isEmpty(userinfo.getUser())) {
            Hawk.delete("IMUserInfo" + targetId);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showPluginInfoSuccess(List<ChatPluginBean> result) {
        // Clearing first makes each result replace the earlier plugins instead of adding to them.
        mChatPluginList.clear();
        mChatPluginList.addAll(result);
    }

    @Override
    public void showDestroyChatSuccess(String result) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void announcementEvent(AnnouncementEvent event) {

        // A live announcement always shows the red point. getAnnouncementCache always hides it, so
        // the point lasts only until the next onResume.
        mRedPointTwoIv.setVisibility(View.VISIBLE);
        if (!Judge.isEmpty(event.getDateTime())) {
            // dateTime must hold a decimal long, which TimeUtils.getMsgDate formats; an empty
            // value blanks the time.
            long time = Long.parseLong(event.getDateTime());
            mMsgTimeTwoTv.setText(TimeUtils.getMsgDate(time));
        } else {
            mMsgTimeTwoTv.setText("");
        }
        mMsgContentTwoTv.setText(event.getContent());
        mMsgStateTwoTv.setText(event.getState());
        // Stored through MessageManager; on resume, getAnnouncementCache rebuilds the row from the
        // announce_* preference keys.
        MessageManager.setCacheAnnouncement(event);

    }

    private void getAnnouncementCache() {

        // The key suffix is the approle preference followed by the user token, so each role and
        // login has its own cache; role "teacher" with token "abc" reads
        // "announce_contentteacherabc".
        String dmsp = SPUtils.getDmsSP(getActivity()).getString("approle", "") + SPUtils.get("user_token");
        // With nothing cached, the content falls back to the empty-notice string, and state and
        // time fall back to empty.
        String content = SPUtils.get("announce_content" + dmsp, StringUtils.getString(R.string.im_empty_notice_msg));
        String state = SPUtils.get("announce_state" + dmsp, "");
        String datetime = SPUtils.get("announce_datetime" + dmsp, "");

        mRedPointTwoIv.setVisibility(View.GONE);
        if (!Judge.isEmpty(datetime)) {
            long time = Long.parseLong(datetime);
            mMsgTimeTwoTv.setText(TimeUtils.getMsgDate(time));
        } else {
            mMsgTimeTwoTv.setText("");
        }
        mMsgContentTwoTv.setText(content);
        mMsgStateTwoTv.setText(state);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticesArrive(NoticesRemindEvent event) {

        // The point shows only for a non-empty type that differs from the empty-notice string,
        // which is also what getNoticeCache shows when nothing is cached.
        if (!Judge.isEmpty(event.getTzType()) && !StringUtils.getString(R.string.im_empty_notice_msg).equals(event.getTzType())) {
            mRedPointIv.setVisibility(View.VISIBLE);
        } else {
            mRedPointIv.setVisibility(View.GONE);
        }
        if (!Judge.isEmpty(event.getDateTime())) {
            long time = Long.parseLong(event.getDateTime());
            mMsgTimeTv.setText(TimeUtils.getMsgDate(time));
        } else {
            mMsgTimeTv.setText("");
        }
        mMsgContentTv.setText(event.getTzType());
        mMsgStateTv.setText(event.getState());
        // Cached so that getNoticeCache, which reads the notice_* keys with the same role and
        // token suffix, restores this text on resume.
        MessageManager.setCacheNotice(event);

    }

    private void getNoticeCache() {

        String dmsp = SPUtils.getDmsSP(getActivity()).getString("approle", "") + SPUtils.get("user_token");
        String tztype = SPUtils.get("notice_tztype" + dmsp, StringUtils.getString(R.string.im_empty_notice_msg));
        String state = SPUtils.get("notice_state" + dmsp, "");
        String datetime = SPUtils.get("notice_datetime" + dmsp, "");

        // Restoring from the cache always hides the point; only a live event turns it on.
        mRedPointIv.setVisibility(View.GONE);
        if (!Judge.isEmpty(datetime)) {
            long time = Long.parseLong(datetime);
            mMsgTimeTv.setText(TimeUtils.getMsgDate(time));
        } else {
            mMsgTimeTv.setText("");
        }
        mMsgContentTv.setText(tztype);
        mMsgStateTv.setText(state);

    }

    /**
     * 消息（小红点）
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageArrivedEvent event) {

        // Runs on the main thread, so the adapter can be refreshed directly.
        initMessageData();

    }

    /**
     * 融云消息同步成功事件
     *
     * @param event 同步成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RongYunSuccessEvent event) {

        // Fired after the Rong sync succeeds; by then the "rong_yun_success" flag checked in
        // initMessageData is expected to be set.
        initMessageData();

    }

    /**
     * Rebuilds mChatList for the active platform and pushes it to the adapter, then refreshes the
     * unread count.
     */
    private void initMessageData() {

        if ("Rong".equals(SPUtils.get("platform"))) {

            // IMKit同步成功后，再去获取会话列表并填充数据
            if (!SPUtils.get("rong_yun_success", false)) {
                // Before sync completes, a token is requested for the stored employee name and the
                // retry view is shown; its tap calls back into this method.
                GalnoVexIMExtend.getUserToken(SPUtils.get("employee_name"));
                showErrorView(StringUtils.getString(R.string.network_connection_failed_retry));
                return;
            }

            RongYunManager.getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversationList) {

                    // The Rong manager receives the current list along with the fetched
                    // conversations, and its result replaces the field before the adapter is
                    // refilled.
                    mChatList = RongYunManager.initConversations(conversationList, mChatList);
                    mAdapter.replaceData(mChatList);
                    IMManager.getTotalUnreadCount();// 获取未读消息

                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    showErrorView(StringUtils.getString(R.string.network_connection_failed_retry));
                }
            });

        } else if ("Tencent".equals(SPUtils.get("platform"))) {

            // 腾讯IM同步成功后，再去获取会话列表并填充数据
            if (!SPUtils.get("tencent_im_success", false)) {
                GalnoVexIMExtend.getUserToken(SPUtils.get("employee_name"));
                showErrorView(StringUtils.getString(R.string.network_connection_failed_retry));
                return;
            }

            // The Tencent list is built at once, with no callback, so the adapter is refilled on
            // this same call.
            mChatList = TencentManager.initConversations(mChatList);
            mAdapter.replaceData(mChatList);
            IMManager.getTotalUnreadCount();// 获取未读消息

        }

    }

}
