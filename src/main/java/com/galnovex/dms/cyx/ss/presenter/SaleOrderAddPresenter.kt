/*
 * Uploads a new order's picture parts through SaleOrderAddModel and forwards the response to the
 * view.
 */
package com.galnovex.dms.cyx.ss.presenter

import com.galnovex.baselibrary.network.RxCallback
import com.galnovex.dms.cyx.bean.MorePicBean
import com.galnovex.dms.cyx.ss.iml.SaleOrderAddContract
import com.galnovex.dms.cyx.ss.model.SaleOrderAddModel

import okhttp3.MultipartBody

/**
 * 新增订单
 */
 open class SaleOrderAddPresenter :SaleOrderAddContract.Presenter(){
    private val mModel :SaleOrderAddModel by lazy { SaleOrderAddModel() }
    override fun postMultipartPicture(partList: List<MultipartBody.Part>?) {
        // The view's bindToLifecycle transformer is applied before subscribing, so the upload's
        // callback is tied to the view's lifecycle instead of outliving it.
        mModel.upLoadPicture(partList)
            .compose(mView.bindToLifecycle())
            .subscribe(object : RxCallback<MorePicBean>() {
                // Null data is forwarded unchanged, so the view decides how to handle an empty
                // response.
                override fun onSuccess(data: MorePicBean?) {
                    mView.onPostPictureData(data)
                }
            })
    }
}
