/*
 * Defines the view and presenter pair for a details screen: the presenter loads details, updates
 * with a date string or cancels by id, and each successful call is reported through the matching
 * view method.
 */
package com.galnovex.dms.cyx.lhy.need.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;

public interface NeedToDoDetailsContract {
    interface View extends IBaseDisplay {
        void showAppointDetailsSuccess(AppointDetailsBean data);
        void showUpdateAppointInfoSuccess(String message);
        void showCancelAppointSuccess(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadAppointDetails(String id);
        public abstract void loadUpdateAppointInfo(String id,String date);
        public abstract void loadCancelAppoint(String id);
    }
}
