/*
 * Presenter behind a chat conversation screen that gathers the server calls the screen needs: the
 * peer's user info, a common-language sentence list, a business card, session status, chat
 * plugins, image upload, a convert post for a clue record, clue sources and speech recognition.
 * Each method builds its parameters, issues one request through RetrofitClient's API service and
 * delivers the success value to a matching show… method on mView. Speech recognition takes two
 * calls: getBaiduVoiceRecognitionToken delivers a token to the view, and
 * getBaiduVoiceRecognitionResult needs that token as its token argument together with the recorded
 * audio.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import android.view.ViewGroup;

import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.ResponseTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Base64Utils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.UploadHelper;
import com.galnovex.cyximextendlib.core.bean.baidu.BaiduVoiceTokenBean;
import com.galnovex.cyximextendlib.core.bean.baidu.VoiceRecogResultBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.bean.im.GetBussinessCardBean;
import com.galnovex.cyximextendlib.core.bean.im.IMSessionStatusBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.ConversationContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class ConversationPresenter extends ConversationContract.Presenter {


    @Override
    public void loadChatUserInfo(String targetId) {
        // Uses the two-argument NetworkTransformer with false, unlike the one-argument form used
        // by most calls here; what the flag changes is decided inside NetworkTransformer.
        RetrofitClient.getApiService()
                .getChatUserInfo( targetId )
                .compose( new NetworkTransformer<>(mView,false))
                .subscribe( new RxCallback<ChatUserInfoDataBean>() {
                    @Override
                    public void onSuccess(@Nullable ChatUserInfoDataBean baseDataEntity) {
                        mView.showChatUserInfoSuccess( baseDataEntity );
                    }
                } );
    }

    @Override
    public void loadCommonLanguageList(String userId, String content) {
        // The body is a JSON object with userId and content keys, serialised by JsonUtil and
        // wrapped by the inherited createRequestBody. For example, userId "u1" and content "hi"
        // give a body holding exactly those two pairs.
        JsonUtil jsonUtil= new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);
        String params=jsonUtil.getJsonStr();
        RetrofitClient.getApiService()
                .getCommonLanguageList(createRequestBody(params))
                .compose(new NetworkTransformer<>( mView ,true))
                .subscribe(new RxCallback<List<CommonMsgBean.SystemSentece>>() {
                    @Override
                    public void onSuccess(@Nullable List<CommonMsgBean.SystemSentece> sentenceList) {
                        mView.showCommonLanguageListSuccess( sentenceList );
                    }
                } );
    }


    @Override
    public void loadSendBussinessCardInfo(String sendId) {
        RetrofitClient.getApiService()
                .getSendBussinessCardInfo(SPUtils.get("app_source"),sendId,SPUtils.get("user_token"))
                .compose( new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<GetBussinessCardBean>() {
                    @Override
                    public void onSuccess(@Nullable GetBussinessCardBean bussinessCardDto) {
                        mView.showSendBussinessCardInfoSuccess( bussinessCardDto );
                    }
                } );
    }

    @Override
    public void loadImSessionStatus(String targetId) {
        RetrofitClient.getApiService()
                .getImSessionStatus(targetId,"")
                .compose( new NetworkNoViewTransformer<>())
                .subscribe( new RxCallback<IMSessionStatusBean>() {
                    @Override
                    public void onSuccess(@Nullable IMSessionStatusBean statusBean) {
                        if( mView != null ) {
                            mView.showImSessionStatusSuccess( statusBean );
                        }
                    }
                });

    }

    @Override
    public void loadPluginInfo() {
        RetrofitClient.getApiService()
                .getChatPluginInfo()
                .compose( new NetworkTransformer<List<ChatPluginBean>>( mView ) )
                .subscribe( new RxCallback<List<ChatPluginBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ChatPluginBean> chatPluginBeans) {
                        mView.showPluginInfoSuccess( chatPluginBeans );
                    }
                } );
    }

    @Override
    public void uploadPic(File file, String fromType) {
        // The image becomes a single multipart part under the form field name file, and that part
        // is the whole upload body.
        MultipartBody.Part part = UploadHelper.getInstance()
                .addPicParams( "file", file )
                .builderPic();

        RetrofitClient.getApiService()
                .uploadPic(part)
                .compose( new NetworkTransformer<String>( mView,false) )
                .subscribe( new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // fromType is never sent to the server. The closure carries it and hands
                        // it back with the returned string, so the view can tell which caller
                        // started the upload.
                        mView.showUploadPicSuccess( s ,fromType);
                    }
                } );

    }

    @Override
    public void postAddConvert(Long clueRecordId) {
        JsonUtil jsonUtil = new JsonUtil();
        // The Long is stored under imClueRecordId, and the server's String reply goes straight to
        // the view.
        jsonUtil.putJson( "imClueRecordId",clueRecordId );
        RetrofitClient.getApiService()
                .postAddConvert( createRequestBody(jsonUtil.getJsonStr() ) )
                .compose( new NetworkTransformer<String>( mView ) )
                .subscribe( new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.showAddConvertSuccess( s );
                    }
                } );
    }

    @Override
    public void getBaiduVoiceRecognitionToken() {
        // Requests a token with the client_credentials grant and two fixed key strings. This call
        // and the result call use ResponseTransformer rather than the NetworkTransformer used for
        // the app's own endpoints.
        RetrofitClient.getApiService()
                .getBaiduVoiceRecognitionToken("client_credentials",
                        "YOUR_BAIDU_API_KEY",
                        "YOUR_BAIDU_SECRET_KEY")
                .compose( new ResponseTransformer<>( mView ,false) )
                .subscribe( new RxCallback<BaiduVoiceTokenBean>() {
                    @Override
                    public void onSuccess(@Nullable BaiduVoiceTokenBean tokenBean) {
                        mView.showBaiduVoiceTokenSuccess( tokenBean );
                    }
                } );



    }

    @Override
    public void getBaiduVoiceRecognitionResult(byte[] data,String token,ViewGroup recorderAnim) {
        // The request is a JSON object with format amr, rate 8000 and one channel, the fixed
        // dev_pid and cuid values, the token from the token call, and the audio itself. data must
        // be non-null, because data.length is read before any request is made.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson( "format","amr" );
        jsonUtil.putJson( "rate","8000" );
        jsonUtil.putJson( "dev_pid",1537 );
        jsonUtil.putJson( "channel","1" );
        jsonUtil.putJson( "token",token);
        jsonUtil.putJson( "cuid","baidu_workshop" );
        // len is the raw byte count, not the length of the encoded speech text. A 1000-byte clip
        // sends len 1000, while speech carries its Base64 form.
        jsonUtil.putJson( "len",data.length);
        jsonUtil.putJson( "speech", Base64Utils.encode(data));
        RetrofitClient.getApiService()
                .getBaiduVoiceRecognitionResult(createRequestBody(jsonUtil.getJsonStr()))
                .compose( new ResponseTransformer<>( mView ) )
                .subscribe( new RxCallback<VoiceRecogResultBean>() {
                    @Override
                    public void onSuccess(@Nullable VoiceRecogResultBean voiceRecogResultBean) {
                        // recorderAnim is not part of the request. It is passed back with the
                        // result so the view acts on the same recording animation it started.
                        mView.showBaiduVoiceResultSuccess( voiceRecogResultBean ,recorderAnim);
                    }
                } );
    }

    @Override
    public void loadClueSource() {
        // Sends the same fixed arguments as BuildeCardDetailPresenter.loadClueSource, but errors
        // are left to RxCallback's default handling with no toast.
        RetrofitClient.getApiService()
                .getClueSource( 70261003,2 )
                .compose( new NetworkTransformer<>( mView ) )
                .subscribe( new RxCallback<List<ClueSourceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ClueSourceBean> list) {
                        mView.showClueSourceSuccess( list );
                    }
                } );
    }
}
