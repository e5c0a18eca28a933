/*
 * Forwards one value to a single-argument callback. invoke gives its first argument to create,
 * which stores it in value on a new instance built with the same callback, then runs invokeSuspend
 * with Unit and returns Unit without suspending.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Suspend lambda that passes the received value to its callback.
 */
final public class ValueConsumerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onAuthenticationError;            // Callback that receives the value when consumed
    public Object value;

    /**
     * The completion comes before the callback; f must be non-null, since invokeSuspend calls it
     * without a check.
     */
    public ValueConsumerContinuation(Continuation completion, Function1 f) {
        super(2, completion);
        this.onAuthenticationError = f;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ValueConsumerContinuation lCallbackContinuation = new ValueConsumerContinuation(completion, this.onAuthenticationError);
        lCallbackContinuation.value = value;
        return lCallbackContinuation;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ValueConsumerContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Throws if result is a failed Result; the Unit passed by invoke never is.
        ResultKt.throwOnFailure(result);
        this.onAuthenticationError.invoke(this.value);
        return Unit.INSTANCE;
    }
}
