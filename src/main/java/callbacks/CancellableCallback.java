/*
 * Forwards errors and successes to a wrapped ResultCallback while that callback is not cancelled
 * and not null. Otherwise errors go to CallbackLog.error, and successes only log a warning.
 */
package callbacks;

import logging.CallbackLog;

public final class CancellableCallback extends ResultCallback {

    public final ResultCallback delegate;
    /**
     * This flag is checked on every callback; once it is true, outcomes are logged instead of
     * delivered.
     */
    public boolean cancelled;
    public CancellableCallback(ResultCallback delegate) {
        this.delegate = delegate;
        this.cancelled = false;
    }
    @Override
    public void onError(ResponseInfo errorMessage) {
        if (!cancelled && delegate != null) {
            delegate.onError(errorMessage);
        } else {
            CallbackLog.error(errorMessage);
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (!cancelled && delegate != null) {
            delegate.onSuccess(object);
        } else {
            CallbackLog.warn("Operation was a success but callback is null or was cancelled");
        }
    }


}
