/*
 * Lists the roles cached in Hawk under "roleData" and preselects the one that matches
 * "currentRole" in the DMS shared preferences. Tapping a role saves its fields to both stores,
 * then opens MainActivityNew as a cleared new task. The back text appears only when the launching
 * intent sets showBack to true. The hardware back key is ignored, so leaving this screen takes
 * either a role choice or that back text.
 */
package com.galnovex.dms.cyx.login

import android.content.Intent
import android.view.View
import com.orhanobut.hawk.Hawk
import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.baselibrary.utils.SPUtils
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.dms.cyx.MainActivityNew
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.DetailNewListBean
import com.galnovex.dms.cyx.login.presenter.RetrievePasswordPresenter
import kotlinx.android.synthetic.main.activity_role_selection.*

class RoleSelectionActivity : BaseActivity<RetrievePasswordPresenter>() {

    companion object {
        /**
         * Boolean intent extra read in initToolbar; when it is absent or false, the back text
         * keeps whatever visibility the layout gives it.
         */
        const val key_showBack = "showBack"
    }

    override fun getLayoutId(): Int = R.layout.activity_role_selection

    override fun initToolbar() {
        StatusBarUtil.darkMode(this, true)
        // brand-specific background
        if ("hq" == "hq") {
            rsa_contentLayout.setBackgroundResource(R.mipmap.role_choose_bg)
        }
        intent?.run {
            if (getBooleanExtra(key_showBack, false)) {
                rsa_tvBack.visibility = View.VISIBLE
            }
        }
    }

    override fun initEventAndData() {
        rsa_tvBack.setOnClickListener {
            finish()
        }
        // Null when nothing has been stored under "roleData"; the safe call then skips
        // preselection and the null is handed straight to setNewData.
        val datalist: MutableList<DetailNewListBean.DataBean.RolesBean>? = Hawk.get("roleData")
        val mAdapter = RoleSelectionAdapter(R.layout.item_role_select_layout)
        val currentRole = SPUtils.getDmsSP(this).getString("currentRole", "")
        // -1 means no row is preselected; if several roles share the stored role string, the last
        // one wins, e.g. currentRole X over roles [A, X, X] gives index 2.
        mAdapter.defSelectedIndex = -1
        datalist?.forEachIndexed { index, rolesBean ->
            if (currentRole == rolesBean.role) {
                mAdapter.defSelectedIndex = index
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as DetailNewListBean.DataBean.RolesBean
            // Saving happens before navigation so the stores already hold the new role when the
            // next screen starts.
            saveBaseInfo(item)
            gotoPage()
        }
        rsa_recyclerView.adapter = mAdapter
        mAdapter.setNewData(datalist)
    }

    private fun gotoPage() {
        val intent = Intent(this, MainActivityNew::class.java)
        // With NEW_TASK set and finish() called right after, this selection screen does not stay
        // behind the main screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun saveBaseInfo(item: DetailNewListBean.DataBean.RolesBean) {
        val edit = SPUtils.getDmsSP(this).edit()
        edit.putString("currentRole", item.role)
        edit.putString("roleName", item.positionName)
        edit.putString("orgId", item.orgId)
        edit.putString("orgName", item.orgName)
        edit.putString("dealerCode", item.dealerCode)
        edit.putString("dealerName", item.dealerName)
        edit.apply()
        // Preferences keep only separate string fields, while Hawk keeps the whole role bean under
        // the same "currentRole" key name.
        Hawk.put("currentRole", item)
    }

    // No call to super, so the hardware back key does nothing here.
    override fun onBackPressed() {
        //禁用物理按键盘
    }
}
