/*
 * Defines the verification-code MVP contract. The presenter asks the model for an SMS code for a
 * phone number, and the view is told through onVerificationCode, which receives no data.
 */
package com.galnovex.dms.cyx.login.contract

import com.google.gson.JsonObject
import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter

import io.reactivex.Observable

interface RetrievePasswordContract {

    interface IView : IBaseDisplay {
        fun onVerificationCode()
    }

    abstract class Presenter : BasePresenter<IView>() {
         abstract fun getVerificationCode(mobilePhone: String?)
    }

    interface IModel {

        fun reqVerificationCode(mobilePhone: String?): Observable<JsonObject>

    }
}
