/*
 * Holds one static method that reads the suspended-marker singleton and returns with no other
 * effect.
 */
package app.coroutines;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CoroutineUtils extends ContinuationUtils {

    public static final void ignoreCoroutine() {
        CoroutineSingletons element = CoroutineSingletons.COROUTINE_SUSPENDED;
        return;
    }
}
