/*
 * Pairs a list of items with two int cursor fields, both starting at zero.
 */
package ui.layout;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public List items;
    public int offset;
    public int index;

    /**
     * Stores the caller's list reference itself, so later changes made through either reference
     * are seen by both.
     */
    public ItemList(List iterable) {
        this.offset = 0;
        this.index = 0;
        this.items = iterable;
    }

    public ItemList() {
        this.offset = 0;
        this.index = 0;
        this.items = new ArrayList();
    }

    /**
     * Rewinds both cursors to zero but keeps the current items list.
     */
    public final void reset() {
        this.offset = 0;
        this.index = 0;
    }
}
