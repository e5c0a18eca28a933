/*
 * A read-only ListIterator over a ReadOnlyList. The cursor lives in the inherited index field and
 * is checked against the list size at construction. previous moves the cursor back, and add and
 * set always throw.
 */
package app.collections;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import base.IndexedIteratorBase;

public final class ReadOnlyListIterator extends IndexedIteratorBase implements ListIterator {

    public final ReadOnlyList source;

    public ReadOnlyListIterator(ReadOnlyList source, int index) {
        super(source, 7);
        this.source = source;
        ReadOnlyList.Companion companion = ReadOnlyList.companion;
        int size = source.size();
        companion.getClass();
        // Validates the starting cursor against the list size taken just above.
        ReadOnlyList.Companion.checkPosition(index, size);
        this.index = index;
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        // False only at the start, so there previousIndex returns -1.
        return index > 0;
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrements before reading: with the cursor at 3 it returns element 2 and leaves index at
        // 2, so nextIndex then reports 2.
        Object value = source.get(--index);
        return value;
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
