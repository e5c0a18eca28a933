package app.collections;

import text.StringUtils;

public class RangeChecks {

    /**
     * toIndex may equal size, so size 5 accepts toIndex 5 and rejects 6.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException(StringUtils.concat("toIndex (", toIndex, ") is greater than size (", size, ")."));
        }
    }
}
