/*
 * Binds one grid cell on each bind call: the title, the image, a card radius taken from the grid's
 * frame edge type, and a fresh click listener carrying this setting.
 */
package categorylist

import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickDispatcher
import app.databinding.CardBindingBase
import app.databinding.adapters.BindingAdapters
import com.elmerio.models.CustomCategoriesModel
import viewutils.ViewUtils

/**
 * One cell of a custom-categories grid: the setting's image and title in a card whose corners
 * follow the grid design; a tap hands the setting to onItemClick.
 */
class GridSettingViewHolder(val binding: CardBindingBase) : RecyclerView.ViewHolder(binding.root) {

    var onItemClick: ((CustomCategoriesModel.CategorySettings) -> Unit)? = null

    fun bind(settings: CustomCategoriesModel.CategorySettings, design: CustomCategoriesModel.CategoriesDesign) {
        binding.labelView.text = settings.title.orEmpty()
        BindingAdapters.loadImage(binding.imageView, settings.image, null, 0)
        // Example: ROUNDED gives 8dp and FULL_ROUNDED gives 250dp; a null grid or any other type
        // leaves the corners square.
        binding.cardView.radius = when (design.grid?.selectedGridFrameEdges) {
            CustomCategoriesModel.FrameType.ROUNDED -> ViewUtils.dpToPxFloat(8f)
            CustomCategoriesModel.FrameType.FULL_ROUNDED -> ViewUtils.dpToPxFloat(250f)
            else -> 0f
        }
        // A new listener is set on each bind, so a recycled holder never reports the setting of
        // its previous row.
        binding.root.setOnClickListener(ViewClickDispatcher(8, this, settings))
    }
}
