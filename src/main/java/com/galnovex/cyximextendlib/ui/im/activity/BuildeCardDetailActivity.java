/*
 * Shows a read-only summary of a customer card taken from intent extras and forwards to the
 * archive screen. When the view is created it reads the extras first and then asks the presenter
 * for card info; the returned brand, series and type ids are kept for later forwarding. Tapping
 * the file view opens the archive screen with the chat user data. Tapping the clue view forwards
 * at once when a clue id and name are already known. Otherwise it asks the presenter for clue
 * sources and uses the first one returned. Presenter results arrive through the contract's View
 * callbacks.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.BuildCardBean;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.bean.im.ClueSourceBean;
import com.galnovex.cyximextendlib.ui.im.contract.BuildeCardDetailContract;
import com.galnovex.cyximextendlib.ui.im.presenter.BuildeCardDetailPresenter;
import com.galnovex.dms.hq.R;

import java.util.List;

public class BuildeCardDetailActivity extends BaseActivity<BuildeCardDetailPresenter> implements BuildeCardDetailContract.View {


    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R2.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R2.id.rl_buy_car_time)
    RelativeLayout rlBuyCarTime;
    @BindView(R2.id.tv_provinces_city)
    TextView tv_provinces_city;
    @BindView(R2.id.tv_intention_car)
    TextView tv_intention_car;
    @BindView(R2.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.tv_buy_car_time)
    TextView tv_buy_car_time;
    @BindView(R2.id.tv_file)
    TextView tv_file;
    @BindView(R2.id.tv_clue)
    TextView tv_clue;
    @BindView(R2.id.tv_updata)
    TextView tv_updata;
    @BindView(R2.id.v_toolbar_line)
    View mToolbarLine;

    /**
     * Sex codes compared with customer_sex: "1" checks the boy button, "2" (GIRL below) checks the
     * girl button, and any other value leaves both unchecked.
     */
    private String BOY = "1";

    String createCardInfoId;
    /**
     * Set to -1 when the extra is absent. startClueActivity is called directly only when this is
     * positive and clueName is non-empty.
     */
    int clueId;
    String clueName;
    String intention_car_type;
    String customer_sex;
    String test_drive_time;
    String customer_name;
    String customer_phone;
    private String GIRL = "2";
    private ChatUserInfoDataBean mChatUserInfoDataBean;
    String region;
    String imChanel;

    /**
     * Filled by showBuildCardInfoSuccess and 0 until it runs. startClueActivity sends them as
     * text, so a tap before the load completes forwards "0".
     */
    int brandId, carserialId, carTypeId;

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.activity_builde_card_detail;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title; mTitleTv inside the toolbar is the visible title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarLine.setVisibility(View.GONE);
        mTitleTv.setTextColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.white));
        mToolbar.setBackgroundColor(StringUtils.getColor(com.galnovex.cyximextendlib.R.color.blue_2089F9));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(com.galnovex.cyximextendlib.R.drawable.ic_back_white));
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // The extras must be read first because the load uses createCardInfoId.
        getIntentData();
        getPresenter().loadBuildCardInfo(createCardInfoId);
    }

    private void getIntentData() {
        // With no intent every field keeps its default: null strings, and clueId 0 rather than -1.
        if (getIntent() == null) {
            return;
        }
        createCardInfoId = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CREATE_CARD_INFO_ID);
        clueId = getIntent().getIntExtra(Constants.BuildeCardDetail.BCD_CLUE_ID,-1);
        clueName = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CLUE_NAME);
        imChanel = getIntent().getStringExtra("imChanel");
        mChatUserInfoDataBean = (ChatUserInfoDataBean) getIntent().getSerializableExtra("chatUserInfoData");
        customer_name = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME);
        customer_phone = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE);
        intention_car_type = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE);
        test_drive_time = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME);
        customer_sex = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX);
        region = getIntent().getStringExtra(Constants.BuildeCardDetail.BCD_REGION);
    }

    @Override
    protected void initEventAndData() {
        initData();
        initListener();
    }

    private void initData() {
        tv_user_name.setText(customer_name);
        tv_phone.setText(customer_phone);
        tv_provinces_city.setText(region);
        tv_intention_car.setText(intention_car_type);
        tv_buy_car_time.setText(test_drive_time);
        // Both buttons are display-only, so the checked state always reflects the customer_sex
        // extra.
        rbBoy.setClickable(false);
        rbGirl.setClickable(false);
        if (BOY.equals(customer_sex)) {
            rbBoy.setChecked(true);
        } else if (GIRL.equals(customer_sex)) {
            rbGirl.setChecked(true);
        }
    }

    private void initListener() {
        tv_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the target by action string alone; startClueActivity also adds the package
                // name as a category.
                Intent intent = new Intent("intent.action.AddArchievActivity");
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatUserInfoData", mChatUserInfoDataBean);
                bundle.putString("imChanel", imChanel);
                bundle.putString("isFrom", "ConversationActivity");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_clue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: clueId 5 with clueName "A" forwards immediately. A clueId of -1 or an
                // empty name starts a clue-source load instead, which continues in
                // showClueSourceSuccess.
                if(clueId > 0 && !Judge.isEmpty(clueName)){
                    startClueActivity();
                }else{
                    getClueSource();
                }
            }
        });
    }

    private void startClueActivity() {
        Intent intent = new Intent();
        intent.setAction("intent.action.AddArchievActivity");
        intent.addCategory(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatUserInfoData", mChatUserInfoDataBean);
        bundle.putString("imChanel", imChanel);
        bundle.putString("isFrom", "ConversationActivity");
        // Reads from the object deserialized from the chatUserInfoData extra and sends its record
        // id as text.
        bundle.putString("imClueRecordId", String.valueOf(mChatUserInfoDataBean.getImClueRecordId()));
        bundle.putInt(Constants.BuildeCardDetail.BCD_CLUE_ID,clueId);
        bundle.putString(Constants.BuildeCardDetail.BCD_CLUE_NAME,clueName);
        bundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_NAME,customer_name);
        bundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_PHONE,customer_phone);
        bundle.putString(Constants.BuildeCardDetail.BCD_INTENTION_CAR_TYPE,intention_car_type);
        bundle.putString(Constants.BuildeCardDetail.BCD_TEST_DRIVE_TIME,test_drive_time);
        bundle.putString(Constants.BuildeCardDetail.BCD_CUSTOMER_SEX,customer_sex);
        bundle.putString(Constants.BuildeCardDetail.BCD_REGION,region);
        // Each id is turned into text by concatenation, e.g. brandId 12 becomes "12".
        bundle.putString(Constants.BuildeCardDetail.BCD_BRANDID,brandId + "");
        bundle.putString(Constants.BuildeCardDetail.BCD_CARSERIALID,carserialId + "");
        bundle.putString(Constants.BuildeCardDetail.BCD_CARTYPEID,carTypeId + "");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getClueSource() {
        getPresenter().loadClueSource();
    }

    @Override
    public void showClueSourceSuccess(List<ClueSourceBean> data) {
        // An empty result shows a toast and stops. Otherwise the first entry is cached in clueId
        // and clueName, so later taps forward without another load.
        if(Judge.isEmpty(data)){
            ToastUtils.showToastShort(mActivity,"获取线索来源为空");
        }else{
            clueId = data.get(0).getId();
            clueName = data.get(0).getClueName();
            startClueActivity();
        }
    }

    @Override
    public void showBuildCardInfoSuccess(BuildCardBean data) {
        // Only the intention ids are kept from the card; carTypeId is the intention info's own id.
        brandId = data.getIntentionInfo().getBrandId();
        carserialId = data.getIntentionInfo().getCarserialId();
        carTypeId = data.getIntentionInfo().getId();
    }

}
