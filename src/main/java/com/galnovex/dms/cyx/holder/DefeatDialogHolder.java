/*
 * Caches a row's name text, check image and container layout so an adapter can fill each row
 * without searching its view tree on every bind.
 */
package com.galnovex.dms.cyx.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

public class DefeatDialogHolder extends RecyclerView.ViewHolder {
    public TextView tv_name;
    public ImageView ck;
    public LinearLayout ll;

    public DefeatDialogHolder(View itemView) {
        super(itemView);
        tv_name=(TextView) itemView.findViewById(R.id.tv_name);
        ck=(ImageView) itemView.findViewById(R.id.ck);
        ll=(LinearLayout) itemView.findViewById(R.id.ll);
    }
}
