/*
 * Stand-in for JCore's obfuscated task cn.jiguang.service.b, queued by ServiceRunner.scheduleCheck;
 * not the real SDK. Brings the core up and makes sure the push service runs.
 */
package cn.jiguang.service;

import android.content.Context;
import android.content.Intent;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.service.PushService;

final class b implements Runnable {

    private final Context context;

    b(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (!JCoreInterface.init(context, false)) {
            cn.jiguang.e.d.c("ServiceRunner", "check: JCoreInterface init failed");
            return;
        }
        context.startService(new Intent(context, PushService.class));
    }
}
