/*
 * RecyclerView adapter for an order's approval history. Each row shows the auditing time, a line
 * built from the current user's role label, the audited name and the result, and the auditing
 * note. The role is read from the userinfo SharedPreferences on every bind and turned into a label
 * held in appRoleName, which all rows share.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.OrderDetailBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.holder.HistoryHolder;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.List;

/**
 * 功能描述：历史记录
 **/
public class HistotyAdapter extends RecyclerView.Adapter<HistoryHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<OrderDetailBean.DataBean.ApprovalHistoryBean> approvalHistoryBeanList;
    private SharedPreferences sp;
    public HistotyAdapter(Context context,List<OrderDetailBean.DataBean.ApprovalHistoryBean> approvalHistoryBeanList){
        this.context = context;
        this.approvalHistoryBeanList = approvalHistoryBeanList;
        inflater = LayoutInflater.from(context);
        // The preferences object is obtained once here. The currentRole key is read on each bind,
        // so a role change shows on rows bound afterwards.
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }
    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.history_item,null);
        return new HistoryHolder(view);
    }
    /**
     * Kept across binds. If the stored role matches none of the branches below, the label from the
     * previous match stays, and before any match it is empty.
     */
    private String appRoleName = "";
    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        // The time is shown only when a date is present. The date must be a numeric string, since
        // Long.parseLong throws NumberFormatException otherwise.
        if(!TextUtils.isEmpty(approvalHistoryBeanList.get(position).getAuditingDate())){

            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(approvalHistoryBeanList.get(position).getAuditingDate()), "yyyy-MM-dd HH:mm"));
        }else{
            holder.tv_history_time.setText("");
        }
        // Each branch compares the stored role to one code, either a literal or a Role constant,
        // and picks that code's label. A missing key reads as the empty string and matches none of
        // them.
        if(sp.getString("currentRole","").equals("10061001")){
            appRoleName = "网销顾问";
        }else if(sp.getString("currentRole","").equals(Role.QTJD)){
            appRoleName = "前台接待";
        }else if(sp.getString("currentRole","").equals(Role.WXGW)){
            appRoleName = "电销顾问";
        }else if(sp.getString("currentRole","").equals(Role.ZTJL)){
            appRoleName = "销售经理";
        }else if(sp.getString("currentRole","").equals("10061014")){
            appRoleName = "总经理";
        }else if(sp.getString("currentRole","").equals(Role.ZTGW)){
            appRoleName = "销售顾问";
        }else if(sp.getString("currentRole","").equals("10061017")){
            appRoleName = "展厅经理";
        }else if(sp.getString("currentRole","").equals(Role.WXJL)){
            appRoleName = "网销经理";
        }
        // Cleared first because holders are reused. A row whose name or result is empty, or whose
        // result is neither code below, shows nothing here instead of an older row's text.
        holder.tv_history_name.setText("");
        if(!TextUtils.isEmpty(approvalHistoryBeanList.get(position).getAuditedName())&&!TextUtils.isEmpty(approvalHistoryBeanList.get(position).getAuditingResult())){
            // The result code picks the suffix appended after the role label and the audited name.
            // Each of the two codes has its own text.
            if(approvalHistoryBeanList.get(position).getAuditingResult().equals("14161001")){
                holder.tv_history_name.setText(appRoleName + approvalHistoryBeanList.get(position).getAuditedName()+"审核通过");
            }else if(approvalHistoryBeanList.get(position).getAuditingResult().equals("14161002")){
                holder.tv_history_name.setText(appRoleName + approvalHistoryBeanList.get(position).getAuditedName()+"审核驳回");
            }
        }

        // Set on every bind, so a recycled row always shows this record's note.
        holder.tv_reason.setText(approvalHistoryBeanList.get(position).getAuditingPostil());
    }

    @Override
    public int getItemCount() {
        return approvalHistoryBeanList.size();
    }
}
