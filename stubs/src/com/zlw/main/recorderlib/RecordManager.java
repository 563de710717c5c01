/*
 * Stand-in for RecorderLib's entry (com.zlw.main.recorderlib.RecordManager); not the real library.
 * Holds the settings and listeners and starts / stops RecordHelper. Each recording is a new file
 * record_yyyyMMdd_HHmmss<ext> in the settings' directory.
 */
package com.zlw.main.recorderlib;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordFftDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private RecordConfig config = new RecordConfig();

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date())
                + config.getFormat().getExtension();
        RecordHelper.getInstance().start(config.getRecordDir() + name, config);
    }

    public void stop() {
        RecordHelper.getInstance().stop();
    }

    public RecordHelper.RecordState getState() {
        return RecordHelper.getInstance().getState();
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        RecordHelper.getInstance().setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        RecordHelper.getInstance().setRecordResultListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        RecordHelper.getInstance().setRecordSoundSizeListener(listener);
    }

    public void setRecordDataListener(RecordDataListener listener) {
        RecordHelper.getInstance().setRecordDataListener(listener);
    }

    public void setRecordFftDataListener(RecordFftDataListener listener) {
        // The stand-in computes no spectrum, so there is nothing to report to this listener.
    }
}
