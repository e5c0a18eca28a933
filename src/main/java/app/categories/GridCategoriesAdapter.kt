/*
 * Shows CategorySettings in a grid through ListAdapter, and CategoriesDiffCallback decides which
 * items change. On each bind, the adapter first copies the design's current grid frame edges into
 * the callback's shared selectedFrameEdges. That lets a later diff notice a frame style change. It
 * then hands the click handler and the shared design to the holder.
 */
package app.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBindingBase
import categorylist.GridSettingViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.models.CustomCategoriesModel

class GridCategoriesAdapter : ListAdapter<CustomCategoriesModel.CategorySettings, RecyclerView.ViewHolder>(CategoriesDiffCallback) {

    var onItemClick : ((CustomCategoriesModel.CategorySettings) -> Unit)? = null

    // region life cycle
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CardBindingBase>(
            inflater,
            R.layout.cell_grid,
            parent,
            false
        )
        return GridSettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder:  RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder always returns a GridSettingViewHolder.
        val categoryViewHolder = holder as GridSettingViewHolder
        // This must run before bind. Once set, diffs treat contents as unchanged until
        // design.grid's frame edges move away from this value.
        CategoriesDiffCallback.selectedFrameEdges = CategoriesDiffCallback.design.grid?.selectedGridFrameEdges
        val currentCategory = getItem(position)
        
        currentCategory?.let {
            // The handler is copied at bind time, so a lambda assigned later reaches only holders
            // bound afterwards.
            categoryViewHolder.onItemClick = onItemClick
            categoryViewHolder.bind(it, CategoriesDiffCallback.design)
        }
    }
    // endregion
}
