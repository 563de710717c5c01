/*
 * Binds reception records to a RecyclerView of to-do cards, choosing what each card shows from the
 * current role stored in the "userinfo" preferences and the fragmentType string given at
 * construction. onBindViewHolder passes each row to setItemIsVisible. That method hides the
 * checkbox and hands off to setReceptItemState when the role equals Role.QTJD, or to
 * setConsultantItemState when it contains Role.ZTGW. Record fields are written only for the QTJD
 * role with fragmentType "0" and the ZTGW role with fragmentType "1". Clicks on five row views go,
 * with the bound position, to one OnItemViewClickListener. NameFilter swaps the shared data list
 * for a subset matched on arrive or leave time, keeping a snapshot of the unfiltered list.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyWordUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NeedToDoFragmentAdapterTwo extends RecyclerView.Adapter<NeedToDoHolderTwo> {
    /**
     * Holds the holder made by the latest onCreateViewHolder call; each new holder overwrites it.
     */
    public NeedToDoHolderTwo holder;
    /**
     * Backs getItemCount and every bind. It starts as the caller's list reference, not a copy, and
     * publishResults replaces it with the filtered list.
     */
    private List<ReceptionBean.DataBean.RecordsBean> data;
    private Context context;
    private LayoutInflater inflater;
    public String time;
    private OnItemViewClickListener onItemClickListener;
    private int checked = -1;
    /**
     * Read on every bind for "currentRole", so a role change shows up the next time a row is
     * bound.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Must not be null, because both state methods call equals on it; binding fills record fields
     * only for "0" (receptionist) or "1" (consultant).
     */
    private String fragmentType;
    private String isFinish;
    /**
     * Keyword handed to KeyWordUtil.matcherSearchTitle when receptionist rows highlight phone and
     * name; setInputRefresh replaces it.
     */
    private String inputCondition;
    private String leaveTime;
    private long id;
    /**
     * Both state methods overwrite this and positions with the phone and index of the row bound
     * most recently.
     */
    private String mobilePhone;
    private int positions;

    public NeedToDoFragmentAdapterTwo(Context context, List<ReceptionBean.DataBean.RecordsBean> list, String fragmentType, String isFinish,String inputCondition) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The list reference is kept as is, so changes the caller makes to it appear after a
        // notifyDataSetChanged call.
        data = list;
        this.fragmentType = fragmentType;
        this.isFinish = isFinish;
        this.inputCondition = inputCondition;
        Log.e("isFinish", isFinish + "");

        sp = context.getSharedPreferences("userinfo", context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public NeedToDoHolderTwo onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes of the item root are not resolved
        // against the RecyclerView.
        View view = inflater.inflate(R.layout.need_to_do_item_two_new, null);
        holder = new NeedToDoHolderTwo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NeedToDoHolderTwo viewHolder, final int position) {
        // Records the id of the row being bound; every bind overwrites it.
        id = data.get(position).getId();
        // Views are filled first; listeners are attached after them.
        setItemIsVisible(position, viewHolder);
        // Listeners are attached only if a listener is set when the row binds. If
        // setOnItemClickListener is called later, rows already on screen pick it up on their next
        // bind.
        if (onItemClickListener != null) {
            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // One callback serves all five views, so the receiver tells them apart by the
                    // View passed. The position is the one captured when this row was bound.
                    onItemClickListener.onClick(v, position);
                    // Reports the click to the Sensors Data analytics helper after the app
                    // callback has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewHolder.tv_insert_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewHolder.ll_leave_button.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewHolder.tv_jiandang.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewHolder.tv_bujiandang.setOnClickListener(new View.OnClickListener() {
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
     * Single callback for every clickable view in a row; it receives the clicked view and the row
     * position captured at bind time.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);

    }


    @Override
    public int getItemCount() {
        // Counts the current data list, which is the filtered subset once publishResults has run.
        return data.size();
    }

    /**
     * desc:按当前角色设置条目显示
     */
    private void setItemIsVisible(int position, NeedToDoHolderTwo viewHolder) {
        // The role defaults to "" when missing, so it matches neither branch. Role.QTJD must match
        // exactly, while Role.ZTGW only has to appear somewhere in the role string. A role string
        // equal to QTJD is tested first and always takes the receptionist path.
        if (sp.getString("currentRole", "").equals(Role.QTJD) || sp.getString("currentRole", "").contains(Role.ZTGW)) {
            // Hidden for both handled roles. For any other role the checkbox keeps whatever
            // visibility the recycled view had.
            viewHolder.checkBox.setVisibility(View.GONE);
            if (sp.getString("currentRole", "").equals(Role.QTJD)) {
                setReceptItemState(position, viewHolder);
            } else if (sp.getString("currentRole", "").contains(Role.ZTGW)) {
                setConsultantItemState(position, viewHolder);
            }
        }
    }

    /**
     * desc:接待员views
     */
    private void setReceptItemState(int positions, NeedToDoHolderTwo viewHolder) {
        // These four settings run for every receptionist row, whatever the fragmentType.
        viewHolder.tvTestDrive.setVisibility(View.VISIBLE);
        viewHolder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.white_ffffff));
        viewHolder.tv_leave_fenge.setVisibility(View.VISIBLE);
        viewHolder.tv_item_state_one.setVisibility(View.GONE);

        // Only fragmentType "0" fills record fields for the receptionist role.
        if (fragmentType.equals("0")) {
            /**
             * desc:待办事项
             */
            viewHolder.tvLikeCar.setText("");
            // The icon replaces text in tvLikeCar. The plain phone set on the next line is
            // replaced by the highlighted version further down when the phone is not empty.
            viewHolder.tvLikeCar.setBackgroundResource(R.mipmap.icon_cell_telephone);
            viewHolder.tvLikeCarName.setText(data.get(positions).getMobilePhone());
            viewHolder.tv_time_sign.setBackgroundResource(R.mipmap.icon_face_time);
            viewHolder.tv_leave_time.setText("");
            // Written only when non-empty; an empty consultant name leaves the view's current text
            // in place.
            if (!TextUtils.isEmpty(data.get(positions).getReceptionConsultantName())) {
                viewHolder.tv_guwen.setText(data.get(positions).getReceptionConsultantName());
            }
            // A non-empty arrive date is parsed with Long.valueOf as epoch milliseconds, so text
            // that is not numeric throws NumberFormatException during binding.
            if (TextUtils.isEmpty(data.get(positions).getArriveDate())) {
                viewHolder.tvTimeCome.setText("暂无");
            } else {
                viewHolder.tvTimeCome.setText("到店  " + DateUtil.longToDateString(Long.valueOf(data.get(positions).getArriveDate()), "yyyy-MM-dd HH:mm"));
            }

            // The store type code is shown by the name SqlLiteUtil.getTcNameByCode looks up for
            // it.
            viewHolder.tvUserState.setText(SqlLiteUtil.getTcNameByCode(context, data.get(positions).getStoreType()));
            viewHolder.tvUserState.setTextColor(context.getResources().getColor(R.color.color_4977DD));
            viewHolder.tvUserState.setBackgroundResource(R.mipmap.customer_style);

            viewHolder.tvUserLevel.setVisibility(View.GONE);

            // Only null shows "暂无"; an empty string is passed to StringUtil.toValidateString
            // instead.
            if (data.get(positions).getCustomerName() == null) {
                viewHolder.tvUserName.setText("暂无");
            } else {
                viewHolder.tvUserName.setText(StringUtil.toValidateString(data.get(positions).getCustomerName()));
            }

            // 70031002 shows "再次"; 70031001 and any other value show "首次", all with the same
            // colour and background.
            if (data.get(positions).getPassengerFlowType() == 70031001) {
                viewHolder.tvTestDrive.setText("首次");
                viewHolder.tvTestDrive.setBackgroundResource(R.mipmap.customer_style);
                viewHolder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.color_4977DD));
            } else if (data.get(positions).getPassengerFlowType() == 70031002) {
                viewHolder.tvTestDrive.setText("再次");
                viewHolder.tvTestDrive.setBackgroundResource(R.mipmap.customer_style);
                viewHolder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.color_4977DD));
            } else {
                viewHolder.tvTestDrive.setText("首次");
                viewHolder.tvTestDrive.setBackgroundResource(R.mipmap.customer_style);
                viewHolder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.color_4977DD));
            }

            // Defaults for the leave area; the leave-time branch below sets each of these again.
            viewHolder.ll_leave_time.setVisibility(View.VISIBLE);
            viewHolder.ll_leave_button.setVisibility(View.GONE);
            viewHolder.tv_leave_sign.setText("离店");
            //离店状态UI
            if (data.get(positions).getLeaveTime() != null) {
                viewHolder.ll_leave_time_layout.setVisibility(View.VISIBLE);
                viewHolder.ll_leave_time.setVisibility(View.VISIBLE);
                viewHolder.ll_leave_button.setVisibility(View.GONE);
                viewHolder.tv_leave_sign.setText("离店");
                viewHolder.tv_leave_time.setText(DateUtil.longToDateString(Long.valueOf(data.get(positions).getLeaveTime()), "yyyy-MM-dd HH:mm"));

            } else {
                viewHolder.ll_leave_time_layout.setVisibility(View.GONE);
                viewHolder.tv_leave_time.setText("暂无");
                viewHolder.ll_leave_time.setVisibility(View.GONE);
                viewHolder.ll_leave_button.setVisibility(View.GONE);
                viewHolder.tv_leave_sign.setText("");
            }
            // ll_jiandang_layout is always hidden for receptionist rows. The filing button is
            // hidden first so that only showFiling "2" reveals it.
            viewHolder.tv_insert_customer.setVisibility(View.GONE);
            viewHolder.ll_jiandang_layout.setVisibility(View.GONE);
            // showFiling "1" shows the already-filed label and "3" hides both. Any other non-empty
            // value leaves tv_aready_insert_customer as it was.
            if (!TextUtils.isEmpty(data.get(positions).getShowFiling())) {
                if (data.get(positions).getShowFiling().equals("1")) {
                    viewHolder.tv_aready_insert_customer.setVisibility(View.VISIBLE);
                    viewHolder.tv_insert_customer.setVisibility(View.GONE);
                } else if (data.get(positions).getShowFiling().equals("2")) {
                    viewHolder.tv_insert_customer.setVisibility(View.VISIBLE);
                    viewHolder.tv_aready_insert_customer.setVisibility(View.GONE);
                } else if (data.get(positions).getShowFiling().equals("3")) {
                    viewHolder.tv_insert_customer.setVisibility(View.GONE);
                    viewHolder.tv_aready_insert_customer.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tv_insert_customer.setVisibility(View.GONE);
                viewHolder.tv_aready_insert_customer.setVisibility(View.GONE);
            }

            // "10021001" shows the male icon, "10021002" the female icon, and "10021003" or an
            // empty value hides it. Other non-empty codes leave the icon's visibility unchanged.
            if (!TextUtils.isEmpty(data.get(positions).getGender())) {
                if (data.get(positions).getGender().equals("10021001")) {
                    viewHolder.tvUserSex.setVisibility(View.VISIBLE);
                    viewHolder.tvUserSex.setImageResource(R.mipmap.icon_male);
                } else if (data.get(positions).getGender().equals("10021002")) {
                    viewHolder.tvUserSex.setVisibility(View.VISIBLE);
                    viewHolder.tvUserSex.setImageResource(R.mipmap.icon_female);
                } else if (data.get(positions).getGender().equals("10021003") || TextUtils.isEmpty(data.get(positions).getGender())) {
                    viewHolder.tvUserSex.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvUserSex.setVisibility(View.GONE);
            }
            // Stores the phone and index of this row in the shared fields, replacing those of the
            // row bound before it.
            mobilePhone = data.get(positions).getMobilePhone();
            this.positions = positions;
            // "70201001" shows "接待中" in orange and "70201002" shows "已接待" in grey. Any other code
            // shows its looked-up name in orange. An empty status leaves tv_item_state untouched.
            if (!TextUtils.isEmpty(data.get(positions).getFlowStatus())) {
                if (data.get(positions).getFlowStatus().equals("70201001")) {
                    viewHolder.tv_item_state.setText("接待中");
                    viewHolder.tv_item_state.setTextColor(context.getResources().getColor(R.color.color_F57C40));
                } else if (data.get(positions).getFlowStatus().equals("70201002")) {
                    viewHolder.tv_item_state.setText("已接待");
                    viewHolder.tv_item_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
                } else {
                    viewHolder.tv_item_state.setText(SqlLiteUtil.getTcNameByCode(context, data.get(positions).getFlowStatus()));
                    viewHolder.tv_item_state.setTextColor(context.getResources().getColor(R.color.color_F57C40));
                }
            }
            //搜索关键字高亮
            if (!TextUtils.isEmpty(data.get(positions).getMobilePhone()) && data.get(positions).getMobilePhone().length() > 0) {
                SpannableString string = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), data.get(positions).getMobilePhone(), inputCondition, true);
                viewHolder.tvLikeCarName.setText(string);
            }
            // The customer name is highlighted the same way and overrides the text set earlier.
            if (!TextUtils.isEmpty(data.get(positions).getCustomerName()) && data.get(positions).getCustomerName().length() > 0) {
                SpannableString string = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), data.get(positions).getCustomerName(), inputCondition, true);
                viewHolder.tvUserName.setText(string);
                //姓名过宽时限制为屏幕宽度的一半
                if (viewHolder.tvUserName.getWidth() > context.getResources().getDisplayMetrics().widthPixels / 2) {
                    ViewGroup.LayoutParams layoutParams = viewHolder.tvUserName.getLayoutParams();
                    layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 2;
                    viewHolder.tvUserName.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = viewHolder.tvUserName.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewHolder.tvUserName.setLayoutParams(layoutParams);
                }
            }

        }
    }


    /**
     * desc:顾问views
     */
    private void setConsultantItemState(int positions, NeedToDoHolderTwo viewHolder) {
        // These run for every consultant row; the advisor area is always hidden for this role.
        viewHolder.tvTestDrive.setVisibility(View.VISIBLE);
        viewHolder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.white_ffffff));
        viewHolder.ll_guwen_layout.setVisibility(View.GONE);
        viewHolder.tv_leave_fenge.setVisibility(View.VISIBLE);

        // Only fragmentType "1" fills record fields for the consultant role; this branch applies
        // no keyword highlighting.
        if (fragmentType.equals("1")) {
            /**
             * desc:待办事项
             */
            //审核状态UI
            if ("66161002".equals(data.get(positions).getAuditStatus())) {
                viewHolder.tvAuditState.setText("审核中");
                viewHolder.tvAuditState.setVisibility(View.VISIBLE);
            } else if ("66161004".equals(data.get(positions).getAuditStatus())) {
                viewHolder.tvAuditState.setText("驳回");
                viewHolder.tvAuditState.setVisibility(View.VISIBLE);
            } else if ("2".equals(data.get(positions).getUnuseFlag())) {
                viewHolder.tvAuditState.setText("无效");
                viewHolder.tvAuditState.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAuditState.setText("");
                viewHolder.tvAuditState.setVisibility(View.GONE);
            }
            //建档是否显示
            if (data.get(positions).getShowRecord().equals("1")) {
                if ("66161002".equals(data.get(positions).getAuditStatus())) {
                    viewHolder.ll_jiandang_layout.setVisibility(View.GONE);
                } else {
                    viewHolder.ll_jiandang_layout.setVisibility(View.VISIBLE);
                }
            } else if (data.get(positions).getShowRecord().equals("0")) {
                viewHolder.ll_jiandang_layout.setVisibility(View.GONE);
            } else {
                viewHolder.ll_jiandang_layout.setVisibility(View.GONE);
            }

            viewHolder.tvLikeCar.setText("");
            viewHolder.tvLikeCar.setBackgroundResource(R.mipmap.icon_cell_telephone);
            viewHolder.tvLikeCarName.setText(data.get(positions).getMobilePhone());
            viewHolder.tv_time_sign.setText("");
            viewHolder.tv_time_sign.setBackgroundResource(R.mipmap.icon_face_time);
            // Both the today and same-year branches print "MM-dd HH:mm", so only dates from other
            // years carry the year. The result is compared with DateUtil.getToday() and
            // DateUtil.getYear().
            if (TextUtils.isEmpty(data.get(positions).getArriveDate())) {
                viewHolder.tvTimeCome.setText("到店  暂无");
            } else {
                if (DateUtil.longToDateString(Long.valueOf(data.get(positions).getArriveDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                    String arriveDate = DateUtil.longToDateString(Long.valueOf(data.get(positions).getArriveDate()), "MM-dd HH:mm");
                    viewHolder.tvTimeCome.setText("到店   " + arriveDate);
                } else if (DateUtil.longToDateString(Long.valueOf(data.get(positions).getArriveDate()), "yyyy").equals(DateUtil.getYear())) {
                    String arriveDate = DateUtil.longToDateString(Long.valueOf(data.get(positions).getArriveDate()), "MM-dd HH:mm");
                    viewHolder.tvTimeCome.setText("到店   " + arriveDate);
                } else {
                    String arriveDate = DateUtil.longToDateString(Long.valueOf(data.get(positions).getArriveDate()), "yyyy-MM-dd HH:mm");
                    viewHolder.tvTimeCome.setText("到店   " + arriveDate);
                }
            }


            viewHolder.tvUserState.setText(SqlLiteUtil.getTcNameByCode(context, data.get(positions).getStoreType()));
            viewHolder.tvUserState.setTextColor(context.getResources().getColor(R.color.color_4977DD));
            viewHolder.tvUserState.setBackgroundResource(R.mipmap.customer_style);
            viewHolder.tvUserLevel.setVisibility(View.GONE);

            if (data.get(positions).getCustomerName() == null) {
                viewHolder.tvUserName.setText("暂无");
            } else {
                viewHolder.tvUserName.setText(StringUtil.toValidateString(data.get(positions).getCustomerName()));
            }
            // Unlike the receptionist view, only 70031002 ("再次") and 70031001 ("首次") show the tag;
            // any other value hides tvTestDrive.
            if (data.get(positions).getPassengerFlowType() == 70031002) {
                viewHolder.tvTestDrive.setVisibility(View.VISIBLE);
                viewHolder.tvTestDrive.setText("再次");
                viewHolder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.color_4977DD));
                viewHolder.tvTestDrive.setBackgroundResource(R.mipmap.customer_style);
            } else if (data.get(positions).getPassengerFlowType() == 70031001) {
                viewHolder.tvTestDrive.setVisibility(View.VISIBLE);
                viewHolder.tvTestDrive.setText("首次");
                viewHolder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.color_4977DD));
                viewHolder.tvTestDrive.setBackgroundResource(R.mipmap.customer_style);
            } else {
                viewHolder.tvTestDrive.setVisibility(View.GONE);
            }

            //离店状态UI
            if (data.get(positions).getLeaveTime() != null) {
                viewHolder.ll_leave_time_layout.setVisibility(View.VISIBLE);
                viewHolder.ll_leave_time.setVisibility(View.VISIBLE);
                viewHolder.ll_leave_button.setVisibility(View.GONE);
                viewHolder.tv_leave_sign.setText("离店");
                if (DateUtil.longToDateString(Long.valueOf(data.get(positions).getLeaveTime()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                    String leaveTime = DateUtil.longToDateString(Long.valueOf(data.get(positions).getLeaveTime()), "MM-dd HH:mm");
                    viewHolder.tv_leave_time.setText(leaveTime);
                } else if (DateUtil.longToDateString(Long.valueOf(data.get(positions).getLeaveTime()), "yyyy").equals(DateUtil.getYear())) {
                    String leaveTime = DateUtil.longToDateString(Long.valueOf(data.get(positions).getLeaveTime()), "MM-dd HH:mm");
                    viewHolder.tv_leave_time.setText(leaveTime);
                } else {
                    String leaveTime = DateUtil.longToDateString(Long.valueOf(data.get(positions).getLeaveTime()), "yyyy-MM-dd HH:mm");
                    viewHolder.tv_leave_time.setText(leaveTime);
                }
            } else {
                viewHolder.ll_leave_time_layout.setVisibility(View.GONE);
                viewHolder.tv_leave_time.setText("暂无");
                viewHolder.ll_leave_time.setVisibility(View.GONE);
                viewHolder.ll_leave_button.setVisibility(View.GONE);
                viewHolder.tv_leave_sign.setText("");
            }


            // Same showFiling mapping as the receptionist view. Here the filing button is not
            // hidden first, so a showFiling value other than "1", "2" or "3" keeps its previous
            // visibility.
            if (!TextUtils.isEmpty(data.get(positions).getShowFiling())) {
                if (data.get(positions).getShowFiling().equals("1")) {
                    viewHolder.tv_aready_insert_customer.setVisibility(View.VISIBLE);
                    viewHolder.tv_insert_customer.setVisibility(View.GONE);
                } else if (data.get(positions).getShowFiling().equals("2")) {
                    viewHolder.tv_insert_customer.setVisibility(View.VISIBLE);
                    viewHolder.tv_aready_insert_customer.setVisibility(View.GONE);
                } else if (data.get(positions).getShowFiling().equals("3")) {
                    viewHolder.tv_insert_customer.setVisibility(View.GONE);
                    viewHolder.tv_aready_insert_customer.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tv_insert_customer.setVisibility(View.GONE);
                viewHolder.tv_aready_insert_customer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.get(positions).getGender())) {
                if (data.get(positions).getGender().equals("10021001")) {
                    viewHolder.tvUserSex.setVisibility(View.VISIBLE);
                    viewHolder.tvUserSex.setImageResource(R.mipmap.icon_male);
                } else if (data.get(positions).getGender().equals("10021002")) {
                    viewHolder.tvUserSex.setVisibility(View.VISIBLE);
                    viewHolder.tvUserSex.setImageResource(R.mipmap.icon_female);
                } else if (data.get(positions).getGender().equals("10021003") || TextUtils.isEmpty(data.get(positions).getGender())) {
                    viewHolder.tvUserSex.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvUserSex.setVisibility(View.GONE);
            }

            // Shows the looked-up name of the flow status in a second label, which the
            // receptionist view always hides.
            if (!TextUtils.isEmpty(data.get(positions).getFlowStatus())) {
                viewHolder.tv_item_state_one.setVisibility(View.VISIBLE);
                viewHolder.tv_item_state_one.setText(SqlLiteUtil.getTcNameByCode(context, data.get(positions).getFlowStatus()));
            } else {
                viewHolder.tv_item_state_one.setVisibility(View.GONE);
            }


            mobilePhone = data.get(positions).getMobilePhone();
            this.positions = positions;

            // "70681001" shows "未处理" in orange and "70681002" shows "已处理" in grey. Any other
            // dispose status shows the name looked up for getFlowStatus(), not for the dispose
            // code. An empty dispose status hides the label.
            if (!TextUtils.isEmpty(data.get(positions).getDisposeStatus())) {
                viewHolder.tv_item_state.setVisibility(View.VISIBLE);
                if (data.get(positions).getDisposeStatus().equals("70681001")) {
                    viewHolder.tv_item_state.setText("未处理");
                    viewHolder.tv_item_state.setTextColor(context.getResources().getColor(R.color.color_F57C40));
                } else if (data.get(positions).getDisposeStatus().equals("70681002")) {
                    viewHolder.tv_item_state.setText("已处理");
                    viewHolder.tv_item_state.setTextColor(context.getResources().getColor(R.color.zeplin_battle_ship_grey));
                } else {
                    viewHolder.tv_item_state.setText(SqlLiteUtil.getTcNameByCode(context, data.get(positions).getFlowStatus()));
                    viewHolder.tv_item_state.setTextColor(context.getResources().getColor(R.color.color_F57C40));
                }
            } else {
                viewHolder.tv_item_state.setVisibility(View.GONE);
            }

        }
    }


    private NameFilter nameFilter;
    /**
     * Snapshot of the unfiltered list, made the first time filtering runs; every later filter
     * starts from it rather than from data.
     */
    private ArrayList<ReceptionBean.DataBean.RecordsBean> mOriginalValues;
    /**
     * Guards the creation and copying of mOriginalValues.
     */
    private final Object mLock = new Object();

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so the list is swapped only on the UI thread.
     */
    class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {

            FilterResults results = new FilterResults();
            // The copy is made once. Changes to data after the first filter are not reflected in
            // the snapshot.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<ReceptionBean.DataBean.RecordsBean>(data);
                }
            }
            // An empty or null query returns a full copy of the snapshot, which restores every
            // row.
            if (prefix == null || prefix.length() == 0 || prefix.equals("") || TextUtils.isEmpty(prefix)) {
                synchronized (mLock) {
                    ArrayList<ReceptionBean.DataBean.RecordsBean> list = new ArrayList<ReceptionBean.DataBean.RecordsBean>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }

            } else {
                // The query is lowercased and matched as a substring of the raw arrive and leave
                // strings, which the binding code parses as epoch milliseconds. For example,
                // "1700" keeps a record whose arriveDate is "1700000000000".
                String prefixString = prefix.toString().toLowerCase();
                final ArrayList<ReceptionBean.DataBean.RecordsBean> values = mOriginalValues;
                final int count = values.size();
                final ArrayList<ReceptionBean.DataBean.RecordsBean> newValues = new ArrayList<ReceptionBean.DataBean.RecordsBean>(count);
                for (int i = 0; i < count; i++) {
                    ReceptionBean.DataBean.RecordsBean value = values.get(i);
                    String valueText = value.getArriveDate();
                    String valueText1 = value.getLeaveTime();
                    // Both getArriveDate and getLeaveTime must be non-null for every record here,
                    // since contains is called on each.
                    if (valueText.contains(prefixString) || valueText1.contains(prefixString)) {
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            data = (List<ReceptionBean.DataBean.RecordsBean>) results.values;
            // Redraws every row, since the whole list has been swapped.
            notifyDataSetChanged();
        }
    }


    /**
     * desc:搜索输入   高亮变色
     */
    public void setInputRefresh(String inputCondition) {
        // Only stores the keyword; rows pick up the new highlighting when they are next bound, for
        // example after notifyDataSetChanged.
        this.inputCondition = inputCondition;
    }
}
