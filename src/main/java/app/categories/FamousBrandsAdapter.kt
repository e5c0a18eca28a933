/*
 * Shows brand logos as a list. Tapping a logo passes that brand's CategorySettings to onItemClick.
 * CustomCategoriesAdapter fills this list from a category's settings.brands and sets its
 * onItemClick.
 */
package app.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.brands.BrandViewHolder
import app.databinding.ImageBinding as CellFamousBrandBinding
import app.databinding.adapters.BindingAdapters
import com.elmerio.models.CustomCategoriesModel

class FamousBrandsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(CategorySettingsDiffCallback) {

    var onItemClick : ((Any) -> Unit)? = null


    /**
     * The holder is hard-cast to BrandViewHolder, and a null item returns before anything is
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BrandViewHolder).let { brandHolder ->
           var  item = (getItem(position) as CustomCategoriesModel.CategorySettings?)?:return
            // The callback is copied on each bind, so a rebind picks up a changed callback.
            brandHolder.clickListener = onItemClick
            with(brandHolder.binding) {
                BindingAdapters.loadImage(this.imageView, item.image, null, 6)
                rootLayout.setOnClickListener {
                    brandHolder.clickListener?.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrandViewHolder(CellFamousBrandBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}
