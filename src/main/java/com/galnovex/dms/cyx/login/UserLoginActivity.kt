/*
 * Account-and-password login screen. It sets immersive mode and attaches the keyboard listener
 * when the toolbar is initialised. One watcher shared by both text fields drives the clear icons
 * and the login button's enabled state. Clicks route to mobile-code login, two placeholder toasts,
 * field clearing, or a login request sent to the presenter. A verification code is required only
 * while its layout is visible.
 */
package com.galnovex.dms.cyx.login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.galnovex.baselibrary.base.activity.BaseActivity
import com.galnovex.baselibrary.utils.StatusBarUtil
import com.galnovex.baselibrary.utils.ToastUtil
import com.galnovex.dms.cyx.MobilePhoneVerifyCodeActivity
import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.bean.LoginBean
import com.galnovex.dms.cyx.login.contract.LoginContract
import com.galnovex.dms.cyx.login.presenter.LoginPresenter
import kotlinx.android.synthetic.main.activity_user_login.*

class UserLoginActivity : BaseActivity<LoginPresenter>(), View.OnClickListener, TextWatcher, LoginContract.IView {
    override fun getLayoutId(): Int {
        return R.layout.activity_user_login
    }

    override fun initToolbar() {
        StatusBarUtil.immersive(this.window)  //、设置沉浸式
        setSoftInput()
    }

    override fun initEventAndData() {
        ula_tv_mobileLogin.setOnClickListener(this)
        ula_tv_wechatLogin.setOnClickListener(this)
        ula_tv_forgetPassword.setOnClickListener(this)
        ula_btn_login.setOnClickListener(this)
        ula_iv_accountClear.setOnClickListener(this)
        ula_iv_passwordClear.setOnClickListener(this)
        // Both fields share this watcher, so afterTextChanged re-checks both fields no matter
        // which one changed.
        ula_et_loginAccount.addTextChangedListener(this)
        ula_et_passWord.addTextChangedListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.galnovex.dms.hq.R.id.ula_tv_mobileLogin -> {
                val intent = Intent(this, MobilePhoneVerifyCodeActivity::class.java)
                // The target screen reads this extra to learn which flow opened it.
                intent.putExtra("isFrom", "MobilePhoneVerifyCodeActivity")
                startActivity(intent)
            }
            com.galnovex.dms.hq.R.id.ula_tv_forgetPassword -> {
                ToastUtil.s("忘记密码")
            }
            com.galnovex.dms.hq.R.id.ula_tv_wechatLogin -> {
                ToastUtil.s("微信登录")
            }
            com.galnovex.dms.hq.R.id.ula_btn_login -> {
                loginAction()
            }
            com.galnovex.dms.hq.R.id.ula_iv_accountClear -> {
                ula_et_loginAccount.setText("")
            }
            com.galnovex.dms.hq.R.id.ula_iv_passwordClear -> {
                ula_et_passWord.setText("")
            }
        }
    }

    override fun loginResult(loginData: LoginBean?) {

    }

    private fun loginAction() {
        val username = ula_et_loginAccount.text.toString()
        val password = ula_et_passWord.text.toString()
        val verifyCode = ula_et_verifyCode.text.toString()
        // The code is checked only while its layout is shown; otherwise whatever the field holds,
        // possibly empty, is passed on.
        if (ula_ll_verifyLayout.visibility == View.VISIBLE) {
            if (verifyCode.isEmpty()) {
                ToastUtil.s("验证码不能为空")
                return
            }
        }
        // Account and password are not checked here, because the button is enabled only once both
        // fields are non-empty.
        presenter.login(username, password, verifyCode, 1)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        if (ula_et_loginAccount.text.toString().isNotEmpty()) {
            ula_iv_accountClear.visibility = View.VISIBLE
        } else {
            ula_iv_accountClear.visibility = View.GONE
        }
        if (ula_et_passWord.text.toString().isNotEmpty()) {
            ula_iv_passwordClear.visibility = View.VISIBLE
        } else {
            ula_iv_passwordClear.visibility = View.GONE
        }
        // For example, account "a" with an empty password leaves the button disabled with the
        // plain background; typing any password enables it.
        if (ula_et_loginAccount.text.toString().isNotEmpty() && ula_et_passWord.text.toString().isNotEmpty()) {
            ula_btn_login.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected)
            ula_btn_login.isEnabled = true
        } else {
            ula_btn_login.setBackgroundResource(R.drawable.library_base_bg_blue_corner)
            ula_btn_login.isEnabled = false
        }
    }

    private fun setSoftInput() {
        val linearLayout = ula_ll_root
        // Zero height with weight 1.0 makes the root fill the space left over; the listener reuses
        // these params and sets the margins on them.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f)
        // 真是屏幕高度
        val screenHeight = this@UserLoginActivity.windowManager.let {
            val metrics = DisplayMetrics()
            it.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }
        linearLayout.viewTreeObserver.addOnGlobalLayoutListener(SoftInputLayoutListener(linearLayout, screenHeight, params))
    }
}
