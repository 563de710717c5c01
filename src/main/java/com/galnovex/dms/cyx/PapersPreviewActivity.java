/*
 * Shows document photos in an auto-advancing pager and closes when a photo is tapped. The
 * driveType extra decides which image URL extras are read. initEvent turns those URLs into an
 * ImageInfo list, and imageStart builds one ImageView per item, loads it with Glide and hands the
 * pages to ImageCarousel. The order in onCreate matters: views are bound, extras are read, the
 * list is built and only then is the carousel started.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.bean.ImageInfo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.ImageCarousel;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件图片轮播预览，点击图片关闭
 */
public class PapersPreviewActivity extends BaseActivity implements View.OnClickListener {
    // 滚动图像视图页管理器
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    // 轮播辅助器
    private ImageCarousel imageCarousel;

    private String driveType;//证照类型：试乘、到店试驾、活动试驾、责任书或其它
    /**
     * pic1 to pic3 are read only when driveType matches none of the named types.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private String responsImg;//责任书
    private String idCardFront;//试乘:身份证正面
    private String idCardBack;//试乘:身份证反面
    private String licenseFront; //到店试驾、活动试驾:驾驶证正面
    private String licenseBack; //到店试驾、活动试驾:驾驶证反面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.papers_preview_activity);
        // MATCH_PARENT for both width and height, so the window fills the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        driveType = getIntent().getStringExtra("driveType");
        // Only the extras for the matching type are read, and the other URL fields stay null.
        if ("试乘".equals(driveType)) {
            idCardFront = getIntent().getStringExtra("idCardFront");
            idCardBack = getIntent().getStringExtra("idCardBack");
        }else if ("到店试驾".equals(driveType) || "活动试驾".equals(driveType)){
            licenseFront = getIntent().getStringExtra("licenseFront");
            licenseBack = getIntent().getStringExtra("licenseBack");
        }else if ("责任书".equals(driveType)) {
            responsImg = getIntent().getStringExtra("responsImg");
        }else {
            pic1 = getIntent().getStringExtra("pic1");
            pic2 = getIntent().getStringExtra("pic2");
            pic3 = getIntent().getStringExtra("pic3");
        }

        initEvent();
        imageStart();
    }

    //进入页面初始图片数据
    private void initEvent() {
        // This must run before imageStart, which sizes its arrays from this list.
        imageInfoList = new ArrayList<>();
        // The named types add their images even when an extra is absent, so a null URL still
        // yields a page. The last branch adds only non-empty pictures, giving zero to three pages.
        if ("试乘".equals(driveType)) {
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", idCardFront, ""));
            imageInfoList.add(new ImageInfo(1, "", "", idCardBack, ""));
        }else if ("到店试驾".equals(driveType) || "活动试驾".equals(driveType)){
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", licenseFront, ""));
            imageInfoList.add(new ImageInfo(1, "", "", licenseBack, ""));
        }else if ("责任书".equals(driveType)) {
            imageInfoList.clear();
            imageInfoList.add(new ImageInfo(1, "", "", responsImg, ""));
        }else {
            imageInfoList.clear();
            if (!TextUtils.isEmpty(pic1))
                imageInfoList.add(new ImageInfo(1, "", "", pic1, ""));
            if (!TextUtils.isEmpty(pic2))
                imageInfoList.add(new ImageInfo(1, "", "", pic2, ""));
            if (!TextUtils.isEmpty(pic3))
                imageInfoList.add(new ImageInfo(1, "", "", pic3, ""));
        }
    }

    private int previousPosition = 0;

    private void imageStart() {
        // There are four ids, but initEvent adds at most three images, so the index i stays within
        // this array. The ids let onClick recognise the pages.
        int[] imgaeIds = {
                R.id.pager_image1,
                R.id.pager_image2,
                R.id.pager_image3,
                R.id.pager_image4};
        String[] titles = new String[imageInfoList.size()];//标题存到数组
        List<ImageView> imageList = new ArrayList<>();//图片的空数组
        for (int i = 0; i < imageInfoList.size(); i++) {
            titles[i]=imageInfoList.get(i).getTitle();//标题
            ImageView imagePager = new ImageView(this);
            imagePager.setId(imgaeIds[i]);
            // Glide loads the image into the view asynchronously. The page exists before the
            // picture arrives.
            Glide.with(this).load(imageInfoList.get(i).getImage()).into(imagePager);
            imagePager.setOnClickListener(this);
            titles[i]=imageInfoList.get(i).getTitle();
            imageList.add(imagePager);//图片加到空数组中

        }
        // 轮播间隔5秒
        imageCarousel = new ImageCarousel(this, viewPager, 5000);
        imageCarousel.init(imageList, titles);
        imageCarousel.start();
    }

    private List<ImageView> mImageList;


    private ArrayList<String> imageRess;
    private List<ImageInfo> imageInfoList;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The first three ids are the only ones ever assigned, so a tap on any page closes the
        // screen.
        switch (v.getId()) {
            //图片点击监听
            case R.id.pager_image1:
                finish();
                break;
            case R.id.pager_image2:
                finish();
                break;
            case R.id.pager_image3:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
