/*
 * Stores a picked date or time on the container and then reports both fields together; kind 0
 * writes the date, and any other kind writes the time.
 */
package app.productoptions

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer

class DateTimeSetter(private val container: DateTimeInputContainer, private val kind: Int) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        // Both branches send date and time joined by one space, so the callback always gets the
        // current value of the field that was not just set.
        when(kind) {
            0 -> {
                container.date = it
                container.onSetTime?.invoke("${container.date} ${container.time}")
            }
            else -> {
                container.time = it
                container.onSetTime?.invoke("${container.date} ${container.time}")
            }
        }
    }
}
