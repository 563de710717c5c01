package com.galnovex.dms.cyx.kk.psgaudit.invalid;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.dms.cyx.bean.ReceptionBean;

/**
 * The view receives one page of the audit list; the presenter requests a page with the list
 * filters, the audit status and the audit type.
 */
public interface InvaildContract {
    interface View extends IBaseDisplay {
        void onDataResult(ReceptionBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(int current, int size, String inputCondition, String arriveDateStart,
                                     String arriveDateEnd, String appointment, String consultantNos, String flowType,
                                     String receptionStatus, String isFiling, String flowStatus, String disposeStatus,
                                     String isValid, String storeType, String sort, String auditStatus, String auditType);
    }
}
