/*
 * Walks the login screens against the test server: phone with SMS code, WeChat answers fed
 * straight into WXEntryActivity, a first WeChat login linked by phone, binding a phone after an
 * account login, and password reset. Outcomes are read from the started Intent, toasts, the jwt
 * and role saved in preferences, and the employee records and session map in the server's store.
 * SMS codes are taken from the store once the request for them has arrived, and dialogs are found
 * by polling the shown ones. The @After method puts back the account fields the tests change, so
 * test order does not matter.
 */
package com.galnovex.dms.cyx;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.hq.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.galnovex.dms.cyx.RoleAndMainJobsTest.prefs;
import static com.galnovex.dms.cyx.RoleAndMainJobsTest.storeMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login, WeChat login, first WeChat login, bind a phone, reset the password. */
public class LoginJobsTest extends JobTestBase {

    /** Seed values these tests change, put back so that other tests see data.json as it is. */
    @After
    public void restoreAccounts() {
        // The store is locked as smsCode locks it while reading, so the reset does not interleave
        // with other access under the same lock.
        synchronized (server.store()) {
            // The phone of the account that binds one is cleared, the other account gets its
            // number back, and the WeChat id and nickname set by the first WeChat login are
            // cleared.
            account("zhouqiang").addProperty("mobilePhone", "");
            account("lina").addProperty("mobilePhone", "13800000002");
            account("sunli").addProperty("openId", "");
            account("sunli").addProperty("nickName", "");
        }
    }

    @Test
    public void consultantLogsInWithPhoneAndSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_login_mobile);
        MobilePhoneVerifyCodeActivity screen = launch(MobilePhoneVerifyCodeActivity.class, nextStarted(login));
        type(screen, R.id.et_activity_login_username_input, "13800000001");
        // The send button starts the request; the countdown showing means the screen accepted the
        // number.
        click(screen, R.id.mSignAward_timeLayout);
        waitUntil(() -> screen.findViewById(R.id.tv_get_verify_code).getVisibility() == View.VISIBLE);
        // The code is the one the server issued to this number, read from its store.
        type(screen, R.id.et_activity_login_password_input, smsCode("13800000001"));
        click(screen, R.id.btn_activity_login_login);

        Intent next = nextStarted(screen);
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        // sessions maps each jwt to an employee id, so the jwt saved in preferences must be the
        // one issued to 1001.
        assertEquals("1001", storeMap("sessions").get(prefs().getString("jwt", "")));
        assertEquals("10061015", prefs().getString("currentRole", ""));
    }

    @Test
    public void phoneLoginOfATwoRoleUserListsBothRoles() {
        MobilePhoneVerifyCodeActivity screen = launch(MobilePhoneVerifyCodeActivity.class);
        type(screen, R.id.et_activity_login_username_input, "13800000007");
        click(screen, R.id.mSignAward_timeLayout);
        waitUntil(() -> screen.findViewById(R.id.tv_get_verify_code).getVisibility() == View.VISIBLE);
        type(screen, R.id.et_activity_login_password_input, smsCode("13800000007"));
        click(screen, R.id.btn_activity_login_login);

        Intent next = nextStarted(screen);
        // A user with two roles goes to role selection, not the main screen, and both roles are
        // listed.
        assertEquals(RoleSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(texts(launch(RoleSelectionActivity.class, next)).containsAll(Arrays.asList("销售顾问", "销售经理")));
    }

    @Test
    public void smsCountdownGoesOnWhenThePhoneLoginIsReopened() {
        MobilePhoneVerifyCodeActivity first = launch(MobilePhoneVerifyCodeActivity.class);
        type(first, R.id.et_activity_login_username_input, "13800000001");
        click(first, R.id.mSignAward_timeLayout);
        waitUntil(() -> first.findViewById(R.id.tv_get_verify_code).getVisibility() == View.VISIBLE);

        // A second screen opened during the countdown must show the countdown and hide the send
        // button, so the countdown outlives the first screen.
        MobilePhoneVerifyCodeActivity again = launch(MobilePhoneVerifyCodeActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_get_verify_code).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.mSignAward_timeLayout).getVisibility());
    }

    @Test
    public void phoneLoginRejectsAMalformedNumber() {
        // The bad-number toast goes through ToastUtils, whose shared Toast must have text before
        // it can show here.
        giveToastUtilsAToast();
        MobilePhoneVerifyCodeActivity screen = launch(MobilePhoneVerifyCodeActivity.class);
        type(screen, R.id.et_activity_login_username_input, "1380000");
        click(screen, R.id.mSignAward_timeLayout);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The countdown never shows, so no code was requested.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_get_verify_code).getVisibility());
    }

    @Test
    public void weChatLoginOfALinkedAccountOpensTheMainScreen() {
        LoginActivity login = loadedLoginScreen();
        // a code WeChat no longer takes (already used, or expired): the wait ends, the login screen stays
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(authorised("wx-code-used"));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog is up while the spent code is sent.
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
        assertFalse(login.isFinishing());
        // The login screen stays and has started nothing.
        assertNull(shadowOf(login).peekNextStartedActivity());

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        entry.onResp(authorised("wx-code-lina"));
        // The entry activity finishes once it has handed the answer on.
        assertTrue(entry.isFinishing());

        Intent next = nextStarted(login);
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        // The saved jwt belongs to employee 1002.
        assertEquals("1002", storeMap("sessions").get(prefs().getString("jwt", "")));
    }

    @Test
    public void weChatLoginFromThePhoneLoginScreenOpensTheMainScreen() {
        MobilePhoneVerifyCodeActivity screen = launch(MobilePhoneVerifyCodeActivity.class);
        SendAuth.Resp resp = authorised("wx-code-lina");
        // state chooses which screen takes the answer, here the phone login screen.
        resp.state = "mobilePhoneVerifyCodeActivity";
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);

        Intent next = nextStarted(screen);
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", storeMap("sessions").get(prefs().getString("jwt", "")));
    }

    @Test
    public void weChatLoginOfAnUnlinkedUserAsksToVerifyByPhone() {
        LoginActivity login = loadedLoginScreen();
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(authorised("wx-code-newcomer"));

        // An unlinked WeChat user is sent to verify by phone with the openid and nickname, and no
        // jwt is saved.
        Intent next = nextStarted(login);
        assertEquals(VerifyIdentityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("oWX-newcomer", next.getStringExtra("openid"));
        assertEquals("新朋友", next.getStringExtra("nickname"));
        assertEquals("", prefs().getString("jwt", ""));
    }

    @Test
    public void weChatLoginWithoutTheWeChatAppSaysSo() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.ll_wechat_login);
        // The test device has no WeChat app, so the button only shows this toast.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstWeChatLoginLinksTheAccountByPhone() {
        // The extras a WeChat login would pass on are set by hand, so the screen is launched
        // directly.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyIdentityActivity.class)
                .putExtra("openid", "oWX-newcomer").putExtra("nickname", "新朋友").putExtra("headPortrait", "")
                .putExtra("province", "上海").putExtra("city", "上海").putExtra("district", "中国");
        VerifyIdentityActivity screen = launch(VerifyIdentityActivity.class, start);
        assertTrue(texts(screen).contains("身份验证"));
        type(screen, R.id.et_activity_login_username_input, "13800000007");
        click(screen, R.id.mSignAward_timeLayout);
        type(screen, R.id.et_activity_login_password_input, smsCode("13800000007"));
        click(screen, R.id.btn_activity_login_login);

        Intent next = nextStarted(screen);
        assertEquals(RoleSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1007", storeMap("sessions").get(prefs().getString("jwt", "")));
        // The employee with that phone now carries the WeChat openid.
        assertEquals("oWX-newcomer", account("sunli").get("openId").getAsString());
        assertTrue(texts(launch(RoleSelectionActivity.class, next)).containsAll(Arrays.asList("销售顾问", "销售经理")));
    }

    @Test
    public void userWithoutAPhoneBindsOneAfterLogin() {
        BindMobilephoneActivity screen = launch(BindMobilephoneActivity.class, bindOfferAfterLoginAs("zhouqiang"));
        type(screen, R.id.et_activity_login_username_input, "13900000008");
        click(screen, R.id.mSignAward_timeLayout);
        type(screen, R.id.et_activity_login_password_input, smsCode("13900000008"));
        // The reply about the number must have arrived, setting ifBinding, before the login tap.
        waitUntil(() -> field(screen, "ifBinding") != null);
        click(screen, R.id.btn_activity_login_login);

        Intent next = nextStarted(screen);
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The account without a phone now has the bound number.
        assertEquals("13900000008", account("zhouqiang").get("mobilePhone").getAsString());
    }

    @Test
    public void bindingANumberOfAnotherAccountAsksFirst() {
        BindMobilephoneActivity screen = launch(BindMobilephoneActivity.class, bindOfferAfterLoginAs("zhouqiang"));
        type(screen, R.id.et_activity_login_username_input, "13800000002");
        click(screen, R.id.mSignAward_timeLayout);
        type(screen, R.id.et_activity_login_password_input, smsCode("13800000002"));
        waitUntil(() -> field(screen, "ifBinding") != null);
        click(screen, R.id.btn_activity_login_login);

        Dialog ask = shownDialogWith(R.id.tv_yes);
        assertEquals("手机号已绑定其他账号", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // Declining closes the screen and the other account keeps its number.
        ask.findViewById(R.id.tv_no).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("13800000002", account("lina").get("mobilePhone").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_activity_login_forget_password);
        FindThePassWordActivity find = launch(FindThePassWordActivity.class, nextStarted(login));
        type(find, R.id.et_activity_login_username_input, "13800000003");
        click(find, R.id.mSignAward_timeLayout);
        type(find, R.id.et_activity_login_password_input, smsCode("13800000003"));
        click(find, R.id.btn_activity_login_login);

        Intent next = nextStarted(find);
        assertEquals(FindThePassWordToWriteActivity.class.getName(), next.getComponent().getClassName());
        FindThePassWordToWriteActivity write = launch(FindThePassWordToWriteActivity.class, next);
        type(write, R.id.et_activity_login_username_input, "Renew#2024");
        type(write, R.id.et_activity_login_password_input, "Renew#2024");
        click(write, R.id.btn_activity_login_login);

        // The wait ends on the success toast, after which both reset screens must be finishing.
        waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(write.isFinishing());
        assertTrue(find.isFinishing());
        // The account whose phone was used records a password change.
        assertTrue(account("wangfang").has("passwordChangedAt"));
    }

    @Test
    public void passwordResetStopsWhenTheRepeatDiffers() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FindThePassWordToWriteActivity.class)
                .putExtra("phone", "13800000003").putExtra("verifyCode", "000000");
        FindThePassWordToWriteActivity write = launch(FindThePassWordToWriteActivity.class, start);
        type(write, R.id.et_activity_login_username_input, "Renew#2024");
        type(write, R.id.et_activity_login_password_input, "Renew#2025");
        click(write, R.id.btn_activity_login_login);
        // Mismatched entries stop with this toast and the screen stays open.
        assertEquals("重复密码和新密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
    }

    // ---- helpers ----

    private static JsonObject account(String userName) {
        // Looks the employee up by userName in the store; the tests read and change the record it
        // returns.
        return server.store().find("employees", "userName", userName);
    }

    /** The SMS code the stand-in issued to the phone (waits for the request to arrive). */
    private static String smsCode(String phone) {
        // A one-element array lets the lambda hand the code out.
        String[] code = new String[1];
        waitUntil(() -> {
            synchronized (server.store()) {
                // The read is locked so it does not interleave with the reset in restoreAccounts.
                code[0] = storeMap("smsCodes").get(phone);
            }
            return code[0] != null;
        });
        return code[0];
    }

    /**
     * The login screen once its start-up requests are done (as when a person taps the WeChat
     * button): their end closes the loading dialog, which the WeChat login shows and keeps open.
     */
    private static LoginActivity loadedLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        // IS_LOAD_DATA is set once the start-up loading ends, and the idle then runs any
        // main-thread work still queued after it.
        waitUntil(() -> !TextUtils.isEmpty(PreferencesUtils.getString(login, "IS_LOAD_DATA")));
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** What the WeChat app hands back when the user authorises a login started on the login screen. */
    private static SendAuth.Resp authorised(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks an approved login; any code can be passed, and state routes the answer to
        // the login screen.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "loginActivity";
        return resp;
    }

    /** Logs in with account and password, then takes the offer to bind a phone. */
    private static Intent bindOfferAfterLoginAs(String account) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_activity_login_username_input, account);
        type(login, R.id.et_activity_login_password_input, "Secret123");
        click(login, R.id.btn_activity_login_login);
        // The login offers to bind a phone in a dialog, and its yes button takes the offer.
        shownDialogWith(R.id.tv_yes).findViewById(R.id.tv_yes).performClick();
        Intent next = nextStarted(login);
        assertEquals(BindMobilephoneActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Dialog shownDialogWith(int id) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            // Every shown dialog is scanned and the last that is showing and holds the view is
            // kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }


    /**
     * ToastUtils makes its shared Toast with null text, which Android accepts and Robolectric's
     * Toast does not; it gets one made with text.
     */
    private static void giveToastUtilsAToast() {
        try {
            Field f = ToastUtils.class.getDeclaredField("toast");
            f.setAccessible(true);
            // The static toast field is set to a Toast with text so ToastUtils uses it.
            f.set(null, Toast.makeText(RuntimeEnvironment.getApplication(), "", Toast.LENGTH_SHORT));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A private field of the screen: the state the app keeps from a reply that shows nothing. */
    private static Object field(Object owner, String name) {
        try {
            // Only fields declared on the object's own class are found; any other name ends in an
            // AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
