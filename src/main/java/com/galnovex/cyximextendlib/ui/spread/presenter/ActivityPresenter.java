/*
 * Fetches a filtered, paged activity list and hands the parsed result to the view; the request
 * passes through a NetworkTransformer bound to the view before RxCallback receives it.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import android.support.annotation.Nullable;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;

public class ActivityPresenter extends ActivityContract.Presenter {
    @Override
    public void reqActivityList(String keyword, int pageNo, int pageSize, String status) {
        RetrofitClient.getApiService().reqActivityList(keyword, pageNo, pageSize, status)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ActivityListBean>() {
                    @Override
                    public void onSuccess(@Nullable ActivityListBean bean) {
                        // The bean is forwarded even when null, so onDataResult must tolerate a
                        // missing body.
                        mView.onDataResult(bean);
                    }
                });
    }
}
