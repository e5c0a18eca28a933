/*
 * Coroutine body that ignores the collector it receives and only calls the optional callback.
 * invoke builds a new instance through create, which drops the collector argument, and runs
 * invokeSuspend on it with Unit; the body returns Unit without suspending.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Suspend lambda with a FlowCollector receiver that runs the optional callback.
 */
final public class UnitCallbackLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public UnitCallbackLambda(Function0 function0, Continuation completion) {
        super(2, completion);
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The collector in obj is not stored; only the callback is carried over.
        return new UnitCallbackLambda(this.callback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowCollector iFlowCollector = (FlowCollector) obj;
        return ((UnitCallbackLambda) create(iFlowCollector, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result; invoke always supplies Unit.
        ResultKt.throwOnFailure(obj);
        Function0 callback = this.callback;
        // With a null callback the call does nothing and still returns Unit.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
