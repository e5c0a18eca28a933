/*
 * Drives an offer header's countdown. CountDownTimer calls onTick each second, and onTick splits
 * the remaining time into days, hours, minutes and seconds. Each part is written as a number above
 * a localized unit word in the header's text views. Leading units that reach zero are hidden in
 * order from days downward, and finishing does nothing.
 */
package app.offer.text

import android.os.CountDownTimer
import android.view.View
import app.compose.AppTextUtils
import com.elmerio.views.offerComponents.OfferHeaderView
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Counts down from expiryMillis, ticking once per second.
 */
class OfferCountdownTimer(
    expiryMillis: Long,
    val startTimeMillis: Long,
    val offerHeader: OfferHeaderView,
) : CountDownTimer(expiryMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Time left before the expiry. For example, 90,061,000 ms shows 1 day, 1 hour, 1
        // minute, 1 second.
        val difference = millisUntilFinished - startTimeMillis
        val cal = Calendar.getInstance()
        cal.timeInMillis = difference
        val days = TimeUnit.MILLISECONDS.toDays(difference)
        // Each smaller unit subtracts the whole larger units already counted, leaving only the
        // remainder. For example, 90,061,000 ms is 25 total hours, minus 24 for the day, giving 1.
        val hours = TimeUnit.HOURS.toHours(
            TimeUnit.MILLISECONDS.toHours(difference) - (TimeUnit.MILLISECONDS.toDays(
                difference
            ) * 24)
        )
        val minutes = TimeUnit.MINUTES.toMinutes(
            TimeUnit.MILLISECONDS.toMinutes(difference) - (TimeUnit.MILLISECONDS.toHours(
                difference
            ) * 60)
        )
        val seconds = TimeUnit.SECONDS.toSeconds(
            TimeUnit.MILLISECONDS.toSeconds(difference) - (TimeUnit.MILLISECONDS.toMinutes(
                difference
            ) * 60)
        )

        // Locale.ENGLISH keeps the digits Western whatever the device locale is. The newline puts
        // the unit word on a second line.
        offerHeader.binding.secondsText.text =
            String.format(Locale.ENGLISH,"%d\n" + AppTextUtils.getWord(offerHeader.languageWords, "second"), seconds)
        offerHeader.binding.minutesText.text =
            String.format(Locale.ENGLISH,"%d\n" + AppTextUtils.getWord(offerHeader.languageWords, "minute"), minutes)
        offerHeader.binding.hoursText.text =
            String.format(Locale.ENGLISH,"%d\n" + AppTextUtils.getWord(offerHeader.languageWords, "hour"), hours)
        offerHeader.binding.daysText.text =
            String.format(Locale.ENGLISH,"%d\n" + AppTextUtils.getWord(offerHeader.languageWords, "day"), days)
        // Hiding cascades. Hours are hidden only once days are zero, and minutes only once hours
        // are also zero. Seconds always stay visible, and nothing here makes hidden views visible
        // again.
        if (days == 0L) {
            offerHeader.binding.daysText.visibility = View.GONE
            offerHeader.binding.daysSeparator.visibility = View.GONE
            if (hours == 0L) {
                offerHeader.binding.hoursText.visibility = View.GONE
                offerHeader.binding.hoursSeparator.visibility = View.GONE
                if (minutes == 0L) {
                    offerHeader.binding.minutesText.visibility = View.GONE
                    offerHeader.binding.minutesSeparator.visibility = View.GONE
                }
            }
        }
    }

    override fun onFinish() {}
}
