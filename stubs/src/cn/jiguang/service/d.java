/*
 * Stand-in for JCore's obfuscated task cn.jiguang.service.d, queued by
 * ServiceRunner.schedulePush when PushService is created; not the real SDK. Brings the core up,
 * then queues a report.
 */
package cn.jiguang.service;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.service.PushService;

final class d implements Runnable {

    private final PushService pushService;

    d(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public void run() {
        if (!JCoreInterface.init(pushService.getApplicationContext(), true)) {
            cn.jiguang.e.d.c("ServiceRunner", "push: JCoreInterface init failed");
            pushService.stopSelf();
            return;
        }
        ServiceRunner.scheduleReport(pushService);
    }
}
