/*
 * Turns an on-screen view into a poster image, uploads it, and fetches the data the poster shows.
 * savePosterFileUpload asks for storage permission, then createUploadPoster renders the view to a
 * round-cornered bitmap, saves it and calls reqUploadPoster, whose image URL goes to
 * onUploadResult. reqMyCardInfo and reqSmallAppCode fetch card info and a base64 code image, and
 * reqBindPoster posts an image URL as JSON. Each request is composed with NetworkTransformer bound
 * to the view and answers through one view callback.
 */
package com.galnovex.cyximextendlib.ui.spread.presenter;

import android.graphics.Bitmap;
import android.view.View;

import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.BitmapUtil;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.UploadHelper;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.contract.CreatePosterContract;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.utils.JsonUtil;

import io.reactivex.annotations.Nullable;

import java.io.File;

import okhttp3.MultipartBody;

public class CreatePosterPresenter extends CreatePosterContract.Presenter {
    @Override
    public void reqMyCardInfo() {
        SPUtils.get("user_token");
        RetrofitClient.getApiService().getBrokerInfo()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<BrokerInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable BrokerInfoBean brokerInfoBean) {
                        mView.onMyCardInfoResult(brokerInfoBean);
                    }
                });
    }

    @Override
    public void reqSmallAppCode() {
        String userToken = SPUtils.get("user_token");
        String appSource = SPUtils.get("app_source");
        // The token and app source read from SPUtils are sent together with the fixed type "card".
        RetrofitClient.getApiService().reqSmallAppCode(userToken, appSource, "card").compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String base64Str) {
                        // Accepts a comma-separated string such as a data-URI header and payload,
                        // or plain base64. Only the payload piece is decoded.
                        if (base64Str == null) {
                            return;
                        }
                        // Example: "header,AAAA" splits into two pieces and index 1 ("AAAA") is
                        // decoded; "AAAA" alone gives one piece and index 0 is used; with three
                        // pieces only the second is decoded.
                        String[] base64Array = base64Str.split(",");
                        Bitmap bitmap = FileUtils.base64ToBitmap(base64Array[base64Array.length > 1 ? 1 : 0]);
                        mView.onSmallAppCodeResult(bitmap);
                    }
                });
    }

    @Override
    public void reqUploadPoster(File file) {
        // The file is wrapped as a multipart part named "file", which is what uploadPic sends.
        MultipartBody.Part part1 = UploadHelper.getInstance().addPicParams("file", file).builderPic();
        RetrofitClient.getApiService().uploadPic(part1).compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String imgUrl) {
                        mView.onUploadResult(imgUrl);
                    }
                });
    }

    public void savePosterFileUpload(View viewRoot) {
        // Capture and upload start only from onSucceed; if storage access is refused the user gets
        // a toast and the storage permission-manager dialog instead.
        RxPermissionsUtil.check(getBaseActivity(),
                RxPermissionsUtil.STORAGE,
                new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        createUploadPoster(viewRoot);
                    }

                    @Override
                    public void onFailed() {
                        ToastUtil.s("没有获取外部存储权限");
                        CustomDialogUtils.showPermissionManagerDialog(getContext(), "存储");
                    }
                });
    }

    private void createUploadPoster(View viewRoot) {
        // The capture runs as a Runnable posted to the view, so it executes from the UI thread's
        // queue rather than directly inside the permission callback.
        viewRoot.post(() -> {
            Bitmap viewBitmap = BitmapUtil.viewConvertBitmap(viewRoot);
            // The 11dp corner radius is converted to pixels for the current screen before
            // rounding.
            int corner = CommonUtils.dp2px(getContext(), 11.0F);
            Bitmap posterBitmap = BitmapUtil.getRoundCornerBitmap(viewBitmap, corner);
            if (posterBitmap != null) {
                // The name is the current millisecond time, a dot and the enum's name, giving
                // "<millis>.JPEG"; a null file means saving failed and no upload is sent.
                File posterFile = FileUtils.saveBitmapReturnFile(posterBitmap, System.currentTimeMillis() + "." + Bitmap.CompressFormat.JPEG);
                if (posterFile != null) {
                    reqUploadPoster(posterFile);
                } else {
                    ToastUtil.s("图片文件不存在");
                    L.e("图片文件不存在");
                }
            } else {
                ToastUtil.s("View转Bitmap失败");
                L.e("View转Bitmap失败");
            }
        });
    }

    @Override
    public void reqBindPoster(String poster) {
        // The URL is wrapped as a JSON object with the single key "imgUrl" and sent as the request
        // body; the view only learns of success, not of any response data.
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("imgUrl", poster);
        RetrofitClient.getApiService().reqBindPoster(createRequestBody(jsonUtil.getJsonStr()))
                .compose(new NetworkTransformer<>(mView)).subscribe(new RxCallback<Object>() {
            @Override
            public void onSuccess(@Nullable Object o) {
                mView.onBindResult();
            }
        });
    }
}
