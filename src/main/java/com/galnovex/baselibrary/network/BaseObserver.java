/*
 * Observer base that passes each item to onSuccess and shows errors as a toast, using RxCallback's
 * text for them; since it is disposable, the caller can cancel the subscription.
 */
package com.galnovex.baselibrary.network;

import com.galnovex.baselibrary.utils.ToastUtil;

import io.reactivex.annotations.Nullable;
import io.reactivex.observers.DisposableObserver;

/**
 * RxCallback's behaviour as a DisposableObserver, for subscribeWith and RxDisposable.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(@Nullable T data);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.s(RxCallback.errorMessage(e));
    }

    @Override
    public void onComplete() {
    }
}
