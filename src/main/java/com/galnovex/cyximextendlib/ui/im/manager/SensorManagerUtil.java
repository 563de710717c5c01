package com.galnovex.cyximextendlib.ui.im.manager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;

/**
 * Proximity sensor for voice messages: with the phone at the ear the sound goes to the earpiece,
 * away from it back to the loudspeaker. Only while a voice message plays.
 */
public class SensorManagerUtil implements SensorEventListener {

    private SensorManager mSensorManager;
    private Sensor mProximitySensor;
    private AudioManagerUtil mAudioManagerUtil;

    public SensorManagerUtil(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mProximitySensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mAudioManagerUtil = new AudioManagerUtil(context);
    }

    public void registerSensorListener() {
        if (mProximitySensor != null) {
            mSensorManager.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensorListener() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    public void onDestroyManager() {
        unregisterSensorListener();
        mSensorManager = null;
        mProximitySensor = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!MyMediaManager.playingVoice) {
            return;
        }
        boolean near = event.values[0] < mProximitySensor.getMaximumRange();
        mAudioManagerUtil.setSpeakerphoneOn(!near);
        MyMediaManager.streamtype = near ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
