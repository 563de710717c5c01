/*
 * Stand-in for JPush's cn.jpush.android.service.PushService; not the real SDK. It hands its work
 * to the tree's ServiceRunner: creation brings the core up, each start intent is handled by the
 * queued task (see cn.jiguang.service.e for the intent that delivers a push).
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jiguang.service.ServiceRunner;

public class PushService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceRunner.schedulePush(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ServiceRunner.scheduleIntent(this, intent);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
