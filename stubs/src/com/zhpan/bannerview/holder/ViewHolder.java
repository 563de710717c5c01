// Stand-in for BannerViewPager (com.zhpan.bannerview): only what this app calls.
package com.zhpan.bannerview.holder;

import android.view.View;

/** Binds one banner page: the page is inflated from getLayoutId() and passed to onBind. */
public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
