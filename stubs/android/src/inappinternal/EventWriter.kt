package inappinternal

import io.reactivex.Completable

/**
 * Stands in for a firebase-inappmessaging writer of event records (library not served).
 */
class EventWriter(val store: Store) {
    interface Store {
        fun write(record: EventRecord): Completable
    }
}
