/*
 * Stand-in for JCore's obfuscated work queue cn.jiguang.d.g.i, written from how ServiceRunner uses
 * it; not the real SDK. a() is the queue, b(task) queues a task: tasks run one at a time, in the
 * order queued, on one worker thread.
 */
package cn.jiguang.d.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class i {

    private static final i INSTANCE = new i();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "jcore-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static i a() {
        return INSTANCE;
    }

    public void b(Runnable task) {
        worker.execute(task);
    }
}
