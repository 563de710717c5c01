/*
 * Loads data for the business card mini-program screen: a QR code image URL and the broker's card
 * information. Each comes from its own request, and its success result goes straight to mView.
 * Both requests pass through a NetworkTransformer bound to mView. The two loads are independent,
 * so the view may receive them in either order.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessSmallProgramContract;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;

public class BussinessSmallProgramPresenter extends BussinessSmallProgramContract.Presenter {

    @Override
    public void loadQrcodeUrlByType() {
        // The stored user token is sent as brokerId and the stored app source as appId. The fixed
        // values "card" and "xcx" select the kind of code requested.
        HashMap<String, String> params = new HashMap<>();
        params.put("brokerId", SPUtils.get("user_token"));
        params.put("appId", SPUtils.get("app_source"));
        params.put("businessType", "card");
        params.put("qrcodeType", "xcx");
        RetrofitClient.getApiService()
                .getQrcodeUrlByType(params)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String smallCodeUrl) {
                        mView.showQrcodeUrlByTypeSuccess(smallCodeUrl);
                    }

                    // super.onError runs the callback's default error handling first. The extra
                    // toast then tells the user the code could not be fetched, and the view gets
                    // no callback for the failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastShort(BussinessSmallProgramPresenter.this.getContext(), StringUtils.getString(R.string.toast_get_small_code_fail));
                    }
                });
    }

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
