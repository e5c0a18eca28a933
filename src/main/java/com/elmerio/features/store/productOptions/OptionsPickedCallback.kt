package com.elmerio.features.store.productOptions

/**
 * What the product options sheet hands back when the options are taken instead of added to the
 * cart: (selected options, quantity, total shown on the sheet).
 */
typealias OptionsPickedCallback = (ArrayList<*>, Int, String?) -> Unit
