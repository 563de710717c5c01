package com.galnovex.dms.cyx;

import android.content.Intent;
import android.widget.TextView;

import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CarTypeActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.HeadlinesActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.PromoteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Marketing material picked from the chat's plugin panel and sent to the customer. */
public class ChatMaterialJobsTest extends ImTestBase {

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
    public void consultantSendsADealerActivityFromThePluginPanel() {
        signedInToChat();
        ConversationActivity chat = shown(ConversationActivity.class, chatWith(CUSTOMER));
        tap(chat, "+");
        waitUntil(() -> shows(chat, "推广"));
        tap(chat, "推广");
        Intent pick = nextStarted(chat);
        assertEquals(PromoteActivity.class.getName(), pick.getComponent().getClassName());

        PromoteActivity activities = shown(PromoteActivity.class, pick);
        waitUntil(() -> shows(activities, "周末E3试驾会"));
        tap(activities, "周末E3试驾会");
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(activities.isFinishing());
        shadowOf(chat).receiveResult(pick, shadowOf(activities).getResultCode(), shadowOf(activities).getResultIntent());

        // a picture-and-text message whose link opens the activity's page
        waitUntil(() -> "周末E3试驾会".equals(J(lastSent(), "title")));
        assertEquals("1", J(lastSent(), "linkType"));
        assertTrue(J(lastSent(), "linkUrl"), J(lastSent(), "linkUrl").startsWith(server.url() + "h5/activity?"));
        assertTrue(J(lastSent(), "linkUrl").contains("activeId=6101"));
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

}
