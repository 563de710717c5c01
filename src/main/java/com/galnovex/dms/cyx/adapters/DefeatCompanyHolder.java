/*
 * View holder that looks up, once per inflated row, the three text views and the container used by
 * the dealer list. findViewById returns null for an id missing from the layout.
 */
package com.galnovex.dms.cyx.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

public class DefeatCompanyHolder extends RecyclerView.ViewHolder{
    public TextView tv_location,tv_company_name,tv_address;
    public LinearLayout ll_item;
    public DefeatCompanyHolder(View itemView) {
        super(itemView);
        tv_address = (TextView)itemView.findViewById(R.id.tv_address);
        tv_location = (TextView)itemView.findViewById(R.id.tv_location);
        tv_company_name = (TextView)itemView.findViewById(R.id.tv_company_name);
        ll_item = (LinearLayout)itemView.findViewById(R.id.ll_item);
    }
}
