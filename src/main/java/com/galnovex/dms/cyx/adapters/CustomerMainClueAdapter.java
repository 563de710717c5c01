/*
 * Fills the rows of a customer clue list from a shared list of customer records, one row per
 * record. Each row shows the name, a gender icon, the intent car, the intent level, the phone, a
 * creation time and a single-selection check mark. RecyclerView calls onCreateViewHolder to
 * inflate a row, and onBindViewHolder for each position, which fills the views through
 * setDataToView and then wires the row tap to the registered listener. The selected position and a
 * flag that blocks row taps are plain fields set by setChecked. They take effect only when rows
 * are next bound, so the caller must refresh the adapter after changing them.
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
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Calendar;
import java.util.List;

public class CustomerMainClueAdapter extends RecyclerView.Adapter<CustomerManagementHolderMainClue> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is held by reference, not copied. getItemCount and every bind read it directly, so
     * the owner must notify the adapter after changing it.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> data;

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    private OnItemViewClickListener listener;

    /**
     * Only stores the values and redraws nothing. A checked value of -1, the initial one, matches
     * no position, so no row shows the checked icon.
     */
    public void setChecked(int checked, boolean isIntentLevelO) {
        this.checked = checked;
        this.isIntentLevelO=isIntentLevelO;
    }
    private int checked=-1;
    private boolean isIntentLevelO;

    public CustomerMainClueAdapter(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data) {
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
    public CustomerManagementHolderMainClue onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_customer_main_clue, null);
        CustomerManagementHolderMainClue holder = new CustomerManagementHolderMainClue(view);
        return holder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull CustomerManagementHolderMainClue holder, int position) {
        //调用显示数据的函数
        setDataToView(position, holder);
        // With no listener registered, the row gets neither an enabled-state change nor a click
        // handler.
        if (listener != null) {
            // When the flag is set, the row is disabled so taps do nothing. Otherwise it is
            // re-enabled, which matters because a recycled holder may still be disabled from an
            // earlier bind.
            if (isIntentLevelO){
                holder.linearLayout.setEnabled(false);
            }else {
                holder.linearLayout.setEnabled(true);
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
    }

    private void setDataToView(int position, CustomerManagementHolderMainClue holder) {
        // Every field is read through data.get(position), so position must lie within the list.
        // The name is set without the emptiness check the other fields get.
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
        } else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }
        // Empty values are written as "" so a recycled row never keeps the previous record's text.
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
        if (!TextUtils.isEmpty(data.get(position).getMobilePhone())) {
            holder.tv_phone.setText(data.get(position).getMobilePhone());
        } else {
            holder.tv_phone.setText("");
        }
        // createdAt must be a numeric string. Long.parseLong throws NumberFormatException for any
        // non-numeric value, and only the empty case is handled here.
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())) {
            Calendar calendar = Calendar.getInstance();
            String day_month = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyyMMdd");
            // 今天的日期，格式为 yyyyMMdd
            int today = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
            // today packs the current date as year*10000 + month*100 + day, adding 1 because
            // Calendar.MONTH is zero-based. For example, month index 11 and day 5 add 1200 + 5.
            // The record's yyyyMMdd string parses to the same form, so equality means the same
            // calendar day, which shows only HH:mm.
            if (Integer.parseInt(day_month) == today) {
                holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "HH:mm"));
            } else {
                String year = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy");
                // A record from an earlier day of the current year shows MM-dd HH:mm. Any other
                // year shows the full yyyy-MM-dd HH:mm.
                if (calendar.get(Calendar.YEAR) == Integer.parseInt(year)) {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "MM-dd HH:mm"));
                } else {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
                }
            }


        } else {
            holder.tv_test_drive.setText("");
        }
        // Only the row whose position equals checked gets the checked icon. Every other row is
        // reset to the normal icon so a recycled row does not keep it.
        if (checked==position){
            holder.check_box.setBackgroundResource(R.mipmap.icon_checkbox_checked);

        }else {
            holder.check_box.setBackgroundResource(R.mipmap.checkbox_normal);

        }
    }

    /**
     * 获取集合大小
     */
    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Receives the tapped view and the position it was bound at.
     */
    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
}
