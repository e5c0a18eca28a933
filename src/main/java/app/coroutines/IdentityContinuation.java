/*
 * Continuation whose resume step rethrows a failed result and otherwise returns the result
 * unchanged; it is constructed with a null completion.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentityContinuation extends ContinuationImpl {

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    protected IdentityContinuation() {
        super(null);
    }
}
