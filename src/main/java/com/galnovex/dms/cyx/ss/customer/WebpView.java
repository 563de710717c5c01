package com.galnovex.dms.cyx.ss.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView used by the H5 report screen; the screen configures settings and clients itself.
 */
public class WebpView extends WebView {

    public WebpView(Context context) {
        super(context);
    }

    public WebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
