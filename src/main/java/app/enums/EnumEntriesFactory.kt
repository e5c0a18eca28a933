/*
 * Returns the owner a lazy holds, creating it on first access.
 */
package app.enums

import androidx.lifecycle.ViewModelStoreOwner

object EnumEntriesFactory {
    /** The owner behind a viewModels() owner lazy (ViewModelStoreProvider). */
    @JvmStatic
    fun findOwner(owner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = owner.value
}
