/*
 * Stand-in for Baidu speech's factory (com.baidu.speech.EventManagerFactory); not the real SDK,
 * whose recogniser is native code and Baidu's servers. create(context, "asr") gives an engine
 * that records the microphone and sends the "asr.*" events (see AsrEventManager). Words come from
 * the Recognizer set here; with none set, speech is detected but not turned into words.
 */
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {

    /** Turns one utterance (16-bit little-endian mono PCM) into text, or null. */
    public interface Recognizer {
        String recognize(byte[] pcm, int sampleRate);
    }

    private static volatile Recognizer recognizer;

    public static EventManager create(Context context, String name) {
        if ("asr".equals(name)) {
            return new AsrEventManager();
        }
        return null;
    }

    public static void setRecognizer(Recognizer r) {
        recognizer = r;
    }

    static Recognizer getRecognizer() {
        return recognizer;
    }
}
