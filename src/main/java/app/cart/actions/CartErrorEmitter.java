/*
 * Runs as a coroutine step that takes an ApplicationError and reports it to the cart view model.
 * create builds a fresh copy and stores the error in result. invoke calls create and then runs
 * invokeSuspend with Unit. invokeSuspend rethrows a failed resume value, passes
 * UnitAction.INSTANCE to runDelegate and then posts a ShowErrorMessage carrying the error through
 * runAction. It never suspends and returns Unit.
 */
package app.cart.actions;

import com.elmerio.bases.BaseViewModel;
import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.features.store.cart.CartViewModel;

import app.base.ui.ShowErrorMessage;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CartErrorEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CartViewModel viewModel;
    /**
     * Holds the first argument captured by create; invokeSuspend casts it back to
     * ApplicationError.
     */
    public Object result;

    public CartErrorEmitter(CartViewModel viewModel, Continuation failure) {
        super(2, failure);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation failure) {
        CartErrorEmitter emitter = new CartErrorEmitter(this.viewModel, failure);
        emitter.result = value;
        return emitter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CartErrorEmitter) create((ApplicationError) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons element = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApplicationError error = (ApplicationError) this.result;
        UnitAction action = UnitAction.INSTANCE;
        BaseViewModel viewModel = this.viewModel;
        // The delegate call runs before the error message is posted, so both happen in this order
        // on every run.
        viewModel.runDelegate(action);
        viewModel.runAction(new ShowErrorMessage(error));
        return Unit.INSTANCE;
    }
}
