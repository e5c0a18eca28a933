/*
 * Coroutine body that runs a no-argument block once and completes with Unit without ever
 * suspending. The coroutine machinery first calls create to bind a continuation, then
 * invokeSuspend runs the body.
 */
package app.coroutines.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class CallbackSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 block;

    public CallbackSuspendLambda(
            Function0 block,
            Continuation completion
    ) {
        super(2, completion);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CallbackSuspendLambda(block, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to FlowCollector but never stored, so any other argument type
        // fails here with a ClassCastException.
        return ((CallbackSuspendLambda) create((FlowCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);

        // A null block is skipped, so the body then only returns Unit.
        if (this.block != null) {
            block.invoke();
        }
        return Unit.INSTANCE;
    }
}
