/*
 * Drives the app's message screens and push handling under Robolectric against the shared test
 * server: the announcement and system-message lists, pushes handed to the JPush PushService, taps
 * on the notifications they post, and the call-centre push. keepMessages takes deep copies of the
 * server's notices and messages tables before each test, and restoreMessages writes them back
 * afterwards, so rows read, inserted or cleared in one test do not reach the next. push builds the
 * service's start intent from an alert and an extra JSON, which extra builds for most cases.
 * tapNotification finds the posted notification by its text and fires its content intent. Badges
 * records EventBus badge events; each test registers it around its pushes and unregisters it in a
 * finally block.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;
import com.galnovex.dms.cyx.service.DialogActivity;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Announcements, system messages, pushes arriving and tapped, a call-centre push. */
public class MessageJobsTest extends JobTestBase {

    /**
     * Snapshot of the notices table. It is needed because tests change the live rows, for example
     * when opening a notice adds the reader to its readers value.
     */
    private JsonArray notices;
    /**
     * Snapshot of the messages table. It is needed because one test inserts rows for user 1001 and
     * another deletes every message that user has.
     */
    private JsonArray messages;

    /** The server is shared by every test class: announcements and messages are put back after each test. */
    @Before
    public void keepMessages() {
        // screens of earlier tests stay subscribed to the bus and would show the popup too
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // deepCopy makes the snapshot independent of later edits to the live table; a plain
        // reference would change along with it and restore nothing.
        notices = server.store().table("notices").deepCopy();
        messages = server.store().table("messages").deepCopy();
    }

    /**
     * Gson's add replaces the member already stored under the same key, so each whole table goes
     * back to its snapshot, dropping rows inserted during the test and bringing back rows deleted.
     */
    @After
    public void restoreMessages() {
        server.store().root().add("notices", notices);
        server.store().root().add("messages", messages);
    }

    /** Lays the list out until it shows the text. */
    private static void waitForRow(Activity screen, String text) {
        // The screen is laid out on every poll so that rows the adapter gained since the last
        // check are bound into views before texts reads them.
        waitUntil(() -> {
            layout(screen);
            return texts(screen).contains(text);
        });
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out holder, so
     * callers first wait for the row. The click goes to the row's ll child, not to the item view
     * itself.
     */
    private static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll).performClick();
    }

    @Test
    public void consultantReadsAnAnnouncementFromTheList() {
        loginAs("zhangwei");
        NotificationListActivity list = launch(NotificationListActivity.class);
        waitForRow(list, "年终试驾活动安排");
        assertTrue(texts(list).containsAll(Arrays.asList("公告", "十二月销售政策通知", "未读")));
        tapRow(list, 0);
        Intent open = nextStarted(list);
        // Row 0 is expected to be notice 5502, and the detail screen is opened from exactly the
        // intent the tap started.
        assertEquals("5502", open.getStringExtra("msgId"));
        NotificationDetailActivity detail = launch(NotificationDetailActivity.class, open);
        waitUntil(() -> texts(detail).stream().anyMatch(t -> t.trim().equals("周末举办E3试驾会，请顾问提前邀约。")));
        assertTrue(texts(detail).stream().anyMatch(t -> t.endsWith("发布  |  星河汽车上海浦东店·陈静")));
        // Opening the detail must record the read on the server: the notice's readers value, read
        // as text, has to contain 1001, the user id this class also gives its inserted messages.
        assertTrue(server.store().find("notices", "notificationId", "5502").get("readers").toString().contains("1001"));
    }

    @Test
    public void consultantClearsSystemMessagesAfterConfirming() {
        loginAs("zhangwei");
        // a follow-up reminder (70281023) and two more of the types the app routes
        for (String[] m : new String[][]{{"70281023", "请回访车主陈建国"}, {"70281015", "有新订单待审核"}, {"70281028", "线索待跟进：钱多多"}}) {
            // Each message gets a fresh server id, user 1001, the current time and status 0, so
            // the list shows three new rows beside the ones already stored for that user.
            JsonObject o = new JsonObject();
            o.addProperty("id", server.store().newId());
            o.addProperty("userId", "1001");
            o.addProperty("msgType", m[0]);
            o.addProperty("msgContent", m[1]);
            o.addProperty("createdAt", String.valueOf(System.currentTimeMillis()));
            o.addProperty("status", "0");
            server.store().insert("messages", o);
        }
        MessageListActivity list = launch(MessageListActivity.class);
        // 订单审核提醒 is not among the inserted contents; waiting for it means the list has loaded past
        // the first rows before the captions are checked.
        waitForRow(list, "订单审核提醒");
        // each row names its type
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("您有新的线索待跟进：赵大勇", "线索分配", "订单审核",
                "请回访车主陈建国", "跟进提醒", "待审订单", "线索跟进")));
        // tv_clean only opens a confirmation dialog. Nothing is deleted until that dialog's 确认 is
        // clicked, which is why the latest dialog is fetched next.
        click(list, R.id.tv_clean);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(findText(confirm.getWindow().getDecorView(), "是否清空消息") != null);
        findText(confirm.getWindow().getDecorView(), "确认").performClick();
        // The toast comes only after the clear has gone through, so the checks below run after the
        // delete.
        waitUntil(() -> "列表已经清空".equals(ShadowToast.getTextOfLatestToast()));
        layout(list);
        assertFalse(texts(list).contains("订单审核提醒"));
        // All messages of user 1001 must be gone from the server as well as from the screen,
        // including the rows that were there before this test.
        assertTrue(server.store().findAll("messages", "userId", "1001").isEmpty());
    }

    /** What the DMS server pushes: the alert text and the extra JSON with every key the app reads. */
    private static String extra(String pushType, String templateCode, String kind, String orderId, String customerBusinessId) {
        // JPushType and pushType get the same value, and tzType is always 70241001. clueId,
        // clueType and actionId are present but empty. For example, extra("GG", "", "5501", "",
        // "") gives an announcement push whose kind is 5501, and extra("TZ", "70281016", "",
        // "7001", "") gives a notice about order 7001.
        JsonObject o = new JsonObject();
        o.addProperty("JPushType", pushType);
        o.addProperty("pushType", pushType);
        o.addProperty("tzType", "70241001");
        o.addProperty("dateTime", String.valueOf(System.currentTimeMillis()));
        o.addProperty("templateCode", templateCode);
        o.addProperty("kind", kind);
        o.addProperty("orderID", orderId);
        o.addProperty("clueId", "");
        o.addProperty("customerBusinessId", customerBusinessId);
        o.addProperty("clueType", "");
        o.addProperty("actionId", "");
        return o.toString();
    }

    /** Hands a push to the JPush stand-in's service, which shows it and tells the app's receiver. */
    private static void push(String alert, String extra) {
        // The alert and the extra travel on the service's start intent under JPushInterface's
        // keys. Building the service and running create, then a single startCommand with flags 0
        // and start id 1, is what delivers the push.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushService.class)
                .putExtra(JPushInterface.EXTRA_ALERT, alert).putExtra(JPushInterface.EXTRA_EXTRA, extra);
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
    }

    /** Taps the shown notification with this text. */
    private static void tapNotification(String alert) {
        // The shadow of this manager lists every notification posted during the test.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the polling lambda store the notification it finds, because a
        // lambda cannot assign a local variable.
        Notification[] shown = new Notification[1];
        // The first notification whose EXTRA_TEXT equals the alert is taken, so two notifications
        // with the same text cannot be told apart here.
        waitUntil(() -> (shown[0] = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> alert.equals(n.extras.getString(Notification.EXTRA_TEXT))).findFirst().orElse(null)) != null);
        try {
            // Sending the content intent does what a tap would. A cancelled PendingIntent is
            // turned into an AssertionError so that the checked exception fails the test.
            shown[0].contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
    }

    /** Receives the badge events the message list shows. */
    public static class Badges {
        /**
         * Copy-on-write so that events added by EventBus from the posting thread can be read
         * safely while the test's waitUntil streams over the list.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        /**
         * Both subscribers only record the event; the tests then match it on getState, which must
         * equal the push's alert text.
         */
        @Subscribe
        public void notice(NoticesRemindEvent event) {
            events.add(event);
        }

        @Subscribe
        public void announcement(AnnouncementEvent event) {
            events.add(event);
        }
    }

    /**
     * Returns null while there is no latest dialog or it is no longer showing, so callers can poll
     * until the popup appears. A showing dialog without that view also yields null.
     */
    private static TextView popupText(int id) {
        Dialog popup = ShadowDialog.getLatestDialog();
        return popup == null || !popup.isShowing() ? null : popup.findViewById(id);
    }

    @Test
    public void pushShowsAPopupAndTheNoticeBadge() {
        launch(MainActivityNew.class, loginAs("zhangwei"));
        Badges badges = new Badges();
        EventBus.getDefault().register(badges);
        // Holds the time the popup was first seen, so that the call push later in this test can be
        // timed against it.
        long[] shown = new long[1];
        try {
            push("您有新的线索待跟进：钱多多", extra("TZ", "70281019", "", "", "100101"));
            // popupText is called twice: the first call proves the view exists, the second reads
            // its text.
            waitUntil(() -> popupText(R.id.tv_content) != null && "您有新的线索待跟进：钱多多".contentEquals(popupText(R.id.tv_content).getText()));
            shown[0] = System.currentTimeMillis();
            // tv_mgs_state shows the push's tzType, which extra always sets to 70241001.
            assertEquals("70241001", popupText(R.id.tv_mgs_state).getText().toString());
            waitUntil(() -> badges.events.stream().anyMatch(e -> e instanceof NoticesRemindEvent
                    && "您有新的线索待跟进：钱多多".equals(((NoticesRemindEvent) e).getState())));
        } finally {
            // Unregistering in finally keeps this Badges instance off the bus even when a wait
            // times out.
            EventBus.getDefault().unregister(badges);
        }
        assertFalse(PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "cn.jpush.android.REGISTRATION_ID").isEmpty());
        // a tap on the popup opens the lead it is about
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_msg).performClick();
        // The lead opened is the extra's customerBusinessId, 100101, which reaches the screen as
        // the actionId extra.
        Intent open = nextStarted();
        assertEquals(CustomerInfoDetailActivityConsultantTel.class.getName(), open.getComponent().getClassName());
        assertEquals("100101", open.getStringExtra("actionId"));

        // a call pushed in the last second of the popup (it closes after 5 s) is dialled all the same
        JsonObject call = new JsonObject();
        call.addProperty("JPushType", "autoHomeCall");
        call.addProperty("autoHomeTelX", "02150000002");
        // With the popup closing 5 s after it appeared, waiting past 4,500 ms puts the call push
        // in its last half second.
        waitUntil(() -> System.currentTimeMillis() > shown[0] + 4500);
        push("自动外呼", call.toString());
        // The call push's autoHomeTelX must come back as the tel: URI of the next started
        // activity.
        assertEquals("tel:02150000002", nextStarted().getData().toString());
    }

    @Test
    public void announcementPushPostsTheAnnouncementBadge() {
        loginAs("zhangwei");
        Badges badges = new Badges();
        EventBus.getDefault().register(badges);
        try {
            // With JPushType GG, the alert must arrive as an AnnouncementEvent rather than a
            // NoticesRemindEvent.
            push("新公告：元旦值班安排", extra("GG", "", "5501", "", ""));
            waitUntil(() -> badges.events.stream().anyMatch(e -> e instanceof AnnouncementEvent
                    && "新公告：元旦值班安排".equals(((AnnouncementEvent) e).getState())));
        } finally {
            EventBus.getDefault().unregister(badges);
        }
    }

    @Test
    public void noticePushAboutNoOrderOrLeadPostsTheNoticeBadge() {
        loginAs("zhangwei");
        Badges badges = new Badges();
        EventBus.getDefault().register(badges);
        try {
            // Built by hand rather than with extra, so orderID, customerBusinessId and the lead
            // keys are absent rather than empty.
            JsonObject notice = new JsonObject();
            notice.addProperty("JPushType", "TZ");
            notice.addProperty("pushType", "TZ");
            notice.addProperty("tzType", "70241001");
            notice.addProperty("dateTime", String.valueOf(System.currentTimeMillis()));
            notice.addProperty("templateCode", "");
            notice.addProperty("kind", "");
            push("本周例会改到周五", notice.toString());
            waitUntil(() -> badges.events.stream().anyMatch(e -> e instanceof NoticesRemindEvent
                    && "本周例会改到周五".equals(((NoticesRemindEvent) e).getState())));
        } finally {
            EventBus.getDefault().unregister(badges);
        }
    }

    @Test
    public void tappedAnnouncementPushOpensTheAnnouncement() {
        loginAs("zhangwei");
        // The push is tapped rather than opened in the app, and kind 5501 must lead to the detail
        // screen of the announcement with that title.
        push("新公告：十二月销售政策通知", extra("GG", "", "5501", "", ""));
        tapNotification("新公告：十二月销售政策通知");
        Intent open = nextStarted();
        assertEquals(NotificationDetailActivity.class.getName(), open.getComponent().getClassName());
        NotificationDetailActivity detail = launch(NotificationDetailActivity.class, open);
        waitUntil(() -> texts(detail).contains("十二月销售政策通知"));
    }

    @Test
    public void tappedOrderPushOpensTheOrder() {
        loginAs("zhangwei");
        // orderID 7001 travels as a string in the extra but must reach the order detail as the int
        // extra id, with isCome 1.
        push("订单审核已通过", extra("TZ", "70281016", "", "7001", ""));
        tapNotification("订单审核已通过");
        Intent open = nextStarted();
        assertEquals(ClientOrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7001, open.getIntExtra("id", 0));
        assertEquals("1", open.getStringExtra("isCome"));
    }

    @Test
    public void callCentrePushPlacesAMaskedCall() {
        loginAs("zhangwei");
        JsonObject call = new JsonObject();
        call.addProperty("JPushType", "AXCall");
        call.addProperty("customerName", "李晓红");
        call.addProperty("mobilePhone", "13911110002");
        call.addProperty("customerId", "100102");
        call.addProperty("consultantId", "1001");
        call.addProperty("md5ActionId", "a1b2c3");
        push("请回拨客户李晓红", call.toString());
        Intent open = nextStarted();
        assertEquals(DialogActivity.class.getName(), open.getComponent().getClassName());
        // cancelled while its requests still run: nothing is dialled or recorded
        DialogActivity cancelled = Robolectric.buildActivity(DialogActivity.class, open).create().get();
        // The screen is only created, never resumed, and cancel is clicked at once, while the
        // requests it started may still be running.
        cancelled.findViewById(R.id.tv_cancel).performClick();
        // One second of real time gives late replies a chance to arrive; after it, nothing may
        // have been started and no call record may exist for the customer's number.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(server.store().findAll("callRecords", "called", "13911110002").isEmpty());
        // Launched again from the same intent, the screen runs to the end: it shows the customer,
        // dials 02150000001 rather than the customer's own number, finishes, and a call record for
        // the customer's number is stored.
        DialogActivity dialog = launch(DialogActivity.class, open);
        assertTrue(texts(dialog).containsAll(Arrays.asList("李晓红", "13911110002")));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02150000001", dial.getData().toString());
        assertTrue(dialog.isFinishing());
        assertFalse(server.store().findAll("callRecords", "called", "13911110002").isEmpty());
    }
}
