/*
 * Pairs an iterator of source objects with a function that derives a key from each source.
 */
package app.collections;

import java.util.Iterator;

public interface KeyedSourceIterable {
    Object keyOf(Object source);

    Iterator sourceIterator();
}
