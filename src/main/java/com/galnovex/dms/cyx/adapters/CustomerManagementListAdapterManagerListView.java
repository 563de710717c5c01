/*
 * Binds a list of customer records to ListView rows, reusing each inflated row through a view
 * holder kept in the row's tag. getView inflates or recycles a row, then setDataToView fills every
 * field from the record at that position. It formats the creation time relative to today and the
 * current year, maps the intent-level code to a short name and colored shape, and overlays search
 * highlighting on phone and name. The adviser column hides for two roles read from the "userinfo"
 * preferences. The checkbox column follows a flag set through setCheckBoxIsVisible, and clicks on
 * a row's main layout go to the registered listener with that row's position.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyWordUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Calendar;
import java.util.List;

public class CustomerManagementListAdapterManagerListView extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference and read by position on every bind, so changes to it
     * appear once the ListView rebinds, for example after notifyDataSetChanged.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> data;
    /**
     * Read on every bind to get the current role, so a role change shows on the next rebind
     * without recreating the adapter.
     */
    private SharedPreferences sp;//SharedPreferences
    private SharedPreferences.Editor editor;


    /**
     * Read only in setDataToView, so a new value reaches rows already on screen only when they are
     * bound again.
     */
    private boolean checkBoxIsVisible;//判断checkbox是否出现
    /**
     * Fixed at construction, with no setter, so a different search term needs a new adapter
     * instance.
     */
    private String searchContent;

    /**
     * Stays null until setOnItemClickListener is called; while null, getView attaches no click
     * handler to rows.
     */
    private CustomerManagementListAdapterManagerListView.OnItemViewClickListener listener;

    /**
     * The data list must be non-null, since getCount calls size on it. The preferences are opened
     * once here and reused for every row.
     */
    public CustomerManagementListAdapterManagerListView(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data, String searchContent) {
        this.context = context;
        this.data = data;
        this.searchContent = searchContent;
        inflater = LayoutInflater.from(context);
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();

    }

    /**
     * Rows bound before this call get no click handler until they are bound again, because getView
     * attaches the handler only when listener is non-null.
     */
    public void setOnItemClickListener(CustomerManagementListAdapterManagerListView.OnItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked row layout and the position that getView captured when it last bound
     * that row.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted into or removed
        // from the list.
        return position;
    }

    /**
     * When the ListView hands back a recycled convertView, its tag already holds the holder, so
     * findViewById runs only once per row view rather than once per bind.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerManagementListAdapterManagerListView.CustomerManagementHolder holder;
        if (convertView == null) {
            holder = new CustomerManagementListAdapterManagerListView.CustomerManagementHolder();
            convertView = inflater.inflate(R.layout.item_customer_management_new, null);

            holder.tv_user_name = convertView.findViewById(R.id.tv_user_name);
            holder.tv_user_sex = convertView.findViewById(R.id.tv_user_sex);
            holder.tv_user_level = convertView.findViewById(R.id.tv_user_level);
            holder.tv_level = convertView.findViewById(R.id.tv_level);
            holder.tv_like_car = convertView.findViewById(R.id.tv_like_car);
            holder.tv_like_car_name = convertView.findViewById(R.id.tv_like_car_name);
            holder.tv_test_drive = convertView.findViewById(R.id.tv_test_drive);
            holder.tv_adviser_name = convertView.findViewById(R.id.tv_adviser_name);
            holder.linearLayout = convertView.findViewById(R.id.linear);
            holder.ll_adviser_name_layout = convertView.findViewById(R.id.ll_adviser_name_layout);
            holder.check_box = convertView.findViewById(R.id.check_box);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            // The else branch reads this tag back; a row view without it would give a null holder.
            convertView.setTag(holder);
        } else {
            holder = (CustomerManagementListAdapterManagerListView.CustomerManagementHolder) convertView.getTag();
        }
        // Every field is either set or cleared on each bind, because a recycled row still shows
        // the previous record's values.
        setDataToView(position, holder);//填充数据与指定view
        if (listener != null) {
            // A new listener is attached on every bind, so the captured position matches the
            // record now shown rather than the one the recycled view held before.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    // Reports the click to the Sensors Data analytics SDK after the app's own
                    // listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        return convertView;
    }


    /**
     * Calls data.get(position) once per field, so position must lie between 0 and size minus 1.
     */
    private void setDataToView(int position, CustomerManagementListAdapterManagerListView.CustomerManagementHolder holder) {
        //设置整体数据
        holder.tv_user_name.setText(data.get(position).getCustomerName());
        //客户等级
        if (!TextUtils.isEmpty(data.get(position).getLevel())) {
            holder.tv_level.setText(data.get(position).getLevel());
        } else {
            holder.tv_level.setText("");
        }

        //客户性别 10021001 男 10021002 女
        if (!TextUtils.isEmpty(data.get(position).getGender())) {
            // Only the two codes named above show an icon. Every other value, including empty,
            // hides the view, so a recycled row never keeps an old icon.
            if ((data.get(position).getGender()).equals("10021001")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_male);
            } else if ((data.get(position).getGender()).equals("10021002")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_female);
            } else if ((data.get(position).getGender()).equals("10021003") || TextUtils.isEmpty(data.get(position).getGender())) {
                holder.tv_user_sex.setVisibility(View.GONE);
            } else {
                holder.tv_user_sex.setVisibility(View.GONE);
            }

        } else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }


        //意向车型名称
        if (!TextUtils.isEmpty(data.get(position).getIntentCarName())) {
            holder.tv_like_car_name.setText(data.get(position).getIntentCarName());
        } else {
            holder.tv_like_car_name.setText("");
        }

        //意向等级
        if (!TextUtils.isEmpty(data.get(position).getIntentLevel())) {
            // The code is mapped to its display name through SqlLiteUtil, and the character 级 is
            // stripped. For example, a name of A级 is shown as A.
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getIntentLevel()).replace("级", ""));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.white));
            }
            // Background and text color are chosen from the same stripped name. H, A and B get
            // white text on their own shapes, C and D get color_level_tv, and any other name gets
            // the default shape.
            setLevelBG(holder.tv_user_level,holder.tv_user_level ,data.get(position).getIntentLevel());
        } else {
            holder.tv_user_level.setText("");
            // Resource id 0 removes the background, clearing a level shape left behind by a
            // recycled row.
            holder.tv_user_level.setBackgroundResource(0);
        }

        //创建时间：当天只显示时分，当年显示月日时分，否则显示完整日期
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())) {
            Calendar calendar = Calendar.getInstance();
            // createdAt is parsed with Long.parseLong at each use, so a non-numeric value throws
            // NumberFormatException while this row is bound.
            String day = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd");
            // The same-day test compares both timestamps formatted as yyyy-MM-dd. A record created
            // earlier today therefore shows only hours and minutes.
            if (day.equals(DateUtil.longToDateString(calendar.getTimeInMillis(), "yyyy-MM-dd"))) {
                holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "HH:mm"));
            } else {
                String year = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy");
                // For other days, the year decides. A timestamp in the current calendar year drops
                // the year (MM-dd HH:mm), and any other year keeps the full yyyy-MM-dd HH:mm.
                if (calendar.get(Calendar.YEAR) == Integer.parseInt(year)) {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "MM-dd HH:mm"));
                } else {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
                }
            }

        } else {
            holder.tv_test_drive.setText("");
        }
        //客户手机号
        if (!TextUtils.isEmpty(data.get(position).getMobilePhone())) {
            holder.tv_phone.setText(data.get(position).getMobilePhone());
        } else {
            holder.tv_phone.setText("");
        }

        //顾问名称
        if (sp.getString("currentRole", "").equals(Role.ZTGW) || sp.getString("currentRole", "").equals(
                Role.WXGW)) {
            holder.ll_adviser_name_layout.setVisibility(View.GONE);
        } else {
            holder.ll_adviser_name_layout.setVisibility(View.VISIBLE);

            //责任顾问
            if (!TextUtils.isEmpty(data.get(position).getCurrentConsultantName())) {
                holder.tv_adviser_name.setText(data.get(position).getCurrentConsultantName());
            } else {
                holder.tv_adviser_name.setText("");
            }
        }


        //判断checkbox是否隐藏
        if (checkBoxIsVisible) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        // Selection is cleared on every bind, because this adapter keeps no per-row checked state.
        holder.check_box.setSelected(false);

        //手机号搜索显示字体颜色
        if (!TextUtils.isEmpty(data.get(position).getMobilePhone())) {
            if (data.get(position).getMobilePhone().length() > 0) {
                int color = context.getResources().getColor(R.color.zeplin_deep_sky_blue);
                SpannableString content = KeyWordUtil.matcherSearchTitle(color, data.get(position).getMobilePhone(), searchContent, true);
                holder.tv_phone.setText(content);
            }
        }

        //用户名搜索显示字体颜色
        if (!TextUtils.isEmpty(data.get(position).getCustomerName())) {
            if (data.get(position).getCustomerName().length() > 0) {
                int color = context.getResources().getColor(R.color.zeplin_deep_sky_blue);
                SpannableString content = KeyWordUtil.matcherSearchTitle(color, data.get(position).getCustomerName(), searchContent, true);
                holder.tv_user_name.setText(content);
            }
        }

    }

    /**
     * Holds the child views found once at inflation and is stored as the row view's tag.
     */
    class CustomerManagementHolder {
        public TextView tv_user_name, tv_user_sex, tv_user_level, tv_level, tv_like_car, tv_like_car_name, tv_test_drive, tv_adviser_name;
        public LinearLayout linearLayout, ll_adviser_name_layout;
        public TextView check_box;
        public TextView tv_phone;
    }

    /**
     * The first argument receives the background and the second the text color; both callers here
     * pass the same TextView. The name is looked up again from the code, and the constant-first
     * equals comparisons send any name outside H, A, B, C and D to the default shape.
     */
    public void setLevelBG(TextView LevelBG,TextView tv_TextColor ,String level) {
        String TCName = "";
        TCName = SqlLiteUtil.getTcNameByCode(context, level).replace("级", "");
        if ("H".equals(TCName)) {
            LevelBG.setBackgroundResource(R.drawable.quality_shape_h);
            tv_TextColor.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(TCName)) {
            LevelBG.setBackgroundResource(R.drawable.quality_shape_a);
            tv_TextColor.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(TCName)) {
            LevelBG.setBackgroundResource(R.drawable.quality_shape_b);
            tv_TextColor.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(TCName)) {
            LevelBG.setBackgroundResource(R.drawable.quality_shape_c);
            tv_TextColor.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(TCName)) {
            LevelBG.setBackgroundResource(R.drawable.quality_shape_d);
            tv_TextColor.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            LevelBG.setBackgroundResource(R.drawable.quality_shape);
            tv_TextColor.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
    }


    /**
     * Only stores the flag; rows already on screen change when they are next bound.
     */
    public void setCheckBoxIsVisible(boolean b) {
        checkBoxIsVisible = b;
    }
}
