/*
 * Shows reception records as RecyclerView rows, filling each row according to the current role
 * stored in the "userinfo" SharedPreferences and the fragmentType given at construction.
 * onBindViewHolder sends each row through setItemIsVisible, which hides the checkbox and calls one
 * of two role-specific setters; for any other role it sets no content. Row clicks go to the
 * listener from setOnItemClickListener and are also reported to SensorsDataAutoTrackHelper. The
 * inner NameFilter keeps an unfiltered snapshot of the list, swaps the data reference for the
 * records whose arrival or leave time text matches, and then redraws every row.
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
import android.widget.Filter;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.holder.NeedToDoHolder;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NeedToDoFragmentAdapter extends RecyclerView.Adapter<NeedToDoHolder> {
    private Context context;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    private LayoutInflater inflater;
    /**
     * This is the list being displayed. publishResults replaces the reference, so after filtering
     * it points to the filtered list rather than the caller's list.
     */
    private List<ReceptionBean.DataBean.RecordsBean> data;
    private OnItemViewClickListener onItemClickListener;
    private String mobilePhone;
    /**
     * Each bind overwrites this, so it holds the id of the row bound most recently, not of any
     * chosen row.
     */
    private long id;
    private String fragmentType, isFinish;
    /**
     * Guards the creation and copying of mOriginalValues inside the filter.
     */
    private final Object mLock = new Object();
    private NameFilter nameFilter;
    /**
     * This is built from data the first time filtering runs and reused afterwards, so later
     * filters ignore changes made to the displayed list after that first run.
     */
    private ArrayList<ReceptionBean.DataBean.RecordsBean> mOriginalValues;


    /**
     * The list is kept by reference, not copied, so the caller's later changes show up once the
     * adapter is notified.
     */
    public NeedToDoFragmentAdapter(Context context, List<ReceptionBean.DataBean.RecordsBean> data, String fragmentType, String isFinish) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.fragmentType = fragmentType;
        this.isFinish = isFinish;
        Log.e("isFinish", isFinish + "");
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 事件回调监听
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public NeedToDoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the view is inflated with a null parent, the layout parameters on the root of
        // need_to_do_item are not applied against the RecyclerView.
        View view = inflater.inflate(R.layout.need_to_do_item, null);
        NeedToDoHolder holder = new NeedToDoHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NeedToDoHolder holder, final int position) {
        id = data.get(position).getId();
        setItemIsVisible(position, holder);

        // The listener is checked at bind time. With no listener set, a recycled holder keeps
        // whatever click listener it was given before.
        if (onItemClickListener != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // This passes the position the row had when it was bound, captured as a final
                    // parameter.
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // After filtering, this counts the filtered list, because publishResults reassigns data.
        return data.size();
    }

    private void setItemIsVisible(int position, NeedToDoHolder holder) {
        // The role is read from preferences on every bind, with empty text as the default. When no
        // matching role is stored, nothing is set and a recycled row keeps its earlier content.
        if (sp.getString("currentRole", "").equals(Role.QTJD) || sp.getString("currentRole", "").equals(Role.ZTGW)) {
            holder.checkBox.setVisibility(View.GONE);
            if (sp.getString("currentRole", "").equals(Role.QTJD)) {//接待
                setReceptItemState(position, holder);
            } else if (sp.getString("currentRole", "").equals(Role.ZTGW)) {//销售顾问
                setConsultantItemState(position, holder);

            }
        }
    }

    //销售顾问
    private void setConsultantItemState(int position, NeedToDoHolder holder) {
        // The text colour is set to white here and changed to the orange colour only inside the
        // fragmentType "1" branch, so other fragment types keep white.
        holder.tvTestDrive.setVisibility(View.VISIBLE);
        holder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.white_ffffff));
        holder.ll_call.setVisibility(View.VISIBLE);
        holder.tvIm.setVisibility(View.VISIBLE);
        holder.tvCall.setVisibility(View.VISIBLE);
        // Only fragmentType "1" fills in any text. For every other type, only the visibilities
        // above change.
        if (fragmentType.equals("1")) {
            holder.tvLikeCar.setText("人数");
            // The suffix is added before toValidateString, so the argument is never null. A count
            // of 3 becomes "3" followed by the suffix.
            holder.tvLikeCarName.setText(StringUtil.toValidateString((data.get(position).getArrivePeopleNum() + "人")));
            holder.tv_time_sign.setText("到店时间");
            if (TextUtils.isEmpty(data.get(position).getArriveDate())) {
                holder.tvTimeCome.setText("暂无");
            } else {
                // The stored text is parsed as a long and formatted as yyyy-MM-dd HH:mm. Text that
                // is not numeric throws NumberFormatException.
                holder.tvTimeCome.setText(DateUtil.longToDateString(Long.valueOf(data.get(position).getArriveDate()), "yyyy-MM-dd HH:mm"));
            }
            holder.tvTestDrive.setText(data.get(position).getStoreType());
            holder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.color_f47333));
            // A resource id of 0 removes the background.
            holder.tvTestDrive.setBackgroundResource(0);
            holder.tvUserLevel.setVisibility(View.GONE);
            if (data.get(position).getCustomerName() == null) {
                holder.tvUserName.setText("暂无");
            } else {
                holder.tvUserName.setText(StringUtil.toValidateString(data.get(position).getCustomerName()));
            }
            // When the nature is null, the text is left alone, so a recycled row can show the
            // previous record's value.
            if (data.get(position).getCustomerNature() != null) {
                holder.tvUserState.setText(data.get(position).getCustomerNature());
            }
            // Either finish code other than 70141001 hides the leave row. Only 70141001 shows the
            // leave time.
            if (data.get(position).getFinish() == 70141002) {
                holder.ll_leave.setVisibility(View.GONE);
            } else if (data.get(position).getFinish() == 70141001) {
                holder.ll_leave.setVisibility(View.VISIBLE);
                holder.tv_leave_sign.setText("离店时间");
                if (data.get(position).getLeaveTime() != null) {
                    holder.tv_leave_time.setText(DateUtil.longToDateString(Long.valueOf(data.get(position).getLeaveTime()), "yyyy-MM-dd HH:mm"));
                } else {
                    holder.tv_leave_time.setText("暂无");
                }
            } else {
                holder.ll_leave.setVisibility(View.GONE);
            }
            // Empty text and 10021003 hide the icon, and two codes pick an icon. Any other value
            // leaves the visibility as the recycled row had it.
            if (TextUtils.isEmpty(data.get(position).getGender())) {
                holder.tvUserSex.setVisibility(View.GONE);
            } else if (data.get(position).getGender().equals("10021003")) {
                holder.tvUserSex.setVisibility(View.GONE);
            } else if (data.get(position).getGender().equals("10021001")) {
                holder.tvUserSex.setVisibility(View.VISIBLE);
                holder.tvUserSex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(position).getGender().equals("10021002")) {
                holder.tvUserSex.setVisibility(View.VISIBLE);
                holder.tvUserSex.setBackgroundResource(R.mipmap.icon_female);
            }
            // Overwritten on every bind, so this holds the phone of the row bound most recently.
            mobilePhone = data.get(position).getMobilePhone();

        }
    }

    //接待角色item状态
    private void setReceptItemState(int position, NeedToDoHolder holder) {
        holder.tvTestDrive.setVisibility(View.VISIBLE);
        holder.ll_call.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        holder.tvIm.setVisibility(View.INVISIBLE);
        holder.tvCall.setVisibility(View.VISIBLE);
        if (fragmentType.equals("1")) {
            holder.tvUserLevel.setVisibility(View.GONE);
            holder.tvUserName.setText(StringUtil.toValidateString(data.get(position).getCustomerName()));
            // String.valueOf turns a null gender into "null", which is not empty. A null gender
            // therefore fails every check, and the icon keeps its previous state.
            if (TextUtils.isEmpty(String.valueOf(data.get(position).getGender()))) {
                holder.tvUserSex.setVisibility(View.GONE);
            } else if (String.valueOf(data.get(position).getGender()).equals("10021003")) {
                holder.tvUserSex.setVisibility(View.GONE);
            } else if (String.valueOf(data.get(position).getGender()).equals("10021001")) {
                holder.tvUserSex.setVisibility(View.VISIBLE);
                holder.tvUserSex.setBackgroundResource(R.mipmap.icon_male);
            } else if (String.valueOf(data.get(position).getGender()).equals("10021002")) {
                holder.tvUserSex.setVisibility(View.VISIBLE);
                holder.tvUserSex.setBackgroundResource(R.mipmap.icon_female);
            }
            // The flow type code is mapped to a name through the SqlLiteUtil lookup and then
            // matched by substring. If neither substring is found, tvUserState keeps its previous
            // text.
            String tcNameByCode1 = SqlLiteUtil.getTcNameByCode(context, String.valueOf(data.get(position).getPassengerFlowType()));
            if (tcNameByCode1.contains("首次")) {
                holder.tvUserState.setText("首次");
            } else if (tcNameByCode1.contains("再次") || tcNameByCode1.contains("二次")) {
                holder.tvUserState.setText("再次");
            }
            Log.e("前台接待待办", SqlLiteUtil.getTcNameByCode(context, "70031002"));
            if (data.get(position).getFinish() == 70141002) {
                holder.ll_leave.setVisibility(View.GONE);

            } else if (data.get(position).getFinish() == 70141001) {
                holder.ll_leave.setVisibility(View.VISIBLE);
                holder.tv_leave_sign.setText("离店时间");
                if (data.get(position).getLeaveTime() != null) {
                    holder.tv_leave_time.setText(DateUtil.longToDateString(Long.valueOf(data.get(position).getLeaveTime()), "yyyy-MM-dd HH:mm"));
                } else {
                    holder.tv_leave_time.setText("暂无");
                }
            } else {
                holder.ll_leave.setVisibility(View.GONE);

            }
            holder.tvLikeCar.setText("人数");
            // Unlike the Role.ZTGW branch, this text is not passed through toValidateString.
            holder.tvLikeCarName.setText(data.get(position).getArrivePeopleNum() + "人");

            holder.tv_time_sign.setText("到店时间");
            // A missing arrival date shows blank text here, where the Role.ZTGW branch shows a
            // placeholder.
            if (!TextUtils.isEmpty(data.get(position).getArriveDate())) {
                holder.tvTimeCome.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getArriveDate()), "yyyy-MM-dd HH:mm"));
            } else {
                holder.tvTimeCome.setText("");
            }
            holder.tvTestDrive.setText(data.get(position).getStoreType());
            holder.tvTestDrive.setTextColor(context.getResources().getColor(R.color.color_f47333));
            holder.tvTestDrive.setBackgroundResource(0);
            // tvCall is reused as a plain label for the consultant name, with its background
            // cleared and a fixed size and colour.
            holder.tvCall.setText(StringUtil.toValidateString(data.get(position).getConsultantName()));
            holder.tvCall.setTextSize(15);
            holder.tvCall.setTextColor(context.getResources().getColor(R.color.zeplin_dark));
            holder.tvCall.setBackgroundResource(0);
        }
    }


    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }


    /**
     * Matches records by substring against their arrival and leave time text, not against any name
     * field.
     */
    class NameFilter extends Filter {
        //执行搜索的方法
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // The snapshot is taken lazily, on the first filter run.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(data);
                }
            }
            // A null or empty prefix returns a fresh copy of the whole snapshot, which restores
            // the unfiltered list.
            if (prefix == null || prefix.length() == 0 || prefix.equals("") || TextUtils.isEmpty(prefix)) {
                synchronized (mLock) {
                    ArrayList<ReceptionBean.DataBean.RecordsBean> list = new ArrayList<ReceptionBean.DataBean.RecordsBean>(
                            mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Only the prefix is lowercased, while the record fields are compared as stored.
                // For example, prefix "17" keeps any record whose arrival or leave time text
                // contains "17".
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<ReceptionBean.DataBean.RecordsBean> values = mOriginalValues;
                int count = values.size();
                ArrayList<ReceptionBean.DataBean.RecordsBean> newValues = new ArrayList<ReceptionBean.DataBean.RecordsBean>(count);
                for (int i = 0; i < count; i++) {
                    ReceptionBean.DataBean.RecordsBean value = values.get(i);
                    // A record is kept when either field contains the text, and it is added once
                    // even if both match.
                    if (value.getArriveDate().contains(prefixString) || value.getLeaveTime().contains(prefixString)) {
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        //执行搜索结果的方法
        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // The Filter class calls this on the main thread. Assigning the result here stops data
            // from sharing the caller's list, and notifyDataSetChanged rebinds every row.
            data = (List<ReceptionBean.DataBean.RecordsBean>) results.values;
            notifyDataSetChanged();
        }
    }
}
