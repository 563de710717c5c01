package com.galnovex.baselibrary.base.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.galnovex.baselibrary.base.IBaseDisplay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter of an MVP screen. The screen attaches itself when created and detaches when it goes;
 * mView is null after that.
 */
public abstract class BasePresenter<V extends IBaseDisplay> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public Context getContext() {
        return mView.getContext();
    }

    /**
     * The activity the view lives in.
     */
    public FragmentActivity getBaseActivity() {
        return (FragmentActivity) mView.getContext();
    }

    /**
     * A JSON request body.
     */
    protected RequestBody createRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
