/*
 * Base dialog fragment whose views live from onViewCreated to onDestroyView: they are bound once
 * the view exists and released when it is destroyed.
 */
package com.galnovex.baselibrary.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment showing the layout of getLayoutId(); the views are bound (ButterKnife) before
 * initEventAndData.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound here rather than in onCreateView, so initEventAndData sees them
        // already bound.
        mUnbinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Clearing the reference keeps a later onDestroyView without a new binding from
            // unbinding twice.
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
