/*
 * Leaves element access and counting to subclasses through getAt and sizeOf; size() is final and
 * always returns sizeOf().
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;

import markers.ListMarker;

public abstract class AbstractIndexedList extends AbstractList implements List, ListMarker {

    public abstract Object getAt(int index);

    public abstract int sizeOf();

    @Override
    public final Object remove(int index) {
        return getAt(index);
    }

    @Override
    public final int size() {
        return sizeOf();
    }
}
