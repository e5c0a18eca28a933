/*
 * Subscriber that relays a single-value source to a downstream through DeferredValueSubscription
 * and keeps the upstream Disposable so cancellation can reach it.
 */
package rx.single;

import disposables.Disposable;
import disposal.DisposableHelper;
import reactive.SingleObserver;
import subscriptions.DeferredValueSubscription;

public final class DisposableSubscriber extends DeferredValueSubscription
        implements SingleObserver {
    public Disposable upstream;

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The Disposable is stored, and the downstream told, only when DisposableHelper.validate
        // accepts it.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        set(4);
        value = null;
        // Needs onSubscribe to have stored upstream first; otherwise this throws
        // NullPointerException.
        upstream.dispose();
    }

    protected DisposableSubscriber() {
        super(null);
    }
}
