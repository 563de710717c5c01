/*
 * Shows maintenance service items in a RecyclerView, one row per item with its service name, its
 * type name and price, its service code and, for priced items, a delete icon. Items arrive through
 * setList and leave when the delete icon is tapped, which also posts the item's directive price on
 * the default EventBus for any subscriber.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.MaintanaceBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MaintanaceProjectAdapter extends RecyclerView.Adapter<MaintanaceProjectAdapter.MyViewHolder> {
    private Context context;
    private List<MaintanaceBean.DataBean> list = new ArrayList<>();

    public MaintanaceProjectAdapter(Context context) {
        this.context = context;
    }

    public List<MaintanaceBean.DataBean> getList() {
        return list;
    }

    /**
     * Appends to the current items rather than replacing them, so passing the same data twice
     * lists every item twice.
     */
    public void setList(List<MaintanaceBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sale_order_maintenance_project_item, viewGroup, false);
        MyViewHolder vh = new MyViewHolder(inflate);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.textView1.setText(list.get(i).getServiceName());
        String price;
        // The price falls back in order: actual sell price unless it is exactly "0", then
        // directive price unless "0", else the incurred amount with the delete icon hidden. With
        // actual "0" and directive "120", the row shows 120 and keeps the icon; "0.00" is not
        // equal to "0" and would be used. A null or non-numeric value makes parseDouble throw.
        if (!"0".equals(list.get(i).getActualSellPrice())) {
            price = list.get(i).getActualSellPrice();
            price = NumberUtils.doubleToString(Double.parseDouble(price));
            myViewHolder.imgDelete.setVisibility(View.VISIBLE);
        } else if (!"0".equals(list.get(i).getDirectivePrice())) {
            price = list.get(i).getDirectivePrice();
            price = NumberUtils.doubleToString(Double.parseDouble(price));
            myViewHolder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            price = list.get(i).getActualIncurredAmount();
            price = NumberUtils.doubleToString(Double.parseDouble(price));
            myViewHolder.imgDelete.setVisibility(View.GONE);
        }
        // The type code is turned into a display name through SqlLiteUtil before the price is
        // appended.
        myViewHolder.textView2.setText(SqlLiteUtil.getTcNameByCode(context, list.get(i).getServiceType()) + "  ￥" + price);
        myViewHolder.textView3.setText("项目代码  " + list.get(i).getServiceCode());

        myViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The price is read before removal, since afterwards index i holds the next item;
                // notifyDataSetChanged then rebinds all rows.
                EventBus.getDefault().post(list.get(i).getDirectivePrice());
                list.remove(i);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView1)
        TextView textView1;
        @BindView(R.id.textView2)
        TextView textView2;
        @BindView(R.id.textView3)
        TextView textView3;
        @BindView(R.id.imgDelete)
        ImageView imgDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
