/*
 * Robolectric tests of the IM screens as used by the consultant, run against a test server whose
 * store and chat service the tests both seed and inspect. Customer messages are posted to the
 * customer send endpoint, usually before the consultant signs in, so they are already waiting when
 * the screens load. The consultant's actions go through the real screens, mostly by tapping
 * visible text. The results are checked through the last message sent, records in the store,
 * toasts and the intents that are started. Tests that change seeded records put them back
 * afterwards, some of them in finally blocks. The helpers at the end resolve implicit intents,
 * send custom payloads, drive the chat's top-right menu and read the input field, a history row's
 * time and the unread count.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovex.cyximextendlib.MainIMActivity;
import com.galnovex.cyximextendlib.ui.im.activity.BuildeCardDetailActivity;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.CorrelationActivity;
import com.galnovex.cyximextendlib.ui.im.activity.HistoryMsgPositionActivity;
import com.galnovex.cyximextendlib.ui.im.activity.HistoryMsgRecordsActivity;
import com.galnovex.cyximextendlib.ui.im.adapter.HistoryMsgRecordsAdapter;
import com.galnovex.cyximextendlib.ui.im.activity.SneakInfoRegistActivity;
import com.galnovex.cyximextendlib.ui.im.manager.MyMediaManager;
import com.galnovex.cyximextendlib.ui.plugin.activity.CommonLanguageActivity;
import com.galnovex.cyximextendlib.ui.plugin.activity.CommonLanguageAddActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The consultant's chats with customers (IM): list, conversation, sending, receiving. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px: the open panel leaves the chat its rows
public class ChatJobsTest extends ImTestBase {

    @Test
    public void consultantOpensAChatFromTheListSendsAndReceives() throws Exception {
        // The customer's message is posted before sign-in, so the chat list already has it as its
        // last message.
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
        // The screen is built through a controller, and not through launch, so that it can be
        // paused, stopped and destroyed further down.
        ActivityController<ConversationActivity> chatScreen = Robolectric.buildActivity(ConversationActivity.class, open)
                .create().start().postCreate(null).resume();
        ConversationActivity chat = chatScreen.get();
        waitUntil(() -> shows(chat, "您好，想看看星河S5"));

        input(chat).setText("有现车，欢迎到店");
        tap(chat, "发送");
        waitUntil(() -> shows(chat, "有现车，欢迎到店"));
        // The sent message's content field is checked on the chat service as well as on screen.
        assertEquals("有现车，欢迎到店", J(lastSent(), "content"));

        // back on the list: the sent text is the last message; then the customer answers
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        // The chat is destroyed through its controller, so no chat screen is open when the
        // customer writes again. That is why the next message marks the row unread.
        chatScreen.pause().stop().destroy();
        MainIMActivity again = launch(MainIMActivity.class, new Intent(main, MainIMActivity.class));
        waitUntil(() -> shows(again, "有现车，欢迎到店"));
        // Row 0 is this chat's row, the only chat in the list.
        View redPoint = ((RecyclerView) again.findViewById(com.galnovex.cyximextendlib.R.id.spread_lib_recyclerView))
                .getChildAt(0).findViewById(com.galnovex.cyximextendlib.R.id.iv_red_point);
        // Opening the chat has cleared its unread mark.
        assertEquals(View.GONE, redPoint.getVisibility());
        customerSays(CUSTOMER, "好的，明天上午到");
        waitUntil(() -> shows(again, "好的，明天上午到"));
        View newRedPoint = ((RecyclerView) again.findViewById(com.galnovex.cyximextendlib.R.id.spread_lib_recyclerView))
                .getChildAt(0).findViewById(com.galnovex.cyximextendlib.R.id.iv_red_point);
        assertEquals(View.VISIBLE, newRedPoint.getVisibility());
        // The unread message also shows the main screen's IM badge.
        waitUntil(() -> !main.mBadgeIM.isHidden());
    }

    @Test
    public void consultantOpensTheChatOfALinkedCustomerFromTheDetailCard() throws Exception {
        customerSays(CUSTOMER, "S5的落地价多少？");
        JsonObject lead = server.store().find("customers", "potentialCustomersId", "100101");
        // These two fields link lead 100101 to the chat customer by changing its store record in
        // place. They are left set afterwards.
        lead.addProperty("openId", CUSTOMER);
        lead.addProperty("imChannel", "xcx");
        signedInToChat();

        Intent card = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoDetailActivity.class)
                .putExtra("potentialCustomersId", "100101").putExtra("isFrom", "String");
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, card);
        // the card's buttons work once the customer has loaded
        waitUntil(() -> detail.findViewById(R.id.tv_more).hasOnClickListeners());
        click(detail, R.id.tv_more);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The IM entry can only be clicked once its label is enabled, so the test waits for that
        // before clicking re_im.
        waitUntil(() -> pop.findViewById(R.id.tv_im).isEnabled());
        pop.findViewById(R.id.re_im).performClick();
        Intent open = nextStarted(detail);
        assertEquals(CUSTOMER, open.getStringExtra("targetId"));
        // The channel is passed under the key "imChanel", spelled as written.
        assertEquals("xcx", open.getStringExtra("imChanel"));

        ConversationActivity chat = launch(ConversationActivity.class, open);
        // header from the visitor's IM profile, history from the chat service, unread cleared
        waitUntil(() -> shows(chat, "13911110001"));
        waitUntil(() -> shows(chat, "S5的落地价多少？"));
        assertTrue(texts(chat).contains(J(server.store().find("imUsers", "openid", CUSTOMER), "nickname")));
        assertTrue(texts(chat).toString().contains("星河S5"));
        // The unread count is read back from the chat service through the unread helper.
        waitUntil(() -> unread(CUSTOMER) == 0);
    }

    @Test
    public void consultantSendsATestDriveInvitationAndHisCardFromThePluginPanel() throws Exception {
        customerSays(CUSTOMER, "周末能试驾吗？");
        signedInToChat();
        // shown on screen: the plugin pages need an attached window
        ConversationActivity chat = shown(ConversationActivity.class, chatWith(CUSTOMER));
        waitUntil(() -> shows(chat, "周末能试驾吗？"));

        // "+" opens the plugin panel that holds the invitation, card and picture entries.
        tap(chat, "+");
        waitUntil(() -> shows(chat, "试驾邀请"));
        tap(chat, "试驾邀请");
        // The invitation is sent with a linkType of "8"; the wait ends once that message is the
        // last one sent.
        waitUntil(() -> "8".equals(J(lastSent(), "linkType")));
        assertEquals("[试驾邀请]", J(lastSent(), "content"));
        assertEquals("张伟", J(lastSent(), "userName"));
        waitUntil(() -> inChat(chat, "[试驾邀请]"));

        // the business card: a picture of the card with my head portrait, uploaded and sent
        tap(chat, "名片");
        // The card goes out as linkType "11", after its picture has been uploaded to the server's
        // files path.
        waitUntil(() -> "11".equals(J(lastSent(), "linkType")));
        assertTrue(J(lastSent(), "dataUrl").startsWith(server.url() + "files/"));
        assertEquals("张伟的名片", J(lastSent(), "title"));
    }

    @Test
    public void consultantSendsAPhotoFromTheAlbum() throws Exception {
        signedInToChat();
        ConversationActivity chat = shown(ConversationActivity.class, chatWith(CUSTOMER));
        tap(chat, "+");
        waitUntil(() -> shows(chat, "图片"));
        tap(chat, "图片");
        Intent pick = nextStarted(chat);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 40×30 PNG is written to the cache directory as the album photo.
        java.io.File photo = new java.io.File(chat.getCacheDir(), "car.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The PNG's file URI is fed back to the chat as the result of the pick intent.
        shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // the picked photo goes to the crop screen, and its compressed copy is uploaded and sent
        assertEquals(com.galnovex.cyximextendlib.component.selectheadprotrait.PreviewNoCircleActivity.class.getName(),
                nextStarted(chat).getComponent().getClassName());
        // The photo goes out as linkType "2", with a dataUrl under the server's files path.
        waitUntil(() -> "2".equals(J(lastSent(), "linkType")));
        assertTrue(J(lastSent(), "dataUrl").startsWith(server.url() + "files/"));
    }

    @Test
    public void aChatWhoseSessionHasEndedSendsNothing() {
        JsonObject visitor = server.store().find("imUsers", "openid", CUSTOMER);
        // A sessionOpen of "0" marks the visitor's session as ended. The finally block sets it
        // back to "1".
        visitor.addProperty("sessionOpen", "0");
        try {
            signedInToChat();
            ConversationActivity chat = launch(ConversationActivity.class, chatWith(CUSTOMER));
            // The message count is taken before the attempt, so the check at the end proves
            // nothing was added.
            int before = server.im().messages(CUSTOMER, ME).size();
            // the screen has read the session state
            waitUntil(() -> !(Boolean) org.robolectric.util.ReflectionHelpers.getField(chat, "isCanSendMsg"));
            input(chat).setText("还在吗？");
            tap(chat, "发送");
            // Instead of sending, the screen shows this toast.
            assertEquals("会话已结束，无法发送消息", ShadowToast.getTextOfLatestToast());
            assertEquals(before, server.im().messages(CUSTOMER, ME).size());
        } finally {
            visitor.addProperty("sessionOpen", "1");
        }
    }

    @Test
    public void consultantQuietlyRecordsTheVisitorsDetails() {
        signedInToChat();
        ConversationActivity chat = launch(ConversationActivity.class, chatWith(CUSTOMER));
        // The menu entry returns the intent for the registration form.
        Intent register = fromChatMenu(chat, "偷偷报备");
        SneakInfoRegistActivity form = launch(SneakInfoRegistActivity.class, register);
        waitUntil(() -> shows(form, "保存"));
        type(form, com.galnovex.cyximextendlib.R.id.et_user_name, "王明");
        type(form, com.galnovex.cyximextendlib.R.id.et_phone, "13911112222");
        type(form, com.galnovex.cyximextendlib.R.id.et_intention_car, "星河S5");
        tap(form, "保存");
        // The form closes once it has saved.
        waitUntil(form::isFinishing);

        // The registration is stored under the chat customer's id as deviceOpenId, with the model
        // nested in carModelDTO.
        JsonObject saved = server.store().find("sneakRegistrations", "deviceOpenId", CUSTOMER);
        assertEquals("王明", J(saved, "name"));
        assertEquals("13911112222", J(saved, "phone"));
        assertEquals("星河S5", J(saved.getAsJsonObject("carModelDTO"), "interestedModels"));
        // the chat takes the new name
        shadowOf(chat).receiveResult(register, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(texts(chat).contains("王明"));
    }

    @Test
    public void aVisitorRecordNeedsAName() {
        signedInToChat();
        ConversationActivity chat = launch(ConversationActivity.class, chatWith(CUSTOMER));
        SneakInfoRegistActivity form = launch(SneakInfoRegistActivity.class, fromChatMenu(chat, "偷偷报备"));
        waitUntil(() -> shows(form, "保存"));
        type(form, com.galnovex.cyximextendlib.R.id.et_phone, "13911112222");
        tap(form, "保存");
        // Without a name the form shows this toast and stays open, even though a phone number was
        // entered.
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void consultantLinksTheVisitorToAProspect() {
        signedInToChat();
        ConversationActivity chat = launch(ConversationActivity.class, chatWith(CUSTOMER));
        Intent link = fromChatMenu(chat, "关联潜客");
        // The link screen receives the chat customer as openId.
        assertEquals(CUSTOMER, link.getStringExtra("openId"));
        CorrelationActivity search = shown(CorrelationActivity.class, link);
        // 13911110006 is on the first page, so its disappearance later shows that the search
        // results replaced the page.
        waitUntil(() -> shows(search, "13911110006"));
        type(search, com.galnovex.cyximextendlib.R.id.et_search, "李晓红");
        // An Enter key-down dispatched to the search box starts the search.
        search.findViewById(com.galnovex.cyximextendlib.R.id.et_search)
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // the matches replace the first page
        waitUntil(() -> shows(search, "13911110002") && !texts(search).contains("13911110006"));
        // the lead's level by its name
        assertTrue(textsIn(rowOf(search, "13911110002")).contains("H级"));
        // Tapping the row selects the lead and 关联 then submits the link.
        tap(search, "13911110002");
        tap(search, "关联");
        waitUntil(search::isFinishing);
        assertEquals("关联成功", ShadowToast.getTextOfLatestToast());
        JsonObject linked = server.store().find("customers", "potentialCustomersId", "100102");
        assertEquals(CUSTOMER, J(linked, "openId"));
        // The link fields are removed from lead 100102 so that other tests see it unlinked.
        linked.remove("openId");
        linked.remove("imChannel");
    }

    @Test
    public void consultantSearchesTheChatHistory() {
        signedInToChat();
        ConversationActivity chat = launch(ConversationActivity.class, chatWith(CUSTOMER));
        input(chat).setText("可以办分期，首付两成");
        tap(chat, "发送");
        waitUntil(() -> shows(chat, "可以办分期，首付两成"));
        Intent history = fromChatMenu(chat, "聊天记录");
        HistoryMsgPositionActivity all = shown(HistoryMsgPositionActivity.class, history);
        // the chat's messages, oldest first, the first with the time it was sent
        waitUntil(() -> shows(all, "S5有现车吗？") && shows(all, "可以办分期，首付两成"));
        // The seeded message from the previous evening shows as 昨天 20:00.
        assertEquals("昨天 20:00", timeOf(all, "S5有现车吗？"));

        click(all, com.galnovex.cyximextendlib.R.id.common_toolbar_right_iv);
        HistoryMsgRecordsActivity search = shown(HistoryMsgRecordsActivity.class, nextStarted(all));
        // the whole history has loaded: no further page is on its way
        HistoryMsgRecordsAdapter rows = org.robolectric.util.ReflectionHelpers.getField(search, "mAdapter");
        waitUntil(() -> shows(search, "S5有现车吗？") && !rows.isLoading());
        type(search, com.galnovex.cyximextendlib.R.id.et_search, "分期");
        ((TextView) search.findViewById(com.galnovex.cyximextendlib.R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the matches replace the whole history shown first; today's show their time of day
        waitUntil(() -> shows(search, "可以办分期，首付两成") && !texts(search).contains("S5有现车吗？"));
        JsonArray sent = server.im().messages(ME, CUSTOMER);
        // The expected time is the last message the consultant sent, formatted as HH:mm in the
        // test's default time zone.
        long at = sent.get(sent.size() - 1).getAsJsonObject().get("time").getAsLong();
        assertEquals(new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(at)), timeOf(search, "可以办分期，首付两成"));

        // a found message opens the history around it
        tap(search, "可以办分期，首付两成");
        Intent around = nextStarted(search);
        // The position screen is told it was opened from the search screen.
        assertEquals("HistoryMsgRecordsActivity", around.getStringExtra("isFrom"));
        HistoryMsgPositionActivity position = shown(HistoryMsgPositionActivity.class, around);
        assertTrue(shows(position, "可以办分期，首付两成"));
    }

    @Test
    public void theHistoryAroundAFoundMessageShowsTheEarlierMessageAboveIt() {
        signedInToChat();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HistoryMsgRecordsActivity.class)
                .putExtra("targetId", CUSTOMER).putExtra("headImgUrl", "");
        HistoryMsgRecordsActivity search = shown(HistoryMsgRecordsActivity.class, open);
        HistoryMsgRecordsAdapter rows = org.robolectric.util.ReflectionHelpers.getField(search, "mAdapter");
        // a full first page: a frame lays the list out and its load-more row asks for the next page, so a
        // frame runs before each look, and the search starts only once no page is on its way
        waitUntil(() -> {
            // Each poll runs 50 ms of main-looper time, which lets a layout frame and the page
            // request it triggers go through.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return shows(search, "S5有现车吗？") && !rows.isLoading();
        });
        type(search, com.galnovex.cyximextendlib.R.id.et_search, "到店看车");
        ((TextView) search.findViewById(com.galnovex.cyximextendlib.R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shows(search, "有的，欢迎到店看车") && !texts(search).contains("S5有现车吗？"));
        tap(search, "有的，欢迎到店看车");
        HistoryMsgPositionActivity position = shown(HistoryMsgPositionActivity.class, nextStarted(search));
        // the page starts at the found reply; the customer's earlier question loads above it, once,
        // where the list keeps the reply in place: the person scrolls up to it
        android.support.v7.widget.RecyclerView list = position.findViewById(com.galnovex.cyximextendlib.R.id.recyclerView);
        waitUntil(() -> {
            // The list is scrolled to the top on each poll, because the earlier message is loaded
            // above the current top.
            list.scrollToPosition(0);
            return shows(position, "S5有现车吗？");
        });
        java.util.List<String> shown = texts(position);
        // The earlier message appears exactly once, so the page above was not loaded twice.
        assertEquals(1, java.util.Collections.frequency(shown, "S5有现车吗？"));
        // The earlier message comes before the reply in the view order.
        assertTrue(shown.indexOf("S5有现车吗？") < shown.indexOf("有的，欢迎到店看车"));
        // the list settles here, not in the next test: the last scroll's frame runs and the page it asks for comes
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // The wait ends only when half a second has passed, the server has no request in
            // progress and the list has no layout pending.
            return System.currentTimeMillis() > settled && server.answering() == 0 && !list.isLayoutRequested();
        });
    }

    @Test
    public void consultantAddsACommonPhraseFromTheChatsPhrasePanel() {
        signedInToChat();
        ConversationActivity chat = shown(ConversationActivity.class, chatWith(CUSTOMER));
        waitUntil(() -> shows(chat, "常用语"));
        tap(chat, "常用语");
        waitUntil(() -> shows(chat, "您好，欢迎到店试驾！"));
        // The settings icon in the phrase panel opens the phrase list.
        chat.findViewById(com.galnovex.cyximextendlib.R.id.img_setting).performClick();
        CommonLanguageActivity phrases = shown(CommonLanguageActivity.class, nextStarted(chat));
        waitUntil(() -> shows(phrases, "您好，欢迎到店试驾！"));

        // The floating button opens the add-phrase screen.
        click(phrases, com.galnovex.cyximextendlib.R.id.fab_action_btn);
        CommonLanguageAddActivity add = launch(CommonLanguageAddActivity.class, nextStarted(phrases));
        type(add, com.galnovex.cyximextendlib.R.id.et_common_add, "周末到店有礼品");
        tap(add, "保存");
        waitUntil(add::isFinishing);
        // the list reloads with the new phrase
        waitUntil(() -> shows(phrases, "周末到店有礼品"));
        // The new phrase is stored in the sentences collection.
        assertTrue(server.store().find("sentences", "content", "周末到店有礼品") != null);
    }

    @Test
    public void anEmptyPhraseIsNotSaved() {
        signedInToChat();
        CommonLanguageAddActivity add = launch(CommonLanguageAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonLanguageAddActivity.class));
        // A text of only spaces is treated like an empty one.
        type(add, com.galnovex.cyximextendlib.R.id.et_common_add, "   ");
        tap(add, "保存");
        assertEquals("请输入常用语内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void consultantOpensTheArchiveFormFromTheChatAndALeadCard() throws Exception {
        JsonObject card = new JsonObject();
        // The payload is a custom message with linkType "4" that carries the lead's name, phone,
        // model and sex.
        card.addProperty("linkType", "4");
        card.addProperty("createCardInfoId", "5901");
        card.addProperty("openName", "李先生");
        card.addProperty("phone", "13922223333");
        card.addProperty("carName", "星河S5");
        card.addProperty("sex", "1");
        customerSends(CUSTOMER, card);
        signedInToChat();
        ConversationActivity chat = launch(ConversationActivity.class, chatWith(CUSTOMER));

        // the menu's 建档 opens the host's archive form for this chat
        Intent archive = fromChatMenu(chat, "建档");
        // The archive intent is implicit, so resolved checks which activity it reaches in the app.
        assertEquals("ConversationActivity", archive.getStringExtra("isFrom"));
        assertEquals(AddArchievActivity.class.getName(), resolved(archive));
        AddArchievActivity form = launch(AddArchievActivity.class, archive);
        assertTrue(texts(form).contains("新增潜客"));

        // the customer's lead card opens its detail, whose 线索 opens the form filled from the card
        waitUntil(() -> shows(chat, "联系电话：13922223333"));
        tap(chat, "查看详情");
        BuildeCardDetailActivity detail = launch(BuildeCardDetailActivity.class, nextStarted(chat));
        assertTrue(texts(detail).contains("李先生"));
        tap(detail, "线索");
        Intent clue = nextStarted(detail);
        assertEquals(AddArchievActivity.class.getName(), resolved(clue));
        AddArchievActivity clueForm = launch(AddArchievActivity.class, clue);
        // The form opened from the lead card arrives with the card's phone number already filled
        // in.
        assertEquals("13922223333", ((TextView) clueForm.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void consultantWithdrawsAMessageHeJustSent() {
        signedInToChat();
        ConversationActivity chat = launch(ConversationActivity.class, chatWith(CUSTOMER));
        input(chat).setText("稍等，我查一下库存");
        tap(chat, "发送");
        waitUntil(() -> shows(chat, "稍等，我查一下库存"));

        // A long click on the message text opens its popup menu.
        findText(chat.getWindow().getDecorView(), "稍等，我查一下库存").performLongClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(menu, "删除");
        // Delete is refused with this toast; withdraw is then used instead.
        assertEquals("不支持删除云端消息", ShadowToast.getTextOfLatestToast());
        tap(menu, "撤回");
        waitUntil(() -> shows(chat, "你撤回了一条消息"));
        assertFalse(texts(chat).contains("稍等，我查一下库存"));
        JsonArray messages = server.im().messages(CUSTOMER, ME);
        // The last message on the chat service is flagged as revoked.
        assertTrue(messages.get(messages.size() - 1).getAsJsonObject().get("revoked").getAsBoolean());
    }

    @Test
    public void consultantPlaysACustomersVoiceMessage() throws Exception {
        // the chat SDK has the customer's voice on the device
        java.io.File voice = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "voice-1.amr");
        // The file's bytes do not matter, because the player only gets the 3000 ms media info
        // registered for its URI.
        java.nio.file.Files.write(voice.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(android.net.Uri.fromFile(voice).toString()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        JsonObject sound = new JsonObject();
        sound.addProperty("type", "Sound");
        sound.addProperty("path", voice.getPath());
        // A duration of 3 is shown in the chat as 3".
        sound.addProperty("duration", 3);
        JsonArray elems = new JsonArray();
        elems.add(sound);
        JsonObject body = new JsonObject();
        body.addProperty("from", CUSTOMER);
        body.addProperty("to", ME);
        body.add("elems", elems);
        // The voice message is posted as an element list and not as a custom payload.
        post("imserver/customer/send", body);

        signedInToChat();
        ConversationActivity chat = launch(ConversationActivity.class, chatWith(CUSTOMER));
        waitUntil(() -> shows(chat, "3\""));
        tap(chat, "3\"");
        // The check reads the shared media manager's player and its playing flag.
        assertTrue(MyMediaManager.getMediaPlayer().isPlaying());
        assertTrue(MyMediaManager.playingVoice);
    }

    // ---- helpers ----

    /** The screen an implicit intent opens in this app. */
    private static String resolved(Intent intent) {
        // Only activities that take the default category match the intent.
        android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        // The result is null when nothing in the app takes the intent.
        return info == null ? null : info.activityInfo.name;
    }

    /** The customer sends a chat payload (the app's message bean) through the customer endpoint. */
    private static void customerSends(String from, JsonObject custom) throws Exception {
        // The payload is wrapped under "custom" and sent from the given sender to the consultant.
        JsonObject body = new JsonObject();
        body.addProperty("from", from);
        body.addProperty("to", ME);
        body.add("custom", custom);
        post("imserver/customer/send", body);
    }

    /** Opens the chat's top-right menu once the visitor is loaded, picks an entry; the screen it starts. */
    private static Intent fromChatMenu(ConversationActivity chat, String entry) {
        // The visitor's nickname on screen shows that the visitor has loaded, and the menu is
        // opened only after that.
        String name = J(server.store().find("imUsers", "openid", CUSTOMER), "nickname");
        waitUntil(() -> shows(chat, name));
        click(chat, com.galnovex.cyximextendlib.R.id.common_toolbar_right_iv);
        // The entry is tapped by its text in the latest popup window.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), entry);
        return nextStarted(chat);
    }

    private static EditText input(ConversationActivity chat) {
        // The chat input lives inside the emoticon keyboard widget and is reached through
        // getEtChat.
        return ((com.galnovex.cyximextendlib.widget.SimpleUserdefEmoticonsKeyBoard)
                chat.findViewById(com.galnovex.cyximextendlib.R.id.ek_board)).getEtChat();
    }

    /** The time shown on the history row of the message. */
    private static String timeOf(android.app.Activity screen, String message) {
        // The time is read from the tv_time view of the row that holds the message.
        return ((TextView) rowOf(screen, message).findViewById(com.galnovex.cyximextendlib.R.id.tv_time)).getText().toString();
    }

    /** zhangwei's unread count of the chat with peer, on the chat service. */
    private static int unread(String peer) {
        // The consultant's conversations are scanned for the one whose peer matches.
        for (com.google.gson.JsonElement c : server.im().conversations(ME)) {
            if (peer.equals(c.getAsJsonObject().get("peer").getAsString())) {
                return c.getAsJsonObject().get("unread").getAsInt();
            }
        }
        // The method returns -1 when no conversation with that peer exists.
        return -1;
    }

}
