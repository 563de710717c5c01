/*
 * Shows a caller-supplied list of sales entries as item_select_sales rows, each with name, phone,
 * a clue-activity count and a checkbox image. The search string fixed at construction is
 * highlighted where it first appears in the name and phone: that part is wrapped in an HTML font
 * tag coloured from a resource, and the result is parsed with Html.fromHtml. Selection lives in
 * each bean's isSelect flag and is only drawn here. A row click hands the current position and the
 * adapter's own list to the listener set through setOnItemClickListener, then reports the click to
 * Sensors Analytics.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.SelectSalesListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectSalesAdapter extends RecyclerView.Adapter<SelectSalesAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds only the row most recently inflated; each holder keeps its own child views.
     */
    private View view;
    private List<SelectSalesListBean> mMyLiveList;
    private String search;
    private ArrayList<SelectSalesListBean> mOriginalValues;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference, so changes the caller makes to it appear once the adapter is
     * notified.
     */
    public SelectSalesAdapter(Context context, List<SelectSalesListBean> myLiveList, String search) {
        this.context = context;
        mMyLiveList = myLiveList;
        this.search = search;
    }

    /**
     * Lazily replaces a null list with an empty one, so callers get a non-null list that is also
     * the one the adapter draws.
     */
    public List<SelectSalesListBean> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取视图
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_sales, parent, false);
        //创建ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Reads the field directly, so it needs a non-null list from the constructor or from an
     * earlier getMyLiveList call.
     */
    @Override
    public int getItemCount() {
        //返回条目总数
        return mMyLiveList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //绑定视图数据
        final SelectSalesListBean dataBean = mMyLiveList.get(holder.getAdapterPosition());
        Log.e("==search", search + "==");
        String leadTitle = dataBean.getName();
        // Only the first match is coloured: for name "Li Wei" and search "Wei", index is 3 and len
        // is 3, giving "Li " plus coloured "Wei" plus "". An empty search matches at index 0 with
        // length 0, so the name shows uncoloured.
        if (leadTitle != null && leadTitle.contains(search)) {
            int index = leadTitle.indexOf(search);
            int len = search.length();
            Spanned temp = Html.fromHtml(leadTitle.substring(0, index) + "<font color=" + context.getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + leadTitle.substring(index, index + len) + "</font>" + leadTitle.substring(index + len, leadTitle.length()));
            holder.tvName.setText(temp);
        } else {
            holder.tvName.setText(leadTitle);
        }
        String phone = dataBean.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Unlike the name, the phone is highlighted only when the search text is non-empty.
            if (!TextUtils.isEmpty(search)) {
                if (phone.contains(search)) {
                    int index = phone.indexOf(search);
                    int len = search.length();
                    Spanned temp = Html.fromHtml(phone.substring(0, index) + "<font color=" + context.getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + phone.substring(index, index + len) + "</font>" + phone.substring(index + len, phone.length()));
                    holder.tvPhone.setText(temp);
                } else {
                    holder.tvPhone.setText(dataBean.getPhone());
                }
            } else {

                holder.tvPhone.setText(dataBean.getPhone());
            }
        } else {
            holder.tvPhone.setText(phone);
        }
        holder.tvNum.setText("线索活跃量："+dataBean.getClueNum());
        holder.mCheckBox.setVisibility(View.VISIBLE);
        if (dataBean.isSelect()) {
            holder.mCheckBox.setImageResource(R.mipmap.checkbox_selected);

        } else {
            holder.mCheckBox.setImageResource(R.mipmap.checkbox_normal);
        }

        // The position is read when the click happens, not captured at bind time, so it reflects
        // moves since binding. The full list is passed so the listener can change isSelect on the
        // shared beans.
        holder.itemView.setOnClickListener(v -> {
            mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mMyLiveList);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the entry in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    //内部类  ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView mCheckBox;
        TextView tvNum;
        TextView tvPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            mCheckBox = itemView.findViewById(R.id.check_box);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPhone = itemView.findViewById(R.id.tv_phone);
        }
    }

    public interface OnItemClickListener {
        /**
         * item点击
         */
        void onItemClickListener(int position, List<SelectSalesListBean> resultBean);
    }

}
