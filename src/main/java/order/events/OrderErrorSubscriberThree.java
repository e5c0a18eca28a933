package order.events;

import app.base.ui.ShowErrorMessageAction;
import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import launcher.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hands each received ApplicationError to the order details view model as a
 * show-error action.
 */
public final class OrderErrorSubscriberThree extends SuspendLambdaBase implements Function2 {
    public Object error;
    public final OrderDetailsViewModel model;

    public OrderErrorSubscriberThree(OrderDetailsViewModel model, Continuation2 continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        OrderErrorSubscriberThree subscriber = new OrderErrorSubscriberThree(this.model, continuation);
        // The incoming error is stored on the new instance so invokeSuspend can read it after
        // create returns.
        subscriber.error = obj;
        return subscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to ApplicationError, so any other type throws
        // ClassCastException here.
        return ((OrderErrorSubscriberThree) create((ApplicationError) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any error message is shown.
        CoroutineLauncher.throwOnFailure(obj);
        this.model.runDelegate(new ShowErrorMessageAction((ApplicationError) this.error));
        return Unit.INSTANCE;
    }
}
