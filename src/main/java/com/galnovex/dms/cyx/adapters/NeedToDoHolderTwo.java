/*
 * Caches the child views of one to-do list row so that an adapter can fill them and show or hide
 * them on each bind without searching the view tree again. The constructor resolves every
 * looked-up field by resource id against the row it receives. The fields stay public so the
 * binding code can write to them directly.
 */
package com.galnovex.dms.cyx.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * Each instance stays tied to one inflated row for its lifetime. RecyclerView reuses it across
 * positions, so any text or visibility set for one item remains until the next bind overwrites it.
 */
public class NeedToDoHolderTwo extends RecyclerView.ViewHolder {
    public LinearLayout ll_call;
    /**
     * 待办状态
     */
    public TextView tvAuditState;
    /**
     * 用户姓名
     */
    public TextView tvUserName;
    /**
     * 用户性别
     */
    public ImageView tvUserSex;
    /**
     * 用户状态
     */
    public TextView tvUserState;
    /**
     * 用户等级
     */
    public TextView tvUserLevel;
    /**
     * 意向车系
     */
    public TextView tvLikeCar;
    /**
     * 意向车型
     */
    public TextView tvLikeCarName;
    /**
     * IM
     */
    public TextView tvIm;
    /**
     * 到店时间
     */
    public TextView tvTimeCome;
    public TextView tvCall;
    /**
     * 是否试乘试驾
     */
    public TextView tvTestDrive;
    public TextView tv_bujiandang;
    public TextView tv_jiandang;//留档时间/不留档原因
    public TextView tv_item_state_one;//刚来
    public LinearLayout ll;
    public LinearLayout ll_leave_button;//前台留档按钮
    public LinearLayout ll_leave_time;//前台留档时间
    public LinearLayout ll_guwen_layout;
    public CheckBox checkBox;
    public TextView tv_time_sign;
    public TextView tv_leave_sign;
    public TextView tv_leave_time;
    public TextView tv_insert_customer;
    public LinearLayout linearLayout;
    public TextView tv_leave_fenge;
    public LinearLayout ll_time;
    public TextView tv_arrive_time;
    public TextView tv_item_state;
    public TextView tv_confirm;
    public TextView tv_guwen;
    public TextView tv_aready_insert_customer;
    public LinearLayout ll_leave_time_layout;//留档时间布局
    public LinearLayout ll_jiandang_layout;//留档或不留档
    public LinearLayout ll_user_state;


    /**
     * Expects itemView to be the inflated to-do row layout. findViewById returns null for any id
     * that layout lacks, which leaves that field null. An id naming a view of a different class
     * than the field fails here with a ClassCastException.
     */
    public NeedToDoHolderTwo(View itemView) {
        // This must come first, because the base holder stores itemView, which RecyclerView uses
        // to place and recycle the row.
        super(itemView);
        /**
         * 待办状态
         */
        tvAuditState = itemView.findViewById(R.id.tv_audit_state);
        /**
         * 用户姓名
         */
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        /**
         * 用户性别
         */
        tvUserSex = itemView.findViewById(R.id.tv_user_sex);
        /**
         * 用户状态
         */
        tvUserState = itemView.findViewById(R.id.tv_user_state);
        /**
         * 用户等级
         */
        tvUserLevel = itemView.findViewById(R.id.tv_user_level);
        /**
         * 意向车系
         */
        tvLikeCar = itemView.findViewById(R.id.tv_like_car);
        /**
         * 意向车型
         */
        tvLikeCarName = itemView.findViewById(R.id.tv_like_car_name);
        /**
         * 到店时间
         */
        tvTimeCome = itemView.findViewById(R.id.tv_time_come);
        /**
         * 是否试乘试驾
         */
        tvTestDrive = itemView.findViewById(R.id.tv_test_drive);
        //前台不留档
        tv_bujiandang = itemView.findViewById(R.id.tv_bujiandang);
        //留档时间/不留档原因
        tv_jiandang = itemView.findViewById(R.id.tv_jiandang);
        //刚来
        tv_item_state_one = itemView.findViewById(R.id.tv_item_state_one);
        //整个条目
        ll = itemView.findViewById(R.id.ll);
        //前台留档按钮
        ll_leave_button = itemView.findViewById(R.id.ll_leave_button);
        //前台留档时间
        ll_leave_time = itemView.findViewById(R.id.ll_leave_time);
        ll_guwen_layout = itemView.findViewById(R.id.ll_guwen_layout);
        // Typed as CheckBox, so the check_box id in the row layout must name a CheckBox or a
        // subclass of it.
        checkBox = itemView.findViewById(R.id.check_box);
        //留档前布局
        tv_time_sign = itemView.findViewById(R.id.tv_time_sign);
        tv_leave_sign = itemView.findViewById(R.id.tv_leave_sign);
        tv_leave_time = itemView.findViewById(R.id.tv_leave_time);
        tv_insert_customer = itemView.findViewById(R.id.tv_insert_customer);
        linearLayout = itemView.findViewById(R.id.linearLayout);

        tv_leave_fenge = itemView.findViewById(R.id.tv_leave_fenge);
        //已接待布局
        ll_time = itemView.findViewById(R.id.ll_time);
        // These lookups do not depend on each other, so their order here does not matter. Each
        // view is found once and reused every time the holder is rebound.
        tv_arrive_time = itemView.findViewById(R.id.tv_arrive_time);
        tv_item_state = itemView.findViewById(R.id.tv_item_state);
        tv_confirm = itemView.findViewById(R.id.tv_confirm);
        tv_guwen = itemView.findViewById(R.id.tv_guwen);
        tv_aready_insert_customer = itemView.findViewById(R.id.tv_aready_insert_customer);

        ll_leave_time_layout = itemView.findViewById(R.id.ll_leave_time_layout);
        ll_jiandang_layout = itemView.findViewById(R.id.ll_jiandang_layout);
        ll_user_state = itemView.findViewById(R.id.ll_user_state);

    }

}
