package app.cart

import com.elmerio.models.SelectedOption

/**
 * Reports a change made to a cart item: the item id, its note, its quantity and its selected
 * options.
 */
typealias CartActionListener = (Long?, String, Int, ArrayList<SelectedOption>) -> Unit
