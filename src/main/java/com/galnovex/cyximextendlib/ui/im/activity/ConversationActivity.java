/*
 * Runs a one-to-one chat with a single customer over the Tencent IM SDK, beside a panel of
 * customer details and actions for a sales user. Intent extras supply the peer id, channel and
 * avatar. Startup then asks the presenter for session status, a speech token, plugins, phrases,
 * clue sources and customer info, and pulls up to 50 history messages into ConversationAdapter.
 * The presenter answers through the show*Success callbacks, which fill shared fields such as
 * isCanSendMsg, token, clueId, clueName and getBussinessCardBean. Every outgoing message is a
 * SendMessageBean that sendMessage serialises into a custom element. Successful sends, withdrawals
 * and MessageArrivedEvent posts reload the history.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.BitmapUtil;
import com.galnovex.baselibrary.utils.CheckUtil;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.NetworkUtil;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.core.bean.plugin.PromoteH5Bean;
import com.galnovex.cyximextendlib.core.event.LocationEvent;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.ui.baidu.utils.BDLocationUtils;
import com.galnovex.cyximextendlib.ui.dudu.dialog.DuDuModelDialog;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.im.adapter.ConversationAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.ConversationContract;
import com.galnovex.cyximextendlib.ui.im.manager.AudioManagerUtil;
import com.galnovex.cyximextendlib.ui.im.manager.ConversationsManager;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.galnovex.cyximextendlib.ui.im.manager.MyMediaManager;
import com.galnovex.cyximextendlib.ui.im.manager.SensorManagerUtil;
import com.galnovex.cyximextendlib.ui.im.presenter.ConversationPresenter;
import com.galnovex.cyximextendlib.ui.im.view.CommonLanguageView;
import com.galnovex.cyximextendlib.ui.im.view.PluginsGridView;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;
import com.galnovex.cyximextendlib.ui.tim.manager.TencentManager;
import com.galnovex.cyximextendlib.utils.ActivityUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.utils.PopWinDownUtil;
import com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View so the presenter can push results back, and the soft-keyboard
 * listener so an open popup closes when the keyboard goes away.
 */
public class ConversationActivity extends BaseActivity<ConversationPresenter>
        implements ConversationContract.View, KeyBoardUtils.OnSoftKeyboardChangeListener {
    /**
     * Input bar holding the text field, the phrase panel and the plugin grid; its hideView
     * collapses whatever panel or keyboard is open, and several touch handlers below call it.
     */
    @BindView(com.galnovex.dms.hq.R.layout.activity_sale_order_add_new)
    SimpleUserdefEmoticonsKeyBoard ekBoard;
    @BindView(com.galnovex.dms.hq.R.layout.activity_main2)
    TextView mTitleTv;
    @BindView(com.galnovex.dms.hq.R.layout.activity_like_car_type)
    Toolbar mToolbar;
    @BindView(com.galnovex.dms.hq.R.layout.activity_like_car_type_test)
    ImageView mRightIv;
    @BindView(com.galnovex.dms.hq.R.layout.need_to_do_fragment_reception)
    RecyclerView mRecyclerView;
    /**
     * Header row; tapping it reveals rl_moreinfo, the expanded customer details.
     */
    @BindView(com.galnovex.dms.hq.R.layout.photo_capture_item)
    RelativeLayout rl_top;
    @BindView(2131493586)
    TextView tvName;
    @BindView(com.galnovex.dms.hq.R.layout.fragment_activity)
    ImageView ivPortrait;
    @BindView(2131493557)
    TextView tvFromType;
    @BindView(2131493568)
    TextView tvIntentLevel;
    @BindView(2131493577)
    TextView tv_materiel;
    @BindView(2131493578)
    TextView tv_materielsource;
    @BindView(com.galnovex.cyximextendlib.R.layout.item_emoticon)
    LinearLayout ll_materiel;
    @BindView(2131493523)
    TextView tv_buy_car_time;
    @BindView(2131493532)
    TextView tv_car_type;
    @BindView(2131493588)
    TextView tvNormalPhone;
    @BindView(2131493600)
    TextView tv_remark;
    /**
     * Expanded customer details panel; focusing the text field, scrolling the list or tapping the
     * face or multimedia buttons sets it back to GONE.
     */
    @BindView(com.galnovex.dms.hq.R.layout.order_manager_dialog_activity)
    RelativeLayout rl_moreinfo;
    /**
     * Phone button; onClick only offers a call when the loaded customer info has a mobile number.
     */
    @BindView(com.galnovex.dms.hq.R.layout.customer_management_pop_new_gw)
    ImageView img_callphone;
    /**
     * Source icon chosen in showChatUserInfoSuccess from the customer's IM channel ("wx", "xcx",
     * "h5" or "pc"); any other channel leaves the icon unchanged.
     */
    @BindView(com.galnovex.cyximextendlib.R.layout.exo_track_selection_dialog)
    ImageView iv_msg_from;
    CommonLanguageView mCommonLanguageView;
    ConversationAdapter mAdapter;
    PluginsGridView mPluginsGridView;
    /**
     * Voice-playback animation currently running, kept so that starting another voice message can
     * stop the previous one first.
     */
    AnimationDrawable animation = null;
    /**
     * Replaced by an empty bean in onViewCreated, so click handlers can call its getters before
     * the presenter returns; showChatUserInfoSuccess swaps in the loaded bean.
     */
    ChatUserInfoDataBean chatUserInfoDataBean = null;
    /**
     * Peer id of the C2C conversation; also used to clear unread status, as the Hawk cache key
     * suffix and as the id handed to the screens this one opens.
     */
    String targetId;
    String headImgUrl;
    /**
     * Card data set by showSendBussinessCardInfoSuccess; doCard renders it and
     * showUploadPicSuccess reads its title, name, icon and program name for the type "11" message.
     */
    GetBussinessCardBean getBussinessCardBean;
    /**
     * Phrases shown in the phrase panel; positions in this list match the positions its item-click
     * listener receives.
     */
    List<SpannableString> commonList = new ArrayList<>();
    ArrayList<String> photoList = new ArrayList<>();
    /**
     * Only one popup reference is kept: the toolbar menu and each long-press menu overwrite it,
     * and onSoftKeyBoardChange hides whichever was shown last.
     */
    PopWinDownUtil popWinDownUtil;
    /**
     * Channel from the intent extras, copied into every outgoing message bean.
     */
    String imChanel;
    BDLocationUtils bdLocationUtils;
    /**
     * Backing list handed to the adapter; a history reload rebuilds it and a failed send appends
     * to it.
     */
    List<SendMessageBean> msgList = new ArrayList<>();
    /**
     * File name for the last bitmap written to storage, built from the millisecond clock so
     * successive images do not share a name.
     */
    private String localImg;
    /**
     * Registered in onResume and unregistered in onPause; released in onDestroy.
     */
    SensorManagerUtil mSensorManager;
    /**
     * Speaker routing for voice playback; turned on in onViewCreated and toggled from the voice
     * long-press menu.
     */
    AudioManagerUtil mAudioManagerUtil;
    // 判断当前是否可以发送消息
    private boolean isCanSendMsg = true;
    /**
     * Static, so a token fetched by one instance of this screen remains for later ones; it stays
     * null until showBaiduVoiceTokenSuccess runs and is passed as is to each recognition request.
     */
    private static String token;
    /**
     * Plugin list shared with PluginsGridView; showPluginInfoSuccess clears and refills this same
     * instance.
     */
    ArrayList<ChatPluginBean> mChatPluginList;
    /**
     * Id and name of the first clue source from showClueSourceSuccess; startNewClueActivity
     * refuses to open when the id is not positive or the name is empty.
     */
    int clueId;
    String clueName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    /**
     * Sets up the action bar with its own title view; the right icon is shown only when the
     * conversation-pop constant is on.
     */
    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Constants.Conversation.IS_SHOW_CONVERSATION_RIGHT_POP) {
            mRightIv.setVisibility(View.VISIBLE);
            mRightIv.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_more));
        } else {
            mRightIv.setVisibility(View.GONE);
        }
        // Navigation arrow behaves like Back and records the click for the analytics SDK.
        mToolbar.setNavigationOnClickListener(v -> {
            ConversationActivity.this.onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Registers the keyboard observer and EventBus here, and onDestroy unregisters EventBus; the
     * speakerphone starts on, so voice messages play aloud until the user switches to the
     * earpiece.
     */
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        KeyBoardUtils.observeSoftKeyboard(this, this);
        EventBus.getDefault().register(this);
        getIntentData();
        chatUserInfoDataBean = new ChatUserInfoDataBean();
        mSensorManager = new SensorManagerUtil(getApplicationContext());
        mAudioManagerUtil = new AudioManagerUtil(this);
        mAudioManagerUtil.setSpeakerphoneOn(true);
    }

    /**
     * initRecyclerView must run before initListener, which attaches listeners to mAdapter;
     * initData then fills the adapter.
     */
    @Override
    protected void initEventAndData() {
        mChatPluginList = new ArrayList<>();
        initRecyclerView();
        initListener();
        initData();
    }

    /**
     * Runs the startup requests: session status (decides whether sending is allowed), speech
     * token, header avatar, history with scroll to the bottom, then clearing of the conversation's
     * unread count.
     */
    private void initData() {
        getImSessionStatus();
        getBaiduVoiceRecognitionToken();
        setHeadImg(headImgUrl);
        refreshChatList(true);
        IMManager.clearMessagesUnreadStatus(targetId);
    }

    private void setHeadImg(String url) {
        //加载头像
        Glide.with(getContext())
                .load(url)
                .transform(new GlideCircleTransform(getContext()))
                .placeholder(R.mipmap.icon_user_head_potrait).into(ivPortrait);
    }

    /**
     * The adapter receives the intent's avatar URL when it is created; the later setHeadImg call
     * in showChatUserInfoSuccess only changes the header image.
     */
    private void initRecyclerView() {
        mAdapter = new ConversationAdapter(headImgUrl);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Jumps to the last row, e.g. position 49 for 50 messages; the null and count checks cover
     * calls that come before the views exist or while the list is empty, where count minus one
     * would be -1.
     */
    private void scrollToNextPosition() {
        if (mRecyclerView == null || mAdapter == null) {
            return;
        }
        if (mAdapter.getItemCount() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Without extras, targetId, imChanel and headImgUrl stay null and the plugin list keeps its
     * previous value.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 会话信息中targetId
            targetId = bundle.getString("targetId");
            imChanel = bundle.getString("imChanel");
            headImgUrl = bundle.getString("headImgUrl");
            // The plugin list arrives as a JSON string and is parsed with a TypeToken so Gson
            // builds ArrayList<ChatPluginBean> elements, not maps.
            mChatPluginList = GsonUtils.fromJson(bundle.getString("chatPluginBean"), new TypeToken<ArrayList<ChatPluginBean>>() {
            }.getType());
        }
    }

    /**
     * 刷新消息列表
     * isScrollBottom：true 滚到到底部，false不滚动
     */
    private void refreshChatList(boolean isScrollBottom) {
        // The condition holds only when the stored platform is exactly "Tencent"; for any other
        // value, empty included, nothing is loaded and the list is left as it is.
        if (!"Rong".equals(SPUtils.get("platform")) && !Judge.isEmpty(SPUtils.get("platform"))
                && "Tencent".equals(SPUtils.get("platform"))) {
            // 腾讯
            getTimHistoryMessages(isScrollBottom);
        }
    }

    /**
     * TIM获取历史IM
     */
    private void getTimHistoryMessages(boolean isScrollBottom) {
        // Requests up to 50 messages for the peer; errors are ignored, so on failure the current
        // list stays on screen.
        TIMUtils.getMessage(50, null, targetId, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // Empty or missing history returns before msgList is cleared, so rows already
                // shown remain.
                if (Judge.isEmpty(timMessages)) {
                    return;
                }
                msgList.clear();
                // The list is reversed before mapping; the last element afterwards is the row
                // scrolling lands on and the message checked below.
                Collections.reverse(timMessages);
                for (TIMMessage timMessage : timMessages) {
                    SendMessageBean sendMessageBean = TencentManager.getSendMessage(timMessage);
                    msgList.add(sendMessageBean);
                }
                // msgList is rebuilt in place and handed back to the adapter, so later failure
                // rows appended to it show up together with the history.
                mAdapter.replaceData(msgList);
                if (isScrollBottom) {
                    scrollToNextPosition();
                }
                if (timMessages.size() > 0) {
                    TIMMessage timMessage = timMessages.get(timMessages.size() - 1);
                    // Only the first element of that last message is inspected; a custom element
                    // is mapped again and passed to showDialogPhone.
                    if (timMessage.getElement(0).getType() == TIMElemType.Custom) {
                        SendMessageBean sendMessageBean = TencentManager.getSendMessage(timMessage);
                        showDialogPhone(sendMessageBean);
                    }
                }
            }
        });
    }

    private void showDialogPhone(SendMessageBean msg) {
        if (msg.getLinkType().equals("0") && !SPUtils.get("hideClue", false) && !msg.isSelf()) {
            CheckUtil.isPhoneNumber(msg.getContent());
        }
    }

    /**
     * Sends the retention invitation text with link type "3" on the current channel.
     */
    private void doRetentionInvite() {
        SendMessageBean sendBean = new SendMessageBean();
        sendBean.setContent(StringUtils.getString(R.string.im_conver_invitation_sent));
        sendBean.setLinkType("3");
        sendBean.setImChannel(imChanel);
        sendMessage(sendBean);
    }

    /**
     * Builds a link type "8" message holding the broker and dealer details stored in preferences;
     * open_name holds the customer nickname saved by showChatUserInfoSuccess.
     */
    private void doDriverInvite() {
        SendMessageBean sendBean = new SendMessageBean();
        sendBean.setContent(StringUtils.getString(R.string.im_conver_driver_test));
        sendBean.setLinkType("8");
        sendBean.setImChannel(imChanel);
        sendBean.setUserName(SPUtils.get("employee_name"));
        sendBean.setOpenName(SPUtils.get("open_name"));
        sendBean.setDealerCode(SPUtils.get("dealer_code"));
        sendBean.setDealerName(SPUtils.get("dealer_name"));
        sendBean.setAddress(SPUtils.get("address"));
        sendBean.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(sendBean);
    }

    /**
     * Sends a link type "14" location message built from the address and coordinates stored in
     * preferences.
     */
    private void doLocation() {
        SendMessageBean sendBean = new SendMessageBean();
        sendBean.setLinkType("14");
        sendBean.setAddress(SPUtils.get("address"));
        sendBean.setLongitude(SPUtils.get(Constants.Location.LONGITUDE));
        sendBean.setLatitude(SPUtils.get(Constants.Location.LATITUDE));
        sendBean.setImChannel(imChanel);
        sendBean.setDealerCode(SPUtils.get("dealer_code"));
        sendBean.setDealerName(SPUtils.get("dealer_name"));
        sendBean.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(sendBean);
    }

    /**
     * 监听接收到的定位信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(LocationEvent event) {
        // Runs on the main thread through EventBus; hides the progress dialog and stops the
        // location client before building a location message from LocationEvent's static values.
        hideProgressDialog();
        if (bdLocationUtils != null) {
            bdLocationUtils.mLocationClient.stop();
        }
        SendMessageBean sendBean = new SendMessageBean();
        sendBean.setLinkType("14");
        sendBean.setAddress(LocationEvent.ADDRESTR);
        // The numeric coordinates are turned into strings by concatenation with an empty string,
        // since the bean stores them as text.
        sendBean.setLongitude(LocationEvent.LONGITUDE + "");
        sendBean.setLatitude(LocationEvent.LATITUDE + "");
        sendBean.setImChannel(imChanel);
        sendBean.setDealerCode(SPUtils.get("dealer_code"));
        sendBean.setDealerName(SPUtils.get("dealer_name"));
        sendBean.setBrokerPhone(SPUtils.get("phone"));
        sendMessage(sendBean);
    }


    /**
     * Asks for storage permission, then draws a business card view off screen from
     * getBussinessCardBean, saves it as an image and uploads it as type "11"; showUploadPicSuccess
     * sends the message once the upload returns. A denial shows the permission-settings dialog.
     */
    private void doCard() {
        RxPermissionsUtil.check(getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                StringUtils.getString(R.string.permission_get_permission_content),
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        // Inflated with no parent and never attached; it exists only to be turned
                        // into a bitmap.
                        View rl_bussiness_card = LayoutInflater.from(getContext()).inflate(R.layout.item_im_bussiness_card, null);
                        ImageView iv_bussiness_headicon = rl_bussiness_card.findViewById(R.id.iv_bussiness_headicon);
                        TextView tvUserName = rl_bussiness_card.findViewById(R.id.tv_userName);
                        TextView tvJob = rl_bussiness_card.findViewById(R.id.tv_job);
                        TextView tvCompany = rl_bussiness_card.findViewById(R.id.tv_company);
                        // Without card data nothing is drawn or uploaded.
                        if (!Judge.isEmpty(getBussinessCardBean)) {
                            tvUserName.setText(getBussinessCardBean.getName());
                            tvJob.setText(getBussinessCardBean.getType());
                            tvCompany.setText(getBussinessCardBean.getDealerShortName());
                            // The avatar is loaded as a Bitmap into a target, so the card is drawn
                            // only after the image has arrived, not with an empty avatar view.
                            Glide.with(getContext()).asBitmap().load(getBussinessCardBean.getAvatar()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    iv_bussiness_headicon.setImageBitmap(resource);
                                    // The view is converted to a bitmap inside the callback
                                    // because the avatar must already be set.
                                    Bitmap bitmap = BitmapUtil.convertViewToBitmap(rl_bussiness_card);
                                    localImg = System.currentTimeMillis() + ".JPEG";
                                    // 先保存本地，再上传
                                    FileUtils.saveBitmap(bitmap, localImg);
                                    // 本地bitmap需要传递过去
                                    uploadPic(FileUtils.saveBitmapReturnFile(bitmap, localImg), "11");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed() {
                        CustomDialogUtils.showPermissionManagerDialog(getContext(), StringUtils.getString(R.string.permission_storage_title));
                    }
                });
    }

    /**
     * Requests a layout and posts the scroll so it runs after the layout pass has placed new rows.
     */
    private void scrollToBottom() {
        mRecyclerView.requestLayout();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(mRecyclerView.getBottom() + 2);
            }
        });
    }

    /**
     * Single gate for all outgoing messages: when showImSessionStatusSuccess has closed the
     * session, a toast is shown and the message is dropped; otherwise only the "Tencent" platform
     * actually sends.
     */
    private void sendMessage(SendMessageBean msg) {
        if (!isCanSendMsg) {
            ToastUtils.showToastShort(getContext(), "会话已结束，无法发送消息");
            return;
        }
        if (!"Rong".equals(SPUtils.get("platform"))) {
            if ("Tencent".equals(SPUtils.get("platform"))) {
                sendTimMessage(msg);
            }
        }
    }

    /**
     * Sends the bean as JSON in a custom element (what TencentManager.getSendMessage reads back)
     * and reloads the chat. A failed message stays in the list marked failed (sent status 2).
     */
    private void sendTimMessage(SendMessageBean msg) {
        TIMMessage timMessage = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        // Serialised as UTF-8 JSON so the custom element can be mapped back to a SendMessageBean
        // when history is reloaded.
        elem.setData(GsonUtils.toJson(msg).getBytes(StandardCharsets.UTF_8));
        timMessage.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId)
                .sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("ConversationActivity", "sendMessage: " + code + " " + desc);
                        msg.setSelf(true);
                        msg.setSentStatus(2);
                        msg.setSentTime(System.currentTimeMillis());
                        msg.setTimMessage(timMessage);
                        msgList.add(msg);
                        // Failure rows are appended locally and are not in the server history, so
                        // the next reload drops them.
                        mAdapter.replaceData(msgList);
                        scrollToNextPosition();
                    }

                    @Override
                    public void onSuccess(TIMMessage message) {
                        // On success the whole history is reloaded rather than the row appended,
                        // so the list shows what the server stored.
                        refreshChatList(true);
                    }
                });
    }

    /**
     * Normal dialing with the number from the loaded customer info.
     */
    private void openNormalCallPhone() {
        DuDuManager.callNormalPhone(chatUserInfoDataBean.getMobilePhone());
    }

    /**
     * Butter Knife binds the listed ids to this handler, and each branch compares the clicked id
     * with an R.id name; every path records one analytics click, which is why the no-phone branch
     * records it before returning early.
     */
    @OnClick({2131492961, 2131493105, 2131493390, 2131493228})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.common_toolbar_right_iv) {
            onRightToolClick();
        } else if (v.getId() == R.id.img_callphone) {
            if (Judge.isEmpty(chatUserInfoDataBean.getMobilePhone())) {
                ToastUtils.showToastShort(getActivity(), StringUtils.getString(R.string.im_conver_leave_custom_no_phone_toast));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The callback passes the chosen call type: 1 dials directly, 3 opens DuDuModelDialog
            // for this customer, whose normal-call item falls back to direct dialing; other values
            // do nothing.
            DuDuManager.openCallPhone(ConversationActivity.this, phoneCallType -> {
                if (phoneCallType == 1) {
                    // 普通拨号
                    openNormalCallPhone();
                } else if (phoneCallType == 3) {
                    CallUserBean bean = new CallUserBean();
                    bean.setCaller(SPUtils.get("phone"));
                    bean.setCalled(chatUserInfoDataBean.getMobilePhone());
                    bean.setName(chatUserInfoDataBean.getNickname());
                    bean.setPhone(chatUserInfoDataBean.getMobilePhone());
                    bean.setHeadUrl(headImgUrl);
                    DuDuModelDialog.newInstance(mActivity).showDialog(bean, "").setNormalItemListener(() -> {
                        openNormalCallPhone();
                    });
                }
            });
        } else if (v.getId() == R.id.rl_top) {
            rl_moreinfo.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.ll_materiel) {
            // Opens the materiel page only when a detail URL exists; the URL carries the user
            // token and app id from preferences.
            if (!Judge.isEmpty(chatUserInfoDataBean.getMaterielDetailUrl())) {
                StringBuilder sb = new StringBuilder(chatUserInfoDataBean.getMaterielDetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&appId=" + SPUtils.get("app_source"));
                // For type 20301001 and materiel id 7 the result is the detail URL plus
                // ?userToken=…&appId=…&newsId=7; 20301003 appends activeId the same way and any
                // unlisted type appends carserialId.
                if (chatUserInfoDataBean.getMaterielType().equals("20301001")) {
                    sb.append("&newsId=" + chatUserInfoDataBean.getMaterielId());
                } else if (chatUserInfoDataBean.getMaterielType().equals("20301002")) {
                    // This type replaces the whole builder with the bare detail URL, so no token
                    // or app id is sent.
                    sb.replace(0, sb.length(), chatUserInfoDataBean.getMaterielDetailUrl());
                } else if (chatUserInfoDataBean.getMaterielType().equals("20301003")) {
                    sb.append("&activeId=" + chatUserInfoDataBean.getMaterielId());
                } else {
                    sb.append("&carserialId=" + chatUserInfoDataBean.getMaterielId());
                }
                Bundle bundle = new Bundle();
                bundle.putString("platDataUrl", sb.toString());
                startToActivity(WebViewActivity.class, bundle);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the toolbar menu and hides entries according to the user's role and the customer
     * label, then shows it under the right icon; the history entry is always left visible.
     */
    private void onRightToolClick() {
        // 收起键盘window
        ekBoard.hideView();
        int customerLabel = chatUserInfoDataBean.getCustomerLabel();
        // Role code comes from the DMS preferences and defaults to an empty string, which skips
        // the role checks below.
        String currentRole = SPUtils.getDmsSP(this).getString("currentRole", "");
        final View views = LayoutInflater.from(getContext()).inflate(R.layout.pop_rigist_infor_window, null);
        View ll_pop = views.findViewById(R.id.ll_pop);
        View ll_clue = views.findViewById(R.id.ll_clue);
        View ll_file = views.findViewById(R.id.ll_file);
        View ll_correlation_customer = views.findViewById(R.id.ll_correlation_customer);
        View ll_history_msg = views.findViewById(R.id.ll_history_msg);
        ll_clue.setVisibility(View.GONE);
        if (!Judge.isEmpty(currentRole)) {
            //售前主管
            if ((chatUserInfoDataBean.getLabelName().equals(StringUtils.getString(R.string.im_text_visitors)) && currentRole.equals("10061011")) || (currentRole.contains("10061013") || currentRole.contains("10061014") || currentRole.contains("10061019"))) {
                ll_clue.setVisibility(View.GONE);
            }
            //销售顾问判断是否含有名称为狭义客户这个标签
            if (chatUserInfoDataBean.getLabelName().equals(StringUtils.getString(R.string.im_text_visitors)) && "10061011".equals(currentRole)) {
                ll_correlation_customer.setVisibility(View.GONE);
            }
        }
        // Label table: 4 hides register, clue, file and correlation; 5 or 6 hides register and
        // correlation; 3 hides correlation; 2 hides register and correlation; any other label
        // keeps register, file and correlation visible.
        if (customerLabel == 4) { //狭意客户
            ll_pop.setVisibility(View.GONE);
            ll_clue.setVisibility(View.GONE);
            ll_file.setVisibility(View.GONE);
            ll_correlation_customer.setVisibility(View.GONE);
        } else if (customerLabel == 5 || customerLabel == 6) {  //保有车主
            ll_pop.setVisibility(View.GONE);
            ll_correlation_customer.setVisibility(View.GONE);
        } else if (customerLabel == 3) { //意向客户
            ll_correlation_customer.setVisibility(View.GONE);
        } else if (customerLabel == 2) { //线索客户
            ll_pop.setVisibility(View.GONE);
            ll_correlation_customer.setVisibility(View.GONE);
        }
        // Stored in the shared popup field so a keyboard-hide event can close this menu too.
        popWinDownUtil = new PopWinDownUtil(getContext(), views, mRightIv,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popWinDownUtil.show();
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(ConversationActivity.this, SneakInfoRegistActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatUserInfoData", chatUserInfoDataBean);
                bundle.putString("imChanel", imChanel);
                bundle.putString("targetId", targetId);
                intent.putExtras(bundle);
                // Request code 60001 returns a new nickname, which onActivityResult writes into
                // tvName.
                startActivityForResult(intent, 60001);
                popWinDownUtil.hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_clue.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startNewClueActivity();
                popWinDownUtil.hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_file.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the archive screen through an implicit action string without waiting for a
                // result.
                Intent intent = new Intent("intent.action.AddArchievActivity");
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatUserInfoData", chatUserInfoDataBean);
                bundle.putString("imChanel", imChanel);
                bundle.putString("isFrom", "ConversationActivity");
                intent.putExtras(bundle);
                startActivity(intent);
                Log.e("ConversationActivity", targetId + "====");
                popWinDownUtil.hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_correlation_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CorrelationActivity.class);
                // The correlation screen receives the conversation's peer id under the key
                // "openId".
                intent.putExtra("openId", targetId);
                startActivity(intent);
                popWinDownUtil.hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_history_msg.setOnClickListener(v -> {
            // 历史消息记录
            Intent intent = new Intent(getContext(), HistoryMsgPositionActivity.class);
            // Passes the same peer id and avatar so the history screen can show the same
            // conversation.
            intent.putExtra("targetId", targetId);
            intent.putExtra("headImgUrl", headImgUrl);
            startActivity(intent);
            popWinDownUtil.hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 开启选择线索界面的hint
     */
    private void startNewClueActivity() {
        // Without a usable clue source the screen does not open: a toast is shown and the sources
        // are requested again, so the user has to tap a second time once they have loaded.
        if (clueId <= 0 || Judge.isEmpty(clueName)) {
            ToastUtils.showCenter(getContext(), StringUtils.getString(R.string.im_get_clue_source_fail));
            getClueSource();
            return;
        }
        Intent intent = new Intent();
        intent.setAction("intent.action.AddArchievActivity");
        // With the package name added as a category, only an activity whose intent filter declares
        // that category can match.
        intent.addCategory(getPackageName());
        intent.putExtra("chatUserInfoData", chatUserInfoDataBean);
        intent.putExtra("imChanel", imChanel);
        intent.putExtra("isFrom", "ConversationActivity");
        // The record id is concatenated with an empty string so the extra is passed as a String.
        intent.putExtra("imClueRecordId", chatUserInfoDataBean.getImClueRecordId() + "");
        intent.putExtra("mobilePhone", chatUserInfoDataBean.getMobilePhone());
        intent.putExtra("customerName", chatUserInfoDataBean.getNickname());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_ID, clueId);
        intent.putExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME, clueName);
        intent.putExtra("intentCarName", chatUserInfoDataBean.getIntentCarName());
        intent.putExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX, chatUserInfoDataBean.getSex());
        Log.e("im传值给dms", targetId + "====" + chatUserInfoDataBean.getIntentCarName() + "====" + chatUserInfoDataBean.getMobilePhone() + "===" + chatUserInfoDataBean.getSex());
        // Request code 999 marks this screen's result in onActivityResult.
        startActivityForResult(intent, 999);
    }

    /**
     * initFuncViews must run first because it creates mCommonLanguageView, which gets its
     * listeners further down.
     */
    private void initListener() {
        initFuncViews();
        // Collapses the details panel; despite the variable name it is attached to the face and
        // multimedia buttons of the input bar.
        View.OnClickListener recyclerTouchListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 收起键盘、按钮window
                if (rl_moreinfo.getVisibility() != View.GONE) {
                    rl_moreinfo.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        ekBoard.setBtn_faceListener(recyclerTouchListener);
        ekBoard.setBtn_multimediaListener(recyclerTouchListener);
        // The input bar calls Done when it asks for a scroll, and the list then jumps to its
        // newest row.
        ekBoard.addScrollToPosFun(new SimpleUserdefEmoticonsKeyBoard.ScrollToPosFun() {
            @Override
            public void Done() {
                scrollToNextPosition();
            }
        });
        // Focusing the text field closes the details panel so it does not overlap the keyboard.
        ekBoard.getEtChat().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (rl_moreinfo.getVisibility() != View.GONE) {
                        rl_moreinfo.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The phrase-settings button collapses the input bar and opens the phrase management flow.
        mCommonLanguageView.setOnSettingClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ekBoard.hideView();
                ConversationsManager.doCommonLanguage(getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mCommonLanguageView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Puts the chosen phrase in the text field without sending; the user still presses
                // send.
                ekBoard.getEtChat().setText(commonList.get(position));
                ekBoard.hideView();
            }
        });
        //设置RecycleView监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Any scroll state change closes the details panel; the null check covers callbacks
            // that come before the view is bound.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 收起键盘、按钮window
                if (rl_moreinfo != null) {
                    if (rl_moreinfo.getVisibility() != View.GONE) {
                        rl_moreinfo.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Returns false so the RecyclerView still gets the touch for scrolling and item clicks;
        // only the finger-up event collapses the input bar.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP://手指放开
                        ekBoard.hideView();
                        break;
                }
                return false;
            }
        });
        // Dispatches taps on child views of a row by view id; sm is the bean shown at that
        // position.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageBean sm = (SendMessageBean) adapter.getItem(position);
                // Retry only runs when the device is online and the platform is "Tencent", and
                // only for rows whose stored TIMMessage starts with a sound or custom element;
                // failure rows from sendTimMessage are custom, so they qualify.
                if (view.getId() == R.id.iv_msg_fail) {
                    if (NetworkUtil.isConnected(getContext())) {
                        if (!"Rong".equals(SPUtils.get("platform")) && "Tencent".equals(SPUtils.get("platform"))) {
                            if (sm.getTimMessage() != null && sm.getTimMessage().getElementCount() > 0 && (sm.getTimMessage().getElement(0).getType() == TIMElemType.Sound || sm.getTimMessage().getElement(0).getType() == TIMElemType.Custom)) {
                                sendVoiceMessage(sm);
                            }
                        }
                    } else {
                        ToastUtils.showToastLong(getContext(), "请检查网络连接是否正常");
                    }
                } else if (view.getId() == R.id.iv_photo) {
                    // Opens the image pager with photoList and the tapped bean's position.
                    ConversationsManager.toImagePagerActivity(getActivity(), photoList, sm, position);
                } else if (view.getId() == R.id.rl_top_line || view.getId() == R.id.rl_car_type_name) {
                    // Headline and car-series cards open the bean's link in the web view.
                    ConversationsManager.toWebViewActivity(getActivity(), sm);
                } else if (view.getId() == R.id.ll_bcm) {
                    // 跳转到建卡界面
                    ConversationsManager.toBuildeCardDetailActivity(getActivity(),
                            sm, clueId, clueName, imChanel, chatUserInfoDataBean);
                } else if (view.getId() == R.id.ll_recorder_length) {
                    // The animation view is looked up in the tapped row so the playing animation
                    // belongs to that message.
                    View mAnimView = adapter.getViewByPosition(mRecyclerView, position, R.id.recorder_anim);
                    openRecorderPlay(sm, mAnimView);
                } else if (view.getId() == R.id.tv_detail) {
                    // 试乘试驾
                    ConversationsManager.toDriveH5Activity(getActivity(), sm);
                }
            }
        });
        // Long presses on a voice row or a text row open the action popup for that message;
        // returning false reports the event as not consumed.
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                SendMessageBean sm = (SendMessageBean) adapter.getItem(position);
                if (view.getId() == R.id.ll_recorder_length) {
                    // The row's ll_down container is where a speech-to-text result is later shown
                    // for this voice message.
                    ViewGroup mRecoderAnim = (LinearLayout) adapter.getViewByPosition(mRecyclerView, position, R.id.ll_down);
                    onRecorderLongClick(sm, view, mRecoderAnim, position);
                } else if (view.getId() == R.id.tv_content) {
                    onSendTextLongClick(sm, view, position);
                }
                return false;
            }
        });
    }

    /**
     * Phrase and plugin panels of the input bar. Typed text and the plugins this screen sends
     * itself go to the send handlers; picker plugins come back through onActivityResult.
     */
    private void initFuncViews() {
        mCommonLanguageView = new CommonLanguageView(this);
        mPluginsGridView = new PluginsGridView(this);
        ekBoard.setFuncViews(mCommonLanguageView, mPluginsGridView);
        // Text from the send button becomes a TEXT_MSG bean on the current channel and goes
        // through the same send gate as every other message.
        ekBoard.setOnSendClickListener(text -> {
            SendMessageBean sendBean = new SendMessageBean();
            sendBean.setContent(text);
            sendBean.setLinkType(Constants.MessageType.TEXT_MSG);
            sendBean.setImChannel(imChanel);
            sendMessage(sendBean);
        });
        // Only these four plugin codes are handled here; any other code does nothing in this
        // listener.
        mPluginsGridView.setOnPluginClickListener(plugin -> {
            switch (plugin.getPluginCode()) {
                case Constants.PluginCode.RETENTION_PLUGIN:
                    doRetentionInvite();
                    break;
                case Constants.PluginCode.DRIVER_TEST_PLUGIN:
                    doDriverInvite();
                    break;
                // The card plugin first fetches card data; showSendBussinessCardInfoSuccess then
                // calls doCard, which uploads the rendered card before the message is sent.
                case Constants.PluginCode.BUSSINESS_CARD_PLUGIN:
                    getSendBussinessCardInfo();
                    break;
                case Constants.PluginCode.LOCATION_PLUGIN:
                    doLocation();
                    break;
            }
        });
        // The answer arrives in showPluginInfoSuccess, which fills the grid and sets the panel
        // height.
        getPluginInfo();
    }

    /**
     * Only the user's own voice messages get a menu: convert to text, withdraw, speaker or
     * earpiece, and delete. Messages from the other side show nothing.
     */
    private void onRecorderLongClick(SendMessageBean msg, View longClickView, ViewGroup mRecoderAnim, int position) {
        if (msg.isSelf()) {
            // 自己发
            final View views = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
            popWinDownUtil = new PopWinDownUtil(getContext(), views, longClickView,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popWinDownUtil.showUp();
            TextView tv_swtxt = (TextView) views.findViewById(R.id.tv_swtxt);
            final TextView tv_voice = (TextView) views.findViewById(R.id.tv_voice);
            tv_swtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Sends the recording's file path for recognition; the result is drawn into
                    // mRecoderAnim in this row.
                    getBaiduVoiceRecognitionResult(msg.getVoiceUri().getPath(), mRecoderAnim);
                    popWinDownUtil.hide();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The limit is 2 × 60 × 1000 = 120000 ms, so a message sent 121 seconds ago has no
            // withdraw entry while one sent 119 seconds ago keeps it.
            if (System.currentTimeMillis() - msg.getSentTime() > 2 * 60 * 1000) {
                views.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
            }
            views.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    withdrawMessage(msg);
                    popWinDownUtil.hide();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The entry offers the opposite of the current routing: with the speaker on it
            // switches to the earpiece and the voice-call stream, otherwise it turns the speaker
            // back on.
            if (mAudioManagerUtil.getAudioManager().isSpeakerphoneOn()) {
                tv_voice.setText(StringUtils.getString(R.string.im_conver_use_call_in));
                // 使用听筒播放
                tv_voice.setText(StringUtils.getString(R.string.im_conver_call_play));
                tv_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        mAudioManagerUtil.setSpeakerphoneOn(false);
                        MyMediaManager.streamtype = AudioManager.STREAM_VOICE_CALL;
                        popWinDownUtil.hide();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

            } else {
                // 使用扬声器播放
                tv_voice.setText(StringUtils.getString(R.string.im_conver_use_loudspeaker));
                tv_voice.setText(StringUtils.getString(R.string.im_conver_loudspeaker_play));
                tv_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        mAudioManagerUtil.setSpeakerphoneOn(true);
                        popWinDownUtil.hide();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }

            // The delete entry does not hide the popup itself; deleteTimMessage hides it.
            views.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    deleteMessages(msg, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * Only the user's own messages with link type "0" get a menu; the convert and speaker entries
     * are hidden, leaving withdraw (subject to the same two-minute limit) and delete.
     */
    private void onSendTextLongClick(SendMessageBean msg, View longClickView, int position) {
        if ("0".equals(msg.getLinkType()) && msg.isSelf()) {
            // 自己发
            final View views = LayoutInflater.from(getContext()).inflate(R.layout.layout_shadow, null);
            popWinDownUtil = new PopWinDownUtil(getContext(), views, longClickView,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popWinDownUtil.showUp();
            views.findViewById(R.id.tv_swtxt).setVisibility(View.GONE);
            views.findViewById(R.id.tv_voice).setVisibility(View.GONE);
            if (System.currentTimeMillis() - msg.getSentTime() > 2 * 60 * 1000) {
                views.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
            }
            views.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    withdrawMessage(msg);
                    popWinDownUtil.hide();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            views.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    deleteMessages(msg, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    /**
     * 根据不同的平台删除消息
     */
    private void deleteMessages(SendMessageBean msg, int position) {
        // Deletion is only routed for the "Tencent" platform; for other values the tap does
        // nothing.
        if (!"Rong".equals(SPUtils.get("platform")) && "Tencent".equals(SPUtils.get("platform"))) {
            deleteTimMessage(msg, position);
        }
    }

    /**
     * 根据不同的平台撤回消息; the reloaded chat shows it as the withdraw notice.
     */
    private void withdrawMessage(SendMessageBean msg) {
        // Needs the message's original TIMMessage; rows without one cannot be withdrawn.
        if (!"Rong".equals(SPUtils.get("platform")) && "Tencent".equals(SPUtils.get("platform")) && msg.getTimMessage() != null) {
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId)
                    .revokeMessage(msg.getTimMessage(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e("ConversationActivity", "revokeMessage: " + code + " " + desc);
                            ToastUtils.showToastShort(getContext(), "撤回失败");
                        }

                        @Override
                        public void onSuccess() {
                            // Reloads without scrolling so the user keeps their place after the
                            // withdrawn row changes.
                            refreshChatList(false);
                        }
                    });
        }
    }

    /**
     * 删除tim消息
     */
    private void deleteTimMessage(SendMessageBean msg, int position) {
        // The message is not removed: the user sees a toast that cloud messages cannot be deleted,
        // and the popup closes.
        ToastUtils.showToastShort(getContext(), "不支持删除云端消息");
        popWinDownUtil.hide();
    }

    /**
     * 播放录音
     */
    private void openRecorderPlay(SendMessageBean msg, View mAnimView) {
        // Sets the shared playing flag and stops any animation still running from an earlier
        // message before starting this one.
        MyMediaManager.playingVoice = true;
        if (!Judge.isEmpty(animation) && animation.isRunning()) {
            animation.stop();
        }
        if (!msg.isSelf()) {
            // 接收
            mAnimView.setBackgroundResource(R.mipmap.v_anim_default_left_gray);
            mAnimView.setBackgroundResource(R.drawable.play_anim_left);
        } else {
            // 自己发
            mAnimView.setBackgroundResource(R.mipmap.v_anim_default_right_geen);
            mAnimView.setBackgroundResource(R.drawable.play_anim_right);
        }
        // The cast relies on the play_anim drawables being frame animations, which
        // setBackgroundResource has just installed.
        animation = (AnimationDrawable) mAnimView.getBackground();
        animation.start();
        Uri voiceUri = msg.getVoiceUri();
        // The stream type is set on the shared player before playSound loads the file.
        MyMediaManager.getMediaPlayer().setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        MyMediaManager.playSound(voiceUri.toString(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the row returns to its still frame for its side and the playing
                // flag is cleared.
                if (!msg.isSelf()) {
                    // 接收
                    mAnimView.setBackgroundResource(R.mipmap.v_anim_default_left_gray);
                } else {
                    // 自己发
                    mAnimView.setBackgroundResource(R.mipmap.v_anim_default_right_geen);
                }
                MyMediaManager.playingVoice = false;
            }
        });
        MyMediaManager.getMediaPlayer().start();
    }

    @Override
    public void onActivityResult(final int reqCode, final int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // The camera result is read from the fixed temp.jpg in the cache folder, not from data, so
        // this branch runs before the null-data check that ends every other branch.
        if (reqCode == 2 && resultCode == RESULT_OK) {
            File mCurrentPhotoFile = new File(FileUtils.getCachePath(), "temp.jpg");
            // Cropping starts and the compression runs anyway; the compressed file is uploaded as
            // an image (type "2").
            ActivityUtils.getInstance(getActivity()).startPhotoZoom(Uri.fromFile(mCurrentPhotoFile), true);
            try {
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(mCurrentPhotoFile).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        if (isSuccess) {
                            File files = new File(outfile);
                            // 从拍照界面返回，选择照片
                            uploadPic(files, "2");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (data == null) {
            return;
        }
        if (reqCode == 1) {
            // Gallery result: the picked Uri is cropped and compressed, and the compressed file is
            // uploaded as an image.
            ActivityUtils.getInstance(getActivity()).startPhotoZoom(data.getData(), false);
            try {
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                Tiny.getInstance().source(data.getData()).asFile().withOptions(compressOptions).compress(new FileWithBitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                        if (isSuccess) {
                            File file = new File(outfile);
                            // 从相册返回，选择照片
                            uploadPic(file, "2");
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (reqCode == 3) {
            // Crop result: setPicToView decodes the returned bitmap bytes and uploads them.
            setPicToView(data);
        } else if (reqCode == 52) {
            // Chosen headline record becomes a link message (type "1"); both link fields get the
            // same URL with newsId, appId and imChannel=Client.
            HeadlineListBean.RecordsBean topLineBean = data.getParcelableExtra("topLineBean");
            SendMessageBean sendBean = new SendMessageBean();
            sendBean.setContent(topLineBean.getSummary());
            sendBean.setLinkType("1");
            sendBean.setImChannel(imChanel);
            sendBean.setTitleImgUrl(topLineBean.getImage());
            sendBean.setLinkUrl(topLineBean.getData_url() + "?newsId=" + topLineBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            sendBean.setThiredLinkUrl(topLineBean.getData_url() + "?newsId=" + topLineBean.getMateriel_id() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            sendBean.setTitle(topLineBean.getName());
            sendMessage(sendBean);
        } else if (reqCode == 53) {
            // Promotion result: a link message whose URLs carry the activity id; no content text
            // is set.
            ActivityListBean.RecordsBean promoteBean = data.getParcelableExtra("promoteBean");
            SendMessageBean sendBean = new SendMessageBean();
            sendBean.setLinkType("1");
            sendBean.setImChannel(imChanel);
            sendBean.setTitleImgUrl(promoteBean.getListPic());
            sendBean.setLinkUrl(promoteBean.getTodetailUrl() + "?activeId=" + promoteBean.getActivityId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            sendBean.setThiredLinkUrl(promoteBean.getTodetailUrl() + "?activeId=" + promoteBean.getActivityId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            sendBean.setTitle(promoteBean.getActivityTitle());
            sendMessage(sendBean);
        } else if (reqCode == 57) {
            // H5 promotion data comes back as JSON; the third-party link appends
            // "&imChannel=Client" to activity_path, which therefore must already contain a query
            // string.
            String dataString = data.getStringExtra(Constants.Web_View.DATA_FROM_WEB);
            PromoteH5Bean promoteH5Bean = GsonUtils.fromJson(dataString, PromoteH5Bean.class);
            SendMessageBean sendBean1 = new SendMessageBean();
            sendBean1.setLinkType("1");
            sendBean1.setImChannel(imChanel);
            sendBean1.setTitleImgUrl(promoteH5Bean.getTitle_image());
            sendBean1.setLinkUrl(promoteH5Bean.getPreview_url());
            sendBean1.setThiredLinkUrl(promoteH5Bean.getActivity_path() + "&imChannel=Client");
            sendBean1.setTitle(promoteH5Bean.getTitle_name());
            sendMessage(sendBean1);
        } else if (reqCode == 54) {
            // Car-series result: the plain link has no imChannel parameter while the third-party
            // link adds it, and the dealer and broker details come from preferences.
            CarSeriesBean carTypeBean = data.getParcelableExtra("carTypeBean");
            SendMessageBean sendBean = new SendMessageBean();
            sendBean.setLinkType("1");
            sendBean.setImChannel(imChanel);
            sendBean.setTitleImgUrl(carTypeBean.getCarserialPic());
            sendBean.setLinkUrl(carTypeBean.getShareUrl() + "?carserialId=" + carTypeBean.getCarserialId() + "&appId=" + SPUtils.get("app_source"));
            sendBean.setThiredLinkUrl(carTypeBean.getShareUrl() + "?carserialId=" + carTypeBean.getCarserialId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            sendBean.setTitle(carTypeBean.getName());
            sendBean.setContent(carTypeBean.getCarBrand());
            sendBean.setDealerCode(SPUtils.get("dealer_code"));
            sendBean.setDealerName(SPUtils.get("dealer_name"));
            sendBean.setBrokerPhone(SPUtils.get("phone"));
            sendBean.setCarType("6");
            sendMessage(sendBean);
        } else if (reqCode == 50) {
            // 设置完常用语后返回
            data.getStringExtra(Constants.Common_Language.COMMON_LANGUAGE);
        } else if (reqCode == 60001) {
            // 修改昵称会话名称发生变化
            String nickName = data.getStringExtra("nickName");
            // New nickname from the registration screen (request 60001) updates the header name.
            tvName.setText(nickName);
        } else if (reqCode == 58) {
            // 我的收藏
            CollectBean.RecordsBean collectBean = data.getParcelableExtra("collectBean");
            // Favourite item becomes a link message built like the headline case, using the
            // collect bean's materiel id as newsId.
            SendMessageBean sendBean = new SendMessageBean();
            sendBean.setContent(collectBean.getSummary());
            sendBean.setLinkType("1");
            sendBean.setImChannel(imChanel);
            sendBean.setTitleImgUrl(collectBean.getImage());
            sendBean.setLinkUrl(collectBean.getTodetailUrl() + "?newsId=" + collectBean.getMaterielId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            sendBean.setThiredLinkUrl(collectBean.getTodetailUrl() + "?newsId=" + collectBean.getMaterielId() + "&appId=" + SPUtils.get("app_source") + "&imChannel=Client");
            sendBean.setTitle(collectBean.getName());
            sendMessage(sendBean);
        } else if (reqCode == 59) {
            // 发送位置
            sendMessage(new SendMessageBean(data.getStringExtra(Constants.Location.POSITION), data.getStringExtra(Constants.Location.POSITION), "14", data.getStringExtra(Constants.Location.LONGITUDE), data.getStringExtra(Constants.Location.LATITUDE)));
        } else if (reqCode == 999) {
            data.getExtras().getBoolean("isSuccess", false);
        }
    }

    /**
     * Decodes the "bitmap" byte extra; if decoding yields no bitmap, nothing is saved or uploaded.
     */
    @Deprecated
    private void setPicToView(Intent picDatas) {
        if (Judge.isEmpty(picDatas)) {
            return;
        }
        byte[] mImageBytes = picDatas.getByteArrayExtra("bitmap");
        Bitmap photo = BitmapFactory.decodeByteArray(mImageBytes, 0, mImageBytes.length);
        localImg = System.currentTimeMillis() + ".JPEG";
        if (photo != null) {
            FileUtils.saveBitmap(photo, localImg);
            FileUtils.Bitmap2Base64(photo);
            // 裁切后，选择照片，并保存到sd卡中，上传图片需要file类型
            uploadPic(FileUtils.saveBitmapReturnFile(photo, localImg), "2");
        }
    }

    /**
     * 设置百度asr识别后的效果
     */
    private void setUIVoiceResult(VoiceRecogResultBean voiceRecogResultBean, final ViewGroup mRecoderAnim) {
        // Shows the recognition area under the voice row; tapping the area hides it again.
        mRecoderAnim.setVisibility(View.VISIBLE);
        mRecoderAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        TextView tv_txtresult = (TextView) mRecoderAnim.findViewById(R.id.tv_txtresult);
        TextView tv_tag = (TextView) mRecoderAnim.findViewById(R.id.tv_tag);
        ImageView img_result = (ImageView) mRecoderAnim.findViewById(R.id.img_result);
        // err_no 0 shows the first result string and tags the view with true; any other code shows
        // the failure label and icon and leaves the text view unchanged.
        if (voiceRecogResultBean.getErr_no() == 0) {
            tv_txtresult.setText(voiceRecogResultBean.getResult().get(0));
            tv_tag.setText(StringUtils.getString(R.string.im_conver_voice_conver_success));
            img_result.setBackgroundResource(R.mipmap.icon_message_conversionsuccess);
            mRecoderAnim.setTag(true);
        } else {
            tv_tag.setText(StringUtils.getString(R.string.im_conver_voice_conver_fail));
            img_result.setBackgroundResource(R.mipmap.icon_message_conversionfail);
        }
    }

    /**
     * Reloads clue sources, customer info and phrases each time the screen returns, so changes
     * made in screens opened from here show up; media and sensor listening resume, paired with
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getClueSource();
        getWeChatInfo();
        getCommonLanguage();
        MyMediaManager.resume();
        mSensorManager.registerSensorListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyMediaManager.pause();
        mSensorManager.unregisterSensorListener();
    }

    /**
     * Unregisters EventBus to balance the registration in onViewCreated and releases the shared
     * player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MyMediaManager.release();
        mSensorManager.onDestroyManager();
    }

    /**
     * 使用事件传递完成fragment消息接收的传递
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageArrivedEvent event) {
        // Every MessageArrivedEvent reloads the history and clears unread status; the event's
        // contents are not read, so any posted event has this effect.
        refreshChatList(true);
        IMManager.clearMessagesUnreadStatus(targetId);
    }

    /**
     * 获取微信小程序扫码信息
     */
    private void getWeChatInfo() {
        // Customer info for this peer; the result fills the header and details in
        // showChatUserInfoSuccess.
        getPresenter().loadChatUserInfo(targetId);
    }

    /**
     * 获取常用用语
     */
    private void getCommonLanguage() {
        // Phrase list for the current user token; the result goes to
        // showCommonLanguageListSuccess.
        getPresenter().loadCommonLanguageList(SPUtils.get("user_token"), "");
    }

    /**
     * 获取功能插件信息
     */
    private void getPluginInfo() {
        getPresenter().loadPluginInfo();
    }

    /**
     * 获取发送小程序的信息
     */
    private void getSendBussinessCardInfo() {
        // Card data requested with type "11", the same type the upload uses when sending the card.
        getPresenter().loadSendBussinessCardInfo("11");
    }

    /**
     * 获取会话是否有效
     */
    private void getImSessionStatus() {
        // Answer decides isCanSendMsg in showImSessionStatusSuccess.
        getPresenter().loadImSessionStatus(targetId);
    }

    /**
     * 上传图片
     */
    private void uploadPic(File file, String type) {
        // The type is passed back to showUploadPicSuccess, which uses it to choose between an
        // image message ("2") and a card message ("11").
        getPresenter().uploadPic(file, type);
    }

    /**
     * 语音识别证书
     */
    private void getBaiduVoiceRecognitionToken() {
        getPresenter().getBaiduVoiceRecognitionToken();
    }

    private void getBaiduVoiceRecognitionResult(String filePath, final ViewGroup mRecoderAnim) {
        // Reads the whole recording into memory and sends it with the static token, which is still
        // null if the token response has not arrived; the row container is passed through so the
        // answer lands in the same row.
        getPresenter().getBaiduVoiceRecognitionResult(FileUtils.getBytes(filePath), token, mRecoderAnim);
    }

    private void getClueSource() {
        // Result stored in clueId and clueName by showClueSourceSuccess.
        getPresenter().loadClueSource();
    }


    /*****************************<> P层返回数据 <>*********************************************/
    @Override
    public void showChatUserInfoSuccess(ChatUserInfoDataBean chatUserInfoDataBean) {
        // An empty result is ignored and the earlier bean stays; otherwise the loaded bean
        // replaces the field that the click handlers and menus read.
        if (!Judge.isEmpty(chatUserInfoDataBean)) {
            this.chatUserInfoDataBean = chatUserInfoDataBean;
            String visitorsDef = StringUtils.getString(R.string.im_conver_visitors);
            tvName.setText(Judge.isEmpty(this.chatUserInfoDataBean.getNickname()) ? visitorsDef : this.chatUserInfoDataBean.getNickname());
            mTitleTv.setText(Judge.isEmpty(this.chatUserInfoDataBean.getNickname()) ? visitorsDef : this.chatUserInfoDataBean.getNickname());
            tvFromType.setText(!Judge.isEmpty(this.chatUserInfoDataBean.getLabelName()) ? this.chatUserInfoDataBean.getLabelName() : visitorsDef);
            tv_car_type.setText(Judge.isEmpty(this.chatUserInfoDataBean.getIntentCarName()) ? StringUtils.getString(R.string.im_conver_no_carmodel) : this.chatUserInfoDataBean.getIntentCarName());
            tv_buy_car_time.setText(Judge.isEmpty(this.chatUserInfoDataBean.getExpectSaleTime()) ? StringUtils.getString(R.string.im_conver_no_buycar_time) : this.chatUserInfoDataBean.getExpectSaleTime());
            tv_remark.setText(Judge.isEmpty(this.chatUserInfoDataBean.getRemark()) ? "" : this.chatUserInfoDataBean.getRemark());
            tvName.setText(Judge.isEmpty(this.chatUserInfoDataBean.getNickname()) ? StringUtils.getString(R.string.im_conver_anonymity) : this.chatUserInfoDataBean.getNickname());
            if (Judge.isEmpty(this.chatUserInfoDataBean.getIntentLevel())) {
                tvIntentLevel.setVisibility(View.GONE);
            } else {
                tvIntentLevel.setVisibility(View.VISIBLE);
                tvIntentLevel.setText(this.chatUserInfoDataBean.getIntentLevel());
            }
            if (!Judge.isEmpty(this.chatUserInfoDataBean.getHeadimgurl())) {
                //加载头像
                setHeadImg(this.chatUserInfoDataBean.getHeadimgurl());
            }
            // INVISIBLE rather than GONE keeps the materiel row's space in the layout when there
            // is no detail URL.
            if (Judge.isEmpty(this.chatUserInfoDataBean.getMaterielDetailUrl())) {
                ll_materiel.setVisibility(View.INVISIBLE);
                tv_materielsource.setVisibility(View.INVISIBLE);
            } else {
                ll_materiel.setVisibility(View.VISIBLE);
                tv_materielsource.setVisibility(View.VISIBLE);
                tv_materielsource.setText(this.chatUserInfoDataBean.getMaterielSource());
                tv_materiel.setText(this.chatUserInfoDataBean.getMaterielName());
            }
            String imChannels = this.chatUserInfoDataBean.getImChannel();
            if ("wx".equals(imChannels)) {
                //微信访客
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_phone));
            } else if ("xcx".equals(imChannels)) {
                //小程序访客
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_small_routline));
            } else if ("h5".equals(imChannels)) {
                //来自微信二维码
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_erweima));
            } else if ("pc".equals(imChannels)) {
                //来自PC
                iv_msg_from.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_msg_from_pc));
            }
            if (Judge.isEmpty(this.chatUserInfoDataBean.getMobilePhone())) {
                tvNormalPhone.setVisibility(View.GONE);
            } else {
                tvNormalPhone.setVisibility(View.VISIBLE);
                tvNormalPhone.setText(this.chatUserInfoDataBean.getMobilePhone());
            }
            // Stores the nickname under open_name, which doDriverInvite reads later.
            SPUtils.save("open_name", this.chatUserInfoDataBean.getNickname());
            // 本地已保存过的话，就更新一份
            if (!Judge.isEmpty((IMUserInfoBean) Hawk.get("IMUserInfo" + targetId))) {
                // The Hawk copy is refreshed only when an entry already exists for this peer; no
                // new entry is created here.
                IMUserInfoBean bean = new IMUserInfoBean(targetId, GsonUtils.toJson(this.chatUserInfoDataBean));
                Hawk.put("IMUserInfo" + targetId, bean);
            }
        }
    }

    @Override
    public void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> chatList) {
        // An empty or missing list is replaced by one empty phrase, so the panel always has a row;
        // tapping it puts empty text in the field.
        commonList.clear();
        if (!Judge.isEmpty(chatList)) {
            for (CommonMsgBean.SystemSentece systemSentece : chatList) {
                commonList.add(SpannableString.valueOf(systemSentece.getContent()));
            }
        } else {
            commonList.add(SpannableString.valueOf(""));
        }
        mCommonLanguageView.setData(commonList);
        ekBoard.showCommonLanguage();
    }

    @Override
    public void showSendBussinessCardInfoSuccess(GetBussinessCardBean getBussinessCardBean) {
        if (!Judge.isEmpty(getBussinessCardBean)) {
            this.getBussinessCardBean = getBussinessCardBean;
            doCard();
        }
    }

    /**
     * Sending stays allowed only when a bean exists and its useful flag equals "20001001"; a
     * missing bean or any other value closes the session for sendMessage.
     */
    @Override
    public void showImSessionStatusSuccess(IMSessionStatusBean bean) {
        // 是否可以发送消息 20001001开启
        if (!Judge.isEmpty(bean) && "20001001".equals(bean.getUseful())) {
            isCanSendMsg = true;
        } else {
            isCanSendMsg = false;
        }
    }

    @Override
    public void showPluginInfoSuccess(List<ChatPluginBean> pluginList) {
        // Refills the list instance already shared with the grid; the panel is 220 high for more
        // than four plugins and 110 otherwise, e.g. 5 plugins give 220 and 4 give 110.
        mChatPluginList.clear();
        mChatPluginList.addAll(pluginList);
        mPluginsGridView.setChatPluginList(mChatPluginList);
        ekBoard.setFuncHeight(mChatPluginList.size() > 4 ? 220 : 110);
    }

    @Override
    public void showUploadPicSuccess(String url, String type) {
        // Type "2" sends an image message pointing at the uploaded URL; type "11" sends the card
        // with the placeholder in the card title replaced by the card holder's name.
        if (type.equals("2")) {
            // 图片
            SendMessageBean sendBean = new SendMessageBean();
            sendBean.setContent(StringUtils.getString(R.string.im_conver_send_pic));
            sendBean.setLinkType("2");
            sendBean.setImChannel(imChanel);
            sendBean.setDataUrl(url);
            sendMessage(sendBean);
        } else if (type.equals("11")) {
            // 名片
            SendMessageBean sendBean = new SendMessageBean();
            sendBean.setLinkType("11");
            sendBean.setImChannel(imChanel);
            sendBean.setDataUrl(url);
            sendBean.setTitle(getBussinessCardBean.getTitle().replace("某某某", getBussinessCardBean.getName()));
            sendBean.setAppletIcon(getBussinessCardBean.getIcon());
            sendBean.setAppletName(getBussinessCardBean.getProgramName());
            sendMessage(sendBean);
        }
    }

    @Override
    public void showBaiduVoiceTokenSuccess(BaiduVoiceTokenBean baiduVoiceTokenBean) {
        if (!Judge.isEmpty(baiduVoiceTokenBean)) {
            // Only a non-empty response overwrites the static token; otherwise the previous value
            // stays.
            token = baiduVoiceTokenBean.getAccess_token();
        }
    }

    @Override
    public void showBaiduVoiceResultSuccess(VoiceRecogResultBean voiceRecogResultBean, ViewGroup mRecoderAnim) {
        // Draws the recognition result into the row container that was passed along with the
        // request.
        setUIVoiceResult(voiceRecogResultBean, mRecoderAnim);
    }

    @Override
    public void showClueSourceSuccess(List<ClueSourceBean> clueSourceList) {
        // Only the first clue source is used; an empty list leaves the previous id and name.
        if (!Judge.isEmpty(clueSourceList)) {
            clueId = clueSourceList.get(0).getId();
            clueName = clueSourceList.get(0).getClueName();
        }
    }

    @Override
    public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
        System.out.println("判断软键盘是否弹出" + visible);
        // 软键盘收起时关闭弹窗
        if (!visible && popWinDownUtil != null && popWinDownUtil.isShowing()) {
            popWinDownUtil.hide();
        }
    }

    /**
     * Sends a failed voice or custom message again (Tencent).
     */
    private void sendVoiceMessage(SendMessageBean msg) {
        // Resends the stored TIMMessage of a failed row; a second failure only shows a toast and
        // the row stays, while success reloads the history so the server copy replaces the failure
        // row.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId)
                .sendMessage(msg.getTimMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("ConversationActivity", "sendVoiceMessage: " + code + " " + desc);
                        ToastUtils.showToastShort(getContext(), "发送失败");
                    }

                    @Override
                    public void onSuccess(TIMMessage message) {
                        refreshChatList(true);
                    }
                });
    }

    @Override
    public void showAddConvertSuccess(String result) {
    }
}
