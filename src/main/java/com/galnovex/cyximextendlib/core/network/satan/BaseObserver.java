package com.galnovex.cyximextendlib.core.network.satan;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for streams made with RxHelper: data goes to onSuccess, a failure to onFailure with its
 * message (for a failed answer, the server's errMsg).
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private static final String TAG = "BaseObserver";

    /**
     * Set while onFailure runs, so that an override calling super.onError does not loop.
     */
    private boolean failing;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: ", e);
        if (failing) {
            return;
        }
        failing = true;
        onFailure(e, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public void onFailure(Throwable e, String errorMsg) {
    }
}
