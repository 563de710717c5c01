/*
 * Drives the account screens under Robolectric: each test logs in through the inherited loginAs,
 * opens a screen with launch, types and clicks, then checks the next started activity, the latest
 * toast, the shared preferences and the server store's sessions and employees. The static helpers
 * shell, fragment, text, prefs and storeMap come from RoleAndMainJobsTest, so these tests depend
 * on how that class builds the main screen and reads the store.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;

import com.galnovex.dms.cyx.fragments.MineFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.galnovex.dms.cyx.RoleAndMainJobsTest.fragment;
import static com.galnovex.dms.cyx.RoleAndMainJobsTest.prefs;
import static com.galnovex.dms.cyx.RoleAndMainJobsTest.shell;
import static com.galnovex.dms.cyx.RoleAndMainJobsTest.text;
import static com.galnovex.dms.cyx.RoleAndMainJobsTest.storeMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, change password, log out. */
public class AccountJobsTest extends JobTestBase {

    @Test
    public void settingsFromTheMineTabLeadToPasswordChangeAndLogout() {
        // The main screen is built from the intent the login returns, and the settings row is
        // clicked inside the view of the shell's MineFragment.
        MainActivityNew shell = shell(loginAs("zhangwei"));
        fragment(shell, MineFragment.class).getView().findViewById(R.id.re_setting).performClick();
        // Robolectric only records a started activity, so the test reads the intent with
        // nextStarted and launches SettingActivity from it itself.
        Intent next = nextStarted(shell);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        SettingActivity settings = launch(SettingActivity.class, next);
        assertTrue(texts(settings).containsAll(Arrays.asList("修改密码", "退出登录")));
        // Only the leading "V" of the version text is checked, so the test does not depend on a
        // particular version number.
        assertTrue(text(settings.getWindow().getDecorView(), R.id.tv_app_version).startsWith("V"));
        click(settings, R.id.re_update_password);
        assertEquals(UpdatePasswordActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings, R.id.re_exit_login);
        assertEquals(LoginoutActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void consultantChangesThePasswordAndMustLogInAgain() {
        loginAs("zhangwei");
        // The token is read before the change so that, afterwards, the test can check that the
        // session stored under it was removed on the server.
        String jwt = prefs().getString("jwt", "");
        UpdatePasswordActivity screen = launch(UpdatePasswordActivity.class);
        type(screen, R.id.tv_origin, "Secret123");
        type(screen, R.id.tv_new, "Fresh#2024");
        type(screen, R.id.tv_password_confirm, "Fresh#2024");
        click(screen, R.id.tv_ok);

        Intent next = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The default "x" is returned only when the key is absent, so expecting "" proves the
        // token key was kept but emptied.
        assertEquals("", prefs().getString("jwt", "x"));
        assertNull(storeMap("sessions").get(jwt));
        JsonObject user = server.store().find("employees", "userName", "zhangwei");
        assertTrue(user.has("passwordChangedAt"));
    }

    @Test
    public void passwordChangeStopsWhenTheRepeatDiffers() {
        loginAs("zhangwei");
        UpdatePasswordActivity screen = launch(UpdatePasswordActivity.class);
        type(screen, R.id.tv_origin, "Secret123");
        type(screen, R.id.tv_new, "Fresh#2024");
        // The repeat differs from the new password in its last character only.
        type(screen, R.id.tv_password_confirm, "Fresh#2025");
        click(screen, R.id.tv_ok);
        assertEquals("新密码两次输入不一致!", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the screen stays open after the mismatch.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void logoutClosesEveryScreenAndEndsTheSession() {
        MainActivityNew shell = shell(loginAs("zhangwei"));
        String jwt = prefs().getString("jwt", "");
        assertFalse(jwt.isEmpty());
        LoginoutActivity confirm = launch(LoginoutActivity.class);
        click(confirm, R.id.tv_exit_ok);

        Intent next = nextStarted(confirm);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // The shell opened before the confirmation screen is finishing too, so logout closes
        // earlier screens, not only the one clicked.
        assertTrue(shell.isFinishing());
        assertEquals("", prefs().getString("jwt", "x"));
        // The current role is emptied along with the token, by the same present-but-empty check as
        // the token.
        assertEquals("", prefs().getString("currentRole", "x"));
        assertNull(storeMap("sessions").get(jwt));
    }
}
