/*
 * Editing runs as two calls. uploadPic sends a File, and its url comes back through
 * showUploadPicSuccess. postUpdateBussinessCardInfo takes the avatar as a String, so it can take
 * that url, and it reports through showUpdateBussinessCardInfoSuccess.
 */
package com.galnovex.cyximextendlib.ui.card.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;

import java.io.File;

/**
 * MVP contract for editing the business card (WeChat id and avatar).
 */
public interface BussinessCardEditContract {

    interface View extends IBaseDisplay {
        void showUpdateBussinessCardInfoSuccess(String result);

        void showUploadPicSuccess(String fileUrl);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void postUpdateBussinessCardInfo(String weChat, String avatar);

        public abstract void uploadPic(File file);
    }
}
