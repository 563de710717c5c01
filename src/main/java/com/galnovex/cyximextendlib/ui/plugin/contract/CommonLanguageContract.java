/*
 * Declares the list screen's callbacks and an abstract presenter that loads a user's sentence list
 * and deletes one sentence by id, reporting either the list or the delete result string.
 */
package com.galnovex.cyximextendlib.ui.plugin.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.CommonMsgBean;

import java.util.List;

public interface CommonLanguageContract {
    interface View extends IBaseDisplay {
        void showCommonLanguageListSuccess(List<CommonMsgBean.SystemSentece> regular);

        void showDeleteCommonLanguageSuccess(String result);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadCommonLanguageList(String userId, String content);

        public abstract void postDeleteCommonLanguage(String regularSentenceId);
    }
}
