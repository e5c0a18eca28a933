/*
 * invoke passes its first argument, of any type, to create, which stores it in value on a new
 * instance and then runs invokeSuspend with Unit. The body hands value to the callback and returns
 * Unit without suspending.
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
final public class ValueCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be non-null, because invokeSuspend calls it without a check.
     */
    public final Function1 callback;
    /**
     * A null value is forwarded to the callback as is.
     */
    public Object value;

    public ValueCallbackLambda(Continuation completion, Function1 function1) {
        super(2, completion);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ValueCallbackLambda lambda = new ValueCallbackLambda(completion, this.callback);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueCallbackLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result; invoke always supplies Unit.
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.value;
        this.callback.invoke(obj2);
        return Unit.INSTANCE;
    }
}
