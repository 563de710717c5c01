/*
 * Declares the model-view-presenter contract for paged call records: the Model returns each page
 * as an Observable, and the Presenter, typed to IView through BasePresenter, hands results to
 * onCallRecordData.
 */
package com.galnovex.dms.cyx.followup.contract

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.CallRecordPagingData

import io.reactivex.Observable

interface CallRecordContract {

    interface Model {
        /**
         * Caller, called and both time bounds may be null, while the page number and page size are
         * always required.
         */
        fun reqCallRecord(caller:String?,called:String?,beginTime:String?,endTime:String?,pageNum:Int,pageSize:Int): Observable<CallRecordPagingData>
    }

    interface IView: IBaseDisplay {
        fun onCallRecordData(data: CallRecordPagingData?)
    }

    abstract class Presenter : BasePresenter<IView>() {
        abstract fun getCallRecord(caller:String?,called:String?,beginTime:String?,endTime:String?,pageNum:Int,pageSize:Int)
    }
}
