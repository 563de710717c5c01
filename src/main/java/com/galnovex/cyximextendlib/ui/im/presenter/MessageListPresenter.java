/*
 * Presenter for a message list screen that loads chat plugin info and asks the server to destroy
 * the chat with one user. Both requests go through a NetworkTransformer bound to mView and hand
 * the result straight to a matching show… method.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.ChatPluginBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.MessageListContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class MessageListPresenter extends MessageListContract.Presenter {
    @Override
    public void loadPluginInfo() {
        // Calls the same endpoint as ConversationPresenter.loadPluginInfo; here the transformer's
        // type is inferred.
        RetrofitClient.getApiService()
                .getChatPluginInfo()
                .compose( new NetworkTransformer<>( mView ))
                .subscribe( new RxCallback<List<ChatPluginBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ChatPluginBean> chatPluginBeans) {
                        mView.showPluginInfoSuccess( chatPluginBeans );
                    }
                } );
    }

    @Override
    public void loadDestroyChat(String userId) {
        JsonUtil jsonUtil = new JsonUtil();
        // The body is a JSON object holding only userId, and the server's String reply goes to
        // showDestroyChatSuccess.
        jsonUtil.putJson( "userId",userId);
        RetrofitClient.getApiService()
                .postDestroyChat(createRequestBody(jsonUtil.getJsonStr()))
                .compose( new NetworkTransformer<>(mView) )
                .subscribe( new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.showDestroyChatSuccess( s );
                    }
                } );
    }
}
