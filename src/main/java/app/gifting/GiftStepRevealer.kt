/*
 * Click handler that moves the order summary to the gift-information step by animating both motion
 * layouts, then relabels the button and sets the footer text.
 */
package app.gifting

import android.view.View
import app.databinding.OrderSummaryBinding
import com.elmerio.aloyayri.R
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import app.categories2.ViewUtils

class GiftStepRevealer(
    private val binding: OrderSummaryBinding,
    private val fragment: GiftingSystemSheetFragment,
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // The clicked view is ignored, and only the binding and fragment are used.
        ViewUtils.animateTo(binding.motionLayout, R.id.show_gift_information)
        ViewUtils.animateTo(binding.stepperMotionLayout, R.id.show_first_step)
        binding.button.setText(fragment.languageWords.blocks.buyAsGift["next_step"])
        binding.footerView.text = "2/1"
    }
}
