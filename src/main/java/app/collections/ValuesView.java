/*
 * A live collection view of a MapSource's values: contains and size query the map directly, and
 * iteration walks the map's entries.
 */
package app.collections;

import java.util.Iterator;

import iterators.EntryViewIterator;

public final class ValuesView extends AbstractCollectionView {
    public final MapSource map;

    public ValuesView(MapSource map) {
        this.map = map;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final int sizeOf() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        // Each call starts a fresh pass over the map's entries, wrapped in EntryViewIterator with
        // the argument 2.
        Iterator iterator = this.map.entrySet().iterator();
        return new EntryViewIterator(iterator, 2);
    }
}
