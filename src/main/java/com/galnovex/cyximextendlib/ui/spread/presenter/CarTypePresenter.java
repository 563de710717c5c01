/*
 * Loads car brands and, for a chosen brand id, that brand's car series, each through the shared
 * API client and NetworkTransformer, delivering the lists to the view's callbacks.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CarTypeContract;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class CarTypePresenter extends CarTypeContract.Presenter {
    @Override
    public void reqBrandList() {
        RetrofitClient.getApiService().reqCarBrandList().compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<BrandBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<BrandBean> brandBeans) {
                        // A null or empty brand list is dropped silently, so the view gets
                        // onBrandResult only when there is at least one brand to show.
                        if (brandBeans != null && !brandBeans.isEmpty()) {
                            mView.onBrandResult(brandBeans);
                        }
                    }
                });
    }

    @Override
    public void reqCarSeriesList(String brandId) {
        RetrofitClient.getApiService().reqCarTypeData(brandId).compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<CarSeriesBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<CarSeriesBean> carSeriesBeans) {
                        // Unlike the brand list, the series list is passed through unchecked, so
                        // onCarSeriesResult may receive null or an empty list.
                        mView.onCarSeriesResult(carSeriesBeans);
                    }
                });
    }
}
