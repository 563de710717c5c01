/*
 * Screen showing a business card: avatar, name, role and dealer name, next to a QR-code image. A
 * button saves the visible screen to the gallery. Card data comes from the "bussinessCardEntity"
 * parcelable extra when present; otherwise the presenter loads it and answers through
 * showBussinessCardInfoSuccess. The QR code is always requested from the presenter and arrives
 * through showQrcodeUrlByTypeSuccess as a base64 data URI, which is decoded into a bitmap. Saving
 * asks for storage permission first, hides the button and toolbar while capturing the screen, then
 * restores them.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.widget.GlideCircleTransform;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessSmallProgramContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessSmallProgramPresenter;
import com.galnovex.cyximextendlib.utils.BitmapUtil;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.dms.hq.R;

public class BussinessSmallProgramActivity extends BaseActivity<BussinessSmallProgramPresenter> implements BussinessSmallProgramContract.View {


    @BindView(R.layout.activity_main2)
    TextView mTitleTv;
    @BindView(R.layout.activity_like_car_type)
    Toolbar mToolbar;
    @BindView(R.layout.drag_view)
    ImageView iv_head_portrait;
    @BindView(2131493586)
    TextView tv_name;
    @BindView(2131493602)
    TextView tv_role;
    @BindView(2131493541)
    TextView tv_company;
    @BindView(2131493650)
    View mToolbarLine;
    @BindView(com.galnovex.cyximextendlib.R.layout.dialog_recorder)
    ImageView ivErweima;
    @BindView(R.layout.activity_drag_image_code)
    Button btnSaveCard;

    /**
     * Base64 payload of the QR image with its data-URI prefix removed; set only when the presenter
     * returns a non-empty url.
     */
    String smallProgressPic;


    /**
     * Card passed in by the caller; it stays null when there are no extras or the key is absent,
     * and then the card is loaded through the presenter instead.
     */
    BrokerInfoBean mCardBean;

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.activity_bussiness_small_program;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        getIntentBundle();
    }

    private void getIntentBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCardBean = bundle.getParcelable("bussinessCardEntity");
        }
    }


    @Override
    protected void initToolbar() {

        // The immersive status bar together with the transparent toolbar background below lets the
        // page background show behind the header.
        StatusBarUtil.immersive(getWindow());
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.card_activity_code));
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.transparent));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(com.galnovex.cyximextendlib.R.drawable.ic_back_white));
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {

        initListener();
        // The QR image is requested on every start, whether or not the card came from the intent.
        getSmallProssPic();

        // An intent-supplied card is shown directly with no presenter request; only a null card
        // triggers loadBussinessCardInfo.
        if (mCardBean != null) {
            setData(mCardBean);
        } else {
            getBussinessCardInfo();
        }
    }

    private void setData(BrokerInfoBean bean) {
        // The placeholder shows until the avatar loads, and the circle transform crops it round.
        Glide.with(this)
                .load(bean.getHeadImg())
                .placeholder(getResources().getDrawable(com.galnovex.cyximextendlib.R.mipmap.icon_user_head_potrait))
                .transform(new GlideCircleTransform(getContext()))
                .into(iv_head_portrait);
        tv_name.setText(bean.getUserName());
        // The role comes from the shared-preferences key "roleName", not from the bean; it shows
        // an empty string when the key is unset.
        String role = SPUtils.getDmsSP(this).getString("roleName", "");
        tv_role.setText(role);
        tv_company.setText(bean.getDealerName());
    }

    private void initListener() {
        btnSaveCard.setOnClickListener(v -> {

            try {
                // The save work runs only in onSucceed after WRITE_EXTERNAL_STORAGE is granted. A
                // refusal leads to onFailed instead.
                RxPermissionsUtil.check(this.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RxPermissionsUtil.OnPermissionRequestListener() {
                    @Override
                    public void onSucceed() {
                        // hide the button and toolbar so they are not part of the saved screenshot
                        btnSaveCard.setVisibility(View.GONE);
                        mToolbar.setVisibility(View.GONE);
                        FileUtils.saveToSystemGallery(getContext(), BitmapUtil.captureScreen(BussinessSmallProgramActivity.this));
                        // Visibility is restored right after the capture call, so the hidden views
                        // come back once the screenshot has been taken.
                        btnSaveCard.setVisibility(View.VISIBLE);
                        mToolbar.setVisibility(View.VISIBLE);
                        ToastUtils.showToastLong(getContext(), StringUtils.getString(com.galnovex.cyximextendlib.R.string.toast_get_small_code_success));
                    }

                    @Override
                    public void onFailed() {
                        // On a denied permission no capture happens; a dialog titled with the
                        // storage-permission text is shown instead.
                        CustomDialogUtils.showPermissionManagerDialog(getContext(), StringUtils.getString(com.galnovex.cyximextendlib.R.string.permission_storage_title));
                    }
                });


            }catch (Exception e) {
                // Catches only exceptions thrown while check() runs, and reports them with the
                // failure toast.
                ToastUtils.showCenter(getContext(), StringUtils.getString(com.galnovex.cyximextendlib.R.string.toast_get_small_code_fail));
            }
            // The click is tracked whether the permission flow succeeded, failed or threw.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    private void getBussinessCardInfo() {

        // Delegates to the presenter; the result comes back through showBussinessCardInfoSuccess.
        getPresenter().loadBussinessCardInfo();
    }


    private void getSmallProssPic() {

        // Delegates to the presenter; the result comes back through showQrcodeUrlByTypeSuccess.
        getPresenter().loadQrcodeUrlByType();
    }




    @Override
    public void showQrcodeUrlByTypeSuccess(String url) {
        // An empty url is ignored, so any image already shown in ivErweima stays.
        if (!Judge.isEmpty(url)) {
            // strip the data URI prefix before decoding the base64 image
            smallProgressPic = url.replace("data:image/png;base64,", "");
            // For the input "data:image/png;base64,ABC", the text "ABC" is decoded. replace()
            // removes every occurrence of the prefix, and a url with a different prefix passes
            // through unchanged.
            ivErweima.setImageBitmap(FileUtils.base64ToBitmap(smallProgressPic));
        }
    }

    @Override
    public void showBussinessCardInfoSuccess(BrokerInfoBean cardBean) {
        // A card that Judge.isEmpty reports as empty leaves the current views untouched.
        if (!Judge.isEmpty(cardBean)) {
            setData(cardBean);
        }
    }
}
