package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.baidu.speech.EventManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Dictating into a form field (J117) and voice-filling a customer form (J118). */
public class VoiceJobsTest extends JobTestBase {

    /** The microphone hears a second of voice, then quiet; reads come at the pace of 16 kHz mono. */
    static void speakIntoTheMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long read;

            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean blocking) {
                for (int i = 0; i < size / 2; i++, read += 2) {
                    short sample = read < 32000 ? (short) (8000 * Math.sin(read / 2 * 2 * Math.PI * 440 / 16000)) : 0;
                    audio[offset + 2 * i] = (byte) sample;
                    audio[offset + 2 * i + 1] = (byte) (sample >> 8);
                }
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
        EventManagerFactory.setRecognizer(null);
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
        shadowOf(form).receiveResult(dictate, shadowOf(speech).getResultCode(), shadowOf(speech).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(speech).getResultCode());
        assertEquals("客户的爱人，周末可联系", ((TextView) form.findViewById(R.id.et_remark)).getText().toString());
    }
}
