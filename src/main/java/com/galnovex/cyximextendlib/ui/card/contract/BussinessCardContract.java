/*
 * Pairs the card view with its presenter. loadBussinessCardInfo takes no arguments, and its result
 * comes back to the view as a BrokerInfoBean through showBussinessCardInfoSuccess.
 */
package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;

/**
 * MVP contract for the business card screen.
 */
public interface BussinessCardContract {

    interface View extends IBaseDisplay {
        void showBussinessCardInfoSuccess(BrokerInfoBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadBussinessCardInfo();
    }
}
