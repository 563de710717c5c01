/*
 * Drives the defeat-model screen. It loads the failed-model list on request, and loads series by
 * first fetching brands and then querying series for the first brand. Results go to the view, and
 * a null list shows a toast instead.
 */
package com.galnovex.dms.cyx.followup.presenter

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.baselibrary.utils.ToastUtil
import com.galnovex.dms.cyx.followup.bean.BrandBean
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean
import com.galnovex.dms.cyx.followup.bean.SeriesBean
import com.galnovex.dms.cyx.followup.contract.DefeatModelContract
import com.galnovex.dms.cyx.followup.model.DefeatModelModel

open class DefeatModelPresenter : DefeatModelContract.Presenter() {
    /**
     * With lazy creation, the model captures whatever mView holds at the first request, not when
     * the presenter is constructed.
     */
    private val mModel : DefeatModelModel by lazy {
        DefeatModelModel(mView)
    }
    override fun getFailModelList(level: String, brandId: String, seriesId: String) {
        mModel.reqFailModelList(level, brandId, seriesId)
            .subscribe(object : RxCallback<List<DefeatModelBean>>() {
                override fun onSuccess(data: List<DefeatModelBean>?) {
                    // Only null triggers the toast. An empty list still reaches onResult.
                    if (data != null)
                        mView.onResult(data)
                    else
                        ToastUtil.s("暂无数据")
                }
            })
    }

    /**
     * This runs two requests in sequence. A null or empty brand list ends the chain silently, with
     * no toast and no view call.
     */
    override fun getSeries() {
        mModel.reqBrand()
            .subscribe(object : RxCallback<List<BrandBean>>() {
                override fun onSuccess(data: List<BrandBean>?) {
                    if (data != null && data.isNotEmpty()) {
                        // Only data[0] is used. If there are three brands, only the first brand's
                        // series are loaded, and brandId is converted with toString before the
                        // request.
                        getSeriesByBrandId((data[0].brandId).toString())
                    }
                }
            })
    }

    /**
     * This is private and reached only from getSeries after brands arrive.
     */
    private fun getSeriesByBrandId(brandId: String) {
        mModel.reqSeriesByBrandId(brandId)
            .subscribe(object : RxCallback<List<SeriesBean>>() {
                override fun onSuccess(data: List<SeriesBean>?) {
                    if (data != null)
                        mView.onWslSeries(data)
                    else
                        ToastUtil.s("暂无数据")
                }
            })
    }
}
