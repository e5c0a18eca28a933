/*
 * TaskScheduler that posts work to a single Handler. createWorker gives out a new HandlerWorker
 * sharing that Handler. scheduleDirect wraps the task in a ScheduledRunnable and posts it.
 */
package app.scheduler;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import app.rx.TaskScheduler;
import app.rx.TaskWorker;
import app.rx.disposables.DisposableTask;

/** Android-specific Scheduler which uses a Handler to schedule events. */
public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final TaskWorker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public final DisposableTask scheduleDirect(Runnable run, TimeUnit unit) {
        // Null task or unit fails at once, before anything reaches the Handler.
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(run, handler);
        // toMillis(0) is zero for any unit, so the post has no delay; the returned wrapper lets
        // the caller remove it from the Handler.
        handler.postDelayed(scheduled, unit.toMillis(0));
        return scheduled;
    }
}
