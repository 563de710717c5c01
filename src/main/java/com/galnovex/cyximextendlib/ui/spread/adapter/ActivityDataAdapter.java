/*
 * Binds activity records into rows and handles taps on them. Each bind sets the title, time range,
 * address, source, a status icon and, depending on fromType, the share icon's visibility. The
 * cover image loads through Glide into a CustomTarget kept in the row's tag, so a recycled row
 * cancels its earlier load first. A row tap opens WebViewActivity with a detail URL built from the
 * item and stored user values. A tap on the share icon builds a share URL and shows the share
 * dialog.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;

public class ActivityDataAdapter extends BaseRVAdapter<ActivityListBean.RecordsBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Status codes matched against getActivityStatus; any other value leaves the status image as
     * the recycled row last had it.
     */
    private static final int ACTIVITY_TOBEGIN = 10081001;
    private static final int ACTIVITY_UNDERWAY = 10081002;
    private static final int ACTIVITY_ENDED = 10081003;
    /**
     * 1：推广员专用  0：公用
     */
    String fromType;

    public ActivityDataAdapter(int layoutResId, String fromType) {
        super(layoutResId);
        this.fromType = fromType;
        // Registering the adapter as its own listener routes row and share-icon taps to the two
        // handlers below without outside wiring.
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }

    @Override
    public void onBindVH(final BaseRVHolder holder, ActivityListBean.RecordsBean recordsBean, int position) {
        holder.setText(R.id.tv_activity_item_title,recordsBean.getActivityTitle());
        // The previous target for this holder is stored under the image view's id as tag key;
        // clearing it stops an older, slower load from drawing another item's picture into this
        // reused row.
        Object oldTarget = holder.itemView.getTag(R.id.iv_activity_item_image);
        if (oldTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) oldTarget);
        }
        // Loading into a CustomTarget sets the drawable only once ready, with corners rounded by
        // 4dp; the empty onLoadCleared leaves the current drawable in place.
        CustomTarget<Drawable> imageTarget = Glide.with(mContext).load(recordsBean.getListPic())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(CommonUtils.dp2px(mContext, 4))))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource!=null){
                            holder.setImageDrawable(R.id.iv_activity_item_image,resource);
                        }
                    }
                });
        // Kept so the next bind of this holder can clear this request.
        holder.itemView.setTag(R.id.iv_activity_item_image, imageTarget);
        //时间
        String time=recordsBean.getActivityStartTime()+"-"+recordsBean.getActivityEndTime();
        holder.setText(R.id.tv_activity_item_time,time);
        //地址
        String address="";
        // A null or empty address is shown as an online-activity label.
        if (TextUtils.isEmpty(recordsBean.getActivityAddress())){
            address = "线上活动";
        }else {
            address=recordsBean.getActivityAddress();
        }
        holder.setText(R.id.tv_activity_item_address,address);

        holder.setText(R.id.tv_activity_item_source, recordsBean.getActivitySource());
        switch (recordsBean.getActivityStatus()){
            case ACTIVITY_TOBEGIN:
                holder.setImageResource(R.id.iv_activity_item_state,R.mipmap.icon_spread_activity_tobegin);
                break;
            case ACTIVITY_UNDERWAY:
                holder.setImageResource(R.id.iv_activity_item_state,R.mipmap.icon_spread_activity_underway);
                break;
            case ACTIVITY_ENDED:
                holder.setImageResource(R.id.iv_activity_item_state,R.mipmap.icon_spread_activity_ended);
                break;
        }
        // Only "1" and "0" touch the share icon; any other fromType leaves its visibility as the
        // recycled row last had it.
        if ("1".equals(fromType)){
            //推广员，如果是“待开始”和“进行中”显示分享图标，如果是“已结束”隐藏图标
            if (ACTIVITY_ENDED == (recordsBean.getActivityStatus())){
                // setGone's second argument is visibility: false hides the icon, true shows it.
                holder.setGone(R.id.iv_activity_item_share, false);
            }else {
                holder.setGone(R.id.iv_activity_item_share, true);
            }
        }else if ("0".equals(fromType)){
            //公用，隐藏分享图标
            holder.setGone(R.id.iv_activity_item_share, false);
        }
        // Registered for every row, even when the icon is hidden.
        holder.addOnClickListener(R.id.iv_activity_item_share);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityListBean.RecordsBean item = (ActivityListBean.RecordsBean) adapter.getData().get(position);
        // Query values are appended as read, e.g. detail URL "u", token "t", id 7 and app source
        // "a" give "u?userToken=t&activeId=7&appId=a".
        String url= item.getTodetailUrl()+"?userToken="+ SPUtils.get("user_token")+"&activeId="+item.getActivityId()+"&appId="+SPUtils.get("app_source");
        Log.e("ActivityListBean==", "onItemClick: "+item.getTodetailUrl());
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("platDataUrl",url);
        bundle.putInt("fromType",53);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityListBean.RecordsBean recordsBean = (ActivityListBean.RecordsBean) adapter.getData().get(position);
        if (view.getId() == R.id.iv_activity_item_share) {
            // Role code and role name come from this preferences file and default to empty strings
            // when absent.
            SharedPreferences sp=mContext.getSharedPreferences("GalnoVexCarOwner",Context.MODE_PRIVATE);
            // shareTime is the current epoch milliseconds, so every share builds a distinct URL.
            String shareUrl=recordsBean.getShareUrl()+"?activeId="+ recordsBean.getActivityId()+"&appId="+SPUtils.get("app_source")+"&roleCode="+sp.getString("sp_key_user_role_code","")+"&roleName="+sp.getString("sp_key_user_roleName","")+"&imChannel=Client&shareTime="+System.currentTimeMillis();
            CustomDialogUtils.getInstance(mContext).ShowCustomeShareDialog(false,"","",recordsBean.getActivityTitle(),recordsBean.getListPic(),"赶快参加吧 ！",shareUrl);
        }
    }
}
