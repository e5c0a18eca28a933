/*
 * Updates the rating label beside a star bar whenever its rating changes, using localized text
 * from the fragment's language words.
 */
package app.rating.results

import app.databinding.OrderRatingBinding
import app.core2.getRatingText
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import app.ui4.OnRatingChangeListener as RatingChangeListener

class RatingStarsListener(
    private val binding: OrderRatingBinding,
    private val fragment: RatingDetailsFragment,
    private val _callbackType: Int = 0,
): RatingChangeListener {
    override fun onRatingChanged(rating: Float, fromUser: Boolean) {
        when(_callbackType){
            // Type 0 writes the second section's label and any other type writes the first. The
            // rating is truncated, so 3.9 shows the text for 3, and a rating of 0 or less clears
            // the label.
            0-> binding.secondSection.ratingText.text = if (rating > 0) getRatingText(
                rating.toInt(),
                fragment.languageWords
            ) else ""
            else -> binding.firstSection.ratingText.text = if (rating > 0) getRatingText(
                rating.toInt(),
                fragment.languageWords
            ) else ""
        }
    }

}
