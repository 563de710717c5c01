/*
 * Declares the chat screen's ten requests, each with a matching view callback that receives its
 * result. Two pairs carry caller context back: the fromType given to uploadPic returns with the
 * url in showUploadPicSuccess, and the recorderAnim group given to getBaiduVoiceRecognitionResult
 * comes back in showBaiduVoiceResultSuccess. The voice steps need an order, because the token
 * delivered by showBaiduVoiceTokenSuccess is an argument of the recognition request.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import android.view.ViewGroup;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;

import java.io.File;
import java.util.List;

/**
 * MVP contract for the chat screen.
 */
public interface ConversationContract {

    interface View extends IBaseDisplay {
        void showChatUserInfoSuccess(ChatUserInfoDataBean chatUserInfoDataBean);

        void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> sentenceList);

        void showSendBussinessCardInfoSuccess(GetBussinessCardBean bussinessCardBean);

        void showImSessionStatusSuccess(IMSessionStatusBean bean);

        void showPluginInfoSuccess(List<ChatPluginBean> pluginList);

        void showUploadPicSuccess(String url, String fromType);

        void showAddConvertSuccess(String result);

        void showBaiduVoiceTokenSuccess(BaiduVoiceTokenBean tokenBean);

        void showBaiduVoiceResultSuccess(VoiceRecogResultBean resultBean, ViewGroup recorderAnim);

        void showClueSourceSuccess(List<ClueSourceBean> clueSourceList);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadChatUserInfo(String targetId);

        /**
         * Takes both a user id and content, and the view receives only the SystemSentece entries
         * of CommonMsgBean, not the whole bean.
         */
        public abstract void loadCommonLanguageList(String userId, String content);

        public abstract void loadSendBussinessCardInfo(String sendId);

        public abstract void loadImSessionStatus(String targetId);

        public abstract void loadPluginInfo();

        public abstract void uploadPic(File file, String fromType);

        /**
         * Takes a boxed Long, so a null id can be passed; the result arrives as a String in
         * showAddConvertSuccess.
         */
        public abstract void postAddConvert(Long clueRecordId);

        public abstract void getBaiduVoiceRecognitionToken();

        /**
         * data is the recorded audio as raw bytes, and token is the one delivered earlier through
         * showBaiduVoiceTokenSuccess.
         */
        public abstract void getBaiduVoiceRecognitionResult(byte[] data, String token, ViewGroup recorderAnim);

        public abstract void loadClueSource();
    }
}
