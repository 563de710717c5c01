/*
 * Presents a bottom-anchored sheet for attaching a quote to a potential customer, with four
 * choices: take a photo, pick album pictures, open the full quote form, or cancel. Both picture
 * choices first upload images, then submit a quote record. That record fills only the customer id,
 * a fixed price mode and up to three returned picture URLs. A camera shot is compressed and
 * uploaded alone into priceUrl1, while album picks are uploaded together and spread across
 * priceUrl1 to priceUrl3. Both upload paths end in doNewOfferData, which on success returns
 * RESULT_OK and closes the sheet; the form choice instead forwards the received customer extras to
 * AddBaoJiaActivity.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.zhihu.matisse.Matisse;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

public class BaoJiaDialogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_fill_in)
    LinearLayout llFillIn;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    private Intent intent;
    /**
     * File the camera writes into. It is saved in the instance state so onActivityResult can still
     * find the shot if the activity is recreated while the camera app is in front.
     */
    private String photoPath;
    /**
     * Request codes let onActivityResult tell a camera result from an album result.
     */
    private final static int TAKE_PIC = 22;
    private static final int REQUEST_CODE_CHOOSE = 23;

    private int potentialCustomersId;
    private String customerName;
    private String mobilePhone;
    private String intentLevel;
    private String sex;
    private int actionId;//0新增 1修改
    /**
     * Multipart parts for the album upload; toUploadImage clears this before each batch so earlier
     * picks are not sent again.
     */
    private List<MultipartBody.Part> listPaths = new ArrayList();
    private String potentialCustomersIdNew;
    List<String> picList = new ArrayList<>();
    /**
     * Photo URLs returned by the upload endpoints and sent as the quote's three picture slots; a
     * slot with no picture stays null.
     */
    private String priceUrl1;
    private String priceUrl2;
    private String priceUrl3;

    private String localImg;
    private String picc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baojia_dialog_activity);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        potentialCustomersId = getIntent().getIntExtra("potentialCustomersId", 0);
        customerName = getIntent().getStringExtra("customerName");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        intentLevel = getIntent().getStringExtra("intentLevel");
        sex = getIntent().getStringExtra("sex");
        actionId = getIntent().getIntExtra("actionId", 0);
        // Full width and two thirds of nowheight, pinned to the bottom. The division runs first,
        // so nowheight 1920 gives 640 * 2 = 1280.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (nowheight / 3) * 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    private void initListener() {
        llCamera.setOnClickListener(this);
        llPicture.setOnClickListener(this);
        llFillIn.setOnClickListener(this);
        llCancel.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_camera:
                // Every shot uses the same file name in the external cache dir, so a new photo
                // overwrites the previous one.
                photoPath = getExternalCacheDir() + "/bj_A.jpg";
                PhotoUtil.openCamera(this, photoPath, TAKE_PIC);
                break;
            case R.id.ll_picture:
                PhotoUtil.openAlbum(this, 3, REQUEST_CODE_CHOOSE);
                break;
            case R.id.ll_fill_in:
                // Passes on the six extras read in onCreate unchanged, then finishes so this sheet
                // is not left under the form.
                intent = new Intent(BaoJiaDialogActivity.this, AddBaoJiaActivity.class);
                intent.putExtra("potentialCustomersId", potentialCustomersId);
                intent.putExtra("customerName", customerName);
                intent.putExtra("mobilePhone", mobilePhone);
                intent.putExtra("intentLevel", intentLevel);
                intent.putExtra("sex", sex);
                intent.putExtra("actionId", actionId);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_cancel:
                finish();
                break;
        }
        // Runs after the switch, so every click is tracked, cancel included.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Compression runs asynchronously with default options. On success the compressed output file,
     * not the original, is uploaded; on failure it only logs, so no quote is created. Exceptions
     * thrown while setting up the request are printed and swallowed.
     */
    private void photoCompress(String image) {
        try {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
             Tiny.getInstance().source(image).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                 @Override
                 public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                     if (isSuccess) {
                         doUpaloadHeadImg(new File(outfile));
                     }else {
                         Timber.e("图片压缩失败");
                     }
                 }
             });
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for both codes. The camera path reads the image
        // from photoPath, not from data, because the camera was told where to write.
        if (requestCode == TAKE_PIC && resultCode == RESULT_OK) {
            photoCompress(photoPath);
        }
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Matisse returns the local file paths of the selected items, in selection order.
            List<String> selectPaths = Matisse.obtainPathResult(data);
            toUploadImage(selectPaths);
        }
    }


    /**
     * Packs every selected path as a part named "file" into one multipart request. The response
     * lists URLs in the same order, and only the first three are kept. A null selection sends
     * nothing.
     */
    private void toUploadImage(List<String> selectPaths) {
        picList.clear();
        listPaths.clear();
        if (selectPaths != null) {
            for (int i = 0; i < selectPaths.size(); i++) {
                File file = new File(selectPaths.get(i));
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                listPaths.add(body);
            }

            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).uplodesMoreHeadImg(listPaths)
                    .compose(RxUtils.rxSchedulerHelper()
                    ).subscribe(new CommonSubscriber<MorePicBean>(loading, this) {
                @Override
                public void onNext(MorePicBean morePicBean) {
                    // When data is null nothing further happens and the sheet stays open.
                    if (morePicBean.getData() != null) {
                        // Reset first so a shorter result does not keep stale URLs: a response
                        // with two URLs leaves priceUrl3 null.
                        priceUrl1 = null;
                        priceUrl2 = null;
                        priceUrl3 = null;
                        // Only the first three uploaded pictures are kept
                        for (int i = 0; i < morePicBean.getData().size(); i++) {
                            switch (i) {
                                case 0:
                                    priceUrl1 = morePicBean.getData().get(i).getUrl();
                                    break;
                                case 1:
                                    priceUrl2 = morePicBean.getData().get(i).getUrl();
                                    break;
                                case 2:
                                    priceUrl3 = morePicBean.getData().get(i).getUrl();
                                    break;
                            }
                        }
                        doNewOfferData();
                    }
                }

            });
        }
    }

    /**
     * Builds the insert-quote body with every vehicle and price field as an empty string. Only the
     * customer id, the price mode and the three photo URLs carry values, and null URLs are put as
     * null entries. NetUtil.mapToJsonBody turns the map into the request body.
     */
    private void doNewOfferData() {
        Map<String, Object> map = new HashMap<>();
        map.put("brandId", "");// 品牌id
        map.put("colorId", "");// 颜色id
        map.put("modelId", "");// 车型id
        map.put("seriesId", "");// 车系id
        map.put("packageId", "");// 套餐id
        map.put("downPayments", "");// 首付(万元)
        map.put("fineDecorationPrice", "");// 精品装潢共计
        map.put("insurancePremiumPrice", "");// 保险费用共计
        map.put("licensingFeePrice", "");// 上牌费用共计

        map.put("monthlyNumber", "");// 月供数(月)
        map.put("monthlySupply", "");// 月供(元)
        map.put("nakedCarPrice", "");// 裸车价格(万元)
        map.put("otherPrice", "");// 其他费用共计
        map.put("potentialCustomersId", potentialCustomersId);    // 潜在客户id
        map.put("priceMode", "22501001");// 方案
        map.put("priceUrl1", priceUrl1);// 照片1路径
        map.put("priceUrl2", priceUrl2);// 照片2路径
        map.put("priceUrl3", priceUrl3);// 照片3路径
        map.put("purchaseMode", "");// 购车方式
        map.put("purchaseTax", "");// 购置税
        map.put("remark", "");// 备注
        map.put("salesGuidancePrice", "");// 销售指导价

        Log.e("新增报价的参数", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).insertCustomerPrice(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper()
                ).subscribe(new CommonSubscriber<JsonObject>(loading, this) {
            @Override
            public void onNext(JsonObject jsonObject) {
                Toast.makeText(BaoJiaDialogActivity.this, "新增报价成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // RESULT_OK tells the caller that a quote was added.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    //直接上传图片
    private void doUpaloadHeadImg(File file) {
        Map<String, Object> map = new HashMap<>();
        map.put("file", file);
        // Sends the single compressed file as one part named "file". This subscriber is built
        // without the loading view, unlike the album and quote calls.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).uplodesHeadImg(body)
                .compose(RxUtils.rxSchedulerHelper()
                ).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                // Continues only when resultCode is the string "200". Here data is one URL string,
                // not a list, and it goes into priceUrl1. The other two slots are cleared so URLs
                // left from an earlier album upload are not sent. Any other code ends silently.
                if (jsonObject.get("resultCode").getAsString().equals("200")) {
                    priceUrl1 = jsonObject.get("data").getAsString();// 照片1路径
                    priceUrl2 = null;
                    priceUrl3 = null;
                    Log.e("头像", priceUrl1 + "=======");
                    doNewOfferData();

                }
            }
        });
    }
}
