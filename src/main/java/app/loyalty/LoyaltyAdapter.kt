/*
 * Builds the loyalty screen as one RecyclerView list whose row kinds depend only on position and
 * on whether the program has points: a header card, an optional points section, a rewards title,
 * then one section per prize. getItemCount, getItemViewType and onBindViewHolder each recompute
 * the same layout from loyaltyProgram. Assigning that property does not refresh the list, so the
 * caller must notify the adapter for the rows to match. Binding copies the adapter's callbacks and
 * the program's nested lists into each holder, which passes them on to its own nested adapter.
 * Label text is read by key from the program's languageWords pages.
 */
package app.loyalty

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListTitleBinding
import app.databinding.LoyaltyCardBinding
import app.databinding.LoyaltyCardBinding2
import app.databinding.TitleBinding2
import app.loyalty.holders.LoyaltyHeaderViewHolder
import app.loyalty.holders.PointsSectionViewHolder
import app.loyalty.holders.PrizeSectionViewHolder
import app.loyalty.holders.RewardsTitleViewHolder
import com.elmerio.aloyayri.R
import com.elmerio.models.LoyaltyProgram
import viewutils.ViewUtils

class LoyaltyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source for every row. When it is null the list still counts a header and a rewards title,
     * and their binds leave those views unfilled.
     */
    var loyaltyProgram: LoyaltyProgram? = null
    /**
     * The callbacks are read at bind time and copied into holders. A callback set after a row is
     * bound reaches that row only on its next bind.
     */
    var onPrizeClick: ((item: LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPointItemClick: ((item: LoyaltyProgram.Point) -> Unit)? = null
    var onPointItemLongClick: ((item: LoyaltyProgram.Point) -> Unit)? = null
    var onPrizeItemClick: ((item: LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onLoginClick: (() -> Unit)? = null

    /**
     * There is one row for the header, one for the points section when points
     * exist, one fixed rewards title, and one per prize. With status true, 2 points and 3 prizes,
     * that makes 6 rows.
     */
    override fun getItemCount(): Int {
        // A worked case: with no points and 3 prizes the count is 1 + 0 + 1 + 3 = 5. The rewards
        // title is counted even when there are no prizes.
        var count = 0
        count++
        if (!loyaltyProgram?.points.isNullOrEmpty()) count++
        count ++
        if (!loyaltyProgram?.prizes.isNullOrEmpty()) count += loyaltyProgram?.prizes?.size ?: 0
        return count
    }

    /**
     * The id is the position, so an id names a slot rather than its content. Adding a points
     * section moves every later row to the next id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The rewards title sits right after the header, or after the points section when there is
     * one. onBindViewHolder uses this same function, which keeps the row type and the bind branch
     * in step.
     */
    private fun rewardsTitlePosition(): Int =
        if (loyaltyProgram?.points.isNullOrEmpty()) 1 else 2


    override fun getItemViewType(position: Int): Int {
        // The types are fixed by position. Position 0 is always type 0. The rewards title is
        // type 2 at position 2, or at position 1 when there are no points; the rows after it
        // are type 3, prize sections.
        return when {
            position == 0 -> 0
            position == 1 && !loyaltyProgram?.points.isNullOrEmpty() -> 1
            position == rewardsTitlePosition() -> 2
            else -> 3
        }
    }

    /**
     * Types 1 and 3 inflate the same layout and binding class but use different holder classes, so
     * a points holder is never recycled into a prize row. Any type above 2 falls through to the
     * prize branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val itemBinding: LoyaltyCardBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.section_header_loyalty, parent, false
                )
                LoyaltyHeaderViewHolder(itemBinding)
            }
            1 -> {
                val itemBinding: ListTitleBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.section_loyalty_points_and_prizes, parent, false
                )
                PointsSectionViewHolder(itemBinding)
            }
            2 -> {
                val itemBinding: TitleBinding2 = DataBindingUtil.inflate(
                    layoutInflater, R.layout.section_loyalty_title, parent, false
                )
                RewardsTitleViewHolder(itemBinding)
            }
            else -> {
                val itemBinding: ListTitleBinding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.section_loyalty_points_and_prizes, parent, false
                )
                PrizeSectionViewHolder(itemBinding)
            }
        }
    }

    /**
     * Picks a branch by the same position rules as getItemViewType. Each branch uses an as? cast,
     * so a holder of an unexpected class is skipped instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (position == 0) {
            // Loyalty Header
            (holder as? LoyaltyHeaderViewHolder)?.apply {
                // The holder's login callback is replaced on every bind.
                onLoginClick = this@LoyaltyAdapter.onLoginClick
                this@LoyaltyAdapter.loyaltyProgram?.apply {
                    (binding as LoyaltyCardBinding2).program = this
                    // Reached only when the customer and its point total are both non-null; inside
                    // the block the receiver is the total as a Long. A total of 0 still shows the
                    // points line, because only null leads to the login branch below.
                    this.customer?.loyaltyProgramPoints?.toLong()?.apply {
                    // Show user's points
                    binding.card.visibility = View.VISIBLE
                    binding.title.visibility = View.GONE
                    val pointsTextView = binding.subtitle
                    pointsTextView.visibility = View.VISIBLE
                    // A worked case: for 120 points the text is the you_have word, a space, 120, a
                    // space and the point word, and pointsText is "120".
                    val loyalityString =  "${languageWords.pages.loyaltyProgram?.get("you_have")} $this ${languageWords.pages?.loyaltyProgram?.get("point")}"
                    val pointsText =  "$this"

                    // Step 1: Set text with the SPANNABLE buffer type
                    val primaryColor = ViewUtils.getPrimaryColor()
                    pointsTextView.setText(loyalityString, TextView.BufferType.SPANNABLE)
                    val spannable = pointsTextView.text as Spannable

                    // Step 2: Find the start index of pointsText in the text
                    val start = loyalityString.indexOf(pointsText)
                    // indexOf returns the first match, so the span covers the first place the
                    // digits appear. For 120 it covers three characters.
                    val end = start + pointsText.length

                    // Step 3: Apply the color span to the Spannable
                    spannable.setSpan(
                        ForegroundColorSpan(primaryColor),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Step 4: Create a SpannableString from the TextView's text
                    val text = pointsText
                    // This finds the same range as start and end, but searches the TextView's own
                    // text.
                    val startIndex = pointsTextView.text.toString().indexOf(text)
                    val endIndex = startIndex + text.length
                    // The copy keeps the color span set above, so the final text gives the number
                    // both the color and the 2.5x size.
                    val spannableString = SpannableString(pointsTextView.text)

                    // Step 5: Apply a RelativeSizeSpan to increase the text size
                    val sizeMultiplier = 2.5f
                    spannableString.setSpan(
                        RelativeSizeSpan(sizeMultiplier),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Step 6: Set the SpannableString back to the TextView
                    pointsTextView.text = spannableString

                    // Drops the extra font padding above and below the text.
                    pointsTextView.includeFontPadding = false
                } ?: run {
                        // Show login button
                        binding.subtitle.visibility = View.GONE
                        binding.title.visibility = View.VISIBLE
                        // The listener looks up the login callback when the title is tapped, not
                        // when the row is bound.
                        binding.title.setOnClickListener { view -> onLoginClick?.invoke() }
                    }
                }
            }
        } else if (position == 1 && !loyaltyProgram?.points.isNullOrEmpty()) {
            // "Ways to get points" section
            (holder as? PointsSectionViewHolder)?.apply {
                // The holder's primary click is wired to the long-click callback and its secondary
                // click to the plain click callback. Both are then passed to the nested adapter
                // below.
                onPrimaryClick = onPointItemLongClick
                onSecondaryClick = onPointItemClick

                this@LoyaltyAdapter.loyaltyProgram?.apply {
                    val sectionTitle =
                        languageWords.pages?.loyaltyProgram?.get("ways_to_get_points")
                    binding.title = sectionTitle
                    // This branch is entered only when points is non-empty, so this block always
                    // runs here.
                    this.points?.also {
                        adapter.onPrimaryClick = onPrimaryClick
                        adapter.onSecondaryClick = onSecondaryClick
                        // The nested adapter gets the callbacks first, then the points list and
                        // the word map.
                        adapter.updateItems(it, languageWords)
                    }
                }
            }
        } else if (position == rewardsTitlePosition()) {
            // "Rewards" title
            (holder as? RewardsTitleViewHolder)?.apply {
                this@LoyaltyAdapter.loyaltyProgram?.apply {
                    val title = languageWords.pages?.loyaltyProgram?.get("rewards")
                    binding.textValue = title
                }
            }
        } else {
            (holder as? PrizeSectionViewHolder)?.apply {
                this@LoyaltyAdapter.loyaltyProgram?.apply {
                    this.prizes?.also { prizeList ->
                        val pointsOffset = if (points.isNullOrEmpty()) 2 else 3
                        // An index outside the prize list gives null, and the row is then left as
                        // it was.
                        val prize = prizeList.getOrNull(position - pointsOffset)
                        prize?.also {
                            // The holder keeps both callbacks and passes them to its nested
                            // adapter below.
                            onPrizeItemClick = this@LoyaltyAdapter.onPrizeItemClick
                            onPrizeClick = this@LoyaltyAdapter.onPrizeClick
                            binding.title = it.title
                            binding.headerText.visibility = View.VISIBLE

                            // When a prize has null items, the nested adapter keeps its previous
                            // contents.
                            it.items?.apply {
                                adapter.onItemClick = onPrizeItemClick
                                adapter.onItemSubscribeClick = onPrizeClick
                                // The nested list is cleared and refilled in place because a
                                // recycled holder may still hold another prize's items.
                                // notifyDataSetChanged then redraws the whole list.
                                adapter.items.clear()
                                adapter.items.addAll(this)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

}
