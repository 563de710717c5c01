/*
 * RecyclerView holder fields for a car-type row with badge, name and delete views, which the
 * caller assigns after construction.
 */
package com.galnovex.dms.cyx.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class CarTypeListHolder extends RecyclerView.ViewHolder {
    public TextView tv_first;
    public TextView tv_name;
    public TextView tv_delete;
    public CarTypeListHolder(View itemView) {
        super(itemView);
    }
}
