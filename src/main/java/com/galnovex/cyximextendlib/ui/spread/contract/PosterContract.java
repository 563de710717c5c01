/*
 * Pairs the view and presenter for poster templates. reqPosterList takes no arguments, and the
 * list arrives through onPosterResult.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;

import java.util.List;

/**
 * MVP contract for the poster template list.
 */
public interface PosterContract {

    interface View extends IBaseDisplay {
        void onPosterResult(List<PosterBean> posterBeans);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void reqPosterList();
    }
}
