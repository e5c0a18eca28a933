/*
 * Bounded queue over an atomic array where a null slot means free, so the slots double as full and
 * empty flags. offer advances producerIndex and poll advances consumerIndex, each published with
 * lazySet after the slot write, so the other side sees the element before the index. To avoid
 * reading a slot on every offer, the producer probes a slot lookAheadStep ahead and skips checks
 * until it reaches it. producerLookAhead is a plain field, so offer calls must come from one
 * thread at a time.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import queues.PlainQueue;

public final class SpscArrayQueue extends AtomicReferenceArray implements PlainQueue {
  public static final Integer MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

  public final AtomicLong producerIndex;

  public long producerLookAhead;

  public final int lookAheadStep;

  public final int mask;

  public final AtomicLong consumerIndex;

  public SpscArrayQueue(int capacity) {
    // the array length is the capacity rounded up to a power of two
    super(1 << 32 - Integer.numberOfLeadingZeros(capacity - 1));
    // For example, capacity 10 gives an array of 16, mask 15 and lookAheadStep 2.
    mask = length() - 1;
    producerIndex = new AtomicLong();
    consumerIndex = new AtomicLong();
    lookAheadStep = Math.min(capacity / 4, MAX_LOOK_AHEAD_STEP.intValue());
  }

  @Override
  public void clear() {
    // Loops until poll finds no element and isEmpty also reports the indices equal.
    while (poll() != null || !isEmpty()) {
    }
  }

  @Override
  public Object poll() {
    final AtomicLong vConsumerIndex = this.consumerIndex;
    final long consumerIndex = vConsumerIndex.get();
    final int offset = (int) consumerIndex & mask;
    Object e = get(offset);
    if (e == null) {
      return null;
    }
    vConsumerIndex.lazySet(consumerIndex + 1);
    lazySet(offset, null);
    return e;
  }

  @Override
  public boolean isEmpty() {
    return producerIndex.get() == consumerIndex.get();
  }

  @Override
  public boolean offer(Object e) {
    if (e == null) {
      throw new NullPointerException("Null is not a valid element");
    }
    final AtomicLong vProducerIndex = this.producerIndex;
    final long producerIndex = vProducerIndex.get();
    final int offset = (int) producerIndex & mask;
    // For example, with step 4 at index 5, the slot for index 9 is checked. If it is free, the
    // slots up to index 8 are free as well, because poll clears them in order, and offers up to
    // index 8 skip the check. Otherwise only the own slot decides whether the queue is full.
    if (producerIndex >= producerLookAhead) {
      long lookAheadElementIndex = producerIndex + lookAheadStep;
      if (get((int) lookAheadElementIndex & mask) == null) {
        producerLookAhead = lookAheadElementIndex;
      } else if (get(offset) != null) {
        return false;
      }
    }
    lazySet(offset, e);
    vProducerIndex.lazySet(producerIndex + 1);
    return true;
  }
}
