/*
 * Sets out the model, view and presenter interfaces for guest follow-up: the Model loads visiting
 * modes, intent levels, defeat reason types and order-car info as Observables, and the Presenter,
 * bound to IView, declares getters for visiting modes, intent levels and order-car info.
 */
package com.galnovex.dms.cyx.followup.contract

import android.content.Context

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.DefeatReasonTypeBean
import com.galnovex.dms.cyx.bean.FollowupDataBean
import com.galnovex.dms.cyx.bean.IntentLevelBean
import com.galnovex.dms.cyx.followup.bean.JiPanCarInfoBean

import io.reactivex.Observable

interface GuestFollowUpContract {

    interface Model {
        /**
         * The visiting-mode and intent-level requests accept a nullable Context, while the
         * order-car request is keyed by an action id.
         */
        fun reqVisitingModeInfo(context: Context?): Observable<FollowupDataBean>
        fun reqIntentLevel(context: Context?): Observable<IntentLevelBean>
        fun reqDefeatReasonType(): Observable<List<DefeatReasonTypeBean>>
        fun reqOrderCar(actionId:String): Observable<JiPanCarInfoBean>
    }

    interface IView: IBaseDisplay {
        /**
         * Both view callbacks take no arguments, unlike the data-carrying callbacks in the other
         * contracts.
         */
        fun onVisitingModeInfo()
        fun onOrderCar()
    }

    abstract class Presenter : BasePresenter<IView>() {
        abstract fun getVisitingModeInfo(context: Context?)
        abstract fun getIntentLevel(context: Context?)
        abstract fun getOrderCar(actionId: String)
    }
}
