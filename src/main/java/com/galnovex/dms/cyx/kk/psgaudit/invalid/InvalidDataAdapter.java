/*
 * Draws each reception record of an audit list and routes its taps. onBindVH fills a row from a
 * RecordsBean: it shortens time strings by how recent they are, turns code strings into labels,
 * icons and colours, and marks tv_audit as a child click target. Tapping a row opens
 * EditCustomerActivity with the record. Tapping tv_audit opens the review dialog that matches
 * auditType, passing the row position and auditType along.
 */
package com.galnovex.dms.cyx.kk.psgaudit.invalid;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.kk.psgaudit.transfer.TransferAuditDialogK;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

public class InvalidDataAdapter extends BaseRVAdapter<ReceptionBean.DataBean.RecordsBean> implements
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    private String auditType;
    /**
     * The adapter is its own row and child click listener, so all tap handling for the list stays
     * in this class; auditType decides which dialog tv_audit opens.
     */
    public InvalidDataAdapter(String auditType,InvalidAuditFragmentK fragment) {
        super(R.layout.passenger_invalid_audit_item_k);
        this.auditType = auditType;
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ReceptionBean.DataBean.RecordsBean item, int position) {
        // An empty or null consultant name is written as an empty string.
        if (TextUtils.isEmpty(item.getReceptionConsultantName())) {
            holder.setText(R.id.tv_user_name, "");
        } else {
            holder.setText(R.id.tv_user_name, item.getReceptionConsultantName());
        }
        // These views are fixed for this list: the consultant block and car label are hidden and
        // the separator is shown.
        holder.setVisible(R.id.ll_guwen_layout, false);
        holder.setVisible(R.id.tv_leave_fenge, true);
        holder.setVisible(R.id.tv_like_car, false);

        // The phone number below is shown in the tv_like_car_name view.
        holder.setBackgroundRes(R.id.tv_time_sign, R.mipmap.icon_face_time);
        //设置电话号码
        holder.setText(R.id.tv_like_car_name, item.getMobilePhone());
        //到店时间
        if (TextUtils.isEmpty(item.getArriveDate())) {
            // arriveDate is epoch milliseconds as a string and goes through Long.valueOf, which
            // throws on non-numeric text. A time from today or earlier this year prints as MM-dd
            // HH:mm, and one from an earlier year as yyyy-MM-dd HH:mm; an empty value prints a
            // placeholder.
            holder.setText(R.id.tv_time_come, "到店  " + "暂无");
        } else if (DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
            holder.setText(R.id.tv_time_come, "到店   " + DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "MM-dd HH:mm"));
        } else if (DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy").equals(DateUtil.getYear())) {
            holder.setText(R.id.tv_time_come, "到店   " + DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "MM-dd HH:mm"));
        } else {
            holder.setText(R.id.tv_time_come, "到店   " + DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy-MM-dd HH:mm"));
        }
        //客户级别
        holder.setVisible(R.id.tv_user_level, false);

        holder.setVisible(R.id.tv_user_state, false);

        //Tag试乘试驾
        if (item.getPassengerFlowType() == 70031002) {
            // Flow type 70031002 shows the tag text 再次 and 70031001 shows 首次; any other value
            // hides the tag.
            holder.setVisible(R.id.tv_test_drive, true);
            holder.setText(R.id.tv_test_drive, "再次");
        } else if (item.getPassengerFlowType() == 70031001) {
            holder.setVisible(R.id.tv_test_drive, true);
            holder.setText(R.id.tv_test_drive, "首次");
        } else {
            holder.setVisible(R.id.tv_test_drive, false);
        }

        //离店时间
        if (item.getLeaveTime() != null) {
            // With a leave time, the leave block shows that time, formatted like the arrival time,
            // and the leave button stays hidden. Without one, every leave view is hidden and its
            // text cleared, so a recycled row does not keep an earlier record's time.
            holder.setVisible(R.id.ll_leave_time_layout, true);
            holder.setVisible(R.id.ll_leave_time, true);
            holder.setVisible(R.id.ll_leave_button, false);
            holder.setText(R.id.tv_leave_sign, "离店");
            if (DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                holder.setText(R.id.tv_leave_time, DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "MM-dd HH:mm"));
            } else if (DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy").equals(DateUtil.getYear())) {
                holder.setText(R.id.tv_leave_time, DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "MM-dd HH:mm"));
            } else {
                holder.setText(R.id.tv_leave_time, DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy-MM-dd HH:mm"));
            }
        } else {
            holder.setVisible(R.id.ll_leave_time_layout, false);
            holder.setVisible(R.id.ll_leave_time, false);
            holder.setVisible(R.id.ll_leave_button, false);
            holder.setText(R.id.tv_leave_sign, "");
            holder.setText(R.id.tv_leave_time, "");
        }

        //是否录入客户
        if (!TextUtils.isEmpty(item.getShowFiling())) {
            // showFiling "1" shows only tv_aready_insert_customer, "2" shows only
            // tv_insert_customer, and "3" hides both. Another non-empty value leaves both as they
            // were, while an empty one hides both.
            if (item.getShowFiling().equals("1")) {
                holder.setVisible(R.id.tv_aready_insert_customer, true);
                holder.setVisible(R.id.tv_insert_customer, false);
            } else if (item.getShowFiling().equals("2")) {
                holder.setVisible(R.id.tv_aready_insert_customer, false);
                holder.setVisible(R.id.tv_insert_customer, true);
            } else if (item.getShowFiling().equals("3")) {
                holder.setVisible(R.id.tv_aready_insert_customer, false);
                holder.setVisible(R.id.tv_insert_customer, false);
            }
        } else {
            holder.setVisible(R.id.tv_aready_insert_customer, false);
            holder.setVisible(R.id.tv_insert_customer, false);
        }

        //性别
        if (!TextUtils.isEmpty(item.getGender())) {
            if (item.getGender().equals("10021001")) {
                holder.setVisible(R.id.tv_user_sex, true);
                // 10021001 and 10021002 choose the male and female icons; 10021003 hides the icon,
                // as does an empty gender.
                holder.setImageResource(R.id.tv_user_sex, R.mipmap.icon_male);
            } else if (item.getGender().equals("10021002")) {
                holder.setVisible(R.id.tv_user_sex, true);
                holder.setImageResource(R.id.tv_user_sex, R.mipmap.icon_female);
            } else if (item.getGender().equals("10021003") || TextUtils.isEmpty(item.getGender())) {
                holder.setVisible(R.id.tv_user_sex, false);
            }
        } else {
            holder.setVisible(R.id.tv_user_sex, false);
        }

        //到店状态
        if (!TextUtils.isEmpty(item.getFlowStatus())) {
            holder.setVisible(R.id.tv_item_state_one, true);
            // The flow status code is shown through the same getTcNameByCode lookup the dialog
            // uses for its reason.
            String stateName = SqlLiteUtil.getTcNameByCode(mContext, item.getFlowStatus());
            holder.setText(R.id.tv_item_state_one, stateName);
        } else {
            holder.setVisible(R.id.tv_item_state_one, false);
        }

        //接待状态
        if (!TextUtils.isEmpty(item.getDisposeStatus())) {
            holder.setVisible(R.id.tv_item_state, true);
            // Two dispose codes each set a label and colour; another non-empty code keeps
            // tv_item_state visible with whatever text and colour it had.
            if (item.getDisposeStatus().equals("70681001")) {
                holder.setText(R.id.tv_item_state, "未处理");
                holder.setTextColor(R.id.tv_item_state, ContextCompat.getColor(mContext, R.color.color_F57C40));
            } else if (item.getDisposeStatus().equals("70681002")) {
                holder.setText(R.id.tv_item_state, "已处理");
                holder.setTextColor(R.id.tv_item_state, ContextCompat.getColor(mContext, R.color.zeplin_battle_ship_grey));
            }
        } else {
            holder.setVisible(R.id.tv_item_state, false);
        }

        // Registering tv_audit sends its taps to onItemChildClick rather than onItemClick.
        holder.addOnClickListener(R.id.tv_audit);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // putExtra with the bean compiles only because RecordsBean is Serializable or Parcelable;
        // the activity receives it under "data", with isFrom set to "reception".
        ReceptionBean.DataBean.RecordsBean bean = (ReceptionBean.DataBean.RecordsBean) adapter.getData().get(position);
        Intent intent = new Intent(mContext,EditCustomerActivity.class);
        intent.putExtra("data",bean);
        intent.putExtra("isFrom","reception");
        mContext.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ReceptionBean.DataBean.RecordsBean bean = (ReceptionBean.DataBean.RecordsBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_audit:
                // auditType "2" opens InvalidAuditDialogK with the id and stored reason, "1" opens
                // TransferAuditDialogK with phone, consultant and transfer reason, and any other
                // value opens nothing. Both pass position and auditType, which InvalidAuditDialogK
                // puts into the RefreshEvent the fragment filters on.
                if("2".equals(auditType)){
                    Intent intent = new Intent(mContext, InvalidAuditDialogK.class);
                    intent.putExtra("id",bean.getId());
                    intent.putExtra("unuseReason",bean.getUnuseReason());
                    intent.putExtra("position",position);
                    intent.putExtra("auditType",auditType);
                    mContext.startActivity(intent);
                }else if("1".equals(auditType)){
                    Intent intent = new Intent(mContext, TransferAuditDialogK.class);
                    intent.putExtra("id",bean.getId());
                    intent.putExtra("phone",bean.getMobilePhone());
                    intent.putExtra("consultantName",bean.getPassangerSaleConsultantName());
                    intent.putExtra("consultantId",bean.getPassangerSaleConsultant());
                    intent.putExtra("transferReason",bean.getTransferReason());
                    intent.putExtra("position",position);
                    intent.putExtra("auditType",auditType);
                    mContext.startActivity(intent);
                }

                break;
        }
    }
}
