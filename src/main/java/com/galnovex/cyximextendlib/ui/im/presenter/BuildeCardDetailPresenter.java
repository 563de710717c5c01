/*
 * Presenter for a card detail screen: it fetches one build-card record by id and a clue source
 * list, then hands each result to the view held in mView. Both requests go through the shared API
 * service and a NetworkTransformer bound to mView. Only the clue source call adds its own failure
 * handling.
 */
package com.galnovex.cyximextendlib.ui.im.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.contract.BuildeCardDetailContract;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class BuildeCardDetailPresenter extends BuildeCardDetailContract.Presenter {
    @Override
    public void loadBuildCardInfo(String markerReportId) {
        // The id is passed through unchanged, and the result goes to the view as is, including
        // null, which the annotation allows.
        RetrofitClient.getApiService()
                .getBuildCardById(markerReportId)
                .compose(new NetworkTransformer<BuildCardBean>(mView))
                .subscribe(new RxCallback<BuildCardBean>() {
                    @Override
                    public void onSuccess(@Nullable BuildCardBean buildCardBean) {
                        mView.showBuildCardInfoSuccess( buildCardBean );
                    }
                });
    }

    @Override
    public void loadClueSource() {
        RetrofitClient.getApiService()
                .getClueSource( 70261003,2 )
                .compose( new NetworkTransformer<>( mView ) )
                .subscribe( new RxCallback<List<ClueSourceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ClueSourceBean> list) {
                        mView.showClueSourceSuccess( list );
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so RxCallback's default error handling still
                        // happens. The centered toast is shown after it, with its text read from
                        // the im_get_clue_source_fail string resource through the presenter's
                        // context.
                        super.onError( e );
                        String txt = StringUtils.getString( R.string.im_get_clue_source_fail );
                        ToastUtils.showCenter( getContext(),txt );
                    }
                } );
    }
}
