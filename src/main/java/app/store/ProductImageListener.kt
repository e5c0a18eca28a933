/*
 * Exposes an optional handler for a tapped StoreAbout contact entry.
 */
package app.store

import com.elmerio.models.StoreAbout

/** What ContactClickListener forwards a tapped contact entry to. */
interface ProductImageListener {
    val callback: ((StoreAbout) -> Unit)?
}
