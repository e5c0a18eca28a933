/*
 * Walks a RingBuffer's elements in order from its start slot, wrapping past the end of the backing
 * array, and stops after as many elements as the buffer held when the iterator was created.
 */
package app.collections;

public final class RingBufferIterator extends AbstractReadOnlyIterator {

    public final RingBuffer buffer;
    public int remaining;
    public int nextIndex;

    public RingBufferIterator(RingBuffer ring) {
        this.buffer = ring;
        // The count is taken once here, so the iteration length is fixed at construction.
        this.remaining = ring.sizeOf();
        this.nextIndex = ring.startIndex;
    }

    @Override
    public final void computeNext() {
        if (this.remaining == 0) {
            this.state = CacheListTypeToken.Done;
        } else {
            RingBuffer buffer = this.buffer;
            Object element = buffer.elements[this.nextIndex];
            this.nextValue = element;
            this.state = CacheListTypeToken.Ready;
            // wrap around to the start of the backing array
            this.nextIndex = (this.nextIndex + 1) % buffer.capacity;
            // With capacity 4, start 3 and size 3, the slots read are 3, 0 and 1, and remaining
            // then reaches 0.
            --this.remaining;
        }
    }
}
