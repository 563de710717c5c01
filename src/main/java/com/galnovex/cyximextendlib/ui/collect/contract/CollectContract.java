package com.galnovex.cyximextendlib.ui.collect.contract;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;

/**
 * MVP contract for the collection list: one page of collections and a delete result.
 */
public interface CollectContract {

    interface View extends IBaseDisplay {
        void showCollectListSuccess(CollectBean collectBean);

        void showDeleteCollectSuccess(String result);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadCollectList(int pageNum, int pageSize);

        public abstract void loadDeleteCollect(String id);
    }
}
