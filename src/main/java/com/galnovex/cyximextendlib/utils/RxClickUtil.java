/*
 * Subscribes an observer to a view's clicks and drops each further click that comes within the
 * throttle window after a passed one, so a double tap fires the action only once.
 */
package com.galnovex.cyximextendlib.utils;

import android.view.View;

import com.galnovex.cyximextendlib.app.Constants;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

/**
 * Click streams that let through one tap per Constants.CLICK_TIME_AREA.
 */
public class RxClickUtil {

    public static void singleClicks(View view, Observer<Object> observer) {
        RxView.clicks(view)
                .throttleFirst(Constants.CLICK_TIME_AREA, TimeUnit.MILLISECONDS)
                .subscribe(observer);
    }
}
