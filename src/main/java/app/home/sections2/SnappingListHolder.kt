/*
 * Holds a photo slider list that settles one item into place after each fling, using a
 * PagerSnapHelper on the holder's RecyclerView.
 */
package app.home.sections2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.PagerBindingBase
import app.home.adapters.PhotoSliderAdapter

class SnappingListHolder(val binding: PagerBindingBase) : RecyclerView.ViewHolder(binding.root) {

    internal val adapter = PhotoSliderAdapter()

    var onItemClick: ((Int) -> Unit)? = null

    init {
        binding.recyclerView.apply {
            adapter = this@SnappingListHolder.adapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            // A RecyclerView accepts only one fling listener, so attaching another snap helper to
            // this list would throw.
            PagerSnapHelper().attachToRecyclerView(this)
        }
    }
}
