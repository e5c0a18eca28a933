/*
 * Exposes one HandlerScheduler bound to the main Looper, created once when the class loads.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * Android-specific Schedulers.
 */
public abstract class AndroidSchedulers {

    public static final HandlerScheduler MAIN_THREAD = new HandlerScheduler(new Handler(Looper.getMainLooper()));

}
