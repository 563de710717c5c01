/*
 * Extends the jsbridge web view client so that a load error, after the bridge's own handling, is
 * passed on to an optional listener. The constructor keeps only the listener.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * Bridge client of the material pages that reports a page which failed to load.
 */
public class CustomerWebViewClient extends BridgeWebViewClient {

    public interface OnReceivedErrorListener {
        void onReceivedError();
    }

    private final OnReceivedErrorListener mListener;

    public CustomerWebViewClient(BridgeWebView webView, int fromType, Context context, OnReceivedErrorListener listener) {
        super(webView);
        mListener = listener;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The superclass handles the error first. The listener, when set, is told only that a load
        // failed, without the code or the URL.
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mListener != null) {
            mListener.onReceivedError();
        }
    }
}
