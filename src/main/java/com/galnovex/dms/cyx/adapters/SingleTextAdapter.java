/*
 * Shows a vertical list of single-line texts from SingleTextPojo items, with an optional trailing
 * arrow on every row. The arrow is controlled by one adapter-wide code rather than per item. A
 * click on a row is passed to the registered listener together with that row's position.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.List;

/**
 *      单行文本
 */
public class SingleTextAdapter extends RecyclerView.Adapter<SingleTextAdapter.SingleTextViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<SingleTextPojo> data;
    /**
     * The value 1 hides the arrow on every row; any other value, including the default 0, shows
     * it.
     */
    private int showarrow_code = 0;

    /**
     * The data list must be non-null, because the constructor logs its contents and getItemCount
     * reads its size.
     */
    public SingleTextAdapter(Context context, List<SingleTextPojo> data, int showarrow_code) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        Log.e("顾问", data.toString()+"====");
        this.showarrow_code = showarrow_code;
    }

    /**
     * 创建点击的接口
     *
     * @ClassName OnItemViewClickListener
     */
    public interface OnItemViewClickListener {
        public void onClick(View v, int position);

    }

    // 绑定一个点击的点击事件的对象
    private OnItemViewClickListener listener;

    /**
     * Set this before the rows are bound, because onBindViewHolder only attaches a click handler
     * when a listener already exists.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public SingleTextViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout parameters on the root of user_come_item
        // are not applied to the row.
        View view = inflater.inflate(R.layout.user_come_item, null);
        return new SingleTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTextViewHolder holder, final int position) {
        SingleTextPojo pojo = data.get(position);
        // Each row's text passes through StringUtil.toValidateString before it is shown.
        holder.text_show.setText(StringUtil.toValidateString(pojo.getShow_text()));

        // Both branches set the visibility, so a recycled row always matches the current arrow
        // code.
        if(showarrow_code==1){
            holder.iv_show_arrow.setVisibility(View.GONE);
        } else {
            holder.iv_show_arrow.setVisibility(View.VISIBLE);
        }

        // If no listener is set, a recycled holder keeps any click handler it was given at an
        // earlier bind.
        if (listener != null) {
            holder.item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is captured when the row is bound, so it is correct only until
                    // items are inserted or removed without the rows being bound again.
                    listener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class SingleTextViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_click;
        TextView text_show;
        ImageView iv_show_arrow;

        public SingleTextViewHolder(View view) {
            super(view);
            item_click = view.findViewById(R.id.library_base_item_single_click_layout);
            text_show = view.findViewById(R.id.library_base_item_single_show_text);
            iv_show_arrow =view.findViewById(R.id.library_base_item_single_show_arrow);
        }
    }
}
