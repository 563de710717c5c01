/*
 * Stand-in for RecorderLib's settings (com.zlw.main.recorderlib.recorder.RecordConfig); not the
 * real library. Defaults: PCM, mono, 16-bit, 16 kHz, files in <external storage>/Record/.
 */
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.os.Environment;

import java.util.Locale;

public class RecordConfig {

    public enum RecordFormat {
        /**
         * PCM is the only format this stub records, whereas RecorderLib also writes WAV and MP3.
         */
        PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.PCM;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private int sampleRate = 16000;
    private String recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Record/";

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public RecordConfig setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
        return this;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public String getRecordDir() {
        return recordDir;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "format:%s, channels:%d, encoding:%d, rate:%d Hz, dir:%s",
                format, channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2,
                encodingConfig == AudioFormat.ENCODING_PCM_16BIT ? 16 : 8, sampleRate, recordDir);
    }
}
