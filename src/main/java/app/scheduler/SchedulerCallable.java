/*
 * Maps an integer type to a scheduler. 0 gives AndroidSchedulers.MAIN_THREAD, and 2, 3 and 4 give
 * the SCHEDULER of the computation, IO and new-thread holders. Any other value gives
 * SingleSchedulerHolder.SCHEDULER.
 */
package app.scheduler;

import java.util.concurrent.Callable;

import app.rx.TaskScheduler;
import app.rx.schedulers.ComputationSchedulerHolder;
import app.rx.schedulers.IoSchedulerHolder;
import app.rx.schedulers.NewThreadSchedulerHolder;
import app.rx.schedulers.SingleSchedulerHolder;

/**
 * Callable returning the scheduler selected by its type.
 */
public final class SchedulerCallable implements Callable {

    /**
     * Not validated; values outside 0, 2, 3 and 4 fall through to the default branch.
     */
    public final int type;

    public SchedulerCallable(int type) {
        this.type = type;
    }

    public final TaskScheduler createScheduler() {
        switch (type) {
            case 0:
                return AndroidSchedulers.MAIN_THREAD;

            case 2:
                return ComputationSchedulerHolder.SCHEDULER;

            case 3:
                return IoSchedulerHolder.SCHEDULER;

            case 4:
                return NewThreadSchedulerHolder.SCHEDULER;

            // For example, type 1 or 7 reaches this branch and gets
            // SingleSchedulerHolder.SCHEDULER.
            default:
                return SingleSchedulerHolder.SCHEDULER;
        }
    }

    @Override
    public final Object call() {
        // Every branch calls createScheduler, so for any type call returns exactly what
        // createScheduler returns.
        switch(type) {
            case 0:
                return createScheduler();
            case 2:
                return createScheduler();
            case 3:
                return createScheduler();
            case 4:
                return createScheduler();
            default:
                return createScheduler();
        }
    }
}
