/*
 * Resolves the main-thread scheduler once during class initialization by calling a type-0
 * SchedulerCallable, which yields AndroidSchedulers.MAIN_THREAD.
 */
package app.scheduler;

import app.rx.TaskScheduler;
import app.rx.util.ExceptionWrapper;

/**
 * Holds the main-thread scheduler obtained through {@link SchedulerCallable}.
 */
public abstract class MainSchedulerHolder {
    public static final TaskScheduler MAIN_SCHEDULER;

    static {
    	SchedulerCallable callable = new SchedulerCallable(0);
    	TaskScheduler sched;
    	try
        {
    		sched = (TaskScheduler) callable.call();
    		// A null result is turned into an exception so it takes the same path as any other
    		// failure.
    		if(sched == null)
    		{
    			throw new NullPointerException("Scheduler Callable returned null");
    		}
        } catch (Throwable t)
    	{
        	// Rethrowing from the static block fails class initialization rather than leaving
        	// MAIN_SCHEDULER unset.
        	throw ExceptionWrapper.wrapOrThrow(t);
    	}
    	
        MAIN_SCHEDULER = sched;
    }
}
