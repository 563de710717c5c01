/*
 * Pairs the view and presenter for choosing a car. reqBrandList answers through onBrandResult, and
 * reqCarSeriesList answers through onCarSeriesResult.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;

import java.util.List;

/**
 * MVP contract for brands and their car series.
 */
public interface CarTypeContract {

    interface View extends IBaseDisplay {
        void onBrandResult(List<BrandBean> brandBeans);

        void onCarSeriesResult(List<CarSeriesBean> carSeriesBeans);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void reqBrandList();

        /**
         * Takes a brand id, such as one from BrandBean.getBrandId, so it is called after brands
         * have been loaded.
         */
        public abstract void reqCarSeriesList(String brandId);
    }
}
