/*
 * Shows headline records as list rows, opens a record's page in a web view when its row is tapped,
 * and handles taps on the favourite and share icons in each row. The constructor registers the
 * adapter as both click listeners, so onItemClick and onItemChildClick receive the events for rows
 * bound by onBindVH. Favourite state lives in each record's collectd string, where "0" means not
 * favourited. onBindVH reads it to pick the icon, and the favourite callbacks write it back only
 * after the presenter call succeeds, so a later rebind shows the new state.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.HeadlinesFragment;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.utils.RxClickUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HeadlinesDataAdapter extends BaseRVAdapter<HeadlineListBean.RecordsBean>
        implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

    /**
     * Fragment whose presenter supplies the add and delete favourite observables; onItemChildClick
     * is the only place that uses it.
     */
    HeadlinesFragment mFragment;
    /**
     * Compared with "1" in onBindVH to set the gone flag of the favourite and share icons on every
     * row; since "1".equals is used, a null type takes the else branch.
     */
    String fromType;

    public HeadlinesDataAdapter(String type,HeadlinesFragment fragment) {
        super(R.layout.item_headline_layout);
        mFragment = fragment;
        fromType = type;
        // Registering the adapter itself wires both handlers with no outside setup; a listener set
        // later on this adapter would replace these.
        this.setOnItemClickListener(this);
        this.setOnItemChildClickListener(this);
    }


    @Override
    public void onBindVH(BaseRVHolder holder, HeadlineListBean.RecordsBean item, int position) {
        //收藏处理
        if ("1".equals(fromType)){
            holder.setGone(R.id.iv_headline_item_collect, true);
            holder.setGone(R.id.iv_headline_item_share, true);
        }else {
            holder.setGone(R.id.iv_headline_item_collect, false);
            holder.setGone(R.id.iv_headline_item_share, false);
        }
        // Any collectd value other than "0", including null, shows the selected icon.
        if ("0".equals(item.getCollectd())) {
            holder.setImageDrawable(R.id.iv_headline_item_collect, StringUtils.getDrawable(R.mipmap.icon_spread_collect_unselected));
        } else {
            holder.setImageDrawable(R.id.iv_headline_item_collect, StringUtils.getDrawable(R.mipmap.icon_spread_collect_selected));
        }
        holder.setText(R.id.tv_headline_item_title, item.getName());
        // Tagging the image view with the bound record lets the Glide callback check that the row
        // still shows this record when the download ends; a row rebound to another item carries a
        // different tag, and the late drawable is dropped.
        holder.getView(R.id.iv_headline_item_image).setTag(R.id.iv_headline_item_image, item);
        // The image loads into a CustomTarget rather than straight into the ImageView, so the
        // adapter can decide whether to apply the result. The corner radius is 4 dp converted to
        // pixels for the screen density.
        Glide.with(mContext)
                .load(item.getImage())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransformation(CommonUtils.dp2px(mContext, 4))))
                .into(new CustomTarget<Drawable>() {
                    // Nothing happens when the request is cleared, so the view keeps the drawable
                    // it last had.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The tag is compared by reference, so only the very same record object
                        // counts as a match, not an equal copy.
                        if (resource != null
                                && holder.getView(R.id.iv_headline_item_image).getTag(R.id.iv_headline_item_image) == item) {
                            holder.setImageDrawable(R.id.iv_headline_item_image, resource);
                        }
                    }
                });

        holder.setText(R.id.tv_headline_item_source, item.getSource_name());
        // Only these two child views report to onItemChildClick; a tap elsewhere on the row goes
        // to onItemClick.
        holder.addOnClickListener(R.id.iv_headline_item_collect);
        holder.addOnClickListener(R.id.iv_headline_item_share);

    }


    /**
     * Builds the detail address by appending userToken, newsId and appId as query parameters to
     * data_url. It then starts WebViewActivity with that address under "platDataUrl" and fromType
     * 52. For example, data_url "/news" with materiel_id 7 gives
     * "/news?userToken=…&newsId=7&appId=…".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes this adapter's data list, so it must be the position the adapter
        // reported for the tapped row.
        HeadlineListBean.RecordsBean recordsBean = (HeadlineListBean.RecordsBean) adapter.getData().get(position);
        String platDataUrl = recordsBean.getData_url()
                + "?userToken=" + SPUtils.get("user_token")
                + "&newsId=" + recordsBean.getMateriel_id()
                + "&appId=" + (SPUtils.get("app_source"));
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("platDataUrl", platDataUrl);
        bundle.putInt("fromType", 52);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Branches on the clicked child's id. A favourite tap toggles the state through the presenter,
     * and a share tap opens the share dialog.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HeadlineListBean.RecordsBean recordsBean = (HeadlineListBean.RecordsBean) adapter.getData().get(position);
        // For the favourite icon, View.findViewById matches the view's own id, so mCollectIv is
        // the tapped icon itself. The success callbacks change its image directly without
        // rebinding the row.
        ImageView mCollectIv = view.findViewById(R.id.iv_headline_item_collect);
        int viewId = view.getId();
        // 收藏/取消收藏
        if (viewId == R.id.iv_headline_item_collect) {
            // Uses the same "0" test as onBindVH, so the icon shown and the request sent always
            // agree.
            if ("0".equals(recordsBean.getCollectd())) {
                // 收藏
                mFragment.getPresenter()
                        .getAddCollect(recordsBean.getMateriel_id())
                        .subscribe(new RxCallback<String>() {
                            @Override
                            public void onSuccess(@io.reactivex.annotations.Nullable String bean) {
                                // Updating the record keeps the next bind and the next tap in step
                                // with the server. On error, neither the record nor the icon
                                // changes.
                                recordsBean.setCollectd("1");
                                mCollectIv.setImageResource(R.mipmap.icon_spread_collect_selected);
                                ToastUtils.showCenter(mContext, "收藏成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showCenter(mContext, "操作失败");
                            }
                        });

            } else {
                // 取消收藏
                mFragment.getPresenter()
                        .getDeleteCollect(recordsBean.getMateriel_id())
                        .subscribe(new RxCallback<Object>() {
                            @Override
                            public void onSuccess(@io.reactivex.annotations.Nullable Object bean) {
                                // Mirrors the add path: the record goes back to "0", so the next
                                // tap sends an add request.
                                recordsBean.setCollectd("0");
                                mCollectIv.setImageResource(R.mipmap.icon_spread_collect_unselected);
                                ToastUtils.showCenter(mContext, "已取消收藏");
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showCenter(mContext, "操作失败");
                            }
                        });
            }
        // 分享
        } else if (viewId == R.id.iv_headline_item_share) {
            // singleClicks receives an Observer. observerEvent is called from onSubscribe and
            // again from each onNext, while errors and completion are ignored.
            RxClickUtil.singleClicks(view, new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                    observerEvent(recordsBean);
                }

                @Override
                public void onNext(Object o) {
                    observerEvent(recordsBean);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Builds the share link from share_url plus newsId, appId, and the role code and role name
     * read from the private "GalnoVexCarOwner" preferences. It adds the fixed imChannel=Client and
     * shareTime as the current epoch milliseconds, then passes the title, image, summary and link
     * to the share dialog. Missing role values become empty strings, giving
     * "&roleCode=&roleName=".
     */
    private void observerEvent(HeadlineListBean.RecordsBean recordsBean) {
        SharedPreferences sharedpreferences = mContext.getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
        String shareurl = recordsBean.getShare_url()
                + "?newsId=" + recordsBean.getMateriel_id()
                + "&appId=" + SPUtils.get("app_source")
                + "&roleCode=" + sharedpreferences.getString("sp_key_user_role_code", "")
                + "&roleName=" + sharedpreferences.getString("sp_key_user_roleName", "")
                + "&imChannel=Client&shareTime=" + System.currentTimeMillis();
        CustomDialogUtils.getInstance(mContext).ShowCustomeShareDialog(false,"","",
                recordsBean.getName(),
                recordsBean.getImage(),
                recordsBean.getSummary(), shareurl);
    }
}
