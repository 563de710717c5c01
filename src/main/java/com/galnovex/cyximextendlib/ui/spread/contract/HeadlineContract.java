/*
 * Pairs the view and presenter for headlines. getHeadlinesList delivers a page through
 * onDataResult. The collect and uncollect calls return Observables instead, so the caller must
 * subscribe to them, because nothing in this View receives their results.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import io.reactivex.Observable;

/**
 * MVP contract for headlines: one page per request, plus collect/uncollect requests.
 */
public interface HeadlineContract {

    interface View extends IBaseDisplay {
        void onDataResult(HeadlineListBean headlineListBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getHeadlinesList(String category, int pageNo, int pageSize, boolean isNeedShowLoading);

        public abstract Observable<String> getAddCollect(String informationId);

        public abstract Observable<Object> getDeleteCollect(String collectionId);
    }
}
