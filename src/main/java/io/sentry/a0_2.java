/*
 * Runs a startup refresh on its own single worker thread and waits only briefly for it. The
 * constructor sets up the executor and settings, then calls a() once. The volatile fields b and c
 * let values written on the worker thread be seen by other threads. When the wait fails or times
 * out, c is set one second ahead.
 */
package io.sentry;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import core.RefreshTask;

public final class a0_2 {
    public static a0_2 i;
    /**
     * Five hours, or 18,000,000 ms, copied into a at construction.
     */
    public static final long g = TimeUnit.HOURS.toMillis(5L);
    /**
     * One second, or 1,000 ms, the longest a() blocks the caller.
     */
    public static final long h = TimeUnit.SECONDS.toMillis(1L);
    public volatile String b;
    public volatile long c;
    public final AtomicBoolean d;
    public final ExecutorService f;
    public final long a;
    public final Callable e;

    public a0_2() {
        y_2 callable = new y_2(0);
        d = new AtomicBoolean(false);
        f = Executors.newSingleThreadExecutor(new z_2());
        a = g;
        e = callable;
        a();
    }

    public final void a() {
        RefreshTask refreshTask = new RefreshTask(this, 2);
        try {
            // Waits at most h. A timed-out Future.get does not cancel the task, so it may keep
            // running on the worker thread.
            f.submit(refreshTask).get(h, TimeUnit.MILLISECONDS);
        } catch (InterruptedException interrupted) {
            // Restores the interrupt flag that get cleared, so callers higher up can still see the
            // interrupt.
            Thread.currentThread().interrupt();
            long currentTimeMillis = System.currentTimeMillis();
            // For example, with the clock at 10,000 ms this sets c to 11,000.
            c = TimeUnit.SECONDS.toMillis(1L) + currentTimeMillis;
        } catch (ExecutionException | TimeoutException | RuntimeException failure) {
            long currentTimeMillis = System.currentTimeMillis();
            c = TimeUnit.SECONDS.toMillis(1L) + currentTimeMillis;
        }
    }
}
