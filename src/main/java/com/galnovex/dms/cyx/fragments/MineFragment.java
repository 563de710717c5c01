/*
 * Drives the "mine" tab: a header with avatar, name, company, department and role, role-dependent
 * reception counters and report entry, this month's marketing counts, and links to other screens.
 * initEventAndData reads the stored role from the "userinfo" preferences, picks which blocks to
 * show, then requests reception counts, employee info and the monthly report. Employee info is
 * fetched again each time the fragment is shown, and its response re-runs initView, which rebuilds
 * the header from preferences plus the fetched card entity. Clicks on the wired views go through
 * one onClick that starts the matching activity and then reports the click to the Sensors Data
 * tracker.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.network.NetworkTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessCardActivity;
import com.galnovex.cyximextendlib.ui.card.activity.BussinessSmallProgramActivity;
import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.spread.bean.ReportBean;
import com.galnovex.cyximextendlib.ui.spread.bean.ShareChannelBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MarketingReportContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.MarketingReportPresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SettingActivity;
import com.galnovex.dms.cyx.bean.MyEmpInfoBean;
import com.galnovex.dms.cyx.bean.ReceptCountBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.ss.activity.StatementActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * 我的 页面
 */
public class MineFragment extends BaseFragment<MarketingReportPresenter>
        implements View.OnClickListener, MarketingReportContract.View {
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.mine_circle_img)
    CircleImageView mineCircleImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_role)
    TextView tvUserRole;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.iv_collect_left)
    ImageView ivCollectLeft;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.re_collect)
    RelativeLayout reCollect;
    @BindView(R.id.iv_setting_left)
    ImageView ivSettingLeft;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.re_setting)
    RelativeLayout reSetting;
    @BindView(R.id.mine_iv_go)
    ImageView mineIvGo;
    @BindView(R.id.mine_idcard)
    ImageView mine_idcard;
    @BindView(R.id.re_my_card)
    RelativeLayout reMyCard;
    Unbinder unbinder;
    @BindView(R.id.mine_iv_approle)
    LinearLayout mineIvApprole;
    @BindView(R.id.imageView1)
    ImageView roleIcon;
    @BindView(R.id.tv_user_department)
    TextView tvUserDepartment;
    @BindView(R.id.tv_day_num)
    TextView tvDayNum;
    @BindView(R.id.tv_mouth_num)
    TextView tvMouthNum;
    @BindView(R.id.ll_qiantai)
    LinearLayout llQiantai;
    @BindView(R.id.tv_fenge_one)
    TextView tvFengeOne;
    @BindView(R.id.tv_excel)
    TextView tvExcel;
    @BindView(R.id.re_excel)
    RelativeLayout reExcel;
    @BindView(R.id.fenge_line)
    View fengeLine;
    @BindView(R.id.tv_fenge_two)
    TextView tvFengeTwo;
    @BindView(R.id.mf_tv_share)
    TextView mfTvShare;
    @BindView(R.id.mf_tv_browse)
    TextView mfTvBrowse;
    @BindView(R.id.mf_tv_visitor)
    TextView mfTvVisitor;
    @BindView(R.id.mine_ll_yxbb)
    LinearLayout llSpread;//营销报表
    /**
     * Shared by several onClick branches; each branch overwrites it before starting its activity,
     * so it carries nothing from one click to the next.
     */
    private Intent intent1;

    /**
     * Null until the first getEmpInfo response and replaced by each later one; initView only reads
     * its head portrait URL.
     */
    private MyEmpInfoBean.DataBean bussinessCardEntity;//名片信息

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_new;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("MineFragment==", "onHiddenChanged");
            StatusBarUtil.immersive(getActivity());
            getEmpInfo();
        }
    }

    /**
     * Opened in initEventAndData; initView and onClick both read it, so they depend on that method
     * having run first.
     */
    protected SharedPreferences sp;

    @Override
    protected void initEventAndData() {
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPadding(getContext(), ll_menu);
        // Must come before initView and getEmpInfo below, since initView reads every header text
        // from this preference file.
        sp = getActivity().getSharedPreferences("userinfo", Context.MODE_PRIVATE);

        // 按当前角色决定前台统计和报表入口的显示
        String currentRole = sp.getString("currentRole", "");
        // At most one branch applies. QTJD and WXGW need an exact match, while ZTGW, ZTJL and WXJL
        // match as substrings; a role matching none keeps the layout's default visibilities. Only
        // the QTJD branch fetches reception counts.
        if (currentRole.equals(Role.QTJD)) {
            queryFrontCount();//前台
            llQiantai.setVisibility(View.VISIBLE);
            fengeLine.setVisibility(View.VISIBLE);
            reExcel.setVisibility(View.GONE);
        } else if (currentRole.equals(Role.WXGW) || currentRole.contains(Role.ZTGW)) {
            reExcel.setVisibility(View.VISIBLE);
        } else if (currentRole.contains(Role.ZTJL) || currentRole.contains(Role.WXJL)) {
            llQiantai.setVisibility(View.GONE);
            reExcel.setVisibility(View.GONE);
        }
        initView();
        // Wires the fixed entries once; the role switch entry is wired separately in initView
        // because it depends on the role count.
        initListener();
        getEmpInfo();
        // 本月营销数据（分享、浏览、访客），与营销报表入口同一角色判断
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so +1 gives the calendar month: in March MONTH is 2 and 3
        // is passed. The first argument uses the same ZTJL substring test as the marketing report
        // click, and the counts are shown by onReportResult.
        mPresenter.regRoleData(currentRole.contains(Role.ZTJL), 1, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /**
     * 查询前台今日及本月接待数量
     */

    private void queryFrontCount() {

        // The NetworkTransformer is built with this fragment; the success callback fills the today
        // and month counters, and a null bean leaves them unchanged.
        RetrofitUtils.getInstance(mContext).getRetrofit().create(CustomerApi.class).queryFrontCount()
                .compose(new NetworkTransformer<>(this))
                .subscribe(

                        new RxCallback<ReceptCountBean>() {

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onSuccess(@Nullable ReceptCountBean bean) {
                                if (bean != null) {
                                    // Prefixing with an empty string turns each count into text
                                    // before it is set.
                                    tvDayNum.setText("" + bean.getReceptionToday());
                                    tvMouthNum.setText("" + bean.getReceptionMonth());
                                }
                            }

                        });
    }

    //获取名片信息
    private void getEmpInfo() {
        // Runs the request on the IO scheduler and delivers onNext on the Android main thread,
        // which is what lets onNext update views through initView.
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(Login_Api.class).getEmpInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonSubscriber<MyEmpInfoBean>(new DialogCenterLoading(getContext()), getContext()) {
            @Override
            public void onNext(MyEmpInfoBean bean) {
                // If getData() returns null, the next initView skips the avatar and still shows
                // the preference texts.
                bussinessCardEntity = bean.getData();
                initView();
            }

        });
    }

    /**
     * Refreshes the header from preferences and the card entity, and can be called repeatedly. On
     * the first call the entity is still null, so the avatar is skipped while name and company are
     * set. The avatar is loaded when the response arrives.
     */
    private void initView() {
        try {
            // The avatar is loaded only when the entity exists and its head portrait is non-empty;
            // otherwise the image view keeps what it already shows.
            if (bussinessCardEntity != null && !Judge.isEmpty(bussinessCardEntity.getHeadPortrait())) {
                ImageLoader.getInstance().loadImage(getContext(), bussinessCardEntity.getHeadPortrait(), mineCircleImg);
            }
            tvUserName.setText(sp.getString("employee_name", ""));
            tvUserCompany.setText(sp.getString("dealerName", ""));
        } catch (Exception ex) {

        }
        // The department is appended after a slash only when ORG_NAME is non-empty, e.g. an org
        // name "Service" shows " / Service"; an empty name leaves the previous text in place.
        if (!TextUtils.isEmpty(sp.getString(Configure.ORG_NAME, ""))) {
            tvUserDepartment.setText(" / " + sp.getString(Configure.ORG_NAME, ""));
        }

        // With exactly one role the switch icon is hidden and the click listener removed, so
        // tapping does nothing; any other count, zero included, shows the icon and routes taps to
        // onClick's role selection case.
        if (SqlLiteUtil.getRolesCountCurrent(getContext()) == 1) {
            roleIcon.setVisibility(View.GONE);
            mineIvApprole.setOnClickListener(null);
        } else {
            roleIcon.setVisibility(View.VISIBLE);
            mineIvApprole.setOnClickListener(this);
        }
        tvUserRole.setText(sp.getString(Configure.ROLE_NAME, ""));
    }

    private void initListener() {

        mine_idcard.setOnClickListener(this);
        reSetting.setOnClickListener(this);
        reCollect.setOnClickListener(this);
        mineIvGo.setOnClickListener(this);
        reExcel.setOnClickListener(this);
        llSpread.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_idcard:
                startActivity(new Intent(getActivity(), BussinessCardActivity.class));//我的名片
                break;
            case R.id.mine_iv_go:
                intent1 = new Intent(getActivity(), BussinessSmallProgramActivity.class);
                startActivity(intent1);
                break;
            case R.id.re_collect:
                intent1 = new Intent(getActivity(), CollectActivity.class);
                startActivity(intent1);
                break;
            case R.id.re_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.re_excel:
                startActivity(new Intent(getActivity(), StatementActivity.class));
                break;
            case R.id.mine_iv_approle:
                intent1 = new Intent(getActivity(), RoleSelectionActivity.class);
                intent1.putExtra("showBack", true);
                intent1.putExtra("comeFrom", "MineFragment");
                startActivity(intent1);
                break;
            case R.id.mine_ll_yxbb:
                intent1 = new Intent(getActivity(), MarketingReportActivity.class);
                // Sends IS_MANAGER_SALES_NAME true only when the current role contains ZTJL, the
                // same test initEventAndData passes to regRoleData.
                if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
                    //判断若是经理
                    intent1.putExtra("IS_MANAGER_SALES_NAME", true);
                } else {
                    intent1.putExtra("IS_MANAGER_SALES_NAME", false);
                }
                startActivity(intent1);
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including ids that reach default, so each tap is
        // tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onReportResult(ReportBean bean) {
        mfTvShare.setText(String.valueOf(bean.getShareCount()));
        mfTvBrowse.setText(String.valueOf(bean.getBrowerCount()));
        mfTvVisitor.setText(String.valueOf(bean.getVisitCount()));
    }

    @Override
    public void onChannelCount(ShareChannelBean.ShareBean data) {

    }
}
