/*
 * A Map that also exposes a single key() value.
 */
package app.collections;

import java.util.Map;

import markers.IteratorMarker;

public interface KeyedMap extends Map, IteratorMarker {
    Object key();
}
