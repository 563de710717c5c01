package com.galnovex.cyximextendlib.ui.im.manager;

import android.util.Log;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.IMUserInfoBean;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.event.PointEvent;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * IM calls that work the same for both platforms; the stored platform (Constants.IM.PLATFORM)
 * picks RongCloud or Tencent IM.
 */
public class IMManager {

    private static final String TAG = "IMManager";

    /**
     * Posts the number of unread chat messages as PointEvent(PointEvent.IM_MSG, count).
     */
    public static void getTotalUnreadCount() {
        if (Constants.RONG.equals(SPUtils.get(Constants.IM.PLATFORM))) {
            RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    int count = 0;
                    if (conversations != null) {
                        for (Conversation conversation : conversations) {
                            count += conversation.getUnreadMessageCount();
                        }
                    }
                    EventBus.getDefault().post(new PointEvent(PointEvent.IM_MSG, count));
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e(TAG, "getTotalUnreadCount: " + errorCode);
                }
            });
        } else if (Constants.TENCENT.equals(SPUtils.get(Constants.IM.PLATFORM))) {
            long count = 0;
            for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
                if (conversation.getType() == TIMConversationType.C2C) {
                    count += conversation.getUnreadMessageNum();
                }
            }
            EventBus.getDefault().post(new PointEvent(PointEvent.IM_MSG, (int) count));
        }
    }

    /**
     * Marks the chat with targetId as read and updates the unread badge.
     */
    public static void clearMessagesUnreadStatus(String targetId) {
        if (Constants.RONG.equals(SPUtils.get(Constants.IM.PLATFORM))) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId,
                    new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            getTotalUnreadCount();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e(TAG, "clearMessagesUnreadStatus: " + errorCode);
                        }
                    });
        } else if (Constants.TENCENT.equals(SPUtils.get(Constants.IM.PLATFORM))) {
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId)
                    .setReadMessage(null, new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e(TAG, "setReadMessage: " + code + " " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            getTotalUnreadCount();
                        }
                    });
        }
    }

    /**
     * Reports the user's chat presence to the server: "1" offline (sent on logout).
     */
    public static void submitLineStatus(String status) {
        RetrofitClient.getApiService().doUserLineStatus(status, "android")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(response -> Log.i(TAG, "submitLineStatus " + status),
                        e -> Log.e(TAG, "submitLineStatus: " + e.getMessage()));
    }

    /**
     * Fills a conversation row with the chat user cached under "IMUserInfo" + targetId (the
     * ChatUserInfoDataBean JSON saved by the chat screens), when there is one. Without one, the
     * user is asked for as the chat screen does (getUserByOpenId), cached the same way, and the
     * message list reloads with it (MessageArrivedEvent).
     */
    public static void setCachedUserInfo(ChatListBean chat, String targetId) {
        IMUserInfoBean userInfo = Hawk.get("IMUserInfo" + targetId);
        if (Judge.isEmpty(userInfo) || Judge.isEmpty(userInfo.getUser())) {
            RetrofitClient.getApiService().getChatUserInfo(targetId)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(response -> {
                        if (response.data != null) {
                            Hawk.put("IMUserInfo" + targetId, new IMUserInfoBean(targetId, GsonUtils.toJson(response.data)));
                            EventBus.getDefault().post(new MessageArrivedEvent());
                        }
                    }, e -> Log.e(TAG, "getChatUserInfo: " + e.getMessage()));
            return;
        }
        ChatUserInfoDataBean user = GsonUtils.fromJson(userInfo.getUser(), ChatUserInfoDataBean.class);
        if (user == null) {
            return;
        }
        if (!Judge.isEmpty(user.getNickname())) {
            chat.setName(user.getNickname());
        }
        chat.setImg(user.getHeadimgurl());
        chat.setLabelName(user.getLabelName());
        chat.setIntentLevel(user.getIntentLevel());
        chat.setCustomerLabel(user.getCustomerLabel());
        if (!Judge.isEmpty(user.getImChannel())) {
            chat.setImChanel(user.getImChannel());
        }
    }
}
