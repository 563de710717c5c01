/*
 * Binds notification records to list rows. It formats each publish time relative to today, turns
 * the data type code into a display name through a local lookup, and shows a badge for unread
 * items. The adapter reads the caller's list by position. A click listener must be set before rows
 * bind, because a handler is attached only when one is present.
 */
package com.galnovex.dms.cyx.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.NotificationBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

public class NotificationListActivityAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
    /**
     * This is the caller's own list, held by reference and never modified here. After changing it,
     * the caller must notify the adapter so that getItemCount and the bound rows match.
     */
    private List<NotificationBean.DataBean.RecordsBean> data;
    private Context context;
    private LayoutInflater inflater;
    private OnItemViewClickListener listener;

    public NotificationListActivityAdapter(List<NotificationBean.DataBean.RecordsBean> data, Context context) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only rows bound after this call get a click handler. Rows already on screen keep their
     * earlier state until they are rebound.
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout_width and layout_height of the row's root
        // element are not applied. RecyclerView supplies default layout params instead.
        View view = inflater.inflate(R.layout.notification_list_item, null);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        if (listener != null) {
            // The handler captures the position from this bind and passes that value on when the
            // row is clicked.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                   listener.onClick(v,position);
                   // Reports the click to the Sensors Data analytics SDK after the listener has
                   // run.
                   SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        setDataToView(holder, position);
    }

    @SuppressLint("SetTextI18n")
    private void setDataToView(NotificationViewHolder holder, int position) {
        //判断时间是否为今天
        if (!TextUtils.isEmpty(data.get(position).getPublishDate())) {
            // The publish date string is parsed with Long.valueOf, so a non-numeric value throws
            // NumberFormatException. It matches today only if DateUtil.getToday returns the same
            // yyyy-MM-dd pattern. A match shows only HH:mm, for example 09:05.
            if (DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "yyyy-MM-dd").equals
                    (DateUtil.getToday())) {
                //今天时间
                String time = DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "HH:mm");
                holder.tv_time.setText(time);

            } else if (DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "yyyy").equals(DateUtil
                    .getYear())) {
                //今年时间
                String time = DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "MM-dd HH:mm");
                // A date in the current year drops the year, for example 03-14 09:05. Older dates
                // fall through to the full yyyy-MM-dd HH:mm form.
                holder.tv_time.setText(time);

            } else {
                //往年时间
                String time = DateUtil.longToDateString(Long.valueOf(data.get(position).getPublishDate()), "yyyy-MM-dd HH:mm");
                holder.tv_time.setText(time);
            }

        } else {
            // The text is cleared because the holder may be reused and could otherwise still show
            // a previous item's time.
            holder.tv_time.setText("");
        }

        //标题
        if (!TextUtils.isEmpty(data.get(position).getNotificationTitle())) {
            holder.tv_title.setText(data.get(position).getNotificationTitle());
        } else {
            holder.tv_title.setText("");
        }

        //消息类型
        if (!TextUtils.isEmpty(data.get(position).getDataType())) {
            holder.tv_message_state.setVisibility(View.VISIBLE);
            // The type code is resolved to a display name through SqlLiteUtil using this adapter's
            // context.
            holder.tv_message_state.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getDataType()));
        } else {
            holder.tv_message_state.setVisibility(View.GONE);
        }

        //消息来源
        if (!TextUtils.isEmpty(data.get(position).getPublishOrgName())) {
            holder.tv_source.setVisibility(View.VISIBLE);
            // Only the organisation name is checked. The person is appended after a middle dot as
            // it stands.
            holder.tv_source.setText(data.get(position).getPublishOrgName() + "\u00b7" + data.get(position).getPublishPerson());
        } else {
            holder.tv_source.setVisibility(View.GONE);
        }

        //未读已读消息
        if (!TextUtils.isEmpty(data.get(position).getReadstatus())) {
            // Any value other than "1" or "0" runs neither branch, so tv_new keeps whatever
            // visibility the previous bind left.
            if (data.get(position).getReadstatus().equals("1")) {
                //已读
                holder.tv_new.setVisibility(View.GONE);
            } else if (data.get(position).getReadstatus().equals("0")) {
                //未读
                holder.tv_new.setVisibility(View.VISIBLE);
            }

        } else {
            holder.tv_new.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This has the same shape as the top-level OnItemViewClickListener but is a separate type.
     * Callers of setOnItemClickListener must implement this nested one.
     */
    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }
}
