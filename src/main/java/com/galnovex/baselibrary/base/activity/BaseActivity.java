/*
 * Base screen that wires the MVP parts together. The IBaseDisplay methods give a presenter a
 * context, the shared loading dialog and a transformer bound to this screen, and onDestroy takes
 * them down again. mDestroyEvent is the state shared by bindToLifecycle and onDestroy: every
 * stream composed with the transformer stops when onDestroy emits on it.
 */
package com.galnovex.baselibrary.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galnovex.baselibrary.base.IBaseDisplay;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.dialog.LoadingDialogManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * MVP screen. onCreate sets the layout of getLayoutId(), binds the views (ButterKnife), creates
 * the presenter named by the type argument P and attaches this screen to it, then calls
 * onViewCreated, initToolbar and initEventAndData in that order. A subclass without a type
 * argument has no presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseDisplay {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    protected AppCompatActivity mActivity;
    private Unbinder mUnbinder;
    /**
     * A PublishSubject keeps no value, so only streams already subscribed when onDestroy emits are
     * ended by that emission.
     */
    private final PublishSubject<Object> mDestroyEvent = PublishSubject.create();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        // This must follow setContentView, because ButterKnife looks up the views in the layout
        // just set.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The presenter is attached before the three hooks run, so they can call it and it
            // already holds this screen as its view.
            mPresenter.attachView(this);
        }
        onViewCreated();
        initToolbar();
        initEventAndData();
    }

    protected abstract int getLayoutId();

    /**
     * After the views are bound, before initToolbar.
     */
    protected void onViewCreated() {
    }

    protected abstract void initToolbar();

    protected abstract void initEventAndData();

    /**
     * An instance of the first type argument of this class's generic superclasses that is a
     * presenter class.
     */
    @SuppressWarnings("unchecked")
    private P createPresenter() {
        // The walk goes from the concrete class up to BaseActivity, so a generic middle class
        // passes its P along: for class Home extends RefreshActivity<HomePresenter>, Home's
        // generic superclass yields HomePresenter. An argument that is a type variable, such as
        // RefreshActivity's own P, is not a Class and is skipped.
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // newInstance needs an accessible no-argument constructor; without one
                        // onCreate throws IllegalStateException.
                        return (P) ((Class<?>) arg).newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        throw new IllegalStateException("cannot create presenter " + arg, e);
                    }
                }
            }
        }
        // With no presenter found the screen runs without one, which the null checks in onCreate
        // and onDestroy allow.
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.dismissLoading();
    }

    /**
     * Closes the loading dialog, as hideLoading.
     */
    public void hideProgressDialog() {
        LoadingDialogManager.dismissLoading();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        // When mDestroyEvent emits, takeUntil disposes the upstream and completes downstream.
        return upstream -> upstream.takeUntil(mDestroyEvent);
    }

    public void startToActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startToActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // This is emitted first, so bound streams are cut before the presenter loses its view and
        // the views are unbound.
        mDestroyEvent.onNext(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
