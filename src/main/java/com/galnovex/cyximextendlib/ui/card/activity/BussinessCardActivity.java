/*
 * Shows the signed-in user's business card and offers edit and share actions from it. Card data is
 * reloaded through the presenter on every resume, and the result comes back through
 * showBussinessCardInfoSuccess, which stores it in mBussinessCardBean and fills the text and image
 * views. The edit button launches an implicit action limited to this app's package. The share
 * button builds an H5 share URL from stored preferences and opens the share dialog. The
 * small-program image forwards whatever card was last loaded to BussinessSmallProgramActivity.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.card.contract.BussinessCardContract;
import com.galnovex.cyximextendlib.ui.card.presenter.BussinessCardPresenter;
import com.galnovex.cyximextendlib.utils.BuildConfigUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.utils.RxClickUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 名片页
 */
public class BussinessCardActivity extends BaseActivity<BussinessCardPresenter> implements BussinessCardContract.View {
    /**
     * Bundle key for the card bean; BussinessCardEditActivity reads its extras with the same key.
     */
    public static final String BUSSINESS_CARD_BEAN = "bussinessCardEntity";

    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.v_toolbar_line)
    View mToolbarLine;

    @BindView(R2.id.iv_small_program)
    ImageView mSmallProgramIv;

    @BindView(R2.id.btn_edit_card)
    Button mEditCardBtn;
    @BindView(R2.id.btn_share_card)
    Button mShareCardBtn;

    @BindView(R2.id.tv_name)
    TextView mNameTv;

    @BindView(R2.id.tv_job)
    TextView mJobTv;

    @BindView(R2.id.tv_company)
    TextView mCompanyTv;

    @BindView(R2.id.tv_phone_num)
    TextView mPhoneNumTv;

    @BindView(R2.id.tv_wechat_num)
    TextView mWechatNumTv;

    @BindView(R2.id.tv_address_num)
    TextView mAddressNumTv;

    @BindView(R2.id.rl_wechat)
    LinearLayout mWechatRl;
    @BindView(R2.id.iv_portrait)
    CircleImageView mPortraitIv;

    /**
     * Last card delivered by the presenter, null until the first non-empty result arrives; the
     * small-program click forwards it as is.
     */
    BrokerInfoBean mBussinessCardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_card;
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.card_activity_title));
        StatusBarUtil.setStatusColor(getWindow(), StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9), 1);

        // The WeChat row starts hidden and is shown only once a loaded card has a WeChat value.
        mWechatRl.setVisibility(View.GONE);
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(com.galnovex.cyximextendlib.R.drawable.ic_back_white));
        // Goes back first and then records the click for Sensors analytics, matching the other
        // click handlers.
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initEventAndData() {
        initListener();
    }

    private void getBussinessCardInfo() {
        getPresenter().loadBussinessCardInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initEventAndData refreshes the card each time the screen
        // returns to the front, for example after editing.
        getBussinessCardInfo();
    }

    private void initListener() {
        mEditCardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A fast repeat click opens nothing, but the click is still tracked below.
                if (!ClickFilterUtil.isFastDoubleClick()) {
                    Intent bussinessCardEditIntent = new Intent("intent.action.MyIdentityCardActivity");
                    // Restricting the implicit action to this app's package keeps other apps from
                    // answering it.
                    bussinessCardEditIntent.setPackage(getPackageName());
                    startActivity(bussinessCardEditIntent);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // onNext runs for each click that RxClickUtil passes on; the other observer callbacks do
        // nothing.
        RxClickUtil.singleClicks(mShareCardBtn, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                String SMALL_APP = (String) BuildConfigUtils.getConfigValue("WX_SMALL_APP");
                String userName = SPUtils.get("employee_name");
                String H5_ID = BuildConfigUtils.getConfigValue("H5_ID").toString();
                // An empty H5_ID falls back to "im_h5", giving BASE_URL +
                // "/im_h5/cyx/wechat/share.html?userToken=…".
                if (Judge.isEmpty(H5_ID)) {
                    H5_ID = "im_h5";
                }
                // Role code and name are sent empty, and shareTime is the current epoch millis, so
                // each share produces a distinct URL.
                String h5Url = ApiAdress.BASE_URL + "/" + H5_ID + "/cyx/wechat/share.html?userToken="
                        + SPUtils.get("user_token") + "&appId=" + SPUtils.get("app_source")
                        + "&roleCode=&roleName=&shareTime=" + System.currentTimeMillis();
                // The greeting embeds the employee_name preference, so an unset name shows up
                // inside the sentence.
                CustomDialogUtils.getInstance(mActivity).ShowCustomeShareDialog(true, SMALL_APP,
                        "pages/homePage/homePage", "您好，我是" + userName + "，这是我的名片，请您惠存!",
                        "https://assets.example/20191202/71417cb6982049e4b2a51e6c61e7a457.png",
                        "", h5Url);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        mSmallProgramIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Bundle sharedCardBundle = new Bundle();
                // If no card has loaded yet, this puts null under the key.
                sharedCardBundle.putParcelable(BussinessCardActivity.BUSSINESS_CARD_BEAN, mBussinessCardBean);
                startToActivity(BussinessSmallProgramActivity.class, sharedCardBundle);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void showBussinessCardInfoSuccess(BrokerInfoBean mBussinessCardBean) {
        // An empty result returns early, so the views and the stored card keep their previous
        // values.
        if (Judge.isEmpty(mBussinessCardBean)) {
            return;
        }
        this.mBussinessCardBean = mBussinessCardBean;
        if (!Judge.isEmpty(mBussinessCardBean.getHeadImg())) {
            Glide.with(mActivity).load(mBussinessCardBean.getHeadImg()).into(mPortraitIv);
            // The head image URL is also saved under "user_pic" for any other code that reads that
            // preference.
            SPUtils.save("user_pic", mBussinessCardBean.getHeadImg());
        }

        if (Judge.isEmpty(this.mBussinessCardBean.getWeChat())) {
            mWechatRl.setVisibility(View.GONE);
        } else {
            mWechatRl.setVisibility(View.VISIBLE);
            mWechatNumTv.setText(this.mBussinessCardBean.getWeChat());
        }
        mNameTv.setText(this.mBussinessCardBean.getUserName());
        // The job line comes from the DMS preferences' "roleName" and not from the card, and
        // defaults to an empty string.
        String roleName = SPUtils.getDmsSP(this).getString("roleName", "");
        mJobTv.setText(roleName);
        mCompanyTv.setText(this.mBussinessCardBean.getDealerName());
        mPhoneNumTv.setText(this.mBussinessCardBean.getPhone());
        mAddressNumTv.setText(this.mBussinessCardBean.getAddress());
    }
}
