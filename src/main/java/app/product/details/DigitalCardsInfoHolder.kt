/*
 * Lets the digital cards design reuse ProductDetailsViewHolder under its own name, and lets it
 * reach QuantityCartBinding's title and like views by that layout's ids.
 */
package app.product.details

import app.databinding.QuantityCartBinding

/** The digital cards design's product info section is bound by [ProductDetailsViewHolder]. */
typealias DigitalCardsInfoHolder = ProductDetailsViewHolder

// section_product_info_digital_cards: tv_details is the binding's title slot and the tagged like
// button is the share button.
internal val QuantityCartBinding.tvDetails get() = titleView
internal val QuantityCartBinding.btnShare get() = likeButton
