/*
 * Lists loyalty program points as rows that can be tapped. updateItems supplies both the points
 * and the translated words, and binding reads both. Each bind creates click listeners that reach
 * back to the adapter's two nullable callbacks through the holder. A row is shown greyed out and
 * disabled when its point is completed or the user is not logged in; otherwise it is themed and
 * enabled.
 */
package app.loyalty

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextIconRowBinding
import com.elmerio.aloyayri.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import androidx.core.content.ContextCompat as ContextColorUtils
import utils.DrawableUtils
import app.storage.SessionStorage
import app.core2.codePointToString
import viewutils.ViewUtils

class LoyaltyPointsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<LoyaltyProgram.Point>()
    var languageWords: LanguageWords? = null
    /**
     * Called when the second icon of a row is tapped, through PointClickListener with type 0. It
     * stays null until a caller sets it, and a null callback ignores the tap.
     */
    var onPrimaryClick: Function1<LoyaltyProgram.Point, Unit>? = null
    /**
     * Called when the row itself is tapped, through type 1, and only while the row is enabled.
     */
    var onSecondaryClick: Function1<LoyaltyProgram.Point, Unit>? = null

    /**
     * Replaces the whole list and the words the rows read, then rebinds every row.
     */
    fun updateItems(newItems: ArrayList<LoyaltyProgram.Point>, words: LanguageWords) {
        languageWords = words
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // RecyclerView uses this only when stable ids are enabled. A null id hashes to 0.
        return items[position].id.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TextIconRowBinding>(inflater, R.layout.cell_loyalty_point, parent, false)
        // The holder keeps the adapter so that listeners made at bind time can reach the callbacks
        // and languageWords.
        return PointViewHolder(this, binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PointViewHolder
        val point = items[position]

        holder.binding.apply {
            thirdTextIcon.let { view ->
                view.setTitleColor(ViewUtils.themeColor())
                view.setIconColor(ViewUtils.themeColor())
                view.setTitle(point.points.toString())
            }

            // Tapping secondTextIcon runs onPrimaryClick, not onSecondaryClick.
            secondTextIcon.setOnClickListener(PointClickListener(holder.adapter, point, 0))

            rootLayout.let { root ->
                root.setOnClickListener(PointClickListener(holder.adapter, point, 1))
                firstTextIcon.let { view ->
                    view.setTitleColor(ViewUtils.themeColor())
                    view.setIconColor(ViewUtils.themeColor())
                    // A null isCompleted does not count as completed. For example, a logged-in
                    // user with isCompleted null gets the enabled, themed row.
                    if (point.isCompleted == true || !SessionStorage(root.context).isLoggedIn()) {
                        val borderColor = ContextColorUtils.getColor(root.context, R.color.gray_DD)
                        val backgroundColor = ContextColorUtils.getColor(root.context, R.color.gray_F3)
                        // Both branches build the background with the same numeric arguments. They
                        // differ only in the colour passed third and in the fill colour.
                        root.background = DrawableUtils.createGradientDrawable(
                            0,
                            ViewUtils.toPx(1.5f),
                            borderColor,
                            ViewUtils.toPxFloat(8.0f)
                        ).apply {
                            // The fill is skipped when the resolved colour is 0.
                            if (backgroundColor != 0) setColor(ColorStateList.valueOf(backgroundColor))
                        }
                        // The title is the "completed" entry of the translated loyalty program
                        // words. It is null if any step of the chain is missing, and the cast
                        // throws if that entry is not a String.
                        view.setTitle(holder.adapter.languageWords?.pages?.loyaltyProgram?.get("completed") as String?)
                        view.setIcon("\uea9b")
                        // A disabled root does not respond to taps, so onSecondaryClick is
                        // unreachable for this row. The second icon's listener is still attached.
                        root.isEnabled = false
                    } else {
                        root.background = DrawableUtils.createGradientDrawable(
                            0,
                            ViewUtils.toPx(1.5f),
                            ViewUtils.themeColor(),
                            ViewUtils.toPxFloat(8.0f)
                        ).apply {
                            setColor(ColorStateList.valueOf(Color.WHITE))
                        }
                        view.setTitle(point.name.toString())
                        // A null icon passes null to setIcon.
                        view.setIcon(point.icon?.codePointToString())
                        // Holders are recycled, so the row must be enabled again here. Otherwise a
                        // holder last bound to a completed point would stay disabled.
                        root.isEnabled = true
                    }
                }
            }
        }
    }
}
