/*
 * Implements the details contract with one network request per presenter call, made through a
 * CustomerApi service created from RetrofitUtils using the presenter's context. Each request is
 * composed with a NetworkTransformer bound to the view, then subscribed with an RxCallback whose
 * onSuccess forwards the result to the matching view method. Only onSuccess is overridden in each
 * callback.
 */
package com.galnovex.dms.cyx.lhy.need.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.lhy.need.contract.NeedToDoDetailsContract;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class NeedToDoDetailsPresenter extends NeedToDoDetailsContract.Presenter {
    @Override
    public void loadAppointDetails(String id) {
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getAppointDetails(id)
                .compose(new NetworkTransformer<AppointDetailsBean>(mView))
                .subscribe(new RxCallback<AppointDetailsBean>() {
                    @Override
                    public void onSuccess(AppointDetailsBean data) {
                        // mView is dereferenced directly here, so it must still be non-null when
                        // the response arrives.
                        mView.showAppointDetailsSuccess(data);
                    }
                });
    }

    @Override
    public void loadUpdateAppointInfo(String id, String date) {
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .updateAppointInfo2(id,date)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The String from the server is handed to the view as its message.
                        mView.showUpdateAppointInfoSuccess(data);
                    }
                });
    }

    @Override
    public void loadCancelAppoint(String id) {
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .cancelAppoint2(id)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The String from the server is handed to the view as its message, as in
                        // the update call.
                        mView.showCancelAppointSuccess(data);
                    }
                });
    }
}
