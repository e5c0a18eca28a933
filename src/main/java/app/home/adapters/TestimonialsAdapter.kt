/*
 * Shows testimonials, each in a TestimonialView created with the current design and filled by
 * setData on bind.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel
import app.home.cells.TestimonialView
import app.home.cells.TestimonialViewHolder

class TestimonialsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items  = ArrayList<Any>()
    var design : HomePageModel.TestimonialDesign = HomePageModel.TestimonialDesign.simple
    override fun getItemCount(): Int  = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // design is read only here, when a view is created, not on each bind.
        return TestimonialViewHolder(TestimonialView(parent.context,design))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is wrapped into the list's range; for example, position 7 with 3 items
        // binds item 1. With no items getItemCount is zero, so no bind runs.
        val index = position % items.size
        (holder as TestimonialViewHolder).view.setData(items[index] as HomePageModel.Testimonial )
    }

    override fun getItemId(position: Int): Long {
        val m = position % items.size
        // The id is the hash of the whole testimonial, so equal testimonials share an id.
        return (items[m] as HomePageModel.Testimonial ).hashCode().toLong()
    }

    /** Shows [newItems] in [newDesign]; a null design keeps the current one. */
    fun setItems(newItems: List<HomePageModel.Testimonial>, newDesign: HomePageModel.TestimonialDesign?) {
        newDesign?.let { design = it }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
