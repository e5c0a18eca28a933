/*
 * A Set base whose size() is final and always returns the subclass's sizeOf().
 */
package app.collections;

import java.util.AbstractSet;
import java.util.Set;

import markers.SetMarker;

public abstract class AbstractSizedSet extends AbstractSet implements Set, SetMarker {

    public abstract int sizeOf();

    @Override
    public final int size() {
        return sizeOf();
    }
}
