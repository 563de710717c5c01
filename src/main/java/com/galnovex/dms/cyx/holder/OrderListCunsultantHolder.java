/*
 * Caches the nine text views of an order row for a list adapter: number, state, customer name,
 * sex, car style and color, price, and the IM and call texts.
 */
package com.galnovex.dms.cyx.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

public class OrderListCunsultantHolder extends RecyclerView.ViewHolder {
    public TextView tv_order_num;
    public TextView tv_order_state;
    public TextView tv_user_name;
    public TextView tv_sex;
    public TextView tv_car_style;
    public TextView tv_car_color;
    public TextView tv_order_price;
    public TextView tv_im;
    public TextView tv_call;

    /**
     * The field names follow the layout ids exactly, so renaming an id means renaming the field
     * here and in each adapter that reads it.
     */
    public OrderListCunsultantHolder(View itemView) {
        super(itemView);
        tv_order_num=(TextView)itemView.findViewById(R.id.tv_order_num);
        tv_order_state=(TextView)itemView.findViewById(R.id.tv_order_state);
        tv_user_name=(TextView) itemView.findViewById(R.id.tv_user_name);
        tv_sex=(TextView) itemView.findViewById(R.id.tv_sex);
        tv_car_style=(TextView) itemView.findViewById(R.id.tv_car_style);
        tv_car_color=(TextView)itemView.findViewById(R.id.tv_car_color);
        tv_order_price=(TextView) itemView.findViewById(R.id.tv_order_price);
        tv_im=(TextView) itemView.findViewById(R.id.tv_im);
        tv_call=(TextView)itemView.findViewById(R.id.tv_call);
    }
}
