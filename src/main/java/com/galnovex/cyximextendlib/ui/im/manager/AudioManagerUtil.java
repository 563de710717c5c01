package com.galnovex.cyximextendlib.ui.im.manager;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes voice-message playback to the loudspeaker or the earpiece.
 */
public class AudioManagerUtil {

    private final AudioManager mAudioManager;

    public AudioManagerUtil(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public AudioManager getAudioManager() {
        return mAudioManager;
    }

    /**
     * true plays through the loudspeaker; false through the earpiece, in communication mode.
     */
    public void setSpeakerphoneOn(boolean on) {
        mAudioManager.setMode(on ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(on);
    }
}
