/*
 * Inflates a brand header into itself and fills it from a Brand. Banner and logo are loaded with
 * BindingAdapters.loadImage, and the description is set as text. A null or empty banner or
 * description hides its view, a null logo leaves the logo view as it was, and a null brand changes
 * nothing.
 */
package brand

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.models.Brand
import app.databinding.BrandHeaderBindingImpl as BrandHeaderBinding
import app.databinding.adapters.BindingAdapters
import app.core2.LayoutSize
import viewutils.ViewUtils

class BrandInfoView(context: Context) : ConstraintLayout(context) {
    /**
     * Passing true attaches the inflated header directly as this layout's child.
     */
    val binding = BrandHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    fun setData(item: Brand?) {
        item?.apply {
            // Views here are only ever hidden and never made visible again, so if this view is
            // reused for a brand that has a banner or description, those views stay gone.
            if (!banner.isNullOrEmpty())
                BindingAdapters.loadImage(binding.bannerImage, banner, null, 0)
            else
                binding.bannerImage.visibility = View.GONE
            logo?.let { BindingAdapters.loadImage(binding.logoImage, it, null, 0) }
            if (!description.isNullOrEmpty())
                binding.descriptionText.text = description
            else
                binding.descriptionText.visibility = View.GONE
        }
    }
}
