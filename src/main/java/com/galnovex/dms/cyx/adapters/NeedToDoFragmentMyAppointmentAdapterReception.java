/*
 * Binds appointment records to rows of the need_to_do_item_two layout in a RecyclerView.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it through setItemIsVisible and
 * setReceptItemState; when a listener is set, it also forwards taps on the row and on the confirm
 * view along with the bound position. Row content is filled only when fragmentType is "1"; for any
 * other type the bind only hides the checkbox and the test-drive view. The search keyword in
 * mobileOrCustomerName is highlighted in the phone and name text. setInputRefresh replaces that
 * keyword, and rows show the new value only when they are bound again.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.MyWorkListBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyWordUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 我的预约适配器 - 接待顾问
* */
public class NeedToDoFragmentMyAppointmentAdapterReception extends RecyclerView.Adapter<NeedToDoHolderTwo> {
    private final Object mLock = new Object();
    /**
     * Holds the constructor's list itself, not a copy. getItemCount and every bind read it
     * directly, so it must not be null, and changes the caller makes appear once the adapter is
     * notified.
     */
    private List<AppointmentListBean.DataBean.RecordsBean> data;
    private LayoutInflater inflater;
    private Context context;
    private NeedToDoFragmentAdapter.NameFilter nameFilter;
    private String fragmentType;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String phone;
    private OnItemViewClickListener onItemClickListener;
    private ArrayList<MyWorkListBean.DataBean.RecordsBean> mOriginalValues;
    private long id;
    /**
     * Keyword passed to KeyWordUtil on each bind, so that matching parts of the phone and the
     * customer name are coloured.
     */
    private String mobileOrCustomerName;

    public NeedToDoFragmentMyAppointmentAdapterReception(Context context, List<AppointmentListBean.DataBean.RecordsBean> mJsonMyListBeanList, String fragmentType, String mobileOrCustomerName) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = mJsonMyListBeanList;
        this.fragmentType = fragmentType;
        this.mobileOrCustomerName = mobileOrCustomerName;
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * Receives the tapped view and the position captured at bind time, so one callback serves both
     * the whole row and the confirm view; callers tell them apart by the view.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * Takes effect only for rows bound after the call, because onBindViewHolder attaches the tap
     * handlers only when a listener is already set.
     */
    public void setOnItemClickListener(OnItemViewClickListener t) {
        this.onItemClickListener = t;
    }

    @Override
    public NeedToDoHolderTwo onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the item root are not applied, so the
        // RecyclerView's default item layout params are used instead.
        View inflate = inflater.inflate(R.layout.need_to_do_item_two, null);
        NeedToDoHolderTwo holder = new NeedToDoHolderTwo(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NeedToDoHolderTwo holder, final int position) {
        this.setItemIsVisible(position, holder);
        if (onItemClickListener != null) {
            // The position is fixed when the row is bound, so a tap reports the index from the
            // last bind of this holder.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v, position);
                    // The analytics helper records the tap after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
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
        return data.size();
    }

    private void setItemIsVisible(final int position, NeedToDoHolderTwo holder) {
        // The selection checkbox is hidden in every row of this list.
        holder.checkBox.setVisibility(View.GONE);
        setReceptItemState(position, holder);
    }

    private void setReceptItemState(int position, NeedToDoHolderTwo holder) {
        holder.tvTestDrive.setVisibility(View.GONE);
        // Only type "1" fills the row, and the string is compared directly, so a null fragmentType
        // throws here.
        if (fragmentType.equals("1")) {
            //性别
            if (!TextUtils.isEmpty(data.get(position).getGender()) && !data.get(position).getGender().equals("10021003")) {

                // An empty gender or "10021003" hides the icon, "10021001" shows the male icon and
                // "10021002" the female one. Any other non-empty code leaves the visibility the
                // recycled view had before.
                if (data.get(position).getGender().equals("10021001")) {
                    holder.tvUserSex.setVisibility(View.VISIBLE);
                    holder.tvUserSex.setBackgroundResource(R.mipmap.icon_male);
                } else if (data.get(position).getGender().equals("10021002")) {
                    holder.tvUserSex.setVisibility(View.VISIBLE);
                    holder.tvUserSex.setBackgroundResource(R.mipmap.icon_female);
                }
            } else {
                holder.tvUserSex.setVisibility(View.GONE);
            }
            //客户姓名
            if (data.get(position).getCustomerName() == null) {
                // Only null shows the placeholder; an empty name takes the other branch.
                holder.tvUserName.setText("暂无");
            } else {
                holder.tvUserName.setText(StringUtil.toValidateString(data.get(position).getCustomerName()));
                // getWidth is the width from the view's last layout pass, which may still reflect
                // a previous record. For example, on a 1080-px-wide screen the cap is 540 px: a
                // 600 px name view is pinned to 540, and a 300 px one goes back to WRAP_CONTENT.
                if (holder.tvUserName.getWidth() > context.getResources().getDisplayMetrics().widthPixels / 2) {
                    ViewGroup.LayoutParams layoutParams = holder.tvUserName.getLayoutParams();
                    layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 2;
                    holder.tvUserName.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = holder.tvUserName.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.tvUserName.setLayoutParams(layoutParams);
                }
            }
            //电话
            holder.tvLikeCar.setBackgroundResource(R.mipmap.icon_cell_telephone);
            // The text is cleared so that this view shows only its telephone icon background.
            holder.tvLikeCar.setText("");
            // The plain number is set first; the highlighting step below replaces it whenever the
            // phone is non-empty.
            holder.tvLikeCarName.setText(data.get(position).getMobilePhone());
            holder.tv_time_sign.setText("");
            holder.tv_time_sign.setBackgroundResource(R.mipmap.icon_face_personal);
            //顾问
            if (!TextUtils.isEmpty(data.get(position).getConsultantName())) {
                // The consultant name goes into tvTimeCome, and an empty name clears it so a
                // recycled row keeps no old value.
                holder.tvTimeCome.setText(data.get(position).getConsultantName());
            } else {
                holder.tvTimeCome.setText("");
            }

            //意向等级
            holder.tvUserState.setVisibility(View.GONE);
            holder.tvUserLevel.setVisibility(View.VISIBLE);

            // An empty intent level hides the badge.
            if (!TextUtils.isEmpty(data.get(position).getIntentLevel())) {
                // The badge text is the name looked up from the code table, and setLevelBG repeats
                // that lookup to pick the shape and the text colour.
                holder.tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getIntentLevel()));
                setLevelBG(holder.tvUserLevel, holder.tvUserLevel, data.get(position).getIntentLevel());
            } else {
                holder.tvUserLevel.setVisibility(View.GONE);
            }
            holder.tv_insert_customer.setVisibility(View.GONE);

            holder.tv_leave_fenge.setVisibility(View.GONE);
            holder.ll_leave_time.setVisibility(View.GONE);
            holder.tv_item_state.setVisibility(View.GONE);
            // This visibility is provisional; the arrival-status check below decides whether
            // tv_confirm stays shown.
            holder.tv_confirm.setVisibility(View.VISIBLE);
            holder.ll_time.setVisibility(View.VISIBLE);
            //设置预约时间
            if (!TextUtils.isEmpty(data.get(position).getInvitationsDate())) {
                // The date is epoch milliseconds in a string. Non-numeric text throws
                // NumberFormatException. An empty value clears the text.
                holder.tv_arrive_time.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getInvitationsDate()), "yyyy-MM-dd HH:mm"));
            } else {
                holder.tv_arrive_time.setText("");
            }
            //设置到店状态
            if (!TextUtils.isEmpty(data.get(position).getIsArrived())) {
                // With an arrival status, the confirm view becomes a disabled, unselected label
                // showing the looked-up status name, so taps on it do not reach its click
                // listener. No step shown here enables it again when the holder is reused.
                holder.tv_confirm.setVisibility(View.VISIBLE);
                holder.tv_confirm.setSelected(false);
                holder.tv_confirm.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getIsArrived()));
                holder.tv_confirm.setEnabled(false);
            } else {
                // Without an arrival status, the confirm view is hidden.
                holder.tv_confirm.setVisibility(View.GONE);
            }

            //关键字搜索
            if (!TextUtils.isEmpty(data.get(position).getMobilePhone()) && data.get(position).getMobilePhone().length() > 0) {
                // The local sp shadows the preferences field only within this block. KeyWordUtil
                // returns the phone text with the keyword marked in deep sky blue.
                SpannableString sp = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue),
                        data.get(position).getMobilePhone(), mobileOrCustomerName, true);
                holder.tvLikeCarName.setText(sp);
            }
            // The name text is replaced by its highlighted form, so the half-screen width cap is
            // applied again to the new text.
            if (!TextUtils.isEmpty(data.get(position).getCustomerName()) && data.get(position).getCustomerName().length() > 0) {
                SpannableString sp = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue),
                        data.get(position).getCustomerName(), mobileOrCustomerName, true);
                holder.tvUserName.setText(sp);
                if (holder.tvUserName.getWidth() > context.getResources().getDisplayMetrics().widthPixels / 2) {
                    ViewGroup.LayoutParams layoutParams = holder.tvUserName.getLayoutParams();
                    layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 2;
                    holder.tvUserName.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = holder.tvUserName.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.tvUserName.setLayoutParams(layoutParams);
                }
            }

            // tvUserState was hidden above, and only a non-empty appointment type shows it again,
            // with the looked-up type name.
            if (!TextUtils.isEmpty(data.get(position).getAppointmentType())) {
                holder.tvUserState.setVisibility(View.VISIBLE);
                holder.tvUserState.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getAppointmentType()));
            } else {
                holder.tvUserState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置用户级别背景
     */
    public void setLevelBG(TextView tvLevel, TextView tv, String code) {
        // Compares the looked-up display name, not the raw code. H, A and B get their own shapes
        // with white text; C and D get their own shapes with color_level_tv; any other name,
        // including a failed lookup, gets the plain shape. The caller above passes the same view
        // as both tvLevel and tv.
        String tcNameByCode = SqlLiteUtil.getTcNameByCode(context, code);
        if ("H".equals(tcNameByCode)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_h);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(tcNameByCode)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_a);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(tcNameByCode)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_b);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(tcNameByCode)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_c);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(tcNameByCode)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_d);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            //N0 级别
            tvLevel.setBackgroundResource(R.drawable.quality_shape);
            tv.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
    }

    /**
     * Only stores the keyword; visible rows change once they are rebound, for example after
     * notifyDataSetChanged.
     */
    public void setInputRefresh(String mobileOrCustomerName) {
        this.mobileOrCustomerName = mobileOrCustomerName;
    }
}
