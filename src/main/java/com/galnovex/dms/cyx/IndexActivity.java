/*
 * Entry screen that decides where to send the user at start-up. With a saved jwt and at least one
 * locally stored role, it fetches the user detail from the server, saves the employee, dealer and
 * organization fields to user-info preferences, and replaces the local role table and the Hawk
 * copy with the returned roles. After a one-shot 2-second Timer delay it routes on the existPhone
 * value, and toNextPage picks role selection or the main screen from the saved currentRole and the
 * role count. Without the token or roles, or on a failed or unsuccessful request, it opens
 * LoginActivity; the back key is swallowed throughout.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class IndexActivity extends BaseActivity {
    /**
     * One-shot delay timer, created in initTimerTask; it is cancelled by its own task, in
     * toNextPage and in onDestroy.
     */
    private Timer timer;
    private TimerTask task;
    private Intent intent;
    /**
     * ROLE codes copied from moreRoleCodeList; getRolesIsChoosed tests the saved currentRole
     * against this list.
     */
    private List<String> roleCodeList = new ArrayList<>();
    /**
     * Rows read back from the local role table after it is reset from the server response; the
     * single-role branch uses index 0.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * existPhone from the detail response: "0" routes into the app, and any other value, null
     * included, opens login.
     */
    private String exitPhone;
    /**
     * Role list exactly as returned by the server; the single-role branch puts its first entry
     * into Hawk.
     */
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This flag is set when an existing task is brought to the front; finishing here keeps the
        // routing from running a second time over that task.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        StatusBarUtil.immersive(getWindow());
        StatusBarUtil.darkMode(this, true);

        // Automatic login is tried only when both a token and at least one local role exist;
        // either one missing goes straight to login.
        if (!TextUtils.isEmpty(sp.getString("jwt", "")) && SqlLiteUtil.getRolesCountCurrent(this) > 0) {
            getNewDetail();
        } else {
            // In this branch and in onError IndexActivity is not finished, unlike the
            // unsuccessful-response branch.
            intent = new Intent(IndexActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * 获取用户信息
     */
    private void getNewDetail() {
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the preference writes and the timer setup happen.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getDetailsNews()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onError(Throwable e) {
                        intent = new Intent(IndexActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onNext(DetailNewListBean bean) {
                        if (bean.isSuccess()) {
                            userInfo_editor.putString("employee_name", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeName()));//当前登录用户名
                            userInfo_editor.putString("employee_id", StringUtil.toValidateString(bean.getData().getDetail().getEmpId()));//当前登录员工ID
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(bean.getData().getDetail().getDealerCode()));//当前登录经销商CODE
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(bean.getData().getDetail().getDealerName()));//当前登录经销商名称
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(bean.getData().getDetail().getIsGroup()));//当前登录账号是否为集团账号
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationIdArray()));//组织ID数组
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationName()));// 组织名称
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationCode()));// 组织编码
                            // commit writes synchronously, so these values are stored before
                            // routing begins.
                            userInfo_editor.commit();
                            newAppRolesBeansMoreRole = bean.getData().getRoles();
                            // The local role table is replaced with this response's roles before
                            // being read back below, so moreRoleCodeList reflects this response.
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(IndexActivity.this, newAppRolesBeansMoreRole);
                            Hawk.put("roleData", newAppRolesBeansMoreRole);
                            // Copies every row of the freshly reset table; getRolesListCurrent is
                            // called again on each pass.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(IndexActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(IndexActivity.this).get(i));
                            }
                            for (int i = 0; i < moreRoleCodeList.size(); i++) {
                                roleCodeList.add(moreRoleCodeList.get(i).getROLE());
                            }
                            exitPhone = bean.getData().getExistPhone();
                            // The timer must exist before scheduling; the task fires once, 2000 ms
                            // later.
                            initTimerTask();
                            timer.schedule(task, 2000);
                        } else {
                            // A response with isSuccess false opens login and finishes this
                            // activity.
                            intent = new Intent(IndexActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Builds a new Timer and a one-shot task; the task's run executes on the Timer's own thread,
     * not the UI thread.
     */
    private void initTimerTask() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // The token is checked again when the task fires; if it has been cleared, no
                // screen opens and only the timer is cancelled.
                if (!TextUtils.isEmpty(sp.getString("jwt", ""))) {
                    // Example: exitPhone "0" calls toNextPage; "1", "2", null or any other value
                    // opens LoginActivity with NEW_TASK.
                    if ("0".equals(exitPhone)) {
                        toNextPage();
                    } else if ("1".equals(exitPhone)) {
                        intent = new Intent(IndexActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if ("2".equals(exitPhone)) {
                        intent = new Intent(IndexActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        intent = new Intent(IndexActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                // Cancelling after the single run ends the Timer's thread.
                timer.cancel();
            }
        };
    }

    /**
     * 初次启动app时，根据有无默认登录角色的情况，跳转指定页面
     */
    private void toNextPage() {
        //判断用户是否切换具体门店确认角色， 若无确认则获取默认首个角色进行跳转到角色选择页面，否则直接跳转到具体用户对应单位的首页
        if (TextUtils.isEmpty(sp.getString("currentRole", ""))) {
            // No currentRole saved yet: open role selection, telling it the caller through the
            // comeFrom extra.
            Intent intent = new Intent(IndexActivity.this, RoleSelectionActivity.class);
            intent.putExtra("comeFrom", "IndexActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            IndexActivity.this.startActivity(intent);
            timer.cancel();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            // Exactly one role and a currentRole already saved: row 0 overwrites the saved role
            // code, role name, dealer code, organization name and id and dealer name, the row is
            // stored through ObjectSaveUtils, and the server's first role goes into Hawk under
            // currentRole before the main screen opens.
            userInfo_editor.putString("currentRole", moreRoleCodeList.get(0).getROLE() + "");
            userInfo_editor.putString(Configure.ROLE_NAME, moreRoleCodeList.get(0).getROLE_NAME() + "");
            userInfo_editor.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            userInfo_editor.putString(Configure.ORG_NAME, moreRoleCodeList.get(0).getOrgName());
            userInfo_editor.putString(Configure.ORG_ID, moreRoleCodeList.get(0).getOrgId());
            userInfo_editor.putString("dealerName", moreRoleCodeList.get(0).getDealerName());//当前经销商名称
            // apply writes in the background, but the new values are readable from the preferences
            // at once.
            userInfo_editor.apply();
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            Hawk.put("currentRole", newAppRolesBeansMoreRole.get(0));
            Intent intent = new Intent(IndexActivity.this, MainActivityNew.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            IndexActivity.this.startActivity(intent);
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            // Several roles: the main screen opens only if the saved role is one of this account's
            // codes. Example: saved "A" with codes [A, B] goes to main; saved "C" goes to role
            // selection.
            boolean roleIsChoosed = getRolesIsChoosed();
            if (roleIsChoosed) {
                Intent intent = new Intent(IndexActivity.this, MainActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                IndexActivity.this.startActivity(intent);
            } else {
                Intent intent = new Intent(IndexActivity.this, RoleSelectionActivity.class);
                intent.putExtra("comeFrom", "IndexActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                IndexActivity.this.startActivity(intent);
            }
        } else {
            // A role count of zero or below only shows a toast; no screen opens and back stays
            // blocked.
            ToastUtil.s("该账号未分配角色权限");
        }
    }


    /**
     * 判断之前是否选择过角色
     */
    public boolean getRolesIsChoosed() {
        // Exact string match through List.contains against the codes gathered in onNext.
        boolean contains = false;
        if (roleCodeList.contains(sp.getString("currentRole", ""))) {
            contains = true;
        }
        return contains;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page resume and pause are reported to the analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // timer stays null unless a successful detail response arrived; cancelling drops a pending
        // routing task once the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the user cannot leave while the request or delay is pending; other
        // keys get default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
