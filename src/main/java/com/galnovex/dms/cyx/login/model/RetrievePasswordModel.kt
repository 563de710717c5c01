/*
 * Requests an SMS verification code for a phone number through Login_Api.sendSms, using the shared
 * RetrofitClient instance and the fixed type argument "3". The Observable is returned with no
 * transformer applied.
 */
package com.galnovex.dms.cyx.login.model

import com.google.gson.JsonObject
import com.galnovex.cyximextendlib.core.network.RetrofitClient
import com.galnovex.dms.cyx.Api.Login_Api
import com.galnovex.dms.cyx.login.contract.RetrievePasswordContract

import io.reactivex.Observable

class RetrievePasswordModel() : RetrievePasswordContract.IModel {

    override fun reqVerificationCode(mobilePhone: String?): Observable<JsonObject> =
        RetrofitClient.getInstance().create(Login_Api::class.java)
            .sendSms(mobilePhone, "3");
}
