/*
 * Coroutine body that accepts an ApplicationError and completes with Unit without using it.
 * invokeSuspend throws only when the incoming result is a failure.
 */
package app.coroutines.callbacks;

import com.elmerio.domain.responseHandler.ApplicationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class IgnoreErrorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public IgnoreErrorSuspendLambda(
            Continuation completion
    ) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IgnoreErrorSuspendLambda(completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The argument is cast to ApplicationError and then dropped, because create keeps only the
        // continuation.
        return ((IgnoreErrorSuspendLambda) create((ApplicationError) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
