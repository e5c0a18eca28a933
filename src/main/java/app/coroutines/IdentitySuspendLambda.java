package app.coroutines;

import app.util.CoroutineLauncher;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class IdentitySuspendLambda extends RestrictedContinuationImpl {

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result; otherwise returns it unchanged.
        CoroutineLauncher.throwOnFailure(result);
        return result;
    }

    protected IdentitySuspendLambda() {
        super(null);
    }
}
