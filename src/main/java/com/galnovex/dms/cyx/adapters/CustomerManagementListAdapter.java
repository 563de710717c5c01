/*
 * Fills the rows of a customer management list from a shared list of customer records. Each row
 * shows the name, a gender icon, the intent car, the intent level, the creation date and,
 * depending on the stored role, the telemarketing adviser name. RecyclerView calls
 * onCreateViewHolder to inflate item_customer_management into a CustomerManagementHolder, and
 * onBindViewHolder for each position, which fills the views through setDataToView and wires row
 * taps to the registered listener. The role is read from the private "userinfo" SharedPreferences
 * on every bind, so a changed role appears as rows are rebound.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

public class CustomerManagementListAdapter extends RecyclerView.Adapter<CustomerManagementHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference, not copied. The owner must notify the adapter after changing
     * it, since every bind and the count read it directly.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> data;

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    private OnItemViewClickListener listener;

    public CustomerManagementListAdapter(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        sp = context.getSharedPreferences("userinfo", context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 创建了viewHolder对象
     */
    @NonNull
    @Override
    public CustomerManagementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_customer_management, null);
        CustomerManagementHolder holder = new CustomerManagementHolder(view);
        return holder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull CustomerManagementHolder holder, int position) {
        //调用显示数据的函数
        setDataToView(position, holder);
        // The listener must be set before rows are bound. Rows bound earlier get no click handler
        // until they are bound again.
        if (listener != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Passes the bound position to the listener, then reports the click to the
                    // Sensors Data SDK.
                    listener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void setDataToView(int position, CustomerManagementHolder holder) {
        holder.tv_user_name.setText(data.get(position).getCustomerName());
        // The gender code picks the icon: 10021001 shows icon_male, 10021002 shows icon_female,
        // and 10021003 or an empty value hides the view.
        if (!TextUtils.isEmpty(data.get(position).getGender())) {
            if (data.get(position).getGender().equals("10021001")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(position).getGender().equals("10021002")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_female);
            } else if (data.get(position).getGender().equals("10021003") || TextUtils.isEmpty(data.get(position).getGender())) {
                holder.tv_user_sex.setVisibility(View.GONE);
            }
        }else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.get(position).getIntentCarName())){
            holder.tv_like_car_name.setText(data.get(position).getIntentCarName()   );
        } else {
            holder.tv_like_car_name.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getIntentLevel())){
            // The level code is turned into a display name by SqlLiteUtil.getTcNameByCode, and
            // every 级 character is stripped from that name.
            holder.tv_user_level.setText( SqlLiteUtil.getTcNameByCode(context,data.get(position).getIntentLevel()).replace("级", ""));
        } else {
            holder.tv_user_level.setText("");
        }
        // createdAt is parsed as a long and shown as a date only, yyyy-MM-dd. A non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())){
            holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt() ), "yyyy-MM-dd"));
        } else {
            holder.tv_test_drive.setText("");
        }

        // When the stored currentRole equals Role.ZTGW, the adviser name is hidden with INVISIBLE,
        // which keeps its space in the layout. A missing role reads as "", so the name is shown.
        if (sp.getString("currentRole", "").equals(Role.ZTGW)) {
            holder.tv_adviser_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_adviser_name.setVisibility(View.VISIBLE);
            // An empty adviser name is written as "" so a recycled row does not keep the previous
            // name.
            if (!TextUtils.isEmpty(data.get(position).getTelemarketingName())) {
                holder.tv_adviser_name.setText(data.get(position).getTelemarketingName());
            } else {
                holder.tv_adviser_name.setText("");
            }
        }

    }

    /**
     * 获取集合大小
     */
    @Override
    public int getItemCount() {
        return data.size();
    }


    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
}
