/*
 * Restricted continuation whose resume step rethrows a failed result and otherwise returns that
 * result as is; it is constructed with a null completion.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class IdentitySuspendLambda extends RestrictedContinuationImpl {

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    protected IdentitySuspendLambda() {
        super(null);
    }
}
