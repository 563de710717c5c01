/*
 * Declares the two-way contract for a paged poster list with deletion: the presenter's reqMyPoster
 * and reqDeletePoster answer through onMyPosterResult and onDeleteResult respectively.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;

public interface MyPosterContract {

    interface View extends IBaseDisplay {
        void onMyPosterResult(MyPosterBean bean);

        void onDeleteResult();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void reqMyPoster(int currentPage, int pageSize);

        public abstract void reqDeletePoster(int posterId);
    }

}
