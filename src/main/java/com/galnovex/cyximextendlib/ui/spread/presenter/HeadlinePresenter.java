/*
 * Fetches paged headlines for a category and exposes collect and uncollect requests as Observables
 * for the caller to subscribe to.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import android.support.annotation.Nullable;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.HeadlineContract;

import io.reactivex.Observable;

public class HeadlinePresenter extends HeadlineContract.Presenter {
    @Override
    public void getHeadlinesList(String category, int pageNo, int pageSize, boolean isNeedShowLoading) {
        // isNeedShowLoading is handed to NetworkTransformer, letting each call choose its loading
        // behaviour instead of the one-argument default used elsewhere.
        RetrofitClient.getApiService().reqHeadlinesList(category, pageNo, pageSize)
                .compose(new NetworkTransformer<>(mView, isNeedShowLoading))
                .subscribe(new RxCallback<HeadlineListBean>() {
                    @Override
                    public void onSuccess(@Nullable HeadlineListBean headlineListBean) {
                        mView.onDataResult(headlineListBean);
                    }
                });
    }

    @Override
    public Observable<String> getAddCollect(String informationId) {
        return RetrofitClient.getApiService().getAddCollect(informationId, informationId).compose(new NetworkTransformer<>(mView));
    }

    @Override
    public Observable<Object> getDeleteCollect(String collectionId) {
        return RetrofitClient.getApiService().getDeleteCollect(collectionId).compose(new NetworkTransformer<>(mView));
    }
}
