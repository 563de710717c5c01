/*
 * Presenter for the retrieve-password contract, with an empty verification-code override.
 */
package com.galnovex.dms.cyx.login.presenter

import com.galnovex.dms.cyx.login.contract.RetrievePasswordContract

class RetrievePasswordPresenter : RetrievePasswordContract.Presenter() {
    override fun getVerificationCode(mobilePhone: String?) {
    }
}
