/*
 * Groups the view, model and presenter roles for uploading a new sale order's pictures: the
 * presenter hands multipart parts to the model, then reports the MorePicBean result, possibly
 * null, to the view.
 */
package com.galnovex.dms.cyx.ss.iml

import com.galnovex.baselibrary.base.IBaseDisplay
import com.galnovex.baselibrary.base.presenter.BasePresenter
import com.galnovex.dms.cyx.bean.MorePicBean

import io.reactivex.Observable

import okhttp3.MultipartBody

interface SaleOrderAddContract {
    interface IView : IBaseDisplay{
        //获取图片返回信息
        fun onPostPictureData(data :MorePicBean?)
    }
    interface Model{
        //上传图片
        fun upLoadPicture(partList: List<MultipartBody.Part>?): Observable<MorePicBean>
    }
    abstract class Presenter :BasePresenter<IView>(){
        //上传图片
        abstract fun postMultipartPicture(partList: List<MultipartBody.Part>?)

    }
}
