/*
 * A Collection base whose size() is final and always returns the subclass's sizeOf().
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.Collection;

import markers.CollectionMarker;

public abstract class AbstractSizedCollection extends AbstractCollection implements Collection, CollectionMarker {

    public abstract int sizeOf();

    @Override
    public final int size() {
        return sizeOf();
    }
}
