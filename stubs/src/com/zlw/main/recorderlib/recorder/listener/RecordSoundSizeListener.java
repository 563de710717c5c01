/*
 * Stand-in for RecorderLib's RecordSoundSizeListener (com.zlw.main.recorderlib.recorder.listener); not the
 * real library. Gets loudness of each buffer in dB, 0 to about 90 (on the main thread).
 */
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {

    void onSoundSize(int soundSize);
}
