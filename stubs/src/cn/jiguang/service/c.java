/*
 * Stand-in for JCore's obfuscated task cn.jiguang.service.c, queued by
 * ServiceRunner.scheduleService; not the real SDK. Brings the core up for a service of the SDK;
 * a service whose core can't start stops itself.
 */
package cn.jiguang.service;

import android.app.Service;
import android.content.Context;

import cn.jiguang.api.JCoreInterface;

final class c implements Runnable {

    private final Context context;
    private final Service service;

    c(Context context, Service service) {
        this.context = context;
        this.service = service;
    }

    @Override
    public void run() {
        if (!JCoreInterface.init(context, true)) {
            cn.jiguang.e.d.c("ServiceRunner", "service: JCoreInterface init failed");
            service.stopSelf();
        }
    }
}
