/*
 * Multicasts items to observers while keeping the latest one, so each new subscriber first gets
 * the current value and then later items. Subscribers live in a copy-on-write array held in an
 * AtomicReference and replaced by compare-and-set. The latest value and a sequence counter change
 * together under a write lock, and subscribeActual reads them together under a read lock. A
 * terminal event is recorded once in terminal, stored as the value and pushed to subscribers, and
 * the array is then swapped for TERMINATED_SUBSCRIPTIONS so later subscribers get the terminal
 * event directly.
 */
package subjects;

import androidx.activity.result.j_2;
import disposables.Disposable;
import internal.ErrorNotification;
import internal.ExceptionHelper;
import internal.NotificationLite;
import internal.Termination;
import reactive.Observer;
import reporting.CrashReporter;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class BehaviorSubject extends Subject {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final SubjectSubscription[] EMPTY_SUBSCRIPTIONS = new SubjectSubscription[0];

    /**
     * This array is distinct from EMPTY_SUBSCRIPTIONS although both are empty; only an identity
     * check tells an ended subject from one with no subscribers.
     */
    public static final SubjectSubscription[] TERMINATED_SUBSCRIPTIONS = new SubjectSubscription[0];

    /**
     * Writers take writeLock to bump sequence and store value as one step, and subscribeActual
     * takes readLock to read both as a matching pair.
     */
    public final Lock readLock;
    public final Lock writeLock;

    public final AtomicReference subscribers;

    /**
     * Null while the subject is active; it is set once, to ExceptionHelper.TERMINATED on
     * completion or to the Throwable on error.
     */
    public final AtomicReference terminal;

    /**
     * Holds the latest item, which is later replaced by NotificationLite.COMPLETE or an
     * ErrorNotification on termination. It stays null until the first onNext, and until then new
     * subscribers get nothing replayed.
     */
    public final AtomicReference value;

    /**
     * Bumped for each stored value and passed to emitNext; a subscriber whose snapshot index
     * equals it skips that delivery because it has already replayed that value.
     */
    public long sequence;

     public BehaviorSubject()
    {

        final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.subscribers = new AtomicReference(EMPTY_SUBSCRIPTIONS);
        this.value = new AtomicReference();

        this.terminal = new AtomicReference();
    }

    @Override
    public void onComplete()
    {
        AtomicReference c = this.terminal;
        Termination p = ExceptionHelper.TERMINATED;
        boolean bl;
        // Loops until this call claims terminal or sees it already set; only the first terminal
        // call goes on.
        while (true) {
            if (c.compareAndSet(null, (Object)p)) {
                bl = true;
                break;
            }
            if (c.get() != null) {
                bl = false;
                break;
            }
        }

        if (!bl) {
            return;
        }
        Object o = NotificationLite.COMPLETE;
        AtomicReference atomicReference = this.subscribers;

        // Swapping in the terminated marker returns the current subscribers and also sends later
        // subscribeActual calls down the terminal path.
        SubjectSubscription[] array = (SubjectSubscription[])atomicReference.getAndSet(TERMINATED_SUBSCRIPTIONS);
        if (array != TERMINATED_SUBSCRIPTIONS){
            Lock writeLock = this.writeLock;
            writeLock.lock();
            ++this.sequence;
            this.value.lazySet(o);

            writeLock.unlock();
        }

        // Each former subscriber gets COMPLETE with the new sequence; an empty array delivers to
        // nobody.
        for (SubjectSubscription arr : array) {
            arr.emitNext(o, this.sequence);
        }
    }

    @Override
    public void onError(Throwable throwable)
    {
        if (throwable == null) {
            throw new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        AtomicReference c = this.terminal;
        Object z = throwable;
        boolean bl;
        while(true){
            if (c.compareAndSet(null, z)) {
                bl = true;
                break;
            }
            if (c.get() != null) {
                bl = false;
                break;
            }
        }

        // An error that arrives after termination is passed to CrashReporter.report rather than
        // delivered.
        if (!bl) {
            CrashReporter.report(throwable);
            return;
        }
        // Wrapping the error lets it sit in value and in subscriber queues next to ordinary items,
        // where test recognises it.
        Object o = new ErrorNotification(throwable);
        AtomicReference c2 = this.subscribers;
        SubjectSubscription[] array = (SubjectSubscription[])c2.getAndSet(TERMINATED_SUBSCRIPTIONS);
        if (array != TERMINATED_SUBSCRIPTIONS) {
            Lock writeLock = this.writeLock;
            writeLock.lock();
            ++this.sequence;
            this.value.lazySet(o);

            writeLock.unlock();
        }

        for (SubjectSubscription arr : array) {
            arr.emitNext(o, this.sequence);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable)
    {
        // An upstream that arrives after termination is disposed at once; otherwise it is left
        // untouched.
        if (this.terminal.get() != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(Object object)
    {
        if (object == null) {
            throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        // Items that arrive after a terminal event are dropped.
        if (this.terminal.get() != null) {
            return;
        }

        // Sequence and value change under the write lock, so a subscriber reading under the read
        // lock never pairs a new value with an old number, or the reverse.
        Lock writeLock = this.writeLock;
        writeLock.lock();
        ++this.sequence;
        this.value.lazySet(object);

        writeLock.unlock();

        // Delivery uses the array as it is read now; a subscriber added later reads value itself
        // in subscribeActual.
        SubjectSubscription[] sub = (SubjectSubscription[])this.subscribers.get();

        for (SubjectSubscription subscriptionSubscription : sub) {
            subscriptionSubscription.emitNext(object, this.sequence);
        }
    }


    @Override
    public void subscribeActual(Observer observer)
    {
        // onSubscribe runs before the subscriber joins the array, so the observer may dispose
        // early; that case is handled after the add.
        SubjectSubscription subscriptionSubscription = new SubjectSubscription(observer, this);
        observer.onSubscribe(subscriptionSubscription);


        boolean bl;
        while (true) {
            // Copy-on-write add: with two subscribers, for example, a three-slot array is built
            // holding them plus the new one last, then swapped in by compare-and-set. Finding the
            // terminated array stops the loop with bl false.
            AtomicReference c = this.subscribers;
            SubjectSubscription[] array = (SubjectSubscription[])c.get();

            if(array == TERMINATED_SUBSCRIPTIONS){
                bl = false;
                break;
            }
            int length = array.length;
            SubjectSubscription[] newArray = new SubjectSubscription[length + 1];
            System.arraycopy(array, 0, newArray, 0, length);
            newArray[length] = subscriptionSubscription;
            boolean added;
            // Retries the same swap while the reference still holds the old array; if another
            // thread replaced it, the outer loop rebuilds from the new array.
            while (true) {
                if (c.compareAndSet(array, newArray)) {
                    added = true;
                    break;
                }
                if (c.get() != array) {
                    added = false;
                    break;
                }
            }

            if (added) {
                bl = true;
                break;
            }
        }
        Throwable throwable;

        if (bl) {
            // A dispose during onSubscribe ran remove before this subscriber was in the array, so
            // it is removed again here.
            if (subscriptionSubscription.disposed) {
                this.remove(subscriptionSubscription);
                return;
            }
            Object object;
            synchronized (subscriptionSubscription) {
                if (subscriptionSubscription.disposed) {
                    return;
                }
                // If emitting is already set, another delivery path is active and the replay is
                // skipped.
                if (!subscriptionSubscription.emitting) {
                    Object object2;
                    BehaviorSubject behaviorSubject = subscriptionSubscription.subject;
                    Lock lock = behaviorSubject.readLock;
                    lock.lock();
                    // The snapshot's sequence becomes index, so an emitNext carrying the same
                    // number from an onNext that races this read is skipped instead of delivered
                    // twice.
                    subscriptionSubscription.index = behaviorSubject.sequence;
                    object2 = behaviorSubject.value.get();
                    lock.unlock();
                    // hasQueue is true only when a value will be replayed, which makes concurrent
                    // emitNext calls queue behind that value rather than overtake it.
                    boolean bl2 = object2 != null;
                    subscriptionSubscription.hasQueue = bl2;
                    subscriptionSubscription.emitting = true;
                    object = object2;
                }else
                    return;
            }


            // test returns true for a terminal notification or a disposed subscription, so only an
            // ordinary item that was delivered leads into draining.
            if (object != null && !subscriptionSubscription.test(object)){
                // Drain values queued while the current value was being delivered.
                emitLoop:
                while (!subscriptionSubscription.disposed) {
                    j_2 q;
                    synchronized (subscriptionSubscription) {
                        // The queue is taken and cleared under the subscription's lock. Finding
                        // none ends the drain and clears hasQueue, so later emitNext calls deliver
                        // directly.
                        q = subscriptionSubscription.queue;
                        if (q == null) {
                            subscriptionSubscription.hasQueue = false;
                            return;
                        }
                        subscriptionSubscription.queue = null;
                    }

                    // Walks the linked arrays that emitNext builds: each holds size items and
                    // stores the next array in its slot at index size. A null item marks the end
                    // of what was filled.
                    Object[] array = (Object[]) q.f;
                    int size = q.d;
                    while (array != null) {
                        for (int i = 0; i < size; i++) {
                            Object v = array[i];
                            if (v == null) {
                                break;
                            }
                            // A true result from test jumps back to the outer loop, which stops if
                            // the subscription is disposed.
                            if (subscriptionSubscription.test(v)) {
                                continue emitLoop;
                            }
                        }
                        array = (Object[]) array[size];
                    }
                }
            }
            }
        else {
            // The observer subscribed after termination: the marker means completion, and anything
            // else is the stored error.
            throwable = (Throwable) this.terminal.get();

            if (throwable == ExceptionHelper.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError(throwable);
            }
        }
    }


    /**
     * Copy-on-write removal, retried by compare-and-set. For example, with three subscribers and
     * the target at index 1, entries 0 and 2 are copied into a two-slot array. An empty array,
     * including the terminated marker, or a missing target leaves everything unchanged, so removal
     * never undoes termination.
     */
    public void remove(SubjectSubscription value)
    {
        while (true) {
            AtomicReference a =this.subscribers;
            SubjectSubscription[] sub = (SubjectSubscription[])a.get();
            int n = sub.length;
            if (n == 0) {
                return;
            }
            int j = -1;

            for(int i=0;i<n;i++)
                if (sub[i] == value) {
                    j = i;
                    break;
                }

            if (j < 0) {
                return;
            }
            SubjectSubscription[] next;
            // Removing the last subscriber reuses the shared empty array instead of allocating a
            // new one.
            if (n == 1) {
                next = EMPTY_SUBSCRIPTIONS;
            } else {
                SubjectSubscription[] newArray = new SubjectSubscription[n - 1];
                System.arraycopy(sub, 0, newArray, 0, j);
                System.arraycopy(sub, j + 1, newArray, j, n - j - 1);
                next = newArray;
            }

            // If the reference changed since it was read, the outer loop recomputes from the fresh
            // array.
            while (true) {
                if (a.compareAndSet(sub, next)) {
                    return;
                }
                if (a.get() != sub)
                    break;
            }
        }
    }

}
