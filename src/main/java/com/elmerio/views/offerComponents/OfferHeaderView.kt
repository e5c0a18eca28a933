/*
 * Header for a special offer that shows either a live countdown or a fixed expiry date. Its
 * binding is inflated without a parent and added as the only child, and the word table is loaded
 * from storage when the view is built. bindOffer first lays out the countdown row for the text
 * direction. It then picks one of three states from the offer's expiry date and starts a countdown
 * timer at most once per view.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.elmerio.models.LanguageWords
import com.elmerio.models.SpecialOffer
import app.offer.text.OfferCountdownTimer
import app.databinding.OfferCountdownBinding
import app.storage.LanguageWordsStorage
import app.categories2.addAlignRule
import viewutils.ViewUtils.linearLayoutParams as getLinearLayoutParams
import app.core2.LayoutSize.FILL
import app.core2.LayoutSize.WRAP
import app.core2.formatDateWithPattern
import app.core2.isDateWithinTwoDays
import app.core2.isRtlLocale
import app.core2.parseDateTime
import java.util.Calendar

class OfferHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: OfferCountdownBinding =
        OfferCountdownBinding.inflate(LayoutInflater.from(context), null, false)

    internal val languageWords: LanguageWords =
        LanguageWordsStorage(binding.root.context).getLanguageWords()

    /**
     * The timer is created on the first bind that falls within two days and kept afterwards; later
     * binds do not replace or restart it.
     */
    private var countDownTimer: OfferCountdownTimer? = null

    init {
        layoutParams = getLinearLayoutParams(FILL, WRAP)
        addView(binding.root)
    }

    fun bindOffer(offer: SpecialOffer, showOffer: Boolean) {
        // When the offer is hidden nothing is changed, so the views keep whatever state an earlier
        // bind left.
        if (!showOffer) return
        val isRtl = isRtlLocale()
        binding.apply {
            // Each element is pinned after the previous one, starting at the parent start. In RTL
            // the row runs seconds, minutes, hours, days from the start side; otherwise it runs
            // days to seconds.
            if (isRtl) {
                binding.counterContainer.addAlignRule(secondsText.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START)
                binding.counterContainer.addAlignRule(minutesSeparator.id, secondsText.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(minutesText.id, minutesSeparator.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(hoursSeparator.id, minutesText.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(hoursText.id, hoursSeparator.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(daysSeparator.id, hoursText.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(daysText.id, daysSeparator.id, ConstraintSet.START, ConstraintSet.END)

            } else {
                binding.counterContainer.addAlignRule(daysText.id, ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.START)
                binding.counterContainer.addAlignRule(daysSeparator.id, daysText.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(hoursText.id, daysSeparator.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(hoursSeparator.id, hoursText.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(minutesText.id, hoursSeparator.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(minutesSeparator.id, minutesText.id, ConstraintSet.START, ConstraintSet.END)
                binding.counterContainer.addAlignRule(secondsText.id, minutesSeparator.id, ConstraintSet.START, ConstraintSet.END)
            }
        }

        val expiryDate = offer.expiryDate

        // A null date hides the icons, the date text and the counter. Otherwise the icons show,
        // and the date chooses between the countdown and the fixed text.
        if (expiryDate != null) {
            binding.specialOfferIcons.visibility = VISIBLE
            val isInTwoDays = expiryDate.isDateWithinTwoDays()
            if (isInTwoDays) {
                binding.expiryDateText.visibility = View.GONE
                binding.counterContainer.visibility = VISIBLE
                val endTime = Calendar.getInstance().apply {
                    // This throws if the date cannot be parsed, since the countdown needs an end
                    // time.
                    time = expiryDate.parseDateTime()!!
                }.timeInMillis
                // Both values are epoch milliseconds, taken just before the timer is built.
                val startTime: Long = System.currentTimeMillis()
                if (countDownTimer == null) {
                    countDownTimer = OfferCountdownTimer(endTime, startTime, this@OfferHeaderView)
                    countDownTimer?.start()
                }
            } else {
                binding.expiryDateText.visibility = VISIBLE
                binding.counterContainer.visibility = View.GONE
                // The label comes from the common elements table, and the date is shown in
                // dd/MM/yyyy form after it.
                val elements = languageWords.common.elements as HashMap<String, Any>
                binding.expiryDateText.text = "${elements["expiry_date"]} ${expiryDate.parseDateTime()?.let { it.formatDateWithPattern("dd/MM/yyyy") }}"
            }
        } else {
            binding.expiryDateText.visibility = View.GONE
            binding.counterContainer.visibility = View.GONE
            binding.specialOfferIcons.visibility = View.GONE
        }
    }
}
