/*
 * Same two requests as HistoryMsgRecordsContract, but here showOrienMsgRecordSuccess receives the
 * isUp value with the page. That lets the view tell apart the results of loadOrienMsgRecord calls
 * made with different isUp values.
 */
package com.galnovex.cyximextendlib.ui.im.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;

/**
 * MVP contract for showing a chat record in its context.
 */
public interface HistoryMsgPositionContract {

    interface View extends IBaseDisplay {
        void showAllMsgRecordsSuccess(MsgRecordBean bean);

        void showOrienMsgRecordSuccess(MsgRecordBean bean, int isUp);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * count and page select the page; isSearch is an int flag passed beside the search word.
         */
        public abstract void loadAllMsgRecords(int count, int page, int isSearch, String targetId, String word);

        public abstract void loadOrienMsgRecord(int isUp, int count, String targetId);
    }
}
