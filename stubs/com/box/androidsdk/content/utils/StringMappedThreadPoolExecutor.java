/*
 * Stand-in for the Box Android SDK (not served by any registry here): the executor of sign-in
 * tasks, which finds a running task by its string form.
 */
package com.box.androidsdk.content.utils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StringMappedThreadPoolExecutor extends ThreadPoolExecutor {
    /** The running tasks, by their toString. */
    public final Map<String, WeakReference<Runnable>> runnableMap = new ConcurrentHashMap<>();

    public StringMappedThreadPoolExecutor() {
        super(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        runnableMap.put(r.toString(), new WeakReference<>(r));
        super.beforeExecute(t, r);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        runnableMap.remove(r.toString());
    }
}
