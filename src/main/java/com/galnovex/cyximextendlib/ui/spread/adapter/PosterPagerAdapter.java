/*
 * Binds a PosterBean to one banner page: the banner library inflates the layout given by
 * getLayoutId, and onBind loads the bean's case image URL into that layout's image view, also
 * passing a logo mipmap to the image loader.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * @DUserDescription 海报适配器
 */
public class PosterPagerAdapter implements ViewHolder<PosterBean> {

    private Context mContext;

    public PosterPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_poster_item;
    }

    @Override
    public void onBind(View view, PosterBean data, int position, int size) {
        //设置图片
        ImageView imageView = view.findViewById(R.id.iv_poster_image);
        ImageLoader.getInstance().loadImage(mContext,data.getCaseUrl(),imageView,R.mipmap.icon_cell_logo_shangxia_bianse);
    }

}
