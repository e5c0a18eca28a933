/*
 * Implementers expose a nullable callback that takes the tapped product and returns an untyped
 * result.
 */
package favorites

import com.elmerio.models.Product

/**
 * Owner of a favourite button: the callback gets the product whose favourite state was tapped.
 */
interface FavoriteClickHandler {
    val callback: ((Product?) -> Any?)?
}
