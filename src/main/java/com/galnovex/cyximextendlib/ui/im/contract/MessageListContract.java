/*
 * Serves the conversation list. loadPluginInfo returns the ChatPluginBean list through
 * showPluginInfoSuccess, the same pair the chat screen declares. loadDestroyChat, given a userId,
 * reports a String result through showDestroyChatSuccess.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;

import java.util.List;

/**
 * MVP contract for the conversation list.
 */
public interface MessageListContract {

    interface View extends IBaseDisplay {
        void showPluginInfoSuccess(List<ChatPluginBean> result);

        void showDestroyChatSuccess(String result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadPluginInfo();

        public abstract void loadDestroyChat(String userId);
    }
}
