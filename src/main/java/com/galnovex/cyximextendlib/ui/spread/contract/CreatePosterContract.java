/*
 * Pairs the view and presenter for making a poster. Each request has its own callback: card info,
 * the mini-program code bitmap, the upload result with its image URL, and the bind result.
 */
package com.galnovex.cyximextendlib.ui.spread.contract;

import android.graphics.Bitmap;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;

import java.io.File;

/**
 * MVP contract for making a poster: card info, mini-program code, upload and bind.
 */
public interface CreatePosterContract {

    interface View extends IBaseDisplay {
        void onMyCardInfoResult(BrokerInfoBean brokerInfoBean);

        void onSmallAppCodeResult(Bitmap bitmap);

        void onUploadResult(String imgUrl);

        void onBindResult();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void reqMyCardInfo();

        public abstract void reqSmallAppCode();

        public abstract void reqUploadPoster(File file);

        /**
         * Takes a poster string, such as the URL passed to onUploadResult, so binding comes after
         * a successful upload.
         */
        public abstract void reqBindPoster(String poster);
    }
}
