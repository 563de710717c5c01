/*
 * Binds message records into RecyclerView rows that show the content, the type and a send time
 * whose format depends on how recent it is. The list and context come in through the constructor.
 * setOnItemClickListener must be called before rows are bound, because onBindViewHolder attaches a
 * click handler only when a listener is already set.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.MessageListBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.List;

/**
 * ClassName: MessageListActivityAdapter
 * Description: 消息列表 适配器
 */

public class MessageListActivityAdapter extends RecyclerView.Adapter<MessageListHolder>{

    /**
     * Backing list that setDataToView reads by position and getItemCount sizes; the constructor
     * stores the caller's list reference, not a copy.
     */
    private List<MessageListBean.DataBean.RecordsBean> data;
    private Context context;
    private LayoutInflater inflater;
    private OnItemViewClickListener listener;

    public void setOnItemClickListener(OnItemViewClickListener listener){
        this.listener=listener;
    }


    public MessageListActivityAdapter(List<MessageListBean.DataBean.RecordsBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MessageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.message_list_item, null);
        MessageListHolder holder = new MessageListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageListHolder holder, final int position) {
        // The position is captured when the row is bound, so the listener receives that value even
        // if the row's adapter position changes later.
        if (listener !=null){
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        setDataToView(holder,position);

    }

    /**
     * Each field is either set or cleared to empty text, so a recycled holder never keeps the
     * previous row's values.
     */
    private void setDataToView(MessageListHolder holder, int position) {
        //消息内容
        if (!TextUtils.isEmpty(data.get(position).getMsgContent())){
            holder.tv_content.setText(data.get(position).getMsgContent());
        }
        else {
            holder.tv_content.setText("");
        }
        //消息类型
        if (!TextUtils.isEmpty(data.get(position).getMsgType())){
            holder.tv_message_state.setText(data.get(position).getMsgType());
        }
        else {
            holder.tv_message_state.setText("");
        }
        //时间
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())){
            // createdAt is a decimal string of seconds scaled to milliseconds, e.g. "90" becomes
            // 90000; a non-numeric value makes Long.valueOf throw NumberFormatException.
            String year = DateUtil.longToDateString(Long.valueOf(data.get(position).getCreatedAt()) * 1000,"yyyy-MM-dd");
            // There are three formats by recency: a yyyy-MM-dd string equal to DateUtil.getToday()
            // shows HH:mm, a yyyy equal to DateUtil.getYear() shows MM-dd HH:mm, and anything else
            // shows yyyy-MM-dd HH:mm.
            if (year.equals(DateUtil.getToday())){
                String substring = DateUtil.longToDateString(Long.valueOf(data.get(position).getCreatedAt()) * 1000, "HH:mm");
                holder.tv_time.setText(substring);
            }
            else if (DateUtil.longToDateString(Long.valueOf(data.get(position).getCreatedAt()) * 1000,"yyyy").equals(DateUtil.getYear())){
                String substring = DateUtil.longToDateString(Long.valueOf(data.get(position).getCreatedAt()) * 1000, "MM-dd HH:mm");
                holder.tv_time.setText(substring);
            }
            else {
                String substring = DateUtil.longToDateString(Long.valueOf(data.get(position).getCreatedAt()) * 1000, "yyyy-MM-dd HH:mm");
                holder.tv_time.setText(substring);
            }
        }
        else {
            holder.tv_time.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Callback for row clicks, receiving the clicked view and the position captured at bind time.
     */
    public interface OnItemViewClickListener{
        void onClick(View view,int position);
    }


}
