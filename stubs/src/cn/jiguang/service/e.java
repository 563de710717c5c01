/*
 * Stand-in for JCore's obfuscated task cn.jiguang.service.e, queued by
 * ServiceRunner.scheduleIntent for each intent PushService gets; not the real SDK. An intent that
 * carries a push (extra JPushInterface.EXTRA_ALERT, optional EXTRA_EXTRA; optional "alias" / "tag"
 * to target a user or tag set with setAlias / setTags) is shown as a notification and broadcast to
 * the app as ACTION_NOTIFICATION_RECEIVED; tapping the notification broadcasts
 * ACTION_NOTIFICATION_OPENED with the same extras. This is how a push arrives here without
 * Jiguang's servers, e.g.
 * am startservice -n <app>/cn.jpush.android.service.PushService --es cn.jpush.android.ALERT text
 */
package cn.jiguang.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;

final class e implements Runnable {

    private static final String CHANNEL_ID = "jpush";

    private final PushService pushService;
    private final Intent intent;

    e(PushService pushService, Intent intent) {
        this.pushService = pushService;
        this.intent = intent;
    }

    @Override
    public void run() {
        Context context = pushService.getApplicationContext();
        if (!JCoreInterface.init(context, true)) {
            cn.jiguang.e.d.c("ServiceRunner", "intent: JCoreInterface init failed");
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(JPushInterface.EXTRA_ALERT)) {
            return;
        }
        String alias = extras.getString("alias");
        if (alias != null && !alias.equals(JPushInterface.getAlias(context))) {
            return;
        }
        String tag = extras.getString("tag");
        if (tag != null && !JPushInterface.getTags(context).contains(tag)) {
            return;
        }

        int notificationId = (int) SystemClock.uptimeMillis();
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.setPackage(context.getPackageName());
        opened.putExtras(extras);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, notificationId, opened, flags);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(extras.getString(JPushInterface.EXTRA_ALERT))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        nm.notify(notificationId, builder.build());

        Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        received.setPackage(context.getPackageName());
        received.putExtras(extras);
        received.putExtra("cn.jpush.android.NOTIFICATION_ID", notificationId);
        context.sendBroadcast(received);
    }
}
