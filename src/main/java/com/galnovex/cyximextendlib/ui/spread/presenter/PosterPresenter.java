/*
 * Fetches the full poster list, with no paging arguments, and hands it to the view.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.PosterContract;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class PosterPresenter extends PosterContract.Presenter {

    @Override
    public void reqPosterList() {
        RetrofitClient.getApiService().reqPosterList().compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<PosterBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<PosterBean> posterBeans) {
                        // The list goes to onPosterResult as received, so the view must cope with
                        // null or empty lists, unlike the brand check in CarTypePresenter.
                        mView.onPosterResult(posterBeans);
                    }
                });
    }
}
