/*
 * Stand-in for RecorderLib's RecordResultListener (com.zlw.main.recorderlib.recorder.listener); not the
 * real library. Gets the finished recording file (on the main thread).
 */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    void onResult(File result);
}
