/*
 * Opens the rating details screen for a clicked order rating, titled with the localized
 * "rate_order" word plus the order's realId. Orders without a realId are ignored, and a missing id
 * is sent as 0.
 */
package app.rating

import com.elmerio.aloyayri.R
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.models.OrderRating
import app.store.sheets.GeneralDispatcher

class OrderRatingClickListener(
    private val fragment: RatingFragment
) : Function1<OrderRating, Unit> {
    override fun invoke(order: OrderRating) {
        order.realId?.let { id ->
            val title = fragment.languageWords.pages.rating.get("rate_order").toString()
            // toLong prints the id as a whole number, e.g. "#42", with no decimal part.
            val newTitle = "$title #${id.toLong()}"
            fragment.navigate(
                R.id.action_global_ratingDetailsFragment,
                GeneralDispatcher.buildRatingArgs(ratingId = order.id ?: 0L, title = newTitle)
            )
        }
    }
}
