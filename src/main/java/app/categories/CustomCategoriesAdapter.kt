/*
 * Shows a list of custom categories in a RecyclerView and picks one of four section layouts from
 * each category's type: a banner image, a grid with its own nested adapter, a famous-brands row,
 * or a text card with an optional picture. getItemViewType turns the type into an int,
 * onCreateViewHolder builds the matching holder from that int, and onBindViewHolder maps the same
 * int back to fill the holder. The click callback is copied into each holder on bind. The design
 * is handed to grid and banner holders only when they are created.
 */
package app.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.categories2.BannerCategoryViewHolder
import app.categories2.CategoryViewHolder
import app.categories2.GridCategoryViewHolder
import app.categories2.NestedListViewHolder
import app.databinding.BannerBinding
import app.databinding.GridSectionBinding
import app.databinding.BrandsSectionBinding
import app.databinding.SectionCardBinding
import app.search.AppViewHolder
import app.compose.AppTextUtils
import viewutils.ViewUtils
import app.databinding.adapters.BindingAdapters
import com.elmerio.aloyayri.R
import com.elmerio.models.CustomCategoriesModel

class CustomCategoriesAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(CustomCategoryDiffCallback) {
    /**
     * Receives the whole CustomCategory when a banner, grid title or text card is tapped. Grid and
     * famous-brands holders also pass it to their nested adapters. It is copied into holders at
     * bind time, so holders bound before a change keep the old callback until they are rebound.
     */
    var onItemClick : ((Any?)-> Unit)? = null
    /**
     * Grid and banner holders capture this once, at creation. Text cards read
     * selectedTextImageFrameEdges on every bind.
     */
    var design = CustomCategoriesModel.CategoriesDesign()


    /**
     * The view type is the Type ordinal. When type is null, -1 is used instead, which matches
     * no Type and gets the empty placeholder holder.
     */
    override fun getItemViewType(position: Int): Int {
        // Hard cast: any item that is not a CustomCategory throws here.
        var item = getItem(position) as CustomCategoriesModel.CustomCategory
        return item.type?.ordinal?:-1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(getItem(position)as CustomCategoriesModel.CustomCategory) {
            // Maps the view type back to a Type. A value of -1, or any out-of-range value, gives
            // null and falls to the empty else branch, so the placeholder stays unbound.
            when (CustomCategoriesModel.Type.values().getOrNull(getItemViewType(position))){
                // Each branch binds only when the holder has the expected class. A mismatched
                // holder is skipped without error.
                CustomCategoriesModel.Type.FixedBanner ->{
                    (holder as? BannerCategoryViewHolder)?.let { holder ->
                        holder.clickListener = onItemClick
                        holder.binding.apply {
                            BindingAdapters.loadImage(image, settings?.image, null, 6)
                            // The click passes the whole category (this@with), not only its image
                            // or settings.
                            image.setOnClickListener { holder.clickListener?.invoke(this@with) }
                        }
                    }
                }
                CustomCategoriesModel.Type.Grid ->{
                    (holder as? GridCategoryViewHolder)?.let { holder ->
                        holder.clickListener = onItemClick
                        // Every bind resets isOpened to false, which matches the collapsed state
                        // drawn below for collapsible grids.
                        isOpened=false
                        holder.adapter.apply {
                            onItemClick = holder.clickListener
                            // This runs before submitList below, so CategoriesDiffCallback already
                            // holds this holder's design when the nested list is submitted.
                            CategoriesDiffCallback.design = holder.categoriesDesign
                        }
                        holder.binding.apply {
                            titleView.text = settings?.title.orEmpty()
                            imageView.visibility = if (settings?.collapsible==true) View.VISIBLE else View.GONE
                            // Collapsible grids start closed: the arrow icon shows and the nested
                            // list is emptied. Non-collapsible grids show all items and hide the
                            // arrow, so ic_arrow_up is set on a view that is gone.
                            if(settings?.collapsible==true) {
                                imageView.setImageResource(R.drawable.ic_arrow)
                                holder.adapter.submitList(ArrayList())
                            }else {
                                holder.adapter.submitList(settings?.items ?: ArrayList())
                                imageView.setImageResource(R.drawable.ic_arrow_up)
                            }
                            titleView.setOnClickListener { holder.clickListener?.invoke(this@with) }
                        }
                    }
                }
                CustomCategoriesModel.Type.FamousBrands ->{
                    (holder as? NestedListViewHolder)?.let { holder ->
                        holder.clickListener = onItemClick
                        // The heading comes from the holder's word table under the key
                        // famous_brands, not from the settings.
                        holder.binding.titleText.text = AppTextUtils.getWord(holder.words,"famous_brands")
                        holder.adapter.apply {
                            onItemClick=holder.clickListener
                            submitList(settings?.brands ?: ArrayList())
                        }
                    }
                }
                CustomCategoriesModel.Type.TextAndPicture ->{
                    (holder as? CategoryViewHolder)?.let { holder ->
                        holder.clickListener = onItemClick
                        // True for a null or empty image URL. In that case the card is hidden, but
                        // the title and the click listener are still set.
                        val hideImage = settings?.image.isNullOrEmpty()
                        holder.binding.also {
                            if(hideImage)
                                it.card.visibility = View.GONE
                            else{

                                BindingAdapters.loadImage(it.image, settings?.image, null, 6)
                                it.card.visibility = View.VISIBLE
                                // Holders are recycled, so a null or any other FrameType keeps
                                // whatever radius an earlier bind set on this card.
                                when(design.selectedTextImageFrameEdges){
                                    CustomCategoriesModel.FrameType.NONE         -> it.card.radius = 0f
                                    CustomCategoriesModel.FrameType.ROUNDED      -> it.card.radius = ViewUtils.dpToPxFloat(8f)
                                    CustomCategoriesModel.FrameType.FULL_ROUNDED -> it.card.radius = ViewUtils.dpToPxFloat(250f)
                                    else -> {}
                                }
                            }
                            it.titleText.text = settings?.title.orEmpty()
                            it.contentLayout.setOnClickListener {
                                holder.clickListener?.invoke(this@with)
                            }
                        }
                    }
                }
                else -> {}
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // An unknown or -1 view type gets a blank View inside AppViewHolder, which onBindViewHolder
       // never fills.
       return when (CustomCategoriesModel.Type.values().getOrNull(viewType)){
           // design is passed as a reference when the holder is created, so reassigning the design
           // field later does not reach this holder.
           CustomCategoriesModel.Type.Grid          -> GridCategoryViewHolder(GridSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),design)
           CustomCategoriesModel.Type.TextAndPicture -> CategoryViewHolder(SectionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
           CustomCategoriesModel.Type.FamousBrands  -> NestedListViewHolder(BrandsSectionBinding.inflate(LayoutInflater.from(parent.context),parent,false))
           CustomCategoriesModel.Type.FixedBanner   -> BannerCategoryViewHolder(BannerBinding.inflate(LayoutInflater.from(parent.context),parent,false),design)
           else ->AppViewHolder(6, View(parent.context))
       }
    }



}
