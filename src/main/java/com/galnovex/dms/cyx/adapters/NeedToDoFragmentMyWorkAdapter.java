/*
 * Binds telephone-task records to need_to_do_work_item rows in a RecyclerView. onBindViewHolder
 * stores the record's clue id and fills the row through setItemIsVisible and
 * setConsultantItemState. When a listener is set, it also forwards taps on the row and on the call
 * view with the bound position. Records with action type "70211007" show a level badge and the
 * purchased/renewal/introduction panel; all others show the intent level and the intent car. Many
 * branches set nothing for unlisted or empty values, so recycled holders keep what an earlier
 * record wrote.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时待办
 */
public class NeedToDoFragmentMyWorkAdapter extends RecyclerView.Adapter<NeedToDoHolderMyWork> implements View.OnClickListener {
    private final Object mLock = new Object();
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> data;
    private LayoutInflater inflater;
    private Context context;
    private NeedToDoFragmentAdapter.NameFilter nameFilter;
    private String fragmentType;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Overwritten on every bind, so it holds the mobile phone of the most recently bound row, not
     * of a tapped one.
     */
    private String phone;
    private OnItemViewClickListener onItemClickListener;
    private ArrayList<TelTaskListData.DataBean.PageBean.RecordsBean> mOriginalValues;
    /**
     * Overwritten on every bind with the clue record id of the row bound last.
     */
    private String id;

    /**
     * Keeps the caller's list by reference and opens the private "userinfo" preferences, which the
     * bind reads for the current role.
     */
    public NeedToDoFragmentMyWorkAdapter(Context context, List<TelTaskListData.DataBean.PageBean.RecordsBean> data, String fragmentType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.fragmentType = fragmentType;
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // This adapter-level handler only reports the view to the analytics helper; it never calls
        // onItemClickListener.
        v.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnItemViewClickListener {
        /**
         * One callback serves both the row and the call view, which callers tell apart by the view
         * passed in.
         */
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemViewClickListener t) {
        this.onItemClickListener = t;
    }

    @Override
    public NeedToDoHolderMyWork onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the item root's layout_* attributes, so the
        // RecyclerView's default params apply.
        View inflate = inflater.inflate(R.layout.need_to_do_work_item, null);
        NeedToDoHolderMyWork holder = new NeedToDoHolderMyWork(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(final NeedToDoHolderMyWork holder, final int position) {
        // Written before the row is filled, so during this bind the field matches this position.
        id = data.get(position).getClueRecordId();
        this.setItemIsVisible(position, holder);
        if (onItemClickListener != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Handlers are attached only when a listener exists at bind time, and each captures
            // the position from that bind.
            holder.tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so the constructor must be given a list.
        return data.size();
    }

    private void setItemIsVisible(final int position, NeedToDoHolderMyWork holder) {
        setConsultantItemState(position, holder);
    }

    /*
    * 售前顾问展示条目
    * */
    private void setConsultantItemState(int position, NeedToDoHolderMyWork holder) {
        //显示客户信息
        if (data.get(position).getCustomerName() == null) {
            // Only a null name shows the placeholder; an empty string is shown as returned by
            // StringUtil.toValidateString.
            holder.tvUserName.setText("暂无");
        } else {
            holder.tvUserName.setText(StringUtil.toValidateString(data.get(position).getCustomerName()));
        }
        //显示等级信息
        if(data.get(position).getCluelevel()!=null){
            // The clue level is shown as stored, with no code lookup and no badge colouring.
            holder.tv_clueLevel.setText(data.get(position).getCluelevel());
        }else {
            holder.tv_clueLevel.setText("");
        }

        //显示用户性别
        if (!TextUtils.isEmpty(data.get(position).getGender())) {
            // "10021001" shows the male icon, "10021002" the female icon and "10021003" hides it;
            // other non-empty codes keep the visibility from the previous record.
            if (data.get(position).getGender().equals("10021001")) {
                holder.tvUserSex.setVisibility(View.VISIBLE);
                holder.tvUserSex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(position).getGender().equals("10021002")) {
                holder.tvUserSex.setVisibility(View.VISIBLE);
                holder.tvUserSex.setBackgroundResource(R.mipmap.icon_female);
            } else if (data.get(position).getGender().equals("10021003") || TextUtils.isEmpty(data.get(position).getGender())) {
                holder.tvUserSex.setVisibility(View.GONE);
            }
        } else {
            holder.tvUserSex.setVisibility(View.GONE);
        }
        //显示手机号
        if (TextUtils.isEmpty(data.get(position).getMobilePhone())) {
            // A null or empty phone shows the placeholder text instead of an empty field.
            holder.tvLikeCarName.setText("暂无");
        } else {
            holder.tvLikeCarName.setText(data.get(position).getMobilePhone());
        }

        //根据type 标签来判断 定义展示级别和状态
        holder.tvUserLevel.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.get(position).getActionType()) && data.get(position).getActionType().equals("70211007")) {
            //展示级别
            holder.tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getLevel()));
            setLevelBG(holder.ll_level, holder.tvUserLevel, data.get(position).getLevel());
            //展示基盘客户
            holder.ll_intent_car_layout.setVisibility(View.GONE);
            holder.ll_ji_pan_layout.setVisibility(View.VISIBLE);
            //展示基盘客户数据
            if (!TextUtils.isEmpty(data.get(position).getPurchased())) {
                holder.tv_aready_buy.setText(data.get(position).getPurchased());
            }
            if (!TextUtils.isEmpty(data.get(position).getRenewal())) {
                holder.tv_continued_buy.setText(data.get(position).getRenewal());
            }

            if (!TextUtils.isEmpty(data.get(position).getIntroduction())) {
                holder.tv_introduce.setText(data.get(position).getIntroduction());
            }
        } else {
            //意向等级
            if (!TextUtils.isEmpty(data.get(position).getIntentLevel())) {
                // The looked-up name has every "级" removed so it can match the single letters in
                // setLevelBG; for example, "A级" becomes "A", which selects the A shape and white
                // text.
                String levelName = SqlLiteUtil.getTcNameByCode(context, data.get(position).getIntentLevel()).replace("级", "");
                // The current role is read from preferences, defaulting to an empty string, and
                // compared with Role.WXGW; both branches set the badge the same way.
                if (sp.getString("currentRole", "").equals(Role.WXGW)) {
                    holder.tvUserLevel.setText(levelName);
                    setLevelBG(holder.ll_level, holder.tvUserLevel, levelName);
                } else {
                    holder.tvUserLevel.setText(levelName);
                    setLevelBG(holder.ll_level, holder.tvUserLevel, levelName);
                }
            }
            //展示意向车型
            holder.ll_intent_car_layout.setVisibility(View.VISIBLE);
            holder.ll_ji_pan_layout.setVisibility(View.GONE);

            //意向车型
            if (TextUtils.isEmpty(data.get(position).getInteCarName())) {
                holder.tvTimeCome.setText("");
            } else {
                holder.tvTimeCome.setText(data.get(position).getInteCarName());
            }
        }

        phone = data.get(position).getMobilePhone();
        //线索意向 分类-状态
        holder.tvUserState.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.get(position).getTemperature())) {
            if (data.get(position).getTemperature().equals("70081001")) {
                holder.tvUserState.setText("线索");
            } else if (data.get(position).getTemperature().equals("70081002")) {
                holder.tvUserState.setText("潜客");
            }
        }
        //计划行动时间
        if (!TextUtils.isEmpty(data.get(position).getPlanActionDate())) {
            // For clue status "70001011", the format depends on the date. A plan date that falls
            // today shows only the time, e.g. "14:30"; one in the current year shows "MM-dd
            // HH:mm"; otherwise the full date and time are shown. Long.valueOf throws
            // NumberFormatException for non-numeric text.
            if (!TextUtils.isEmpty(data.get(position).getClueStatus()) && "70001011".equals(data.get(position).getClueStatus())) {
                holder.tv_item_state.setTextSize(12);
                holder.tv_item_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
                // The match holds only when DateUtil.getToday returns exactly the text that the
                // yyyy-MM-dd format produces for the plan date.
                if (DateUtil.longToDateString(Long.valueOf(data.get(position).getPlanActionDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                    String s1 = DateUtil.longToDateString(Long.valueOf(data.get(position).getPlanActionDate()), "HH:mm");
                    holder.tv_item_state.setText(s1);
                } else {
                    if (DateUtil.longToDateString(Long.valueOf(data.get(position).getPlanActionDate()), "yyyy").equals(DateUtil.getYear())) {
                        String s1 = DateUtil.longToDateString(Long.valueOf(data.get(position).getPlanActionDate()), "MM-dd HH:mm");
                        holder.tv_item_state.setText(s1);
                    } else {
                        String s1 = DateUtil.longToDateString(Long.valueOf(data.get(position).getPlanActionDate()), "yyyy-MM-dd HH:mm");
                        holder.tv_item_state.setText(s1);
                    }
                }
            } else {
                // Any other clue status shows the plan date alone, without a time.
                holder.tv_item_state.setTextSize(12);
                holder.tv_item_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
                String s1 = DateUtil.longToDateString(Long.valueOf(data.get(position).getPlanActionDate()), "yyyy-MM-dd");
                holder.tv_item_state.setText(s1);
            }
        } else {
            // An empty plan date clears the text so that no earlier row's date stays visible.
            holder.tv_item_state.setText("");
        }
        //是否超期
        if (!TextUtils.isEmpty(data.get(position).getIsOverdue())) {
            // "10041001" shows the overdue icon, while "10041002" and empty values hide it; any
            // other code leaves the icon as it was.
            if (data.get(position).getIsOverdue().equals("10041001") ) {
                holder.tv_yuqi.setVisibility(View.VISIBLE);
            } else if (data.get(position).getIsOverdue().equals("10041002")) {
                holder.tv_yuqi.setVisibility(View.GONE);
            }
        } else {
            holder.tv_yuqi.setVisibility(View.GONE);
        }
        //是否到店
        if (!TextUtils.isEmpty(data.get(position).getIsReach())) {
            // Only "10041001" shows the state container and sets the label to "到店"; every other
            // value, including an empty one, hides the container.
            if (data.get(position).getIsReach().equals("10041001")) {
                holder.ll_user_state.setVisibility(View.VISIBLE);
                holder.tvUserState.setText("到店");
            } else {
                holder.ll_user_state.setVisibility(View.GONE);
            }
        } else {
            holder.ll_user_state.setVisibility(View.GONE);
        }


    }


    /**
     * Matches the given string directly against H, A, B, C and D with no lookup. H, A and B get
     * white text, C and D get color_level_tv, and anything else gets the plain shape.
     */
    public void setLevelBG(LinearLayout relativeLayout, TextView tv, String code) {
        if ("H".equals(code)) {
            relativeLayout.setBackgroundResource(R.drawable.quality_shape_h);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(code)) {
            relativeLayout.setBackgroundResource(R.drawable.quality_shape_a);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(code)) {
            relativeLayout.setBackgroundResource(R.drawable.quality_shape_b);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(code)) {
            relativeLayout.setBackgroundResource(R.drawable.quality_shape_c);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(code)) {
            relativeLayout.setBackgroundResource(R.drawable.quality_shape_d);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            //N0 级别
            relativeLayout.setBackgroundResource(R.drawable.quality_shape);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
    }
}
