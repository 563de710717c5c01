/*
 * Pairs the view and presenter for the marketing report. Each request takes a role id plus a year
 * and month. regRoleData and reqChannelCount also take isCommissioner, while the other two take a
 * type string. This View declares callbacks only for the totals and the channel counts.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;

/**
 * MVP contract for the marketing report: totals and share channel counts.
 */
public interface MarketingReportContract {

    interface View extends IBaseDisplay {
        void onReportResult(ReportBean bean);

        void onChannelCount(ShareChannelBean.ShareBean shareBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void regRoleData(boolean isCommissioner, int rolId, int createdYear, int createdMonth);

        public abstract void reqSelfCount(String type, int rolId, int createdYear, int createdMonth);

        public abstract void reqRoleRSpread(String type, int rolId, int createdYear, int createdMonth);

        /**
         * Its period is given as an updated year and month, whereas the other three requests use
         * created ones.
         */
        public abstract void reqChannelCount(boolean isCommissioner, int rolId, int updatedYear, int updatedMonth);
    }
}
