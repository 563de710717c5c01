/*
 * Caches eighteen views of one customer row so an adapter can fill and wire each row without
 * searching the view tree again. The views are text fields for the person, the liked car, times,
 * and the IM and call actions, plus a check box and several containers. The camelCase fields map
 * to snake_case ids, while the later fields keep the id's own spelling.
 */
package com.galnovex.dms.cyx.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

public class NeedToDoHolder extends RecyclerView.ViewHolder {
    public TextView tvUserName;
    public TextView tvUserSex;
    public TextView tvUserState;
    public TextView tvUserLevel;
    public TextView tvLikeCar;
    public TextView tvLikeCarName;
    public TextView tvTimeCome;
    public TextView tvTestDrive;
    public TextView tvIm;
    public TextView tvCall;
    public LinearLayout ll;
    public CheckBox checkBox;
    public LinearLayout ll_call;
    public TextView tv_time_sign;
    public LinearLayout ll_leave;
    public TextView tv_leave_sign;
    public TextView tv_leave_time;
    public LinearLayout linearLayout;

    /**
     * Each cast assumes the view type declared in the layout. A mismatch throws ClassCastException
     * when the holder is created, while a missing id leaves its field null until the adapter uses
     * it.
     */
    public NeedToDoHolder(View itemView) {
        super(itemView);
        tvUserName=(TextView)itemView.findViewById(R.id.tv_user_name);
        tvUserSex=(TextView)itemView.findViewById(R.id.tv_user_sex);
        tvUserState=(TextView)itemView.findViewById(R.id.tv_user_state);
        tvUserLevel=(TextView)itemView.findViewById(R.id.tv_user_level);
        tvLikeCar=(TextView)itemView.findViewById(R.id.tv_like_car);
        tvLikeCarName=(TextView)itemView.findViewById(R.id.tv_like_car_name);
        tvTimeCome=(TextView)itemView.findViewById(R.id.tv_time_come);
        tvTestDrive=(TextView)itemView.findViewById(R.id.tv_test_drive);
        tvIm=(TextView)itemView.findViewById(R.id.tv_im);
        tvCall=(TextView)itemView.findViewById(R.id.tv_call);
        ll=(LinearLayout)itemView.findViewById(R.id.ll);
        checkBox=(CheckBox) itemView.findViewById(R.id.check_box);
        ll_call=(LinearLayout)itemView.findViewById(R.id.ll_call);
        tv_time_sign=(TextView)itemView.findViewById(R.id.tv_time_sign);
        ll_leave=(LinearLayout)itemView.findViewById(R.id.ll_leave);
        tv_leave_sign=(TextView)itemView.findViewById(R.id.tv_leave_sign);
        tv_leave_time=(TextView)itemView.findViewById(R.id.tv_leave_time);
        linearLayout=(LinearLayout)itemView.findViewById(R.id.linearLayout);
    }
}
