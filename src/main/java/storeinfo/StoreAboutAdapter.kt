package storeinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickDispatcher
import app.search.AppViewHolder
import app.settings.list.ProductItemView
import com.elmerio.models.StoreAbout

/**
 * Rows of a settings section, one ProductItemView per StoreAbout; a tap reports the row to
 * onItemClick.
 */
class StoreAboutAdapter : RecyclerView.Adapter<AppViewHolder>() {
    val items = ArrayList<StoreAbout>()
    var onItemClick: ((StoreAbout) -> Unit)? = null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(ProductItemView(parent.context))

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as ProductItemView).setData(item)
        holder.itemView.setOnClickListener(ViewClickDispatcher(27, this, item))
    }
}
