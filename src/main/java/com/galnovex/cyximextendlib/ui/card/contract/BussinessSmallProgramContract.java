package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;

/**
 * MVP contract for the mini-program card screen: QR code url and card info.
 */
public interface BussinessSmallProgramContract {

    interface View extends IBaseDisplay {
        void showQrcodeUrlByTypeSuccess(String url);

        void showBussinessCardInfoSuccess(BrokerInfoBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadQrcodeUrlByType();

        public abstract void loadBussinessCardInfo();
    }
}
