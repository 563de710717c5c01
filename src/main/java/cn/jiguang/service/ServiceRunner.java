/*
 * Each schedule method wraps its arguments in a Runnable and hands it to i.a().b; those taking a
 * Context or Service store its application context instead.
 */
package cn.jiguang.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.d.g.i;
import cn.jpush.android.service.PushService;

public final class ServiceRunner {

	public static void scheduleService(Service service) {
	    final Context context = service.getApplicationContext();
		i.a().b(new c(context, service));
	}

	public static void scheduleCheck(Context context) {
	    final Context appContext = context.getApplicationContext();
		i.a().b(new b(appContext));
	}

	/**
	 * Schedule a runnable to handle the received broadcast.
	 */
	public static void scheduleReceiver(Context context, Intent intent, String action) {
	    // The queued task keeps the application context rather than the caller's, so it holds no
	    // short-lived receiver context.
	    final Context appContext = context.getApplicationContext();
		i.a().b(new ReceiverTask(appContext, intent, action));
	}
	
	public static void schedulePush(PushService pushService) {
		i.a().b(new d(pushService));
	}
	
	public static void scheduleIntent(PushService pushService, Intent intent) {
		i.a().b(new e(pushService, intent));
	}
	
	public static void scheduleReport(PushService pushService) {
		i.a().b(new f(pushService));
	}
	
}
