/*
 * Reads an id from the notify-me sheet's arguments: option_id for kind 0 and product_id for any
 * other kind.
 */
package notifyme

import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment

class ArgumentIdLoader(private val fragment: NotifyMeSheetFragment, private val kind: Int) : Function0<Long> {
    /**
     * Missing arguments give 0 through the elvis, and a missing key also gives 0, since
     * Bundle.getLong defaults to 0.
     */
    override operator fun invoke(): Long = when (kind) {
        0 -> fragment.arguments?.getLong("option_id")
        else -> fragment.arguments?.getLong("product_id")
    } ?: 0L
}
