/*
 * Requests one filtered page of call records from the follow-up API and returns it as an
 * Observable for the presenter to subscribe to.
 */
package com.galnovex.dms.cyx.followup.model

import com.galnovex.baselibrary.network.NetworkNoViewTransformer
import com.galnovex.cyximextendlib.core.network.RetrofitClient
import com.galnovex.dms.cyx.Api.FollowUpApi
import com.galnovex.dms.cyx.bean.CallRecordPagingData
import com.galnovex.dms.cyx.followup.contract.CallRecordContract

import io.reactivex.Observable

class CallRecordModel:CallRecordContract.Model{
    /**
     * All filters may be null. The page position comes from pageNum and pageSize. The response
     * passes through NetworkNoViewTransformer, so this model needs no view reference, unlike
     * models built with NetworkTransformer.
     */
    override fun reqCallRecord(caller: String?, called: String?, beginTime: String?, endTime: String?, pageNum: Int, pageSize: Int): Observable<CallRecordPagingData> {
        return RetrofitClient.getInstance().create(FollowUpApi::class.java)
                .callRecordList(caller, called, beginTime, endTime, pageNum, pageSize)
                .compose(NetworkNoViewTransformer<CallRecordPagingData>())
    }
}
