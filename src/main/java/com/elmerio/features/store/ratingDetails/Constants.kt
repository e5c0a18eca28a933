/*
 * Holds only constants; the nested KEYS object groups the bundle keys.
 */
package com.elmerio.features.store.ratingDetails

/**
 * Argument keys of the rating details screen.
 */
object Constants {
    object KEYS {
        /** The rating id, as GeneralDispatcher.buildRatingArgs stores it. */
        const val ID = "arg_rating"
    }
}
