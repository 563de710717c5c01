/*
 * Declares the view and presenter roles for the outbound call list: the presenter fetches one page
 * by customer business id, and the view receives the whole response bean.
 */
package com.galnovex.dms.cyx.kk.aicall;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;

public interface AICallInfoContract {
    interface View extends IBaseDisplay {
        void AICallInfoListResult(AICallInfoBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 外呼信息
         */
        public abstract void AICallInfoList(int pageNumber, int pageSize,String customerBusinessId );
    }
}
