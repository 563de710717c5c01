/*
 * Renders a customer's follow-up action records in a RecyclerView. For each row it picks a type
 * label, an optional state line with an arrow icon, the customer name, the intent level, the car
 * model and the visibility of a nested list. onBindViewHolder calls setDataToView, which first
 * refreshes the arrow drawable through getDrawables and then reads only that row's ActionListBean,
 * translating codes with SqlLiteUtil.getTcNameByCode. Several fields (drawableRight, actionType,
 * testDriveState, appRoleName) are written during binding and shared by all rows, so each holds
 * whatever the most recently bound row left in it.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBeanTel;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * ClassName: MyCustomerRecordsAdapterTel
 * Description: 客户跟进记录列表
 */

public class MyCustomerRecordsAdapterTel extends RecyclerView.Adapter<MyCustomerRecyclerViewHolder> {

    /**
     * Records read by position; the list reference is kept as passed, and its size drives
     * getItemCount.
     */
    private List<CustomerInfoDetailBeanTel.DataBean.ActionListBean> recordListBean;
    private Context context;
    private LayoutInflater inflater;
    private OnItemViewClickListener onItemClickListener;

    public MyCustomerRecordsAdapterTel(List<CustomerInfoDetailBeanTel.DataBean.ActionListBean> recordListBean, Context context) {
        this.recordListBean = recordListBean;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyCustomerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching applies the layout_ attributes on the root of
        // item_contanct_records_fragment.
        View view = inflater.inflate(R.layout.item_contanct_records_fragment, parent, false);
        MyCustomerRecyclerViewHolder holder = new MyCustomerRecyclerViewHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyCustomerRecyclerViewHolder holder, final int position) {
        setDataToView(holder, position);
        // The handler is attached only when a listener is already set, and it reports the position
        // captured at bind time. It sits on ll_records_state_layout, which setDataToView makes
        // visible only for actionedType 5, 6 and 7.
        if (onItemClickListener != null) {
            holder.ll_records_state_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Arrow icon that getDrawables reloads on every bind; it is attached to tv_recorder_state for
     * test drive and quote rows.
     */
    private Drawable drawableRight;
    private Intent intent;
    private String dataType;

    private String actionType;
    private String testDriveState;


    private void setDataToView(MyCustomerRecyclerViewHolder holder, int position) {
        getDrawables();

        if (recordListBean.size() > 0) {
            // An empty actionedType, or "2", shows the translated actionType instead of a fixed
            // label. The state layout is hidden on this path.
            if (TextUtils.isEmpty(recordListBean.get(position).getActionedType()) || recordListBean.get(position).getActionedType().equals("2")) {
                // 类型：没有跟进类型时显示actionType
                holder.ll_records_state_layout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(recordListBean.get(position).getActionType())) {
                    holder.tv_recorders_type.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionType()));
                }
            } else {
                // Codes "1" to "7" map to fixed labels, and only 5, 6 and 7 show the state layout
                // with extra content.
                actionType =recordListBean.get(position).getActionedType();
                if (recordListBean.get(position).getActionedType().equals("1")) {
                    holder.tv_recorders_type.setText("下发");
                    holder.ll_records_state_layout.setVisibility(View.GONE);
                }else if (recordListBean.get(position).getActionedType().equals("2")) {
                    holder.tv_recorders_type.setText("跟进");
                    holder.ll_records_state_layout.setVisibility(View.GONE);
                }else if (recordListBean.get(position).getActionedType().equals("3")) {
                    holder.tv_recorders_type.setText("到店");
                    holder.ll_records_state_layout.setVisibility(View.GONE);
                } else if (recordListBean.get(position).getActionedType().equals("4")) {
                    holder.tv_recorders_type.setText("建档");
                    holder.ll_records_state_layout.setVisibility(View.GONE);
                } else if (recordListBean.get(position).getActionedType().equals("5")) {
                    holder.tv_recorders_type.setText("试驾");
                    holder.ll_records_state_layout.setVisibility(View.VISIBLE);
                    // Test drive rows show the translated test drive status with the arrow icon,
                    // whose bounds were set in getDrawables.
                    testDriveState = SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getTestDriveStatus());
                    holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getTestDriveStatus()));
                    holder.tv_recorder_state.setCompoundDrawables(null, null, drawableRight, null);
                } else if (recordListBean.get(position).getActionedType().equals("6")) {
                    holder.tv_recorders_type.setText("报价");
                    // getPriceMode() is dereferenced directly, so quote rows need a non-null
                    // priceMode.
                    if (recordListBean.get(position).getPriceMode().equals("22501002")) {
                        holder.ll_records_state_layout.setVisibility(View.VISIBLE);
                        holder.tv_recorder_state.setText("     ");
                        holder.tv_recorder_state.setCompoundDrawables(null, null, drawableRight, null);

                    } else {
                        holder.ll_records_state_layout.setVisibility(View.VISIBLE);
                        holder.tv_recorder_state.setText("     ");
                        holder.tv_recorder_state.setCompoundDrawables(null, null, drawableRight, null);
                    }
                } else if (recordListBean.get(position).getActionedType().equals("7")) {
                    holder.tv_recorders_type.setText("订单");
                    holder.ll_records_state_layout.setVisibility(View.VISIBLE);
                    holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getSoStatus()));
                    // Order rows show the translated order status and clear the compound
                    // drawables, so a recycled holder does not keep the arrow from a test drive or
                    // quote row.
                    holder.tv_recorder_state.setCompoundDrawables(null, null, null, null);
                }
            }
            // 客户姓名
            if (!TextUtils.isEmpty(recordListBean.get(position).getActionedCustomerName())) {
                // Name and intent level are set or cleared on every bind, so recycled holders show
                // no stale text.
                holder.tv_sales_name.setText(recordListBean.get(position).getActionedCustomerName());
            } else {
                holder.tv_sales_name.setText("");
            }

            //级别(客户意向等级)
            if (!TextUtils.isEmpty(recordListBean.get(position).getActionedIntentLevel())) {
                holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionedIntentLevel()));
            } else {
                holder.tv_user_level.setText("");
            }

            // appRoleName is assigned only for the two matched role codes; any other role leaves
            // the value the field held from an earlier row.
            if (!TextUtils.isEmpty(recordListBean.get(position).getEmployeeAppRole())) {
                if (("10061001").equals(recordListBean.get(position).getEmployeeAppRole())) {
                    appRoleName = "网";

                }else if (Role.ZTGW.equals(recordListBean.get(position).getEmployeeAppRole())) {
                    appRoleName = "展";
                }
            }

            if (!TextUtils.isEmpty(recordListBean.get(position).getEmployeeName())) {
            }
            if (!TextUtils.isEmpty(recordListBean.get(position).getTimeLabel())) {
            }

            // Cleared first, then filled only when actionedType is non-empty. The translated
            // trackType wins, and intentCar is used only when trackType is empty and storeBehavior
            // is empty.
            holder.tv_car_style.setText("");
            if (!TextUtils.isEmpty(recordListBean.get(position).getActionedType())) {
                if (!TextUtils.isEmpty(recordListBean.get(position).getTrackType())) {
                    // 服务动作中车型取自trackType
                    String code = SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getTrackType());
                    holder.tv_car_style.setText(code);

                } else {
                    if (TextUtils.isEmpty(recordListBean.get(position).getStoreBehavior()) && !TextUtils.isEmpty(recordListBean.get(position).getIntentCar())) {
                        holder.tv_car_style.setText(recordListBean.get(position).getIntentCar());
                    }
                }

                if (!TextUtils.isEmpty(recordListBean.get(position).getInvitationsResult())) {
                }
            }

            // The nested list defaults to visible. It is hidden for every non-empty actionedType
            // except 2 and 3, and for 2 or 3 only when a remark exists. For example, type 3 with
            // remark "x" hides it, type 3 without a remark keeps it, type 5 hides it, and an empty
            // type keeps it visible.
            holder.my_order_records_list.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(recordListBean.get(position).getActionedType())) {
                if (recordListBean.get(position).getActionedType().equals("2") || recordListBean.get(position).getActionedType().equals("3")) {
                    if (!TextUtils.isEmpty(recordListBean.get(position).getRemark())) {
                        holder.my_order_records_list.setVisibility(View.GONE);

                    }
                } else {
                    holder.my_order_records_list.setVisibility(View.GONE);
                }
            }
        }
    }
    private String appRoleName;

    /**
     * setCompoundDrawables draws a drawable within its own bounds, which start empty, so the
     * bounds are set here to the drawable's minimum size before any row uses it.
     */
    private void getDrawables() {
        drawableRight = context.getResources().getDrawable(R.mipmap.icon_cell_next);
        //这一步必须要做,否则不会显示.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
    }

    @Override
    public int getItemCount() {
        return recordListBean.size();
    }

    /**
     * Callback for clicks on a row's state layout, receiving the clicked view and the bound
     * position.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }
}
