/*
 * Builds the Api proxy from the shared Retrofit client on every upload call and applies the
 * RxUtils scheduler transformer, so callers get a ready Observable; no request is sent until a
 * presenter subscribes.
 */
package com.galnovex.dms.cyx.ss.model

import com.galnovex.cyximextendlib.core.network.RetrofitClient
import com.galnovex.cyximextendlib.core.network.RxUtils
import com.galnovex.dms.cyx.bean.MorePicBean
import com.galnovex.dms.cyx.ss.iml.Api
import com.galnovex.dms.cyx.ss.iml.SaleOrderAddContract

import io.reactivex.Observable

import okhttp3.MultipartBody

class SaleOrderAddModel : SaleOrderAddContract.Model {
    override fun upLoadPicture(partList: List<MultipartBody.Part>?): Observable<MorePicBean> {
        return RetrofitClient.getInstance()
            .create(Api::class.java)
            .upLoadMoreHeadImg(partList)
            .compose(RxUtils.rxSchedulerHelper())
    }

}
