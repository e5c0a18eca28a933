package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import queues.PlainQueue;

/**
 * Unbounded queue built from fixed-size atomic arrays chained together. Each array has a
 * power-of-two number of data slots plus one last slot that links to the next array. When the
 * producer finds no free slot, it allocates an array of the same length, stores the element at the
 * same offset there, links it, and leaves jumpMarker in the old slot. The consumer follows the
 * link on meeting the marker and continues at the same offset. Indices are published with lazySet
 * after the slot writes, and producerLimit is a plain field, so offer must be called from one
 * thread at a time.
 */
public final class SpscChunkedQueue implements PlainQueue {
  public final AtomicLong producerIndex = new AtomicLong();

  public final int mask;

  public int lookAhead;

  public final AtomicLong consumerIndex = new AtomicLong();

  public long producerLimit;

  public AtomicReferenceArray producerBuffer;

  public final int consumerMask;

  public static final int maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

  // placed in a slot when the consumer has to continue in the next buffer
  public static final Object jumpMarker = new Object();

  public AtomicReferenceArray consumerBuffer;

  public SpscChunkedQueue(int aFirstSegmentLength) {
    // The segment has at least 8 slots and is rounded up to a power of two: 5 becomes 8 and 9
    // becomes 16.
    aFirstSegmentLength = Math.max(8, aFirstSegmentLength);
    int segmentLength = 1 << 32 - Integer.numberOfLeadingZeros(aFirstSegmentLength - 1);
    // The extra slot beyond the data slots holds the link to the next array.
    producerBuffer = new AtomicReferenceArray(segmentLength + 1);
    mask = segmentLength - 1;
    lookAhead = Math.min(segmentLength / 4, maxLookAheadStep);
    consumerBuffer = producerBuffer;
    consumerMask = mask;
    // For example, 8 slots give mask 7, lookAhead 2 and producerLimit 6.
    producerLimit = consumerMask - 1;
    producerIndex.lazySet(0);
  }

  @Override
  public void clear() {
    while (poll() != null || !isEmpty()) {
    }
  }

  @Override
  public Object poll() {
    AtomicReferenceArray buffer = consumerBuffer;
    AtomicLong vConsumerIndex = consumerIndex;
    long consumerIndex = vConsumerIndex.get();
    int mask = consumerMask;
    int offset = (int) consumerIndex & mask;
    Object e = buffer.get(offset);
    boolean isNextBuffer = e == jumpMarker;
    if (e == null || isNextBuffer) {
      // On the marker, poll reads the link from slot mask+1, clears it, switches consumerBuffer
      // and takes the element at the same offset in the new array. If that slot is still empty, it
      // returns null and leaves the index unchanged.
      if (isNextBuffer) {
        int nextBufferIndex = mask + 1;
        AtomicReferenceArray nextBuffer = (AtomicReferenceArray) buffer.get(nextBufferIndex);
        buffer.lazySet(nextBufferIndex, null);
        consumerBuffer = nextBuffer;
        e = nextBuffer.get(offset);
        if (e != null) {
          nextBuffer.lazySet(offset, null);
          vConsumerIndex.lazySet(consumerIndex + 1);
        }
        return e;
      }
      return null;
    }
    buffer.lazySet(offset, null);
    vConsumerIndex.lazySet(consumerIndex + 1);
    return e;
  }

  @Override
  public boolean isEmpty() {
    return producerIndex.get() == consumerIndex.get();
  }

  @Override
  public boolean offer(Object aObject) {
    if (aObject == null) {
      throw new NullPointerException("Null is not a valid element");
    }
    AtomicReferenceArray buffer = producerBuffer;
    AtomicLong vProducerIndex = producerIndex;
    long producerIndex = vProducerIndex.get();
    int mask = this.mask;
    int offset = (int) producerIndex & mask;
    // Below producerLimit, slots are already known to be free, so the element is stored without
    // reading the array.
    if (producerIndex < producerLimit) {
      buffer.lazySet(offset, aObject);
      vProducerIndex.lazySet(producerIndex + 1);
      return true;
    }
    // Otherwise the slot lookAhead ahead is probed. With mask 7 and lookAhead 2 at index 6, the
    // slot for index 8 (offset 0) is checked, and if it is free the limit becomes 7.
    long lookAheadIndex = producerIndex + lookAhead;
    int lookAheadOffset = (int) lookAheadIndex & mask;
    if (buffer.get(lookAheadOffset) == null) {
      producerLimit = lookAheadIndex - 1;
      buffer.lazySet(offset, aObject);
      vProducerIndex.lazySet(producerIndex + 1);
      return true;
    }
    // If only the next slot is free, the element is stored without moving producerLimit.
    long oneStepBackIndex = producerIndex + 1;
    int oneStepBackOffset = (int) oneStepBackIndex & mask;
    if (buffer.get(oneStepBackOffset) == null) {
      buffer.lazySet(offset, aObject);
      vProducerIndex.lazySet(oneStepBackIndex);
      return true;
    }
    // the current buffer is full: link a new one and leave a jump marker behind
    AtomicReferenceArray newBuffer = new AtomicReferenceArray(buffer.length());
    producerBuffer = newBuffer;
    // The new array is empty, so nearly a whole segment can be written before the next probe; for
    // example, index 7 with mask 7 gives a limit of 13.
    producerLimit = producerIndex + mask - 1;
    newBuffer.lazySet(offset, aObject);
    // The link and the new element are stored before the marker, so a consumer that sees the
    // marker finds both in place.
    buffer.lazySet(buffer.length() - 1, newBuffer);
    buffer.lazySet(offset, jumpMarker);
    vProducerIndex.lazySet(oneStepBackIndex);
    return true;
  }
}
