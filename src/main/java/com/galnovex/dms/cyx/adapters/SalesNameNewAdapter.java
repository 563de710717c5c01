/*
 * RecyclerView adapter that shows one user name per row, with a trailing arrow icon.
 * showarrow_code set to 1 hides the arrow on every row, and any other value shows it. Clicks on a
 * row's click layout are forwarded with the bound position to a public OnItemViewClickListener.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.List;

public class SalesNameNewAdapter extends RecyclerView.Adapter<SalesNameNewAdapter.SingleTextViewHolder> {

    private List<SaleNameByMenuIdBean.DataBean> data;
    private Context context;
    private LayoutInflater inflater;
    public OnItemViewClickListener listener;
    /**
     * 1 hides every row's arrow. Any other value, including the initial 0, shows it.
     */
    private int showarrow_code = 0;

    public SalesNameNewAdapter(Context context, List<SaleNameByMenuIdBean.DataBean> data) {
        super();
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SingleTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the root's layout_* attributes from user_come_item are not applied.
        View view = inflater.inflate(R.layout.user_come_item, null);
        SingleTextViewHolder holder = new SingleTextViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SingleTextViewHolder holder, final int position) {
        String text = data.get(position).getUserName();
        // The name passes through toValidateString before display, so a missing name is normalised
        // there rather than here.
        holder.text_show.setText(StringUtil.toValidateString(text));
        if (showarrow_code == 1) {
            holder.iv_show_arrow.setVisibility(View.GONE);
        } else {
            holder.iv_show_arrow.setVisibility(View.VISIBLE);
        }
        // A listener set after binding reaches only rows bound afterwards, since handlers are
        // attached here.
        if (listener != null) {
            holder.item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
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

    /**
     * Each row looks up its click layout, its text and its arrow once, when it is created.
     */
    public class SingleTextViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_click;
        TextView text_show;
        ImageView iv_show_arrow;


        public SingleTextViewHolder(View itemView) {
            super(itemView);
            item_click = (LinearLayout) itemView.findViewById(R.id.library_base_item_single_click_layout);
            text_show = (TextView) itemView.findViewById(R.id.library_base_item_single_show_text);
            iv_show_arrow = (ImageView) itemView.findViewById(R.id.library_base_item_single_show_arrow);
        }
    }

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }
}
