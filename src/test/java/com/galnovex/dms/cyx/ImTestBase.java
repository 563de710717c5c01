package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the IM, marketing and card screens (the chat library's jobs). */
public abstract class ImTestBase extends JobTestBase {

    /**
     * Each test starts as after a fresh start of the app: signed out of the chat SDK, and no screen
     * of an earlier test listening on the event bus.
     */
    @Before
    public void freshStart() {
        TIMManager.getInstance().logout(null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** The view of the activity's fragment of that type (a page of a view pager). */
    protected static View pageOf(android.support.v4.app.FragmentActivity activity, Class<?> type) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts shown under view, in layout order. */
    protected static java.util.List<String> textsIn(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(textsIn(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** WeChat is on the device (the share dialogs hand the share to it). */
    protected static void weChatInstalled() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The latest popup window's content, laid out. */
    protected static View popup() {
        View content = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    /** Taps the nearest clickable view around the text shown (a list or grid item by its item click). */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(android.app.Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        TappingTestBase.tap(root, text);
    }

    /** A message in the chat's list, scrolled to as a person does (the list may keep its place when a message is added). */
    protected static boolean inChat(ConversationActivity chat, String text) {
        return CustomerScreensTestBase.listed(chat, chat.findViewById(com.galnovex.cyximextendlib.R.id.recyclerview), text);
    }

    /** The row of a list (the child of its RecyclerView or AdapterView) that shows the text. */
    protected static View rowOf(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, view != null);
        while (view.getParent() instanceof View && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** zhangwei's id on the chat service, and the customer he chats with. */
    protected static final String ME = "1001";
    protected static final String CUSTOMER = "wx-open-0001";

    /** The extras the chat list passes when a row is tapped. */
    protected static Intent chatWith(String targetId) {
        return new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("targetId", targetId).putExtra("imChanel", "xcx").putExtra("headImgUrl", "")
                .putExtra("chatPluginBean", "[]");
    }

    /** Logs zhangwei in to the main screen, which signs in to the chat service. */
    protected static MainActivityNew signedInToChat() {
        MainActivityNew main = launch(MainActivityNew.class, loginAs("zhangwei"));
        waitUntil(() -> SPUtils.get("tencent_im_success", false));
        return main;
    }

    /** The customer writes to zhangwei through the chat service's customer endpoint. */
    protected static void customerSays(String from, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("from", from);
        body.addProperty("to", ME);
        body.addProperty("text", text);
        post("imserver/customer/send", body);
    }

    protected static void post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** What the customer got last from zhangwei: the chat's message bean (custom element data). */
    protected static JsonObject lastSent() {
        JsonArray messages = server.im().messages(CUSTOMER, ME);
        if (messages.size() == 0) {
            return new JsonObject();
        }
        JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
        JsonObject elem = last.getAsJsonArray("elems").get(0).getAsJsonObject();
        return ME.equals(last.get("from").getAsString()) && elem.has("data")
                ? JsonParser.parseString(elem.get("data").getAsString()).getAsJsonObject() : new JsonObject();
    }

    protected static String J(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** Whether the user has the material among his saved ones on the stand-in. */
    protected static boolean collected(String materielId, String userId) {
        for (JsonObject c : server.store().rows("collections")) {
            if (materielId.equals(c.get("materielId").getAsString()) && userId.equals(c.get("userId").getAsString())) {
                return true;
            }
        }
        return false;
    }
}
