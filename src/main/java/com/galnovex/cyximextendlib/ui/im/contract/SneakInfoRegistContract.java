package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.ExpectBuyCarTimeBean;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;
import com.galnovex.cyximextendlib.core.bean.im.SneakRegisterBean;

import java.util.List;

/**
 * MVP contract for registering a chat user as a prospect.
 */
public interface SneakInfoRegistContract {

    interface View extends IBaseDisplay {
        void showBuyCarTimeSuccess(List<ExpectBuyCarTimeBean> list);

        void showSneakRigistInfoSuccess(SneakRegisterBean sneakRegisterBean);

        void showSaveSneakRegistInfoSuccess(String message);

        void showAllCitySuccess(List<ProvinceBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadBuyCarTime();

        public abstract void loadSneakRigistInfo(String targetId, String hearImg);

        public abstract void postSaveSneakRegistInfo(String jsonStr);

        public abstract void loadAllCityData();
    }
}
