package com.galnovex.cyximextendlib.ui.im.manager;

import android.util.Log;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.core.event.RongYunSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * RongCloud connection and conversation list for the message list.
 */
public class RongYunManager {

    private static final String TAG = "RongYunManager";

    /**
     * Connects with the stored rong_token. The outcome is kept under
     * Constants.IM.RONG_YUN_SUCCESS, which the message list checks; a success posts
     * RongYunSuccessEvent and the unread count, and each new message a MessageArrivedEvent.
     */
    public static void connect(String token) {
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e(TAG, "connect: token incorrect");
                SPUtils.save(Constants.IM.RONG_YUN_SUCCESS, false);
            }

            @Override
            public void onSuccess(String userId) {
                SPUtils.save(Constants.IM.RONG_YUN_SUCCESS, true);
                RongIMClient.setOnReceiveMessageListener((message, left) -> {
                    EventBus.getDefault().post(new MessageArrivedEvent());
                    IMManager.getTotalUnreadCount();
                    return false;
                });
                EventBus.getDefault().post(new RongYunSuccessEvent());
                IMManager.getTotalUnreadCount();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e(TAG, "connect: " + errorCode);
                SPUtils.save(Constants.IM.RONG_YUN_SUCCESS, false);
            }
        });
    }

    /**
     * Loads the conversations of the logged-in user.
     */
    public static void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    /**
     * Rebuilds chatList from the conversations, in the order RongCloud returns them (newest
     * first). Name, avatar and labels come from the cached chat user; the summary line falls back
     * to the list's default text.
     */
    public static ArrayList<ChatListBean> initConversations(List<Conversation> conversationList, ArrayList<ChatListBean> chatList) {
        chatList.clear();
        if (conversationList == null) {
            return chatList;
        }
        for (Conversation conversation : conversationList) {
            ChatListBean chat = new ChatListBean();
            chat.setTargetId(conversation.getTargetId());
            chat.setName(conversation.getTargetId());
            chat.setNum(conversation.getUnreadMessageCount());
            chat.setTime(conversation.getSentTime());
            IMManager.setCachedUserInfo(chat, conversation.getTargetId());
            chatList.add(chat);
        }
        return chatList;
    }
}
