package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import app.core2.LayoutSize
import app.databinding.AbstractTextBinding
import app.storage.SchemaStorage
import viewutils.ViewUtils
import com.elmerio.models.AppSetting

/**
 * Quick-checkout row whose settings are captured once, when the holder is built.
 */
class QuickCheckoutHolder(val binding: AbstractTextBinding) : RecyclerView.ViewHolder(binding.root) {

    // Settings for quick checkout
    val quickCheckout: AppSetting.QuickCheckout? = SchemaStorage(binding.root.context).getAppSettings().quickCheckout

    // Click callback
    var onCheckoutClick: ((AppSetting.QuickCheckout) -> Unit)? = null

    /**
     * Only the layout is set here; the click wiring happens in QuickCheckoutClickHandler.
     */
    init {
        // Setup container layout
        binding.root.layoutParams = ViewUtils.linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /** Tapped with the button and its text; the product details adapter sets it. */
    var onClick: ((Any?) -> Unit)? = null
}
