package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galnovex.cyximextendlib.ui.collect.activity.CollectActivity;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CarTypeActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.HeadlinesActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.PromoteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Marketing material picked from the chat's plugin panel and sent to the customer. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px: the open panel leaves the chat its rows
public class ChatMaterialJobsTest extends ImTestBase {

    @Test
    public void consultantSendsAHeadlineFromThePluginPanel() {
        ConversationActivity chat = sendFromPanel("头条", HeadlinesActivity.class, "星河S5焕新上市");

        // a picture-and-text message (the car series card is one too: wait for this one's title)
        waitUntil(() -> "星河S5焕新上市".equals(J(lastSent(), "title")));
        assertEquals("1", J(lastSent(), "linkType"));
        assertTrue(J(lastSent(), "linkUrl"), J(lastSent(), "linkUrl").contains("newsId=6001"));
        assertNoSessionToken(lastSent());
        waitUntil(() -> inChat(chat, "星河S5焕新上市"));
    }

    @Test
    public void consultantSearchesTheHeadlinesWithTheKeyboardsSearchKey() {
        signedInToChat();
        HeadlinesActivity list = shown(HeadlinesActivity.class, new Intent(RuntimeEnvironment.getApplication(), HeadlinesActivity.class));
        waitUntil(() -> shows(list, "星河S5焕新上市") && shows(list, "E3冬季续航实测"));
        TextView box = list.findViewById(com.galnovex.cyximextendlib.R.id.et_search);
        box.setText("E3");
        // the soft keyboard's search key comes with no key event
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !shows(list, "星河S5焕新上市"));
        assertTrue(shows(list, "E3冬季续航实测"));
    }

    @Test
    public void consultantSendsADealerActivityFromThePluginPanel() {
        sendFromPanel("推广", PromoteActivity.class, "周末E3试驾会");

        // a picture-and-text message whose link opens the activity's page
        waitUntil(() -> "周末E3试驾会".equals(J(lastSent(), "title")));
        assertEquals("1", J(lastSent(), "linkType"));
        assertTrue(J(lastSent(), "linkUrl"), J(lastSent(), "linkUrl").startsWith(server.url() + "h5/activity?"));
        assertTrue(J(lastSent(), "linkUrl").contains("activeId=6101"));
        assertNoSessionToken(lastSent());
    }

    @Test
    public void consultantSendsACarSeriesCardFromThePluginPanel() {
        // the series of the first brand, shown in the brand button
        ConversationActivity chat = sendFromPanel("车型", CarTypeActivity.class, "星河S7", "星河");

        // a car card (car type 6): series name and brand
        waitUntil(() -> "星河S7".equals(J(lastSent(), "title")));
        assertEquals("6", J(lastSent(), "carType"));
        assertEquals("星河", J(lastSent(), "content"));
        assertTrue(J(lastSent(), "linkUrl"), J(lastSent(), "linkUrl").startsWith(server.url() + "h5/carserial?"));
        assertTrue(J(lastSent(), "linkUrl").contains("carserialId=102"));
        assertNoSessionToken(lastSent());
        waitUntil(() -> inChat(chat, "星河S7"));
        TextView brand = rowOf(chat, "星河S7").findViewById(com.galnovex.cyximextendlib.R.id.tv_car_brand);
        assertEquals("星河", brand.getText().toString());
    }

    @Test
    public void consultantSendsASavedMaterialFromThePluginPanel() {
        sendFromPanel("收藏", CollectActivity.class, "E3冬季续航实测");

        waitUntil(() -> "E3冬季续航实测".equals(J(lastSent(), "title")));
        assertTrue(J(lastSent(), "linkUrl"), J(lastSent(), "linkUrl").contains("newsId=6002"));
        assertNoSessionToken(lastSent());
    }

    /** Both links of a message the customer gets leave out the consultant's session token. */
    private static void assertNoSessionToken(JsonObject sent) {
        assertFalse(J(sent, "linkUrl"), J(sent, "linkUrl").contains("userToken"));
        assertFalse(J(sent, "thiredLinkUrl"), J(sent, "thiredLinkUrl").contains("userToken"));
    }

    /** Opens the chat, picks the material (once the screen shows it and the other texts) on the plugin's screen and hands the pick back. */
    private static <T extends Activity> ConversationActivity sendFromPanel(String plugin, Class<T> screen, String material, String... alsoShown) {
        signedInToChat();
        ConversationActivity chat = shown(ConversationActivity.class, chatWith(CUSTOMER));
        tap(chat, "+");
        waitUntil(() -> shows(chat, plugin));
        tap(chat, plugin);
        Intent pick = nextStarted(chat);
        assertEquals(screen.getName(), pick.getComponent().getClassName());

        T list = shown(screen, pick);
        waitUntil(() -> shows(list, material) && Arrays.stream(alsoShown).allMatch(text -> shows(list, text)));
        tap(list, material);
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(list.isFinishing());
        shadowOf(chat).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return chat;
    }
}
