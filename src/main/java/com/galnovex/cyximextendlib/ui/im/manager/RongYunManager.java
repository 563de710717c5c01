package com.galnovex.cyximextendlib.ui.im.manager;

import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * RongCloud conversation list for the message list.
 */
public class RongYunManager {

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
