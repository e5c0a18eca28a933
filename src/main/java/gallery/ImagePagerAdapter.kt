/*
 * Keeps its own list of image addresses and shows each one in a full-size ImageView built in code,
 * with no layout file. setItems replaces the whole list and redraws every page.
 */
package gallery

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.adapters.BindingAdapters

/**
 * The zoom gallery's pages: one photo a page, loaded from its address and filling the page.
 * [mode] is the kind of page the gallery asks for; the zoom slider asks for 2, its photos.
 */
class ImagePagerAdapter(val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public but read-only as a reference; change it through setItems so the adapter is told.
     */
    val items: ArrayList<String> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newList: ArrayList<String>) {
        // Copies into the list it holds instead of keeping newList, so later changes to the
        // caller's list don't show until setItems runs again.
        items.clear()
        items.addAll(newList)
        // Refreshes the whole list, which is why the lint warning is suppressed; there are no item
        // animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val photo = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_CENTER keeps the whole photo visible, with empty bands where the aspect ratios
            // differ.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // An anonymous holder is enough, because binding reads only itemView.
        return object : RecyclerView.ViewHolder(photo) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        BindingAdapters.loadImage(holder.itemView as ImageView, items[position], null, 0)
    }
}
