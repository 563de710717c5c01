/*
 * Builds and sends the login request for three modes chosen by type: username with password (1),
 * phone with check code (2) and openId (3). The fields every mode shares are added after the
 * mode-specific ones. The map is then turned into a JSON body, and the Retrofit call is composed
 * with a NetworkTransformer bound to the view.
 */
package com.galnovex.dms.cyx.login.model

import com.galnovex.baselibrary.utils.SPUtils
import com.galnovex.baselibrary.network.NetworkTransformer
import com.galnovex.dms.cyx.Api.Login_Api
import com.galnovex.dms.cyx.bean.LoginBean
import com.galnovex.dms.cyx.login.contract.LoginContract.IModel
import com.galnovex.dms.cyx.login.contract.LoginContract.IView
import com.galnovex.dms.cyx.utils.DeviceUtils
import com.galnovex.dms.cyx.utils.NetUtil
import com.galnovex.dms.cyx.utils.RSAUtil
import com.galnovex.dms.cyx.utils.RetrofitUtils

import io.reactivex.Observable

class LoginModel(iView: IView) : IModel {
    /**
     * The view is kept for two uses: it supplies the context for the device id and it is handed to
     * NetworkTransformer.
     */
    private val mView: IView = iView

    override fun reqLogin(account: String?, passWord: String?, checkCode: String?, type: Int): Observable<LoginBean> {
        val map = mutableMapOf<String, Any?>();
        // Any other type value adds no account fields, so only the shared fields are sent.
        when (type) {
            1 -> {
                map["username"] = account
                // The password is sent RSA-encrypted with the server's public key
                val publicKey =
                    RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB")
                map["password"] = RSAUtil.encryptDataByPublicKey(passWord?.toByteArray(), publicKey)
            }
            2 -> {
                map["phone"] = account
                // In mode 2 the passWord argument carries the SMS check code, and it is sent
                // unencrypted as checkCode.
                map["checkCode"] = passWord
            }
            3 -> {
                map["openId"] = account
            }
        }

        map["loginType"] = type.toString()
        map["deviceId"] = DeviceUtils.getUniqueId(mView.context)
        // A null checkCode is sent as an empty string rather than being left out.
        map["verificationCode"] = checkCode ?: ""
        map["regId"] = SPUtils.get("cn.jpush.android.REGISTRATION_ID")
        map["appId"] = "hq"

        return RetrofitUtils.getInstance().retrofit.create(Login_Api::class.java).login(NetUtil.mapToJsonBody(map))
            .compose(NetworkTransformer(mView))
    }
}
