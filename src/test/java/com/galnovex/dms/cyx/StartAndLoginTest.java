package com.galnovex.dms.cyx;

import android.content.Intent;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartAndLoginTest extends JobTestBase {

    @Test
    public void startWithNoOneLoggedInShowsLogin() {
        launch(IndexActivity.class);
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
    }
}
