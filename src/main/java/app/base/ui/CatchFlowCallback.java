/*
 * Coroutine body with three parameters that ignores the collector and throwable it receives and
 * only runs the optional callback. invoke hands the continuation to runNew, which builds a fresh
 * instance with the same callback and immediately runs its invokeSuspend with Unit, returning Unit
 * without suspending.
 */
package app.base.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Suspend lambda taking a FlowCollector and a Throwable that runs the optional callback.
 */
final public class CatchFlowCallback extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Only 0 versus non-zero matters: runNew copies 0 as 0 and any other value as 1, and both
     * values lead to the same behaviour.
     */
    public final int mode;
    public final Function0 callback;

    public CatchFlowCallback(Function0 function0, Continuation continuation, int i) {
        super(3, continuation);
        this.mode = i;
        this.callback = function0;
    }

    /**
     * The new instance receives the given continuation as its completion, so each call runs
     * against the caller's continuation rather than this instance's.
     */
    public final Object runNew(Continuation continuation) {
        int mode = this.mode;
        Function0 function = this.callback;
        switch (mode) {
            case 0:
                return new CatchFlowCallback(function, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new CatchFlowCallback(function, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.mode) {
            case 0: {
                FlowCollector iFlowCollector = (FlowCollector) p1;
                Throwable th = (Throwable) p2;
                return runNew((Continuation) p3);
            }
            default: {
                FlowCollector iFlowCollector2 = (FlowCollector) p1;
                Throwable th2 = (Throwable) p2;
                return runNew((Continuation) p3);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        Function0 function = this.callback;
        switch (mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure carried in obj; with the Unit passed by runNew it passes.
                ResultKt.throwOnFailure(obj);
                // A null callback is allowed and makes the call a no-op that still returns Unit.
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
