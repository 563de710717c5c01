/*
 * Loads a page of posters and deletes a poster by id, reporting each outcome to the view through
 * the MyPosterContract callbacks.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MyPosterContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

public class MyPosterPresenter extends MyPosterContract.Presenter {
    @Override
    public void reqMyPoster(int currentPage, int pageSize) {
        RetrofitClient.getApiService().reqMyPoster(currentPage, pageSize)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<MyPosterBean>() {
                    @Override
                    public void onSuccess(@Nullable MyPosterBean bean) {
                        // The page's bean is forwarded unchecked, so the view has to handle a null
                        // result.
                        mView.onMyPosterResult(bean);
                    }
                });
    }

    @Override
    public void reqDeletePoster(int posterId) {
        // The id is wrapped as the JSON object {"postersId": id} and sent as the body through the
        // inherited createRequestBody.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("postersId", posterId);
        RetrofitClient.getApiService().reqDeletePoster(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // The returned string is ignored; the view only learns that deletion
                        // succeeded and gets no data back.
                        mView.onDeleteResult();
                    }
                });
    }
}
