/*
 * Per-observer delivery for BehaviorSubject. emitNext forwards values, or queues them while an
 * initial replay is in progress. test hands a value or terminal notification to the observer, and
 * dispose detaches the subscription from the subject.
 */
package subjects;

import androidx.activity.result.j_2;
import disposables.Disposable;
import functions.Predicate;
import internal.ErrorNotification;
import internal.NotificationLite;
import reactive.Observer;

public final class SubjectSubscription implements Disposable, Predicate {
 public final Observer parent;
 public final BehaviorSubject subject;

 public boolean hasQueue;
 public j_2 queue;
 public boolean fastPath;
 public volatile boolean disposed;

 public boolean emitting;
 public long index;

 public SubjectSubscription(Observer observer, BehaviorSubject behaviorSubject) {
  parent = observer;
  subject = behaviorSubject;
 }

 /**
  * Called by the subject to deliver a value or a terminal notification.
  */
 public void emitNext(Object value, long index) {
  if (disposed) {
   return;
  }
  if (!fastPath) {
   synchronized (this) {
    if (disposed) {
     return;
    }
    // Skips a value whose sequence matches the one already replayed at subscription.
    if (this.index == index) {
     return;
    }
    if (hasQueue) {
     j_2 q = queue;
     if (q == null) {
      q = new j_2(4, 8);
      queue = q;
     }
     int c = q.d;
     int i = q.e;
     // When the current array is full, a new one is linked into the old array's spare last slot
     // and filling restarts at 0.
     if (i == c) {
      Object[] arr = new Object[c + 1];
      Object[] array = arr;
      ((Object[]) q.g)[c] = array;
      q.g = (Object) arr;
      i = 0;
     }
     Object[] array = (Object[]) q.g;
     array[i] = value;
     q.e = i + 1;
     return;
    }
    emitting = true;
   }

   // Once this is set, later calls skip the lock and deliver directly.
   fastPath = true;
  }

  test(value);
 }

 @Override
 public boolean test(Object o) {
  if (disposed) {
   return true;
  }
  Observer observer = parent;
  if (o == NotificationLite.COMPLETE) {
   observer.onComplete();
   return true;
  }
  if (o instanceof ErrorNotification) {

   Throwable error = ((ErrorNotification) o).error;
   observer.onError(error);
   return true;
  }
  observer.onNext(o);

  // False means an ordinary item was delivered; true marks a terminal notification or a disposed
  // subscription.
  return false;
 }

 @Override
 public void dispose() {
  if (!disposed) {
   disposed = true;

   subject.remove(this);
  }
 }

}
