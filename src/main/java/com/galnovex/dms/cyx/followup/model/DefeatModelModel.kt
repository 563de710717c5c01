/*
 * Wraps three follow-up API queries: failed-model list, brands, and series of a brand. Each
 * response is composed with NetworkTransformer bound to the view given at construction. Each
 * method builds its API proxy from the RetrofitUtils singleton, and nothing is cached between
 * calls.
 */
package com.galnovex.dms.cyx.followup.model

import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.Api.FollowUpApi
import com.galnovex.dms.cyx.followup.bean.BrandBean
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean
import com.galnovex.dms.cyx.followup.bean.SeriesBean
import com.galnovex.dms.cyx.followup.contract.DefeatModelContract
import com.galnovex.dms.cyx.utils.RetrofitUtils

import io.reactivex.Observable

/**
 * mView is kept only so every request can be composed with NetworkTransformer, which takes the
 * view as its argument.
 */
class DefeatModelModel(private val mView: DefeatModelContract.IView) : DefeatModelContract.Model {
    /**
     * The level, brandId and seriesId strings are passed to queryFailModelList unchanged, in that
     * order.
     */
    override fun reqFailModelList(level: String, brandId: String, seriesId: String): Observable<List<DefeatModelBean>> {
        return RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
            .queryFailModelList(level, brandId, seriesId)
            .compose(NetworkTransformer(mView))
    }

    override fun reqBrand(): Observable<List<BrandBean>> {
        return RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
            .getBrand()
            .compose(NetworkTransformer(mView))
    }

    /**
     * The presenter calls this with the brandId of the first brand that reqBrand returns.
     */
    override fun reqSeriesByBrandId(brandId: String): Observable<List<SeriesBean>> {
        return RetrofitUtils.getInstance().retrofit.create(FollowUpApi::class.java)
            .getSeriesByBrandId(brandId)
            .compose(NetworkTransformer(mView))
    }
}
