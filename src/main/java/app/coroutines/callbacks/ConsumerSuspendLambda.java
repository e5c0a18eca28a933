/*
 * Coroutine body that hands one value to a consumer function and completes with Unit without
 * suspending. create builds a fresh instance that carries the value, and invokeSuspend passes that
 * value on.
 */
package app.coroutines.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class ConsumerSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 consumer;
    public Object value;

    public ConsumerSuspendLambda(
            Continuation completion,
            Function1 consumer
    ) {
        super(2, completion);
        this.consumer = consumer;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConsumerSuspendLambda consumerSuspendLambda = new ConsumerSuspendLambda(completion, consumer);
        // The value is set on the new instance, not on this one, so each invocation consumes the
        // value it was created with.
        consumerSuspendLambda.value = value;
        return consumerSuspendLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConsumerSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Object obj = this.value;
        // The consumer is called without a null check on the value, so a null is passed through
        // unchanged.
        consumer.invoke(obj);
        return Unit.INSTANCE;
    }
}
