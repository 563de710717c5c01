/*
 * Lets the user pick one of their roles and makes it the active one. onCreate reads the "comeFrom"
 * extra to decide whether a back arrow is shown. It then loads the current role list from
 * SqlLiteUtil and shows it in a vertical list. Each row carries the role name, the organization
 * name and a background chosen from the role code. Tapping a row writes that role's fields to the
 * user preferences, saves the role object under "roleData", starts MainActivityNew with task flags
 * and closes this screen, while the system back key does nothing here.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.dms.cyx.adapters.RolesChooseActivityAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.ArrayList;

public class RolesChooseActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private RolesChooseActivityAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<Dictdata_AppRolesBeanWithName> roles = new ArrayList<>();
    private BaseQuickAdapter<Dictdata_AppRolesBeanWithName, BaseViewHolder> mAdapter;
    private TextView tvLeft;
    private String comeFrom;
    /**
     * Static, so it is shared by all instances and lives for the whole process. It holds the role
     * code read back from preferences after the last row tap.
     */
    private static String appRoleHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comeFrom = getIntent().getStringExtra("comeFrom");
        setContentView(R.layout.activity_roles_choose);
        initView();
        // The back arrow is shown and clickable only when opened from "MineFragment". From login
        // or index it is hidden. Any other value leaves the layout's default visibility with no
        // listener attached.
        if (comeFrom.equals("LoginActivity")) {
            tvLeft.setVisibility(View.GONE);
        } else if (comeFrom.equals("MineFragment")) {
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setOnClickListener(this);
        } else if (comeFrom.equals("IndexActivity")) {
            tvLeft.setVisibility(View.GONE);
        }
        // This same list instance is given to the adapter and read in onItemClick, so a tapped
        // position indexes straight into it.
        roles = SqlLiteUtil.getRolesListCurrent(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<Dictdata_AppRolesBeanWithName, BaseViewHolder>(R.layout.item_roles_choose, roles) {
            @Override
            protected void convert(BaseViewHolder helper, Dictdata_AppRolesBeanWithName item) {
                helper.setText(R.id.item_roles_choose_show_text, StringUtil.toValidateString(item.getROLE_NAME()));
                helper.setText(R.id.org_name,StringUtil.toValidateString(item.getOrgName()));
                if ("cyx".equals("hq") || "cc".equals("hq") || "bmw".equals("hq")) {
                    if (item.getROLE().equals(Role.ZTGW) || item.getROLE().contains(Role.ZTGW)) {
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_1);
                    } else if (item.getROLE().equals(Role.ZTJL) || item.getROLE().contains(Role.ZTJL))
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_2);
                    else if (item.getROLE().equals(Role.QTJD))
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_3);
                    else if (item.getROLE().equals(Role.WXGW))
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_4);
                    else if (item.getROLE().equals(Role.WXJL))
                        helper.setBackgroundRes(R.id.tv_role_img, R.mipmap.bg_role_selection_5);
                }else {
                    // Picks the row background from the role code. ZTGW and ZTJL match when the
                    // code equals or contains the constant, and ZTGW is tested first, so a code
                    // containing both gets the first background. QTJD, WXGW and WXJL need an exact
                    // match. A code matching none leaves the background untouched.
                    if (item.getROLE().equals(Role.ZTGW) || item.getROLE().contains(Role.ZTGW)) {
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_1);
                    } else if (item.getROLE().equals(Role.ZTJL) || item.getROLE().contains(Role.ZTJL))
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_2);
                    else if (item.getROLE().equals(Role.QTJD))
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_3);
                    else if (item.getROLE().equals(Role.WXGW))
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_4);
                    else if (item.getROLE().equals(Role.WXJL))
                        helper.setBackgroundRes(R.id.re_role, R.mipmap.bg_role_selection_5);
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "" + concatenation stores a null role or role name as the text "null", while
                // the other values are stored as returned. All puts are committed by the single
                // apply call.
                userInfo_editor.putString("currentRole", "" + roles.get(position).getROLE());
                userInfo_editor.putString(Configure.ROLE_NAME, "" + roles.get(position).getROLE_NAME());
                userInfo_editor.putString(Configure.OWNER_CODE, roles.get(position).getDEALER_CODE());
                userInfo_editor.putString(Configure.ORG_NAME, roles.get(position).getOrgName());
                userInfo_editor.putString(Configure.ORG_ID, roles.get(position).getOrgId());
                userInfo_editor.putString("dealerName", roles.get(position).getDealerName());
                userInfo_editor.apply();
                ObjectSaveUtils.saveObject(RolesChooseActivity.this, "roleData", roles.get(position));
                Intent intent = new Intent(RolesChooseActivity.this, MainActivityNew.class);
                // NEW_TASK together with CLEAR_TOP removes activities above an existing
                // MainActivityNew in its task. finish then drops this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                // finish only schedules the close, so this read still runs. It sees the value just
                // applied only if sp reads the same preferences that userInfo_editor writes.
                appRoleHeader = sp.getString("currentRole", "");
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.activity_roles_choose_recyclerview);
        tvLeft = (TextView) findViewById(R.id.tv_left);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
