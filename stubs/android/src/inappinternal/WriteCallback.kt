package inappinternal

import io.reactivex.functions.Consumer

/**
 * Stands in for a firebase-inappmessaging callback on a record's write (library not served).
 */
class WriteCallback(val kind: Int, val writer: EventWriter, val record: EventRecord) : Consumer<Throwable> {
    override fun accept(error: Throwable) {}
}
