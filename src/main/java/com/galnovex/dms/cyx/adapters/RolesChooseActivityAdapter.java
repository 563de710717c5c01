/*
 * Lists the roles a user can choose from, with each row showing the role name and the organisation
 * name. The row background is picked by exact comparison of the raw role name against fixed
 * strings. Clicks on the role view go to an OnItemViewClickListener with the bound position.
 * selectRoleCode is only held for callers through its getter and setter, and binding does not read
 * it.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.holder.RolesChooseViewHolder;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.List;

public class RolesChooseActivityAdapter extends RecyclerView.Adapter<RolesChooseViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<Dictdata_AppRolesBeanWithName> data;
    private RolesChooseActivityAdapter.OnItemViewClickListener listener;

    //选择的角色code
    private String selectRoleCode = "";
    public RolesChooseActivityAdapter(Context context, List<Dictdata_AppRolesBeanWithName> data){

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setOnItemViewClickListener(RolesChooseActivityAdapter.OnItemViewClickListener listener){

        this.listener = listener;
    }

    @NonNull
    @Override
    public RolesChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false keeps the row's XML layout params
        // without adding it twice.
        View view = inflater.inflate(R.layout.item_roles_choose, parent, false);

        RolesChooseViewHolder holder = new RolesChooseViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RolesChooseViewHolder holder, final int position) {

        Dictdata_AppRolesBeanWithName bean = data.get(position);

        // The shown texts go through toValidateString, but the background choice below compares
        // the raw name.
        holder.roles_show.setText(StringUtil.toValidateString(bean.getROLE_NAME()));
        holder.org_name.setText(StringUtil.toValidateString(bean.getOrgName()));

        // Null is checked first so none of the equals calls below run on null. It gets the same
        // background as an unmatched name.
        if(bean.getROLE_NAME() == null){
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_consultant_tel);
        }else if(bean.getROLE_NAME().equals("\u5c55\u5385\u987e\u95ee")){

            // The first four names get selection backgrounds 1 to 4 in order.
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_selection_1);

        }else if(bean.getROLE_NAME().equals("\u5c55\u5385\u7ecf\u7406")){

            holder.re_role.setBackgroundResource(R.mipmap.bg_role_selection_2);

        }else if(bean.getROLE_NAME().equals("\u524d\u53f0\u63a5\u5f85")){
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_selection_3);

        }else if(bean.getROLE_NAME().equals("\u7f51\u9500\u987e\u95ee")){
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_selection_4);

        }else if(bean.getROLE_NAME().equals("\u5c55\u5385\u987e\u95ee(\u7f51\u9500\u987e\u95ee)")){
            // Composite names with a parenthesised part reuse background 1 or 2 instead of having
            // their own image.
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_selection_1);

        }else if(bean.getROLE_NAME().equals("\u5c55\u5385\u987e\u95ee(\u7f51|\u524d)")){
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_selection_1);

        }else if(bean.getROLE_NAME().equals("\u5c55\u5385\u7ecf\u7406(\u7f51\u9500\u7ecf\u7406)")){
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_selection_2);

        }else if(bean.getROLE_NAME().equals("\u5c55\u5385\u987e\u95ee(\u524d\u53f0\u63a5\u5f85)")){
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_selection_1);
        }else {
            // Any name that matches none of the strings falls back to bg_role_consultant_tel.
            holder.re_role.setBackgroundResource(R.mipmap.bg_role_consultant_tel);
        }



        // Handlers are attached only when a listener is set before binding, and position indexes
        // the data list.
        if(listener != null){
            holder.re_role.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    listener.onClick(v,position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }







    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemViewClickListener{

        void onClick(View view, int position);
    }

    /**
     * Holds whatever code the caller last stored. It starts as an empty string.
     */
    public String getSelectRoleCode() {
        return selectRoleCode;
    }

    public void setSelectRoleCode(String selectRoleCode) {
        this.selectRoleCode = selectRoleCode;
    }

}
