/*
 * Maps each ComponentType to the one setting that must be filled for it to show, so types not
 * listed count as empty; each call also writes into item.settings.
 */
package app.fetch

import com.elmerio.models.HomePageModel
import com.elmerio.models.HomePageModel.ComponentType.*
import java.util.UUID

// Gives the component a fresh id and tells whether it has nothing to show.
internal object ComponentEmptyCheck : (HomePageModel) -> Boolean {
    override fun invoke(item: HomePageModel): Boolean {
        // Masking with Long.MAX_VALUE clears the sign bit, so the id is never negative; a new id
        // is written on every call.
        item.settings.id = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
        return when (item.type) {
            // A component with no type is kept, not treated as empty.
            null -> false
            BANNER,
            BANNER_2,
            -> {
                item.settings.image.isNullOrEmpty()
            }
            

        CATEGORIES_SECTION,
        PRODUCTS_SECTION,
        PRODUCTS_SECTION2,
        PRODUCTS_X_CAROUSEL,
        PRODUCTS_X_GRID,
        SLIDER,
        SLIDER2,
        -> {
                item.settings.items?.let { io.h0_2.c0(it) }.isNullOrEmpty()
            }
            BANNER_NO_IMAGES -> item.settings.url.isNullOrEmpty()
            POP_UP -> {
                // Only hidden == true counts as empty; null or false keeps the pop-up.
                item.settings.hidden == true
            }

            ARTICLE_SECTION -> {
                item.settings.articles?.let { io.h0_2.c0(it) }.isNullOrEmpty()
            }
            

        else -> {
                // Any type not listed above is treated as empty.
                true
            }

        }

    }

    


}
