/*
 * Collects disposables added from any caller into one static CompositeDisposable that lives as
 * long as the class is loaded.
 */
package com.galnovex.baselibrary.network;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds subscriptions that belong to no screen.
 */
public class RxDisposable {

    /**
     * Static, so every added disposable stays referenced by this container.
     */
    private static final CompositeDisposable sDisposables = new CompositeDisposable();

    public static void addSubscribe(Disposable disposable) {
        sDisposables.add(disposable);
    }
}
