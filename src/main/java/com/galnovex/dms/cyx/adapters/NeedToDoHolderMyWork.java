/*
 * Keeps references to the views of one task row, looked up once by id when the holder is created,
 * so that NeedToDoFragmentMyWorkAdapter can set them on every bind without searching again. Each
 * cast assumes the view with that id in need_to_do_work_item has the matching type; a wrong type
 * throws ClassCastException, and an id missing from the layout leaves the field null.
 */
package com.galnovex.dms.cyx.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * 实时待办
 */

public class NeedToDoHolderMyWork extends RecyclerView.ViewHolder {
    public TextView tvUserName;//客户姓名
    public TextView tvUserSex;//性别
    public TextView tvUserState;//状态
    public TextView tvUserLevel;//客户级别
    public TextView tvLikeCar;
    public TextView tvLikeCarName;
    /**
     * The adapter writes the intent car name here.
     */
    public TextView tvTimeCome;
    public TextView tvTestDrive;
    public TextView tv_item_state;
    public TextView tv_clueLevel;//线索级别
    public TextView tvCall;
    public FrameLayout ll;
    public TextView tv_time_sign;//标志
    /**
     * Bound to the img_status view; the adapter toggles its visibility from the overdue flag.
     */
    public ImageView tv_yuqi; //逾期
    public LinearLayout linearLayout;//所有条目
    public LinearLayout ll_user_state;//顾客状态
    /**
     * The adapter sets the level colour shape on this container, while the text colour goes on
     * tvUserLevel.
     */
    public LinearLayout ll_level;//客户级别背景
    public LinearLayout ll_ji_pan_layout;//基盘客户布局
    public LinearLayout ll_intent_car_layout;//意向车型布局
    public TextView tv_aready_buy;//已购车型（基盘客户）
    public TextView tv_continued_buy;//续约车型
    public TextView tv_introduce;//客户介绍


    public NeedToDoHolderMyWork(View itemView) {
        super(itemView);
        // Every lookup runs against itemView, so only views inside this row are found.
        tvUserName = ((TextView) itemView.findViewById(R.id.tv_user_name));
        tvUserSex = ((TextView) itemView.findViewById(R.id.tv_user_sex));
        tvUserState = ((TextView) itemView.findViewById(R.id.tv_user_state));
        tvUserLevel = ((TextView) itemView.findViewById(R.id.tv_user_level));
        tvLikeCar = ((TextView) itemView.findViewById(R.id.tv_like_car));
        tvLikeCarName = ((TextView) itemView.findViewById(R.id.tv_like_car_name));
        tvTimeCome = ((TextView) itemView.findViewById(R.id.tv_time_come));
        tvTestDrive = ((TextView) itemView.findViewById(R.id.tv_test_drive));
        tv_item_state = ((TextView) itemView.findViewById(R.id.tv_item_state));
        tv_clueLevel = ((TextView) itemView.findViewById(R.id.tv_clueLevel));
        tvCall = ((TextView) itemView.findViewById(R.id.tv_call));
        ll = ((FrameLayout) itemView.findViewById(R.id.ll));
        tv_time_sign = ((TextView) itemView.findViewById(R.id.tv_time_sign));
        // The field name differs from the layout id it reads, img_status.
        tv_yuqi = ((ImageView) itemView.findViewById(R.id.img_status));
        linearLayout =((LinearLayout) itemView.findViewById(R.id.linearLayout)) ;
        ll_user_state = (LinearLayout) itemView.findViewById(R.id.ll_user_state);
        ll_level = (LinearLayout) itemView.findViewById(R.id.ll_level);

        // The adapter shows exactly one of these two panels per row, chosen by the record's action
        // type.
        ll_ji_pan_layout = (LinearLayout) itemView.findViewById(R.id.ll_ji_pan_layout);
        ll_intent_car_layout = (LinearLayout) itemView.findViewById(R.id.ll_intent_car_layout);

        tv_aready_buy = (TextView) itemView.findViewById(R.id.tv_aready_buy);
        tv_continued_buy = (TextView) itemView.findViewById(R.id.tv_continued_buy);
        tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);

    }
}
