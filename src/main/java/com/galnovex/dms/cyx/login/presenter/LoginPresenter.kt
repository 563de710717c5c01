/*
 * Checks the account and password, then requests login through LoginModel and passes a non-null
 * LoginBean to the view. The model is created lazily on the first login call, so it captures
 * whatever mView holds at that moment; null results are dropped silently.
 */
package com.galnovex.dms.cyx.login.presenter

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.baselibrary.utils.ToastUtil
import com.galnovex.dms.cyx.bean.LoginBean
import com.galnovex.dms.cyx.login.contract.LoginContract
import com.galnovex.dms.cyx.login.model.LoginModel

class LoginPresenter : LoginContract.Presenter() {
    private val mModel: LoginModel by lazy { LoginModel(mView) }
    override fun login(account: String, passWord: String, checkCode: String, type: Int) {
        if (paramCheck(account, passWord, checkCode)) {
            mModel.reqLogin(account, passWord, checkCode, type)
                .subscribe(object : RxCallback<LoginBean?>() {
                    override fun onSuccess(data: LoginBean?) {
                        if (data != null) {
                            mView.loginResult(data)
                        }
                    }
                })
        }
    }

    /**
     * Checks the account before the password, so only the first empty field is toasted; the check
     * code is not inspected.
     */
    private fun paramCheck(account: String, passWord: String, checkCode: String): Boolean {
        if (account.isEmpty()) {
            ToastUtil.s("用户名不能为空, 请输入用户名")
            return false
        }
        if (passWord.isEmpty()) {
            ToastUtil.s("密码不能为空, 请输入密码")
            return false
        }
        return true
    }

}
