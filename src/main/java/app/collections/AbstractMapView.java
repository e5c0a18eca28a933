/*
 * A Map base whose entrySet, keySet, values and size are final and forward to overridable hooks;
 * subclasses must supply entrySetOf.
 */
package app.collections;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import markers.MapMarker;

public abstract class AbstractMapView extends AbstractMap implements Map, MapMarker {

    public abstract Set entrySetOf();

    /**
     * AbstractMap builds its key, value and size views on entrySet(), so these defaults end up
     * reading entrySetOf().
     */
    public Set keySetOf() {
        return super.keySet();
    }

    public Collection valuesOf() {
        return super.values();
    }

    @Override
    public final Set entrySet() {
        return entrySetOf();
    }

    public int sizeOf() {
        return super.size();
    }

    @Override
    public final Set keySet() {
        return keySetOf();
    }

    @Override
    public final int size() {
        return sizeOf();
    }

    @Override
    public final Collection values() {
        return valuesOf();
    }
}
