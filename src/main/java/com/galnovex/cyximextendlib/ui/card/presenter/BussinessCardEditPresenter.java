/*
 * Sends business-card edits to the server and reports success to the view held as mView. One
 * method packs the weChat and avatar strings into a JSON body and posts it. The other wraps a
 * picture file as a multipart part and uploads it. Both requests pass through a NetworkTransformer
 * bound to mView, and only a successful result string is handed back to the view.
 */
package com.galnovex.cyximextendlib.ui.card.presenter;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.UploadHelper;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardEditContract;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.io.File;

import okhttp3.MultipartBody;

public class BussinessCardEditPresenter extends BussinessCardEditContract.Presenter {

    @Override
    public void postUpdateBussinessCardInfo(String weChat, String avatar) {
        // The JSON keys "weChat" and "avatar" become the body's field names, and the serialized
        // string is turned into a request body by the inherited createRequestBody.
        JsonUtil jsonUtils = new JsonUtil();
        jsonUtils.putJson("weChat", weChat);
        jsonUtils.putJson("avatar", avatar);

        RetrofitClient.getApiService()
                .doUpdateBussinessCardInfo(createRequestBody(jsonUtils.toString()))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.showUpdateBussinessCardInfoSuccess(result);
                    }
                });
    }

    @Override
    public void uploadPic(File file) {
        // The picture is attached under the form field name "file".
        MultipartBody.Part part = UploadHelper.getInstance()
                .addPicParams("file", file)
                .builderPic();
        RetrofitClient.getApiService()
                .uploadPic(part)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    // Only success is handled here, so failures go through RxCallback's own
                    // onError.
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.showUploadPicSuccess(result);
                    }
                });
    }
}
