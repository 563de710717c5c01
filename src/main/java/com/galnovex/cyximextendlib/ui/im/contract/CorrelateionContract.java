/*
 * Links a chat user to a potential customer. loadPotentialUser looks up a customer by phone, and
 * the PotentialUserBean reaches showPotentialUserSuccess. loadPotentialUserRelate makes the link
 * and reports the linked potentialUserId through showPotentialUserRelateSuccess.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;

/**
 * MVP contract for linking a chat user to a potential customer.
 */
public interface CorrelateionContract {

    interface View extends IBaseDisplay {
        void showPotentialUserRelateSuccess(String potentialUserId);

        void showPotentialUserSuccess(PotentialUserBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadPotentialUserRelate(String mobilePhone, String potentialUserId, int businessType, String businessID);

        public abstract void loadPotentialUser(String phone, int businessType, int req_event, int source, int custRank);
    }
}
