package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.search.MsgLogBean;

/**
 * MVP contract for the full result list of a message search.
 */
public interface MoreMsgLogContract {

    interface View extends IBaseDisplay {
        void showMsgLogSuccess(MsgLogBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadMsgLog(String targetId);
    }
}
