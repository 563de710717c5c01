/*
 * Stand-in for StarrySky's player control (what StarrySky.with() returns); not the real library.
 * Plays one track at a time through Android's MediaPlayer and posts each stage change to
 * playbackState() on the main thread. Playing the track that is paused resumes it. The repeat
 * mode is kept only: the stand-in has no play list to repeat or move on in.
 */
package com.lzx.starrysky;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lzx.starrysky.provider.SongInfo;

import java.io.IOException;

public class PlayerControl {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final MutableLiveData<PlaybackStage> playbackState = new MutableLiveData<>();
    private MediaPlayer player;
    private SongInfo current;
    private boolean prepared;
    private int bufferedPercent;
    private int repeatMode;

    PlayerControl(Context context) {
        this.context = context;
    }

    public void playMusicByInfo(SongInfo info) {
        if (player != null && prepared && current != null && current.getSongId() != null
                && current.getSongId().equals(info.getSongId())) {
            if (!player.isPlaying()) {
                player.start();
                post(PlaybackStage.START, null);
            }
            return;
        }
        release();
        current = info;
        String url = info.getSongUrl();
        bufferedPercent = url != null && url.startsWith("http") ? 0 : 100;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            prepared = true;
            p.start();
            post(PlaybackStage.START, null);
        });
        mp.setOnBufferingUpdateListener((p, percent) -> bufferedPercent = percent);
        mp.setOnCompletionListener(p -> post(PlaybackStage.COMPLETION, null));
        mp.setOnErrorListener((p, what, extra) -> {
            release();
            post(PlaybackStage.ERROR, "播放失败 (" + what + ", " + extra + ")");
            return true;
        });
        try {
            if (context != null) {
                mp.setDataSource(context, Uri.parse(url));
            } else {
                mp.setDataSource(url);
            }
            post(PlaybackStage.BUFFERING, null);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
            post(PlaybackStage.ERROR, "播放失败: " + e.getMessage());
        }
    }

    public void pauseMusic() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            post(PlaybackStage.PAUSE, null);
        }
    }

    public void stopMusic() {
        if (player != null) {
            release();
            post(PlaybackStage.STOP, null);
        }
    }

    public void seekTo(long position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        }
    }

    public long getPlayingPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return player != null && prepared ? Math.max(player.getDuration(), 0) : 0;
    }

    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    public boolean isCurrMusicIsPlaying(String songId) {
        return player != null && prepared && current != null && songId != null
                && songId.equals(current.getSongId()) && player.isPlaying();
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public LiveData<PlaybackStage> playbackState() {
        return playbackState;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void post(String stage, String errorMessage) {
        final PlaybackStage event = new PlaybackStage(stage, errorMessage);
        main.post(() -> playbackState.setValue(event));
    }
}
