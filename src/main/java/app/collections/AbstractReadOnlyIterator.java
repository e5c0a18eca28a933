/*
 * A single-pass read-only iterator driven by a state field: hasNext asks the subclass to compute
 * an element only when none is cached, and next hands out nextValue and clears the cache.
 * computeNext must store nextValue and set state to Ready, or set it to Done. remove always
 * throws.
 */
package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.IteratorMarker;

public abstract class AbstractReadOnlyIterator implements Iterator, IteratorMarker {

    public Object nextValue;

    public CacheListTypeToken state = CacheListTypeToken.NotReady;

    public abstract void computeNext();

    @Override
    public final boolean hasNext() {
        // A state still Failed from an earlier call means computeNext threw or set no state, so
        // the iterator refuses to go on.
        boolean z = this.state != CacheListTypeToken.Failed;
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        switch (this.state.ordinal()) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // State is set to Failed before the call, so a computeNext that throws or sets no
                // state leaves the iterator marked broken.
                this.state = CacheListTypeToken.Failed;
                computeNext();
                return this.state == CacheListTypeToken.Ready;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting the state makes the next hasNext call computeNext again instead of returning
        // the same cached value.
        this.state = CacheListTypeToken.NotReady;
        return nextValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
