/*
 * Stand-in for JCore's obfuscated task cn.jiguang.service.f, queued by
 * ServiceRunner.scheduleReport; not the real SDK. Sends the queued reports (to the log: there is
 * no Jiguang server here).
 */
package cn.jiguang.service;

import cn.jiguang.d.d.q;
import cn.jpush.android.service.PushService;

final class f implements Runnable {

    private final PushService pushService;

    f(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public void run() {
        q.a(pushService.getApplicationContext());
    }
}
