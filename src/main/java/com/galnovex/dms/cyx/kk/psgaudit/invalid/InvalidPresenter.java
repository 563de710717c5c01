/*
 * Fetches one page of the audit list and hands it to the view. getList passes all its filters
 * unchanged to CustomerApi.getAuditList, runs the request on the io scheduler, delivers on the
 * main thread, and binds the stream to the view's lifecycle so a result does not reach a view that
 * has ended.
 */
package com.galnovex.dms.cyx.kk.psgaudit.invalid;

import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvalidPresenter extends InvaildContract.Presenter {

    /**
     * c/receptionist/queryReceptionistInfo with the audit filters. The reply is not wrapped in
     * BaseResponse, so it goes to the view as it comes; failures are toasted by RxCallback.
     */
    @Override
    public void getList(int current, int size, String inputCondition, String arriveDateStart,
                        String arriveDateEnd, String appointment, String consultantNos, String flowType,
                        String receptionStatus, String isFiling, String flowStatus, String disposeStatus,
                        String isValid, String storeType, String sort, String auditStatus, String auditType) {
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .getAuditList(current, size, inputCondition, arriveDateStart, arriveDateEnd, appointment,
                        consultantNos, flowType, receptionStatus, isFiling, flowStatus, disposeStatus,
                        isValid, storeType, sort, auditStatus, auditType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.<ReceptionBean>bindToLifecycle())
                .subscribe(new RxCallback<ReceptionBean>() {
                    @Override
                    public void onSuccess(ReceptionBean bean) {
                        // Runs on the main thread because of observeOn above, so the view may
                        // update widgets directly.
                        mView.onDataResult(bean);
                    }
                });
    }
}
