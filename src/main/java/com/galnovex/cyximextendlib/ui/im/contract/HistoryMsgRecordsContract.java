/*
 * Searches the records of one user with the same two requests as HistoryMsgPositionContract. Here
 * showOrienMsgRecordSuccess gets only the page and not isUp, so the view must keep track of which
 * request it made.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;

/**
 * MVP contract for searching the chat records of one user.
 */
public interface HistoryMsgRecordsContract {

    interface View extends IBaseDisplay {
        void showAllMsgRecordsSuccess(MsgRecordBean bean);

        void showOrienMsgRecordSuccess(MsgRecordBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadAllMsgRecords(int count, int page, int isSearch, String targetId, String word);

        /**
         * isUp is sent to the server but not returned with the result.
         */
        public abstract void loadOrienMsgRecord(int isUp, int count, String targetId);
    }
}
