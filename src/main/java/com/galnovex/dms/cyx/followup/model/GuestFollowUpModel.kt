/*
 * Supplies the guest follow-up screen with visiting-mode data, intent levels, defeat reason types
 * and order-car info. Each method returns an Observable built from a FollowUpApi or CustomerApi
 * proxy. The methods differ in which Retrofit holder they use and which transformers they compose,
 * so callers get differently prepared streams.
 */
package com.galnovex.dms.cyx.followup.model

import android.content.Context

import com.galnovex.baselibrary.network.NetworkNoViewTransformer
import com.galnovex.cyximextendlib.core.network.RetrofitClient
import com.galnovex.cyximextendlib.core.network.RxUtils
import com.galnovex.dms.cyx.Api.CustomerApi
import com.galnovex.dms.cyx.Api.FollowUpApi
import com.galnovex.dms.cyx.bean.DefeatReasonTypeBean
import com.galnovex.dms.cyx.bean.FollowupDataBean
import com.galnovex.dms.cyx.bean.IntentLevelBean
import com.galnovex.dms.cyx.followup.bean.JiPanCarInfoBean
import com.galnovex.dms.cyx.followup.contract.GuestFollowUpContract
import com.galnovex.dms.cyx.utils.RetrofitUtils

import io.reactivex.Observable

class GuestFollowUpModel : GuestFollowUpContract.Model {

    /**
     * The RetrofitUtils instance comes from the given context, which may be null.
     * RxUtils.rxSchedulerHelper is composed first, then NetworkNoViewTransformer.
     */
    override fun reqVisitingModeInfo(context: Context?): Observable<FollowupDataBean> {
        return RetrofitUtils.getInstance(context).retrofit.create(FollowUpApi::class.java)
                .queryVisitingModeInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(NetworkNoViewTransformer<FollowupDataBean>())
    }

    /**
     * The two arguments are fixed literals, and no caller value reaches the request. Only
     * rxSchedulerHelper is composed, so the raw IntentLevelBean reaches the subscriber without
     * NetworkNoViewTransformer.
     */
    override fun reqIntentLevel(context: Context?): Observable<IntentLevelBean> {
        return RetrofitUtils.getInstance(context).retrofit.create(CustomerApi::class.java)
                .intentLevel("1611","70661001")
                .compose(RxUtils.rxSchedulerHelper())
    }

    /**
     * This method builds its proxy from RetrofitClient, not RetrofitUtils, and takes no context.
     */
    override fun reqDefeatReasonType(): Observable<List<DefeatReasonTypeBean>> {
        return RetrofitClient.getInstance()
                .create(FollowUpApi::class.java)
                .queryDefeatReasonType()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(NetworkNoViewTransformer<List<DefeatReasonTypeBean>>())
    }

    /**
     * NetworkNoViewTransformer's type argument is inferred from the declared return type. Unlike
     * the other requests here, rxSchedulerHelper is not composed.
     */
    override fun reqOrderCar(actionId: String): Observable<JiPanCarInfoBean> {
        return RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
            .getOrderCar(actionId)
            .compose(NetworkNoViewTransformer())
    }
}
