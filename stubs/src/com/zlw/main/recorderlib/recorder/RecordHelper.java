/*
 * Stand-in for RecorderLib's recorder (com.zlw.main.recorderlib.recorder.RecordHelper); not the
 * real library. Records with Android's AudioRecord on its own thread into a PCM file. Each buffer
 * goes to the data listener (recording thread) and its loudness to the sound-size listener; state
 * changes, the finished file and errors are reported on the main thread. States: IDLE ->
 * RECORDING -> STOP (stop asked) -> FINISH (file written) -> IDLE.
 */
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class RecordHelper {

    /**
     * There is no PAUSE state here, and no pause or resume calls, whereas RecorderLib's
     * RecordHelper can pause a recording and resume it.
     */
    public enum RecordState {
        IDLE,
        RECORDING,
        STOP,
        FINISH
    }

    private static final RecordHelper INSTANCE = new RecordHelper();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;
    private RecordDataListener dataListener;

    public static RecordHelper getInstance() {
        return INSTANCE;
    }

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void setRecordDataListener(RecordDataListener listener) {
        dataListener = listener;
    }

    public synchronized void start(final String filePath, final RecordConfig config) {
        if (state != RecordState.IDLE) {
            return;
        }
        final int bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(),
                config.getChannelConfig(), config.getEncodingConfig());
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(),
                config.getChannelConfig(), config.getEncodingConfig(), bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            notifyError("AudioRecord could not be opened");
            return;
        }
        setState(RecordState.RECORDING);
        new Thread(() -> record(audioRecord, new File(filePath), bufferSize,
                config.getEncodingConfig() == AudioFormat.ENCODING_PCM_16BIT), "RecordHelper").start();
    }

    public synchronized void stop() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.STOP);
        }
    }

    private void record(AudioRecord audioRecord, final File file, int bufferSize, boolean pcm16) {
        file.getParentFile().mkdirs();
        String error = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            audioRecord.startRecording();
            byte[] buffer = new byte[bufferSize];
            while (state == RecordState.RECORDING) {
                int n = audioRecord.read(buffer, 0, buffer.length);
                if (n < 0) {
                    error = "AudioRecord read failed: " + n;
                    break;
                }
                if (n == 0) {
                    continue;
                }
                out.write(buffer, 0, n);
                byte[] data = Arrays.copyOf(buffer, n);
                RecordDataListener listener = dataListener;
                if (listener != null) {
                    listener.onData(data);
                }
                if (pcm16) {
                    final int db = soundSize(data);
                    main.post(() -> {
                        if (soundSizeListener != null) {
                            soundSizeListener.onSoundSize(db);
                        }
                    });
                }
            }
            audioRecord.stop();
        } catch (IOException e) {
            error = e.getMessage();
        } finally {
            audioRecord.release();
        }
        if (error != null) {
            notifyError(error);
        }
        main.post(() -> {
            if (resultListener != null) {
                resultListener.onResult(file);
            }
        });
        setState(RecordState.FINISH);
        setState(RecordState.IDLE);
    }

    /** Loudness of 16-bit little-endian samples in dB (full scale about 90). */
    private static int soundSize(byte[] pcm) {
        long sum = 0;
        int samples = pcm.length / 2;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) sample * sample;
        }
        double rms = Math.sqrt(sum / (double) Math.max(samples, 1));
        return rms <= 1 ? 0 : (int) (20 * Math.log10(rms));
    }

    private void setState(final RecordState newState) {
        state = newState;
        main.post(() -> {
            if (stateListener != null) {
                stateListener.onStateChange(newState);
            }
        });
    }

    private void notifyError(final String error) {
        main.post(() -> {
            if (stateListener != null) {
                stateListener.onError(error);
            }
        });
    }
}
