/*
 * A RecyclerView adapter that shows a customer's follow-up history, one row per RecordsNewBean in
 * the list it is given. Each bind goes through onBindViewHolder to setDataToView, which picks one
 * of eight setters from the first four characters of the record's action status. Each setter fills
 * the shared row layout and shows or hides its parts. Whether a row takes clicks depends on the
 * tv_next visibility that the setter leaves behind, so the click wiring must run after the data is
 * bound. Rows are recycled, so the setters show or hide each view explicitly rather than relying
 * on the layout's defaults.
 */
package com.galnovex.dms.cyx.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.RecordsNewBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * 功能: 我的客户跟进记录适配器
 */

public class MyCustomerRecordsAdapterJiPan extends RecyclerView.Adapter<MyCustomerRecyclerViewHolder> {
    /**
     * The caller's list is stored by reference and read again by position on every bind, so
     * changes the caller makes show up only after the usual notify calls.
     */
    private List<RecordsNewBean> recordListBean;
    private Context context;
    private Intent intent;
    private String appRoleName;
    private String actionType;
    private String dataType;
    private String testDriveState;
    /**
     * Set on every bind by getDrawables; no other line in this adapter reads it.
     */
    private Drawable drawableRight;
    /**
     * Created once from the constructor's context and reused by every onCreateViewHolder call.
     */
    private LayoutInflater inflater;


    /**
     * The list must not be null, because getItemCount and every bind call methods on it directly.
     */
    public MyCustomerRecordsAdapterJiPan(List<RecordsNewBean> recordListBean, Context context) {
        this.recordListBean = recordListBean;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }


    @Override
    public MyCustomerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated with a null parent, so the row is built without layout
        // params taken from the RecyclerView.
        View view = inflater.inflate(R.layout.item_contanct_records_fragment_new, null);
        return new MyCustomerRecyclerViewHolder(view);
    }


    /**
     * Callback for a tap on a row's state area; position is the adapter position that was captured
     * when the row was bound.
     */
    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }


    /**
     * While this is null, no row gets a click handler, whatever its record type.
     */
    private OnItemViewClickListener onItemClickListener;


    /**
     * Takes effect only for rows bound after the call, because listeners are attached in
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(MyCustomerRecyclerViewHolder holder, final int position) {

        // Binding must come first, because the check below reads the tv_next visibility that the
        // chosen setter has just set.
        setDataToView(holder, position);
        // Only three setters ever make tv_next visible: quotation, test drive and order. Rows of
        // those types get the handler. Any other row has its handler cleared.
        if (onItemClickListener != null && holder.tv_next.getVisibility() == View.VISIBLE) {
            holder.ll_records_state_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                }
            });


        } else {
            // The handler is cleared so that a recycled holder, last bound to a clickable row,
            // does not keep forwarding taps for a row that should not take them.
            holder.ll_records_state_layout.setOnClickListener(null);
        }

    }

    /**
     * Reads the record at position and sends it to one type-specific setter. Every setter reads
     * the same list entry again and writes into the same holder.
     */
    private void setDataToView(MyCustomerRecyclerViewHolder holder, int position) {

        // Runs on every bind. It loads the arrow drawable and sets its bounds each time.
        getDrawables();

        // An empty or null action status hides the whole row. A non-empty one must have at least
        // four characters, because substring(0, 4) throws StringIndexOutOfBoundsException on
        // anything shorter.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            // Both containers are shown again here, because a recycled holder may have been hidden
            // by the empty-status branch below.
            holder.ll_item_root.setVisibility(View.VISIBLE);
            holder.ll_two_layout.setVisibility(View.VISIBLE);
            // The markup line starts hidden for every record type. Only setActionedData can show
            // it again, so other types never carry a stale markup line from an earlier row.
            holder.tv_remark_one.setVisibility(View.GONE);
            //已行动（车辆跟进）
            if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1517")) {
                holder.tv_recorders_type.setText("跟进");

                // Sets only the type label before delegating. The time, level, staff and state
                // views are filled by setActionedData.
                this.setActionedData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7045")) {//客户转潜客
                // This branch sets no label here, because setClueChangeData derives the label
                // itself from the full action status code.
                setClueChangeData(holder, position);

            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7003")) {
                holder.tv_recorders_type.setText("到店");

                //进店跟进
                setPassengerFlowData(holder, position);

            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("2026")) {

                // The label comes from looking up the full action status through
                // SqlLiteUtil.getTcNameByCode, not from a fixed string as in the other branches.
                holder.tv_recorders_type.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
                //试驾跟进
                setTestDriveData(holder, position);


            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7021")) {
                holder.tv_recorders_type.setText("跟进");
                //有效线索审核
                setAuditData(holder, position);

            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1404")) {
                holder.tv_recorders_type.setText("订单");

                //订单跟进
                setSaleOrderData(holder, position);

            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1572")) {//回访跟进
                holder.tv_recorders_type.setText("回访");

                setVisitData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("2250")) {
                holder.tv_recorders_type.setText("报价");
                setCustomerPriceData(holder, position);
            }
        } else {
            // A record with no action status collapses to nothing. None of the setters run, so the
            // row's other views keep whatever an earlier binding gave them.
            holder.ll_item_root.setVisibility(View.GONE);
            holder.ll_two_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Quotation rows: the time comes from createdAt, the level from intentLevel, and the staff
     * name from consultant. The state area always shows the fixed detail text with tv_next
     * visible, which makes these rows clickable.
     */
    private void setCustomerPriceData(MyCustomerRecyclerViewHolder holder, int position) {
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            // createdAt is a millisecond epoch string. A non-numeric value makes parseLong throw.
            // An empty one clears the time text.
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
        } else {
            holder.tv_history_time.setText("");
        }

        if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {

            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
            // The level text is switched to white only when the running app's package name equals
            // one of the two listed names. Otherwise its color stays as the layout or a previous
            // binding left it.
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq") ) {
                holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }

        // The staff name and its two divider views are shown or hidden together, so the dividers
        // never appear around an empty name.
        if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            holder.tv_sales_name.setText(recordListBean.get(position).getConsultant());
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }

        // Made visible on every quotation row, whatever the record holds. This is what leads
        // onBindViewHolder to attach the click handler.
        holder.ll_records_state_layout.setVisibility(View.VISIBLE);
        holder.tv_next.setVisibility(View.VISIBLE);
        holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
        holder.tv_recorder_state.setText("明细");

        // Quotation rows have no contact method, remark block or duration, so all three are hidden
        // to clear values left from a recycled row.
        holder.tv_flow_method.setVisibility(View.GONE);
        holder.ll_remark_layout.setVisibility(View.GONE);
        holder.tv_time_length.setVisibility(View.GONE);
    }

    /**
     * 功能：设置回访数据
     *
     * @param holder
     * @param position
     */
    private void setVisitData(MyCustomerRecyclerViewHolder holder, int position) {
        // createdAt is parsed as milliseconds since the epoch and shown as year-month-day
        // hour:minute. A non-numeric value makes Long.parseLong throw.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }

        if (!TextUtils.isEmpty(recordListBean.get(position).getCustomerLevel())) {
            holder.tv_user_level.setVisibility(View.GONE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCustomerLevel()));

        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }

        // Visit rows show employeeName as the staff name, where most other types use consultant.
        if (!TextUtils.isEmpty(recordListBean.get(position).getEmployeeName())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            holder.tv_sales_name.setText(recordListBean.get(position).getEmployeeName());
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }

        // The contact method is shown as the looked-up name of careWay. tv_call_play is shown only
        // when careWay equals the single listed code.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCareWay())) {
            holder.tv_flow_method.setVisibility(View.VISIBLE);
            holder.tv_flow_method.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCareWay()));
            if ("15871003".equals(recordListBean.get(position).getCareWay())) {
                holder.tv_call_play.setVisibility(View.VISIBLE);
            } else {
                holder.tv_call_play.setVisibility(View.GONE);
            }

        } else {
            holder.tv_flow_method.setVisibility(View.GONE);
            holder.tv_call_play.setVisibility(View.GONE);
        }

        // Visit rows are never clickable: tv_next is hidden in both branches. The care status name
        // is drawn in the customer_appoint color.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCareStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.GONE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCareStatus()));
        } else {
            holder.tv_next.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the state area's space in the row, so the layout
            // does not shift when a visit has no care status.
            holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
        }
        // Satisfaction reuses tv_appoint_time for its looked-up name and hides the image strip.
        // tv_car_style is hidden until the check below decides it.
        if (!TextUtils.isEmpty(recordListBean.get(position).getSatisfaction())) {
            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            holder.tv_appoint_time.setVisibility(View.VISIBLE);
            holder.ll_img_layout.setVisibility(View.GONE);
            holder.tv_car_style.setVisibility(View.GONE);
            holder.tv_appoint_time.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getSatisfaction()));
            // The check runs on the looked-up display text, not on the code. The dissatisfaction
            // reason is shown only when that text contains the listed phrase.
            if (holder.tv_appoint_time.getText().toString().contains("不满意")) {
                holder.tv_car_style.setVisibility(View.VISIBLE);
                holder.tv_car_style.setText(recordListBean.get(position).getDissatisfactionreason());
            } else {
                holder.tv_car_style.setVisibility(View.GONE);
            }
        } else {
            holder.ll_remark_layout.setVisibility(View.GONE);
        }

        // Visit rows never show a duration.
        holder.tv_time_length.setVisibility(View.GONE);

    }

    /**
     * 方法功能说明：试驾跟进
     *
     * @ 参数： @param holder
     * @ 参数： @param position 返回值：void
     */
    @SuppressLint("SetTextI18n")
    private void setTestDriveData(MyCustomerRecyclerViewHolder holder, int position) {
        // Test-drive rows take the time from createdAt and the level from intentLevel. The state
        // label comes from driveStatus, even though its visibility depends on actionStatus.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }

        if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {

            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));

        } else {

            holder.tv_user_level.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            holder.tv_sales_name.setText(recordListBean.get(position).getConsultant());
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }

        // setDataToView calls this method only when actionStatus is non-empty, so this branch is
        // the one taken. It shows tv_next, and test-drive rows therefore become clickable.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.VISIBLE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getDriveStatus()));
        } else {
            holder.ll_records_state_layout.setVisibility(View.GONE);
        }


        // Without a series name the whole remark block is hidden, even when mileage values exist.
        if (!TextUtils.isEmpty(recordListBean.get(position).getSeriesName())) {
            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            holder.tv_appoint_time.setVisibility(View.GONE);
            holder.ll_img_layout.setVisibility(View.GONE);
            holder.tv_car_style.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(recordListBean.get(position).getDriveEKm())
                    && !TextUtils.isEmpty(recordListBean.get(position).getDriveSKm())) {
                // Mileage is end minus start, both parsed as doubles and printed with Double's
                // default format. For example, an end of "1250.5" and a start of "1230" give
                // "试驾总里程:20.5km". A non-numeric value makes Double.valueOf throw.
                holder.tv_car_style.setText("试驾车型:" +
                        recordListBean.get(position).getSeriesName() + "\n试驾总里程:" +
                        (Double.valueOf(recordListBean.get(position).getDriveEKm()) -
                                Double.valueOf(recordListBean.get(position).getDriveSKm()))+"km");
            } else {
                // If either odometer reading is empty, only the model line is shown and no mileage
                // is computed.
                holder.tv_car_style.setText("试驾车型:" +
                        recordListBean.get(position).getSeriesName());
            }

        } else {
            holder.ll_remark_layout.setVisibility(View.GONE);
        }


        holder.tv_flow_method.setVisibility(View.GONE);
        holder.tv_time_length.setVisibility(View.GONE);
    }

    /**
     * Customer-to-lead rows: the time comes from createdAt, the level from intentLevel, and the
     * staff name from personnelName. The row never shows a state area, contact method or duration.
     */
    private void setClueChangeData(MyCustomerRecyclerViewHolder holder, int position) {
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));

        }


        // The type label is the looked-up name of the full action status. The four-character
        // prefix only chose this method.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            holder.tv_recorders_type.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {

            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));

        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(recordListBean.get(position).getPersonnelName())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            holder.tv_sales_name.setText(recordListBean.get(position).getPersonnelName());
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }

        // The remark goes into tv_car_style. The appointment-time and image views that share the
        // block are hidden.
        if (!TextUtils.isEmpty(recordListBean.get(position).getRemark())) {
            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            holder.tv_car_style.setVisibility(View.VISIBLE);
            holder.tv_appoint_time.setVisibility(View.GONE);
            holder.ll_img_layout.setVisibility(View.GONE);
            holder.tv_car_style.setText(recordListBean.get(position).getRemark());
        } else {
            holder.tv_car_style.setVisibility(View.GONE);
            holder.ll_remark_layout.setVisibility(View.GONE);
        }

        // The state area is hidden outright, not made invisible, so these rows have no space
        // reserved for a state.
        holder.ll_records_state_layout.setVisibility(View.GONE);
        holder.tv_flow_method.setVisibility(View.GONE);
        holder.tv_time_length.setVisibility(View.GONE);
    }


    /**
     * 功能：订单跟进
     *
     * @param holder
     * @param position
     */
    private void setSaleOrderData(MyCustomerRecyclerViewHolder holder, int position) {

        // Order rows take the level from intentLevelOrder and the staff name from createdBy, which
        // sets them apart from the consultant-based types.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }

        if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevelOrder())) {
            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevelOrder()));
        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedBy())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            holder.tv_sales_name.setText(recordListBean.get(position).getCreatedBy());
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }
        // actionStatus is always non-empty here, so the state area and tv_next are shown. That
        // makes order rows clickable.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.VISIBLE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));

        } else {
            holder.ll_records_state_layout.setVisibility(View.GONE);
        }


        // Order rows show no remark block, contact method or duration.
        holder.ll_remark_layout.setVisibility(View.GONE);
        holder.tv_flow_method.setVisibility(View.GONE);
        holder.tv_time_length.setVisibility(View.GONE);

    }


    /**
     * Valid-lead audit rows: the time comes from createdAt, the level from intentLevel, and the
     * staff name from consultant. The review status and review opinion take the state and remark
     * areas.
     */
    private void setAuditData(MyCustomerRecyclerViewHolder holder, int position) {
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));

        }

        if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {

            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));

        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            holder.tv_sales_name.setText(recordListBean.get(position).getConsultant());
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }
        // 方式
        holder.tv_flow_method.setVisibility(View.GONE);
        // Hidden without any check, so a recycled row never shows the call view for an audit
        // record.
        holder.tv_call_play.setVisibility(View.GONE);
        // The review status is shown as it is stored, without a code lookup, in the
        // customer_appoint color. tv_next stays hidden, so audit rows are not clickable.
        if (!TextUtils.isEmpty(recordListBean.get(position).getReviewStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.GONE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
            holder.tv_recorder_state.setText(recordListBean.get(position).getReviewStatus());
        } else {
            holder.tv_next.setVisibility(View.GONE);
            holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
        }

        // The review opinion takes tv_car_style. The appointment-time and image parts of the
        // shared block are hidden.
        if (!TextUtils.isEmpty(recordListBean.get(position).getReviewOpinion())) {
            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            holder.tv_appoint_time.setVisibility(View.GONE);
            holder.ll_img_layout.setVisibility(View.GONE);
            holder.tv_car_style.setVisibility(View.VISIBLE);
            holder.tv_car_style.setText(recordListBean.get(position).getReviewOpinion());
        } else {
            holder.ll_remark_layout.setVisibility(View.GONE);
        }


        holder.tv_time_length.setVisibility(View.GONE);
    }

    /**
     * 功能：到店
     *
     * @param holder
     * @param position
     */
    private void setPassengerFlowData(MyCustomerRecyclerViewHolder holder, int position) {
        // Store-visit rows take their time from arriveDate, in epoch milliseconds, instead of
        // createdAt.
        if (!TextUtils.isEmpty(recordListBean.get(position).getArriveDate())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getArriveDate()), "yyyy-MM-dd HH:mm"));
        }
        // Store visits never show a level.
        holder.tv_user_level.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            // The visitor count is appended in brackets after the consultant. For example, a
            // consultant "A" with 3 visitors shows "A(3人)".
            holder.tv_sales_name.setText(recordListBean.get(position).getConsultant() + "(" + recordListBean.get(position).getArrivePeopleNum() + "人)");
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }
        // The state shows the looked-up name of the action status. tv_next is hidden, so
        // store-visit rows are not clickable.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.GONE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
        } else {
            holder.tv_next.setVisibility(View.GONE);
            holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getRemark())) {
            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            holder.ll_img_layout.setVisibility(View.GONE);
            holder.tv_appoint_time.setVisibility(View.GONE);
            holder.tv_car_style.setVisibility(View.VISIBLE);
            holder.tv_car_style.setText(recordListBean.get(position).getRemark());
        } else {
            holder.ll_remark_layout.setVisibility(View.GONE);
        }

        // 如果进店时长不为空, 则显示出来, 否则不显示
        if (!TextUtils.isEmpty(recordListBean.get(position).getArriveDate()) && !TextUtils.isEmpty(recordListBean.get(position).getLeaveTime())) {
            holder.tv_time_length.setVisibility(View.VISIBLE);
            // Both values are epoch milliseconds. Integer division by 60000 drops any partial
            // minute: arriving at 0 and leaving at 5430000 gives 90 minutes. Either value being
            // non-numeric makes parseLong throw.
            long timeLength = Long.parseLong(recordListBean.get(position).getLeaveTime()) - Long.parseLong(recordListBean.get(position).getArriveDate());
            holder.tv_time_length.setText("进店时长:" + timeLength / (60 * 1000) + "分钟");
        } else {
            holder.tv_time_length.setVisibility(View.GONE);
        }
        // Store visits never show a contact method.
        holder.tv_flow_method.setVisibility(View.GONE);

    }


    @SuppressLint("SetTextI18n")
    private void setActionedData(MyCustomerRecyclerViewHolder holder, int position) {
        // Follow-up rows use factActionDate, the actual action time, for the timestamp.
        if (!TextUtils.isEmpty(recordListBean.get(position).getFactActionDate())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getFactActionDate()), "yyyy-MM-dd HH:mm"));

        }

        // The level falls back to temperature when factIntentLevel is empty. The level is hidden
        // only when both are empty.
        if (!TextUtils.isEmpty(recordListBean.get(position).getFactIntentLevel())) {

            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getFactIntentLevel()));

        } else if (!TextUtils.isEmpty(recordListBean.get(position).getTemperature())) {
            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getTemperature()));
        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            holder.tv_sales_name.setText(recordListBean.get(position).getConsultant());
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }

        // The contact method text is shown as stored, but the tv_call_play check reads a different
        // field, planActionMode, against the listed code.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionModeName())) {
            holder.tv_flow_method.setVisibility(View.VISIBLE);
            holder.tv_flow_method.setText(recordListBean.get(position).getActionModeName());
            if ("15161001".equals(recordListBean.get(position).getPlanActionMode())) {
                holder.tv_call_play.setVisibility(View.VISIBLE);
            } else {
                holder.tv_call_play.setVisibility(View.GONE);
            }

        } else {
            holder.tv_flow_method.setVisibility(View.GONE);
            holder.tv_call_play.setVisibility(View.GONE);
        }

        // The action status name is shown in the customer_appoint color with tv_next hidden, so
        // follow-up rows are not clickable.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.GONE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
        } else {
            holder.tv_next.setVisibility(View.GONE);
            holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
        }


        // 预约时间、场景、任务和跟进图片都为空时不显示详细信息
        if (TextUtils.isEmpty(recordListBean.get(position).getBookingDate()) &&
                TextUtils.isEmpty(recordListBean.get(position).getScene()) &&
                TextUtils.isEmpty(recordListBean.get(position).getTaskName()) &&
                TextUtils.isEmpty(recordListBean.get(position).getFollowPicture())) {
            // The block is hidden only when all four fields are empty. Markup alone does not open
            // it, so a record whose only detail is markup keeps the tv_remark_one hidden by
            // setDataToView.
            holder.ll_remark_layout.setVisibility(View.GONE);

        } else {

            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(recordListBean.get(position).getBookingDate())) {
                holder.tv_appoint_time.setVisibility(View.VISIBLE);
                // bookingDate is epoch milliseconds and is shown after a fixed label. A
                // non-numeric value makes parseLong throw.
                holder.tv_appoint_time.setText("预约时间:" + DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getBookingDate()), "yyyy-MM-dd HH:mm"));

            } else {
                holder.tv_appoint_time.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(recordListBean.get(position).getFollowPicture())) {
                holder.ll_img_layout.setVisibility(View.VISIBLE);
                String perUrl = recordListBean.get(position).getFollowPicture();

                // Up to three comma-separated picture URLs are shown. String.split drops trailing
                // empty pieces, so "u1," yields one element and takes the single-image path.
                if (perUrl.contains(",")) {
                    String[] perUrls = perUrl.split(",");
                    if (perUrls.length == 2) {
                        ImageLoader.getInstance().loadImage(context, perUrls[0], holder.iv_one);
                        holder.re_two.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(context, perUrls[1], holder.iv_two);
                        holder.re_three.setVisibility(View.GONE);
                    } else if (perUrls.length == 3) {
                        ImageLoader.getInstance().loadImage(context, perUrls[0], holder.iv_one);
                        holder.re_two.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(context, perUrls[1], holder.iv_two);
                        holder.re_three.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(context, perUrls[2], holder.iv_three);
                    } else {

                        // Any other count, such as one element or four and more, shows only the
                        // first URL. For example, "u1,u2,u3,u4" loads u1 and hides slots two and
                        // three.
                        ImageLoader.getInstance().loadImage(context, perUrls[0], holder.iv_one);
                        holder.re_two.setVisibility(View.GONE);
                        holder.re_three.setVisibility(View.GONE);
                    }


                } else {
                    // A value without a comma is loaded as one URL, and the other two slots are
                    // hidden so recycled images do not remain.
                    ImageLoader.getInstance().loadImage(context, perUrl, holder.iv_one);
                    holder.re_two.setVisibility(View.GONE);
                    holder.re_three.setVisibility(View.GONE);


                }


            } else {
                holder.ll_img_layout.setVisibility(View.GONE);
            }

            // Scene and task name share tv_car_style. Both present gives "scene  task", joined by
            // two spaces; otherwise whichever one is present is shown. The three inner branches
            // cover every case the outer check lets through.
            if (!TextUtils.isEmpty(recordListBean.get(position).getScene()) || !TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                holder.tv_car_style.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recordListBean.get(position).getScene()) && !TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                    holder.tv_car_style.setText(recordListBean.get(position).getScene() + "  " + recordListBean.get(position).getTaskName());
                } else if (TextUtils.isEmpty(recordListBean.get(position).getScene()) && !TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                    holder.tv_car_style.setText(recordListBean.get(position).getTaskName());
                } else if (!TextUtils.isEmpty(recordListBean.get(position).getScene()) && TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                    holder.tv_car_style.setText(recordListBean.get(position).getScene());
                }
            } else {
                holder.tv_car_style.setVisibility(View.GONE);
            }

            // Markup is shown with a fixed prefix. It is reachable only inside this detail block.
            if (!TextUtils.isEmpty(recordListBean.get(position).getMarkup())) {
                holder.tv_remark_one.setVisibility(View.VISIBLE);
                holder.tv_remark_one.setText("跟进批注:" + recordListBean.get(position).getMarkup());

            } else {

                holder.tv_remark_one.setVisibility(View.GONE);
            }
        }

        // Follow-up rows never show a duration.
        holder.tv_time_length.setVisibility(View.GONE);
    }


    /**
     * Loads the icon_cell_next mipmap through Resources.getDrawable.
     */
    private void getDrawables() {

        drawableRight = context.getResources().getDrawable(R.mipmap.icon_cell_next);
        // Drawables built in code have empty bounds until set. This sizes the drawable to its
        // minimum width and height, which compound drawables need before they can be drawn.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size at the time RecyclerView asks, so changes to the
        // list need a matching notify call before they appear.
        return recordListBean.size();
    }

}
