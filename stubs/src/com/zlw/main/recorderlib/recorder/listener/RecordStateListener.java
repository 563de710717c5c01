/*
 * Stand-in for RecorderLib's RecordStateListener (com.zlw.main.recorderlib.recorder.listener); not the
 * real library. Gets state changes (on the main thread) and failures.
 */
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {

    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
