/*
 * Hosts a web report page loaded from BASE_URL_TEL in a WebView and registers this activity as the
 * "Android" JavaScript object. Page callbacks track the current URL. After each page on the base
 * origin finishes loading, the login JSON (app id, jwt and current role) is pushed into the page's
 * getLonginMessage function. The page can also pull the same JSON through getLonginMessage, and it
 * can ask to open other screens or close this one. Main-frame load errors show an error layout
 * whose reload button reloads the page.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.utils.JsonUtil;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.audio.utils.LogUtil;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.customer.WebpView;
import com.galnovex.dms.cyx.utils.BaseActivity;

public class StatementActivity extends BaseActivity {
    private ViewStub mViewError;
    private TextView mReloadTv;
    private WebpView webView;
    /**
     * Volatile because the WebViewClient callbacks write it while JavaScript interface calls read
     * it on a different thread.
     */
    private volatile String currentPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        StatusBarUtil.darkMode(this, true);
        initLoad();
    }

    private void initLoad() {
        mViewError = findViewById(R.id.view_error);
        webView = findViewById(R.id.wb);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultFontSize(15);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // Exposes the @JavascriptInterface methods below to page scripts under the name "Android".
        webView.addJavascriptInterface(this, "Android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(BaseApplcation.BASE_URL_TEL);
        webView.setWebViewClient(new WebViewClient() {

            // Loads every navigated URL inside this WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap facicon) {
                currentPageUrl = url;
                super.onPageStarted(view, url, facicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                currentPageUrl = url;
                LogUtil.e("最后一页", url);
                // The login data is injected only when the finished page has the same scheme, host
                // and port as the base URL.
                if (!isAppOrigin(url)) {
                    return;
                }
                try {
                    JsonUtil jsonUtil = new JsonUtil();
                    jsonUtil.putJson("appId", SPUtils.get("app_source"));
                    jsonUtil.putJson("jwt", SPUtils.get("jwt"));
                    jsonUtil.putJson("roleType", SPUtils.getDmsSP(StatementActivity.this).getString("currentRole", ""));
                    // The JSON is placed inside a single-quoted JavaScript string passed to the
                    // page's getLonginMessage function. Failures are only logged.
                    view.loadUrl("javascript:getLonginMessage('" + jsonUtil.getJsonStr() + "')");// 供调用方传值
                } catch (Exception e) {
                    L.i(e.toString());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error layout; failed sub-resources such as
                // images are ignored.
                if (request.isForMainFrame()) {
                    showErrorView();
                }
            }
        });
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Description: 网络异常显示
     */
    public void showErrorView() {
        mViewError.setVisibility(View.VISIBLE);
        // The reload listener is attached again each time the error layout is shown. It hides the
        // layout and reloads the current page.
        mReloadTv = findViewById(R.id.error_reload_tv);
        mReloadTv.setOnClickListener(v -> {
            hideErrorView();
            webView.reload();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Description: 关闭异常布局
     */
    public void hideErrorView() {
        mViewError.setVisibility(View.GONE);
    }

    @android.webkit.JavascriptInterface
    public void goToNextPage(String origin) {
        // Only the origin value "5" opens JiPanCheckActivity; other values are ignored.
        if ("5".equals(origin)) {
            startActivity(new Intent(this, JiPanCheckActivity.class));
        }
    }

    @android.webkit.JavascriptInterface
    public void personalCenter() {
        finish();

    }

    @android.webkit.JavascriptInterface
    public void goToSpreadTable() {
        Intent intent = new Intent(StatementActivity.this, MarketingReportActivity.class);
        // The role string comes from BaseActivity's sp preferences. Any role containing Role.ZTJL
        // opens the marketing report in manager mode.
        if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
            intent.putExtra("IS_MANAGER_SALES_NAME", true);
        } else {
            intent.putExtra("IS_MANAGER_SALES_NAME", false);
        }
        startActivity(intent);
    }

    /**
     * Compares scheme and host, ignoring case, and the port exactly. A missing port counts as -1,
     * so a URL with an explicit port does not match a base URL without one. A null URL or base
     * returns false.
     */
    private static boolean isAppOrigin(String url) {
        if (url == null || BaseApplcation.BASE_URL_TEL == null) {
            return false;
        }
        Uri base = Uri.parse(BaseApplcation.BASE_URL_TEL);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @android.webkit.JavascriptInterface
    public String getLonginMessage() {
        // Returns "{}" instead of login data when the current page is not on the base origin.
        if (!isAppOrigin(currentPageUrl)) {
            return "{}";
        }
        JsonUtil jsonUtil = new JsonUtil();
        jsonUtil.putJson("appId", SPUtils.get("app_source"));
        jsonUtil.putJson("jwt", SPUtils.get("jwt"));
        jsonUtil.putJson("roleType", SPUtils.getDmsSP(this).getString("currentRole", ""));
        return jsonUtil.getJsonStr(); // 返回调用方网页的值
    }
}
