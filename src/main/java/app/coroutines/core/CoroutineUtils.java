package app.coroutines.core;

import intrinsics.CoroutineSingletons;

public abstract class CoroutineUtils {
    public static final CoroutineSingletons suspended;

    static {
        // Reads the companion so that its class is initialized first
        Outcome.Companion companion = Outcome.Companion;
        // Holds the suspended marker for comparing against coroutine results.
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
