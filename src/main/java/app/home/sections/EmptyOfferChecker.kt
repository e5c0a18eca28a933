/*
 * Tells whether a SpecialOffer's offer model holds nothing to show.
 */
package app.home.sections

import com.elmerio.models.SpecialOffer

internal object EmptyOfferChecker : (SpecialOffer) -> Boolean {
    override fun invoke(offer: SpecialOffer): Boolean {
        val o = offer.offerModel
        // With the not() below, the result is true when offerModel is null or when products, tags
        // and discountsTable are all null or empty.
        val length = ((o?.products?.isNullOrEmpty() ?: true) && (o?.tags.isNullOrEmpty()) && (o?.discountsTable?.isNullOrEmpty() ?: true)).not()
        return length.not()
    }
}
