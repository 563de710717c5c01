/*
 * Stand-in for RecorderLib's RecordFftDataListener (com.zlw.main.recorderlib.recorder.listener); not the
 * real library. Gets spectrum data; the stand-in computes none, so this is never called.
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordFftDataListener {

    void onFftData(byte[] data);
}
