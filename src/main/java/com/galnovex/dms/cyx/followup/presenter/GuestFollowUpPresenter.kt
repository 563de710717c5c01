/*
 * Handles the guest follow-up screen's visiting-mode and order-car requests through a lazily
 * created GuestFollowUpModel. Errors first get RxCallback's base handling and are then logged with
 * L.e.
 */
package com.galnovex.dms.cyx.followup.presenter

import android.content.Context

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.baselibrary.utils.L
import com.galnovex.dms.cyx.bean.FollowupDataBean
import com.galnovex.dms.cyx.followup.bean.JiPanCarInfoBean
import com.galnovex.dms.cyx.followup.contract.GuestFollowUpContract
import com.galnovex.dms.cyx.followup.model.GuestFollowUpModel

open class GuestFollowUpPresenter : GuestFollowUpContract.Presenter() {
    /**
     * The model takes no view, and its requests use NetworkNoViewTransformer.
     */
    private val mModel : GuestFollowUpModel by lazy {
        GuestFollowUpModel()
    }
    override fun getVisitingModeInfo(context: Context?) {
        mModel.reqVisitingModeInfo(context)
                .subscribe(object : RxCallback<FollowupDataBean>() {

                    override fun onError(t: Throwable) {
                        // super.onError runs first, so RxCallback's base error handling happens
                        // before the message is logged.
                        super.onError(t)
                        L.e(t.message)
                    }

                    override fun onSuccess(data: FollowupDataBean?) {

                    }
                })
    }

    override fun getIntentLevel(context: Context?) {
    }

    /**
     * The actionId is passed straight to reqOrderCar.
     */
    override fun getOrderCar(actionId: String) {
        mModel.reqOrderCar(actionId)
                .subscribe(object : RxCallback<JiPanCarInfoBean>(){

                    override fun onError(t: Throwable) {
                        // This mirrors getVisitingModeInfo: base handling first, then L.e with the
                        // throwable's message, which may be null.
                        super.onError(t)
                        L.e(t.message)
                    }

                    override fun onSuccess(data: JiPanCarInfoBean?) {

                    }
                })
    }


}
