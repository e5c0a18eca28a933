/*
 * On resumption, stores the result and re-enters fetchPage on the owning source, passing this
 * object as the continuation so the saved fields travel with the call.
 */
package app.base.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation holding the state of a suspended ListPagingSource.fetchPage call.
 */
final public class SuspendCallContinuation extends ContinuationImpl {
    public ListPagingSource lastOwner;
    public int savedInt;
    public Object result;
    public int label;
    public final ListPagingSource owner;

    public SuspendCallContinuation(ListPagingSource listPagingSource, Continuation completion) {
        super(completion);
        this.owner = listPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object result1) {
        this.result = result1;
        // Sets the sign bit while keeping the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPage(null, 0, this);
    }
}
