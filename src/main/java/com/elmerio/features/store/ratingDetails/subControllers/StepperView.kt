/*
 * A three-step progress header for a rating flow. Init inflates the row layout and labels the
 * three steps (store, shipping, products) from languageWords. setStatus maps a RatingStatus onto
 * per-step styles by calling applyStepStyle for each label and indicator pair, and tints the
 * connector views with the primary color. It also records the stage in currentStep and may advance
 * currentStepNumber based on the orderRating flags. Because init reads the lateinit languageWords,
 * injection must be complete before init runs, or the read throws.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.search.HiltConstraintLayout
import app.databinding.DetailRowBinding
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.widgets.ElmerioTextView
import app.core2.LayoutSize
import utils.DrawableUtils
import javax.inject.Inject
import rating.RatingStatus
import rating.StepStatus
import viewutils.ViewUtils

// 9 is the variant id the shared base class expects for this view
class StepperView(context: Context, attributeSet: AttributeSet) :
    HiltConstraintLayout(context, attributeSet, 9) {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Holds the stage last passed to setStatus, and RateStore until the first call.
     */
    internal var currentStep: RatingStatus = RatingStatus.RateStore

    private val orderRating = OrderDetailsRating()
    /**
     * Only setStatus raises this value, and nothing in this class lowers it.
     */
    internal var currentStepNumber = 1
    /**
     * Read only by the RateProduct check in setStatus.
     */
    internal var totalSteps = 3

    var binding: DetailRowBinding

    init {
        // Attaches the inflated layout directly to this view, so the binding views are children of
        // the layout.
        binding = DetailRowBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        binding.apply {
            titleText.text = languageWords.pages.rating["store"]
            subtitleText.text = languageWords.pages.rating["shipping"]
            priceText.text = languageWords.pages.rating["products"]
        }
    }

    /**
     * Sets the label color and replaces the indicator background with a new drawable, passing the
     * same 180dp value in every branch. OnProgress gives a primary-colored 2dp stroke over a
     * lighter_border fill. Competed gives a primary fill with no stroke. NotCompeted gives a 2dp
     * light_border stroke over a lighter_border fill with the default text color.
     */
    fun applyStepStyle(state: StepStatus, textView: ElmerioTextView, indicator: View) {
        when (state) {
            StepStatus.OnProgress -> {
                textView.setTextColor(ViewUtils.primaryColor())

                val bubble = ViewUtils.dpFloat(180f)

                val accentColor = ViewUtils.primaryColor()
                val circleColor = ViewUtils.resolveColor(R.color.lighter_border, this@StepperView)
                val drawable = DrawableUtils.createGradientDrawable(0, ViewUtils.dp(2f), accentColor, bubble)
                // The fill is set only when the resolved color is non-zero; otherwise the drawable
                // keeps whatever fill createGradientDrawable gave it.
                if (circleColor != 0) {
                    drawable.setColor(ColorStateList.valueOf(circleColor))
                }
                indicator.background = drawable
            }
            StepStatus.Competed -> {
                textView.setTextColor(ViewUtils.primaryColor())
                val bubble = ViewUtils.dpFloat(180f)
                val circleColor = ViewUtils.primaryColor()
                // A zero stroke width means the primary fill set below is all that shows.
                val shapeDrawable = DrawableUtils.createGradientDrawable(0, 0, -1, bubble)
                if (circleColor != 0) {
                    shapeDrawable.setColor(ColorStateList.valueOf(circleColor))
                }

                indicator.background = shapeDrawable
            }
            StepStatus.NotCompeted -> {
                textView.setTextColor(ViewUtils.resolveColor(R.color.default_text_color, this@StepperView))
                val bubble = ViewUtils.dpFloat(180f)

                val strokeWidth = ViewUtils.dp(2f)
                val accentColor = ViewUtils.resolveColor(R.color.light_border, this@StepperView)
                val circleColor = ViewUtils.resolveColor(R.color.lighter_border, this@StepperView)

                val drawable = DrawableUtils.createGradientDrawable(0, strokeWidth, accentColor, bubble)
                if (circleColor != 0) {
                    drawable.setColor(ColorStateList.valueOf(circleColor))
                }
                indicator.background = drawable
            }
        }
    }

    /**
     * Steps before the given stage are styled Competed, the current one OnProgress and later ones
     * NotCompeted. The RateShipping branch leaves priceText and progressBar as they were, so their
     * look depends on earlier calls or the layout defaults. topDivider turns primary from
     * RateShipping on, and startIndicator from RateProduct on.
     */
    fun setStatus(status: RatingStatus) {
        currentStep = status

        when (status) {
            RatingStatus.RateStore -> {
                applyStepStyle(StepStatus.OnProgress, binding.titleText, binding.bottomDivider)
                applyStepStyle(StepStatus.NotCompeted, binding.subtitleText, binding.endIndicator)
                applyStepStyle(StepStatus.NotCompeted, binding.priceText, binding.progressBar)
            }
            RatingStatus.RateShipping -> {
                applyStepStyle(StepStatus.Competed, binding.titleText, binding.bottomDivider)
                applyStepStyle(StepStatus.OnProgress, binding.subtitleText, binding.endIndicator)

                binding.topDivider.setBackgroundColor(ViewUtils.primaryColor())

                // Example: with testimonials enabled and the counter at 1, it becomes 2.
                if (orderRating.testimonialsEnabled) ++currentStepNumber

            }
            RatingStatus.RateProduct -> {
                applyStepStyle(StepStatus.Competed, binding.titleText, binding.bottomDivider)
                applyStepStyle(StepStatus.Competed, binding.subtitleText, binding.endIndicator)
                applyStepStyle(StepStatus.OnProgress, binding.priceText, binding.progressBar)

                binding.startIndicator.setBackgroundColor(ViewUtils.primaryColor())
                binding.topDivider.setBackgroundColor(ViewUtils.primaryColor())

                // Example: on the first RateProduct call with testimonials enabled and the counter
                // at 1, this step makes it 2 and the next check makes it 3. With only shipping
                // enabled, the counter goes from 1 to 2.
                if (orderRating.testimonialsEnabled && currentStepNumber == 1 && totalSteps == 3)
                    ++currentStepNumber

                if (orderRating.shippingEnabled || orderRating.testimonialsEnabled)
                    ++currentStepNumber
            }
            // Marks all three steps Competed and leaves currentStepNumber unchanged.
            RatingStatus.CompletedRating -> {
                applyStepStyle(StepStatus.Competed, binding.titleText, binding.bottomDivider)
                applyStepStyle(StepStatus.Competed, binding.subtitleText, binding.endIndicator)
                applyStepStyle(StepStatus.Competed, binding.priceText, binding.progressBar)

                binding.startIndicator.setBackgroundColor(ViewUtils.primaryColor())
                binding.topDivider.setBackgroundColor(ViewUtils.primaryColor())
            }
        }
    }
}
