/*
 * Fragment counterpart of the base activity. The presenter lives from onCreate to onDestroy, while
 * the bound views and lifecycle-bound streams live from onViewCreated to onDestroyView, so one
 * presenter can outlast several views when the fragment's view is destroyed and rebuilt.
 * mDestroyViewEvent is the state shared by bindToLifecycle and onDestroyView.
 */
package com.galnovex.baselibrary.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * MVP fragment. The presenter named by the type argument P is created and attached in onCreate
 * and detached in onDestroy. The view comes from getLayoutId(); onViewCreated binds it
 * (ButterKnife) and calls initEventAndData. A subclass without a type argument has no presenter.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseDisplay {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * This emits on each onDestroyView, so bound streams end with the current view rather than
     * with the fragment.
     */
    private final PublishSubject<Object> mDestroyViewEvent = PublishSubject.create();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here and not with the view, so it survives the view being
        // destroyed and rebuilt.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the view to its container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // This runs for every new view, so the set-up in initEventAndData repeats when the view is
        // rebuilt.
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    /**
     * An instance of the first type argument of this class's generic superclasses that is a
     * presenter class.
     */
    @SuppressWarnings("unchecked")
    private P createPresenter() {
        // The walk is the same as in BaseActivity: it climbs to BaseFragment and takes the first
        // superclass whose first type argument is a presenter Class, skipping a type variable such
        // as RefreshFragment's P.
        for (Class<?> c = getClass(); c != null && c != BaseFragment.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (P) ((Class<?>) arg).newInstance();
                    } catch (java.lang.InstantiationException | IllegalAccessException e) {
                        throw new IllegalStateException("cannot create presenter " + arg, e);
                    }
                }
            }
        }
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoading() {
        // The dialog is built on the host activity's context.
        LoadingDialogManager.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.dismissLoading();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        // takeUntil ends the stream at the next onDestroyView and disposes the upstream.
        return upstream -> upstream.takeUntil(mDestroyViewEvent);
    }

    /**
     * These overloads take a class; a call with an Intent still reaches the framework's
     * startActivity.
     */
    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // This is emitted before unbinding, so bound streams stop before their views are released.
        mDestroyViewEvent.onNext(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached only here, after the last onDestroyView, and its mView is null
        // from then on.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
