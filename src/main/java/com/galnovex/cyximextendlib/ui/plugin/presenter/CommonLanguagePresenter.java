package com.galnovex.cyximextendlib.ui.plugin.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.plugin.contract.CommonLanguageContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * Loads a user's sentence list and deletes single sentences. Each call builds a JSON body with
 * JsonUtil, posts it through the Retrofit API service, and gives the success result to the view.
 * Requests run asynchronously, and NetworkTransformer is bound to mView, so the view must be
 * attached first. Other outcomes are left to NetworkTransformer and RxCallback.
 */
public class CommonLanguagePresenter extends CommonLanguageContract.Presenter {


    @Override
    public void loadCommonLanguageList(String userId, String content) {
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("userId", userId);
        jsonUtil.putJson("content", content);
        // The transformer and callback share the List<SystemSentece> type parameter, so onSuccess
        // gets a typed list with no casting.
        RetrofitClient.getApiService().getCommonLanguageList(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<List<CommonMsgBean.SystemSentece>>(this.mView))
                .subscribe(new RxCallback<List<CommonMsgBean.SystemSentece>>() {

                    @Override
                    public void onSuccess(@Nullable List<CommonMsgBean.SystemSentece> result) {
                        // A null list can reach the view because the result is marked Nullable.
                        mView.showCommonLanguageListSuccess(result);
                    }
                });


    }

    @Override
    public void postDeleteCommonLanguage(String RegularSentenceId) {
        JsonUtil jsonUtil = new JsonUtil();
        // Delete sends only the sentence id, with no userId.
        jsonUtil.putJson("regularSentenceId", RegularSentenceId);
        RetrofitClient.getApiService().postDeleteCommonLanguage(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<String>(this.mView))
                .subscribe(new RxCallback<String>() {

                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.showDeleteCommonLanguageSuccess(result);
                    }
                });


    }
}
