/*
 * Shows a list of customer history records in a RecyclerView, one RecordsNewBean per row, using
 * the single item layout held by MyCustomerRecyclerViewHolder. onBindViewHolder calls
 * setDataToView, which reads the first four characters of each record's actionStatus and passes
 * the holder to one of eight row handlers. Each handler chooses which of the bean's timestamp,
 * level, person, status and remark fields to show, and hides the views its kind of row does not
 * use. Holders are recycled, so most checks set visibility in both branches instead of relying on
 * layout defaults. After binding, the status area gets a click listener only when a listener was
 * registered through setOnItemClickListener and the handler left tv_next visible.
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.RecordsNewBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * 跟进记录适配器
 **/
public class MyCustomerRecordsAdapter extends RecyclerView.Adapter<MyCustomerRecyclerViewHolder> {
    /**
     * The adapter keeps this reference and reads it on every bind and in getItemCount. A caller
     * that changes the list must notify the adapter before RecyclerView next asks for its size or
     * binds a row.
     */
    private List<RecordsNewBean> recordListBean;
    /**
     * Used for resources, for the SqlLiteUtil code-to-name lookups and as the ImageLoader context,
     * so it must stay valid as long as the adapter is attached.
     */
    private Context context;
    /**
     * Reassigned by getDrawables on every bind.
     */
    private Drawable drawableRight;
    private LayoutInflater inflater;
    private String testDriveState;
    private String dataType;
    private Intent intent;
    private String appRoleName;
    /**
     * Stays null until setOnItemClickListener is called. While it is null, onBindViewHolder clears
     * the status-area click handler instead of attaching one.
     */
    private OnItemViewClickListener onItemClickListener;
    private String actionType;

    /**
     * The list is stored as given, not copied. The inflater is built once from the context and
     * reused for every view holder.
     */
    public MyCustomerRecordsAdapter(List<RecordsNewBean> recordListBean, Context context ) {
        this.recordListBean = recordListBean;
        this.context = context;

        inflater = LayoutInflater.from(context);

    }

    /**
     * Every row uses the same layout and viewType is ignored. Row kinds differ only in which child
     * views the bind step shows or hides. The item is inflated with no parent, so its root gets no
     * LayoutParams from the XML; RecyclerView supplies them when it adds the view.
     */
    @Override
    public MyCustomerRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_contanct_records_fragment_new, null);
        MyCustomerRecyclerViewHolder viewHolder = new MyCustomerRecyclerViewHolder(item);
        return viewHolder;
    }

    /**
     * Can be called at any time, but it affects only rows bound afterwards. Rows already on screen
     * keep the listener they were given.
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The order matters: setDataToView runs first because the click decision below reads the
     * tv_next visibility that the row handler has just set. setCustomerPriceData always makes
     * tv_next visible. setTestDriveData and setSaleOrderData make it visible when their status
     * field is non-empty. The other handlers hide it or leave it as it was.
     */
    @Override
    public void onBindViewHolder(final MyCustomerRecyclerViewHolder holder, final int position) {
        setDataToView(holder, position);
        // When this condition is false the listener is cleared, so a recycled holder does not keep
        // a listener that an earlier binding gave it.
        if (onItemClickListener != null && holder.tv_next.getVisibility() == View.VISIBLE) {
            holder.ll_records_state_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Reports the position captured when the row was bound, together with the
                    // clicked status view, before the analytics click tracking runs.
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            holder.ll_records_state_layout.setOnClickListener(null);
        }
    }


    /**
     * Chooses the row kind from the first four characters of actionStatus. For a non-empty status
     * this needs at least four characters, because substring(0, 4) throws on anything shorter. If
     * the prefix matches none of the eight branches, no handler runs and the child views keep
     * whatever the holder's previous binding left in them.
     */
    private void setDataToView(MyCustomerRecyclerViewHolder holder, int position) {
        // Reloads the arrow drawable on every bind. Nothing in this method reads it afterwards.
        getDrawables();
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            // A recycled holder may come from a row with an empty status that hid these
            // containers, so they are shown again here.
            holder.ll_item_root.setVisibility(View.VISIBLE);
            holder.ll_two_layout.setVisibility(View.VISIBLE);
            // Hidden before dispatch because setActionedData is the only handler that shows the
            // annotation line. Without this reset a recycled holder could keep another row's
            // annotation.
            holder.tv_remark_one.setVisibility(View.GONE);
            if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1517")) {//执行
                holder.tv_recorders_type.setText("跟进");
                setActionedData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7045")) {//用户转移
                setClueChangeData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7866")) {//到店
                holder.tv_recorders_type.setText("到店");
                setPassengerFlowData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("2026")) {//试驾
                // The type label is the looked-up name of the whole status code, not a fixed word
                // as in the other branches.
                holder.tv_recorders_type.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
                setTestDriveData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("7021")) {//审批
                holder.tv_recorders_type.setText("审批");
                setAuditData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1404")) {//订单
                holder.tv_recorders_type.setText("订单");
                setSaleOrderData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("1572")) {//回访
                holder.tv_recorders_type.setText("回访");
                setVisitData(holder, position);
            } else if (recordListBean.get(position).getActionStatus().substring(0, 4).equals("2250")) {//报价
                holder.tv_recorders_type.setText("报价");
                setCustomerPriceData(holder, position);
            }
        } else {
            // A record with an empty actionStatus takes up no visible space, but it still counts
            // in getItemCount.
            holder.ll_item_root.setVisibility(View.GONE);
            holder.ll_two_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 报价
     *
     * @param holder
     * @param position
     */
    private void setCustomerPriceData(MyCustomerRecyclerViewHolder holder, int position) {
        // This handler clears the time text when createdAt is empty. Most other handlers leave the
        // previous text in place. createdAt must be an epoch-millisecond number string, because
        // Long.parseLong throws on anything else.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
        } else {
            holder.tv_history_time.setText("");
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {
            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
            // The level text turns white only when the running app's package name is one of the
            // two listed. Other builds keep the color the layout gives it.
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")
                    || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }
        // The sales name and both separator views are shown or hidden together, so a separator
        // never appears beside a missing name.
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
        // The fixed label "明细" and a visible tv_next make price rows always clickable once a
        // listener is registered.
        holder.ll_records_state_layout.setVisibility(View.VISIBLE);
        holder.tv_next.setVisibility(View.VISIBLE);
        holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
        holder.tv_recorder_state.setText("明细");
        holder.tv_flow_method.setVisibility(View.GONE);
        holder.ll_remark_layout.setVisibility(View.GONE);
        holder.tv_time_length.setVisibility(View.GONE);
    }

    /**
     * 回访
     *
     * @param holder
     * @param position
     */
    private void setVisitData(MyCustomerRecyclerViewHolder holder, int position) {
        // Visit rows take their person from employeeName and their contact channel from careWay,
        // not from consultant or actionModeName as follow-up rows do.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }
        // Both branches leave the level view hidden. The text is still filled when customerLevel
        // is present.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCustomerLevel())) {
            holder.tv_user_level.setVisibility(View.GONE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCustomerLevel()));
        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }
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
        if (!TextUtils.isEmpty(recordListBean.get(position).getCareWay())) {
            holder.tv_flow_method.setVisibility(View.VISIBLE);
            holder.tv_flow_method.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCareWay()));
            // The playback view depends on an exact match with the listed careWay code. Any other
            // code shows the channel name without it.
            if ("15871003".equals(recordListBean.get(position).getCareWay())) {//播放录音-电话
                holder.tv_call_play.setVisibility(View.VISIBLE);
            } else {//隐藏
                holder.tv_call_play.setVisibility(View.GONE);
            }
        } else {
            holder.tv_flow_method.setVisibility(View.GONE);
            holder.tv_call_play.setVisibility(View.GONE);
        }
        // The status uses the customer_appoint color and tv_next stays hidden, so visit rows never
        // get the click listener. With no status, INVISIBLE keeps the row height, while GONE would
        // collapse it.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCareStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.GONE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getCareStatus()));
        } else {
            holder.tv_next.setVisibility(View.GONE);
            holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
        }
        // Inside the remark area the satisfaction name goes in tv_appoint_time, and tv_car_style
        // is reused for the reason text.
        if (!TextUtils.isEmpty(recordListBean.get(position).getSatisfaction())) {
            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            holder.tv_appoint_time.setVisibility(View.VISIBLE);
            holder.ll_img_layout.setVisibility(View.GONE);
            holder.tv_car_style.setVisibility(View.GONE);
            holder.tv_appoint_time.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getSatisfaction()));
            // The test runs on the looked-up display name, not the code. A name containing "不满意"
            // reveals getDissatisfactionreason; any other name hides it.
            if (holder.tv_appoint_time.getText().toString().contains("不满意")) {
                holder.tv_car_style.setVisibility(View.VISIBLE);
                holder.tv_car_style.setText(recordListBean.get(position).getDissatisfactionreason());
            } else {
                holder.tv_car_style.setVisibility(View.GONE);
            }
        } else {
            holder.ll_remark_layout.setVisibility(View.GONE);
        }
        holder.tv_time_length.setVisibility(View.GONE);
    }

    /**
     * 试驾
     */


    @SuppressLint("SetTextI18n")
    private void setTestDriveData(final MyCustomerRecyclerViewHolder holder, final int position) {
        // createdAt, driveSAt and driveEAt must be epoch-millisecond number strings when present,
        // because Long.parseLong throws otherwise.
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
        // A non-empty driveStatus shows its looked-up name with tv_next visible, which makes the
        // row clickable. Without it the whole status area is GONE, so the click check in
        // onBindViewHolder reads a tv_next value this handler did not set.
        if (!TextUtils.isEmpty(recordListBean.get(position).getDriveStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.VISIBLE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getDriveStatus()));
        } else {
            holder.ll_records_state_layout.setVisibility(View.GONE);
        }
        // Either way, the series name alone fills tv_car_style.
        if (!TextUtils.isEmpty(recordListBean.get(position).getSeriesName())) {
            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            holder.tv_appoint_time.setVisibility(View.GONE);
            holder.ll_img_layout.setVisibility(View.GONE);
            holder.tv_car_style.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(recordListBean.get(position).getDriveEKm()) || TextUtils.isEmpty(recordListBean.get(position).getDriveSKm())) {
                holder.tv_car_style.setText(recordListBean.get(position).getSeriesName());
            } else {
                holder.tv_car_style.setText(recordListBean.get(position).getSeriesName());
            }
        } else {
            holder.ll_remark_layout.setVisibility(View.GONE);
        }
        // Duration is end minus start in milliseconds. For example, a start of 1,000,000 and an
        // end of 2,800,000 give 1,800,000, which getGapTime renders as "30分钟".
        if (!TextUtils.isEmpty(recordListBean.get(position).getDriveSAt()) && !TextUtils.isEmpty(recordListBean.get(position).getDriveEAt())) {
            holder.tv_time_length.setVisibility(View.VISIBLE);
            long gapTime = Long.parseLong(recordListBean.get(position).getDriveEAt()) - Long.parseLong(recordListBean.get(position).getDriveSAt());
            holder.tv_time_length.setText(getGapTime(gapTime));
        } else {
            holder.tv_time_length.setVisibility(View.GONE);
        }
        holder.tv_flow_method.setVisibility(View.GONE);
    }


    /**
     * 订单
     */
    private void setSaleOrderData(MyCustomerRecyclerViewHolder holder, int position) {
        // Order rows take their level from intentLevelOrder and their person from createdBy.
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
        // actionStatus is always non-empty here because setDataToView only dispatches non-empty
        // statuses. So order rows always show the status name with tv_next visible and are
        // clickable once a listener exists.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.VISIBLE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
        } else {
            holder.ll_records_state_layout.setVisibility(View.GONE);
        }
        // Order rows never show the remark area or the duration.
        holder.ll_remark_layout.setVisibility(View.GONE);

        holder.tv_flow_method.setVisibility(View.GONE);
        holder.tv_time_length.setVisibility(View.GONE);
    }

    /**
     * 审批
     */
    private void setAuditData(MyCustomerRecyclerViewHolder holder, int position) {
        // Approval rows use reviewDate for their time and reviewPerson as the name. reviewDate
        // must be a millisecond number string when present.
        if (!TextUtils.isEmpty(recordListBean.get(position).getReviewDate())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getReviewDate()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {
            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getReviewPerson())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            holder.tv_sales_name.setText(recordListBean.get(position).getReviewPerson());
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }
        holder.tv_flow_method.setVisibility(View.GONE);
        holder.tv_call_play.setVisibility(View.GONE);
        // reviewStatus is shown as stored, with no code lookup, unlike the status text of the
        // other handlers. tv_next stays hidden, so approval rows are never clickable.
        if (!TextUtils.isEmpty(recordListBean.get(position).getReviewStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.GONE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
            holder.tv_recorder_state.setText(recordListBean.get(position).getReviewStatus());
        } else {
            holder.tv_next.setVisibility(View.GONE);
            holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
        }
        // The review opinion reuses the remark area's tv_car_style line. The appointment and image
        // parts stay hidden.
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
     * 到店
     */
    private void setPassengerFlowData(MyCustomerRecyclerViewHolder holder, int position) {
        // Arrival rows use arriveDate both as the displayed time and as the start of the visit
        // duration below.
        if (!TextUtils.isEmpty(recordListBean.get(position).getArriveDate())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getArriveDate()), "yyyy-MM-dd HH:mm"));
        }
        // Arrival rows never show a level.
        holder.tv_user_level.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(recordListBean.get(position).getConsultant())) {
            holder.tv_sales_name.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_one.setVisibility(View.VISIBLE);
            holder.view_sale_fenge_two.setVisibility(View.VISIBLE);
            // The name is followed by the visitor count in parentheses. For example, a consultant
            // "A" with a count of 3 shows "A(3人)".
            holder.tv_sales_name.setText(recordListBean.get(position).getConsultant() + "(" + recordListBean.get(position).getArrivePeopleNum() + "人)");
        } else {
            holder.tv_sales_name.setVisibility(View.GONE);
            holder.view_sale_fenge_one.setVisibility(View.GONE);
            holder.view_sale_fenge_two.setVisibility(View.GONE);
        }
        // The dispatch already matched the four-character prefix, so a status exactly equal to it
        // is treated as having nothing more to show. Only longer codes get their looked-up name,
        // and tv_next stays hidden in both cases.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())&&!"7866".equals(recordListBean.get(position).getActionStatus())) {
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
        // Visit length is leaveTime minus arriveDate, both in milliseconds, so both must parse as
        // longs when non-empty.
        if (!TextUtils.isEmpty(recordListBean.get(position).getArriveDate()) && !TextUtils.isEmpty(recordListBean.get(position).getLeaveTime())) {
            holder.tv_time_length.setVisibility(View.VISIBLE);
            long gapTime = Long.parseLong(recordListBean.get(position).getLeaveTime()) - Long.parseLong(recordListBean.get(position).getArriveDate());
            holder.tv_time_length.setText(getGapTime(gapTime));
        } else {
            holder.tv_time_length.setVisibility(View.GONE);
        }
        holder.tv_flow_method.setVisibility(View.GONE);

    }
    /**
     * Splits a millisecond span into whole hours and leftover whole minutes and drops the seconds.
     * For example, 5,400,000 gives hour 1, minute 30, shown as "1时30分钟"; 3,900,000 gives "1时05分钟"
     * because minutes under 10 get a leading zero; 600,000 gives "10分钟". Division truncates toward
     * zero, so -120,000 gives hour 0 and "-2分钟".
     */
    public String getGapTime(long gapTime) {
        String showTime = "";
        long hour = gapTime / (3600 * 1000);
        // 3600 * 1000 is computed as an int, 3,600,000, and becomes long when multiplied by hour,
        // so the product does not overflow int.
        long minute = (gapTime - 3600 * 1000 * hour) / (60 * 1000); //取整

        if (hour > 0) {
            if (minute < 10) {
                showTime = hour + "时" + "0" + minute + "分钟";
            } else {
                showTime = hour + "时" + minute + "分钟";
            }
        } else {
            showTime = minute + "分钟";
        }
        return showTime;
    }
    /**
     * 新增客户
     * 客户转移
     * 客户分类
     * 客户流失
     *
     * @param holder
     * @param position
     */
    private void setClueChangeData(MyCustomerRecyclerViewHolder holder, int position) {
        // For this kind the type label is the looked-up name of the full actionStatus code.
        // setDataToView sets no label before calling it.
        if (!TextUtils.isEmpty(recordListBean.get(position).getCreatedAt())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            holder.tv_recorders_type.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
        }
        if (!TextUtils.isEmpty(recordListBean.get(position).getIntentLevel())) {
            holder.tv_user_level.setVisibility(View.VISIBLE);
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getIntentLevel()));
        } else {
            holder.tv_user_level.setVisibility(View.GONE);
        }
        // The person shown here is personnelName.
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

        // The remark text goes in tv_car_style. The appointment and image views are hidden so only
        // the remark line shows.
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
        // The status area is always GONE for these rows, and tv_next is not touched here.
        holder.ll_records_state_layout.setVisibility(View.GONE);
        holder.tv_flow_method.setVisibility(View.GONE);
        holder.tv_time_length.setVisibility(View.GONE);
    }

    /**
     * 执行
     *
     * @param holder
     * @param position
     */
    @SuppressLint("SetTextI18n")
    private void setActionedData(MyCustomerRecyclerViewHolder holder, int position) {
        // Follow-up rows use factActionDate as their time, and it must be a millisecond number
        // string when present.
        if (!TextUtils.isEmpty(recordListBean.get(position).getFactActionDate())) {
            holder.tv_history_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getFactActionDate()), "yyyy-MM-dd HH:mm"));
        }
        // The level prefers factIntentLevel, then temperature, and is hidden only when both are
        // empty.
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
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionModeName())) {
            holder.tv_flow_method.setVisibility(View.VISIBLE);
            holder.tv_flow_method.setText(recordListBean.get(position).getActionModeName());
            // The playback view is chosen from planActionMode, while the text shown comes from
            // actionModeName. A row can show a channel name whose playback visibility follows the
            // other field.
            if ("15161001".equals(recordListBean.get(position).getPlanActionMode())) {//播放录音-电话
                holder.tv_call_play.setVisibility(View.VISIBLE);
            } else {//隐藏
                holder.tv_call_play.setVisibility(View.GONE);
            }
        } else {
            holder.tv_flow_method.setVisibility(View.GONE);
            holder.tv_call_play.setVisibility(View.GONE);
        }
        // actionStatus is non-empty on this path, so the status name is always shown in the
        // customer_appoint color. tv_next stays hidden, so follow-up rows are not clickable.
        if (!TextUtils.isEmpty(recordListBean.get(position).getActionStatus())) {
            holder.ll_records_state_layout.setVisibility(View.VISIBLE);
            holder.tv_next.setVisibility(View.GONE);
            holder.tv_recorder_state.setTextColor(context.getResources().getColor(R.color.customer_appoint));
            holder.tv_recorder_state.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getActionStatus()));
        } else {
            holder.tv_next.setVisibility(View.GONE);
            holder.ll_records_state_layout.setVisibility(View.INVISIBLE);
        }
        // The remark area opens when at least one of bookingDate, scene, taskName or followPicture
        // is present. Each part inside then decides its own visibility.
        if (TextUtils.isEmpty(recordListBean.get(position).getBookingDate()) && TextUtils.isEmpty(recordListBean.get(position).getScene())
                && TextUtils.isEmpty(recordListBean.get(position).getTaskName()) && TextUtils.isEmpty(recordListBean.get(position).getFollowPicture())) {
            holder.ll_remark_layout.setVisibility(View.GONE);
        } else {
            holder.ll_remark_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(recordListBean.get(position).getBookingDate())) {
                holder.tv_appoint_time.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recordListBean.get(position).getAppointmentType())) {
                    // The appointment type name and the date are joined by two spaces. Without a
                    // type only the date is shown. bookingDate must be a millisecond number
                    // string.
                    holder.tv_appoint_time.setText(SqlLiteUtil.getTcNameByCode(context, recordListBean.get(position).getAppointmentType())
                            + "  " + DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getBookingDate()), "yyyy-MM-dd HH:mm"));
                } else {
                    holder.tv_appoint_time.setText(DateUtil.longToDateString(Long.parseLong(recordListBean.get(position).getBookingDate()), "yyyy-MM-dd HH:mm"));
                }
            } else {
                holder.tv_appoint_time.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(recordListBean.get(position).getFollowPicture())) {
                holder.ll_img_layout.setVisibility(View.VISIBLE);
                // followPicture holds one URL or a comma-separated list.
                String pictrue = recordListBean.get(position).getFollowPicture();
                //1,2,3
                if (pictrue.contains(",")) {
                    // split drops trailing empty strings, so "a," gives one element and falls to
                    // the single-image branch. Exactly two or three elements fill that many slots.
                    // Any other count, such as four URLs, loads only the first.
                    String[] strings = pictrue.split(",");
                    if (strings.length == 2) {
                        ImageLoader.getInstance().loadImage(context, strings[0], holder.iv_one);
                        holder.re_two.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(context, strings[1], holder.iv_two);
                        holder.re_three.setVisibility(View.GONE);
                    } else if (strings.length == 3) {
                        ImageLoader.getInstance().loadImage(context, strings[0], holder.iv_one);
                        holder.re_two.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(context, strings[1], holder.iv_two);
                        holder.re_three.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(context, strings[2], holder.iv_three);
                    } else {
                        ImageLoader.getInstance().loadImage(context, strings[0], holder.iv_one);
                        holder.re_two.setVisibility(View.GONE);
                        holder.re_three.setVisibility(View.GONE);
                    }
                } else {
                    // The first slot always gets an image when pictures exist. Only the second and
                    // third containers are toggled.
                    ImageLoader.getInstance().loadImage(context, pictrue, holder.iv_one);
                    holder.re_two.setVisibility(View.GONE);
                    holder.re_three.setVisibility(View.GONE);
                }
            } else {
                holder.ll_img_layout.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(recordListBean.get(position).getScene()) && TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                holder.tv_car_style.setVisibility(View.GONE);
            } else {
                holder.tv_car_style.setVisibility(View.VISIBLE);
                // When both scene and taskName are present, scene wins. taskName appears only when
                // scene is empty.
                if (!TextUtils.isEmpty(recordListBean.get(position).getScene()) && !TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                    holder.tv_car_style.setText(recordListBean.get(position).getScene());
                } else if (TextUtils.isEmpty(recordListBean.get(position).getScene()) && !TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                    holder.tv_car_style.setText(recordListBean.get(position).getTaskName());
                } else if (!TextUtils.isEmpty(recordListBean.get(position).getScene()) && TextUtils.isEmpty(recordListBean.get(position).getTaskName())) {
                    holder.tv_car_style.setText(recordListBean.get(position).getScene());
                }
            }
            // This annotation is reached only inside the open remark area. When the area is
            // hidden, tv_remark_one stays GONE from the reset in setDataToView.
            if (!TextUtils.isEmpty(recordListBean.get(position).getMarkup())) {
                holder.tv_remark_one.setVisibility(View.VISIBLE);
                holder.tv_remark_one.setText("跟进批注:" + recordListBean.get(position).getMarkup());
            } else {
                holder.tv_remark_one.setVisibility(View.GONE);
            }
        }
        holder.tv_time_length.setVisibility(View.GONE);
    }

    /**
     * Loads the arrow icon and sets its bounds to its minimum width and height, which a drawable
     * needs before it can be drawn as a compound drawable.
     */
    private void getDrawables() {
        drawableRight = context.getResources().getDrawable(R.mipmap.icon_cell_next);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
    }

    /**
     * Counts every record, including those with an empty actionStatus that setDataToView hides.
     */
    @Override
    public int getItemCount() {
        return recordListBean.size();
    }

    /**
     * Implemented by the host to handle taps on a row's status area. It receives the clicked view
     * and the position that was bound.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

}
