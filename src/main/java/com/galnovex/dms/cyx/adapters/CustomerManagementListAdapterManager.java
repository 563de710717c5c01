/*
 * Fills the rows of a customer management list that carries a check box per row, using two
 * parallel lists. The customer records supply the displayed fields, and the ManagerAssign entries'
 * isChoose flags set the check boxes. RecyclerView inflates item_customer_management_new_manager
 * through onCreateViewHolder and binds each position through setDataToView. Taps on the row and on
 * the check box both go to the one listener with the same position, and only the view argument
 * tells them apart. Check box visibility comes from a flag set by setCheckBoxIsVisible and, like
 * the role read from "userinfo", takes effect at the next bind.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Calendar;
import java.util.List;

public class CustomerManagementListAdapterManager extends RecyclerView.Adapter<CustomerManagementHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CustomerManagementBean.DataBean.RecordsBean> data;
    /**
     * This list is indexed by the same position as data. It must hold at least as many entries as
     * data, or binding throws IndexOutOfBoundsException.
     */
    private List<ManagerAssign> managerAssignsVerify;
    /**
     * Defaults to false, so check boxes stay hidden until setCheckBoxIsVisible(true) is called and
     * the adapter is refreshed.
     */
    private boolean checkBoxIsVisible;

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    private OnItemViewClickListener listener;

    public CustomerManagementListAdapterManager(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data, List<ManagerAssign> managerAssignsVerify) {
        this.context = context;
        this.data = data;
        this.managerAssignsVerify = managerAssignsVerify;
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
        // Passing the parent with attachToRoot false resolves the row's root layout parameters
        // against the RecyclerView, which itself adds the view.
        View view = inflater.inflate(R.layout.item_customer_management_new_manager, parent, false);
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
        // Both click handlers are installed only when a listener was set before binding.
        if (listener != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Tapping a CheckBox toggles its own checked state before this handler runs. The next
            // bind resets it from isChoose, so the listener must update the matching ManagerAssign
            // for the change to stick.
            holder.check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v,position);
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
        } else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.get(position).getIntentCarName())) {
            holder.tv_like_car_name.setText(data.get(position).getIntentCarName());
        } else {
            holder.tv_like_car_name.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getIntentLevel())) {
            // The level code becomes a display name through SqlLiteUtil.getTcNameByCode, and every
            // 级 character is then removed.
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getIntentLevel()).replace("级", ""));
        } else {
            holder.tv_user_level.setText("");
        }
        // createdAt must be numeric. Long.parseLong throws NumberFormatException for anything
        // else, and only the empty case is handled.
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())) {

            Calendar calendar = Calendar.getInstance();
            String day_month = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyyMMdd");
            // Writes at error level on every bind of a row that has a creation time.
            Log.e("日历时间",calendar.get(Calendar.YEAR)+"==="+calendar.get(Calendar.DAY_OF_MONTH)+"===="+day_month);
            // 今天的日期，格式为 yyyyMMdd
            int today = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
            // today packs the current date as year*10000 + month*100 + day, adding 1 because
            // Calendar.MONTH is zero-based. For example, month index 11 and day 5 add 1200 + 5.
            // Equality with the record's parsed yyyyMMdd means the same day, which shows only
            // HH:mm.
            if (Integer.parseInt(day_month)==today) {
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
        // When the stored currentRole equals Role.ZTGW, the adviser name is hidden with INVISIBLE,
        // which keeps its layout space. A missing role reads as "" and shows the name.
        if (sp.getString("currentRole", "").equals(Role.ZTGW)) {
            holder.tv_adviser_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_adviser_name.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(position).getTelemarketingName())) {
                holder.tv_adviser_name.setText(data.get(position).getTelemarketingName());
            } else {
                holder.tv_adviser_name.setText("");
            }
        }
        // GONE removes the check box from the layout entirely, so the row reflows when boxes are
        // hidden.
        if (checkBoxIsVisible) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);

        }
        // The checked state is set explicitly either way, so a recycled box never keeps the
        // previous row's state.
        if (managerAssignsVerify.get(position).isChoose()) {
            holder.check_box.setChecked(true);
        } else {
            holder.check_box.setChecked(false);
        }

    }

    /**
     * 获取集合大小
     */
    @Override
    public int getItemCount() {
        // The count follows data alone, which is why managerAssignsVerify must be at least as
        // long.
        return data.size();
    }


    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    /**
     * Only stores the flag. Rows change visibility when they are next bound, so the caller must
     * refresh the adapter.
     */
    public void setCheckBoxIsVisible(boolean checkBoxIsVisible) {
        this.checkBoxIsVisible = checkBoxIsVisible;
    }
}
