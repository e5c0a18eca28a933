/*
 * Shows one rating row per product, holding stars and a comment, and collects the answers for
 * sending. submit replaces the list and the language settings, and binding then reads them for
 * each row. Star changes write straight into the bound item's feedback, creating it if needed.
 * Comment edits go through a watcher built for the same item and holder. Because views are
 * recycled, the watchers from an earlier bind are taken off a comment field before new ones are
 * added. buildRatingPayload turns the items into JSON objects, but only when every product has a
 * positive rating and an id.
 */
package app.rating2

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ViewClickDispatcher
import viewutils.dpToPxFloat
import app.ui.setCornerRadiiPartial
import app.databinding.ProductRatingBinding
import com.iarcuschin.simpleratingbar.SimpleRatingBar.Gravity as Alignment
import app.watchers.MultiTextWatcher
import com.google.gson.JsonObject
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderDetailsRating.RatingProductModel

class ProductRatingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var languageWords: LanguageWords? = null
    /**
     * Only an explicit true aligns the stars to the right, so null behaves like false.
     */
    var isRtl: Boolean? = true
    val items: ArrayList<RatingProductModel> = arrayListOf()
    /**
     * Keyed weakly by the comment view, so entries for views that are garbage collected drop out
     * without explicit cleanup.
     */
    private val commentWatchers = WeakHashMap<TextView, List<TextWatcher>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_product_rating, parent, false) as ProductRatingBinding
        return RatingItemHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as RatingItemHolder)
        val item = items[position]

        holder.binding.mRatingProduct = item
        holder.binding.mLanguageWords = holder.adapter.languageWords
        holder.binding.root.setOnClickListener(ViewClickDispatcher(24, holder.adapter, item))

        val cornerRadius = 8f.dpToPxFloat()
        holder.binding.adRatingImg.setCornerRadiiPartial(cornerRadius, cornerRadius, cornerRadius, cornerRadius)

        holder.binding.adRatingSimpleRatingBar.apply {
            gravity = if (holder.adapter.isRtl == true) Alignment.Right else Alignment.Left
            setOnRatingBarChangeListener { _, rating, _ ->
                // Stars given before any comment start the product's feedback, as a comment does.
                if (item.feedback == null) item.feedback = OrderDetailsRating.Feedback()
                item.feedback?.rating = rating
            }
        }

        val comment = holder.binding.adRatingComment
        // Without this removal a recycled row would keep earlier watchers, and typing would also
        // change the item it showed before.
        commentWatchers.remove(comment)?.forEach { comment.removeTextChangedListener(it) }
        val multiWatcher = MultiTextWatcher(4, item, holder)
        holder.binding.adRatingComment.addTextChangedListener(multiWatcher)

        val emptyWatcher = holder.binding.adRatingComment.addTextChangedListener { text ->
        }
        // Both watchers are recorded so the next bind of this view can remove them.
        commentWatchers[comment] = listOf(multiWatcher, emptyWatcher)
        holder.adapter.languageWords?.let { languageWords ->
            holder.binding.adRatingWriteReview.text = "${languageWords.pages.rating["write_product_rate"]} ${languageWords.common.errors["not_less_than_chars"]?.replace(":chars", "4")}"
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Uses the product id's hash, for example an id of 42 gives 42. Without a product it falls
        // back to the position, so row 3 gives 3.
        return (items[position].product?.id ?: position).hashCode().toLong()
    }

    /**
     * Shows the given products with the words and reading direction used by each row.
     */
    fun submit(products: ArrayList<RatingProductModel>, languageWords: LanguageWords?, isRtl: Boolean?) {
        this.languageWords = languageWords
        this.isRtl = isRtl
        // The list is copied into items rather than kept, so later changes to products do not
        // affect the rows.
        items.clear()
        items.addAll(products)
        notifyDataSetChanged()
    }

    /**
     * Builds one object per product with rating, comment and product_id, and sends an empty
     * comment when there is none.
     */
    fun buildRatingPayload(): ArrayList<JsonObject>? {
        val ratingsList = arrayListOf<JsonObject>()

        for (item in items) {
            val feedback = item.feedback
            val rating = feedback?.rating
            val productId = item.product?.id

            // With three products where the second has rating 0, the loop stops at the second one
            // and returns null, even though the other two are rated.
            if (rating != null && rating > 0f && productId != null) {
                val obj = JsonObject().apply {
                    addProperty("rating", rating)
                    addProperty("comment", item.feedback?.content ?: "")
                    addProperty("product_id", productId)
                }
                ratingsList.add(obj)
            } else {
                return null // every product must be rated
            }
        }
        // An empty item list also yields null rather than an empty list.
        return ratingsList.takeIf { it.isNotEmpty() }
    }
}
