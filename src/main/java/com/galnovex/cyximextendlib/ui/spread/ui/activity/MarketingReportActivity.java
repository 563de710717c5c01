/*
 * Shows marketing totals, a horizontal bar chart of share channels and a ranking view for one
 * period chosen from a toolbar picker. Start-up reads the role flag from the intent and defaults
 * the period to the current month. The toolbar label shows that period, and initEventAndData makes
 * the first pair of presenter requests. The presenter answers through onReportResult and
 * onChannelCount, which only copy values into views. Picking a new period relabels the toolbar,
 * refreshes the ranking view and repeats both requests with the picked values.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MarketingReportContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.MarketingReportPresenter;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingDatePicker;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingRankingView;

import java.util.Calendar;

/**
 * @Description: 营销报表
 */
public class MarketingReportActivity extends BaseActivity<MarketingReportPresenter> implements MarketingReportContract.View {

    @BindView(R2.id.common_toolbar_right_tv)
    TextView mRightTv;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitle;
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.rfa_tv_share)
    TextView rfaTvShare;
    @BindView(R2.id.rfa_tv_browse)
    TextView rfaTvBrowse;
    @BindView(R2.id.rfa_tv_consult)
    TextView rfaTvConsult;
    @BindView(R2.id.rfa_tv_visitor)
    TextView rfaTvVisitor;
    @BindView(R2.id.rfa_tv_convert)
    TextView rfaTvConvert;
    @BindView(R2.id.rfa_hbc_barChart)
    HorizontalBarChartView rfaHbcBarChart;
    @BindView(R2.id.rfa_mrv_rankingView)
    MarketingRankingView rfaMrvRankingView;

    private boolean isManagerSales;//是否总经理/销售经理

    /**
     * Period kind, year and period index used for the first load; kind 1 is the monthly kind,
     * since the picker labels type 1 with 月. The picker callback passes its values straight on and
     * does not write them back here.
     */
    int mType;
    int mYear;
    int mMonth;


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        isManagerSales = getIntent().getBooleanExtra("IS_MANAGER_SALES_NAME", false);
        mType = 1;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added; in March it returns 2 and mMonth becomes
        // 3.
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_form;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mRightTv.setVisibility(View.VISIBLE);
        mTitle.setText("营销报表");
        // Depends on onViewCreated having set mYear and mMonth first; the text is year, 年, month
        // and 月, the same form the picker writes for monthly periods.
        mRightTv.setText(mYear + "年" + mMonth + "月");
        Drawable drawable = StringUtils.getDrawable(R.mipmap.icon_spread_down_arrow);
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mToolbar.setNavigationOnClickListener((View v) -> {
            MarketingReportActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {
        // The ranking view gets the role flag before any period refresh; later refreshes come only
        // from the picker.
        rfaMrvRankingView.initData(isManagerSales);
        mRightTv.setOnClickListener((View v) -> {
            openMarketingDatePicker();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initData(mType, mYear, mMonth);

    }

    /**
     * Both requests carry the same role and period, so the totals and the bar chart describe the
     * same window; each answer arrives separately through its own callback.
     */
    private void initData(int mType, int mYear, int mMonth) {
        getPresenter().regRoleData(isManagerSales, mType, mYear, mMonth);
        getPresenter().reqChannelCount(isManagerSales, mType, mYear, mMonth);
    }

    @Override
    public void onReportResult(ReportBean reportBean) {
        rfaTvShare.setText(String.valueOf(reportBean.getShareCount()));
        rfaTvBrowse.setText(String.valueOf(reportBean.getBrowerCount()));
        rfaTvConsult.setText(String.valueOf(reportBean.getConsultCount()));
        rfaTvVisitor.setText(String.valueOf(reportBean.getVisitCount()));
        rfaTvConvert.setText(String.valueOf(reportBean.getConvertCount()));
    }

    @Override
    public void onChannelCount(ShareChannelBean.ShareBean shareBean) {
        rfaHbcBarChart.setShareData(shareBean);
    }

    private void openMarketingDatePicker() {
        // Type 1 is labelled as a month and type 2 as a quarter prefixed with Q; any other type
        // leaves only the year and 年. For example, type 2 with item 3 gives the year, 年 and Q3.
        MarketingDatePicker.getInstance(this).showDatePickerView().setOnItemPickerListener((int type, int year, int item) -> {
            String str = "";
            if (type == 1) {
                str = item + "月";
            } else if (type == 2) {
                str = "Q" + item;
            }
            mRightTv.setText(year + "年" + str);
            // Runs after the label is built, so an item of 0 appears in the label as picked but is
            // sent as 1 to the ranking view and to both requests.
            if(item == 0){
                item = 1;
            }
            rfaMrvRankingView.refreshData(type, year, item);
            initData(type, year, item);
        });
    }

}
