package com.galnovex.cyximextendlib.ui.tim;

import android.content.Context;
import android.util.Log;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.event.MessageArrivedEvent;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Tencent IM (TIM v4) set-up, login and the C2C conversation calls the library needs.
 */
public class TIMUtils {

    private static final String TAG = "TIMUtils";

    /**
     * Initialises the SDK for the given app id. New messages are announced with a
     * MessageArrivedEvent and refresh the unread badge.
     */
    public static void initTIM(Context context, int sdkAppId) {
        TIMManager.getInstance().init(context.getApplicationContext(), new TIMSdkConfig(sdkAppId));
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                EventBus.getDefault().post(new MessageArrivedEvent());
                IMManager.getTotalUnreadCount();
                return false;
            }
        });
    }

    /**
     * Logs in; the outcome is kept under Constants.IM.TENCENT_IM_SUCCESS, which the conversation
     * list checks before it reads the conversations. A success also asks open lists to reload and
     * posts the unread count for the tab badge.
     */
    public static void login(String identifier, String userSig) {
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "login failed: " + code + " " + desc);
                SPUtils.save(Constants.IM.TENCENT_IM_SUCCESS, false);
            }

            @Override
            public void onSuccess() {
                SPUtils.save(Constants.IM.TENCENT_IM_SUCCESS, true);
                EventBus.getDefault().post(new MessageArrivedEvent());
                IMManager.getTotalUnreadCount();
            }
        });
    }

    public static void logout() {
        SPUtils.save(Constants.IM.TENCENT_IM_SUCCESS, false);
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "logout failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "logout");
            }
        });
    }

    /**
     * Loads up to count messages of the chat with targetId, older than lastMsg (newest first when
     * lastMsg is null).
     */
    public static void getMessage(int count, TIMMessage lastMsg, String targetId,
                                  TIMValueCallBack<List<TIMMessage>> callBack) {
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, targetId)
                .getMessage(count, lastMsg, callBack);
    }

    /**
     * Deletes the local conversation with peer; true when the SDK removed it.
     */
    public static boolean deleteConversation(String peer) {
        return TIMManager.getInstance().deleteConversation(TIMConversationType.C2C, peer);
    }
}
