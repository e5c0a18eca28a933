/*
 * A live set view of a MapSource's keys that holds no data of its own: membership and size query
 * the map on each call.
 */
package app.collections;

import java.util.Iterator;

import iterators.EntryViewIterator;

public final class KeySetView extends AbstractSetView {
    public final MapSource map;

    public KeySetView(MapSource map) {
        this.map = map;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final int sizeOf() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh pass over the map's entries, wrapped in EntryViewIterator with
        // the argument 1.
        Iterator iterator = this.map.entrySet().iterator();
        return new EntryViewIterator(iterator, 1);
    }
}
