/*
 * Binds car-series rows: the picture loads only when its URL is non-empty, then the name and a
 * price range in 万 are shown. The share icon is registered as a child click target, but no
 * listener is set here, so the caller must handle it.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.text.TextUtils;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;

/**
 * 车系
 */
public class CarTypeAdapter extends BaseRVAdapter<CarSeriesBean> {

    public CarTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, CarSeriesBean carSeriesBean, int position) {
        // With an empty URL the image view keeps whatever the recycled row last showed.
        if (!TextUtils.isEmpty(carSeriesBean.getCarserialPic())) {
            holder.loadImage(R.id.iv_carType_image, carSeriesBean.getCarserialPic());
        }
        holder.setText(R.id.tv_carType_name, carSeriesBean.getName());
        // For example min 10.5 and max 15 give "10.5万-15万".
        String price = carSeriesBean.getMinPrice() + "万-" + carSeriesBean.getMaxPrice() + "万";
        holder.setText(R.id.tv_carType_price, price);
        holder.addOnClickListener(R.id.iv_carType_share);
    }
}
