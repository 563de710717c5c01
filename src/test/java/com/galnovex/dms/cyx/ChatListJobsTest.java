package com.galnovex.dms.cyx;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.MainIMActivity;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.MessageSearchActivity;
import com.galnovex.cyximextendlib.ui.im.activity.MoreMsgLogActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The consultant's chat list (inside MainIMActivity): its rows, deleting a chat, searching all chats. */
public class ChatListJobsTest extends ImTestBase {

    private static final String OTHER = "wx-open-0009";

    @Test
    public void consultantDeletesAChatFromTheList() throws Exception {
        server.store().insert("imUsers", obj("openid", OTHER, "nickname", "小红", "headimgurl", "",
                "mobilePhone", "", "imChannel", "wechat_mini", "sessionOpen", "1"));
        customerSays(CUSTOMER, "S5还有优惠吗？");
        customerSays(OTHER, "下午三点到店");
        // a card I sent to a third visitor
        server.store().insert("imUsers", obj("openid", "wx-open-0007", "nickname", "小刚", "headimgurl", "",
                "mobilePhone", "", "imChannel", "wechat_mini", "sessionOpen", "1"));
        com.google.gson.JsonArray card = new com.google.gson.JsonArray();
        card.add(obj("type", "Custom", "data", "{\"linkType\":\"11\",\"title\":\"张伟的名片\"}"));
        server.im().send(ME, "wx-open-0007", card);
        signedInToChat();
        SPUtils.save("tencent_im_success", false); // the chat service not reached yet
        ActivityController<MainIMActivity> listScreen = Robolectric.buildActivity(MainIMActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainIMActivity.class)).create().start().postCreate(null).resume();
        MainIMActivity list = listScreen.get();
        // the list offers its retry words and no other reload word; once the service is reached a tap on them loads the chats
        waitUntil(() -> shows(list, "网络连接失败，点击重试"));
        assertFalse(texts(list).contains("重新加载"));
        SPUtils.save("tencent_im_success", true);
        tap(list, "网络连接失败，点击重试");
        // the first look: each visitor by name (neither chat was opened on this phone), a red dot on each unread chat
        waitUntil(() -> shows(list, "S5还有优惠吗？") && shows(list, "下午三点到店")
                && textsIn(rowOf(list, "S5还有优惠吗？")).contains("小明") && textsIn(rowOf(list, "下午三点到店")).contains("小红"));
        assertTrue(dotOn(list, "S5还有优惠吗？") && dotOn(list, "下午三点到店"));
        // the card's row reads as a message, not as one still sending
        waitUntil(() -> shows(list, "小刚") && textsIn(rowOf(list, "小刚")).contains("[已发送]"));
        // the chat read, back on the list its dot is gone
        tap(list, "下午三点到店");
        listScreen.pause();
        ConversationActivity chat = launch(ConversationActivity.class, nextStarted(list));
        waitUntil(() -> shows(chat, "下午三点到店"));
        listScreen.resume();
        waitUntil(() -> shows(list, "下午三点到店") && !dotOn(list, "下午三点到店"));
        assertTrue(dotOn(list, "S5还有优惠吗？"));
        // the notice row
        tap(list, "通知");
        assertEquals("intent.action.MessageListActivity", nextStarted(list).getAction());

        // swipe the row open, tap 删除, confirm
        SwipeRecyclerView rows = list.findViewById(com.galnovex.cyximextendlib.R.id.spread_lib_recyclerView);
        int row = rows.getChildAdapterPosition(rowOf(list, "S5还有优惠吗？"));
        rows.smoothOpenRightMenu(row);
        tap(rowOf(list, "S5还有优惠吗？"), "删除");
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm).contains("确定删除该会话吗？"));
        tap(confirm, "删除");

        waitUntil(() -> !shows(list, "S5还有优惠吗？"));
        assertTrue(texts(list).contains("下午三点到店"));
        assertFalse(peers().contains(CUSTOMER));
        assertTrue(peers().contains(OTHER));
        // the chat's session is closed on the DMS side
        JsonObject visitor = server.store().find("imUsers", "openid", CUSTOMER);
        try {
            waitUntil(() -> "0".equals(J(visitor, "sessionOpen")));
            // the visitor writes again: the chat is back with a new session, and the consultant's reply is sent and stored
            customerSays(CUSTOMER, "我下午到店");
            waitUntil(() -> shows(list, "我下午到店"));
            tap(list, "我下午到店");
            listScreen.pause();
            ConversationActivity again = launch(ConversationActivity.class, nextStarted(list));
            waitUntil(() -> shows(again, "我下午到店"));
            ((com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard) again.findViewById(
                    com.galnovex.cyximextendlib.R.id.ek_board)).getEtChat().setText("好的，恭候您");
            tap(again, "发送");
            waitUntil(() -> "好的，恭候您".equals(J(lastSent(), "content")));
        } finally {
            visitor.addProperty("sessionOpen", "1");
        }
    }

    @Test
    public void consultantSearchesAllChatsAndOpensOne() throws Exception {
        // what the customers write: the newest chat first
        for (int i = 5; i >= 2; i--) {
            String openId = "wx-open-000" + i;
            server.store().insert("imUsers", obj("openid", openId, "nickname", "访客" + i, "headimgurl", "",
                    "mobilePhone", "", "imChannel", "wechat_mini", "sessionOpen", "1"));
            customerSays(openId, "访客" + i + "周末到店看车");
            customerSays(openId, "访客" + i + "谢谢");
        }
        customerSays(CUSTOMER, "S5有现车吗？想周末到店");
        customerSays(CUSTOMER, "S5还有优惠吗？");
        signedInToChat();
        MainIMActivity list = launch(MainIMActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainIMActivity.class));
        waitUntil(() -> shows(list, "S5还有优惠吗？"));
        tap(list, "搜索");
        MessageSearchActivity search = launch(MessageSearchActivity.class, nextStarted(list));

        // first, without a word, every chat with its last message
        waitUntil(() -> shows(search, "访客2谢谢"));
        type(search, com.galnovex.cyximextendlib.R.id.et_search, "到店");
        search.findViewById(com.galnovex.cyximextendlib.R.id.et_search)
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // one row per chat, its matching message; three shown, the rest behind 更多
        waitUntil(() -> shows(search, "访客2周末到店看车") && !texts(search).contains("访客2谢谢"));
        assertTrue(texts(search).containsAll(java.util.Arrays.asList("小明", "S5有现车吗？想周末到店", "访客3周末到店看车")));
        assertFalse(texts(search).contains("访客4周末到店看车"));

        tap(search, "访客2周末到店看车");
        Intent open = nextStarted(search);
        assertEquals(ConversationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("wx-open-0002", open.getStringExtra("targetId"));
        assertEquals("wechat_mini", open.getStringExtra("imChanel"));

        tap(search, "更多聊天记录");
        Intent more = nextStarted(search);
        assertEquals("聊天记录", more.getStringExtra("type"));
        MoreMsgLogActivity all = launch(MoreMsgLogActivity.class, more);
        waitUntil(() -> shows(all, "访客5谢谢"));
        type(all, com.galnovex.cyximextendlib.R.id.et_search, "到店");
        all.findViewById(com.galnovex.cyximextendlib.R.id.et_search)
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> shows(all, "访客5周末到店看车") && !texts(all).contains("访客5谢谢"));
        tap(all, "访客5周末到店看车");
        Intent fromMore = nextStarted(all);
        assertEquals(ConversationActivity.class.getName(), fromMore.getComponent().getClassName());
        assertEquals("wx-open-0005", fromMore.getStringExtra("targetId"));
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyNote() throws Exception {
        customerSays(CUSTOMER, "S5还有优惠吗？");
        signedInToChat();
        MessageSearchActivity search = launch(MessageSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageSearchActivity.class).putExtra("chatPluginBean", "[]"));
        waitUntil(() -> shows(search, "S5还有优惠吗？"));
        type(search, com.galnovex.cyximextendlib.R.id.et_search, "保时捷");
        search.findViewById(com.galnovex.cyximextendlib.R.id.et_search)
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // the earlier results go
        waitUntil(() -> shows(search, "暂无数据"));
        assertFalse(texts(search).contains("S5还有优惠吗？"));
        assertFalse(texts(search).contains("小明"));
    }

    // ---- helpers ----

    /** Whether the row showing the text shows its red dot (visible, with its drawable). */
    private static boolean dotOn(MainIMActivity list, String text) {
        ImageView dot = rowOf(list, text).findViewById(com.galnovex.cyximextendlib.R.id.iv_red_point);
        return dot.getVisibility() == View.VISIBLE && dot.getDrawable() != null;
    }

    private static java.util.List<String> texts(android.app.Dialog dialog) {
        return textsIn(dialog.getWindow().getDecorView());
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** The peers of zhangwei's chats on the chat service. */
    private static java.util.List<String> peers() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement c : server.im().conversations(ME)) {
            out.add(c.getAsJsonObject().get("peer").getAsString());
        }
        return out;
    }

}
