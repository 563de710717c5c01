package com.galnovex.baselibrary.network;

import com.galnovex.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * For replies that are not wrapped in BaseResponse (outside services): threads, loading dialog and
 * view lifecycle as in NetworkTransformer, the reply passed on as it is.
 */
public class ResponseTransformer<T> implements ObservableTransformer<T, T> {

    private final IBaseDisplay mView;
    private final boolean mShowLoading;

    public ResponseTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public ResponseTransformer(IBaseDisplay view, boolean isShowLoading) {
        mView = view;
        mShowLoading = isShowLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (mShowLoading) {
            observable = observable.doOnSubscribe(d -> mView.showLoading())
                    .doFinally(mView::hideLoading);
        }
        return observable.compose(mView.<T>bindToLifecycle());
    }
}
