/*
 * Caches the views of a customer management row so that adapters can set them without repeated
 * lookups. The constructor resolves each field once by id from the inflated item view.
 * findViewById returns null for any id the layout lacks, so a field is usable only when the
 * inflated layout contains its id.
 */
package com.galnovex.dms.cyx.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

public class CustomerManagementHolder extends RecyclerView.ViewHolder{
    public TextView tv_user_name;
    public TextView tv_user_sex;
    public TextView tv_user_level;
    public TextView tv_like_car;
    public TextView tv_like_car_name;
    public TextView tv_test_drive;
    public TextView tv_adviser_name;
    public TextView tv_phone;
    public LinearLayout linearLayout;
    /**
     * This is a real CheckBox, so adapters can call setChecked on it, unlike the clue holder's
     * check_box.
     */
    public CheckBox check_box;

    public CustomerManagementHolder(View itemView) {
        super(itemView);
        tv_user_name = itemView.findViewById(R.id.tv_user_name);
        tv_user_sex = itemView.findViewById(R.id.tv_user_sex);
        tv_user_level = itemView.findViewById(R.id.tv_user_level);
        tv_like_car = itemView.findViewById(R.id.tv_like_car);
        tv_like_car_name = itemView.findViewById(R.id.tv_like_car_name);
        tv_test_drive = itemView.findViewById(R.id.tv_test_drive);
        tv_adviser_name = itemView.findViewById(R.id.tv_adviser_name);
        linearLayout = itemView.findViewById(R.id.linear);
        check_box = itemView.findViewById(R.id.check_box);
        tv_phone = itemView.findViewById(R.id.tv_phone);
    }
}
