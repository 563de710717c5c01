/*
 * Operator that the network transformers apply with lift, between the raw reply stream and the
 * subscriber. It passes on each successful reply's data and turns the first failed reply into an
 * error. The done flag makes sure the subscriber sees at most one terminal event.
 */
package com.galnovex.baselibrary.network;

import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Unwraps a BaseResponse: a successful reply passes its data on (null included, which a map
 * operator would refuse), a failed one becomes an error carrying errMsg.
 */
final class ResponseOperator<T> implements ObservableOperator<T, BaseResponse<T>> {

    @Override
    public Observer<? super BaseResponse<T>> apply(final Observer<? super T> downstream) {
        return new Observer<BaseResponse<T>>() {
            private Disposable upstream;
            private boolean done;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                downstream.onSubscribe(d);
            }

            @Override
            public void onNext(BaseResponse<T> response) {
                // Once a failed reply has ended the stream, any later replies are dropped.
                if (done) {
                    return;
                }
                if (response.success) {
                    downstream.onNext(response.data);
                } else {
                    done = true;
                    // The request is cancelled before the error goes downstream, so upstream stops
                    // emitting.
                    upstream.dispose();
                    downstream.onError(new IllegalStateException(response.errMsg));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (done) {
                    // An error that arrives after the stream has ended goes to the global RxJava
                    // handler instead of a second onError.
                    RxJavaPlugins.onError(e);
                    return;
                }
                done = true;
                downstream.onError(e);
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    downstream.onComplete();
                }
            }
        };
    }
}
