package com.galnovex.baselibrary.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Quick adapter whose rows are bound in onBindVH with their position.
 */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    public BaseRVAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseRVHolder holder, T item) {
        onBindVH(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    public abstract void onBindVH(BaseRVHolder holder, T item, int position);
}
