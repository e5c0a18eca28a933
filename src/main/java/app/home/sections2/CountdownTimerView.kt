/*
 * Drives a countdown display. On every tick it takes the remaining time minus countDownInterval,
 * splits it into days, hours, minutes and seconds, and writes each with its unit word into the
 * holder's text views. Leading units that have reached zero are hidden. The holder supplies both
 * the binding and the word table.
 */
package app.home.sections2

import android.os.CountDownTimer
import android.view.View
import app.compose.AppTextUtils.getWord
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The tick period passed to CountDownTimer is a fixed 1000 ms. countDownInterval is used only as
 * an offset subtracted in onTick.
 */
class CountdownTimerView(
    millisInFuture: Long, val countDownInterval: Long,
    val holder: CountdownHolder
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * Nothing happens at the end, so the values from the last tick stay on screen.
     */
    override fun onFinish() {}

    // The remaining time is shifted by countDownInterval before being split into units.
    override fun onTick(millisUntilFinished: Long) {
        val c = Calendar.getInstance()
        c.timeInMillis = millisUntilFinished - countDownInterval

        val day    = TimeUnit.MILLISECONDS.toDays(millisUntilFinished - countDownInterval)
        // Each unit is the total in that unit minus what the next larger unit already covers. For
        // example, 90,061,000 ms gives day 1, hour 25−24=1, minute 1501−1500=1 and second
        // 90061−90060=1.
        val hour   = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - countDownInterval) -
                TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished - countDownInterval))
        val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - countDownInterval) -
                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished - countDownInterval))
        val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - countDownInterval) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - countDownInterval))

        holder.binding.apply {
            // The string templates are resolved before String.format runs, so each text is the
            // number, a line break, then the unit word.
            paymentText.text = String.format(Locale.ENGLISH, "$second\n${getWord(holder.words, "second")}")
            couponText.text = String.format(Locale.ENGLISH, "$minute\n${getWord(holder.words, "minute")}")
            totalText.text   = String.format(Locale.ENGLISH, "$hour\n${getWord(holder.words, "hour")}")
            subtotalText.text    = String.format(Locale.ENGLISH, "$day\n${getWord(holder.words, "day")}")

            // Hiding cascades downward only: hours are hidden once days are zero, and minutes once
            // hours are zero too. Each unit's text view is hidden together with a second view of
            // the binding.
            if (day == 0L) {
                holder.binding.apply {
                    subtotalText.visibility      = View.GONE
                    discountText.visibility = View.GONE
                    if (hour == 0L) {
                        totalText.visibility      = View.GONE
                        shippingText.visibility = View.GONE
                        if (minute == 0L) {
                            couponText.visibility      = View.GONE
                            taxText.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
