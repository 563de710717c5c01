/*
 * Tests voice input. A spoken remark goes through the Baidu speech screen into the contact form. A
 * new-lead form is filled from speech through VoiceRecordingDialog, which talks to a WebSocket
 * service. Both recognisers are replaced by hooks: EventManagerFactory.setRecognizer for the
 * on-device one, server.voice().setRecognizer for the server's. speakIntoTheMicrophone feeds a
 * synthetic tone through ShadowAudioRecord. quiet resets the source, both hooks and the recorder
 * after each test so none of it carries into the next.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.baidu.speech.EventManagerFactory;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.ss.activity.ClueAddActivity;
import com.galnovex.websocket.service.XWebSocketClientService;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dictating into a form field and voice-filling a customer form. */
public class VoiceJobsTest extends JobTestBase {

    /** The microphone hears a second of voice, then quiet; reads come at the pace of 16 kHz mono. */
    static void speakIntoTheMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // A byte count kept across every read, so the tone continues from call to call.
            private long read;

            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean blocking) {
                // Two bytes per 16-bit sample. The first 32000 bytes are 16000 samples, one second
                // at 16 kHz, of a 440 Hz sine with amplitude 8000; everything after is silence.
                for (int i = 0; i < size / 2; i++, read += 2) {
                    short sample = read < 32000 ? (short) (8000 * Math.sin(read / 2 * 2 * Math.PI * 440 / 16000)) : 0;
                    // Little-endian PCM: low byte first, then high byte.
                    audio[offset + 2 * i] = (byte) sample;
                    audio[offset + 2 * i + 1] = (byte) (sample >> 8);
                }
                try {
                    // Real time is 32000 bytes a second, 32 per millisecond, so a 3200-byte read
                    // sleeps 100 ms.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    // Keeps the interrupt visible to the recording thread instead of swallowing
                    // it.
                    Thread.currentThread().interrupt();
                }
                // Every read is reported as filling the whole request.
                return size;
            }
        });
    }

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
        EventManagerFactory.setRecognizer(null);
        server.voice().setRecognizer(null);
        // Stops any recording a failed test left running.
        RecordManager.getInstance().stop();
    }

    @Test
    public void dictatedRemarkGoesIntoTheContactForm() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddContactActivity.class)
                .putExtra("isAdd", true).putExtra("potentialCustomerPhone", "13911110001").putExtra("list", new ArrayList<>());
        AddContactActivity form = launch(AddContactActivity.class, add);
        click(form, R.id.tv_speak);
        Intent dictate = nextStarted(form);
        assertEquals(BaiDuOcrSpeechActivity.class.getName(), dictate.getComponent().getClassName());

        // Baidu's recogniser stands in as a hook: it hears the utterance and gives its words
        EventManagerFactory.setRecognizer((pcm, rate) -> pcm.length > rate ? "客户的爱人，周末可联系" : null);
        speakIntoTheMicrophone();
        BaiDuOcrSpeechActivity speech = launch(BaiDuOcrSpeechActivity.class, dictate);
        waitUntil(() -> "客户的爱人，周末可联系".contentEquals(((TextView) speech.findViewById(R.id.tvResult)).getText()));
        click(speech, R.id.btnStopRecord);
        // The speech screen's result is handed back to the form by hand, as Robolectric does not
        // deliver it.
        shadowOf(form).receiveResult(dictate, shadowOf(speech).getResultCode(), shadowOf(speech).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(speech).getResultCode());
        assertEquals("客户的爱人，周末可联系", ((TextView) form.findViewById(R.id.et_remark)).getText().toString());
    }

    /** Opens the voice-fill dialog of the new-lead form with its WebSocket service connected. */
    private static VoiceRecordingDialog openVoiceFill(ClueAddActivity form) {
        // the system would create the socket service the dialog starts and binds
        ServiceController<XWebSocketClientService> socket = Robolectric.buildService(XWebSocketClientService.class);
        // Makes bindService connect to the binder of this controller's service instead of finding
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), XWebSocketClientService.class), socket.get().onBind(null));
        click(form, R.id.aaa_tv_voice_convert);
        // The dialog is looked up under the empty tag it is shown with.
        VoiceRecordingDialog dialog = (VoiceRecordingDialog) form.getSupportFragmentManager().findFragmentByTag("");
        // a second after opening it connects
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        socket.create();
        waitUntil(() -> "服务已连接，请说话.....".contentEquals(((TextView) dialog.getView().findViewById(R.id.tv_status)).getText()));
        return dialog;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen sex is drawn
    public void consultantFillsANewLeadByVoice() {
        loginAs("zhangwei");
        ClueAddActivity form = launch(ClueAddActivity.class);
        RadioButton male = form.findViewById(R.id.radio_button_sex_one);
        Bitmap before = drawn(male);
        VoiceRecordingDialog dialog = openVoiceFill(form);
        // the server hears these words once half a second of speech has come in
        server.voice().setRecognizer(pcm -> pcm.length >= 8000 ? "客户叫刘德明，男，电话13912345678，个人购车，想买星河S5，H级" : null);
        speakIntoTheMicrophone();
        Button record = dialog.getView().findViewById(R.id.btn_recording);
        assertEquals("开始", record.getText().toString());
        // The first click starts recording. The wait for mVCSB to be set lets the dialog get going
        // before the second click stops it; idle then runs the posted results that fill the form.
        record.performClick();
        waitUntil(() -> ReflectionHelpers.getField(dialog, "mVCSB") != null);
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("刘德明", ((TextView) form.findViewById(R.id.et_client_name)).getText().toString());
        assertEquals("13912345678", ((TextView) form.findViewById(R.id.et_mobile)).getText().toString());
        assertTrue(male.isChecked());
        assertFalse(drawn(male).sameAs(before));
        assertTrue(((RadioButton) form.findViewById(R.id.radio_button_client_type_one)).isChecked());
        // After filling the form the dialog is dismissed.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void backDuringARecordingStopsIt() {
        loginAs("zhangwei");
        ClueAddActivity form = launch(ClueAddActivity.class);
        VoiceRecordingDialog dialog = openVoiceFill(form);
        speakIntoTheMicrophone();
        dialog.getView().findViewById(R.id.btn_recording).performClick();
        // Pressing back mid-recording must close the dialog, leave the recorder not recording and
        // clear the screen-on flag. Running 61 seconds of main-looper tasks lets every delayed
        // task posted so far finish.
        dialog.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(dialog.isAdded());
        assertNotEquals(RecordHelper.RecordState.RECORDING, RecordManager.getInstance().getState());
        assertEquals(0, form.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** The dialog's status line has a height and lies within the dialog's window. */
    private static void assertStatusSeen(VoiceRecordingDialog dialog) {
        TextView status = dialog.getView().findViewById(R.id.tv_status);
        int[] at = new int[2];
        status.getLocationInWindow(at);
        // The status line must fit inside the dialog's window. For example, a top at 500 and a
        // height of 60 need a decor view at least 560 tall.
        assertTrue(status.isShown() && status.getHeight() > 0
                && at[1] + status.getHeight() <= dialog.getDialog().getWindow().getDecorView().getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080×1920 px
    public void nothingRecognisedSaysSo() {
        loginAs("zhangwei");
        ClueAddActivity form = launch(ClueAddActivity.class);
        // No server recogniser is set here, since quiet reset it to null, so the recording
        // recognises nothing.
        VoiceRecordingDialog dialog = openVoiceFill(form);
        assertStatusSeen(dialog);
        speakIntoTheMicrophone();
        Button record = dialog.getView().findViewById(R.id.btn_recording);
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("抱歉，未识别到语音!", ((TextView) dialog.getView().findViewById(R.id.tv_status)).getText().toString());
        assertStatusSeen(dialog);
        // With nothing recognised, the name field stays empty.
        assertEquals("", ((TextView) form.findViewById(R.id.et_client_name)).getText().toString());
    }
}
