/*
 * Continuation for CartCountCollector.emit: it records the resumption value and then calls emit
 * again with itself.
 */
package app.fetch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateFour extends ContinuationImpl {
    /* synthetic */ public Object  result;
    /* synthetic */ public int $result;
    public final CartCountCollector this$0;

    public EmitStateFour(CartCountCollector collector, Continuation completion) {
        super(completion);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The OR leaves every lower bit of $result as it was and sets the top one.
        this.$result |= Integer.MIN_VALUE;
        // No value is passed; emit gets this object, which holds the stored result.
        return this.this$0.emit(null, this);
    }
}
