package com.galnovex.cyximextendlib.ui.im.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * The one MediaPlayer that plays voice messages.
 */
public class MyMediaManager {

    private static final String TAG = "MyMediaManager";

    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    /**
     * True while a voice message is playing; the proximity sensor switches the route only then.
     */
    public static boolean playingVoice = false;

    /**
     * Stream used for the next sound: AudioManager.STREAM_VOICE_CALL for the earpiece.
     */
    public static int streamtype = AudioManager.STREAM_MUSIC;

    public static MediaPlayer getMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        return mMediaPlayer;
    }

    /**
     * Prepares and starts filePath (a path or a file:// uri); onCompletion runs when it ends.
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        MediaPlayer player = getMediaPlayer();
        try {
            player.reset();
            player.setAudioStreamType(streamtype);
            player.setOnCompletionListener(onCompletionListener);
            player.setDataSource(filePath);
            player.prepare();
            player.start();
            isPause = false;
        } catch (Exception e) {
            Log.e(TAG, "playSound: " + e.getMessage());
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
        playingVoice = false;
    }
}
