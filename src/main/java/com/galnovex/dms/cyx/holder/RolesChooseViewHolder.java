/*
 * Caches a role row's text, container and organization name views so an adapter can fill each row
 * without repeated lookups.
 */
package com.galnovex.dms.cyx.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

public class RolesChooseViewHolder extends RecyclerView.ViewHolder {
    public TextView roles_show;
    public RelativeLayout re_role;
    public TextView tv_role_img;
    public TextView org_name;

    public RolesChooseViewHolder(View itemView) {
        super(itemView);
        // roles_show is looked up under the id item_roles_choose_show_text. tv_role_img is cast to
        // TextView, so the layout must declare it as one.
        roles_show = (TextView) itemView.findViewById(R.id.item_roles_choose_show_text);
        re_role = (RelativeLayout)itemView.findViewById(R.id.re_role);
        tv_role_img = (TextView)itemView.findViewById(R.id.tv_role_img);
        org_name = (TextView)itemView.findViewById(R.id.org_name);
    }
}
