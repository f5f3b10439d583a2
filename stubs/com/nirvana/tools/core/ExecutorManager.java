// Stand-in for the number-auth SDK's ExecutorManager (com.nirvana.tools.core): runs tasks on a background thread or the main thread.
package com.nirvana.tools.core;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ExecutorManager {
    private static final ExecutorManager INSTANCE = new ExecutorManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ExecutorManager getInstance() {
        return INSTANCE;
    }

    public Future<?> scheduleFuture(Runnable task) {
        return executor.submit(task);
    }

    public void postMain(Runnable task) {
        main.post(task);
    }
}
