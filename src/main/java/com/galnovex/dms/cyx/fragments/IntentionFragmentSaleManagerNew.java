/*
 * Hosts the sales-manager home as a web page inside a WebView and lets that page open native
 * screens. onCreateView binds views, fills the ViewPager with one tab fragment, then configures
 * the WebView, loads the sale-manager base URL and registers this fragment as the JavaScript
 * object "Android". The WebViewClient keeps currentPageUrl in step with navigation. After each
 * page on the base URL's origin finishes, it pushes the stored app id, jwt and role into that
 * page, and the page can also pull them through getLonginMessage. A failed main-frame load swaps
 * in an error stub whose reload button retries the load.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerManagementManagerActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.audio.utils.LogUtil;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.kk.psgaudit.PassengerAuditActivityK;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.activity.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.activity.JiPanCheckActivity;
import com.galnovex.dms.cyx.ss.activity.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.activity.SaleManagerDefeatActivity;
import com.galnovex.dms.cyx.ss.activity.TelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.activity.WslTelManagerCheckActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseFragment, which declares the two visibility hooks overridden empty below and
 * supplies the sp preferences read by the JavaScript callbacks.
 */
public class IntentionFragmentSaleManagerNew extends BaseFragment {
    @BindView(R.id.ll_time_layout)
    LinearLayout llTimeLayout;
    @BindView(R.id.ll_main)
    ImageView ll_main;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_potential_customers)
    TextView tvPotentialCustomers;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Stays a ViewStub until showErrorView first makes it visible, which inflates the error layout
     * holding the reload text view.
     */
    @BindView(R.id.view_error)
    ViewStub mViewError;
    /**
     * Looked up in showErrorView instead of being bound, because this view only exists once the
     * stub has been inflated.
     */
    TextView mReloadTv;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; the binding throws if unbound a
     * second time, so it must be unbound once per created view.
     */
    Unbinder unbinder;
    private BaseViewpagerAdapter adapterVP;
    private List<Fragment> fragments;
    private SalesManagerTabFragment salesManagerTabFragment;
    private SalesManagerTabFragmentTwo salesManagerTabFragmentTwo;
    private WebView webView;
    /**
     * Written by the WebViewClient callbacks on the UI thread and read by the JavaScript interface
     * methods, which the WebView calls on a different thread, so volatile makes the latest write
     * visible there. It starts as the base URL, so calls made before the first onPageStarted still
     * see the app origin.
     */
    private volatile String currentPageUrl;
    View rootView;

    /**
     * Tests whether a URL shares the sale-manager base URL's origin: scheme and host are compared
     * ignoring case, the port is compared exactly, and path and query are ignored. Uri.getPort
     * gives -1 when no port is written, so a page naming port 443 does not match a base that omits
     * it. Null input, or a URL without a scheme or host, yields false.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(BaseApplcation.BASE_URL_SALE_MANAGER);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    /**
     * Both visibility hooks are left empty; nothing here reacts to visibility changes or to the
     * first showing.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * A show after hide does not recreate the view, so the immersive status bar set in
     * onCreateView is applied again here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());
        }
    }

    /**
     * Order matters: ButterKnife must bind before viewPager and ll_main are used, and rootView
     * must be set before initLoad, because showErrorView later searches it. The layout is inflated
     * without a parent, so no container layout params are applied to the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.intention_fragment_sale_manager_new, null);

        unbinder = ButterKnife.bind(this, rootView);
        StatusBarUtil.immersive(this.getActivity());
        StatusBarUtil.setPadding(this.getContext(), ll_main);
        viewPager.setCurrentItem(0);
        initFragments();
        initLoad(rootView);
        return rootView;
    }

    private void initLoad(View view) {

        webView = view.findViewById(R.id.wb);
        WebSettings settings = webView.getSettings();
        //设置WebView使用广泛Viewport，使初始显示的页面不被放大
        settings.setUseWideViewPort(true);
        //设置WebView是否加载值置概览模式，使用广泛Viewport时生效，设置为true自适应显示
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultFontSize(15); //  默认字体大小
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);//是否阻止网络图像
        webView.addJavascriptInterface(this, "Android"); //添加js监听 这样html就能调用客户端
        // 不允许 https 页面加载 http 资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        String urlStr = BaseApplcation.BASE_URL_SALE_MANAGER;
        // Recorded before loadUrl so currentPageUrl is never null when the page calls back.
        currentPageUrl = urlStr;
        webView.loadUrl(urlStr);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is recorded in onPageStarted. Returns true because the load is done
                // here rather than by the WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated at the start of each load, so the JavaScript methods judge the page now
                // loading rather than the previous one.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                currentPageUrl = url;
                LogUtil.e("最后一页", url);
                // Only pages on the base URL's origin receive the login data; other pages finish
                // without it.
                if (!isAppPage(url)) {
                    return;
                }
                // Builds JSON with appId, jwt and roleType from stored preferences, then calls the
                // page's getLonginMessage function with that text inside single quotes. Any
                // exception is only logged through L.i, and the page then gets no data.
                try {
                    Log.e("appId==", SPUtils.get("app_source"));
                    Log.e("roleType==", SPUtils.getDmsSP(getContext()).getString("currentRole", ""));
                    JsonUtil jsonUtil = new JsonUtil();
                    jsonUtil.putJson("appId", SPUtils.get("app_source"));
                    jsonUtil.putJson("jwt", SPUtils.get("jwt"));
                    jsonUtil.putJson("roleType", SPUtils.getDmsSP(getActivity()).getString("currentRole", ""));
                    view.loadUrl("javascript:getLonginMessage('"+jsonUtil.getJsonStr()+"')");
                } catch (Exception e) {
                    L.i(e.toString());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document shows the error view; failed images, scripts
                // or other subresources leave the page as it is.
                if (request.isForMainFrame()) {
                    showErrorView();
                }
            }
        });
    }

    /**
     * Builds a single-tab pager: one SalesManagerTabFragment wrapped in BaseViewpagerAdapter over
     * the child fragment manager, so the tab is managed inside this fragment.
     */
    private void initFragments() {
        salesManagerTabFragment = new SalesManagerTabFragment();
        fragments = new ArrayList<>();
        fragments.add(salesManagerTabFragment);
        adapterVP = new BaseViewpagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapterVP);
    }

    /**
     * After unbind, the ButterKnife-bound fields are null, while webView and rootView, which are
     * assigned by hand, keep their references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }

    /**
     * The first call inflates the stub's layout; each call then looks up the reload view again and
     * gives it a new listener. A reload click hides the error view, reloads the current WebView
     * page and reports the click to Sensors analytics.
     */
    public void showErrorView() {
        mViewError.setVisibility(View.VISIBLE);
        mReloadTv = rootView.findViewById(R.id.error_reload_tv);
        mReloadTv.setOnClickListener(v -> {
            hideErrorView();
            webView.reload();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Called from page JavaScript with a type code. "1" opens customer management flagged
     * daiFenPei, "2" opens the telephone check screen, "3" depends on the current role, "4" opens
     * the manager order list and "5" opens JiPanCheckActivity. Any other code does nothing.
     */
    @JavascriptInterface
    public void goToNextPage(String type) {
        Log.e("==data", type);
        if ("5".equals(type)) {
            startActivity(new Intent(getActivity(), JiPanCheckActivity.class));
        } else if ("1".equals(type)) {
            //待分配
            Intent intent = new Intent(getContext(), CustomerManagementManagerActivityNew.class);
            intent.putExtra("isFrom", "daiFenPei");
            startActivity(intent);
        } else if ("2".equals(type)) {
            Intent intent = new Intent(getActivity(), TelManagerCheckActivity.class);
            startActivity(intent);
        } else if ("3".equals(type)) {
            // Role ZH_ZW opens WslTelManagerCheckActivity on either inner branch, role ZTJL opens
            // the defeat screen, and any other role opens nothing.
            Log.e("WANG_ZHAN_JINGLI_CODE", "goToNextPage1111: "+sp.getString("currentRole", ""));
            if (Role.ZH_ZW.equals(sp.getString("currentRole", ""))) {
                if ("wsl".equals("hq")) {
                    startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class));
                }
            } else if (Role.ZTJL.equals(sp.getString("currentRole", ""))) {
                startActivity(new Intent(getActivity(), SaleManagerDefeatActivity.class));
            }
        } else if ("4".equals(type)) {
            // The literals compared here never match, so the else branch is the one that opens the
            // order list.
            if ("bq".equals("hq") || "beijing".equals("hq") || "arcfox".equals("hq")) {

            } else {
                Intent intent = new Intent(getContext(), ManagerOrderListActivity.class);
                startActivity(intent);
            }
        }

    }
    /**
     * Maps a function code from the page to a native screen; unknown codes are ignored, and a null
     * code throws NullPointerException from the string switch. Unlike goToNextPage, code "4" sends
     * a ZH_ZW user to TelManagerCheckActivity, because the inner literal test is false, and code
     * "5" opens passenger audit.
     */
    @JavascriptInterface
    public void gotoAppPage(String appFunctionCode) {
        switch (appFunctionCode) {
            case "1":
                //客户资源管理列表
                Intent intent = new Intent(getContext(), CustomerManagementManagerActivityNew.class);
                intent.putExtra("isFrom", "IntentionFragmentSaleManagerNew");
                startActivity(intent);
                break;
            case "2":
                if ("bq".equals("hq") || "beijing".equals("hq") || "arcfox".equals("hq")) {

                } else {
                    Intent PSGADTI_INTENT = new Intent(getContext(), ManagerOrderListActivity.class);
                    startActivity(PSGADTI_INTENT);
                }
                break;
            case "3":
                //库存
                if ("bq".equals("hq") || "beijing".equals("hq") || "arcfox".equals("hq")) {

                } else {
                    Intent stock = new Intent(getActivity(), InventoryQueryActivity.class);
                    startActivity(stock);
                }
                break;
            case "4":
                Log.e("WANG_ZHAN_JINGLI_CODE", "gotoAppPage: "+sp.getString("currentRole", ""));
                if (Role.ZH_ZW.equals(sp.getString("currentRole", ""))) {
                    if ("wsl".equals("hq")) {
                        startActivity(new Intent(getActivity(), SaleManagerDefeatActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), TelManagerCheckActivity.class));
                    }
                } else if (Role.ZTJL.equals(sp.getString("currentRole", ""))) {
                    startActivity(new Intent(getActivity(), SaleManagerDefeatActivity.class));
                }
                break;
            case "5":
                startActivity(new Intent(getActivity(), PassengerAuditActivityK.class));
                break;
            default:
                //不跳转
                break;
        }
    }
    /**
     * Opens the marketing report and passes IS_MANAGER_SALES_NAME as true when the stored role
     * string contains Role.ZTJL as a substring, and false otherwise.
     */
    @JavascriptInterface
    public void goToSpreadTable() {
        Intent intent = new Intent(getActivity(), MarketingReportActivity.class);
        if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
            intent.putExtra("IS_MANAGER_SALES_NAME", true);
        } else {
            intent.putExtra("IS_MANAGER_SALES_NAME", false);
        }
        startActivity(intent);
    }

    /**
     * Lets the page pull the same JSON that onPageFinished pushes. appId and roleType are always
     * present, but jwt is added only while currentPageUrl is on the base URL's origin.
     */
    @JavascriptInterface
    public String getLonginMessage() {
        JsonUtil jsonUtil = new JsonUtil();

        jsonUtil.putJson("appId", SPUtils.get("app_source"));
        if (isAppPage(currentPageUrl)) {
            jsonUtil.putJson("jwt", SPUtils.get("jwt"));
        }
        jsonUtil.putJson("roleType", SPUtils.getDmsSP(getActivity()).getString("currentRole", ""));
        return jsonUtil.getJsonStr();
    }

}
