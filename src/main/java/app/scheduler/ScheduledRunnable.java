/*
 * Wraps a task for posting to a Handler. run executes the task and passes any Throwable to
 * CrashReporter.report instead of letting it propagate. dispose removes pending posts of this
 * wrapper from the Handler.
 */
package app.scheduler;

import android.os.Handler;

import app.errors.CrashReporter;
import app.rx.disposables.DisposableTask;

public final class ScheduledRunnable implements Runnable, DisposableTask {
    public final Handler handler;
    public final Runnable runnable;

    public ScheduledRunnable(Runnable runnable, Handler handler) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Throwable t) {
            CrashReporter.report(t);
        }
    }

    @Override
    public final void dispose() {
        handler.removeCallbacks(this);
    }
}
