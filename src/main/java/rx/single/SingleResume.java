/*
 * Single that subscribes to a source through an observer chosen by kind. Codes 0 and 1 wrap the
 * downstream in InnerSingleObserver with modes 1 and 2.
 */
package rx.single;

import functions.Function;
import observers.InnerSingleObserver;
import reactive.AbstractSingle;
import reactive.SingleObserver;

public final class SingleResume extends AbstractSingle {
    public final AbstractSingle source;
    public final Object value;
    public final int kind;

    public SingleResume(AbstractSingle source, Object value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleObserver downstream) {
        switch (kind) {
            case 0:
                source.subscribe(new InnerSingleObserver(this, downstream, 1));
                break;
            case 1:
                source.subscribe(new InnerSingleObserver(this, downstream, 2));
                break;
            default:
                // Every other code treats value as the error-resume function; a non-Function value
                // throws ClassCastException at subscription.
                source.subscribe(new ResumeOnErrorObserver(downstream, (Function) value));
        }

    }
}
