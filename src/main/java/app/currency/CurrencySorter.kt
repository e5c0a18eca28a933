/*
 * Ascending by id; compareBy places null ids before all others.
 */
package app.currency

import com.elmerio.models.Currency

/** Order in which the schema's currencies are stored: by id. */
object CurrencySorter {
    @JvmField
    val COMPARATOR: Comparator<Currency> = compareBy { it.id }
}
