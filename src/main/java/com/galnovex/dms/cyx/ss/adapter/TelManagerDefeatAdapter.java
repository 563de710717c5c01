/*
 * Lists customer entries page by page as item_tel_manager_defeat rows showing name, consultant,
 * intended car type, reason, apply time, a gender icon and a checkbox image. notifyAdapter is the
 * only way data gets in: it swaps in a new list or appends a page, then refreshes every row. The
 * apply time shrinks to a shorter format when it falls on today or in the current year, as
 * compared against DateUtil. Clicks on the check area reach the listener passed to the
 * constructor, and clicks on the row reach the one given to setOnItemClickListener; each gets the
 * current position with the adapter's list and is reported to Sensors Analytics.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatListBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TelManagerDefeatAdapter extends RecyclerView.Adapter<TelManagerDefeatAdapter.ViewHolder> {
    private Context context;
    private View view;
    private List<TelManagerDefeatListBean> mMyLiveList;
    private OnItemClickListener mOnItemClickListener;
    private OnCheckClickListener mOnCheckClickListener;

    public TelManagerDefeatAdapter(Context context, OnCheckClickListener onCheckClickListener) {
        this.context = context;
        mOnCheckClickListener = onCheckClickListener;
    }

    /**
     * A false isLoadMore adopts the caller's list itself; a true one appends to the list already
     * held, so a replace (or getMyLiveList) must run first. notifyDataSetChanged then redraws all
     * rows.
     */
    public void notifyAdapter(List<TelManagerDefeatListBean> list, boolean isLoadMore) {
        if (!isLoadMore) {
            mMyLiveList = list;
        } else {
            mMyLiveList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Gives callers a non-null list, creating an empty one when none has been supplied; that same
     * list is what getItemCount and binding read.
     */
    public List<TelManagerDefeatListBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取视图
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tel_manager_defeat, parent, false);
        //创建ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Depends on the list having been set by notifyAdapter or getMyLiveList.
     */
    @Override
    public int getItemCount() {
        //返回条目总数
        return mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //绑定视图数据
        final TelManagerDefeatListBean dataBean = mMyLiveList.get(holder.getAdapterPosition());
        holder.tvName.setText(dataBean.getCustomerName());
        holder.tvSaleName.setText(dataBean.getConsult());
        holder.tvCarName.setText(dataBean.getInteCarType());
        holder.tvReason.setText(dataBean.getReason());
        // A non-numeric apply date makes Long.valueOf throw NumberFormatException. The date
        // matching DateUtil.getToday() as yyyy-MM-dd text shows as "HH:mm", such as 14:05. One in
        // the year given by DateUtil.getYear() shows as "MM-dd HH:mm", such as 11-02 14:05.
        // Anything older shows the full date and time.
        if (!TextUtils.isEmpty(dataBean.getApplyDate())) {
            if (DateUtil.longToDateString(Long.valueOf(dataBean.getApplyDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                String date = DateUtil.longToDateString(Long.valueOf(dataBean.getApplyDate()), "HH:mm");
                holder.tvDate.setText(date);
            } else {
                if (DateUtil.longToDateString(Long.valueOf(dataBean.getApplyDate()), "yyyy").equals(DateUtil.getYear())) {
                    String date = DateUtil.longToDateString(Long.valueOf(dataBean.getApplyDate()), "MM-dd HH:mm");
                    holder.tvDate.setText(date);
                } else {
                    String date = DateUtil.longToDateString(Long.valueOf(dataBean.getApplyDate()), "yyyy-MM-dd HH:mm");
                    holder.tvDate.setText(date);
                }
            }
        } else {
            // Set to empty text so a reused row does not show the previous entry's time.
            holder.tvDate.setText("");
        }
        holder.mCheckBox.setVisibility(View.VISIBLE);
        if (dataBean.isSelect()) {
            holder.mCheckBox.setImageResource(R.mipmap.checkbox_selected);
        } else {
            holder.mCheckBox.setImageResource(R.mipmap.checkbox_normal);
        }
        // gender dictionary codes: 10021001 male, 10021002 female, 10021003 other
        if (TextUtils.isEmpty(dataBean.getGender())) {
            holder.llSex.setVisibility(View.GONE);
        } else if ("10021001".equals(dataBean.getGender())) {
            holder.llSex.setVisibility(View.VISIBLE);
            holder.imgSex.setBackgroundResource(R.mipmap.icon_male);
        } else if ("10021002".equals(dataBean.getGender())) {
            holder.llSex.setVisibility(View.VISIBLE);
            holder.imgSex.setBackgroundResource(R.mipmap.icon_female);
        } else if ("10021003".equals(dataBean.getGender())) {
            holder.llSex.setVisibility(View.GONE);
        }
        // Reassigned on each bind so a reused holder reports for its current entry; the position
        // is fetched when the click happens.
        holder.llCheck.setOnClickListener(v -> {
            mOnCheckClickListener.onCheckClickListener(holder.getAdapterPosition(), mMyLiveList);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.itemView.setOnClickListener(v -> {
            mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //内部类  ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * imgSex is declared as a TextView; binding only sets its background, which any View
         * supports.
         */
        TextView tvName, imgSex, tvCarName, tvSaleName, tvReason, tvDate;
        ImageView mCheckBox;
        LinearLayout llCheck, llSex;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            mCheckBox = itemView.findViewById(R.id.check_box);
            tvSaleName = itemView.findViewById(R.id.tv_sale_name);
            imgSex = itemView.findViewById(R.id.img_sex);
            tvCarName = itemView.findViewById(R.id.tv_car_name);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvDate = itemView.findViewById(R.id.tv_date);
            llCheck = itemView.findViewById(R.id.ll_check);
            llSex = itemView.findViewById(R.id.ll_sex);
        }
    }

    public interface OnItemClickListener {
        /**
         * item点击
         */
        void onItemClickListener(int position, List<TelManagerDefeatListBean> resultBean);
    }

    /**
     * Called for taps on the check area. The list passed in is the adapter's own, so beans the
     * listener changes are what the next bind draws.
     */
    public interface OnCheckClickListener {
        /**
         * item中的按钮点击
         */
        void onCheckClickListener(int position, List<TelManagerDefeatListBean> resultBean);
    }
}
