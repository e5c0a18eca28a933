/*
 * Lists CustomCategory entries from an ArrayList that the adapter owns. updateItems, or its alias
 * updateData, replaces the whole list and the design together, then redraws every row with
 * notifyDataSetChanged instead of diffing. The design reaches each holder when the holder is
 * created, not when it is bound.
 */
package app.categories

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractRatingBinding
import categorylist.SideCategoryViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.models.CustomCategoriesModel

class SideCategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick : ((CustomCategoriesModel.CustomCategory) -> Unit)? = null
    val categories = ArrayList<CustomCategoriesModel.CustomCategory>()
    var design = CustomCategoriesModel.CategoriesDesign()

    // region life cycle
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AbstractRatingBinding>(
            inflater,
            R.layout.cell_side_category,
            parent,
            false
        )
        // The holder gets the design value current at creation, and bind passes no design. A
        // holder that is rebound rather than recreated therefore keeps the design it was built
        // with.
        return SideCategoryViewHolder(binding,design)
    }

    override fun onBindViewHolder(holder:  RecyclerView.ViewHolder, position: Int) {
        val categoryViewHolder = holder as SideCategoryViewHolder
        val currentCategory = categories[position]
        categoryViewHolder.onItemClick = onItemClick
        categoryViewHolder.bind(currentCategory)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemId(position: Int): Long {
        // Uses the category id when present and the position otherwise. For example, id 7 gives
        // 7L, and a null id at position 3 gives 3L.
        return categories[position].id?.toLong() ?: position.toLong()
    }
    // endregion

    @SuppressLint("NotifyDataSetChanged")
    /** CategorySelectHandler's name for updateItems. */
    fun updateData(items: List<CustomCategoriesModel.CustomCategory>, design: CustomCategoriesModel.CategoriesDesign) =
        updateItems(items, design)

    fun updateItems(items: List<CustomCategoriesModel.CustomCategory>, design: CustomCategoriesModel.CategoriesDesign) {
        this.design = design
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until the next call.
        categories.clear()
        categories.addAll(items)
        notifyDataSetChanged()
    }
}
