/*
 * Continuation that resumes MappingCollector.emit by storing the value it is resumed with and
 * passing itself back.
 */
package app.fetch;

import app.ui.MappingCollector;
import coroutines.Continuation;
import suspending.ContinuationImpl;

public final class EmitStateFive extends ContinuationImpl {
    /* synthetic */ public Object  result;
    /* synthetic */ public int $result;
    public final MappingCollector this$0;

    public EmitStateFive(MappingCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the sign bit of $result and keeps the rest of its bits.
        this.$result |= Integer.MIN_VALUE;
        // Emit is re-entered with a null value and this object as its continuation.
        return this.this$0.emit(null, this);
    }
}
