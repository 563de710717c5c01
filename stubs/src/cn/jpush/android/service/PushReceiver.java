/*
 * Stand-in for JPush's cn.jpush.android.service.PushReceiver (a manifest receiver); not the real
 * SDK. Each system broadcast it gets (boot, user present, package added/removed, connectivity,
 * doze) is queued through the tree's ServiceRunner.scheduleReceiver.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.service.ServiceRunner;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {
            ServiceRunner.scheduleReceiver(context, intent, intent.getAction());
        }
    }
}
