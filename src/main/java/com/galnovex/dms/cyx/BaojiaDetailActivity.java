/*
 * Shows a read-only detail screen for one price quote, identified by the id passed in the
 * launching intent. onCreate reads that id and binds the views. onStart fetches the quote over
 * Retrofit every time the screen becomes visible and hands the response to setViewToData. For
 * quote mode "22501002" it fills an itemised price breakdown; for any other mode it hides the info
 * block and shows only the attached images. The image URLs are kept in the pic1 to pic3 fields,
 * and onClick later reads them to open a preview screen with all three.
 */
package com.galnovex.dms.cyx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.BaojiaDetailBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CornerTransform;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.widget.IntentLevelTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every BindView field is filled by ButterKnife.bind in onCreate, so none of them may be touched
 * before that call.
 */
public class BaojiaDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_baojia_time)
    TextView tvBaojiaTime;
    @BindView(R.id.tv_build_order)
    TextView tvBuildOrder;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_user_level)
    IntentLevelTextView tvUserLevel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_guide_price)
    TextView tvGuidePrice;
    @BindView(R.id.tv_nake_car_price)
    TextView tvNakeCarPrice;
    @BindView(R.id.tv_purchase_car_price)
    TextView tvPurchaseCarPrice;
    @BindView(R.id.tv_insurance_price)
    TextView tvInsurancePrice;
    @BindView(R.id.tv_licensing_price)
    TextView tvLicensingPrice;
    @BindView(R.id.tv_decoration_price)
    TextView tvDecorationPrice;
    @BindView(R.id.tv_else_price)
    TextView tvElsePrice;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.et_first_pay)
    TextView etFirstPay;
    @BindView(R.id.et_mouth_pay)
    TextView etMouthPay;
    @BindView(R.id.et_mouth)
    TextView etMouth;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.re_one)
    RelativeLayout reOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.re_two)
    RelativeLayout reTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.re_three)
    RelativeLayout reThree;
    @BindView(R.id.ll_small_iv_layout)
    LinearLayout llSmallIvLayout;
    @BindView(R.id.tv_lending_rate)
    TextView tvLendingRate;
    @BindView(R.id.tv_financial_product_fee)
    TextView tvFinancialProductFee;
    @BindView(R.id.tv_preferential_amount_price)
    TextView tvPreferentialAmountPrice;
    @BindView(R.id.tv_close_purchase)
    TextView tvClosePurchase;
    @BindView(R.id.tv_close_insurance)
    TextView tvCloseInsurance;
    @BindView(R.id.tv_close_licensing)
    TextView tvCloseLicensing;
    @BindView(R.id.tv_close_nake)
    TextView tvCloseNake;
    @BindView(R.id.tv_close_decoration)
    TextView tvCloseDecoration;
    @BindView(R.id.tv_close_else)
    TextView tvCloseElse;
    @BindView(R.id.et_loan_e)
    TextView etLoanE;
    @BindView(R.id.ll_baojia_layout)
    LinearLayout llBaojiaLayout;
    @BindView(R.id.ll_info_layout)
    LinearLayout llInfoLayout;
    @BindView(R.id.ll_baojiadan_layout)
    LinearLayout llBaojiadanLayout;
    @BindView(R.id.v_shadown)
    View vShadown;

    /**
     * These three containers are toggled only in setViewToData: the installment block is hidden
     * for full payment, and the image and remark blocks are switched in the image-only mode.
     */
    @BindView(R.id.bjda_ll_imageLayout)
    LinearLayout bjda_ll_imageLayout;
    @BindView(R.id.bjda_ll_fqLayout)
    LinearLayout bjda_ll_fqLayout;
    @BindView(R.id.bjda_ll_remarkLayout)
    LinearLayout bjda_ll_remarkLayout;
    private CornerTransform transformation;
    /**
     * Set from the "priceId" extra in onCreate and sent unchanged as the request argument; it is
     * null when the extra is absent.
     */
    private String priceId;
    /**
     * pic1 to pic3 are assigned only when the matching URL is non-empty. Otherwise they keep their
     * earlier value, which is null on first load, and that value is passed to the preview screen.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private String priceMode;
    /**
     * A new Intent is built into this field on each thumbnail tap, so it only ever holds the
     * latest preview request.
     */
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null if the caller did not supply "priceId".
        priceId = getIntent().getStringExtra("priceId");
        setContentView(R.layout.baojia_detail_online_activity);
        // Must run after setContentView, because binding looks the ids up in the inflated layout;
        // every line below depends on the bound fields.
        ButterKnife.bind(this);
        textView2.setText("报价");
        // The status label from the layout is not used on this screen.
        tvState.setVisibility(View.GONE);
        StatusBarUtil.immersive(getWindow());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when the user returns from the preview screen, so the quote is fetched
        // again and the listeners are set again. Re-setting a click listener simply replaces the
        // previous one.
        selectPriceById(priceId);
        initListener();
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        reOne.setOnClickListener(this);
        reTwo.setOnClickListener(this);
        reThree.setOnClickListener(this);
    }

    /**
     * The loading dialog is shown before the request and is handed to CommonSubscriber along with
     * this activity. RxUtils.rxSchedulerHelper supplies the threading, so onNext can update views
     * directly.
     */
    private void selectPriceById(String priceId) {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .selectPriceById(priceId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<BaojiaDetailBean>(loading, this) {
                    @Override
                    public void onNext(BaojiaDetailBean bean) {
                        // A null response is ignored and leaves the screen as it was laid out.
                        if (bean != null) {
                            priceMode = bean.getData().getPriceMode();
                            setViewToData(bean);
                        }

                    }
                });
    }

    /**
     * Converts dp to pixels by multiplying by the screen density, then adding 0.5 before the int
     * cast truncates, which rounds positive results to the nearest pixel. For example, 3dp at
     * density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Each value is written only when its string is non-empty, so a missing value keeps the
     * layout's default text.
     */
    private void setViewToData(BaojiaDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getCreatedAt())) {
            // createdAt must be epoch milliseconds held as a numeric string; Long.parseLong throws
            // on anything else.
            tvBaojiaTime.setText(DateUtil.longToDateString(Long.parseLong(bean.getData().getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(bean.getData().getTotalPrice())) {
            // Monetary strings are parsed with Double.parseDouble and passed to qianweifenge for
            // display. Each one must be a valid number, or parsing throws.
            tvTotalPrice.setText(qianweifenge(Double.parseDouble(bean.getData().getTotalPrice())));
        }
        if (!TextUtils.isEmpty(bean.getData().getCustomerName())) {//报价单名字
            tvUserName.setText(bean.getData().getCustomerName());
        }
        // Code 10021001 shows the male icon, 10021002 the female icon, and 10021003 hides the
        // badge. Any other non-empty code leaves the badge's visibility unchanged.
        if (TextUtils.isEmpty(bean.getData().getGender())) {
            tvSex.setVisibility(View.GONE);
        } else {
            if (String.valueOf(bean.getData().getGender()).equals("10021001")) {
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_male);
            } else if (String.valueOf(bean.getData().getGender()).equals("10021002")) {
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_female);
            } else if (String.valueOf(bean.getData().getGender()).equals("10021003")) {//无性别,男女均不显示
                tvSex.setVisibility(View.GONE);
            }
        }
        // The intent level is passed without an empty check, unlike the fields around it.
        tvUserLevel.setIntentLevel(bean.getData().getIntentLevel());
        if (!TextUtils.isEmpty(bean.getData().getMobilePhone())) {
            tvPhone.setText(bean.getData().getMobilePhone());
        }
        // With the constant on the left, a null priceMode falls into the else branch instead of
        // throwing.
        if ("22501002".equals(bean.getData().getPriceMode())) {
            if (!TextUtils.isEmpty(bean.getData().getCarName())) {
                tvCarType.setText(bean.getData().getCarName());
            }
            if (!TextUtils.isEmpty(bean.getData().getSalesGuidancePrice())) {
                tvGuidePrice.setText(qianweifenge(Double.parseDouble(bean.getData().getSalesGuidancePrice())));
            }
            if (!TextUtils.isEmpty(bean.getData().getNakedCarPrice())) {
                tvNakeCarPrice.setText(qianweifenge(Double.parseDouble(bean.getData().getNakedCarPrice())));
            }
            if (!TextUtils.isEmpty(bean.getData().getPurchaseTax())) {
                tvPurchaseCarPrice.setText(qianweifenge(Double.parseDouble(bean.getData().getPurchaseTax())));
            }
            if (!TextUtils.isEmpty(bean.getData().getInsurancePremiumPrice())) {
                tvInsurancePrice.setText(qianweifenge(Double.parseDouble(bean.getData().getInsurancePremiumPrice())));
            }
            if (!TextUtils.isEmpty(bean.getData().getLicensingFeePrice())) {
                tvLicensingPrice.setText(qianweifenge(Double.parseDouble(bean.getData().getLicensingFeePrice())));
            }
            if (!TextUtils.isEmpty(bean.getData().getFineDecorationPrice())) {
                tvDecorationPrice.setText(qianweifenge(Double.parseDouble(bean.getData().getFineDecorationPrice())));
            }
            if (!TextUtils.isEmpty(bean.getData().getOtherPrice())) {
                tvElsePrice.setText(qianweifenge(Double.parseDouble(bean.getData().getOtherPrice())));
            }
            if (!TextUtils.isEmpty(bean.getData().getPurchaseMode())) {//购买方式
                // 14261001 is full payment and hides the down-payment and instalment block.
                // 14261002 is instalments and keeps that block as laid out. Any other code is
                // turned into a label through SqlLiteUtil.getTcNameByCode.
                if ("14261001".equals(bean.getData().getPurchaseMode())) {//全款
                    tvBuyType.setText("全款");
                    bjda_ll_fqLayout.setVisibility(View.GONE);
                } else if ("14261002".equals(bean.getData().getPurchaseMode())) {//分期
                    tvBuyType.setText("分期");
                } else {//数据字典
                    tvBuyType.setText(SqlLiteUtil.getTcNameByCode(this, bean.getData().getPurchaseMode()));
                }
            }
            if (!TextUtils.isEmpty(bean.getData().getDownPayments())) {
                etFirstPay.setText(qianweifenge(Double.parseDouble(bean.getData().getDownPayments())));
            }
            if (!TextUtils.isEmpty(bean.getData().getMonthlySupply())) {
                etMouthPay.setText(qianweifenge(Double.parseDouble(bean.getData().getMonthlySupply())));
            }
            if (!TextUtils.isEmpty(bean.getData().getMonthlyNumber())) {
                // The instalment count is shown as received, without number formatting.
                etMouth.setText(bean.getData().getMonthlyNumber());
            }
            if (!TextUtils.isEmpty(bean.getData().getRemark())) {
                etRemark.setText(bean.getData().getRemark());
            }
            // The thumbnail row is hidden only when all three URLs are empty. For example, if only
            // the second URL is set, the row is shown with reOne and reThree gone and reTwo
            // visible.
            if (TextUtils.isEmpty(bean.getData().getPriceUrl1()) && TextUtils.isEmpty(bean.getData().getPriceUrl2()) && TextUtils.isEmpty(bean.getData().getPriceUrl3())) {
                llSmallIvLayout.setVisibility(View.GONE);
            } else {
                llSmallIvLayout.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(bean.getData().getPriceUrl1())) {
                    reOne.setVisibility(View.VISIBLE);
                    pic1 = bean.getData().getPriceUrl1();
                    ImageLoader.getInstance().loadRoundImage(BaojiaDetailActivity.this, bean.getData().getPriceUrl1(), ivOne, 8);
                } else {
                    reOne.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getData().getPriceUrl2())) {
                    reTwo.setVisibility(View.VISIBLE);
                    pic2 = bean.getData().getPriceUrl2();
                    ImageLoader.getInstance().loadRoundImage(BaojiaDetailActivity.this, bean.getData().getPriceUrl2(), ivTwo, 8);
                } else {
                    reTwo.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(bean.getData().getPriceUrl3())) {
                    reThree.setVisibility(View.VISIBLE);
                    pic3 = bean.getData().getPriceUrl3();
                    ImageLoader.getInstance().loadRoundImage(BaojiaDetailActivity.this, bean.getData().getPriceUrl3(), ivThree, 8);
                } else {
                    reThree.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(bean.getData().getLoanRate())) {
                // The loan rate is shown as received, not passed through qianweifenge.
                tvLendingRate.setText(bean.getData().getLoanRate());
            }
            if (!TextUtils.isEmpty(bean.getData().getFinanceProductPrice())) {
            tvFinancialProductFee.setText(qianweifenge(Double.parseDouble(bean.getData().getFinanceProductPrice())));
            }

            if (!TextUtils.isEmpty(bean.getData().getDiscountPrice())) {
                tvPreferentialAmountPrice.setText(qianweifenge(Double.parseDouble(bean.getData().getDiscountPrice())));
            }
            if (!TextUtils.isEmpty(bean.getData().getLoanAmountPrice())) {
                etLoanE.setText(qianweifenge(Double.parseDouble(bean.getData().getLoanAmountPrice())));
            }
        } else {
            // This branch covers every other mode, including a null one. Only the images are
            // shown, and the thumbnail row is forced visible even when all three URLs are empty;
            // in that case all three slots are gone.
            llInfoLayout.setVisibility(View.GONE);
            bjda_ll_imageLayout.setVisibility(View.VISIBLE);
            bjda_ll_remarkLayout.setVisibility(View.GONE);
            llSmallIvLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getData().getPriceUrl1())) {
                reOne.setVisibility(View.VISIBLE);
                pic1 = bean.getData().getPriceUrl1();
                ImageLoader.getInstance().loadRoundImage(BaojiaDetailActivity.this, bean.getData().getPriceUrl1(), ivOne, 8);
            } else {
                reOne.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getData().getPriceUrl2())) {
                reTwo.setVisibility(View.VISIBLE);
                pic2 = bean.getData().getPriceUrl2();
                ImageLoader.getInstance().loadRoundImage(BaojiaDetailActivity.this, bean.getData().getPriceUrl2(), ivTwo, 8);
            } else {
                reTwo.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getData().getPriceUrl3())) {
                reThree.setVisibility(View.VISIBLE);
                pic3 = bean.getData().getPriceUrl3();
                ImageLoader.getInstance().loadRoundImage(BaojiaDetailActivity.this, bean.getData().getPriceUrl3(), ivThree, 8);
            } else {
                reThree.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The Sensors tracking call at the end runs for every click, after the switch, including the
     * back button that has just called finish.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // Closes this screen and returns to the caller.
                finish();
                break;
            // All three thumbnails open the same preview and pass all three URLs, not just the one
            // tapped. A URL that was never set is sent as a null extra.
            case R.id.re_one:
            case R.id.re_two:
            case R.id.re_three:
                intent = new Intent(this, PapersPreviewActivity.class);
                intent.putExtra("pic1", pic1);
                intent.putExtra("pic2", pic2);
                intent.putExtra("pic3", pic3);
                // The fixed "报价" value of driveType is the label passed to the preview screen.
                intent.putExtra("driveType", "报价");
                startActivity(intent);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
