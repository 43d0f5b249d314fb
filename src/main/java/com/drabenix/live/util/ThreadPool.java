/*
 * Runs SimpleTask objects on background threads and delivers their results or failures to the main
 * thread. One cached pool serves one-shot tasks; a single scheduled pool, created on first use,
 * serves delayed and repeating ones. Each submit hands the resulting Future back to the task
 * through attach, so cancel can interrupt it. The task's volatile cancelled flag is checked before
 * the work, after it, and again on the main thread before onSuccess.
 */
package com.drabenix.live.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background work for the UI: a {@link SimpleTask} runs {@link SimpleTask#doingBackground()} on a
 * pool thread and then {@link SimpleTask#onSuccess(Object)} on the main thread.
 *
 * <ul>
 *   <li>{@link #execute}: once, now.</li>
 *   <li>{@link #executeDelayed}: once, after a delay.</li>
 *   <li>{@link #schedule}: repeatedly, first after {@code delay}, then every {@code delay}
 *       (fixed delay) until the task is cancelled — e.g. a held "+" button, a stall check.</li>
 *   <li>{@link #scheduleAtFixedRate}: repeatedly at a fixed rate.</li>
 * </ul>
 * {@link SimpleTask#cancel()} stops further runs; {@link SimpleTask#destroy()} also cancels and
 * then calls {@link SimpleTask#onDestroy()} on the main thread (to reset the UI it changed).
 */
public final class ThreadPool {

    private static final String TAG = "ThreadPool";
    private static final int SCHEDULER_CORE_SIZE = 4;

    /**
     * Bound to the main looper, so every posted callback runs on the UI thread, whatever thread
     * posts it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Creates threads on demand and reuses idle ones, with no upper bound on how many run at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(factory("pool"));
    /**
     * volatile, so the double-checked creation in scheduler() publishes a fully built pool to
     * other threads.
     */
    private static volatile ScheduledExecutorService scheduler;

    private ThreadPool() {
    }

    private static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, "ThreadPool-" + name + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive. Each factory keeps its own count, giving
            // names such as ThreadPool-pool-1 and ThreadPool-scheduled-1.
            t.setDaemon(true);
            return t;
        };
    }

    private static ScheduledExecutorService scheduler(int coreSize) {
        ScheduledExecutorService s = scheduler;
        if (s == null) {
            synchronized (ThreadPool.class) {
                s = scheduler;
                if (s == null) {
                    // The size matters only on this first creation; later calls get the existing
                    // pool whatever corePoolSize they pass, and values below 1 become 1.
                    s = Executors.newScheduledThreadPool(Math.max(1, coreSize), factory("scheduled"));
                    scheduler = s;
                }
            }
        }
        return s;
    }

    public static <T> SimpleTask<T> execute(SimpleTask<T> task) {
        task.attach(EXECUTOR.submit(task));
        return task;
    }

    public static <T> SimpleTask<T> executeDelayed(SimpleTask<T> task, long delay, TimeUnit unit) {
        task.attach(scheduler(SCHEDULER_CORE_SIZE).schedule(task, delay, unit));
        return task;
    }

    public static <T> SimpleTask<T> schedule(SimpleTask<T> task, long delay, TimeUnit unit) {
        // The same value is both the initial delay and the gap: with 500 ms the first run comes
        // after 500 ms, and each later run 500 ms after the previous one ends. Because run()
        // catches every Throwable, a failing run does not stop the repetition.
        task.attach(scheduler(SCHEDULER_CORE_SIZE).scheduleWithFixedDelay(task, delay, delay, unit));
        return task;
    }

    /**
     * @param corePoolSize threads of the scheduling pool (used when the pool is first created)
     */
    public static <T> SimpleTask<T> scheduleAtFixedRate(int corePoolSize, SimpleTask<T> task,
                                                        long initialDelay, long period, TimeUnit unit) {
        // Runs start at fixed intervals counted from the first one; a run that takes longer than
        // the period delays the next run rather than overlapping it.
        task.attach(scheduler(corePoolSize).scheduleAtFixedRate(task, initialDelay, period, unit));
        return task;
    }

    /** A unit of background work with a main-thread result callback. */
    public abstract static class SimpleTask<T> implements Runnable {

        private volatile boolean cancelled;
        private volatile Future<?> future;

        /** Runs on a pool thread. */
        public abstract T doingBackground() throws Exception;

        /** Main thread, after each successful {@link #doingBackground()} (not after cancel). */
        public void onSuccess(T result) {
        }

        /** Main thread, when {@link #doingBackground()} threw. */
        public void onFail(Throwable t) {
            Log.w(TAG, "task failed", t);
        }

        /** Main thread, after {@link #destroy()}. */
        public void onDestroy() {
        }

        /**
         * Covers a cancel that arrived before the Future existed: the flag is already set, so the
         * new Future is cancelled at once.
         */
        void attach(Future<?> f) {
            future = f;
            if (cancelled) {
                f.cancel(true);
            }
        }

        /** Stops the task: no further runs and no further callbacks. */
        public void cancel() {
            cancelled = true;
            Future<?> f = future;
            if (f != null) {
                // true interrupts a run in progress; if the work reacts by throwing
                // InterruptedException, run() ends without any callback.
                f.cancel(true);
            }
        }

        /** {@link #cancel()}, then {@link #onDestroy()} on the main thread. */
        public void destroy() {
            cancel();
            // On the main thread, onDestroy runs immediately; from any other thread it is posted
            // to the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDestroy();
            } else {
                MAIN.post(this::onDestroy);
            }
        }

        @Override
        public final void run() {
            // Stops a queued or periodic run that starts after cancel.
            if (cancelled) {
                return;
            }
            try {
                final T result = doingBackground();
                // Checked twice: here to avoid posting at all, and again on the main thread
                // because cancel may come between the post and its execution.
                if (!cancelled) {
                    MAIN.post(() -> {
                        if (!cancelled) {
                            onSuccess(result);
                        }
                    });
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that cancel(true) set, and reports neither success
                // nor failure.
                Thread.currentThread().interrupt();
            } catch (final Throwable t) {
                // Any other exception or error goes to onFail on the main thread, unless the task
                // was cancelled in the meantime.
                if (!cancelled) {
                    MAIN.post(() -> onFail(t));
                }
            }
        }
    }
}
