package com.galnovex.baselibrary.network;

import com.galnovex.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Like NetworkNoViewTransformer, and tied to the view: the view's loading dialog shows while the
 * request runs (unless isShowLoading is false), and the request ends with the view's lifecycle.
 */
public class NetworkTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {

    private final IBaseDisplay mView;
    private final boolean mShowLoading;

    public NetworkTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public NetworkTransformer(IBaseDisplay view, boolean isShowLoading) {
        mView = view;
        mShowLoading = isShowLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new ResponseOperator<T>());
        if (mShowLoading) {
            observable = observable.doOnSubscribe(d -> mView.showLoading())
                    .doFinally(mView::hideLoading);
        }
        return observable.compose(mView.<T>bindToLifecycle());
    }
}
