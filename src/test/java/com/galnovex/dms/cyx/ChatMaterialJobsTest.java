package com.galnovex.dms.cyx;

import android.content.Intent;
import android.widget.TextView;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CarTypeActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.HeadlinesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Marketing material picked from the chat's plugin panel and sent to the customer. */
public class ChatMaterialJobsTest extends ImTestBase {

    /** zhangwei's id on the chat service. */
    private static final String ME = "1001";
    private static final String CUSTOMER = "wx-open-0001";

    @Test
    public void consultantSendsAHeadlineFromThePluginPanel() {
        signedInToChat();
        ConversationActivity chat = shown(ConversationActivity.class, chatWith(CUSTOMER));
        tap(chat, "+");
        waitUntil(() -> shows(chat, "头条"));
        tap(chat, "头条");
        Intent pick = nextStarted(chat);
        assertEquals(HeadlinesActivity.class.getName(), pick.getComponent().getClassName());

        HeadlinesActivity headlines = shown(HeadlinesActivity.class, pick);
        waitUntil(() -> shows(headlines, "星河S5焕新上市"));
        tap(headlines, "星河S5焕新上市");
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(headlines.isFinishing());
        shadowOf(chat).receiveResult(pick, shadowOf(headlines).getResultCode(), shadowOf(headlines).getResultIntent());

        // a picture-and-text message (the car series card is one too: wait for this one's title)
        waitUntil(() -> "星河S5焕新上市".equals(J(lastSent(), "title")));
        assertEquals("1", J(lastSent(), "linkType"));
        assertTrue(J(lastSent(), "linkUrl"), J(lastSent(), "linkUrl").contains("newsId=6001"));
        waitUntil(() -> shows(chat, "星河S5焕新上市"));
    }

    @Test
    public void consultantSendsACarSeriesCardFromThePluginPanel() {
        signedInToChat();
        ConversationActivity chat = shown(ConversationActivity.class, chatWith(CUSTOMER));
        tap(chat, "+");
        waitUntil(() -> shows(chat, "车型"));
        tap(chat, "车型");
        Intent pick = nextStarted(chat);
        assertEquals(CarTypeActivity.class.getName(), pick.getComponent().getClassName());

        // the series of the first brand, shown in the brand button
        CarTypeActivity cars = shown(CarTypeActivity.class, pick);
        waitUntil(() -> shows(cars, "星河S7") && shows(cars, "星河"));
        tap(cars, "星河S7");
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(cars.isFinishing());
        shadowOf(chat).receiveResult(pick, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());

        // a car card (car type 6): series name and brand
        waitUntil(() -> "星河S7".equals(J(lastSent(), "title")));
        assertEquals("6", J(lastSent(), "carType"));
        assertEquals("星河", J(lastSent(), "content"));
        assertTrue(J(lastSent(), "linkUrl"), J(lastSent(), "linkUrl").contains("carserialId=102"));
        waitUntil(() -> shows(chat, "星河S7"));
        TextView brand = rowOf(chat, "星河S7").findViewById(com.galnovex.cyximextendlib.R.id.tv_car_brand);
        assertEquals("星河", brand.getText().toString());
    }

    // ---- helpers (as in ChatJobsTest) ----

    /** The extras the chat list passes when a row is tapped. */
    private static Intent chatWith(String targetId) {
        return new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("targetId", targetId).putExtra("imChanel", "xcx").putExtra("headImgUrl", "")
                .putExtra("chatPluginBean", "[]");
    }

    /** Logs zhangwei in to the main screen, which signs in to the chat service. */
    private static MainActivityNew signedInToChat() {
        MainActivityNew main = launch(MainActivityNew.class, loginAs("zhangwei"));
        waitUntil(() -> SPUtils.get("tencent_im_success", false));
        return main;
    }

    /** What the customer got last from zhangwei: the chat's message bean (custom element data). */
    private static JsonObject lastSent() {
        JsonArray messages = server.im().messages(CUSTOMER, ME);
        if (messages.size() == 0) {
            return new JsonObject();
        }
        JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
        JsonObject elem = last.getAsJsonArray("elems").get(0).getAsJsonObject();
        return ME.equals(last.get("from").getAsString()) && elem.has("data")
                ? JsonParser.parseString(elem.get("data").getAsString()).getAsJsonObject() : new JsonObject();
    }

    private static String J(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
