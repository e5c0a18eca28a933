/*
 * Coroutine body run once per received error. invoke casts its first argument to ApplicationError,
 * so any other non-null type throws ClassCastException. It stores the value on a new instance made
 * by create and runs invokeSuspend once with Unit; the body returns Unit without suspending.
 */
package app.base.ui;

import com.elmerio.bases.BaseViewModel;
import com.elmerio.domain.responseHandler.ApplicationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Suspend lambda that wraps a received ApplicationError in a ShowErrorMessage
 * and runs it on the view model.
 */
final public class ErrorHandlingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewModel viewModel;
    /**
     * Set only on instances made by create and read once in invokeSuspend.
     */
    public Object value;

    public ErrorHandlingLambda(BaseViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ErrorHandlingLambda handlingLambda = new ErrorHandlingLambda(this.viewModel, completion);
        handlingLambda.value = obj;
        return handlingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null error passes the cast and reaches ShowErrorMessage as null.
        return ((ErrorHandlingLambda) create((ApplicationError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result; the Unit passed by invoke goes through.
        ResultKt.throwOnFailure(obj);
        ApplicationError errorResponse = (ApplicationError) this.value;
        ShowErrorMessage action = new ShowErrorMessage(errorResponse);
        this.viewModel.runAction(action);
        return Unit.INSTANCE;
    }
}
