/*
 * Coroutine step that takes an ApplicationError but never reads it. create drops the argument, so
 * every run does the same work. invokeSuspend rethrows a failed resume value, hands a new
 * GetCartItemsFailure to the view model's runDelegate and returns Unit without suspending.
 */
package app.cart.actions;

import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.features.store.cart.CartViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CartErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CartViewModel viewModel;

    public CartErrorLambda(CartViewModel viewModel, Continuation failure) {
        super(2, failure);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object key, Continuation failure) {
        // The key argument is not stored, so the error passed to invoke has no effect on what is
        // sent.
        return new CartErrorLambda(this.viewModel, failure);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CartErrorLambda) create((ApplicationError) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons element = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The failure is built from the same constant string whatever error was received.
        GetCartItemsFailure failure = new GetCartItemsFailure("");
        this.viewModel.runDelegate(failure);
        return Unit.INSTANCE;
    }
}
