/*
 * Presenter that loads a message log for one chat target, sending the stored user token and app
 * source with the target id and passing the MsgLogBean to mView.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.MoreMsgLogContract;

import io.reactivex.annotations.Nullable;

public class MoreMsgPresenter extends MoreMsgLogContract.Presenter {
    /**
     * Both fields are read from SPUtils only once, when the presenter is created. A token stored
     * later is not seen by loadMsgLog until a new presenter is made.
     */
    String userToken = SPUtils.get("user_token");
    String appSource = SPUtils.get("app_source");

    @Override
    public void loadMsgLog(String targetId) {
        RetrofitClient.getApiService()
                .getMsglog( userToken,appSource ,targetId )
                .compose( new NetworkTransformer<>( mView ))
                .subscribe( new RxCallback<MsgLogBean>() {
                    @Override
                    public void onSuccess(@Nullable MsgLogBean msgLogBean) {
                        mView.showMsgLogSuccess( msgLogBean );
                    }
                } );
    }
}
