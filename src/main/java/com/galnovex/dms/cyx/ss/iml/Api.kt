/*
 * Declares the Retrofit endpoint that sends several file parts in one multipart POST and emits the
 * server's MorePicBean reply.
 */
package com.galnovex.dms.cyx.ss.iml

import com.galnovex.dms.cyx.bean.MorePicBean

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface Api {
    @POST("api/file/oss/simpleUploads")
    @Multipart
    fun upLoadMoreHeadImg(
        @Part partLis: List<MultipartBody.Part>?
    ): Observable<MorePicBean>
}
