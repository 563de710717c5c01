/*
 * Hosts the telephone-manager home page in a WebView, with two native shortcut images beside it.
 * onCreateView finds views by id, adjusts the status bar and calls initLoad. initLoad configures
 * the WebView, loads the tel-manager base URL, registers this fragment as the JavaScript object
 * "Android" and wires both images. The WebViewClient tracks currentPageUrl and pushes the stored
 * app id, jwt and role into pages on the base URL's origin when they finish. The navigation
 * callbacks exposed to JavaScript act only while the current page is on that origin, and
 * getLonginMessage adds the jwt only then.
 */
package com.galnovex.dms.cyx.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TelManagerCustomerManagementActivity;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.audio.utils.LogUtil;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.kk.psgaudit.PassengerAuditActivityK;
import com.galnovex.dms.cyx.ss.activity.JiPanCheckActivity;
import com.galnovex.dms.cyx.ss.activity.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.activity.TelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.activity.WslTelManagerCheckActivity;

public class IntentionFragmentTelManager extends BaseFragment {

    ImageView ll_main;
    /**
     * Found by hand rather than bound; it remains a ViewStub until showErrorView first inflates
     * it.
     */
    ViewStub mViewError;
    TextView mReloadTv;
    private WebView webView;
    /**
     * Written on the UI thread by the client callbacks and read by the JavaScript methods on the
     * WebView's own thread, hence volatile. Its value, checked with isAppPage, decides whether
     * those methods act.
     */
    private volatile String currentPageUrl;
    View rootView;
    private ImageView img_flow;
    private ImageView img_check;

    /**
     * Uses the same origin test as the sale-manager fragment, but against BASE_URL_TEL_MANAGER:
     * scheme and host are compared ignoring case, and the port exactly, with -1 when absent. Null
     * or partial URLs give false.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(BaseApplcation.BASE_URL_TEL_MANAGER);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }
    /**
     * Visibility hooks required by BaseFragment, left empty.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Views survive hide and show, so the immersive status bar is applied again whenever the
     * fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());
        }
    }

    /**
     * Views are looked up directly, so nothing needs unbinding later. rootView must be assigned
     * before initLoad, because showErrorView later searches it for the reload view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.intention_fragment_tel_manager, null);

        ll_main = rootView.findViewById(R.id.ll_main);
        mViewError = rootView.findViewById(R.id.view_error);
        StatusBarUtil.immersive(this.getActivity());
        StatusBarUtil.setPaddingSmart(this.getContext(), ll_main);

        initLoad(rootView);
        StatusBarUtil.immersive(this.getActivity().getWindow());
        return rootView;
    }

    /**
     * Sets up the WebView as the sale-manager fragment does: JavaScript and DOM storage on, cache
     * off, and this object exposed as "Android". It also wires the two shortcut images.
     */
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
        String urlStr = BaseApplcation.BASE_URL_TEL_MANAGER;
        // Set before loading so the JavaScript methods find the base origin even before
        // onPageStarted runs.
        currentPageUrl = urlStr;
        webView.loadUrl(urlStr);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is recorded in onPageStarted. Returns true because the load is done here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Updated when each load begins, so the origin gate applies to the page now
                // loading.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                currentPageUrl = url;
                LogUtil.e("最后一页", url);
                // Pages outside the tel-manager origin are not given the login data.
                if (!isAppPage(url)) {
                    return;
                }
                // Calls the page's getLonginMessage function with JSON of appId, jwt and roleType
                // in single quotes; any failure is only logged.
                try {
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
                // Only a main-document failure shows the error view; subresource errors are
                // ignored.
                if (request.isForMainFrame()) {
                    showErrorView();
                }
            }
        });

        // The literal comparison never matches, so TelManagerCheckActivity is the screen started;
        // the click is then reported to Sensors analytics.
        img_check = view.findViewById(R.id.img_check);
        img_check.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if ("wsl".equals("hq")) {
                    startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class));

                }else {
                    startActivity(new Intent(getActivity(), TelManagerCheckActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Opens telephone customer management with isFrom set to this fragment's name, the same
        // extra that gotoAppPage code "1" sends, so both entry points reach the target screen
        // alike.
        img_flow = view.findViewById(R.id.img_flow);
        img_flow.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TelManagerCustomerManagementActivity.class);
                intent.putExtra("isFrom", "IntentionFragmentTelManager");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Acts only on RESULT_OK for request code 1 and just logs the resultTest extra; a missing
     * extra logs as "null==".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String result = data.getStringExtra("resultTest");
            Log.e("==resultTest", result + "==");
        }
    }

    public void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }

    /**
     * Making the stub visible inflates it on the first call; the reload view is then found and
     * given a listener. A reload click hides the error, reloads the WebView and reports the click.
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
     * Ignored unless the current page is on the tel-manager origin. Code "1" opens customer
     * management flagged daiFenPei, "2" TelManagerCheckActivity, "3" WslTelManagerCheckActivity
     * with no role check, "4" the order list and "5" JiPanCheckActivity. Other codes do nothing.
     */
    @JavascriptInterface
    public void goToNextPage(String type) {
        if (!isAppPage(currentPageUrl)) {
            return;
        }
        if ("5".equals(type)) {
            startActivity(new Intent(getActivity(), JiPanCheckActivity.class));
        } else if ("1".equals(type)) {
            Intent intent = new Intent(getContext(), TelManagerCustomerManagementActivity.class);
            intent.putExtra("isFrom", "daiFenPei");
            startActivity(intent);
        } else if ("2".equals(type)) {
            startActivity(new Intent(getActivity(), TelManagerCheckActivity.class));
        } else if ("3".equals(type)) {
            startActivity(new Intent(getActivity(), WslTelManagerCheckActivity.class));
        } else if ("4".equals(type)) {
            // The fixed literals never match, so the order list is the screen that opens.
            if ("bq".equals("hq") || "beijing".equals("hq") || "arcfox".equals("hq")) {

            } else {
                Intent intent = new Intent(getContext(), ManagerOrderListActivity.class);
                startActivity(intent);
            }

        }
    }

    /**
     * Acts only on the app origin. IS_MANAGER_SALES_NAME is true when the stored role contains
     * Role.ZTJL as a substring.
     */
    @JavascriptInterface
    public void goToSpreadTable() {
        if (!isAppPage(currentPageUrl)) {
            return;
        }
        Intent intent = new Intent(getActivity(), MarketingReportActivity.class);
        if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
            intent.putExtra("IS_MANAGER_SALES_NAME", true);
        } else {
            intent.putExtra("IS_MANAGER_SALES_NAME", false);
        }
        startActivity(intent);
    }

    /**
     * Not gated like the other callbacks: any page may read appId and roleType, and jwt is added
     * only while currentPageUrl is on the base origin.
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

    /**
     * On an app page only codes "1", "4" and "5" open screens, and a null code throws
     * NullPointerException from the string switch. Off the origin it returns before the switch.
     */
    @JavascriptInterface
    public void gotoAppPage(String appFunctionCode) {
        if (!isAppPage(currentPageUrl)) {
            return;
        }
        switch (appFunctionCode) {
            case "1":
                Intent intent = new Intent(getContext(), TelManagerCustomerManagementActivity.class);
                intent.putExtra("isFrom", "IntentionFragmentTelManager");
                startActivity(intent);

                break;
            case "4":
                startActivity(new Intent(getActivity(), TelManagerCheckActivity.class));

                break;
            case "5":
                startActivity(new Intent(getActivity(), PassengerAuditActivityK.class));
                break;
            default:
                //不跳转
                break;
        }
    }
}
