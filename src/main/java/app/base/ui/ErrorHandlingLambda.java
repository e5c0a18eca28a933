package app.base.ui;

import com.elmerio.bases.BaseViewModel;
import com.elmerio.domain.responseHandler.ApplicationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;
import coroutine.SuspendLambdaBase;
import intrinsics.CoroutineSingletons;
import result.CoroutineLauncher;

/**
 * Suspend lambda that wraps a received ApplicationError in a ShowErrorMessageAction
 * and runs it on the view model.
 */
final public class ErrorHandlingLambda extends SuspendLambdaBase implements Function2  {
    public final BaseViewModel viewModel;
    public Object value;

    public ErrorHandlingLambda(BaseViewModel viewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        ErrorHandlingLambda handlingLambda = new ErrorHandlingLambda(this.viewModel, completion);
        handlingLambda.value = obj;
        return handlingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ApplicationError, or the cast throws.
        return ((ErrorHandlingLambda) create((ApplicationError) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Always shows the error through the view model and never suspends.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the action is built.
        CoroutineLauncher.throwOnFailure(obj);
        ApplicationError errorResponse = (ApplicationError) this.value;
        ShowErrorMessageAction action = new ShowErrorMessageAction(errorResponse);
        this.viewModel.runAction(action);
        return Unit.INSTANCE;
    }
}
