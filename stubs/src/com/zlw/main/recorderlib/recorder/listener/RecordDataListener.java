/*
 * Stand-in for RecorderLib's RecordDataListener (com.zlw.main.recorderlib.recorder.listener); not the
 * real library. Gets each recorded buffer, on the recording thread.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordDataListener {

    void onData(byte[] data);
}
