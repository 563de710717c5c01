/*
 * Inflates the retrieve-password layout and nothing more: the toolbar setup, the event wiring and
 * the verification-code callback required by the contract view all have empty bodies.
 */
package com.galnovex.dms.cyx.login

import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.login.contract.RetrievePasswordContract
import com.galnovex.dms.cyx.login.presenter.RetrievePasswordPresenter

class RetrievePasswordActivity : BaseActivity<RetrievePasswordPresenter>(), RetrievePasswordContract.IView {
    override fun getLayoutId(): Int {
        return R.layout.activity_retrieve_password
    }

    override fun initToolbar() {
    }

    override fun initEventAndData() {
    }

    override fun onVerificationCode() {
    }
}
