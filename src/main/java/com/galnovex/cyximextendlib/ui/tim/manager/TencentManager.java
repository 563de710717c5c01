package com.galnovex.cyximextendlib.ui.tim.manager;

import android.net.Uri;

import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Turns Tencent IM messages and conversations into the library's beans.
 */
public class TencentManager {

    /**
     * The chat payload travels as SendMessageBean JSON in a custom element; plain text and sound
     * elements are mapped to the matching link types. A revoked message gets the withdraw notice.
     */
    public static SendMessageBean getSendMessage(TIMMessage timMessage) {
        SendMessageBean bean = null;
        if (timMessage.getElementCount() > 0) {
            TIMElem elem = timMessage.getElement(0);
            TIMElemType type = elem.getType();
            if (type == TIMElemType.Custom) {
                byte[] data = ((TIMCustomElem) elem).getData();
                if (data != null) {
                    bean = GsonUtils.fromJson(new String(data, StandardCharsets.UTF_8), SendMessageBean.class);
                }
            } else if (type == TIMElemType.Text) {
                bean = new SendMessageBean();
                bean.setContent(((TIMTextElem) elem).getText());
                bean.setLinkType(Constants.MessageType.TEXT_MSG);
            } else if (type == TIMElemType.Sound) {
                bean = getSoundMessage((TIMSoundElem) elem);
            }
        }
        if (bean == null) {
            bean = new SendMessageBean();
            bean.setLinkType(Constants.MessageType.OTHER);
        }
        if (timMessage.status() == TIMMessageStatus.HasRevoked) {
            // The chat shows a taken-back message as the withdraw notice ("RC:RcNtf" rows).
            bean.setObjectName("RC:RcNtf");
        }
        bean.setMessageId(timMessage.getMsgId());
        bean.setSelf(timMessage.isSelf());
        bean.setSentTime(timMessage.timestamp() * 1000);
        bean.setTimMessage(timMessage);
        return bean;
    }

    /**
     * A sound is played from the local file of the element.
     */
    private static SendMessageBean getSoundMessage(TIMSoundElem soundElem) {
        SendMessageBean bean = new SendMessageBean();
        bean.setLinkType(Constants.MessageType.VOICE_MSG);
        bean.setVoiceDuration(soundElem.getDuration() + "\"");
        if (!Judge.isEmpty(soundElem.getPath())) {
            bean.setVoicePath(soundElem.getPath());
            bean.setVoiceUri(Uri.fromFile(new File(soundElem.getPath())));
        }
        return bean;
    }

    /**
     * Rebuilds chatList from the SDK's C2C conversations, newest first. Name, avatar and labels
     * come from the chat user cached under "IMUserInfo" + targetId; the rest from the last message.
     */
    public static ArrayList<ChatListBean> initConversations(ArrayList<ChatListBean> chatList) {
        chatList.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() != TIMConversationType.C2C) {
                continue;
            }
            String targetId = conversation.getPeer();
            ChatListBean chat = new ChatListBean();
            chat.setTargetId(targetId);
            chat.setName(targetId);
            chat.setNum((int) conversation.getUnreadMessageNum());
            TIMMessage lastMsg = conversation.getLastMsg();
            if (lastMsg != null) {
                SendMessageBean msg = getSendMessage(lastMsg);
                chat.setContent(msg.getContent());
                chat.setLinkType(msg.getLinkType());
                chat.setImChanel(msg.getImChannel());
                chat.setTime(msg.getSentTime());
            }
            IMManager.setCachedUserInfo(chat, targetId);
            chatList.add(chat);
        }
        Collections.sort(chatList, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return chatList;
    }
}
