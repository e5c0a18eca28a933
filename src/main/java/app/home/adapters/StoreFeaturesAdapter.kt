/*
 * Shows store feature items, each in a StoreFeatureView built with the adapter's current design
 * and filled by setItem on bind.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel
import app.home.cells.StoreFeatureView
import app.home.cells.StoreFeatureViewHolder

class StoreFeaturesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()
    var design : HomePageModel.StoreFeatureDesign = HomePageModel.StoreFeatureDesign.edgeToEdge
    override fun getItemCount(): Int = items.size

    /**
     * design is read only when a view is created, so a design set by setItems affects only views
     * made afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreFeatureViewHolder(
            StoreFeatureView(
                parent.context,design
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreFeatureViewHolder).view.setItem(items[position] as HomePageModel.StoreFeatures)
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the hash of the feature's own id, so it follows the item rather than
        // its position.
        return (items[position] as HomePageModel.StoreFeatures).id.hashCode().toLong()
    }

    /** Shows [newItems] in [newDesign]; a null design keeps the current one. */
    fun setItems(newItems: List<HomePageModel.StoreFeatures>, newDesign: HomePageModel.StoreFeatureDesign?) {
        newDesign?.let { design = it }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
