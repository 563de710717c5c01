/*
 * Stand-in for Baidu speech's recognition engine ("asr"); not the real SDK. "asr.start" records
 * the microphone at 16 kHz; a loud stretch of sound is an utterance, 800 ms of quiet ends it.
 * Events, on the main thread: asr.ready, asr.begin (speech heard), asr.end (utterance over),
 * asr.partial with {"results_recognition":[t],"result_type":"final_result","best_result":t} when
 * the Recognizer gives text t, asr.finish ({"error":0} after any result, else an error) and
 * asr.exit. "vad.endpoint-timeout":0 in the start params keeps listening after each utterance
 * until "asr.stop"; otherwise one utterance ends the session. "asr.cancel" stops with no result.
 * The error numbers are the stand-in's own.
 */
package com.baidu.speech;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class AsrEventManager implements EventManager {

    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_BYTES = SAMPLE_RATE / 50 * 2;  // 20 ms
    private static final double SPEECH_DB = 50;
    private static final int PAUSE_FRAMES = 40;                    // 800 ms

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Thread worker;
    private volatile boolean stopRequested;
    private volatile boolean cancelled;

    @Override
    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            start(params);
        } else if ("asr.stop".equals(name)) {
            stopRequested = true;
        } else if ("asr.cancel".equals(name)) {
            cancelled = true;
            stopRequested = true;
        }
    }

    private synchronized void start(String params) {
        if (worker != null) {
            return;
        }
        boolean longSpeech = false;
        try {
            longSpeech = params != null && new JSONObject(params).optInt("vad.endpoint-timeout", -1) == 0;
        } catch (JSONException ignored) {
        }
        final boolean keepListening = longSpeech;
        stopRequested = false;
        cancelled = false;
        worker = new Thread(() -> record(keepListening), "asr");
        worker.start();
    }

    private void record(boolean keepListening) {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), FRAME_BYTES * 4);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            emit("asr.finish", "{\"error\":3,\"desc\":\"recorder could not open the microphone\"}");
            emit("asr.exit", "{}");
            worker = null;
            return;
        }
        recorder.startRecording();
        emit("asr.ready", "{}");

        ByteArrayOutputStream utterance = new ByteArrayOutputStream();
        byte[] frame = new byte[FRAME_BYTES];
        boolean speaking = false;
        int quietFrames = 0;
        int results = 0;
        while (!stopRequested) {
            int n = recorder.read(frame, 0, frame.length);
            if (n < 0) {
                break;
            }
            if (n == 0) {
                continue;
            }
            // Loudness here only decides where speech starts and stops; unlike Baidu's engine, no
            // asr.volume events are sent.
            if (level(frame, n) >= SPEECH_DB) {
                if (!speaking) {
                    speaking = true;
                    emit("asr.begin", "{}");
                }
                quietFrames = 0;
                utterance.write(frame, 0, n);
            } else if (speaking) {
                utterance.write(frame, 0, n);
                if (++quietFrames >= PAUSE_FRAMES) {
                    speaking = false;
                    results += endUtterance(utterance.toByteArray());
                    utterance.reset();
                    if (!keepListening) {
                        break;
                    }
                }
            }
        }
        recorder.stop();
        recorder.release();

        if (!cancelled) {
            if (speaking) {
                results += endUtterance(utterance.toByteArray());
            }
            if (results > 0) {
                emit("asr.finish", "{\"error\":0,\"desc\":\"Speech Recognize success.\"}");
            } else if (EventManagerFactory.getRecognizer() == null) {
                emit("asr.finish", "{\"error\":2,\"desc\":\"no recognizer in the speech stand-in\"}");
            } else {
                emit("asr.finish", "{\"error\":7,\"desc\":\"no recognition result\"}");
            }
        }
        emit("asr.exit", "{}");
        worker = null;
    }

    /** Sends asr.end and the final result of one utterance; returns 1 when there was text. */
    private int endUtterance(byte[] pcm) {
        emit("asr.end", "{}");
        EventManagerFactory.Recognizer recognizer = EventManagerFactory.getRecognizer();
        // Text comes only from the Recognizer set on EventManagerFactory, once the utterance has
        // ended. Baidu's engine also sends asr.partial events with result_type partial_result
        // while the user is still speaking. That never happens here, so a listener sees
        // final_result only.
        String text = recognizer == null || cancelled ? null : recognizer.recognize(pcm, SAMPLE_RATE);
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("results_recognition", new JSONArray().put(text));
            result.put("result_type", "final_result");
            result.put("best_result", text);
            emit("asr.partial", result.toString());
        } catch (JSONException e) {
            return 0;
        }
        return 1;
    }

    /** Loudness of 16-bit samples in dB (full scale about 90). */
    private static double level(byte[] pcm, int length) {
        long sum = 0;
        int samples = length / 2;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) sample * sample;
        }
        double rms = Math.sqrt(sum / (double) Math.max(samples, 1));
        return rms <= 1 ? 0 : 20 * Math.log10(rms);
    }

    private void emit(final String name, final String params) {
        main.post(() -> {
            for (EventListener listener : listeners) {
                listener.onEvent(name, params, null, 0, 0);
            }
        });
    }
}
