/*
 * Defines the login MVP contract. The presenter's login call leads to an IModel request that emits
 * a LoginBean, which reaches the view through loginResult and may be null.
 */
package com.galnovex.dms.cyx.login.contract

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.LoginBean

import io.reactivex.Observable

interface LoginContract {

    interface IView : IBaseDisplay {
        fun loginResult(loginData: LoginBean?)
    }

    abstract class Presenter : BasePresenter<IView>() {
         abstract fun login(account: String, passWord: String,checkCode: String,type:Int)
    }

    interface IModel {

        /**
         * The type argument selects the login mode that LoginModel maps to request fields.
         */
        fun reqLogin(account: String?, passWord: String?, checkCode: String?,type:Int): Observable<LoginBean>
    }
}
