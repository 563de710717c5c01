package com.galnovex.dms.cyx;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.MainIMActivity;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.google.gson.JsonArray;
import com.tencent.imsdk.TIMManager;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consultant's chats with customers (IM): list, conversation, sending, receiving. */
public class ChatJobsTest extends JobTestBase {

    /** zhangwei's id on the chat service. */
    private static final String ME = "1001";
    private static final String CUSTOMER = "wx-open-0001";

    /**
     * Each test starts as after a fresh start of the app: signed out of the chat SDK, and no screen
     * of an earlier test listening on the event bus.
     */
    @Before
    public void freshStart() throws Exception {
        TIMManager.getInstance().logout(null);
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void consultantOpensAChatFromTheListSendsAndReceives() throws Exception {
        customerSays(CUSTOMER, "您好，想看看星河S5");
        MainActivityNew main = signedInToChat();

        // the 活动 tab carries the chat list: tapping it again opens it
        tap(main, "活动");
        tap(main, "活动");
        MainIMActivity list = launch(MainIMActivity.class, nextStarted(main));
        waitUntil(() -> shows(list, "您好，想看看星河S5"));

        tap(list, "您好，想看看星河S5");
        Intent open = nextStarted(list);
        assertEquals(CUSTOMER, open.getStringExtra("targetId"));
        ActivityController<ConversationActivity> chatScreen = Robolectric.buildActivity(ConversationActivity.class, open)
                .create().start().postCreate(null).resume();
        ConversationActivity chat = chatScreen.get();
        waitUntil(() -> shows(chat, "您好，想看看星河S5"));

        EditText input = ((com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard)
                chat.findViewById(com.galnovex.cyximextendlib.R.id.ek_board)).getEtChat();
        input.setText("有现车，欢迎到店");
        tap(chat, "发送");
        waitUntil(() -> shows(chat, "有现车，欢迎到店"));
        assertTrue(lastText(server.im().messages(CUSTOMER, ME)).contains("有现车，欢迎到店"));

        // back on the list: the sent text is the last message; then the customer answers
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        chatScreen.pause().stop().destroy();
        MainIMActivity again = launch(MainIMActivity.class, new Intent(main, MainIMActivity.class));
        waitUntil(() -> shows(again, "有现车，欢迎到店"));
        View redPoint = ((RecyclerView) again.findViewById(com.galnovex.cyximextendlib.R.id.spread_lib_recyclerView))
                .getChildAt(0).findViewById(com.galnovex.cyximextendlib.R.id.iv_red_point);
        assertEquals(View.GONE, redPoint.getVisibility());
        customerSays(CUSTOMER, "好的，明天上午到");
        waitUntil(() -> shows(again, "好的，明天上午到"));
        View newRedPoint = ((RecyclerView) again.findViewById(com.galnovex.cyximextendlib.R.id.spread_lib_recyclerView))
                .getChildAt(0).findViewById(com.galnovex.cyximextendlib.R.id.iv_red_point);
        assertEquals(View.VISIBLE, newRedPoint.getVisibility());
        waitUntil(() -> !main.mBadgeIM.isHidden());
    }

    // ---- helpers ----

    /** Logs zhangwei in to the main screen, which signs in to the chat service. */
    private static MainActivityNew signedInToChat() {
        MainActivityNew main = launch(MainActivityNew.class, loginAs("zhangwei"));
        waitUntil(() -> SPUtils.get("tencent_im_success", false));
        return main;
    }

    /** zhangwei's unread count of the chat with peer, on the chat service. */
    private static int unread(String peer) {
        for (com.google.gson.JsonElement c : server.im().conversations(ME)) {
            if (peer.equals(c.getAsJsonObject().get("peer").getAsString())) {
                return c.getAsJsonObject().get("unread").getAsInt();
            }
        }
        return -1;
    }

    /** The customer writes to zhangwei through the chat service's customer endpoint. */
    private static void customerSays(String from, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("from", from);
        body.addProperty("to", ME);
        body.addProperty("text", text);
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "imserver/customer/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static String lastText(JsonArray messages) {
        return messages.get(messages.size() - 1).toString();
    }

    /** Lays the screen out again (lists add rows on layout) and looks for the text. */
    private static boolean shows(android.app.Activity activity, String text) {
        layout(activity);
        return texts(activity).contains(text);
    }

    /** Taps the nearest clickable view around the text shown. */
    private static void tap(android.app.Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
