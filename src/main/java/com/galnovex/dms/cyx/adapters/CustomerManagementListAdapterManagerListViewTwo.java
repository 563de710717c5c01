/*
 * Backs a ListView of customer records: getView inflates a row or reuses a recycled one, keeps its
 * child views in a holder stored as the view tag, and then setDataToView fills that row from the
 * record at the same index. What each row shows depends on state read at bind time. The userinfo
 * preferences decide whether the adviser block appears, the checkBoxIsVisible flag decides whether
 * the check box appears, and the search text given to the constructor is highlighted in the phone
 * number and name. Level codes become display names and badge colours through SqlLiteUtil and
 * setLevelBG. Taps on the row container or the check box go to the registered
 * OnItemViewClickListener with the row index.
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

/**
 * 客户管理列表适配器
 */

public class CustomerManagementListAdapterManagerListViewTwo extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is kept by reference, and getCount, getItem and every bind index into it,
     * so the caller's changes appear after notifyDataSetChanged.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> data;
    private LayoutInflater inflater;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private boolean checkBoxIsVisible;
    /**
     * Set only by the constructor and never changed afterwards, so a different search term needs a
     * new adapter.
     */
    private String searchContent;

    /**
     * Set this before rows are bound, because getView attaches click handlers only while a
     * listener is present and rows bound earlier get none until they are bound again.
     */
    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    private OnItemViewClickListener listener;

    public CustomerManagementListAdapterManagerListViewTwo(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data,String mSearchContent) {
        this.context = context;
        this.data = data;
        this.searchContent=mSearchContent;
        inflater = LayoutInflater.from(context);
        // The preferences are opened once here, and setDataToView reads the current role from them
        // on every bind.
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final CustomerManagementHolder holder;
        final int position = i;
        // View recycling: a new row is inflated and its child views are looked up once into the
        // tag, and a recycled row reuses that holder.
        if (view == null) {
            holder = new CustomerManagementHolder();
            view = inflater.inflate(R.layout.item_customer_management_new, null);
            holder.tv_user_name = view.findViewById(R.id.tv_user_name);
            holder.tv_user_sex = view.findViewById(R.id.tv_user_sex);
            holder.tv_level = view.findViewById(R.id.tv_level);
            holder.tv_user_level = view.findViewById(R.id.tv_user_level);
            holder.tv_like_car = view.findViewById(R.id.tv_like_car);
            holder.tv_like_car_name = view.findViewById(R.id.tv_like_car_name);
            holder.tv_test_drive = view.findViewById(R.id.tv_test_drive);
            holder.tv_adviser_name = view.findViewById(R.id.tv_adviser_name);
            holder.linearLayout = view.findViewById(R.id.linear);
            holder.ll_adviser_name_layout = view.findViewById(R.id.ll_adviser_name_layout);
            holder.check_box = view.findViewById(R.id.check_box);
            holder.tv_phone=view.findViewById(R.id.tv_phone);
            view.setTag(holder);
        } else {
            holder = (CustomerManagementHolder) view.getTag();
        }
        setDataToView(i, holder);
        // The handlers are replaced on every bind, so a recycled view reports the position of the
        // row it now shows, not the row it showed before.
        if (listener != null) {
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The check box uses the same callback as the row, and the listener can tell the two
            // apart by the view it receives.
            holder.check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        return view;
    }

    /**
     * 设置数据
     */
    private void setDataToView(int i, CustomerManagementHolder holder) {
        // Each field is written on both the empty and non-empty paths, so a recycled row does not
        // keep the previous record's text.
        if (!TextUtils.isEmpty(data.get(i).getLevel())) {
            holder.tv_level.setText(data.get(i).getLevel());
        } else {
            holder.tv_level.setText("");
        }
        holder.tv_user_name.setText(data.get(i).getCustomerName());
        // One gender code selects the male icon, another selects the female icon, and a third code
        // hides the icon. An empty value hides it through the outer else. Any other non-empty code
        // leaves the icon as it was.
        if (!TextUtils.isEmpty(data.get(i).getGender())) {
            if (data.get(i).getGender().equals("10021001")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(i).getGender().equals("10021002")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_female);
            } else if (data.get(i).getGender().equals("10021003") ||
                    TextUtils.isEmpty(data.get(i).getGender())) {
                holder.tv_user_sex.setVisibility(View.GONE);
            }
        } else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.get(i).getIntentCarName())) {
            holder.tv_like_car_name.setText(data.get(i).getIntentCarName());
        } else {
            holder.tv_like_car_name.setText("");
        }
        if (!TextUtils.isEmpty(data.get(i).getIntentLevel())) {
            // The level code is mapped to its display name through the local lookup table, and the
            // 级 suffix is stripped so only the grade itself shows; for example, a name "A级" is
            // displayed as "A".
            String codeName = SqlLiteUtil.getTcNameByCode(context, data.get(i).getIntentLevel());
            if (codeName.contains("级")) {
                codeName = codeName.replace("级", "");
            }
            holder.tv_user_level.setText(codeName);
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")
                    || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.white));
            }
            // The same TextView is passed as both the background target and the text target, and
            // setLevelBG sets the text colour in every branch, so it decides the final colour.
            setLevelBG(holder.tv_user_level, holder.tv_user_level, data.get(i).getIntentLevel());
        } else {
            // With no level, the badge falls back to the plain shape and the default text colour,
            // the same as setLevelBG's default case.
            holder.tv_user_level.setText("");
            holder.tv_user_level.setBackgroundResource(R.drawable.quality_shape);
            holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
        // 今天只显示时间，今年显示月日，否则显示完整日期
        if (!TextUtils.isEmpty(data.get(i).getCreatedAt())) {
            // The createdAt string is parsed as a long for each format call, so a non-numeric
            // value throws NumberFormatException. "Today" is tested as the same day of month
            // together with the same yyyy-MM as now. A record from an earlier month that shares
            // today's day number therefore falls through to the year check.
            Calendar c = Calendar.getInstance();
            String day = DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()), "dd");
            if (Integer.parseInt(day) == c.get(Calendar.DAY_OF_MONTH)
                    && DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()), "yyyy-MM")
                    .equals(DateUtil.longToDateString(c.getTimeInMillis(), "yyyy-MM"))) {
                holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()),
                        "HH:mm"));
            } else {
                String year = DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()), "yyyy");
                if (c.get(Calendar.YEAR) == Integer.parseInt(year)) {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()),
                            "MM-dd HH:mm"));
                } else {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(i).getCreatedAt()),
                            "yyyy-MM-dd HH:mm"));
                }
            }
        } else {
            holder.tv_test_drive.setText("");
        }

        if (!TextUtils.isEmpty(data.get(i).getMobilePhone())) {
            holder.tv_phone.setText(data.get(i).getMobilePhone());
        } else {
            holder.tv_phone.setText("");
        }

        // The role is read from preferences on every bind and a missing value becomes an empty
        // string. The ZTGW and WXGW roles hide the whole adviser block, and any other role shows
        // the current consultant's name.
        if (!sp.getString("currentRole", "").equals(Role.ZTGW)
                && !sp.getString("currentRole", "").equals(Role.WXGW)) {
            holder.ll_adviser_name_layout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(data.get(i).getCurrentConsultantName())) {
                holder.tv_adviser_name.setText(data.get(i).getCurrentConsultantName());
            } else {
                holder.tv_adviser_name.setText("");
            }
        } else {
            holder.ll_adviser_name_layout.setVisibility(View.GONE);
        }


        if (checkBoxIsVisible) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        // Every row's check box is marked selected, whatever its record holds.
        holder.check_box.setSelected(true);
        // 电话、姓名中的搜索关键字高亮
        if (!TextUtils.isEmpty(data.get(i).getMobilePhone()) &&data.get(i).getMobilePhone().length() > 0) {
            SpannableString string=KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue),data.get(i).getMobilePhone(),
                    searchContent,true);
            holder.tv_phone.setText(string);
        }
        // The name gets the same highlighting, which overrides the plain name set at the top of
        // the method.
        if (!TextUtils.isEmpty(data.get(i).getCustomerName()) &&data.get(i).getCustomerName().length() > 0) {
            SpannableString string=KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue),data.get(i).getCustomerName(),
                    searchContent,true);
            holder.tv_user_name.setText(string);
        }



    }


    /**
     * Holds a row's child views so that findViewById runs once per inflated row. The holder is
     * attached as the row's tag and read back when the row is recycled.
     */
    class CustomerManagementHolder {
        public TextView tv_user_name;
        public TextView tv_user_sex;
        public TextView tv_user_level;
        public TextView tv_like_car;
        public TextView tv_like_car_name;
        public TextView tv_test_drive;
        public TextView tv_adviser_name;
        public TextView check_box;
        public TextView tv_phone;
        private TextView tv_level;
        public LinearLayout linearLayout;
        public LinearLayout ll_adviser_name_layout;


    }

    /**
     * The shape is picked by exact match of the looked-up name with the 级 suffix dropped: "H", "A" and "B" get white text,
     * and "C", "D" or any other value, including null, get color_level_tv. The default case uses
     * the plain quality_shape.
     */
    public void setLevelBG(TextView tv_level, TextView levelText, String grade) {
        // The lookup is done here from the raw code, so callers must pass the level code and not
        // the display name.
        String tcNameByCode = SqlLiteUtil.getTcNameByCode(context, grade);
        if (tcNameByCode != null) {
            tcNameByCode = tcNameByCode.replace("级", "");
        }
        if ("H".equals(tcNameByCode)) {
            tv_level.setBackgroundResource(R.drawable.quality_shape_h);
            levelText.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(tcNameByCode)) {
            tv_level.setBackgroundResource(R.drawable.quality_shape_a);
            levelText.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(tcNameByCode)) {
            tv_level.setBackgroundResource(R.drawable.quality_shape_b);
            levelText.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(tcNameByCode)) {
            tv_level.setBackgroundResource(R.drawable.quality_shape_c);
            levelText.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(tcNameByCode)) {
            tv_level.setBackgroundResource(R.drawable.quality_shape_d);
            levelText.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            tv_level.setBackgroundResource(R.drawable.quality_shape);
            levelText.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
    }


    /**
     * Receives the tapped view, either the row container or the check box, and the index the row
     * had when it was bound.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * 是否显示复选框
     */
    public void setCheckBoxIsVisible(boolean checkBoxIsVisible) {
        // Takes effect only when each row is next bound, so rows already on screen change only
        // after the caller calls notifyDataSetChanged.
        this.checkBoxIsVisible = checkBoxIsVisible;
    }

}
