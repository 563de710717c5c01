/*
 * Fetches the broker's information for the business card screen and hands the parsed
 * BrokerInfoBean to the view. The request is wrapped by a NetworkTransformer bound to mView, and
 * failures are left to RxCallback's default handling.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardContract;

import io.reactivex.annotations.Nullable;

public class BussinessCardPresenter extends BussinessCardContract.Presenter {

    @Override
    public void loadBussinessCardInfo() {
        RetrofitClient.getApiService()
                .getBrokerInfo()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<BrokerInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable BrokerInfoBean model) {
                        mView.showBussinessCardInfoSuccess(model);
                    }
                });
    }
}
