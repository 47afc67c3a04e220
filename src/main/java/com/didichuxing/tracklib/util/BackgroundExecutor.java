/*
 * Shares one single-thread executor, built once when the class loads.
 */
package com.didichuxing.tracklib.util;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 可被复用的后台工作单线程的Executor。
 */
public class BackgroundExecutor {

    private final static int KEEP_ALIVE_SECONDS = 30;

    private static final Executor EXECUTOR;

    static {
        // One thread plus an unbounded queue runs tasks one at a time in submit order; with core
        // timeout allowed, the idle thread exits after 30 seconds and a new one starts for the
        // next task.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(1, 1,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        poolExecutor.allowCoreThreadTimeOut(true);
        EXECUTOR  = poolExecutor;
    }

    private BackgroundExecutor() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

}
