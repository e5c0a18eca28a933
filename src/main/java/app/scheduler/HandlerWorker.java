/*
 * Worker that queues tasks on a Handler as Messages tagged with the worker itself, so dispose can
 * drop all of them with one token-based removal. The volatile disposed flag is read on every
 * schedule call, so a set flag is visible to other threads.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import app.rx.TaskWorker;
import app.rx.disposables.DisposableTask;
import app.rx.internal.EmptyDisposableTask;

public final class HandlerWorker extends TaskWorker {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final DisposableTask schedule(Runnable run, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // Once disposed, nothing is posted and the caller gets EmptyDisposableTask.INSTANCE
        // instead of a handle.
        if (disposed) {
            return EmptyDisposableTask.INSTANCE;
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(run, handler);

        Message message = Message.obtain(handler, scheduled);
        // Message.obtain with a Runnable makes the Handler run scheduled when the message is
        // delivered.
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        // toMillis(0) is zero for any unit, so the message is sent with no delay.
        handler.sendMessageDelayed(message, unit.toMillis(0));
        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposableTask.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public final void dispose() {
        // The flag is set before removal, so a racing schedule call either sees it on its re-check
        // or has its message removed by the token.
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }
}
