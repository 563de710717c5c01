/*
 * Resolves each view of one follow-up record item in the constructor and exposes it as a public
 * field for MyCustomerRecordsAdapterTel to fill. The holder keeps no state beyond these
 * references. findViewById returns null for any id absent from the inflated layout, so only ids
 * present in item_contanct_records_fragment give usable fields.
 */
package com.galnovex.dms.cyx.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.views.MyListView;

/**
 * ClassName: MyCustomerRecyclerViewHolder
 * Description: 客户跟进情况，记录内容
 */

public class MyCustomerRecyclerViewHolder extends RecyclerViewHolder {
    /**
     * 记录时间
     */
    public TextView tv_history_time;
    /**
     * 记录类型
     */
    public TextView tv_recorders_type;
    /**
     * 客户姓名（服务内容）
     */
    public TextView tv_sales_name;

    /**
     * 客户意向等级
     */
    public TextView tv_user_level;

    /**
     * 是否到店,试驾状态，订单状态
     */
    public TextView tv_recorder_state;

    /**
     * 车型
     */
    public TextView tv_car_style;

    /**
     * 跟车型号trackType tv_time_length 回访时间
     */
    public TextView tv_time_length;

    /**
     * 不同记录类容时，布局显示情况变化,显示是否到店，试驾，报价，订单，一部分类型没有显示
     */
    public LinearLayout ll_records_state_layout;
    /**
     * 跟进信息
     */
    public LinearLayout ll_remark_layout,ll_two_layout;
    /**
     * 根据类型不同，显示的图标不同
     */
    public LinearLayout ll_img_layout;

    /**
     * Nested list whose visibility MyCustomerRecordsAdapterTel decides from the row's actionedType
     * and remark.
     */
    public MyListView my_order_records_list;
    /**
     * 分割线变化
     */
    public View view_sale_fenge_one;
    /**
     * 分割线变化
     */
    public View view_sale_fenge_two;
    /**
     * 下次预约布局
     */
    public RelativeLayout re_one, re_two, re_three;
    /**
     * 根据类型不同，显示的图标不同
     */
    public ImageView iv_one, iv_two, iv_three;

    /**
     * Further text views, looked up in the constructor alongside the documented fields above.
     */
    public TextView tv_appoint_time, tv_flow_method, tv_remark_one, tv_next,
            tv_call_play;
    public LinearLayout ll_item_root;


    /**
     * Each cast assumes the view type declared here matches the layout; a mismatch throws
     * ClassCastException when the holder is created in onCreateViewHolder.
     */
    public MyCustomerRecyclerViewHolder(View itemView) {
        super(itemView);
        tv_history_time = (TextView) itemView.findViewById(R.id.tv_history_time);
        tv_recorders_type = (TextView) itemView.findViewById(R.id.tv_recorders_type);
        tv_sales_name = (TextView) itemView.findViewById(R.id.tv_sales_name);
        tv_user_level = (TextView) itemView.findViewById(R.id.tv_user_level);
        tv_recorder_state = (TextView) itemView.findViewById(R.id.tv_recorder_state);
        tv_car_style = (TextView) itemView.findViewById(R.id.tv_car_style);
        tv_time_length = (TextView) itemView.findViewById(R.id.tv_time_length);
        ll_records_state_layout = (LinearLayout) itemView.findViewById(R.id.ll_records_state_layout);
        ll_remark_layout = (LinearLayout) itemView.findViewById(R.id.ll_remark_layout);
        ll_img_layout = (LinearLayout) itemView.findViewById(R.id.ll_img_layout);
        my_order_records_list = (MyListView) itemView.findViewById(R.id.my_order_records_list);

        // The divider views are kept as plain View, so they need no cast.
        view_sale_fenge_two = itemView.findViewById(R.id.view_sale_fenge_two);
        view_sale_fenge_one = itemView.findViewById(R.id.view_sale_fenge_one);

        // The RelativeLayouts and ImageViews are looked up in matching one, two and three id
        // groups.
        re_one = (RelativeLayout) itemView.findViewById(R.id.re_one);
        re_two = (RelativeLayout) itemView.findViewById(R.id.re_two);
        re_three = (RelativeLayout) itemView.findViewById(R.id.re_three);

        iv_one = (ImageView) itemView.findViewById(R.id.iv_one);
        iv_two = (ImageView) itemView.findViewById(R.id.iv_two);
        iv_three = (ImageView) itemView.findViewById(R.id.iv_three);

        tv_appoint_time = (TextView) itemView.findViewById(R.id.tv_appoint_time);
        tv_flow_method = (TextView) itemView.findViewById(R.id.tv_flow_method);
        tv_call_play = (TextView) itemView.findViewById(R.id.tv_call_play);
        tv_next = (TextView) itemView.findViewById(R.id.tv_next);
        tv_remark_one = (TextView) itemView.findViewById(R.id.tv_remark_one);//跟进信息
        ll_item_root = (LinearLayout) itemView.findViewById(R.id.ll_item_root);
        // ll_two_layout is declared with ll_remark_layout but resolved last; the order of lookups
        // does not matter because each is independent.
        ll_two_layout = (LinearLayout) itemView.findViewById(R.id.ll_two_layout);

    }
}
