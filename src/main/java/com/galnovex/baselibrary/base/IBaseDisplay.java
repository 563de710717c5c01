package com.galnovex.baselibrary.base;

import android.content.Context;

import io.reactivex.ObservableTransformer;

/**
 * What a presenter and the network transformers need of a screen (activity or fragment).
 */
public interface IBaseDisplay {

    Context getContext();

    void showLoading();

    void hideLoading();

    /**
     * Ends the stream when the screen goes (activity destroyed, fragment view destroyed).
     */
    <T> ObservableTransformer<T, T> bindToLifecycle();
}
