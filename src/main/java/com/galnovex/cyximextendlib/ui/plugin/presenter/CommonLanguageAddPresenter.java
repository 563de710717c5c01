package com.galnovex.cyximextendlib.ui.plugin.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.plugin.contract.CommonLanguageAddContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

/**
 * Turns add and edit requests into JSON bodies, posts them through the shared Retrofit API
 * service, and passes each string result to the matching view callback. Both calls return at once
 * and finish later. The view is passed to NetworkTransformer and used in onSuccess, so mView must
 * already be attached when a method is called. Only the success path is overridden here; other
 * outcomes are left to NetworkTransformer and RxCallback.
 */
public class CommonLanguageAddPresenter extends CommonLanguageAddContract.Presenter {


    @Override
    public void postEditCommonLanguage( String userId,String content, String dealerId, String RegularSentenceId) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);
        jsonUtil.putJson("dealerId", dealerId);
        jsonUtil.putJson("regularSentenceId", RegularSentenceId);
        // createRequestBody, inherited through BasePresenter, wraps the JSON string as the request
        // body.
        RetrofitClient.getApiService().postUpdateCommonLanguage(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<String>(this.mView))
                .subscribe(new RxCallback<String>() {

                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The result is marked Nullable, so the view may receive null here.
                        mView.showEditCommonLanguageSuccess(result);
                    }
                });
    }


    @Override
    public void postAddCommonLanguage(String userId, String content) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);
        RetrofitClient.getApiService().postAddCommonLanguage(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<String>(this.mView))
                .subscribe(new RxCallback<String>() {

                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.showAddCommonLanguageSuccess(result);
                    }
                });

    }
}
