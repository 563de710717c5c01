/*
 * Shows a grid or list of photos from their URL strings, each drawn as an image with rounded
 * corners, a radius of 4, and each with a delete button. The adapter listens to its own child
 * clicks, so tapping delete removes that photo straight from its data.
 */
package com.galnovex.dms.cyx.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.dms.cyx.R;

/**
 *      展示照片的adapter
 */
public class ShowPhotoAdapter extends BaseRVAdapter<String> implements BaseQuickAdapter.OnItemChildClickListener {

    public ShowPhotoAdapter(int layoutResId) {
        super(layoutResId);
        // The adapter registers itself, so any child view added with addOnClickListener sends its
        // clicks to onItemChildClick below.
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, String url, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.item_iv_photo);
        //加载圆角图片
        ImageLoader.getInstance().loadRoundImage(mContext,url,imageView, 4);
        // Only the delete button is registered as a clickable child, which makes it the only
        // source of calls to onItemChildClick.
        holder.addOnClickListener(R.id.item_pic_delete);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The photo is removed at the clicked position, then every row is rebound so the remaining
        // positions are fresh.
        adapter.remove(position);
        notifyDataSetChanged();
    }


}
