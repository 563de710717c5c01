/*
 * Tests start-up and login: with no one logged in the start screen leads to the login screen, and
 * a consultant's login reaches the main screen's tabs without storing the password. A further test
 * empties an account's roles in the server store, then checks that the start screen raises a toast
 * saying the account has no role permissions.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.galnovex.dms.cyx.RoleAndMainJobsTest.prefs;
import static com.galnovex.dms.cyx.RoleAndMainJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartAndLoginTest extends JobTestBase {

    @Test
    public void startWithNoOneLoggedInShowsLogin() {
        launch(IndexActivity.class);
        // The start screen does not show login itself; it starts the login screen, which is then
        // launched from that intent.
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = launch(LoginActivity.class, next);
        assertTrue(texts(login).contains("登录"));
    }

    @Test
    public void consultantLogsInToTheMainScreen() {
        Intent next = loginAs("zhangwei");
        assertEquals(MainActivityNew.class.getName(), next.getComponent().getClassName());
        MainActivityNew main = launch(MainActivityNew.class, next);
        assertTrue(texts(main).containsAll(Arrays.asList("意向", "订单", "传播", "活动", "我的")));
        // the password is kept nowhere: the next login screen asks for it again
        assertEquals("", prefs().getString("passWord", ""));
        assertEquals("", text(launch(LoginActivity.class).getWindow().getDecorView(), R.id.et_activity_login_password_input));
    }

    @Test
    public void accountWhoseRolesWereRemovedIsToldOnTheStartScreen() {
        loginAs("zhangwei");
        JsonObject account = server.store().find("employees", "userName", "zhangwei");
        JsonArray roles = account.getAsJsonArray("roles");
        // The account's roles are emptied in the server store after login, so only the start
        // screen's own check sees the change.
        account.add("roles", new JsonArray());
        try {
            launch(IndexActivity.class);
            waitUntil(() -> "该账号未分配角色权限".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The roles are put back in finally, so the account keeps them even when the wait
            // fails.
            account.add("roles", roles);
        }
    }
}
