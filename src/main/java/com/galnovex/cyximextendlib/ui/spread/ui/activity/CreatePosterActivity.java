/*
 * Previews a poster and saves it for the user. The poster image comes from the imageUrl extra,
 * while the presenter fetches the user's card details and a code bitmap, and each result fills its
 * own views. Saving runs as a chain: the click uploads the card view, onUploadResult binds the
 * returned uuid, and onBindResult opens MyPosterActivity and closes this screen.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CreatePosterContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.CreatePosterPresenter;
import com.galnovex.dms.hq.R;

public class CreatePosterActivity extends BaseActivity<CreatePosterPresenter> implements CreatePosterContract.View {

    @BindView(R.layout.activity_main2)
    TextView mToolbarTitle;
    @BindView(R.layout.activity_like_car_type)
    Toolbar mToolbar;
    @BindView(R.layout.activity_my_poster)
    ImageView cpaIvPosterImage;
    @BindView(R.layout.activity_need_to_do)
    ImageView cpaIvSmallCode;
    @BindView(R.layout.activity_need_to_do_recption)
    TextView cpaTvUserName;
    @BindView(R.layout.activity_need_to_do_new)
    TextView cpaTvPhone;
    @BindView(R.layout.activity_need_to_do_details)
    TextView cpaTvCompany;
    @BindView(R.layout.activity_need_to_do_consultant_manager)
    TextView cpaTvAddress;
    @BindView(R.layout.activity_my_option_list_dialog)
    CardView cpaCvPosterView;

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.activity_create_poster;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText("预览");
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras nothing is loaded into the poster image, but the card and code
            // requests below still run.
            String imageUrl = bundle.getString("imageUrl");
            ImageLoader.getInstance().loadImage(this, imageUrl, cpaIvPosterImage);
        }

        // The two requests fill separate views, so their results may arrive in either order.
        getPresenter().reqMyCardInfo();
        getPresenter().reqSmallAppCode();
    }

    /**
     * 保存海报点击
     */
    @OnClick(2131492973)
    public void onViewClicked() {
        // The card view itself is handed to the presenter's upload, and onUploadResult continues
        // the chain with the uuid it yields.
        getPresenter().savePosterFileUpload(cpaCvPosterView);
    }

    @Override
    public void onMyCardInfoResult(BrokerInfoBean brokerInfoBean) {
        // A null result leaves the four text views as they were.
        if (brokerInfoBean == null) return;

        cpaTvPhone.setText(brokerInfoBean.getPhone());
        cpaTvUserName.setText(brokerInfoBean.getUserName());
        cpaTvCompany.setText(brokerInfoBean.getDealerName());
        cpaTvAddress.setText(brokerInfoBean.getAddress());
    }

    @Override
    public void onSmallAppCodeResult(Bitmap bitmap) {
        cpaIvSmallCode.setImageBitmap(bitmap);
    }

    @Override
    public void onUploadResult(String uuid) {
        // This is the second step of saving: the uuid returned by the upload is bound to the
        // poster.
        getPresenter().reqBindPoster(uuid);
    }

    @Override
    public void onBindResult() {
        ToastUtil.s("添加成功");
        // Calling finish() after starting MyPosterActivity removes this preview from the back
        // stack, so pressing back there does not return here.
        startToActivity(MyPosterActivity.class);
        finish();
    }
}
