/*
 * Fetches one page of outbound call records through Retrofit's CustomerApi and passes the response
 * to the view. NetworkTransformer is given mView, and only the success callback is overridden
 * here, so on failure this class itself does not call the view.
 */
package com.galnovex.dms.cyx.kk.aicall;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class AICallInfoPresenter extends AICallInfoContract.Presenter {

    @Override
    public void AICallInfoList(int pageNumber, int pageSize,String customerBusinessId ) {
        // Creates a new CustomerApi service on every call, from the Retrofit object returned by
        // RetrofitUtils.
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .AICallInfoList(pageNumber, pageSize, customerBusinessId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<AICallInfoBean>() {
                    @Override
                    public void onSuccess(AICallInfoBean bean) {
                        mView.AICallInfoListResult(bean);
                    }
                });
    }
}
