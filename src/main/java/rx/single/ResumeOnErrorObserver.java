/*
 * Single observer that passes successes straight to the downstream. On error, it asks a function
 * for a fallback single and subscribes the downstream to that instead. Through its AtomicReference
 * base, onSubscribe sets the upstream Disposable once via DisposableHelper.setOnce, and dispose
 * releases it via DisposableHelper.dispose.
 */
package rx.single;

import disposables.Disposable;
import disposal.DisposableHelper;
import errors.Errors;
import functions.Function;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import observers.InnerSingleObserver;
import reactive.AbstractSingle;
import reactive.SingleObserver;
import util.ObjectChecks;

public final class ResumeOnErrorObserver extends AtomicReference implements SingleObserver, Disposable {

    public final SingleObserver downstream;

    public final Function function;

    public ResumeOnErrorObserver(SingleObserver downstream, Function function) {
        this.downstream = downstream;
        this.function = function;
    }

    @Override public final void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override public final void onError(Throwable e) {
        SingleObserver downstream = this.downstream;
        AbstractSingle fallback;
        try {
            Object object = this.function.apply(e);
            // Anything thrown by the function, this check or the cast below is caught, so no
            // failure while building the fallback escapes onError.
            ObjectChecks.requireNonNull(object, "The nextFunction returned a null SingleSource.");
            // A function returning a source that is not an AbstractSingle fails here with
            // ClassCastException, which the catch reports.
            fallback = (AbstractSingle) object;
        } catch (Throwable ex) {
            Errors.throwIfFatal(ex);
            // The downstream receives the original error and the fallback failure together in one
            // CompositeException, and the fallback is never subscribed.
            downstream.onError(new CompositeException(e, ex));
            return;
        }

        // The fallback's result reaches the same downstream through an InnerSingleObserver built
        // from this observer.
        fallback.subscribe(new InnerSingleObserver(this, downstream, 0));
    }

    @Override public final void onSuccess(Object t) {
        downstream.onSuccess(t);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }
}
