/*
 * Shows one clue record, passed in as the serialized managerClueBean extra, and opens
 * DistributeSalePersonActivity in single-select mode to assign it. initUI fills either the person
 * or the company block and maps numeric gender, buy type and payment codes to icons or labels. It
 * also keeps the clue id and record version that the distribute button forwards. A static instance
 * field lets DistributeSalePersonActivity close this screen after a successful distribution.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ManagerClueListBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;

public class DistributeThreadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy; read by DistributeSalePersonActivity after a
     * successful distribution.
     */
    public static DistributeThreadActivity instance = null;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    ImageView tvUserSex;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_user_name)
    TextView tvCompanyUserName;
    @BindView(R.id.img_company_user_sex)
    ImageView imgCompanyUserSex;
    @BindView(R.id.tv_company_phone)
    TextView tvCompanyPhone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_thread_source)
    TextView tvThreadSource;
    @BindView(R.id.tv_company_thread_source)
    TextView tvCompanyThreadSource;
    @BindView(R.id.tv_user_thread_quality)
    TextView tvUserThreadQuality;
    @BindView(R.id.tv_company_thread_quality)
    TextView tvCompanyThreadQuality;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_distribute)
    TextView tvDistribute;
    @BindView(R.id.company_ll_name)
    LinearLayout companyLlName;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_client_name)
    LinearLayout llClientName;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tv_purpose_car_index)
    TextView tvPurposeCarIndex;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_get_brand)
    TextView tvGetBrand;
    /**
     * Must be read from the intent before initUI, which dereferences it on its first line.
     */
    private ManagerClueListBean.DataBean.RecordsBean bean;
    private int customerType;
    private int gender;
    private String clueRecordIds;
    private String recordVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_thread);
        ButterKnife.bind(this);
        // Assigned before any child screen can be opened, so a later distribution can find and
        // finish this screen.
        instance = this;
        bean = (ManagerClueListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("managerClueBean");
        initView();
        initUI();
        initListener();
    }

    private void initUI() {
        // Code 15231001 shows rl_person with the customer name. Code 15231003 shows rl_company
        // with the customer and contact names. Any other code leaves both blocks as the layout
        // declares them.
        customerType = bean.getCustomerType();
        Log.e("customerType", "" + customerType);
        if (15231001 == customerType) {
            rlPerson.setVisibility(View.VISIBLE);
            rlCompany.setVisibility(View.GONE);
            tvUserName.setText("" + bean.getCustomerName());
        } else if (15231003 == customerType) {
            rlPerson.setVisibility(View.GONE);
            rlCompany.setVisibility(View.VISIBLE);
            tvCompanyName.setText("" + bean.getCustomerName());
            tvCompanyUserName.setText("" + bean.getContactName());
        }
        gender = bean.getGender();
        // The gender code sets the same icon in both the person and company rows. Unmatched codes
        // leave both icons untouched.
        if (10021003 == gender) {
            tvUserSex.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.pop_ck_normal));
            imgCompanyUserSex.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.pop_ck_normal));
        } else if (10021001 == gender) {
            tvUserSex.setImageDrawable(getApplicationContext().getResources().getDrawable(R.mipmap.icon_male));
            imgCompanyUserSex.setImageDrawable(getApplicationContext().getResources().getDrawable(R.mipmap.icon_male));
        } else if (10021002 == gender) {
            tvUserSex.setImageDrawable(getApplicationContext().getResources().getDrawable(R.mipmap.icon_female));
            imgCompanyUserSex.setImageDrawable(getApplicationContext().getResources().getDrawable(R.mipmap.icon_female));
        }
        tvUserPhone.setText("" + bean.getMobilePhone());
        tvCompanyPhone.setText("" + bean.getMobilePhone());
        tvThreadSource.setText("" + bean.getClueSourceSecondName());
        tvCompanyThreadSource.setText("" + bean.getClueSourceSecondName());
        tvPurposeCarIndex.setText("" + bean.getIntentCarName());
        int buyType = bean.getBuyType();
        // Only the listed codes set a label; any other value leaves the text as the layout
        // declares it.
        if (70151001 == buyType) {
            tvBuyType.setText("首购");
        } else if (70151002 == buyType) {
            tvBuyType.setText("增购");
        } else if (70151003 == buyType) {
            tvBuyType.setText("置换");
        }
        //14261002 按揭
        int paymentMethod = bean.getPaymentMethod();
        if (14261002 == paymentMethod) {
            tvPayType.setText("按揭");
        } else if (14261001 == paymentMethod) {
            tvPayType.setText("全款");
        }
        tvGetBrand.setText(bean.getCompetitorName());
        tvRemark.setText("" + bean.getRemark());
        // Stored as a string because it is forwarded as the clueRecordIds extra and sent under
        // that key.
        clueRecordIds = "" + bean.getClueRecordId();
        recordVersion = bean.getRecordVersion();

        if (!TextUtils.isEmpty(String.valueOf(bean.getCreatedAt()))) {
            // Formats the creation time with the pattern yyyy-MM-dd HH:mm.
            tvTime.setText(DateUtil.longToDateString(bean.getCreatedAt(), "yyyy-MM-dd HH:mm"));
        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvDistribute.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_distribute:
                // Opens the picker in mode "2" with all = 2. In that mode the picker builds its
                // request map from clueRecordIds and recordVersion regardless of all.
                Intent intent = new Intent(getApplicationContext(), DistributeSalePersonActivity.class);
                intent.putExtra("isCome", "2");
                intent.putExtra("all", 2);
                intent.putExtra("clueRecordIds", clueRecordIds);
                intent.putExtra("recordVersion", "" + recordVersion);
                startActivity(intent);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initView() {
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points to this screen, so a newer instance created
        // before this onDestroy keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
