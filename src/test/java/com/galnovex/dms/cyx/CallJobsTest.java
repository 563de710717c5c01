/*
 * Robolectric tests that drive the call screens against a test server. They cover dialling and
 * texting a customer from the detail screen, a masked call through a virtual number that is first
 * cancelled and then completed, playing a recorded call with its transcript, and reading AI call
 * results. Each test logs in, launches a screen with intent extras and clicks its views. It then
 * checks the intent started next and the records in the server store. The private helpers tap
 * dialog buttons and list rows, lay a dialog out at phone size and gather its visible texts, and
 * they idle the main looper so posted work runs before the next check.
 */
package com.galnovex.dms.cyx;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.galnovex.dms.cyx.kk.aicall.AICallInfoActivityK;
import com.lzx.starrysky.StarrySky;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calling a customer, masked calls pushed by the call centre, call history, AI calls. */
public class CallJobsTest extends JobTestBase {

    /** Logs the consultant in to the main screen, which fetches the call channel (dccCall). */
    private static void consultantOnMainScreen() {
        // The consultant has to reach the main screen here because that screen is what fetches the
        // call channel.
        launch(MainActivityNew.class, loginAs("zhangwei"));
        // The call channel is read from the same userinfo preferences file the app writes to.
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // The test polls until the channel is a non-empty string, so the detail screen opened next
        // sees the channel already stored.
        waitUntil(() -> !sp.getString("dccCall", "").isEmpty());
    }

    /**
     * Opens the customer detail screen for the given id, with an actionId of "1" and an isFrom of
     * "String".
     */
    private static CustomerInfoDetailActivity openCustomer(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoDetailActivity.class);
        intent.putExtra("potentialCustomersId", id);
        intent.putExtra("actionId", "1");
        intent.putExtra("isFrom", "String");
        CustomerInfoDetailActivity detail = launch(CustomerInfoDetailActivity.class, intent);
        // Returns only after the customer's name is among the screen's texts, so the caller gets a
        // loaded screen whose buttons have data behind them.
        waitUntil(() -> texts(detail).contains(name));
        return detail;
    }

    /**
     * Clicks a view inside a dialog.
     */
    private static void tap(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        // Checks that the view is visible first, so a hidden option fails the test here instead of
        // being clicked with no effect.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        // ButterKnife's click debounce is lifted by a posted task
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consultantCallsACustomerFromTheDialer() {
        // The dialer choices rely on the call channel, so this test goes through the main screen
        // first.
        consultantOnMainScreen();
        CustomerInfoDetailActivity detail = openCustomer("100101", "王小明");
        click(detail, R.id.ll_phone);
        // The phone-call option should hand the customer's own number to the system dialer.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_phone_call);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getData().toString());
    }

    @Test
    public void consultantTextsACustomer() {
        // There is only a login here and no wait for the call channel, because the text goes
        // through the more popup and not through the call dialog.
        loginAs("zhangwei");
        CustomerInfoDetailActivity detail = openCustomer("100101", "王小明");
        click(detail, R.id.tv_more);
        // The latest popup window is the contact menu that tv_more has just opened.
        PopupWindow contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        contact.getContentView().findViewById(R.id.re_msg).performClick();
        Intent sms = nextStarted(detail);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13911110001", sms.getData().toString());
    }

    @Test
    public void maskedCallDialsTheVirtualNumberAndIsRecorded() {
        consultantOnMainScreen();
        CustomerInfoDetailActivity detail = openCustomer("100101", "王小明");
        // cancelled while its requests still run: nothing is dialled or recorded
        int recorded = server.store().findAll("callRecords", "called", "13911110001").size();
        click(detail, R.id.ll_phone);
        pause();
        // A plain performClick is used here, with no idle, so the waiting dialog's work is still
        // queued when the loop below starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dudu_call).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        // its request starts as its window attaches; the cancel comes before any answer is handled
        while (!waiting.getWindow().getDecorView().isAttachedToWindow()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        waiting.findViewById(R.id.tv_cancel).performClick();
        // Waiting one second of wall time gives any late response the chance to arrive. A dial or
        // a new record that slipped past the cancel would then show up in the two checks below.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(recorded, server.store().findAll("callRecords", "called", "13911110001").size());
        // The second attempt is left to run to completion; tap idles the looper after the click.
        click(detail, R.id.ll_phone);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dudu_call);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the virtual number and not the customer's 13911110001.
        assertEquals("tel:02150000001", dial.getData().toString());
        List<JsonObject> calls = server.store().findAll("callRecords", "called", "13911110001");
        // The call is recorded against the customer's number, with the virtual number stored in
        // its xphone field.
        assertTrue(calls.stream().anyMatch(c -> c.has("xphone") && "02150000001".equals(c.get("xphone").getAsString())));
    }

    @Test
    public void telConsultantPlaysARecordedCallAndReadsItsTranscript() {
        // the call centre recorded a call of wangfang's with her lead 孙志远
        String recording = server.url() + "files/rec-5702.mp3";
        JsonObject call = new JsonObject();
        call.addProperty("sessionId", "5702");
        call.addProperty("caller", "13800000003");
        call.addProperty("called", "13911110005");
        // The call began one hour earlier (3,600,000 ms before now).
        call.addProperty("beginTime", System.currentTimeMillis() - 3600_000L);
        // A billsec of 95 is what the list later shows as "95秒".
        call.addProperty("billsec", 95);
        call.addProperty("callDirect", "out");
        call.addProperty("outboundType", 1);
        call.addProperty("recordFileUrl", recording);
        JsonArray dialogue = new JsonArray();
        dialogue.add(line("1", "孙先生您好，我是星河汽车的王芳"));
        dialogue.add(line("2", "你好，E3什么时候能试驾"));
        call.add("dialogueList", dialogue);
        server.store().insert("callRecords", call);
        // The player is given a 95,000 ms duration for this URL, which matches billsec, so
        // playback can reach its end inside the test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording), new ShadowMediaPlayer.MediaInfo(95_000, 0));
        try {
            loginAs("wangfang");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoDetailActivityConsultantTel.class)
                    .putExtra("actionId", "100105").putExtra("clueType", "70241002").putExtra("isFrom", "String");
            // The extras select lead 100105 with clue type 70241002 for this consultant's detail
            // screen.
            CustomerInfoDetailActivityConsultantTel detail = launch(CustomerInfoDetailActivityConsultantTel.class, open);
            waitUntil(() -> texts(detail).contains("孙志远"));
            click(detail, R.id.ll_more_clue);
            PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            more.getContentView().findViewById(R.id.re_call_record).performClick();
            CallRecordActivity records = launch(CallRecordActivity.class, nextStarted(detail));
            waitUntil(() -> {
                // The activity is laid out on every poll so the record list binds its rows and
                // their texts can be found.
                layout(records);
                return texts(records).containsAll(Arrays.asList("呼出", "13911110005", "95秒"));
            });
            RecyclerView rows = records.findViewById(R.id.mRecyclerView);
            // a player opened and closed without playing: the next one's playback must not reach it
            tapInRow(rows, 0, R.id.item_iv_playVoice);
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            tapInRow(rows, 0, R.id.item_iv_playVoice);

            Dialog player = ShadowDialog.getLatestDialog();
            RecyclerView list = player.findViewById(R.id.rv_record);
            // The dialog is laid out before each row lookup because
            // findViewHolderForAdapterPosition finds only rows that have been laid out.
            layoutDialog(player);
            // Turning the row into text shows the dialogue lines, which are then collected from
            // the dialog's own view tree.
            tapInRow(list, 0, R.id.tv_turn_text);
            layoutDialog(player);
            List<String> shown = new ArrayList<>();
            collect(player.getWindow().getDecorView(), shown);
            assertTrue(shown.containsAll(Arrays.asList("13800000003", "孙先生您好，我是星河汽车的王芳", "你好，E3什么时候能试驾")));
            tapInRow(list, 0, R.id.iv_player);
            // The player is keyed by the record's sessionId, "5702".
            waitUntil(() -> StarrySky.with().isCurrMusicIsPlaying("5702"));
            // the call plays to its end, and closing the player leaves nothing listening to playback
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(96));
            assertFalse(StarrySky.with().isCurrMusicIsPlaying("5702"));
            player.findViewById(R.id.iv_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Once the dialog is closed, the playback state should have no observers left.
            assertFalse(StarrySky.with().playbackState().hasObservers());
        } finally {
            // The inserted record is removed even if the test fails, so other tests see only the
            // seeded call records.
            server.store().remove("callRecords", call);
        }
    }

    @Test
    public void consultantSeesTheAiCallResultsOfACustomer() {
        consultantOnMainScreen();
        CustomerInfoDetailActivity detail = openCustomer("100101", "王小明");
        click(detail, R.id.ll_more_clue);
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The AI call entry in the more-clue popup starts the results screen for this customer.
        more.getContentView().findViewById(R.id.re_ai_call).performClick();
        Intent open = nextStarted(detail);
        // The customer id travels as customerBusinessId.
        assertEquals("100101", open.getStringExtra("customerBusinessId"));
        AICallInfoActivityK results = launch(AICallInfoActivityK.class, open);
        waitUntil(() -> {
            layout(results);
            return texts(results).containsAll(Arrays.asList("外呼信息", "外呼成功", "星河S5", "有意向", "一个月内", "上海浦东"));
        });
        // Only the time of day is fixed; the date part varies, so it is matched by pattern.
        assertTrue(texts(results).stream().anyMatch(t -> t.matches("\\d{4}-\\d{2}-\\d{2} 16:00:00")));
        // a customer with no AI calls: the page says so
        AICallInfoActivityK none = launch(AICallInfoActivityK.class, new Intent(open).putExtra("customerBusinessId", "100102"));
        waitUntil(() -> shows(none, "暂无数据"));
    }

    /**
     * Builds one transcript entry with a speaker and a text, in the shape that dialogueList holds.
     */
    private static JsonObject line(String speaker, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("speaker", speaker);
        o.addProperty("text", text);
        return o;
    }

    /**
     * Clicks a view inside the row at the given adapter position and then idles.
     */
    private static void tapInRow(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // lay the list out first.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures the dialog's decor view at exactly 1080 px wide and at most 1920 px tall. It then
     * lays the view out at the height it measured, so the lists inside create their rows.
     */
    private static void layoutDialog(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth first and appends the non-empty text of each visible TextView in
     * tree order.
     */
    private static void collect(View view, List<String> into) {
        // An INVISIBLE or GONE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
