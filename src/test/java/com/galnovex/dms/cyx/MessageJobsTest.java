package com.galnovex.dms.cyx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Announcements (J113), system messages (J114), pushes arriving (J115) and tapped (J116). */
public class MessageJobsTest extends JobTestBase {

    private JsonArray notices;
    private JsonArray messages;

    /** The server is shared by every test class: announcements and messages are put back after each test. */
    @Before
    public void keepMessages() {
        notices = server.store().table("notices").deepCopy();
        messages = server.store().table("messages").deepCopy();
    }

    @After
    public void restoreMessages() {
        server.store().root().add("notices", notices);
        server.store().root().add("messages", messages);
    }

    /** Lays the list out until it shows the text. */
    private static void waitForRow(Activity screen, String text) {
        waitUntil(() -> {
            layout(screen);
            return texts(screen).contains(text);
        });
    }

    private static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll).performClick();
    }

    /** The view in the dialog that shows the text. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void consultantReadsAnAnnouncementFromTheList() {
        loginAs("zhangwei");
        NotificationListActivity list = launch(NotificationListActivity.class);
        waitForRow(list, "年终试驾活动安排");
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("公告", "十二月销售政策通知", "未读")));
        tapRow(list, 0);
        Intent open = nextStarted(list);
        assertEquals("5502", open.getStringExtra("msgId"));
        NotificationDetailActivity detail = launch(NotificationDetailActivity.class, open);
        waitUntil(() -> texts(detail).stream().anyMatch(t -> t.trim().equals("周末举办E3试驾会，请顾问提前邀约。")));
        assertTrue(texts(detail).stream().anyMatch(t -> t.endsWith("发布  |  星河汽车上海浦东店·陈静")));
        assertTrue(server.store().find("notices", "notificationId", "5502").get("readers").toString().contains("1001"));
    }

    @Test
    public void consultantClearsSystemMessagesAfterConfirming() {
        loginAs("zhangwei");
        MessageListActivity list = launch(MessageListActivity.class);
        waitForRow(list, "订单审核提醒");
        assertTrue(texts(list).contains("您有新的线索待跟进：赵大勇"));
        click(list, R.id.tv_clean);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(withText(confirm.getWindow().getDecorView(), "是否清空消息") != null);
        withText(confirm.getWindow().getDecorView(), "确认").performClick();
        waitUntil(() -> "列表已经清空".equals(ShadowToast.getTextOfLatestToast()));
        layout(list);
        assertFalse(texts(list).contains("订单审核提醒"));
        assertTrue(server.store().findAll("messages", "userId", "1001").isEmpty());
    }
}
