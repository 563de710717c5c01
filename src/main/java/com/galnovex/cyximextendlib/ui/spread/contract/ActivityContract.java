/*
 * Pairs the view and presenter for the activity list. reqActivityList fetches one page by keyword,
 * page number, page size and status, and the view receives it through onDataResult.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;

/**
 * MVP contract for the activity list: one page per request.
 */
public interface ActivityContract {

    interface View extends IBaseDisplay {
        void onDataResult(ActivityListBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void reqActivityList(String keyword, int pageNo, int pageSize, String status);
    }
}
