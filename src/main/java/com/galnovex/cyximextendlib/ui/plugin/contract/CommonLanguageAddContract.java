/*
 * Declares the add/edit screen's callbacks and an abstract presenter; each post method has one
 * matching success callback that receives the server's result string.
 */
package com.galnovex.cyximextendlib.ui.plugin.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;

public interface CommonLanguageAddContract {
    interface View extends IBaseDisplay {

        void showAddCommonLanguageSuccess(String result);

        void showEditCommonLanguageSuccess(String result);
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void postAddCommonLanguage(String userId, String content);

        /**
         * Parameter order is userId, content, dealerId, then sentence id.
         */
        public abstract void postEditCommonLanguage( String userId,String content, String dealerId, String regularSentenceId);
    }
}
