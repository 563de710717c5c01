/*
 * Turns appointment records into work rows: onBindViewHolder hands each row to setItemState to
 * fill it, then attaches one click listener to the row and the call button. setItemState resolves
 * the intent level, appointment type and arrival codes to names through SqlLiteUtil with the
 * stored context. It strips the level name for setLevelBG's colour choice and formats the
 * appointment time by how near it is. Each of its if/else checks sets its view in both branches,
 * so a recycled holder doesn't show another row's gender, level, type, arrival or time.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/*
 * 我的预约适配器 - 展厅顾问
 */
public class NeedToDoFragmentMyAppointmentAdapter extends RecyclerView.Adapter<NeedToDoHolderMyWork> {
    /**
     * Rows of the showroom consultant's appointment list (need_to_do_work_item): customer, phone,
     * intent level, appointment type, arrival state and appointment time. Row and call-button taps
     * go to the one listener, told apart by the view's id.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<AppointmentListBean.DataBean.RecordsBean> data;
    private String fragmentType;
    private OnItemViewClickListener onItemClickListener;

    /**
     * The context is kept for the dictionary lookups in setItemState and the colour lookups in
     * setLevelBG.
     */
    public NeedToDoFragmentMyAppointmentAdapter(Context context, List<AppointmentListBean.DataBean.RecordsBean> data, String fragmentType) {
        this.context = context;
        this.data = data;
        this.fragmentType = fragmentType;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Receives the tapped view (the row layout or the call button) and the bind-time position.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * Set this before rows bind; rows bound without a listener get no click handlers until they
     * are rebound.
     */
    public void setOnItemClickListener(OnItemViewClickListener t) {
        this.onItemClickListener = t;
    }

    @Override
    public NeedToDoHolderMyWork onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: RecyclerView attaches the row itself.
        View inflate = inflater.inflate(R.layout.need_to_do_work_item, parent, false);
        return new NeedToDoHolderMyWork(inflate);
    }

    @Override
    public void onBindViewHolder(final NeedToDoHolderMyWork holder, final int position) {
        setItemState(position, holder);
        if (onItemClickListener != null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            holder.linearLayout.setOnClickListener(listener);
            holder.tvCall.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void setItemState(int position, NeedToDoHolderMyWork holder) {
        AppointmentListBean.DataBean.RecordsBean bean = data.get(position);
        holder.tvUserName.setText(TextUtils.isEmpty(bean.getCustomerName()) ? "暂无" : bean.getCustomerName());
        // Compares getGender's text directly with the two codes; null or any other value hides the
        // icon.
        if ("10021001".equals(bean.getGender())) {
            holder.tvUserSex.setVisibility(View.VISIBLE);
            holder.tvUserSex.setBackgroundResource(R.mipmap.icon_male);
        } else if ("10021002".equals(bean.getGender())) {
            holder.tvUserSex.setVisibility(View.VISIBLE);
            holder.tvUserSex.setBackgroundResource(R.mipmap.icon_female);
        } else {
            holder.tvUserSex.setVisibility(View.GONE);
        }
        // The car-name slot shows the mobile phone here, with the placeholder when it is empty.
        holder.tvLikeCarName.setText(TextUtils.isEmpty(bean.getMobilePhone()) ? "暂无" : bean.getMobilePhone());
        // Blanked on every bind; this list has no clue level.
        holder.tv_clueLevel.setText("");

        //意向等级
        if (!TextUtils.isEmpty(bean.getIntentLevel())) {
            // The dictionary name with 级 removed becomes the tag text. For example, a name 'A级'
            // gives 'A', which setLevelBG maps to the A shape with white text.
            String levelName = SqlLiteUtil.getTcNameByCode(context, bean.getIntentLevel()).replace("级", "");
            holder.tvUserLevel.setVisibility(View.VISIBLE);
            holder.tvUserLevel.setText(levelName);
            setLevelBG(holder.ll_level, holder.tvUserLevel, levelName);
        } else {
            holder.tvUserLevel.setVisibility(View.GONE);
        }
        // Appointment rows use neither the intent-car layout nor the ji_pan layout.
        holder.ll_intent_car_layout.setVisibility(View.GONE);
        holder.ll_ji_pan_layout.setVisibility(View.GONE);

        //预约类型
        if (!TextUtils.isEmpty(bean.getAppointmentType())) {
            // Both the wrapper and its text are made visible, since the else branch hides the
            // wrapper.
            holder.ll_user_state.setVisibility(View.VISIBLE);
            holder.tvUserState.setVisibility(View.VISIBLE);
            holder.tvUserState.setText(SqlLiteUtil.getTcNameByCode(context, bean.getAppointmentType()));
        } else {
            holder.ll_user_state.setVisibility(View.GONE);
        }
        //到店状态
        if (!TextUtils.isEmpty(bean.getIsArrived())) {
            // The arrival code is shown by its dictionary name in the test-drive slot.
            holder.tvTestDrive.setVisibility(View.VISIBLE);
            holder.tvTestDrive.setText(SqlLiteUtil.getTcNameByCode(context, bean.getIsArrived()));
        } else {
            holder.tvTestDrive.setVisibility(View.GONE);
        }
        holder.tv_yuqi.setVisibility(View.GONE);

        //预约时间: today as HH:mm, this year as MM-dd HH:mm, else the full date
        if (!TextUtils.isEmpty(bean.getInvitationsDate())) {
            // The date is epoch milliseconds as text; a non-empty value that isn't all digits
            // throws NumberFormatException here.
            long time = Long.parseLong(bean.getInvitationsDate());
            String pattern;
            // Both checks compare formatted strings, so they hold only if DateUtil.getToday gives
            // yyyy-MM-dd text and getYear gives yyyy text. A time on another day of the current
            // year falls through to the MM-dd HH:mm pattern.
            if (DateUtil.longToDateString(time, "yyyy-MM-dd").equals(DateUtil.getToday())) {
                pattern = "HH:mm";
            } else if (DateUtil.longToDateString(time, "yyyy").equals(DateUtil.getYear())) {
                pattern = "MM-dd HH:mm";
            } else {
                pattern = "yyyy-MM-dd HH:mm";
            }
            holder.tv_item_state.setText(DateUtil.longToDateString(time, pattern));
        } else {
            holder.tv_item_state.setText("");
        }
    }

    /**
     * Level background by level letter; other values get the default shape.
     */
    private void setLevelBG(LinearLayout levelLayout, TextView tv, String level) {
        // Matching is exact and case-sensitive, so 'h' or an unmapped name gets the default shape.
        // H, A and B pair with white text; C, D and the default use color_level_tv.
        if ("H".equals(level)) {
            levelLayout.setBackgroundResource(R.drawable.quality_shape_h);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(level)) {
            levelLayout.setBackgroundResource(R.drawable.quality_shape_a);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(level)) {
            levelLayout.setBackgroundResource(R.drawable.quality_shape_b);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(level)) {
            levelLayout.setBackgroundResource(R.drawable.quality_shape_c);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(level)) {
            levelLayout.setBackgroundResource(R.drawable.quality_shape_d);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            levelLayout.setBackgroundResource(R.drawable.quality_shape);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
    }
}
