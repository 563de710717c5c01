/*
 * Presenter that links a phone number and business to a potential user and looks potential users
 * up. loadPotentialUserRelate posts a JSON body and returns the server's String reply.
 * loadPotentialUser passes its five arguments as separate arguments to the API method and returns
 * a PotentialUserBean. Both deliver their results to mView through NetworkTransformer.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.CorrelateionContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

public class CorrelateionPresenter extends CorrelateionContract.Presenter {
    @Override
    public void loadPotentialUserRelate(String mobilePhone, String potentialUserId, int businessType,
                                        String businessID) {
        JsonUtil jsonUtil  = new JsonUtil();
        // headUrl is always sent as an empty string. The other four keys take the method's
        // arguments as given, with businessType as a number and the rest as strings.
        jsonUtil.putJson( "headUrl","" );
        jsonUtil.putJson( "mobilePhone",mobilePhone );
        jsonUtil.putJson( "potentialUserId",potentialUserId );
        jsonUtil.putJson( "businessType",businessType );
        jsonUtil.putJson( "businessID",businessID );
        RetrofitClient.getApiService()
                .getPotentialUserRelate(createRequestBody(jsonUtil.getJsonStr()))
                .compose( new NetworkTransformer<>( mView ) )
                .subscribe( new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String potentialUserID) {
                        mView.showPotentialUserRelateSuccess( potentialUserID );
                    }
                });
    }

    @Override
    public void loadPotentialUser(String phone, int businessType, int req_event, int source, int custRank) {
        RetrofitClient.getApiService()
                .getPotentialUser(phone,businessType,req_event,source,custRank)
                .compose( new NetworkTransformer<>( mView ))
                .subscribe( new RxCallback<PotentialUserBean>() {
                    @Override
                    public void onSuccess(@Nullable PotentialUserBean potentialUserBean) {
                        // The five arguments reach the API in the same order they arrive, with no
                        // checks, so any range rules for the int codes are enforced only by the
                        // server.
                        mView.showPotentialUserSuccess( potentialUserBean );
                    }
                } );
    }
}
