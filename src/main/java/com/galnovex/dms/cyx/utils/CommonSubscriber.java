package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.util.Log;

import com.galnovex.dms.cyx.views.DialogCenterLoading;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base observer for the app's requests. Subclasses write onNext; the loading dialog passed in is
 * closed when the request completes or fails, and failures go to onError, which subclasses
 * override after calling super.
 */
public abstract class CommonSubscriber<T> implements Observer<T> {

    private static final String TAG = "CommonSubscriber";

    private DialogCenterLoading loading;

    public CommonSubscriber() {
    }

    /** The context is the screen making the request; only the loading dialog is kept. */
    public CommonSubscriber(DialogCenterLoading loading, Context context) {
        this.loading = loading;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        closeLoading();
        Log.e(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
        closeLoading();
    }

    private void closeLoading() {
        if (loading != null) {
            loading.close();
        }
    }
}
