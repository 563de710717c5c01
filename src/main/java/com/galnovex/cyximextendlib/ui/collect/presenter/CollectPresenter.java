/*
 * Presenter for the saved-items page. It issues two requests through RetrofitClient: one loads a
 * page of saved items and one deletes a saved item by id. Both requests pass through
 * NetworkTransformer, which is bound to the current view. Each success result is handed straight
 * to the matching view callback. No failure handling appears here beyond what RxCallback provides.
 */
package com.galnovex.cyximextendlib.ui.collect.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.collect.contract.CollectContract;

import io.reactivex.annotations.Nullable;

/**
 * Description:  收藏页面
 */
public class CollectPresenter extends CollectContract.Presenter {

    @Override
    public void loadCollectList(int pageNum,int pageSize) {
        // The page number and page size go straight to the request, and the third argument is
        // always 0.
        RetrofitClient.getApiService()
                .getCollectList(pageNum,pageSize ,0)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<CollectBean>() {
                    @Override
                    public void onSuccess(@Nullable CollectBean collectBeans) {
                      mView.showCollectListSuccess(collectBeans);
                    }
                });
    }

    @Override
    public void loadDeleteCollect(String id) {
        RetrofitClient.getApiService()
                .doDeleteCollect(id)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    // This id is the server's response string and shadows the method's argument,
                    // so the view receives what the server returned rather than the requested id.
                    @Override
                    public void onSuccess(@Nullable String id) {
                        mView.showDeleteCollectSuccess(id);
                    }
                });
    }

}
