/*
 * Backs a RecyclerView of customer records with the same row layout as the list adapter.
 * onCreateViewHolder inflates a row into a holder, and onBindViewHolder fills it from the record
 * at that index and wires its click handlers. A second list, managerAssignsVerify, runs parallel
 * to the records and supplies each row's checked state. The current role from the userinfo
 * preferences decides whether the telemarketing name shows, and the checkBoxIsVisible flag decides
 * whether check boxes show. Taps on the row container and the check box reach the registered
 * listener with the row index.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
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

/**
 * 客户管理列表适配器
 */

public class CustomerManagementListAdapterNew extends RecyclerView.Adapter<CustomerManagementHolder> {
    private Context context;
    private List<CustomerManagementBean.DataBean.RecordsBean> data;
    /**
     * Indexed with the same positions as data, so it must hold at least as many entries as data,
     * or binding throws IndexOutOfBoundsException.
     */
    private List<ManagerAssign> managerAssignsVerify;
    private LayoutInflater inflater;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * 是否显示复选框
     */
    private boolean checkBoxIsVisible;

    /**
     * Set this before binding, because handlers are attached only while a listener is present.
     */
    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    private OnItemViewClickListener listener;

    public CustomerManagementListAdapterNew(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data, List<ManagerAssign> managerAssignsVerify) {
        this.context = context;
        this.data = data;
        this.managerAssignsVerify = managerAssignsVerify;
        inflater = LayoutInflater.from(context);
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    public CustomerManagementHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the row takes its layout params
        // from the RecyclerView and is added to the RecyclerView only once.
        View view = inflater.inflate(R.layout.item_customer_management_new, viewGroup, false);
        CustomerManagementHolder holder = new CustomerManagementHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CustomerManagementHolder holder, final int i) {
        // The listener receives the position this row had when it was bound.
        final int position = i;
        setDataToView(i, holder);
        if (listener != null) {
            // The handlers are replaced on every bind, so a recycled holder reports its current
            // row and not the row it showed before.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }

    /**
     * 设置数据
     */
    private void setDataToView(int i, CustomerManagementHolder holder) {
        // Each field is written on both the empty and non-empty paths, so a recycled holder does
        // not show another record's data.
        holder.tv_user_name.setText(data.get(i).getCustomerName());
        // Unlike the list adapter, a gender code of "0" also hides the icon. Other unrecognised
        // non-empty codes leave the icon as it was.
        if (!TextUtils.isEmpty(data.get(i).getGender())) {
            if (data.get(i).getGender().equals("10021001")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(i).getGender().equals("10021002")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_female);
            } else if (data.get(i).getGender().equals("10021003") ||
                    TextUtils.isEmpty(data.get(i).getGender()) || data.get(i).getGender().equals("0")) {
                holder.tv_user_sex.setVisibility(View.GONE);
            }
        } else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.get(i).getIntentCarName())) {
            holder.tv_like_car_name.setText(data.get(i).getIntentCarName());
        } else {
            holder.tv_like_car_name.setText("");
        }
        if (!TextUtils.isEmpty(data.get(i).getIntentLevel())) {
            // The display name has its 级 suffix stripped. No badge shape or colour is set here, so
            // the layout's defaults apply.
            String codeName = SqlLiteUtil.getTcNameByCode(context, data.get(i).getIntentLevel());
            if (codeName.contains("级")) {
                codeName = codeName.replace("级", "");
            }
            holder.tv_user_level.setText(codeName);
        } else {
            holder.tv_user_level.setText("");
        }
        // 今天只显示时间，今年显示月日，否则显示完整日期
        if (!TextUtils.isEmpty(data.get(i).getCreatedAt())) {
            // Each format call parses createdAt as a long, so a non-numeric value throws
            // NumberFormatException. A record counts as today only when both its day of month and
            // its yyyy-MM match now.
            Calendar c = Calendar.getInstance();
            String day = DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()), "dd");
            Log.e("日历时间", c.get(Calendar.YEAR) + "===" + c.get(Calendar.DAY_OF_MONTH) + "====" + day);
            if (Integer.parseInt(day) == c.get(Calendar.DAY_OF_MONTH)
                    && DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()), "yyyy-MM")
                    .equals(DateUtil.longToDateString(c.getTimeInMillis(), "yyyy-MM"))) {
                holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()),
                        "HH:mm"));
            } else {
                String year = DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()), "yyyy");
                if (c.get(Calendar.YEAR) == Integer.parseInt(year)) {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()),
                            "MM-dd HH:mm"));
                } else {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()),
                            "yyyy-MM-dd HH:mm"));
                }
            }
        } else {
            holder.tv_test_drive.setText("");
        }

        if (!TextUtils.isEmpty(data.get(i).getMobilePhone())) {
            holder.tv_phone.setText(data.get(i).getMobilePhone());
        } else {
            holder.tv_phone.setText("");
        }

        // Only the ZTGW role hides the name, and INVISIBLE keeps its space in the row. Every other
        // role sees the telemarketing name, or blank text when it is empty.
        if (sp.getString("currentRole", "").equals(Role.ZTGW)) {
            holder.tv_adviser_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_adviser_name.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(i).getTelemarketingName())) {
                holder.tv_adviser_name.setText(data.get(i).getTelemarketingName());
            } else {
                holder.tv_adviser_name.setText("");
            }
        }


        if (checkBoxIsVisible) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        // The checked state is set again from the parallel list on every bind, so a recycled
        // holder shows the tick for its current row. Changing isChoose and then notifying the
        // adapter updates the box.
        if (managerAssignsVerify.get(i).isChoose()) {
            holder.check_box.setChecked(true);
        } else {
            holder.check_box.setChecked(false);
        }


    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it moves when items shift.
        return i;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * 是否显示复选框
     */
    public void setCheckBoxIsVisible(boolean checkBoxIsVisible) {
        // Read on each bind, so rows already on screen change only after notifyDataSetChanged.
        this.checkBoxIsVisible = checkBoxIsVisible;
    }

}
