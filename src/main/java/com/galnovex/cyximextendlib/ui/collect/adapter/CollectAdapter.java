/*
 * Binds each saved-item record to one list row: Glide loads the record's image into the icon view,
 * and the name and source name fill the title and source text views.
 */
package com.galnovex.cyximextendlib.ui.collect.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.CollectBean;

public class CollectAdapter extends BaseRVAdapter<CollectBean.RecordsBean> {

    /**
     * The row layout comes from the caller, so any layout that holds these three view ids works
     * with this binding.
     */
    public CollectAdapter(int layoutId) {
        super(layoutId);

    }

    @Override
    public void onBindVH(BaseRVHolder holder, CollectBean.RecordsBean bean, int position) {
        //图片
        Glide.with(mContext)
                .load(bean.getImage())
                .into((ImageView) holder.getView(R.id.iv_collect_icon));
        //标题
        holder.setText(R.id.tv_collect_title,bean.getName());
        //来源
        holder.setText(R.id.tv_source_from,bean.getSource_name());

    }
}
