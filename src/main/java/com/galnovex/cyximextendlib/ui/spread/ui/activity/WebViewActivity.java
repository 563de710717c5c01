/*
 * Hosts a bridge-enabled web page whose address and numeric mode arrive as intent extras, and
 * surrounds it with a title, a smoothly animated load progress bar and an inflatable error view.
 * onViewCreated reads the extras and initToolbar picks the title from the mode. initEventAndData
 * either shows the error view for an empty address, or installs the chrome client, download
 * listener and bridge handler before configuring and loading the page. The page's "submitFromWeb"
 * message, or a direct call through the "Android" JavaScript object, either opens a bottom share
 * sheet or returns the data to the calling activity. The shared mode field also decides the
 * WebViewClient setup and whether the share SDK is released on destroy.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.L;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.bean.TopLineShareEntity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.CustomerWebViewClient;

public class WebViewActivity extends BaseActivity {

    @BindView(R2.id.webView)
    BridgeWebView mWebView;
    /**
     * Filled only by showErrorView, once the error stub has been inflated; it stays null until
     * then.
     */
    TextView mReloadTv;
    /**
     * Page address from the "platDataUrl" extra; it stays null when no extras were passed, which
     * sends initEventAndData to the error view.
     */
    String url;
    /**
     * Mode from the "fromType" extra. It selects the toolbar title, decides whether bridge data
     * opens the share sheet or becomes the result code, and decides whether the share SDK is
     * released on destroy.
     */
    int fromType;
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;
    LayoutInflater inflater;
    @BindView(R2.id.view_error)
    ViewStub mViewError;
    /**
     * Progress the bar showed when the last progress callback arrived; it is the start value of
     * the next increment animation.
     */
    private int currentProgress;
    /**
     * Set when the fade-out starts at 100 and cleared when it ends, so repeated 100 callbacks
     * start only one fade.
     */
    private boolean isAnimStart = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // Kept for the share sheet, which inflates its layout through it.
        inflater = getLayoutInflater();

        // getInt returns 0 for a missing key, so a missing mode falls through to the
        // web-page-title branch in initToolbar.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("platDataUrl");
            fromType = bundle.getInt("fromType");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
        setSupportActionBar(mToolbar);
        // 设置标题居中
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Modes 54, 53 or 57, 52 and 56 get fixed titles; any other mode uses the WebView's
        // current title, or an empty string when it has none.
        if (fromType == 54) {
            mTitleTv.setText("车型");
        } else if (fromType == 53 || fromType == 57) {//活动
            mTitleTv.setText("活动");
        } else if (fromType == 52) {
            mTitleTv.setText("头条");
        } else if (fromType == 56) {
            mTitleTv.setText("慧微店");
        } else {
            mTitleTv.setText(mWebView.getTitle() != null ? mWebView.getTitle() : "");
        }

    }

    @Override
    protected void initEventAndData() {
        // With no address nothing is configured or loaded; only the error view is shown.
        if (Judge.isEmpty(url)) {
            showErrorView();
            return;
        }

        // Listeners go in before initWebView, so the progress and download events caused by
        // loadUrl are already handled.
        initListener();
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.getSettings().setSupportZoom(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setBuiltInZoomControls(true); //设置显示缩放按钮
        // Cached copies are served whenever present, even if stale, and the network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        // Wide viewport plus overview mode lays the page out at its own width and then zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // 设置支持javascript
        // 启用JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Only methods annotated @JavascriptInterface are reachable, so page scripts can call
        // Android.ShowCustomeShareDialog(json) directly, without the bridge.
        mWebView.addJavascriptInterface(this, "Android");
        // The client receives the mode and this activity, and it reports load failures through
        // this listener so the error view covers the page.
        mWebView.setWebViewClient(new CustomerWebViewClient(mWebView, fromType, this, new CustomerWebViewClient.OnReceivedErrorListener() {

            @Override
            public void onReceivedError() {
                showErrorView();
            }
        }));

        // 加载页面
        mWebView.loadUrl(url);
        Log.e("WebViewActivity==", url);
    }

    private void initListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Snapshot taken before choosing a branch, so the next increment animation starts
                // from what is on screen.
                currentProgress = mProgressBar.getProgress();
                // Example: progress 60 while the bar shows 40 animates 40 to 60; progress 100 sets
                // the bar and fades it. A 100 that arrives while the fade runs falls to the else
                // branch and only animates toward 100.
                if (progress >= 100 && !isAnimStart) {
                    // 防止调用多次动画
                    isAnimStart = true;
                    mProgressBar.setProgress(progress);
                    // 开启属性动画让进度条平滑消失
                    startDismissAnimation(mProgressBar.getProgress());
                } else {
                    // 开启属性动画让进度条平滑递增
                    startProgressAnimation(progress);
                }
            }
        });
        // Downloads are not handled in the WebView; the link is handed to whichever app answers
        // ACTION_VIEW for it.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        // Messages the page sends under "submitFromWeb": modes 52, 53 and 54 treat the payload as
        // share JSON, and other modes close with it. Only the closing branch answers the page's
        // callback, with "AndroidGetSuc".
        mWebView.registerHandler("submitFromWeb", (data, function) -> {
            if (fromType == 52 || fromType == 53 || fromType == 54) {
                ShowCustomeShareDialog(data);
            } else {
                Intent intent = new Intent();
                intent.putExtra("dataFromWeb", data);
                function.onCallBack("AndroidGetSuc");
                // The result code is the mode itself rather than RESULT_OK, so the caller tells
                // sources apart by it and reads the payload from "dataFromWeb".
                setResult(fromType, intent);
                finish();
            }
        });
    }

    /**
     * 开启属性动画让进度条平滑递增
     *
     * @param progress 要前往的进度
     */
    private void startProgressAnimation(int progress) {
        // Drives setProgress through the "progress" property over 300 ms. Callbacks arriving
        // faster each start a new animator from the snapshot, without cancelling the previous one.
        ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress",
                currentProgress, progress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * 开启属性动画让进度条平滑消失，在动画结束时把进度条重置
     *
     * @param progress 当前进度
     */
    private void startDismissAnimation(final int progress) {
        // Fades alpha from 1 to 0 in 150 ms, while the update listener below also pushes the
        // progress value toward 100.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mProgressBar, "alpha",
                1.0f, 0.0f);
        anim.setDuration(150);
        anim.setInterpolator(new DecelerateInterpolator());
        // 动画的值从0到1，因此这里在回调中实时更改进度，
        // 让mProgressBar平滑推进到100
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
            @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = valueAnimator.getAnimatedFraction();
                // Example: with progress 80 the offset is 20; at fraction 0.5 the bar shows 80 +
                // 20 × 0.5 = 90, and at the end it shows 100.
                int offset = 100 - progress;
                // WebViewActivity_ViewBinding.unbind can null the view fields while an animation
                // still runs, so each callback checks them first.
                if (mProgressBar != null) {
                    mProgressBar.setProgress((int) (progress + offset * fraction));
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mProgressBar == null || mWebView == null) {
                    return;
                }
                // Resets the bar for the next load, shows the page and clears the guard so a later
                // 100 can start a new fade.
                mProgressBar.setProgress(0);
                mWebView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                isAnimStart = false;
            }
        });

        anim.start();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity directly; both paths report the item to the analytics helper
        // after handling it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onBackPressed() {
        // Closes the activity instead of stepping back through the WebView's history; the toolbar
        // navigation icon also ends up here.
        finish();
    }

    /**
     * Reached from the bridge handler on the main thread, or from page scripts through the Android
     * object on another thread, which the check below redirects.
     */
    @JavascriptInterface
    public void ShowCustomeShareDialog(String sharejson) {
        // 页面经 Android 对象直接调用时在 JavaBridge 线程，对话框须在主线程创建
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(() -> ShowCustomeShareDialog(sharejson));
            return;
        }
        // 活动页面分享
        final View view = inflater.inflate(R.layout.dialog_share_custom, null);
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        final Window window = dialog.getWindow();
        //设置显示在底部
        window.setGravity(Gravity.BOTTOM);
        // 添加动画
        window.setWindowAnimations(R.style.DialogAnimtion);
        // 设置布局
        dialog.setContentView(view);
        // Stretches the bottom sheet across the full screen width.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCancelable(true);// 默认可取消
        final TopLineShareEntity topLineShareEntity = GsonUtils.fromJson(sharejson, TopLineShareEntity.class);
        final UMWeb web = new UMWeb(topLineShareEntity.getLink());
        web.setTitle(topLineShareEntity.getTitle());
        web.setThumb(new UMImage(this, topLineShareEntity.getImg_url()));

        // TextUtils.isEmpty is also true for null, so a missing description becomes "" before it
        // reaches CreateUMWeb.
        String desc = !TextUtils.isEmpty(topLineShareEntity.getDesc()) ? topLineShareEntity.getDesc() : "";

        //区分应用
        if ("hq".equals(SPUtils.get("app_source"))) {
            view.findViewById(R.id.ll_qq).setVisibility(View.GONE);
            view.findViewById(R.id.ll_qq_zone).setVisibility(View.GONE);
            view.findViewById(R.id.ll_sina).setVisibility(View.GONE);
        } else if ("wsl".equals(SPUtils.get("app_source"))) {
            view.findViewById(R.id.ll_sina).setVisibility(View.GONE);
        }

        // The role code and name read from this preferences file are appended to every shared
        // link, as "" when unset.
        final SharedPreferences sp = getSharedPreferences("GalnoVexCarOwner", MODE_PRIVATE);
        // Each target does the same steps: check that the platform app is installed, then share
        // the link with extra parameters or show a toast, then dismiss the sheet either way.
        view.findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            //微信好友
            boolean isinstall = UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.WEIXIN);
            if (isinstall) {
                // Parameters are joined with "&", so the result is a proper query only when the
                // link already contains "?". For example, "…?id=7" becomes
                // "…?id=7&roleCode=…&roleName=…&shareToChannel=wx&shareTime=<millis>".
                new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(),
                        topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode="
                                + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=wx&shareTime=" + System.currentTimeMillis()))
                        .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else {
                //微信未安装
                ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装微信!");
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same steps as the friend target, for WEIXIN_CIRCLE, tagged "pyq".
        view.findViewById(R.id.ll_wechat_circle).setOnClickListener(v -> {
            boolean isinstall = UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
            if (isinstall) {
                new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(),
                        topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode="
                                + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=pyq&shareTime=" + System.currentTimeMillis()))
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else {
                ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装微信!");
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same steps for QQ, tagged "qq".
        view.findViewById(R.id.ll_qq).setOnClickListener(v -> {
            //QQ好友
            boolean isinstall = UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.QQ);
            if (isinstall) {
                new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(),
                        topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode="
                                + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=qq&shareTime=" + System.currentTimeMillis()))
                        .setPlatform(SHARE_MEDIA.QQ)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else {
                //未安装qq
                ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装QQ!");
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same steps for QZONE, tagged "kj".
        view.findViewById(R.id.ll_qq_zone).setOnClickListener(v -> {
            //QQ空间
            boolean isinstall = UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.QZONE);

            if (isinstall) {
                new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(),
                        topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode="
                                + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=kj&shareTime=" + System.currentTimeMillis()))
                        .setPlatform(SHARE_MEDIA.QZONE)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else {
                //未安装qq
                ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装QQ!");
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Same steps for SINA, tagged "wb".
        view.findViewById(R.id.ll_sina).setOnClickListener(v -> {
            //微博分享
            boolean isinstall = UMShareAPI.get(WebViewActivity.this).isInstall(WebViewActivity.this, SHARE_MEDIA.SINA);
            if (isinstall) {
                new ShareAction(WebViewActivity.this).withMedia(CustomDialogUtils.CreateUMWeb(WebViewActivity.this, topLineShareEntity.getTitle(),
                        topLineShareEntity.getImg_url(), desc, topLineShareEntity.getLink() + "&roleCode="
                                + sp.getString("sp_key_user_role_code", "") + "&roleName=" + sp.getString("sp_key_user_roleName", "") + "&shareToChannel=wb&shareTime=" + System.currentTimeMillis()))
                        .setPlatform(SHARE_MEDIA.SINA)//传入平台
                        .setCallback(shareListener)//回调监听器
                        .share();
            } else {
                ToastUtils.showCenter(WebViewActivity.this, "抱歉,检测到您尚未安装新浪微博!");
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.btn_cancel_share).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The sheet closes through a target, the cancel button or the back key, but not through
        // taps outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Share outcomes are only logged; nothing is reported back to the page or to the caller.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            L.i("onStart", "" + platform);

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.i("onResult", "" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败的回调
            L.i("onError", "" + t.toString());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消的回调
            L.i("onCancel", "");
        }
    };

    @Override
    protected void onDestroy() {
        // Only mode 52 releases the share SDK here.
        if (fromType == 52) {
            UMShareAPI.get(this).release();
        }

        if (mWebView != null) {
            // The WebView is detached from its parent and stopped before destroy, so destroy runs
            // on a view no longer attached to the window.
            ViewParent parent = mWebView.getParent();
            if (parent != null)
                ((ViewGroup) parent).removeView(mWebView);
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        // super runs last, after the WebView has been torn down.
        super.onDestroy();
    }

    public void hideErrorView() {
        // Once a ViewStub has inflated, setVisibility applies to the inflated layout, so this
        // hides the error page.
        mViewError.setVisibility(View.GONE);
    }

    public void showErrorView() {
        // The first call inflates the stub, which is why the reload text view can only be found
        // afterwards; each call replaces its click listener.
        mViewError.setVisibility(View.VISIBLE);
        mReloadTv = (TextView) findViewById(R.id.error_reload_tv);
        mReloadTv.setOnClickListener(v -> {
            // The error layer is hidden before the reload, so the reloaded page shows through.
            hideErrorView();
            mWebView.reload();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
