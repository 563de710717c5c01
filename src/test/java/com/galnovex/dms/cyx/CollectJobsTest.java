/*
 * Robolectric tests drive the consultant's marketing H5 page and saved-materials screens as a user
 * would: sign in, tap through MainActivityNew, and catch each started Intent with nextStarted to
 * check its target and extras. Page sharing is tested by fetching the page's HTML from the test
 * server and replaying its bridge call, then checking the share dialog and the WeChat intent it
 * sends. The helper mySavedMaterials opens 我的收藏 and waits for its rows, and swipe opens one row's
 * menu so that 分享 or 取消收藏 can be tapped.
 */
package com.galnovex.dms.cyx;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Marketing H5 pages and my saved materials: read, share, uncollect. */
public class CollectJobsTest extends ImTestBase {

    @Test
    public void consultantReadsAMaterialPageSharesItAndReloadsItWhenItFails() throws IOException, InterruptedException {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "传播");
        waitUntil(() -> shows(main, "星河S5焕新上市"));
        tap(main, "星河S5焕新上市");
        WebViewActivity page = shown(WebViewActivity.class, nextStarted(main));
        BridgeWebView web = page.findViewById(com.galnovex.cyximextendlib.R.id.webView);
        // The WebView is not rendered, so the URL it was asked to load is read from its shadow.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "h5/news?") && url.contains("newsId=6001"));
        assertTrue(texts(page).contains("头条"));

        // the page's share button hands its share data to the app through the bridge
        String html = fetch(url);
        assertTrue(html, html.contains("星河S5焕新上市"));
        // Lazily captures the first brace-delimited argument of the page's submitFromWeb call,
        // e.g. callHandler("submitFromWeb",{"a":1}) yields {"a":1}, which is then passed to the
        // Java handler as the page itself would.
        Matcher share = Pattern.compile("callHandler\\(\"submitFromWeb\",(\\{.*?\\})\\)").matcher(html);
        assertTrue(html, share.find());
        // The share dialog's choices depend on WeChat being reported as installed; the assertion
        // below expects 微信 and 朋友圈 but neither QQ nor 微博.
        weChatInstalled();
        ((BridgeWebView.BridgeInterface) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeAndroid"))
                .callHandler("submitFromWeb", share.group(1), null);
        // Runs the work the handler posted to the main thread, so the dialog exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> platforms = textsIn(dialog.getWindow().getDecorView());
        assertTrue(platforms.toString(), platforms.contains("微信") && platforms.contains("朋友圈")
                && !platforms.contains("QQ") && !platforms.contains("微博"));
        tap(dialog, "朋友圈");
        Intent sent = nextStarted(page);
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // 朋友圈 shares carry shareToChannel=pyq, whereas the 微信 share in the next test carries
        // shareToChannel=wx.
        assertTrue(text, text.contains("星河S5焕新上市") && text.contains("newsId=6001") && text.contains("shareToChannel=pyq"));

        // page script reaches window.Android on the WebView's bridge thread, not the main one
        Throwable[] thrown = new Throwable[1];
        // A one-element array lets the lambda hand any Throwable back to the test thread; join
        // below makes sure it is set before the assertion reads it.
        Thread bridge = new Thread(() -> {
            try {
                ((WebViewActivity) shadowOf(web).getJavascriptInterface("Android")).ShowCustomeShareDialog(
                        "{\"title\":\"星河S5焕新上市\",\"desc\":\"\",\"img_url\":\"\",\"link\":\"" + url + "\"}");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        bridge.start();
        bridge.join();
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog direct = ShadowDialog.getLatestDialog();
        // A new dialog, not the earlier one, that has the cancel-share button shows the direct
        // call opened its own share dialog.
        assertTrue(direct != dialog && direct.isShowing()
                && direct.findViewById(com.galnovex.cyximextendlib.R.id.btn_cancel_share) != null);

        // Simulates a DNS failure by calling the client's error callback directly; the page must
        // then offer 重新加载, hide it on tap and reload exactly once.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        assertTrue(shows(page, "重新加载"));
        tap(page, "重新加载");
        assertFalse(shows(page, "重新加载"));
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void consultantOpensSharesAndUncollectsASavedMaterial() {
        CollectActivity saved = mySavedMaterials();
        waitUntil(() -> shows(saved, "E3冬季续航实测"));

        tap(saved, "E3冬季续航实测");
        Intent read = nextStarted(saved);
        assertEquals(WebViewActivity.class.getName(), read.getComponent().getClassName());
        String url = read.getStringExtra("platDataUrl");
        assertTrue(url, url.startsWith(server.url() + "h5/news?") && url.contains("newsId=6002"));
        assertEquals(52, read.getIntExtra("fromType", 0));

        weChatInstalled();
        swipe(saved, "E3冬季续航实测");
        tap(rowOf(saved, "E3冬季续航实测"), "分享");
        tap(ShadowDialog.getLatestDialog(), "微信");
        Intent sent = nextStarted(saved);
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("E3冬季续航实测") && text.contains("newsId=6002") && text.contains("shareToChannel=wx"));
        // The text a customer receives must not carry the consultant's session token.
        assertFalse(text, text.contains("userToken"));

        swipe(saved, "E3冬季续航实测");
        tap(rowOf(saved, "E3冬季续航实测"), "取消收藏");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(textsIn(confirm.getWindow().getDecorView()).contains("确定取消收藏吗？"));
        tap(confirm, "确定");
        // The toast, the remaining 已删除 row and the vanished title are awaited together, since the
        // list only updates once the uncollect request completes.
        waitUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()) && shows(saved, "已删除")
                && !texts(saved).contains("E3冬季续航实测"));
        assertFalse(collected("6002", "1001"));
    }

    @Test
    public void aDeletedMaterialTellsSoInsteadOfOpening() {
        CollectActivity saved = mySavedMaterials();
        tap(saved, "已删除");
        assertEquals("该素材已删除", ShadowToast.getTextOfLatestToast());
        // A deleted material shows a toast and starts no screen.
        assertNull(shadowOf(saved).getNextStartedActivity());
    }

    /** 我的 → 我的收藏, with the saved materials shown. */
    private static CollectActivity mySavedMaterials() {
        MainActivityNew main = shown(MainActivityNew.class, loginAs("zhangwei"));
        tap(main, "我的");
        tap(main, "我的收藏");
        Intent open = nextStarted(main);
        assertEquals(CollectActivity.class.getName(), open.getComponent().getClassName());
        CollectActivity saved = shown(CollectActivity.class, open);
        // The 已删除 row appears only once the list has loaded, so callers can tap rows right away.
        waitUntil(() -> shows(saved, "已删除"));
        return saved;
    }

    /** Swipes the row open to its menu. */
    private static void swipe(CollectActivity activity, String text) {
        View row = rowOf(activity, text);
        ((SwipeMenuLayout) row).smoothOpenRightMenu();
        // Lets the opening run on the main looper so the menu buttons can be found and tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
