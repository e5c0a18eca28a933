/*
 * Shows an ApplicationError through OrderDetailsViewModel, working as a two-argument suspend
 * lambda. invoke builds a new copy via create with the error attached, then runs invokeSuspend.
 * invokeSuspend hands a ShowErrorMessage to the view model's runDelegate and returns Unit with no
 * suspension.
 */
package order.events;

import app.base.ui.ShowErrorMessage;
import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderErrorSubscriberThree extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create; an instance made straight from the constructor leaves it null.
     */
    public Object error;
    public final OrderDetailsViewModel model;

    public OrderErrorSubscriberThree(OrderDetailsViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OrderErrorSubscriberThree subscriber = new OrderErrorSubscriberThree(this.model, continuation);
        subscriber.error = obj;
        return subscriber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting the first argument throws unless it is an ApplicationError; invokeSuspend then
        // gets Unit as its resume value.
        return ((OrderErrorSubscriberThree) create((ApplicationError) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.model.runDelegate(new ShowErrorMessage((ApplicationError) this.error));
        return Unit.INSTANCE;
    }
}
