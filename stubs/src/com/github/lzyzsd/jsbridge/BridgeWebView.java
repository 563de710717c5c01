// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): only what this app calls.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView whose pages can call native handlers by name:
 * WebViewJavascriptBridge.callHandler(name, data, function(response) {...}). The call reaches the
 * handler registered under that name through a JavaScript interface; the handler's
 * CallBackFunction answer goes back to the page's callback. The page object is installed when a
 * page finishes loading (by BridgeWebViewClient), then the document gets a
 * "WebViewJavascriptBridgeReady" event.
 */
public class BridgeWebView extends WebView {

    private static final String INTERFACE_NAME = "WebViewJavascriptBridgeAndroid";
    private static final String BRIDGE_JS = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0,jsHandlers={};"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + "var id=null;"
            + "if(typeof callback==='function'){id='cb_'+(++seq)+'_'+Date.now();callbacks[id]=callback;}"
            + "var payload=(data===undefined||data===null)?null:(typeof data==='string'?data:JSON.stringify(data));"
            + INTERFACE_NAME + ".callHandler(name,payload,id);},"
            + "init:function(handler){jsHandlers._default=handler;},"
            + "registerHandler:function(name,handler){jsHandlers[name]=handler;},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}"
            + "};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(ev);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Handler for page calls of this name (replaces an earlier one). */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Installs window.WebViewJavascriptBridge in the loaded page. */
    void injectBridge() {
        loadUrl(BRIDGE_JS);
    }

    /** Runs a page call on the main thread. */
    void dispatch(final String handlerName, final String data, final String callbackId) {
        post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String response) {
                        if (callbackId != null) {
                            loadUrl("javascript:WebViewJavascriptBridge._handleResponse("
                                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(response) + ");");
                        }
                    }
                });
            }
        });
    }

    /** Called from the page (public: the WebView reaches it by reflection). */
    public class BridgeInterface {
        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callbackId) {
            dispatch(handlerName, data, callbackId);
        }
    }
}
