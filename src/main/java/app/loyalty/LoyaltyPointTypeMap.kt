/*
 * Describes a row that supplies its own layout id, row id and bind step for an adapter.
 */
package app.loyalty

import android.view.View

/**
 * A list row that brings its own layout: the adapter inflates [layoutId], keys the row by
 * [itemId] and lets the row fill the inflated view in [bind].
 */
interface LoyaltyPointTypeMap {
    val layoutId: Int
    val itemId: Int
    fun bind(view: View)
}
