/*
 * Shows StoreCategory entries in a RecyclerView. Each bind hands the holder three click handlers
 * (item, sub-item and products) along with the category. topLevel is fixed at construction, while
 * nested can be changed at any time, and both are passed to the holder on every bind. setList
 * replaces the owned list and redraws all rows.
 */
package app.categories

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageListBinding
import app.holders.StoreCategoryViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.models.StoreCategory

class StoreCategoriesAdapter( val topLevel : Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region variables
    var onItemClick: ((StoreCategory) -> Unit)? = null
    var onSubItemClick: ((StoreCategory) -> Unit)? = null
    var onProductsClick: ((StoreCategory) -> Unit)? = null
    var hasThirdLevel = false
    var nested = false
    val categories = ArrayList<StoreCategory>()

    // endregion

    // region life cycle
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ImageListBinding>(
            inflater,
            R.layout.cell_category,
            parent,
            false
        )
        return StoreCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categoryViewHolder = holder as StoreCategoryViewHolder
        val currentCategory = categories[position]
        categoryViewHolder.onItemClick = onItemClick
        categoryViewHolder.onSubItemClick = onSubItemClick
        categoryViewHolder.onProductsClick = onProductsClick
        // nested is read at bind time, so changing it only affects rows bound afterwards, such as
        // after the next setList.
        categoryViewHolder.bind(currentCategory, nested, topLevel)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun getItemId(position: Int): Long {
        // The id's hashCode is widened to Long, so a hash of -5 becomes -5L. A null id gives 0L.
        return categories[position].id?.hashCode()?.toLong() ?: 0L
    }
    // endregion

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<StoreCategory>) {
        // The list is copied into the adapter's own storage, so later changes to the passed list
        // are not seen until setList is called again.
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }
}
