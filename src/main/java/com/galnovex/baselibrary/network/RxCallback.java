package com.galnovex.baselibrary.network;

import com.galnovex.baselibrary.utils.ToastUtil;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for an unwrapped request: the data goes to onSuccess (it may be null), a failed reply
 * or a network error is shown as a toast unless onError is overridden.
 */
public abstract class RxCallback<T> implements Observer<T> {

    public abstract void onSuccess(@Nullable T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.s(errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * The text shown for an error: the server's errMsg for a failed reply, a fixed text for
     * network and HTTP failures.
     */
    static String errorMessage(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        }
        return e.getMessage();
    }
}
