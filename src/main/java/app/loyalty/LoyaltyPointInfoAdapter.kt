/*
 * Shows loyalty point conditions as rows that pair a points figure with a name. The list is filled
 * directly through the public items list, and each row is themed with the app colour when it is
 * bound.
 */
package app.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextIconBinding
import com.elmerio.aloyayri.R
import com.elmerio.models.LoyaltyProgram
import viewutils.ViewUtils

class LoyaltyPointInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any, but binding casts each entry to LoyaltyProgram.Condition, so any other type
     * throws when its row is bound.
     */
    val items = ArrayList<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type inflates the same layout. Inflation passes false for attaching because
        // RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<TextIconBinding>(inflater, R.layout.cell_loyalty_point_info, parent, false)
        return PointInfoViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PointInfoViewHolder
        val point = items[position] as LoyaltyProgram.Condition
        holder.binding.apply {
            mIconView.setTitleColor(ViewUtils.themeColor())
            mIconView.setIconColor(ViewUtils.themeColor())
            // The value is converted with toString, so a null would appear as the text "null".
            mIconView.setTitle(point.points.toString())
            mTextView.text = point.name.toString()
        }
    }
}
