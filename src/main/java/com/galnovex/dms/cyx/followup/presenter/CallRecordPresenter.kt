/*
 * Loads call-record pages through CallRecordModel and passes each result to the view. The
 * subscription is bound to the view's lifecycle.
 */
package com.galnovex.dms.cyx.followup.presenter

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import com.galnovex.dms.cyx.followup.contract.CallRecordContract
import com.galnovex.dms.cyx.followup.model.CallRecordModel

open class CallRecordPresenter:CallRecordContract.Presenter(){
    /**
     * The model is created lazily on the first getCallRecord call.
     */
    private val mModel by lazy { CallRecordModel() }
    override fun getCallRecord(caller: String?, called: String?, beginTime: String?, endTime: String?, pageNum: Int, pageSize: Int) {
        mModel.reqCallRecord(caller, called, beginTime, endTime, pageNum, pageSize)
                .compose(mView.bindToLifecycle())
                .subscribe(object :RxCallback<CallRecordPagingData>(){
                    // A null page is forwarded to the view as is, so onCallRecordData must accept
                    // null.
                    override fun onSuccess(data: CallRecordPagingData?) {
                        mView.onCallRecordData(data)
                    }
                })
    }
}
