/*
 * Groups the model, view and presenter interfaces for choosing failure models by level, brand and
 * series; the Model supplies bean lists as Observables and the Presenter, bound to IView, passes
 * them to onResult and onWslSeries.
 */
package com.galnovex.dms.cyx.followup.contract

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.followup.bean.BrandBean
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean
import com.galnovex.dms.cyx.followup.bean.SeriesBean

import io.reactivex.Observable

interface DefeatModelContract{

    interface Model{
        /**
         * Unlike the other Model calls, this one may return null in place of an Observable, so a
         * caller must check before subscribing.
         */
        fun reqFailModelList(level:String,brandId:String,seriesId:String): Observable<List<DefeatModelBean>>?
        fun reqSeriesByBrandId(brandId:String): Observable<List<SeriesBean>>
        fun reqBrand(): Observable<List<BrandBean>>
    }

    interface IView:IBaseDisplay{
        fun onResult(data: List<DefeatModelBean>)
        fun onWslSeries(data: List<SeriesBean>)
    }

    abstract class Presenter : BasePresenter<IView>() {
        abstract fun getFailModelList(level:String,brandId:String,seriesId:String)
        abstract fun getSeries()
    }
}
