/*
 * Presenter for a form screen that loads two option lists (ExpectBuyCarTimeBean and ProvinceBean)
 * and a SneakRegisterBean for a target, and posts the filled form back. Each method makes one
 * request through the API service with NetworkTransformer bound to mView and passes the result to
 * a matching show… method. The save call takes a ready-made JSON string from the caller.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.SneakInfoRegistContract;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class SneakInfoRegistPresenter extends SneakInfoRegistContract.Presenter {
    @Override
    public void loadBuyCarTime() {
        RetrofitClient.getApiService()
                .getBuyCarTime("2010")
                .compose( new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<ExpectBuyCarTimeBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ExpectBuyCarTimeBean> expectBuyCarTimeBeans) {
                        mView.showBuyCarTimeSuccess( expectBuyCarTimeBeans );
                    }
                } );
    }

    @Override
    public void loadSneakRigistInfo(String targetId, String hearImg) {
        RetrofitClient.getApiService()
                .getSneakRigistInfo(targetId,hearImg, SPUtils.get("user_token"))
                .compose(new NetworkTransformer<>( mView ))
                .subscribe( new RxCallback<SneakRegisterBean>() {
                    @Override
                    public void onSuccess(@Nullable SneakRegisterBean sneakRegisterBean) {
                        mView.showSneakRigistInfoSuccess( sneakRegisterBean );
                    }
                } );
    }

    @Override
    public void postSaveSneakRegistInfo(String jsonStr) {
        // jsonStr is wrapped by createRequestBody without any check, so the caller must supply the
        // complete JSON body. The reply String goes to the view.
        RetrofitClient.getApiService()
                .postSaveSneakRegistInfo(createRequestBody(jsonStr))
                .compose( new NetworkTransformer<>(mView))
                .subscribe( new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.showSaveSneakRegistInfoSuccess( s );
                    }
                } );
    }

    @Override
    public void loadAllCityData() {
        // Takes no parameters and passes the ProvinceBean list to showAllCitySuccess.
        RetrofitClient.getApiService()
                .getAllCityData()
                .compose( new NetworkTransformer<>(mView))
                .subscribe( new RxCallback<List<ProvinceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ProvinceBean> provinceBeans) {
                        mView.showAllCitySuccess( provinceBeans );
                    }
                });
    }
}
