/*
 * Two independent loads feed the build card detail view. loadBuildCardInfo fetches one record by
 * markerReportId into showBuildCardInfoSuccess. loadClueSource fetches the clue source list into
 * showClueSourceSuccess.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;

import java.util.List;

/**
 * MVP contract for the build card detail screen.
 */
public interface BuildeCardDetailContract {

    interface View extends IBaseDisplay {
        void showBuildCardInfoSuccess(BuildCardBean data);

        void showClueSourceSuccess(List<ClueSourceBean> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadBuildCardInfo(String markerReportId);

        public abstract void loadClueSource();
    }
}
