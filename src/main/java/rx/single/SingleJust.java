/*
 * Single that, on each subscription, signals EmptyDisposable.INSTANCE and then synchronously
 * delivers its stored Boolean value to the subscriber.
 */
package rx.single;

import disposal.EmptyDisposable;
import reactive.AbstractSingle;
import reactive.SingleObserver;

public final class SingleJust extends AbstractSingle {
    public final Object value;

    public SingleJust(Boolean value) {
        this.value = value;
    }

    @Override public final void subscribeActual(SingleObserver downstream) {
        downstream.onSubscribe(EmptyDisposable.INSTANCE);
        downstream.onSuccess(value);
    }
}
